/*
 * Shows a story's pages one at a time, where each page's media is either an image loaded with
 * Glide or a looping video played by a Media3 ExoPlayer that reads through a shared disk cache.
 * The StoryModel arrives in the fragment arguments, and formatData flattens its pages into
 * mediaList. The view model's counter indexes mediaList, and displayData renders the item at that
 * index. The next and previous handlers move the counter, and onResume either shows the first item
 * or resumes the current one. The player and its data-source factories are built lazily on the
 * first video, reused for later videos and released in onDestroy.
 */
package com.jalreria.android.app.ui.onboard

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.HttpDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.jalreria.android.app.JalreriaApp
import com.jalreria.android.app.databinding.FragmentOnboardBinding
import com.jalreria.android.app.model.onboard.FeatureModel
import com.jalreria.android.app.model.onboard.MediaType
import com.jalreria.android.app.model.onboard.StoryModel
import com.jalreria.android.app.model.onboard.StoryType
import com.jalreria.android.app.ui.teams.BaseTeamFragment
import com.jalreria.android.app.utils.showToast
import timber.log.Timber
import java.util.ArrayList

@UnstableApi
class OnboardFragment : BaseTeamFragment() {
    /**
     * The view model is scoped to the fragment, so counter, contentPlayed and storyType survive
     * view recreation and configuration changes while the fragment's view fields do not.
     */
    private val viewModel: OnboardViewModel by viewModels {
        graph.onBoardingViewModelFactory()
    }

    private var mBinding: FragmentOnboardBinding? = null
    /**
     * Assigned only by newInstance, before the fragment is attached.
     */
    lateinit var clickListener: StoryViewCompleteListener
    private var storyUrl: String? = null
    private var storiesDataModel: StoryModel? = null
    private var simplePlayer: ExoPlayer? = null
    /**
     * These factories start null and are built once in prepareMedia, then reused for every later
     * video.
     */
    private var mCacheDataSourceFactory: DataSource.Factory? = null
    private var mHttpDataSourceFactory: HttpDataSource.Factory? = null
    private var mDefaultDataSourceFactory: DefaultDataSource.Factory? = null
    /**
     * Read once when the fragment object is constructed; prepareMedia needs it to be non-null.
     */
    private val simpleCache: SimpleCache? = JalreriaApp.simpleCache
    private var toPlayVideoPosition = -1

    /**
     * Set on ACTION_DOWN and compared on ACTION_UP to tell a hold from a tap.
     */
    private var pressTime = 0L
    /**
     * One entry per page that has media, in page order. Pages with null media are dropped, so the
     * counter indexes this list rather than the pages: pages [A, B(no media), C] give a list of
     * size 2.
     */
    private val mediaList = ArrayList<FeatureModel>()

    interface StoryViewCompleteListener {
        fun onCompleted()
    }

    companion object {
        /**
         * Stores the model under the same key that onViewCreated reads back.
         */
        fun newInstance(
            storiesDataModel: StoryModel,
            completeListener: StoryViewCompleteListener
        ): OnboardFragment {
            val fragment = OnboardFragment()
            val args = Bundle()
            args.putParcelable("KEY_STORY_DATA", storiesDataModel)
            fragment.arguments = args
            fragment.clickListener = completeListener
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentOnboardBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding?.setOnboardViewModel(viewModel)
        mBinding?.eventHandlers = EventHandler()

        // API 33 and later use the typed getter. Older releases use an untyped read with a safe
        // cast, so a value of another type leaves storiesDataModel null.
        arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                storiesDataModel = it.getParcelable(
                    "KEY_STORY_DATA",
                    StoryModel::class.java
                )
            } else {
                storiesDataModel = it.getParcelable<Parcelable>("KEY_STORY_DATA") as? StoryModel
            }
        }
        formatData()
        // On a fresh fragment simplePlayer is still null here. prepareMedia attaches the player
        // itself once it builds one.
        mBinding?.playerViewStory?.player = simplePlayer
    }

    /**
     * Clearing first keeps a recreated view from appending the same pages twice. storyType is
     * copied only when a model was parsed.
     */
    private fun formatData() {
        mediaList.clear()
        storiesDataModel?.pages?.forEach { document ->
            document.media?.let { media ->
                mediaList.add(media)
            }
        }
        if (storiesDataModel != null) viewModel.storyType = storiesDataModel?.storyType
    }

    /**
     * Called only from onResume when mediaList is non-empty, which keeps mediaList[counter] in the
     * touch listener within range.
     */
    private fun setupStoryProgressView() {
        mBinding?.reverse?.setOnTouchListener(onTouchListener)
        mBinding?.skipBtn?.setOnTouchListener(onTouchListener)
    }

    inner class EventHandler {
        fun reverseClick() {
            onPrev()
        }

        fun nextClick() {
            onNext()
        }
    }

    private fun onNext() {
        // There is no wraparound: with 3 items and counter 2, 2 + 1 < 3 fails and nothing changes.
        if (viewModel.counter + 1 < mediaList.size) {
            viewModel.counter = viewModel.counter + 1
            displayData(mediaList[viewModel.counter])
        }
    }

    private fun onPrev() {
        // At counter 0 the check fails, so the first item stays shown.
        if (viewModel.counter - 1 >= 0) {
            viewModel.counter = viewModel.counter - 1
            displayData(mediaList[viewModel.counter])
        }
    }

    // Holding pauses a video; a press longer than 500 ms is consumed instead of becoming a click
    @SuppressLint("ClickableViewAccessibility")
    private val onTouchListener = View.OnTouchListener { _, event ->
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                pressTime = System.currentTimeMillis()
                if (mediaList[viewModel.counter].mediaType == MediaType.VIDEO) {
                    pauseVideo()
                    viewModel.showProgress.postValue(false)
                }
                // Returning false lets the view's own touch handling record the press, so it can
                // still become a click.
                return@OnTouchListener false
            }

            MotionEvent.ACTION_UP -> {
                val now = System.currentTimeMillis()
                if (mediaList[viewModel.counter].mediaType == MediaType.VIDEO) playVideo()
                // For a 600 ms hold, 500 < 600 consumes the release and no click follows. For a
                // 300 ms tap the result is false, and the view turns the release into a click.
                return@OnTouchListener 500 < now - pressTime
            }
        }
        false
    }

    private fun displayData(mediaItem: FeatureModel) {
        // Text is written unless both fields are empty, with a null field written as "". When both
        // are empty, the labels are left as they were.
        if (!(mediaItem.featureTitle.isNullOrEmpty() && mediaItem.featureDescription.isNullOrEmpty())) {
            displayTileDescription(
                mediaItem.featureTitle ?: "",
                mediaItem.featureDescription ?: ""
            )
        }
        // Any other media type, including null, goes down the image path. An item with an empty
        // URL changes nothing on screen.
        when (mediaItem.mediaType) {
            MediaType.VIDEO -> {
                val mediaUrl = mediaItem.mediaUrl
                if (!mediaUrl.isNullOrEmpty()) {
                    mBinding?.imageViewStory?.visibility = View.GONE
                    mBinding?.playerViewStory?.visibility = View.VISIBLE
                    setVideoData(mediaUrl ?: "")
                }
            }

            else -> {
                val mediaUrl = mediaItem.mediaUrl
                if (!mediaUrl.isNullOrEmpty()) {
                    mBinding?.playerViewStory?.visibility = View.GONE
                    mBinding?.imageViewStory?.visibility = View.VISIBLE
                    glideImage(mediaUrl ?: "")
                }
            }
        }
    }

    private fun displayTileDescription(title: String, description: String) {
        // Feed and Team stories use the top labels, and Create and More use the bottom ones. Any
        // other storyType, or no model at all, writes no text.
        when (storiesDataModel?.storyType) {
            StoryType.Feed.value, StoryType.Team.value -> {
                mBinding?.tvTopLabel?.text = title
                mBinding?.tvTopDescription?.text = description

                mBinding?.tvTopLabel?.visibility = View.VISIBLE
                mBinding?.tvTopDescription?.visibility = View.VISIBLE
            }
            StoryType.Create.value, StoryType.More.value -> {
                mBinding?.tvBottomLabel?.text = title
                mBinding?.tvBottomDescription?.text = description

                mBinding?.tvBottomLabel?.visibility = View.VISIBLE
                mBinding?.tvBottomDescription?.visibility = View.VISIBLE
            }
        }
    }

    private fun setVideoData(storyUrl: String) {
        prepareMedia(storyUrl)
    }

    private fun glideImage(imageUrl: String) {
        // The progress flag is raised before the request and lowered in both callbacks, so it
        // clears on failure too. Both callbacks return false, so Glide still applies its default
        // handling to the target.
        viewModel.showProgress.postValue(true)
        mBinding?.imageViewStory?.let { it ->
            Glide.with(this)
                .load(imageUrl)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .transition(DrawableTransitionOptions.withCrossFade())
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        viewModel.showProgress.postValue(false)
                        showToast("Failed to Load Image")
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: com.bumptech.glide.load.DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        viewModel.showProgress.postValue(false)
                        return false
                    }
                })
                .into(it)
        }
    }

    /**
     * Builds in dependency order: the HTTP factory first, then the cache factory that uses it as
     * upstream, then the player that reads through the cache. Later calls only swap the media
     * item.
     */
    private fun prepareMedia(linkUrl: String) {
        Timber.tag("StoriesFragment").d("prepareMedia linkUrl: $linkUrl")

        if (mHttpDataSourceFactory == null) {
            // Allows redirects that change scheme, for example from http to https.
            mHttpDataSourceFactory = DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true)
        }

        if (mDefaultDataSourceFactory == null) {
            mDefaultDataSourceFactory =
                context?.let { DefaultDataSource.Factory(it, mHttpDataSourceFactory!!) }!!
        }

        if (mCacheDataSourceFactory == null) {
            // This throws if JalreriaApp.simpleCache is null, so the cache must exist before the
            // first video is shown.
            mCacheDataSourceFactory =
                simpleCache?.let {
                    CacheDataSource.Factory()
                        .setCache(it)
                        .setUpstreamDataSourceFactory(mHttpDataSourceFactory)
                        .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
                }!!
        }

        if (simplePlayer == null) {
            // Uses the application context so the player does not hold a reference to the
            // activity.
            val context = activity?.applicationContext
            val renderersFactory: DefaultRenderersFactory =
                DefaultRenderersFactory(context!!).setEnableDecoderFallback(true)
            val mediaSourceFactory: MediaSource.Factory =
                DefaultMediaSourceFactory(mCacheDataSourceFactory!!)
            simplePlayer = ExoPlayer.Builder(context, renderersFactory)
                .setMediaSourceFactory(mediaSourceFactory)
                .build()
            mBinding?.playerViewStory?.player = simplePlayer
            simplePlayer!!.playWhenReady = true
            // With a single item in the playlist, REPEAT_MODE_ALL loops the current video.
            simplePlayer!!.repeatMode = Player.REPEAT_MODE_ALL
            // Added inside the one-time build block, so only one listener is registered.
            simplePlayer!!.addListener(PlayerEventListener())
        }

        val uri = Uri.parse(linkUrl)
        val mediaItem = MediaItem.fromUri(uri)
        // The source is built directly from the cache factory. setMediaSource takes it as is,
        // bypassing the player's media source factory.
        val mediaSource = ProgressiveMediaSource.Factory(mCacheDataSourceFactory!!)
            .createMediaSource(mediaItem)

        simplePlayer!!.seekTo(0, 0L)
        // The reset flag starts the new item at its default position. prepare then begins loading,
        // and playback starts on its own because playWhenReady was set when the player was built.
        simplePlayer!!.setMediaSource(mediaSource, true)
        simplePlayer!!.prepare()

        toPlayVideoPosition = -1
    }

    private fun playVideo() {
        simplePlayer?.playWhenReady = true
    }

    private fun restartVideo() {
        if (simplePlayer == null) {
            storyUrl?.let { prepareMedia(it) }
        } else {
            // Reuses the already prepared source instead of loading it again.
            simplePlayer?.seekToDefaultPosition()
            simplePlayer?.playWhenReady = true
        }
    }

    private fun pauseVideo() {
        // Unlike stop, this keeps the loaded media and the current position, so playVideo
        // continues from the same frame.
        simplePlayer?.playWhenReady = false
    }

    /**
     * The player is stopped and then released. This runs only from onDestroy.
     */
    private fun releasePlayer() {
        simplePlayer?.stop()
        simplePlayer?.release()
    }

    private inner class PlayerEventListener : Player.Listener {

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            // The progress flag follows isPlaying, so it shows while a video buffers or is paused
            // by a hold and hides while frames play.
            viewModel.showProgress.postValue(!isPlaying)
        }
    }

    override fun onDestroy() {
        releasePlayer()
        super.onDestroy()
    }

    override fun onPause() {
        // Pausing here, with contentPlayed already set, sends the next onResume down the resume
        // branch.
        pauseVideo()
        super.onPause()
    }

    override fun onResume() {
        // With an empty list nothing is shown and no touch listeners are attached.
        if (mediaList.isNotEmpty()) {
            // contentPlayed lives in the view model. The first resume, or one without a player,
            // attaches the touch listeners and shows the current item. Later resumes restart a
            // video from its start or reload an image.
            if (!viewModel.contentPlayed || simplePlayer == null) {
                setupStoryProgressView()
                displayData(mediaList[viewModel.counter])
                viewModel.contentPlayed = true
            } else {
                when (mediaList[viewModel.counter].mediaType) {
                    MediaType.VIDEO -> {
                        restartVideo()
                    }

                    else -> {
                        displayData(mediaList[viewModel.counter])
                    }

                }
            }
        }
        super.onResume()
    }
}
