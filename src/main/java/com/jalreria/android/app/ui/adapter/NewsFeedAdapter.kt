/*
 * Shows news feed posts in a RecyclerView. Each NewsFeedData becomes a card with the author, a
 * localised post type, the date, the like count and like state, formatted body text, images, a
 * linked official-content panel, and an embedded YouTube or stream player. The adapter builds
 * ViewHolders that carry the localise function, the click callbacks and a Lifecycle. Each full
 * bind sets or resets every optional section, so a recycled holder does not keep views from its
 * earlier item. A NewsFeedData payload redraws only the like views. The YouTube player is set up
 * once per holder, and later binds only cue a new video; a lifecycle pause or stop, or detaching a
 * holder's view, pauses both players.
 */
package com.jalreria.android.app.ui.adapter

import android.content.Context
import android.graphics.Paint
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.jalreria.android.app.R
import com.jalreria.android.app.databinding.AdapterNewsFeedBinding
import com.jalreria.android.app.model.Move
import com.jalreria.android.app.model.MyowActivityType
import com.jalreria.android.app.model.NewsFeedItemResponse
import com.jalreria.android.app.utils.toDp
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener

/**
 * The adapter reads list directly by position and size, so changes to it appear only after the
 * matching RecyclerView notify call. likeClickListener receives the item, a Boolean and the
 * adapter position.
 */
class NewsFeedAdapter(
    val context: Context,
    var list: MutableList<NewsFeedData>,
    val localise: (Int) -> String,
    private val likeClickListener: ((NewsFeedData, Boolean, Int) -> Unit)? = null,
    private val flaggedClickListener: ((NewsFeedData) -> Unit)? = null,
    private val userClicked: ((NewsFeedData) -> Unit)? = null,
    private val lifecycle: Lifecycle,
    private val onLinkClick: ((String) -> Unit)?,
) : RecyclerView.Adapter<NewsFeedAdapter.ViewHolder>() {

    /**
     * NewsFeed Item class
     */
    data class NewsFeedData (
        val authorUserId: String? = "",
        val postFeedId: String? = "",
        val authorName: String?,
        val authorProfilePic: String?,
        val postType: String?,
        val postedDate: String?,
        val date: String?,
        var isUserLiked: Boolean,
        var isUserFlagged: Boolean,
        var totalLiked: Long?,
        val totalFlagged: Long?,
        val postImageUrl: String?,
        val postTextContent: String?,
        var isHidden: Boolean,
        val metadata: NewsFeedItemResponse.Metadata?,
        var moSpaceUrl: String?,
        var moveMetaData: Move.MoveMetaData?,
        var threadId: String?
    )

    /**
     * ** View Holder for News Feed Adapter **
     */
    class ViewHolder(val binding: AdapterNewsFeedBinding,
                     private val localise: (Int) -> String,
                     private val onLikeClick: ((NewsFeedData, Boolean, Int) -> Unit)?,
                     private val onFlaggedClick: ((NewsFeedData) -> Unit)?,
                     private val onLinkClick: ((String) -> Unit)?,
                     private val userClicked: ((NewsFeedData) -> Unit)?,
                     private val lifecycle: Lifecycle,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Set only inside onReady, so it stays null until the player is ready. Until then,
         * stopPlay and re-cueing do nothing for YouTube.
         */
        var youTubePlayerIns: YouTubePlayer? = null

        /**
         * Guards the one-time player setup. Without it, every rebind of a recycled holder would
         * call initialize again and add more lifecycle observers.
         */
        private var playerInitialised = false
        /**
         * Holds the latest bound video id. onReady reads it, so if several binds happen before the
         * player is ready, the most recent id is cued.
         */
        private var videoId: String? = null

        /**
         * Bind News Feed Item data to UI
         */
        fun bind(data: NewsFeedData) {
            val context = binding.root.context
            // A null like total counts as zero for both the text and the visibility check below.
            val totalLikes = data.totalLiked ?: 0L

            binding.tvTitle.text = data.authorName
            binding.tvPostType.text = getPostType(data.postType, data.moveMetaData)
            binding.tvPostedDate.text = data.postedDate
            binding.tvLikeCount.text = totalLikes.toString()
            binding.tvPostContent.text = formatContent(data)
            // Makes link spans clickable, which matters when formatContent returns Html-parsed
            // text.
            binding.tvPostContent.movementMethod = LinkMovementMethod.getInstance()

            // The title and the avatar both send the whole item to userClicked, official posts
            // included.
            binding.tvTitle.setOnClickListener { userClicked?.invoke(data) }
            binding.ivImage.setOnClickListener { userClicked?.invoke(data) }

            //isLiked
            if (data.isUserLiked) {
                binding.tvLikeCount.setTextColor(ContextCompat.getColor(context, R.color.red))
            } else {
                binding.tvLikeCount.setTextColor(ContextCompat.getColor(context, R.color.light_black_60))
            }

            // The count is hidden for zero, e.g. 0 hides it and 1 shows it.
            binding.tvLikeCount.isVisible = totalLikes >= 1

            binding.ivLike.isSelected = data.isUserLiked

            var glide = Glide.with(context)
            // Lowercased so that "Official" or "ANNOUNCEMENT" also count as official posts.
            val postType = data.postType?.lowercase()
            var isOfficialPost =  postType == "official" || postType == "announcement"

            //flag
            binding.ivFlag.isVisible = !isOfficialPost
            // The listener is attached even when the flag icon is hidden.
            binding.ivFlag.setOnClickListener { onFlaggedClick?.invoke(data) }

            if (isOfficialPost){
                // Official posts replace the author name with a localised title and use the
                // launcher icon as the avatar.
                binding.tvTitle.text = localise(com.jalreria.android.app.R.string.localise_newsfeed_filter_moofficial_title)
                glide.asDrawable().load(R.mipmap.ic_launcher).placeholder(R.drawable.ic_camera_bg).apply(RequestOptions().circleCrop()).into(binding.ivImage)
            } else if (!data.authorProfilePic.isNullOrBlank()) {
                glide.asDrawable().load(data.authorProfilePic).placeholder(R.drawable.ic_camera_bg).apply(RequestOptions().circleCrop()).into(binding.ivImage)
            } else {
                // Clearing stops a recycled holder from showing the previous item's avatar.
                glide.clear(binding.ivImage)
            }

            glide = Glide.with(context)
            // Any non-null URL, even an empty one, makes ivPost visible.
            data.postImageUrl?.let {
                binding.ivPost.isVisible = true
                glide.asDrawable().load(it).placeholder(R.drawable.ic_camera_bg).transform(RoundedCorners(8.toDp)).into(binding.ivPost)
            } ?: run {
                binding.ivPost.isVisible = false
                glide.clear(binding.ivPost)
            }

            glide = Glide.with(context)
            // The official panel appears for any post type whose metadata has an imageUrl, not
            // only for official posts.
            data.metadata?.imageUrl?.let {
                binding.clOfficial.isVisible = true
                Glide.with(context)
                    .asDrawable()
                    .load(it)
                    .placeholder(R.drawable.ic_camera_bg)
                    .transform(CenterCrop(), GranularRoundedCorners(22f,0f , 0f, 22f))
                    .into(binding.ivOfficial)

                binding.clOfficial.setOnClickListener { onLinkClick?.invoke(data.metadata!!.url) }

                // The post text goes into the panel here. formatContent returns empty text for
                // official or announcement posts with an image, so the text is not shown twice.
                val text = Html.fromHtml(data.postTextContent, Html.FROM_HTML_MODE_LEGACY)
                binding.tvPostOfficial.text = text

                binding.tvReadMore.text = localise(R.string.localise_common_readmore_title)
                // OR-ing keeps the existing paint flags and adds only the underline.
                binding.tvReadMore.paintFlags = binding.tvReadMore.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            } ?: run {
                binding.clOfficial.isVisible = false
                // Clearing the pending load and image keeps a recycled holder from showing an old
                // panel image.
                glide.clear(binding.ivOfficial)
            }

            //youtube
            if (data.metadata?.provider.equals("youtube", ignoreCase = true)) {
                data.metadata?.id?.let { id ->
                    binding.youtubePlayerView.isVisible = true
                    // Updated before the branch, so a player that is not yet ready will cue this
                    // id when onReady runs.
                    videoId = id
                    if (!playerInitialised) {
                    playerInitialised = true
                    // Registered so the player view receives this lifecycle's events.
                    lifecycle.addObserver(binding.youtubePlayerView)
                    binding.youtubePlayerView.initialize(object : AbstractYouTubePlayerListener() {
                        override fun onReady(youTubePlayer: YouTubePlayer) {
                            super.onReady(youTubePlayer)
                            // Cueing at 0 seconds loads the video without starting playback.
                            videoId?.let { youTubePlayer.cueVideo(it, 0F) }
                            youTubePlayerIns = youTubePlayer
                        }
                    })

                    // Pauses both players whenever the lifecycle reaches ON_PAUSE or ON_STOP, for
                    // as long as the lifecycle keeps this observer.
                    lifecycle.addObserver(object : LifecycleEventObserver {
                        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                            if (event == Lifecycle.Event.ON_PAUSE || event == Lifecycle.Event.ON_STOP) {
                                stopPlay()
                            }
                        }
                    })
                    } else youTubePlayerIns?.cueVideo(id, 0F)
                } ?: run {
                    // A YouTube provider without an id hides the player.
                    binding.youtubePlayerView.isVisible = false
                }
            } else binding.youtubePlayerView.isVisible = false

            // Stream posts pass the playlist URL to playerView, with no callback. A missing
            // playlist hides the player.
            if (data.metadata?.provider.equals("bunny", ignoreCase = true)) {
                data.metadata?.streamPlaylist?.let {
                    binding.playerView.isVisible = true
                    binding.playerView.setVideoUrl(it, callback = null)
                } ?: run {
                    binding.playerView.isVisible = false
                }
            } else binding.playerView.isVisible = false

            //likeClick
            binding.ivLike.setOnClickListener {
                // Always passes true as the Boolean. absoluteAdapterPosition is read at click
                // time, so it reflects the holder's current position and can be
                // RecyclerView.NO_POSITION if the item has been removed.
                onLikeClick?.invoke(
                    data,
                    true,
                    absoluteAdapterPosition
                )
            }
        }

        /**
         * Maps the lowercased type to a localised action label. Unknown or null types give an
         * empty string.
         */
        private fun getPostType(type: String?, moveMetaData: Move.MoveMetaData?): String {
            return when (type?.lowercase()) {
                "post" -> localise(R.string.localise_newsfeed_posttypeactionactivity)
                "image" -> localise(R.string.localise_newsfeed_posttypeactionimage)
                "video" -> localise(R.string.localise_newsfeed_posttypeactionvideo)
                "team" -> localise(R.string.localise_newsfeed_posttypeactionteam)
                "official" -> localise(R.string.localise_newsfeed_posttypeactionofficial)
                "announcement" -> localise(R.string.localise_newsfeed_posttypeactionannouncement)
                "donation" -> localise(R.string.localise_newsfeed_posttypeactiondonation)
                "youtube" -> localise(R.string.localise_newsfeed_posttypeactionyoutube)
                else -> {
                    if (type == "move") {
                        // Picks the enum entry whose value equals the move name, ignoring case. No
                        // match or a null name gives an empty label.
                        val moveType = MyowActivityType.values().find { it.value.equals(moveMetaData?.name, true) }
                        // The return inside let exits getPostType with the prefixed label.
                        moveType?.let { return "Completed a ${localise(it.localisationResId)}" } ?: ""
                    } else ""
                }
            }
        }

        /**
         * Checks run in order: donation, then official or announcement, then move or post, and
         * anything else falls back to the raw text. Null post text becomes an empty string.
         */
        private fun formatContent(data: NewsFeedData): Spanned {
            return when {
                data.postType.equals("donation", true) -> {
                    SpannableString(formatDonationContent(data) ?: "")
                }
                data.postType.equals("announcement", true) || data.postType.equals("official", true) -> {
                    // When the official panel shows the text (see bind), the main text view is
                    // left empty.
                    if (data.metadata?.imageUrl != null) {
                        SpannableString("")
                    } else {
                        Html.fromHtml(data.postTextContent, Html.FROM_HTML_MODE_LEGACY)
                    }
                }
                data.postType.equals("move", true) || data.postType.equals("post", true) -> {
                    //Distance - 5km \n Time - 30min \n Steps - 500 \n {CONTENT}
                    //Prepend moveMetadata to post content
                    val moveMetaData = data.moveMetaData

                    // Yoga and workouts always get a distance line and a duration line, and never
                    // a steps line. A missing distance or duration shows as "0". For example,
                    // "<distance label> - 5km\n<duration label> - 30min\n" followed by the post text.
                    if (moveMetaData?.name.equals("yoga", true) || moveMetaData?.name.equals("workouts", true)) {
                        val distance = localise(R.string.localise_mospace_distance_moved_title) +" - " + (moveMetaData?.unitsToDisplay?.distance ?: "0") + "\n"
                        val time = localise(R.string.localise_mospace_setactivity_duration) + " - " + (moveMetaData?.unitsToDisplay?.duration ?: "0") + "\n"
                        val content = distance + time + (data.postTextContent ?: "")
                        SpannableString(content)
                    } else {

                        // For other activities, the distance and steps lines appear only when
                        // present, while the duration line is always added. For example, no
                        // distance, duration "30min" and steps 500 give "<duration label> -
                        // 30min\n<steps label> - 500\n" followed by the post text.
                        val distance = moveMetaData?.unitsToDisplay?.distance?.let {
                            localise(R.string.localise_mospace_distance_moved_title) +" - "+ moveMetaData.unitsToDisplay.distance + "\n"
                        } ?: ""
                        val time = localise(R.string.localise_mospace_setactivity_duration) + " - " + (moveMetaData?.unitsToDisplay?.duration ?: "0") + "\n"
                        val steps = moveMetaData?.steps?.let {
                         localise(R.string.localise_move_update_steps) + " - " + it + "\n"
                        } ?: ""

                        val content = distance + time + steps +  (data.postTextContent ?: "")
                        SpannableString(content)
                    }
                }
                else -> SpannableString(data.postTextContent ?: "")
            }
        }

        /**
         * Without metadata this returns null, and formatContent then shows empty text.
         */
        private fun formatDonationContent(data: NewsFeedData): String? {
            val metadata = data.metadata ?: return null
            // Falls back to the localised anonymous label when the donor is null, when anonymous
            // is true, or when the donor's name is null.
            val donorName = metadata.donor?.let {
                if (metadata.anonymous == true) null else it.name
            } ?: localise(R.string.localise_donor_anonymous)
            val currencySymbol = metadata.currencySymbol ?: "$"
            // A null amount shows as 0, and a missing symbol defaults to "$". For example, no
            // symbol and no amount give "$0".
            val amount = "$currencySymbol${metadata.amount?.toInt() ?: 0}"

            // Fills the placeholders in the localised template. trim removes leftover edge
            // whitespace, such as when the message is empty.
            val content = localise(R.string.localise_newsfeed_posttypeactiondonation_additional)
                .replace("{DONOR}", donorName)
                .replace("{AMOUNT}", amount)
                .replace("{MESSAGE}", metadata.message?: "")
            return content.trim()
        }

        /**
         * Redraws only the like count, its colour and the like icon, leaving images and players
         * untouched. A null item shows the unliked state.
         */
        fun bindTimePayload(data: NewsFeedData?) {
            val context = binding.root.context
            binding.tvLikeCount.text = data?.totalLiked.toString()

            //isLiked
            if (data != null &&data.isUserLiked) {
                binding.tvLikeCount.setTextColor(ContextCompat.getColor(context, R.color.red))
            } else {
                binding.tvLikeCount.setTextColor(ContextCompat.getColor(context, R.color.light_black_60))
            }

            // Visible only for a count above zero. A null item or a null total hides it.
            binding.tvLikeCount.isVisible = 0L < (data?.totalLiked ?: 0L)

            binding.ivLike.isSelected = data != null && data.isUserLiked
        }

        /**
         * Pauses the stream player and, once ready, the YouTube player. Called from the lifecycle
         * observer and on detach.
         */
        fun stopPlay() {
            binding.playerView.pausePlayer()
            youTubePlayerIns?.pause()
        }
    }

    /**
     * view holder on created
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflated with attachToParent false because RecyclerView attaches the view itself.
        return ViewHolder(
            AdapterNewsFeedBinding.inflate(
                LayoutInflater.from(parent.context),parent, false),
            localise,
            likeClickListener,
            flaggedClickListener,
            onLinkClick,
            userClicked,
            lifecycle
        )
    }

    /**
     * view holder on bind
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A full bind from the current list item.
        holder.bind(list[position])
    }

    /**
     * Bind like updates from payloads.
     * Without payloads, bind the full list item.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        // An empty payload list means a full bind. Otherwise only NewsFeedData payloads are
        // applied, each using the payload's own data rather than list[position]. Payloads of other
        // types are ignored.
        if (payloads.isEmpty()) holder.bind(list[position])
        else {
            for (payload in payloads) {
                if (payload is NewsFeedData) holder.bindTimePayload(payload)
            }
        }
    }

    /**
     * Stop playing the detached item's video
     */
    override fun onViewDetachedFromWindow(holder: ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // Pausing on detach stops a video that is scrolled off screen from playing on.
        holder.stopPlay()
    }

    /**
     * News Feed Adapter Item Count
     */
    override fun getItemCount(): Int = list.size
}
