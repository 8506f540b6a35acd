/*
 * Renders a feed of StreamFeed posts in one RecyclerView that uses several row layouts.
 * getItemViewType maps each post's postType to a numeric code, onCreateViewHolder inflates the
 * binding for that code, and onBindViewHolder hands the post to that holder's bind along with the
 * shared view model, listeners and FeedAdapterMetaData. Holders fill the shared header and
 * reaction cards plus type-specific content: expandable text, an image sized to its bitmap's
 * aspect ratio, a YouTube or in-app video player with lifecycle-driven pausing, and donation and
 * move cards. Taps go back through eventListener with the post, its adapter position, a REACTION
 * and an updateList flag, while video retries use retryListener. The caller changes data only
 * through updateList, resetList, removePostFromFeed, updateCurrentItem and updateVideoFeed, each
 * of which edits dataList and then notifies.
 */
package com.jalreria.android.app.ui.adapter

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.jalreria.android.app.R
import com.jalreria.android.app.databinding.LayoutDefauilListViewBinding
import com.jalreria.android.app.databinding.LayoutStreamFeedDonationItemBinding
import com.jalreria.android.app.databinding.LayoutStreamFeedImageItemBinding
import com.jalreria.android.app.databinding.LayoutStreamFeedMoofficialItemBinding
import com.jalreria.android.app.databinding.LayoutStreamFeedMoveItemBinding
import com.jalreria.android.app.databinding.LayoutStreamFeedTextItemBinding
import com.jalreria.android.app.databinding.LayoutStreamFeedVideoItemBinding
import com.jalreria.android.app.ui.activity.JalreriaViewModel
import com.jalreria.android.app.ui.custom.VideoPlayerCallback
import com.jalreria.android.app.ui.newsfeed.NewsFeedFragment
import com.jalreria.android.app.ui.newsfeed.data.feed.FeedAdapterMetaData
import com.jalreria.android.app.ui.newsfeed.data.feed.StreamFeed
import com.jalreria.android.app.ui.newsfeed.data.feed.VideoDimensions
import com.jalreria.android.app.utils.dpToPx
import com.jalreria.android.app.utils.getVideoAspectRatio
import com.jalreria.android.app.utils.isNotNullOrBlank
import com.jalreria.android.app.utils.toActorFromJson
import com.jalreria.android.app.utils.trimAndCollapseText
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import timber.log.Timber

/**
 * Status written by updateVideoFeed. The video holder treats any status other than "pending" as
 * playable, so this value switches a row from the processing screen to the player.
 */
private val AVAILABLE = "available"

/**
 * App consist of design items 6 -
 * - Text Item
 * - Image Item
 * - Video Item
 * - Donation Item
 * - Move Item
 * - Mo Official Item
 * All Items Holder are declared here in adapter only
 * As adapter holds separate sets of different ViewHolders
 * */
@SuppressLint("NotifyDataSetChanged")
class StreamFeedAdapter
/**
 * The lifecycle is passed into video holders so they can pause playback on ON_PAUSE and ON_STOP.
 * metaData supplies the screen width used for player sizing, the More/Less labels and the
 * isSameUserMiniMoSpace flag that hides post headers.
 */
constructor(
    private val viewModel: JalreriaViewModel,
    private val lifecycle: Lifecycle,
    private val metaData: FeedAdapterMetaData,
    private val eventListener: ((data: StreamFeed, position: Int, event: NewsFeedFragment.REACTION, updateList: Boolean) -> Unit)? = null,
    private val retryListener: ((data: StreamFeed, position: Int) -> Unit)? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // The single source for item count, view type and binding. Replaced, appended or cleared only
    // through the public methods below.
    private var dataList: MutableList<StreamFeed> = ArrayList()

    override fun getItemCount(): Int = dataList.size

    // View types: 100 text, 101 image, 102 video, 103 donation, 104 move, 105 Mo official, -1 default
    override fun getItemViewType(position: Int): Int {
        // The codes here must match the branches of onCreateViewHolder. "mogress" reuses the image
        // layout (101). A null or unknown postType gives -1, which creates the empty default
        // holder.
        val data = dataList[position]
        return when (data.postType) {
            "move" -> 104
            "post" -> 100
            "image" -> 101
            "video" -> 102
            "moofficial" -> 105
            "donation" -> 103
            "mogress" -> 101
            else -> -1
        }
    }

    // Any code without its own branch, including -1, falls to the default layout. A new post type
    // therefore needs a code in getItemViewType and a branch here.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            100 -> {
                val binding = LayoutStreamFeedTextItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ViewHolderStreamTextFeed(binding)
            }
            101 -> {
                val binding = LayoutStreamFeedImageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ViewHolderStreamImageFeed(binding)
            }
            102 -> {
                val binding = LayoutStreamFeedVideoItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ViewHolderStreamVideoFeed(binding)
            }
            103 -> {
                val binding = LayoutStreamFeedDonationItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ViewHolderStreamDonationFeed(binding)
            }
            104 -> {
                val binding = LayoutStreamFeedMoveItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ViewHolderStreamMoveFeed(binding)
            }
            105 -> {
                val binding = LayoutStreamFeedMoofficialItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ViewHolderStreamMoOfficialFeed(binding)
            }
            else -> {
                val binding = LayoutDefauilListViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ViewHolderDefault(binding)
            }
        }
    }

    // Dispatches by holder class. The text, video and official holders receive the whole metaData;
    // the image, donation and move holders only need isSameUserMiniMoSpace.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = dataList[position]
        if (holder is ViewHolderStreamTextFeed) holder.bind(data, viewModel, eventListener, metaData)
        else if (holder is ViewHolderStreamImageFeed) holder.bind(data, viewModel, eventListener, metaData.isSameUserMiniMoSpace)
        else if (holder is ViewHolderStreamVideoFeed) holder.bind(data, viewModel, eventListener, retryListener, lifecycle, metaData)
        else if (holder is ViewHolderStreamDonationFeed) holder.bind(data, viewModel, eventListener, metaData.isSameUserMiniMoSpace)
        else if (holder is ViewHolderStreamMoveFeed) holder.bind(data, viewModel, eventListener, metaData.isSameUserMiniMoSpace)
        else if (holder is ViewHolderStreamMoOfficialFeed) holder.bind(data, viewModel, eventListener, metaData)
        else if (holder is ViewHolderDefault) holder.bind()
    }

    /**
     * Appends new items to the list data and notifies the adapter recycler view
     * */
    fun updateList(newList: List<StreamFeed>) {
        // The old size is read before appending so the notified range starts at the first new
        // index. For example, 10 existing posts plus 5 new ones notify range (10, 5).
        val insertStart = dataList.size
        dataList.addAll(newList)
        notifyItemRangeInserted(insertStart, newList.size)
    }

    /**
     * Resets the list data, e.g. on pull to refresh
     * */
    fun resetList() {
        // Already empty means nothing to notify. Otherwise a full refresh, since every row
        // disappears at once.
        if (dataList.isNotEmpty()) {
            dataList.clear()
            notifyDataSetChanged()
        }
    }

    /**
     * Removes a post from the list
     * */
    fun removePostFromFeed(feedPosition: Int): MutableList<StreamFeed> {
        // An out-of-range position is ignored. The returned value is dataList itself, so the
        // caller sees later changes made through this adapter.
        if (feedPosition >= 0 && feedPosition < dataList.size) {
            dataList.removeAt(feedPosition)
            notifyItemRemoved(feedPosition)
        }
        return dataList
    }

    /**
     * Reactions such as like, comment update list data
     * and to notify recycler view
     * */
    fun updateCurrentItem(list: List<StreamFeed?>?) {
        // Only the first element of the given list is used. A null list or a null first element
        // returns without changes. The first row with the same id is replaced and rebound; if no
        // id matches, nothing happens.
        val streamFeed = list?.get(0) ?: return
        for (i in dataList.indices) {
            if (streamFeed.id == dataList[i].id) {
                dataList[i] = streamFeed
                notifyItemChanged(i)
                break
            }
        }
    }

    /**
     * Updates the video status of the given item to available
     * */
    fun updateVideoFeed(pendingVideoPosition: Int): MutableList<StreamFeed> {
        // The caller must pass an index inside the list, because only negative values and an empty
        // list are filtered here. The status is changed on the existing item in place. The rebind
        // then sends the video holder into its non-pending branch.
        if (pendingVideoPosition > -1 && dataList.isNotEmpty()) {
            // Update the video status to "available"
            dataList[pendingVideoPosition].data?.video?.status = AVAILABLE
            // Notify the adapter to refresh the specific item, to show the video player layout
            notifyItemChanged(pendingVideoPosition)
        }
        return dataList
    }

    /**
     * RECYCLER VIEW HOLDERS
     * */
    class ViewHolderDefault(val binding: LayoutDefauilListViewBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Fallback row for unknown post types. Nothing is bound.
         */
        fun bind() {
            // bind here if we need to any event
        }
    }

    class ViewHolderStreamTextFeed(val binding: LayoutStreamFeedTextItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(
            streamFeed: StreamFeed,
            viewModel: JalreriaViewModel,
            eventListener: ((data: StreamFeed, position: Int, event: NewsFeedFragment.REACTION, updateList: Boolean) -> Unit)?,
            metaData: FeedAdapterMetaData
        ) {
            // Localises the "written by" label before any visibility decisions.
            viewModel.localiseViews(binding.mtvWrittenBy)
            // Actions to perform and show the UI based on data
            if (streamFeed.data?.text.isNotNullOrBlank()) {
                // Declare all Post Views
                binding.cardPostHeader.visibility = View.VISIBLE
                // A recycled holder may have hidden these views while showing a blank post, so the
                // visible state is restored on every non-blank bind.
                binding.container.visibility = View.VISIBLE
                binding.cardPostReaction.visibility = View.VISIBLE
                binding.dividerTopFeedItem.visibility = View.VISIBLE

                // Show post creator data
                binding.cardPostHeader.showHeaderData(streamFeed, absoluteAdapterPosition, eventListener)

                // Show post creator data and if current post creator and post owner is not same
                // else will hide the card of design
                val streamActor = streamFeed.actor.toActorFromJson()
                // Both JSON payloads are decoded into Actors only to compare their ids and to show
                // the actor's name and image.
                val streamObject = streamFeed.objectData.toActorFromJson()
                // The author strip is hidden when actor and objectData decode to the same id, or
                // when the post is a donation. Two missing ids count as equal, so they hide it
                // too.
                if (streamActor.data?.id == streamObject.data?.id || streamFeed.postType == "donation") {
                    binding.cltAuthorInfo.visibility = View.GONE
                    // The spacer is toggled opposite to the author strip.
                    binding.space.visibility = View.VISIBLE
                } else {
                    binding.cltAuthorInfo.visibility = View.VISIBLE
                    binding.space.visibility = View.GONE
                    binding.mtvUserName.text = streamActor.data?.displayName
                    // DiskCacheStrategy.DATA caches the downloaded original, so later binds of the
                    // same avatar skip the network. Placeholder and error both fall back to the
                    // default profile drawable.
                    val requestManager = Glide.with(binding.root.context)
                    val userImage = streamActor.data?.image?.url ?: ""
                    if (userImage.isNotNullOrBlank()) {
                        binding.ivUserImage.visibility = View.VISIBLE
                        requestManager.asDrawable()
                            .load(userImage)
                            .placeholder(R.drawable.profile_picture_mobro)
                            .error(R.drawable.profile_picture_mobro)
                            .apply(RequestOptions().circleCrop())
                            .diskCacheStrategy(DiskCacheStrategy.DATA)
                            .into(binding.ivUserImage)
                    } else {
                        // With no image URL, any pending load is cancelled and the view hidden, so
                        // a recycled row does not keep a previous user's avatar.
                        requestManager.clear(binding.ivUserImage)
                        binding.ivUserImage.visibility = View.GONE
                    }
                    binding.cltCredit.setOnClickListener {
                        // Taps on the strip pass updateList = true. Events from the reaction card
                        // below pass false.
                        eventListener?.invoke(streamFeed, absoluteAdapterPosition, NewsFeedFragment.REACTION.SHOW_MINIMO_SPACE, true)
                    }
                }

                // Show all activity screen reactions and description
                binding.cardPostReaction.showReactionAndDesc(viewModel, streamFeed) { data, event ->
                    eventListener?.invoke(data, absoluteAdapterPosition, event, false)
                }

                // Static data for More and Less text
                binding.tvMore.text = metaData.moreText

                // Variable for checking if More text is visible or not
                val trimmedText = trimAndCollapseText(streamFeed.data?.text ?: "")

                // Show text in TextView
                binding.tvText.text = trimAndCollapseText(streamFeed.data?.text ?: "")

                // Text length
                val textLength = streamFeed.data?.text?.length ?: 0

                // Showing the text center if below, or greater than 90
                if (textLength <= 90) {
                    binding.tvText.textSize = 24F
                    binding.tvText.gravity = Gravity.CENTER
                } else {
                    binding.tvText.textSize = 20F
                    binding.tvText.gravity = Gravity.START
                    binding.tvText.ellipsize = TextUtils.TruncateAt.END
                }

                // Setting up expand and less button logic
                try {
                    // Runs after the TextView has been laid out. When the text held by its layout,
                    // trimmed, differs from trimmedText, More is shown and the text is capped at 5
                    // lines. If the layout is still null, the comparison uses the string "null"
                    // and More is shown.
                    binding.tvText.post {
                        binding.tvMore.isVisible = binding.tvText.layout?.text.toString().trim().toString() != trimmedText
                        if (binding.tvMore.isVisible) {
                            binding.tvText.maxLines = 5
                        }
                    }
                } catch (ex: Exception) {
                    Timber.tag("ViewHolderStreamTextFeed").e("Ex: $ex")
                }

                // Expandable TextView on click of more click
                binding.tvMore.setOnClickListener {
                    // maxLines == 5 serves as the "collapsed" marker. Expanding sets
                    // Integer.MAX_VALUE with no ellipsis and shows lessText. Collapsing restores 5
                    // lines, the end ellipsis and moreText.
                    if (binding.tvText.maxLines == 5) {
                        binding.tvText.maxLines = Integer.MAX_VALUE
                        binding.tvText.ellipsize = null
                        binding.tvMore.text = metaData.lessText
                    } else {
                        binding.tvText.maxLines = 5
                        binding.tvText.ellipsize = TextUtils.TruncateAt.END
                        binding.tvMore.text = metaData.moreText
                    }
                }
                // Applied last, so it overrides the VISIBLE set at the top of this branch whenever
                // the feed is shown in a same-user space.
                binding.cardPostHeader.isVisible = !metaData.isSameUserMiniMoSpace
            } else {
                // Hide all Post Views
                binding.cardPostHeader.visibility = View.GONE
                // For a blank text post the header is hidden regardless of metaData.
                binding.container.visibility = View.GONE
                binding.cardPostReaction.visibility = View.GONE
                binding.dividerTopFeedItem.visibility = View.GONE
            }
        }
    }

    class ViewHolderStreamImageFeed(val binding: LayoutStreamFeedImageItemBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The Glide target of the current post image. Keeping it lets the next bind clear it
         * before starting a new load, which cancels a request that could otherwise finish late and
         * put an older bitmap on this recycled row.
         */
        private var imageTarget: CustomTarget<Bitmap>? = null

        fun bind(
            streamFeed: StreamFeed,
            viewModel: JalreriaViewModel,
            eventListener: ((data: StreamFeed, position: Int, event: NewsFeedFragment.REACTION, updateList: Boolean) -> Unit)?,
            isSameUserMiniMoSpace: Boolean
        ) {
            val context = binding.root.context
            // Localises the "shared by" label.
            viewModel.localiseViews(binding.mtvSharedBy)

            // Setting up image dimensions for smart loading of image
            try {
                // setting up the ivImage aspect ratio for image
                val streamActor = streamFeed.actor.toActorFromJson()
                val streamObject = streamFeed.objectData.toActorFromJson()
                if (streamActor.data?.id == streamObject.data?.id || streamFeed.postType == "donation") {
                    val params = binding.ivPost.layoutParams as ViewGroup.MarginLayoutParams
                    // With the author strip hidden, the image fills the card with no margins.
                    // requestLayout makes the changed params take effect on a recycled view.
                    params.setMargins(0.dpToPx(), 0.dpToPx(), 0.dpToPx(), 0.dpToPx())
                    binding.ivPost.layoutParams = params
                    binding.ivPost.requestLayout()
                    binding.cltAuthorInfo.visibility = View.GONE
                } else {
                    val params = binding.ivPost.layoutParams as ViewGroup.MarginLayoutParams
                    // With the author strip shown, the image is inset 20dp on the left, top and
                    // right, with no bottom margin.
                    params.setMargins(20.dpToPx(), 20.dpToPx(), 20.dpToPx(), 0.dpToPx())
                    binding.ivPost.layoutParams = params
                    binding.ivPost.requestLayout()
                    binding.cltAuthorInfo.visibility = View.VISIBLE
                    binding.mtvUserName.text = streamActor.data?.displayName
                    val requestManager = Glide.with(binding.root.context)
                    val userImage = streamActor.data?.image?.url ?: ""
                    // Same avatar handling as the text holder. A blank URL cancels the load and
                    // hides the view.
                    if (userImage.isNotNullOrBlank()) {
                        binding.ivUserImage.visibility = View.VISIBLE
                        requestManager.asDrawable()
                            .load(userImage)
                            .placeholder(R.drawable.profile_picture_mobro)
                            .error(R.drawable.profile_picture_mobro)
                            .apply(RequestOptions().circleCrop())
                            .diskCacheStrategy(DiskCacheStrategy.DATA)
                            .into(binding.ivUserImage)
                    } else {
                        requestManager.clear(binding.ivUserImage)
                        binding.ivUserImage.visibility = View.GONE
                    }
                    binding.cltAuthorInfo.setOnClickListener {
                        eventListener?.invoke(streamFeed, absoluteAdapterPosition, NewsFeedFragment.REACTION.SHOW_MINIMO_SPACE, true)
                    }
                }

                binding.ivPost.let { ivPost ->
                    imageTarget?.let { Glide.with(context).clear(it) }
                    // Loaded as a Bitmap into a custom target rather than straight into the view,
                    // so the bitmap's own size can set the view's aspect ratio.
                    imageTarget = Glide.with(context)
                        .asBitmap()
                        .load(streamFeed.data?.image?.url)
                        .placeholder(R.drawable.ic_camera_bg)
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .into(object : CustomTarget<Bitmap>() {
                            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                ivPost.setImageBitmap(resource)
                                // Width over height of the decoded bitmap. For example, 1080x720
                                // gives 1.5, which is passed to ivPost.setAspectRatio.
                                val aspectRatio = resource.width.toFloat() / resource.height
                                ivPost.setAspectRatio(aspectRatio)
                            }

                            override fun onLoadCleared(placeholder: Drawable?) {
                                // The bitmap may be reused, so the view stops drawing it
                                ivPost.setImageDrawable(placeholder)
                            }
                        })
                }

            } catch (ex: Exception) {
                // A failure while decoding actor data, casting layout params or starting the image
                // load is only logged. The header and reaction cards below are still bound.
                Timber.e("Exception:Image Set the aspect ratio ")
            }

            // Show post creator data
            binding.cardPostHeader.showHeaderData(streamFeed, absoluteAdapterPosition, eventListener)

            // Show all activity screen reactions and description
            binding.cardPostReaction.showReactionAndDesc(viewModel, streamFeed) { data, event ->
                eventListener?.invoke(data, absoluteAdapterPosition, event, false)
            }
            // Done after showHeaderData, so the header stays hidden in a same-user space.
            binding.cardPostHeader.isVisible = !isSameUserMiniMoSpace
        }
    }

    class ViewHolderStreamVideoFeed(val binding: LayoutStreamFeedVideoItemBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Set in onReady. It stays null until the YouTube view reports ready, and until then the
         * cueVideo and pause calls through it are skipped by the safe call.
         */
        var youTubePlayerIns: YouTubePlayer? = null

        /**
         * Makes sure youtubePlayerView.initialize runs only once for this holder's view. Later
         * binds reuse the ready player.
         */
        private var youTubeInitialized = false
        /**
         * The latest YouTube id bound to this holder. onReady reads it, so a player that becomes
         * ready after several quick rebinds cues the newest video.
         */
        private var currentYouTubeId: String? = null
        /**
         * The one observer this holder has registered through observeLifecycle. Kept so it can be
         * removed before a new one is added.
         */
        private var lifecycleObserver: LifecycleEventObserver? = null

        /**
         * Removes the holder's earlier observer before adding the new one, so repeated binds do
         * not stack pause callbacks that capture older posts.
         */
        private fun observeLifecycle(lifecycle: Lifecycle, observer: LifecycleEventObserver) {
            lifecycleObserver?.let { lifecycle.removeObserver(it) }
            lifecycleObserver = observer
            lifecycle.addObserver(observer)
        }

        fun bind(
            streamFeed: StreamFeed,
            viewModel: JalreriaViewModel,
            eventListener: ((data: StreamFeed, position: Int, event: NewsFeedFragment.REACTION, updateList: Boolean) -> Unit)?,
            retryListener: ((data: StreamFeed, position: Int) -> Unit)?,
            lifecycle: Lifecycle, metaData: FeedAdapterMetaData
        ) {
            viewModel.localiseViews(binding.mtvSharedBy)

            // Show post creator data and if current post creator and post owner is not same
            // else will hide the card of design
            val streamActor = streamFeed.actor.toActorFromJson()
            val streamObject = streamFeed.objectData.toActorFromJson()
            // Same author-strip rule as the image holder. Here the margins go on playerContainer,
            // whose params are ConstraintLayout params.
            if (streamActor.data?.id == streamObject.data?.id || streamFeed.postType == "donation") {
                val params = binding.playerContainer.layoutParams as ConstraintLayout.LayoutParams
                params.setMargins(0.dpToPx(), 0.dpToPx(), 0.dpToPx(), 0.dpToPx())
                binding.playerContainer.layoutParams = params
                binding.playerContainer.requestLayout()
                binding.cltAuthorInfo.visibility = View.GONE
            } else {
                val params = binding.playerContainer.layoutParams as ConstraintLayout.LayoutParams
                params.setMargins(20.dpToPx(), 20.dpToPx(), 20.dpToPx(), 0.dpToPx())
                binding.playerContainer.layoutParams = params
                binding.playerContainer.requestLayout()
                binding.cltAuthorInfo.visibility = View.VISIBLE
                binding.mtvUserName.text = streamActor.data?.displayName
                val requestManager = Glide.with(binding.root.context)
                val userImage = streamActor.data?.image?.url ?: ""
                // Same avatar handling as the other holders. A blank URL cancels the load and
                // hides the view.
                if (userImage.isNotNullOrBlank()) {
                    binding.ivUserImage.visibility = View.VISIBLE
                    requestManager.asDrawable()
                        .load(userImage)
                        .placeholder(R.drawable.profile_picture_mobro)
                        .error(R.drawable.profile_picture_mobro)
                        .apply(RequestOptions().circleCrop())
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .into(binding.ivUserImage)
                } else {
                    requestManager.clear(binding.ivUserImage)
                    binding.ivUserImage.visibility = View.GONE
                }
                binding.cltAuthorInfo.setOnClickListener {
                    eventListener?.invoke(streamFeed, absoluteAdapterPosition, NewsFeedFragment.REACTION.SHOW_MINIMO_SPACE, true)
                }
            }

            // Pass the view model to the video player
            binding.playerView.setViewModel(viewModel)

            // Show video in video player
            streamFeed.data?.video?.let { video ->
                video.provider?.let { videoName ->
                    if (videoName.equals("youtube", ignoreCase = true)) {
                        // Show video and Data in YouTube player
                        try {
                            // YouTube is used only when the post carries a video id. Otherwise the
                            // run block below hides the YouTube view.
                            streamFeed.data?.video?.id?.let { id ->
                                binding.youtubePlayerView.visibility = View.VISIBLE
                                binding.playerView.visibility = View.GONE

                                // YouTubePlayerView is itself a lifecycle observer, so registering
                                // it lets the library follow the host's lifecycle.
                                lifecycle.addObserver(binding.youtubePlayerView)

                                // The view is initialized once per holder. Later binds cue the
                                // new id on the ready player, and onReady cues the latest id.
                                currentYouTubeId = id
                                if (!youTubeInitialized) {
                                    binding.youtubePlayerView.initialize(object : AbstractYouTubePlayerListener() {
                                        override fun onReady(youTubePlayer: YouTubePlayer) {
                                            super.onReady(youTubePlayer)
                                            currentYouTubeId?.let { youTubePlayer.cueVideo(it, 0f) }
                                            this@ViewHolderStreamVideoFeed.youTubePlayerIns = youTubePlayer
                                            // This flag is written on the StreamFeed captured by
                                            // the listener, which is the post from this holder's
                                            // first bind.
                                            streamFeed.isYouTubeInitiated = true
                                        }
                                    })
                                    youTubeInitialized = true
                                } else {
                                    // Player already initialised: cue the new id directly. Cueing
                                    // loads the video at 0s without starting playback.
                                    youTubePlayerIns?.cueVideo(id, 0f)
                                }

                                // Pause and stop both call stopPlay. Every other lifecycle event
                                // is ignored.
                                observeLifecycle(lifecycle, LifecycleEventObserver { _, event ->
                                    when (event) {
                                        Lifecycle.Event.ON_PAUSE -> {
                                            // video stopping logic
                                            stopPlay()
                                        }
                                        Lifecycle.Event.ON_STOP -> {
                                            // video stopping logic
                                            stopPlay()
                                        }
                                        else -> {
                                            // Do Nothing on rest of Lifecycles
                                        }
                                    }
                                })
                            } ?: run {
                                // Without an id only the YouTube view is hidden. The no-video
                                // message below covers this case because the id is blank.
                                Timber.tag("Newsfeed youtubePlayerView").e("No Video available")
                                binding.youtubePlayerView.visibility = View.GONE
                            }
                        } catch (ex: Exception) {
                            Timber.tag("Newsfeed youtubePlayerView").e(ex.message.toString())
                        }
                    } else if (videoName.equals("bunny", ignoreCase = true)) {
                        // Show video and Data in Video player
                        val streamPlaylist = streamFeed.data?.video?.streamPlaylist
                        // The in-app player is used for this provider, so the YouTube view is
                        // hidden first and the player needs a non-null stream playlist.
                        binding.youtubePlayerView.visibility = View.GONE
                        if (streamPlaylist != null) {
                            binding.playerView.visibility = View.VISIBLE

                            // Setup card based on video Status
                            if (streamFeed.data?.video?.status == "pending") {
                                // A pending video shows the processing screen. A retry tap
                                // forwards the post and its current position to retryListener.
                                // Once the player reports media dimensions, the view is resized to
                                // the screen width.
                                binding.playerView.setVideoProcessingScreen(streamPlaylist, streamFeed.data?.video?.isDimensionsExists == true, { _ ->
                                    // Retry option is clicked
                                    retryListener?.invoke(streamFeed, absoluteAdapterPosition)
                                }, object : VideoPlayerCallback {
                                    override fun mediaDimensions(videoWidth: Int, videoHeight: Int) {
                                        // Video dimensions available
                                        setVideoPlayerDimensions(metaData.screenWidth, videoWidth, videoHeight)
                                    }
                                })
                            } else {
                                // Show normal video player screen when the video is not pending
                                binding.playerView.setVideoPlayingScreen()

                                // Update the player dimensions
                                if (streamFeed.data?.video?.isDimensionsExists == true) {
                                    // Dimensions already known from the feed are applied before
                                    // the URL is set, so the view has its final size from the
                                    // start. Missing width or height become 0.
                                    setVideoPlayerDimensions(
                                        metaData.screenWidth,
                                        (streamFeed.data?.video?.dimensions as VideoDimensions).width ?: 0,
                                        (streamFeed.data?.video?.dimensions as VideoDimensions).height ?: 0
                                    )
                                }

                                // Now setting the video content
                                binding.playerView.setVideoUrl(streamPlaylist, false, streamFeed.data?.video?.isDimensionsExists == true, object : VideoPlayerCallback {
                                    // This callback only resizes when the feed has no dimensions,
                                    // so a known size is not applied twice.
                                    override fun mediaDimensions(videoWidth: Int, videoHeight: Int) {
                                        // Use the player's dimensions when the feed has none
                                        if (streamFeed.data?.video?.isDimensionsExists != true) setVideoPlayerDimensions(metaData.screenWidth, videoWidth, videoHeight)
                                    }
                                })
                            }

                            // Registered only when a playlist exists. Pause and stop then pause
                            // both players through stopPlay.
                            observeLifecycle(lifecycle, LifecycleEventObserver { _, event ->
                                when (event) {
                                    Lifecycle.Event.ON_PAUSE -> {
                                        // video stopping logic
                                        stopPlay()
                                    }
                                    Lifecycle.Event.ON_STOP -> {
                                        // video stopping logic
                                        stopPlay()
                                    }
                                    else -> {
                                        // Do Nothing on rest of Lifecycles
                                    }
                                }
                            })
                        } else {
                            // No playlist means no player. The no-video message below is shown for
                            // this case.
                            binding.playerView.visibility = View.GONE
                        }
                    } else {
                        // Any other provider hides both players.
                        binding.youtubePlayerView.visibility = View.GONE
                        binding.playerView.visibility = View.GONE
                    }

                    // Show post creator data
                    binding.cardPostHeader.showHeaderData(streamFeed, absoluteAdapterPosition, eventListener)

                    // Show all activity screen reactions and description
                    binding.cardPostReaction.showReactionAndDesc(viewModel, streamFeed) { data, event ->
                        eventListener?.invoke(data, absoluteAdapterPosition, event, false)
                    }
                    // The header and reaction bindings sit inside the video and provider lets, so
                    // a post with no video data or no provider gets neither card bound.
                    binding.cardPostHeader.isVisible = !metaData.isSameUserMiniMoSpace
                }
            }

            // Show No video message based on data
            val shownVideo = streamFeed.data?.video
            // For bunny, a null streamPlaylist counts as no video; for every other provider, a
            // blank id does. Worked cases: bunny with no playlist shows the message, YouTube with
            // id "" shows it, and a null video makes provider.equals false and id null, so the
            // message shows.
            val noVideo = if (shownVideo?.provider.equals("bunny", ignoreCase = true)) shownVideo?.streamPlaylist == null else shownVideo?.id.isNullOrBlank()
            if (noVideo) {
                // The no-video message is keyed on a missing playlist for bunny, and on a blank video id otherwise.
                binding.tvNoVideoMessage.visibility = View.VISIBLE
                // The message text is localised only when it becomes visible.
                viewModel.localiseViews(binding.tvNoVideoMessage)
            } else {
                binding.tvNoVideoMessage.visibility = View.GONE
            }
        }

        /**
         * Sizes the in-app player to the screen width. The ratio from getVideoAspectRatio picks
         * one of three cases: exactly 1.0 counts as square, below 0.8 as portrait, and anything
         * else as landscape. Also called from player callbacks, after bind has returned.
         */
        fun setVideoPlayerDimensions(screenWidth: Int, videoWidth: Int, videoHeight: Int) {
            val params = binding.playerView.layoutParams as ConstraintLayout.LayoutParams
            val aspectRatio = getVideoAspectRatio(videoWidth, videoHeight)

            when {
                aspectRatio == 1.0f -> {
                    // For square videos
                    params.height = screenWidth
                    binding.playerView.updatePlayerDimens(screenWidth)
                    binding.playerView.layoutParams = params
                    binding.playerView.requestLayout()
                }
                aspectRatio < 0.8 -> {
                    // For portrait videos
                    val height = (screenWidth * 1.25).toInt()
                    val calculatedWidth = calculateVideoWidth(screenWidth, videoWidth, videoHeight)
                    binding.playerView.updatePlayerDimens(calculatedWidth, height, screenWidth, height)
                    params.width = screenWidth
                    params.height = height
                    binding.playerView.layoutParams = params
                    binding.playerView.requestLayout()
                }
                else -> {
                    // For landscape videos
                    val calculatedHeight = calculateVideoHeight(screenWidth, videoWidth, videoHeight)
                    binding.playerView.updatePlayerDimens(screenWidth, calculatedHeight, screenWidth, calculatedHeight)
                    params.width = screenWidth
                    params.height = calculatedHeight
                    binding.playerView.layoutParams = params
                    binding.playerView.requestLayout()
                }
            }
        }

        // Helper function to calculate video width for portrait videos
        private fun calculateVideoWidth(screenWidth: Int, videoWidth: Int, videoHeight: Int): Int {
            // Compares the video's ratio with the 4:5 frame by cross-multiplying. For example,
            // screen 1080 gives maxHeight 1350. A 720x1280 video gives 972000 against 1382400,
            // which is not wider, so the width is 720/1280 × 1350 = 759. Videos wider than 4:5
            // take the full screen width.
            val maxHeight = (screenWidth * 1.25).toInt()
            return if (videoWidth * maxHeight > videoHeight * screenWidth) {
                screenWidth
            } else {
                ((videoWidth.toFloat() / videoHeight) * maxHeight).toInt()
            }
        }

        // Helper function to calculate video height for landscape videos
        private fun calculateVideoHeight(screenWidth: Int, videoWidth: Int, videoHeight: Int): Int {
            // Same comparison as calculateVideoWidth. For a 1920x1080 video on a 1080 screen,
            // 2592000 > 1166400, so the height is 1080/1920 × 1080 = 607. Videos narrower than 4:5
            // are capped at maxHeight.
            val maxHeight = (screenWidth * 1.25).toInt()
            return if (videoWidth * maxHeight > videoHeight * screenWidth) {
                ((videoHeight.toFloat() / videoWidth) * screenWidth).toInt()
            } else {
                maxHeight
            }
        }

        /**
         * Called from the lifecycle observers. Pauses both players whichever one is visible; the
         * YouTube player is paused only once it is ready.
         */
        fun stopPlay() {
            binding.playerView.pausePlayer()
            youTubePlayerIns?.pause()
        }
    }

    // Donation rows reuse the shared header and reaction cards. The donation card gets its data
    // from showDonation.
    class ViewHolderStreamDonationFeed(val binding: LayoutStreamFeedDonationItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(
            streamFeed: StreamFeed,
            viewModel: JalreriaViewModel,
            eventListener: ((data: StreamFeed, position: Int, event: NewsFeedFragment.REACTION, updateList: Boolean) -> Unit)?,
            isSameUserMiniMoSpace: Boolean
        ) {
            // Show post creator data
            binding.cardPostHeader.showHeaderData(streamFeed, absoluteAdapterPosition, eventListener)

            // Show all activity screen reactions and description
            binding.cardPostReaction.showReactionAndDesc(viewModel, streamFeed) { data, event ->
                eventListener?.invoke(data, absoluteAdapterPosition, event, false)
            }

            // Show donation data
            binding.cardPostFundraise.showDonation(viewModel, streamFeed)
            // Hidden in a same-user space, as in the other holders.
            binding.cardPostHeader.isVisible = !isSameUserMiniMoSpace
        }
    }

    // Same shared cards as the donation holder, plus the move card filled by updateMove.
    class ViewHolderStreamMoveFeed(val binding: LayoutStreamFeedMoveItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(
            streamFeed: StreamFeed,
            viewModel: JalreriaViewModel,
            eventListener: ((data: StreamFeed, position: Int, event: NewsFeedFragment.REACTION, updateList: Boolean) -> Unit)?,
            isSameUserMiniMoSpace: Boolean
        ) {
            // Show post creator data
            binding.cardPostHeader.showHeaderData(streamFeed, absoluteAdapterPosition, eventListener)

            // Show all activity screen reactions and description
            binding.cardPostReaction.showReactionAndDesc(viewModel, streamFeed) { data, event ->
                eventListener?.invoke(data, absoluteAdapterPosition, event, false)
            }

            // Show move data
            binding.cardPostMove.updateMove(viewModel, streamFeed)
            binding.cardPostHeader.isVisible = !isSameUserMiniMoSpace
        }
    }

    // Text post without an author strip. Unlike the text holder, the short-text path resets
    // maxLines, ellipsis, More visibility and its listener, so a recycled row does not keep the
    // state of an earlier long post.
    class ViewHolderStreamMoOfficialFeed(val binding: LayoutStreamFeedMoofficialItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(
            streamFeed: StreamFeed,
            viewModel: JalreriaViewModel,
            eventListener: ((data: StreamFeed, position: Int, event: NewsFeedFragment.REACTION, updateList: Boolean) -> Unit)?,
            metaData: FeedAdapterMetaData
        ) {
            // Actions to perform and show the UI based on data
            if (streamFeed.data?.text.isNotNullOrBlank()) {
                // The header is not made visible here. Its visibility is set only at the end of
                // this branch from metaData.
                binding.container.visibility = View.VISIBLE
                binding.cardPostReaction.visibility = View.VISIBLE
                binding.dividerTopFeedItem.visibility = View.VISIBLE
                // Show post creator data
                binding.cardPostHeader.showHeaderData(streamFeed, absoluteAdapterPosition, eventListener)

                // Show all activity screen reactions and description
                binding.cardPostReaction.showReactionAndDesc(viewModel, streamFeed) { data, event ->
                    eventListener?.invoke(data, absoluteAdapterPosition, event, false)
                }

                // Static data for More and Less text
                binding.tvMore.text = metaData.moreText

                // Variable for checking if More text is visible or not
                val trimmedText = trimAndCollapseText(streamFeed.data?.text ?: "")

                // Show text in TextView
                binding.tvText.text = trimAndCollapseText(streamFeed.data?.text ?: "")

                // Text length
                val textLength = streamFeed.data?.text?.length ?: 0

                // Showing the text center if below, or greater than 90
                if (textLength <= 90) {
                    binding.tvText.textSize = 24F
                    binding.tvText.gravity = Gravity.CENTER
                    // Short text: at most 90 raw characters are shown in full, centred, with no
                    // More button.
                    binding.tvText.maxLines = Integer.MAX_VALUE
                    binding.tvText.ellipsize = null
                    binding.tvMore.visibility = View.GONE
                    binding.tvMore.setOnClickListener(null)
                } else {
                    binding.tvText.textSize = 20F
                    // Long text is anchored top-start, where the text holder uses start only.
                    binding.tvText.gravity = Gravity.TOP or Gravity.START
                    binding.tvText.ellipsize = TextUtils.TruncateAt.END

                    // Setting up expand and less button logic
                    try {
                        binding.tvText.post {
                            // Runs after layout. When the laid-out text differs from the trimmed
                            // text, More is shown and the text capped at 5 lines.
                            binding.tvMore.isVisible = binding.tvText.layout?.text.toString().trim().toString() != trimmedText
                            if (binding.tvMore.isVisible) {
                                binding.tvText.maxLines = 5
                            }
                        }
                    } catch (ex: Exception) {
                        Timber.tag("ViewHolderStreamMoOfficialFeed").e("Ex: $ex")
                    }

                    // Expandable TextView on click of more click
                    binding.tvMore.setOnClickListener {
                        // Same toggle as the text holder: maxLines == 5 marks the collapsed state.
                        if (binding.tvText.maxLines == 5) {
                            binding.tvText.maxLines = Integer.MAX_VALUE
                            binding.tvText.ellipsize = null
                            binding.tvMore.text = metaData.lessText
                        } else {
                            binding.tvText.maxLines = 5
                            binding.tvText.ellipsize = TextUtils.TruncateAt.END
                            binding.tvMore.text = metaData.moreText
                        }
                    }
                }
                // Applied last, so a same-user space always hides the header of a non-blank post.
                binding.cardPostHeader.isVisible = !metaData.isSameUserMiniMoSpace
            } else {
                // Hide all Post Views
                binding.cardPostHeader.visibility = View.GONE
                // A blank post hides every post view, the header included.
                binding.container.visibility = View.GONE
                binding.cardPostReaction.visibility = View.GONE
                binding.dividerTopFeedItem.visibility = View.GONE
            }
        }
    }
}
