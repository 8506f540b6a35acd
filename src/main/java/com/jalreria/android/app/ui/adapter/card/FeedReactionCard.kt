/*
 * A compound view that shows a feed post's description, like and comment counts, posted time and
 * an edit-or-more button, and turns taps into REACTION events for a listener the caller supplies.
 * showReactionAndDesc is the entry point: it clears lastRequest, fills the description for
 * non-"post" types, redraws the counts, wires the click listeners, then picks the kebab icon by
 * comparing the member's id with the post owner's id. Like taps change the StreamFeed object in
 * place and redraw before the listener hears of it, while lastRequest and a one-second handler
 * delay filter repeated taps.
 */
package com.jalreria.android.app.ui.adapter.card

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jalreria.android.app.R
import com.jalreria.android.app.databinding.LayoutStreamFeedReactionCardBinding
import com.jalreria.android.app.model.Member
import com.jalreria.android.app.ui.activity.JalreriaViewModel
import com.jalreria.android.app.ui.newsfeed.NewsFeedFragment
import com.jalreria.android.app.ui.newsfeed.data.feed.Actor
import com.jalreria.android.app.ui.newsfeed.data.feed.Donor
import com.jalreria.android.app.ui.newsfeed.data.feed.StreamFeed
import com.jalreria.android.app.utils.DateUtil
import timber.log.Timber

class FeedReactionCard : ConstraintLayout {
    /**
     * Last like action sent since the latest bind. It is cleared on each bind so a recycled card
     * does not carry it over to another post.
     */
    private var lastRequest: NewsFeedFragment.REACTION? = null
    private var mBinding: LayoutStreamFeedReactionCardBinding? = null
    private var isButtonClickable = true
    /**
     * Created with no looper argument, so it posts to the looper of the thread that constructs the
     * view.
     */
    private val handler = Handler()


    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        init()
    }

    private fun init() {
        val view = LayoutInflater.from(context)
        // attachToParent is true, so the inflated views become children of this card. Every
        // constructor runs this, so mBinding is set however the view was created.
        mBinding = LayoutStreamFeedReactionCardBinding.inflate(view, this, true)
    }

    fun showReactionAndDesc(
        jalreriaViewModel: JalreriaViewModel?,
        streamData: StreamFeed,
        eventListener: ((data: StreamFeed, status: NewsFeedFragment.REACTION) -> Unit)?
    ) {
        lastRequest = null
        if (streamData.postType != "post") {
            updateDescription(jalreriaViewModel, streamData)
        }
        updateReaction(streamData, jalreriaViewModel)
        handleListeners(streamData, eventListener)
        // With a null view model the member is null, so member?.id is null and the post is never
        // treated as the member's own.
        val member = jalreriaViewModel?.memberRepository?.getMember()
        manageKebabMenu(member, streamData, eventListener)
    }

    private fun manageKebabMenu(
        member: Member?,
        streamData: StreamFeed,
        eventListener: ((data: StreamFeed, status: NewsFeedFragment.REACTION) -> Unit)?
    ) {
        var id: String? = ""
        try {
            val gson = Gson()
            // For a String actor or a donation, the owner id is data.id of objectData read as an
            // Actor. Otherwise the actor object is written to JSON and read back as an Actor, and
            // its top-level id is used.
            if (streamData.actor is String || streamData.postType == "donation") {
                val actor =
                    gson.fromJson(gson.toJson(streamData.objectData), Actor::class.java)
                if (actor != null && actor.data != null && actor.data?.id != null) {
                    id = actor.data?.id ?: ""
                }
            } else {
                val actorDetails = gson.fromJson<Actor>(
                    gson.toJson(streamData.actor), object : TypeToken<Actor>() {}.type
                )
                id = actorDetails.id ?: ""
            }
            // These two steps run only if parsing succeeded. On an exception the button keeps the
            // listener and icon from the previous bind.
            mBinding?.imgFeedMore?.setOnClickListener {
                eventListener?.invoke(
                    streamData,
                    if (member?.id == id) NewsFeedFragment.REACTION.OWN_POST else NewsFeedFragment.REACTION.OTHERS_POST
                )
            }
            mBinding?.imgFeedMore?.setImageResource(
                if (member?.id == id) R.drawable.ic_action_edit_black_bordered else R.drawable.ic_feed_more
            )
        } catch (e: Exception) {
            Timber.tag("manageKebabMenu").e(e.message.toString())
        }
    }


    private fun updateDescription(
        jalreriaViewModel: JalreriaViewModel?, streamData: StreamFeed
    ) {
        // The null check is on data.text even for "moofficial", which shows the title instead, so
        // a null text hides the title too.
        if (streamData.data?.text == null) {
            mBinding?.tvDesc?.visibility = GONE
        } else {
            mBinding?.tvDesc?.visibility = VISIBLE
            try {
                if (streamData.postType == "donation") {
                    val donorObj = streamData.data?.donor
                    val donor = parseDonor(donorObj)
                    // A null or blank display name falls back to the localised anonymous label.
                    // For example, a donor named "A" with text "Thanks" shows "A: Thanks".
                    val donorName =
                        if (donor.displayName.isNullOrBlank()) jalreriaViewModel?.localiseString(
                            context, R.string.localise_donor_anonymous
                        ) else donor.displayName ?: ""
                    mBinding?.tvDesc?.text =
                        "$donorName: ${streamData.data?.text}"
                } else if (streamData.postType == "moofficial") {
                    mBinding?.tvDesc?.text = streamData.title
                } else {
                    mBinding?.tvDesc?.text = streamData.data?.text
                }
            } catch (e: java.lang.Exception) {
                Timber.tag("updateDescription").e(e.message.toString())
            }
        }
    }

    /**
     * An empty JSON array can't be read as a Donor object, so "[]" gives an empty Donor. A null
     * donor serialises to "null", fromJson returns null for it, and that also gives an empty
     * Donor.
     */
    private fun parseDonor(donor: Any?): Donor {
        val gson = Gson()
        val jsonData = gson.toJson(donor)
        return if (jsonData == "[]") {
            Donor()
        } else {
            gson.fromJson<Donor>(
                jsonData, object : TypeToken<Donor>() {}.type
            ) ?: Donor()
        }
    }

    private fun updateReaction(streamData: StreamFeed, jalreriaViewModel: JalreriaViewModel?) {
        setOwnReaction(streamData)
        val commentCount = streamData.reactionCounts?.comment ?: 0
        // No comments hides the count entirely, while a zero like count uses INVISIBLE so it still
        // keeps its space.
        mBinding?.tvReactionComment?.visibility = if (commentCount == 0) GONE else VISIBLE
        mBinding?.tvReactionComment?.text = commentCount.toString()
        mBinding?.tvComment?.text = streamData.commentsLabel

        // With a null time the date text is left as it was from any earlier bind.
        streamData.time?.let {
            mBinding?.tvPostedDate?.text = DateUtil.getTimeAgoOrFormattedDate(
                context, it, "FEED_TIME_AND_DATE", jalreriaViewModel
            )
        }
    }

    private fun setOwnReaction(streamData: StreamFeed) {
        mBinding?.imgReact?.isSelected = streamData.ownReactionLike
        val likeCount = streamData.reactionCounts?.like ?: 0
        mBinding?.tvReactionCount?.visibility = if (likeCount <= 0) INVISIBLE else VISIBLE
        mBinding?.tvReactionCount?.text = likeCount.toString()
    }

    private fun handleListeners(
        streamData: StreamFeed,
        eventListener: ((data: StreamFeed, status: NewsFeedFragment.REACTION) -> Unit)?
    ) {
        mBinding?.imgComment?.setOnClickListener {
            eventListener?.invoke(
                streamData, NewsFeedFragment.REACTION.ALL_COMMENTS
            )
        }
        mBinding?.imgReact?.setOnClickListener {
            // Taps within one second of an accepted tap are dropped. The reset is not cancelled on
            // rebind, so it still fires after the card shows another post.
            if (isButtonClickable) {
                isButtonClickable = false // Disable button temporarily
                performButtonClickAction(streamData, eventListener)
                // Enable button after 1 second
                handler.postDelayed({
                    isButtonClickable = true
                }, 1000)
            }
        }
        mBinding?.tvComment?.setOnClickListener {
            eventListener?.invoke(
                streamData, NewsFeedFragment.REACTION.ALL_COMMENTS
            )
        }
    }


    private fun performButtonClickAction(
        streamData: StreamFeed,
        eventListener: ((data: StreamFeed, status: NewsFeedFragment.REACTION) -> Unit)?
    ) {
        // The like state toggles. streamData is changed before the listener gets it, so the
        // listener receives the already-updated counts.
        if (streamData.ownReactionLike) {
            // ignore the click if the last request blocks it
            if (lastRequest != null && lastRequest == NewsFeedFragment.REACTION.DELETE_POST) {
                return
            }
            val currentLikeAction = NewsFeedFragment.REACTION.DELETE_LIKE
            lastRequest = currentLikeAction

            streamData.ownReactionLike = false
            // A count of 1 becomes 0 and 5 becomes 4. A null like count with non-null
            // reactionCounts becomes -1, which setOwnReaction shows as hidden.
            if (streamData.reactionCounts?.like != null && streamData.reactionCounts?.like == 1) {
                streamData.reactionCounts?.like = 0
            } else {
                streamData.reactionCounts?.like =
                    (streamData.reactionCounts?.like ?: 0) - 1
            }
            // The view is redrawn before the listener is called, so the icon and count change
            // before any request the listener makes.
            setOwnReaction(streamData)
            eventListener?.invoke(streamData, currentLikeAction)
        } else {
            // ignore a repeated like request
            if (lastRequest != null && lastRequest == NewsFeedFragment.REACTION.LIKE) {
                return
            }
            val currentLikeAction = NewsFeedFragment.REACTION.LIKE
            lastRequest = currentLikeAction

            streamData.ownReactionLike = true
            // A null count becomes 1. If reactionCounts itself is null, nothing is stored and the
            // count stays hidden while the icon shows as selected.
            streamData.reactionCounts?.like =
                (streamData.reactionCounts?.like ?: 0) + 1
            setOwnReaction(streamData)
            eventListener?.invoke(streamData, currentLikeAction)
        }
    }
}
