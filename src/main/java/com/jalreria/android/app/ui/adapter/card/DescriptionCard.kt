/*
 * Shows one stream feed item as a card: the author's name and avatar, a relative time, and the
 * description text, in which member-space links are made clickable. For the current member's own
 * posts it also shows edit and delete actions. showDescription clears the text fields, decides
 * whether the card is visible, and fills in the time and author. It hands the text and the edit
 * and delete buttons to updateDescription, which builds a linked SpannableString through
 * makeUrlsClickable, and link taps go through handleUrlClick and extractIdFromUrl. Every user
 * action reaches the caller only through the optional eventListener, which gets an action kind, a
 * text, and a member id.
 */
package com.jalreria.android.app.ui.adapter.card

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jalreria.android.app.R
import com.jalreria.android.app.databinding.LayoutStreamDescriptionCardBinding
import com.jalreria.android.app.ui.activity.JalreriaViewModel
import com.jalreria.android.app.ui.newsfeed.StreamCommentsFragment
import com.jalreria.android.app.ui.newsfeed.StreamCommentsFragment.DESCRIPTION
import com.jalreria.android.app.ui.newsfeed.data.feed.Actor
import com.jalreria.android.app.ui.newsfeed.data.feed.Donor
import com.jalreria.android.app.ui.newsfeed.data.feed.StreamFeed
import com.jalreria.android.app.utils.DateUtil
import timber.log.Timber
import java.util.regex.Pattern

class DescriptionCard : ConstraintLayout {

    /**
     * Set once by init, which every constructor calls; every access uses a safe call, so a null
     * binding turns the updates into no-ops.
     */
    private var mBinding: LayoutStreamDescriptionCardBinding? = null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(
        context, attrs
    ) {
        init()
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        init()
    }

    /**
     * Inflating with attachToRoot true puts the layout's children directly under this
     * ConstraintLayout.
     */
    private fun init() {
        val inflater = LayoutInflater.from(context)
        mBinding = LayoutStreamDescriptionCardBinding.inflate(inflater, this, true)
    }

    /**
     * A null feed returns before clearing anything, so the previous content stays shown. Otherwise
     * the three text fields are cleared first, so a field a later step skips (for example a
     * missing time) does not keep text from an earlier call.
     */
    fun showDescription(
        context: Context,
        jalreriaViewModel: JalreriaViewModel,
        streamFeed: StreamFeed?,
        eventListener: ((StreamCommentsFragment.DESCRIPTION, String, String) -> Unit)? = null
    ) {
        if (streamFeed == null) {
            return
        }
        mBinding?.tvDisplayName?.text = null
        mBinding?.tvDesc?.text = null
        mBinding?.tvCreatedTime?.text = null

        // A missing data text hides the whole card and skips the author binding as well.
        if (streamFeed.data?.text == null) {
            mBinding?.rootView?.visibility = View.GONE
            return
        }
        // A "moofficial" item is hidden here, but binding still runs, so its text is set in the
        // hidden view.
        mBinding?.rootView?.visibility =
            if (streamFeed.postType == "moofficial") View.GONE else View.VISIBLE


        streamFeed.time?.let { time ->
            mBinding?.tvCreatedTime?.text = DateUtil.getTimeAgoOrFormattedDate(context, time, "COMMENT_TIME_AND_DATE",
                jalreriaViewModel)
        }

        // updateDescription catches its own exceptions, so a failure there never reaches the catch
        // below or hides the card.
        updateDescription(jalreriaViewModel, streamFeed, eventListener)

        try {
            val gson = Gson()
            // Donations take their author from objectData instead of actor. The JSON round trip
            // turns whatever shape the field holds into an Actor. A null field gives "null", which
            // parses to null and takes the else branch. A plain JSON string cannot become an
            // object, so it throws and is handled by the catch.
            val actor =
                if (streamFeed.postType == "donation") gson.fromJson(gson.toJson(streamFeed.objectData), Actor::class.java) else gson.fromJson(gson.toJson(streamFeed.actor), Actor::class.java)
            if (actor != null) {
                mBinding?.tvDisplayName?.text = actor.data?.displayName

                val imageUrl = actor.data?.image?.url

                val glide = Glide.with(context)

                // A blank or missing URL cancels any earlier Glide load into the avatar view, so
                // an avatar from an earlier binding is not left showing.
                if (imageUrl != null && imageUrl.isNotBlank()) {
                    mBinding?.ivOwnerImage?.let { imageView ->
                        glide.load(imageUrl)
                            .placeholder(R.drawable.profile_picture_mobro)
                            .error(R.drawable.profile_picture_mobro)
                            .apply(RequestOptions().circleCrop())
                            .into(imageView)
                    }
                } else {
                    mBinding?.ivOwnerImage?.let {
                        glide.clear(it)
                    }
                }

                // The avatar and the name send the same event: the description text read at tap
                // time and the actor's data id, or an empty string if it is absent.
                mBinding?.ivOwnerImage?.setOnClickListener {
                    eventListener?.invoke(
                        DESCRIPTION.SHOW_MINIMO_SPACE,
                        mBinding?.tvDesc?.text.toString(),
                        actor.data?.id ?: ""
                    )
                }
                mBinding?.tvDisplayName?.setOnClickListener {
                    eventListener?.invoke(
                        DESCRIPTION.SHOW_MINIMO_SPACE,
                        mBinding?.tvDesc?.text.toString(),
                        actor.data?.id ?: ""
                    )
                }
            } else {
                println("Response is not an instance of Actor")
            }
        } catch (e: Exception) {
            // Any exception while parsing or binding the author hides the whole card.
            Timber.tag("showDescription").e("Exception:$e")
            mBinding?.rootView?.visibility = View.GONE
        }
    }

    private fun updateDescription(
        jalreriaViewModel: JalreriaViewModel,
        streamData: StreamFeed,
        eventListener: ((StreamCommentsFragment.DESCRIPTION, String, String) -> Unit)?
    ) {
        if (streamData.data?.text == null) {
            mBinding?.tvDesc?.visibility = View.GONE
            return
        }

        try {
            // Example: a donation whose donor displayName is "Donor1" and whose text is "Thanks"
            // becomes "Donor1: Thanks". A blank or missing name uses the localised anonymous
            // label. A "moofficial" item shows its title instead of the data text.
            val descriptionText = when (streamData.postType) {
                "donation", "moofficial" -> {
                    mBinding?.tvDesc?.visibility = View.VISIBLE
                    when (streamData.postType) {
                        "donation" -> {
                            val gson = Gson()
                            val donorJson = gson.toJson(streamData.data?.donor)
                            // A donor serialized as an empty array carries no details
                            val responseDonor = if (donorJson == "[]") {
                                Donor()
                            } else {
                                // A donor of null serializes to "null", which parses to null, so
                                // it also falls back to an empty Donor.
                                gson.fromJson<Donor>(donorJson, object : TypeToken<Donor>() {}.type) ?: Donor()
                            }

                            (responseDonor.displayName?.takeIf { it.isNotBlank() }
                                ?: jalreriaViewModel.localiseString(
                                    context,
                                    R.string.localise_donor_anonymous
                                )) + ": ${streamData.data?.text}"
                        }

                        "moofficial" -> streamData.title
                        else -> streamData.data?.text
                    }
                }

                else -> {
                    mBinding?.tvDesc?.visibility = View.VISIBLE
                    streamData.data?.text
                }
            }

            // A null text, such as a missing title, leaves tvDesc as showDescription cleared it.
            // LinkMovementMethod is what delivers taps to the ClickableSpans.
            descriptionText?.let {
                val clickableText = makeUrlsClickable(it) { url ->
                    handleUrlClick(url, eventListener)
                }
                mBinding?.tvDesc?.setText(clickableText)
                mBinding?.tvDesc?.movementMethod = LinkMovementMethod.getInstance()
            }

            // Items whose actor is a raw String, and all donations, never show edit or delete;
            // returning here also skips the actor parsing.
            if (streamData.actor is String || streamData.postType == "donation") {
                mBinding?.tvEdit?.visibility = View.GONE
                mBinding?.tvDelete?.visibility = View.GONE
                return
            }

            val gson = Gson()
            val actor = gson.fromJson<Actor>(gson.toJson(streamData.actor), object : TypeToken<Actor>() {}.type)
            val actorId = actor.id.orEmpty()

            // Edit and delete appear only when the signed-in member's id equals the actor id. A
            // null member never matches, because a null id is not equal even to the empty-string
            // fallback.
            if (jalreriaViewModel.memberRepository.getMember()?.id == actorId) {
                mBinding?.tvEdit?.visibility = View.VISIBLE
                mBinding?.tvDelete?.visibility = View.VISIBLE

                mBinding?.tvEdit?.text =
                    jalreriaViewModel.localiseString(context, R.string.localise_stream_edit_comment)
                mBinding?.tvDelete?.text =
                    jalreriaViewModel.localiseString(context, R.string.localise_newsfeed_post_deletebutton)

                mBinding?.tvEdit?.setOnClickListener {
                    eventListener?.invoke(
                        DESCRIPTION.EDIT_DESCRIPTION,
                        mBinding?.tvDesc?.text.toString(),
                        actorId
                    )
                }

                // postType "post" reports DELETE_POST; every other type reports
                // DELETE_DESCRIPTION, with the same text and actor id.
                mBinding?.tvDelete?.setOnClickListener {
                    if (streamData.postType == "post") {
                        eventListener?.invoke(
                            DESCRIPTION.DELETE_POST,
                            mBinding?.tvDesc?.text.toString(),
                            actorId
                        )
                    } else {
                        eventListener?.invoke(
                            DESCRIPTION.DELETE_DESCRIPTION,
                            mBinding?.tvDesc?.text.toString(),
                            actorId
                        )
                    }
                }
            } else {
                mBinding?.tvEdit?.visibility = View.GONE
                mBinding?.tvDelete?.visibility = View.GONE
            }
        } catch (e: Exception) {
            // Handle parsing errors (e.g., Gson fromJson)
            Timber.tag("updateDescription").e("Exception:$e")
        }
    }
    private fun makeUrlsClickable(text: String, onUrlClick: (String) -> Unit): SpannableString {
        val spannableString = SpannableString(text)
        val matcher = MO_SPACE_URL_PATTERN.matcher(text)

        while (matcher.find()) {
            val url = matcher.group()
            val start = matcher.start()
            val end = matcher.end()

            val clickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    onUrlClick(url)
                }

                // The link is drawn underlined, in the heading color and the bold font, all read
                // from the view's context.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = true
                    ds.color = ContextCompat.getColor(context, R.color.mo_text_heading)
                    ds.typeface = ResourcesCompat.getFont(context, R.font.overpass_bold)
                }
            }

            // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of a link out of the span.
            spannableString.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        return spannableString
    }
    /**
     * The listener gets the tapped URL as its text argument instead of the description. No event
     * fires when no id is found.
     */
    private fun handleUrlClick(url: String, eventListener: ((StreamCommentsFragment.DESCRIPTION, String, String) -> Unit)?) {
        val mospaceMemberId = extractIdFromUrl(url)
        if (mospaceMemberId.isNotEmpty()) {
            eventListener?.invoke(DESCRIPTION.SHOW_MINIMO_SPACE, url, mospaceMemberId)
        }
    }
    /**
     * Returns the first digit run after "/m/" or "/mospace/". For example, ".../mospace/42?x=1"
     * gives "42", and a URL with no match gives "". Every URL matched by MO_SPACE_URL_PATTERN
     * contains such a segment, so links built by makeUrlsClickable always yield an id.
     */
    private fun extractIdFromUrl(url: String): String {
        return try {
            val regex = Regex("/(?:m|mospace)/(\\d+)")
            val matchResult = regex.find(url)
            return matchResult?.groupValues?.get(1) ?: ""
        }catch (e: Exception){
            Timber.e(e, "Invalid regex pattern when extracting ID from URL: $url")
            return ""
        }
    }
    companion object {
        /**
         * Matches http or https, an optional "uat." subdomain, a path of /m/ or /mospace/ followed
         * by digits, and an optional query up to the next whitespace. It is compiled once in the
         * companion object and shared by all instances.
         */
        private val MO_SPACE_URL_PATTERN = Pattern.compile(
            "https?://(?:uat\\.)?charity-app\\.example/(?:m|mospace)/\\d+(?:\\?[^\\s]*)?"
        )
    }
}
