/*
 * Fills the header row of a feed item: it hides the header for "moofficial" posts, and otherwise
 * picks either the post's actor or its object's actor, then shows that actor's display name and
 * circular avatar. The binding is inflated once, from every constructor, and attached to this
 * view. showHeaderData can run again on the same card, so each call sets visibility, text, image
 * and click listeners afresh. Avatar and title taps report SHOW_MINIMO_SPACE to the listener only
 * when the chosen actor's collection is "user". Any exception during binding hides the title and
 * image and is logged.
 */
package com.jalreria.android.app.ui.adapter.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.jalreria.android.app.R
import com.jalreria.android.app.databinding.LayoutStreamFeedHeaderBinding
import com.jalreria.android.app.ui.newsfeed.NewsFeedFragment.REACTION
import com.jalreria.android.app.ui.newsfeed.data.feed.Actor
import com.jalreria.android.app.ui.newsfeed.data.feed.StreamFeed
import com.jalreria.android.app.utils.toActorFromJson
import timber.log.Timber

class FeedHeaderCard : ConstraintLayout {
    constructor(context: Context) : super(context) { init() }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) { init() }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) { init() }

    /**
     * Set by init() from each constructor, and every later access goes through safe calls.
     */
    private var mBinding: LayoutStreamFeedHeaderBinding? = null

    private fun init() {
        mBinding = LayoutStreamFeedHeaderBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun showHeaderData(streamFeed:StreamFeed, feedPosition:Int, eventListener: ((
        streamFeed: StreamFeed, feedPosition: Int, reaction: REACTION, longPress: Boolean)
    -> Unit)?){
        try {
            // This branch leaves the title, image and listeners as a previous bind left them and
            // only hides the container.
            if (streamFeed.postType == "moofficial"){
                mBinding?.rootViewHeader?.visibility = View.GONE
            } else {
                // The card may have been hidden by an earlier "moofficial" bind or by the catch
                // block, so all three views are shown again here.
                mBinding?.rootViewHeader?.visibility = View.VISIBLE
                mBinding?.tvTitle?.visibility = View.VISIBLE
                mBinding?.ivImage?.visibility = View.VISIBLE
                // If either parse throws, control jumps to the catch block below.
                val actor = streamFeed.actor.toActorFromJson()
                val objectActor = streamFeed.objectData.toActorFromJson()
                // Donations and posts about another user show the object's actor
                val response: Actor? = when (streamFeed.postType) {
                    "donation" -> objectActor
                    else ->  if (actor.data?.id != objectActor.data?.id) {
                        objectActor
                    } else {
                        actor
                    }
                }
                // This check is false only when response is null.
                if (response is Actor) {
                    mBinding?.tvTitle?.text = response?.data?.displayName
                    val manager = Glide.with(context)
                    val uri = response?.data?.image?.url
                    // A null or blank URL clears any earlier Glide request on the view, so a
                    // reused card does not keep the previous avatar.
                    if (!uri.isNullOrBlank()) {
                        mBinding?.ivImage?.let {
                            // The placeholder and the error image are both the default profile
                            // drawable. DiskCacheStrategy.DATA caches the fetched source data and
                            // not the circle-cropped result.
                            manager.asDrawable()
                                .load(uri)
                                .placeholder(R.drawable.profile_picture_mobro)
                                .error(R.drawable.profile_picture_mobro)
                                .apply(RequestOptions().circleCrop())
                                .diskCacheStrategy(DiskCacheStrategy.DATA)
                                .into(it)
                        }
                    } else {
                        mBinding?.ivImage?.let { manager.clear(it) }
                    }
                } else {
                    Timber.tag("showHeaderData").e("Response is not an instance of Actor")
                }

                // The listener is re-assigned on each bind, so it captures the current streamFeed
                // and feedPosition. longPress is always false here.
                mBinding?.ivImage?.setOnClickListener {
                    if (response?.collection == "user" && eventListener != null) eventListener(
                        streamFeed, feedPosition, REACTION.SHOW_MINIMO_SPACE, false
                    )
                }
                mBinding?.tvTitle?.setOnClickListener {
                    if (response?.collection == "user" && eventListener != null) eventListener(
                        streamFeed, feedPosition, REACTION.SHOW_MINIMO_SPACE, false
                    )
                }
            }
        } catch (e: Exception) {
            // rootViewHeader stays visible, so only the title and image disappear.
            mBinding?.tvTitle?.visibility = View.GONE
            mBinding?.ivImage?.visibility = View.GONE
            Timber.tag("showHeaderData").e("Exception: $e")
        }
    }
}
