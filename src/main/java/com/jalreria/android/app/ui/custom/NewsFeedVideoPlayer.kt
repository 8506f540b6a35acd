/*
 * Hosts a feed video: it inflates its layout, builds an ExoPlayer bound to the player view, and
 * switches between a processing screen and a playing screen with play, replay and mute buttons.
 * setVideoUrl loads a media item and registers a listener that moves to the playing screen on
 * READY, reports video dimensions, rewinds on ENDED and reports the current player to
 * VideoPlayerManager. While the processing screen shows, a countdown asks the caller to retry
 * loading the stream. The player is released on detach and rebuilt on attach, and mSetup replays
 * the last setVideoUrl call on the new player.
 */
package com.jalreria.android.app.ui.custom

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import com.jalreria.android.app.R
import com.jalreria.android.app.databinding.LayoutNewsfeedVideoPlayerBinding
import com.jalreria.android.app.ui.activity.JalreriaViewModel
import timber.log.Timber

class NewsFeedVideoPlayer : ConstraintLayout {

    @UnstableApi
    constructor(context: Context) : super(context) {
        init()
    }

    @UnstableApi
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    @UnstableApi
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    /**
     * Read by the countdown tick, so after setVideoProcessingScreen it holds the stream playlist
     * passed to the retry listener.
     */
    private var videoUrl: String? = null
    private var isYoutubeVideo: Boolean = false

    var player: ExoPlayer? = null

    /**
     * READY sets this to 10, and the IDLE branch only increments and re-prepares while it is below
     * 10, so from 1 it allows at most nine extra prepares.
     */
    var retryCount: Int = 1
    private var mBinding: LayoutNewsfeedVideoPlayerBinding? = null

    private var mCountDownTimer: CountDownTimer? = null
    /**
     * Holds the last setVideoUrl arguments so a player rebuilt in onAttachedToWindow gets the same
     * media and listeners.
     */
    private var mSetup: (() -> Unit)? = null

    @UnstableApi
    private fun init() {
        mBinding =
            LayoutNewsfeedVideoPlayerBinding.inflate(LayoutInflater.from(context), this, true)
        initView()
    }

    @UnstableApi
    private fun initView() {
        val factory = DefaultRenderersFactory(context)
        // Lets ExoPlayer try another decoder when the preferred one fails to initialise.
        factory.setEnableDecoderFallback(true)
        player = ExoPlayer.Builder(context, factory).build()
        // Keeps the view height fixed and derives the width from the video aspect ratio.
        mBinding?.playerView?.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT
        mBinding?.playerView?.player = player
    }

    fun setVideoUrl(
        url: String?,
        isYoutube: Boolean = false,
        isDimensionsAvailable: Boolean = false,
        callback: VideoPlayerCallback?
    ) {
        videoUrl = url
        isYoutubeVideo = isYoutube
        // Invoking this calls setVideoUrl again, which stores an equivalent lambda, so the setup
        // can be replayed on every rebuild.
        mSetup = { setVideoUrl(url, isYoutube, isDimensionsAvailable, callback) }

        // Shared by the listener and the replay click handler: set at ENDED, cleared by replay,
        // and it decides whether the replay button shows.
        var toReloadWhenPause = false
        val mediaItem = if (isYoutube) {
            // For YouTube the url is used as the value of the watch page's v parameter.
            MediaItem.fromUri("https://www.youtube.com/watch?v=$url")
        } else {
            // A null url becomes the string "null" through toString.
            MediaItem.fromUri(url.toString())
        }
        player?.setMediaItem(mediaItem)
        player?.prepare()
        // Each call adds another listener to the same player; listeners from earlier calls stay
        // registered until the player is released.
        player?.addListener(object : Player.Listener {
            @UnstableApi
            override fun onPlaybackStateChanged(playbackState: Int) {
                super.onPlaybackStateChanged(playbackState)
                when (playbackState) {
                    Player.STATE_READY -> {
                        if (player?.isPlaying == true)
                            VideoPlayerManager.setCurrentPlayer(this@NewsFeedVideoPlayer)
                        // Width and height fall back to 0 when the player has no video format yet.
                        if (!isDimensionsAvailable && !isYoutubeVideo) {
                            callback?.mediaDimensions(
                                player?.videoFormat?.width ?: 0,
                                player?.videoFormat?.height ?: 0,
                            )
                        }

                        // Ending retries and the processing countdown here means later IDLE states
                        // only re-prepare unconditionally.
                        retryCount = 10
                        mCountDownTimer?.cancel()
                        setVideoPlayingScreen()
                    }

                    Player.STATE_ENDED -> {
                        // Rewinding and pausing leaves the first frame showing with the replay
                        // button, instead of the last frame.
                        toReloadWhenPause = true
                        player?.seekTo(0)
                        player?.pause()
                        VideoPlayerManager.clearCurrentPlayer(this@NewsFeedVideoPlayer)
                    }

                    Player.STATE_IDLE -> {
                        if (toReloadWhenPause) {
                            if (player?.isPlaying != true) {
                                if (retryCount < 10) {
                                    retryCount++
                                    player?.prepare()
                                }
                            }
                        }

                        // Runs on every IDLE, whether or not the guarded retry above ran, so an
                        // idle player is prepared again.
                        player?.prepare()
                    }
                }
            }

            override fun onIsPlayingChanged(isPlaying: Boolean) {
                if (isPlaying) {
                    VideoPlayerManager.setCurrentPlayer(this@NewsFeedVideoPlayer)
                } else {
                    // After ENDED the manager entry was already cleared with clearCurrentPlayer,
                    // so the pause that follows skips clearIfCurrent.
                    if (!toReloadWhenPause) {
                        VideoPlayerManager.clearIfCurrent(this@NewsFeedVideoPlayer)
                    }
                }
            }

            override fun onEvents(mplayer: Player, events: Player.Events) {
                super.onEvents(mplayer, events)
                // Order matters: playing hides both buttons even after an end, and the ended flag
                // only wins over the plain play button when paused.
                when {
                    mplayer.isPlaying -> {
                        mBinding?.playButton?.visibility = GONE
                        mBinding?.replayButton?.visibility = GONE
                    }

                    toReloadWhenPause -> {
                        mBinding?.replayButton?.visibility = VISIBLE
                        mBinding?.playButton?.visibility = GONE
                    }

                    else -> {
                        mBinding?.replayButton?.visibility = GONE
                        mBinding?.playButton?.visibility = VISIBLE
                    }
                }
            }

            override fun onPlayerError(error: PlaybackException) {
                Timber.tag("onPlaybackStateChanged").e(error.toString())
                super.onPlayerError(error)
            }
        })

        mBinding?.playButton?.setOnClickListener {
            player?.play()
        }

        mBinding?.replayButton?.setOnClickListener {
            player?.seekTo(0)
            player?.play()
            toReloadWhenPause = false
        }

        mBinding?.muteButton?.setOnClickListener {
            // Only an exact volume of 1 mutes; any other value unmutes to full volume.
            if (player?.volume == 1f) {
                player?.volume = 0f
                mBinding?.muteButton?.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_mute
                    )
                )
            } else {
                player?.volume = 1f
                mBinding?.muteButton?.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_unmute
                    )
                )
            }
        }

        // A tap on the video only pauses; resuming goes through the play button.
        mBinding?.playerView?.setOnClickListener {
            if (player?.isPlaying == true)
                player?.pause()
        }
    }

    fun setVideoProcessingScreen(
        streamPlaylist: String?,
        isDimensionsAvailable: Boolean = false,
        retryListener: (String) -> Unit,
        callback: VideoPlayerCallback?
    ) {
        videoUrl = streamPlaylist
        // A video set up earlier is not set up again when a new player is built at attach.
        mSetup = null
        mBinding?.groupProcess?.visibility = VISIBLE
        mBinding?.groupPlay?.visibility = GONE
        mBinding?.replayButton?.visibility = GONE

        // Asks the caller to retry loading the stream every 5 seconds, for up to 50 seconds
        mCountDownTimer?.cancel()
        mCountDownTimer =
            object : CountDownTimer((10 * 5000).toLong(), 5000) {
                override fun onTick(millisUntilFinished: Long) {
                    // An empty string is passed when no playlist was given.
                    retryListener.invoke(videoUrl ?: "")
                }

                override fun onFinish() {
                }
            }
        mCountDownTimer?.start()
    }

    fun setVideoPlayingScreen() {
        mCountDownTimer?.cancel()
        mBinding?.groupProcess?.visibility = GONE
        mBinding?.groupPlay?.visibility = VISIBLE
        mBinding?.replayButton?.visibility = GONE
    }

    fun setViewModel(viewModel: JalreriaViewModel) {
        // Does nothing if the layout was never inflated.
        val context = mBinding?.root?.context ?: return
        mBinding?.tvProgressText?.text =
            viewModel.localiseString(context, R.string.getstreams_loading_video)
        mBinding?.replayButton?.text =
            viewModel.localiseString(context, R.string.feed_video_replay_text)
    }

    var eventListener: ((Int, Int) -> Unit)? = null

    fun pausePlayer() {
        player?.pause()
    }

    /**
     * With only videoWidth 400, the container and player are both 400×400; with videoHeight 300 as
     * well, the player becomes 400×300 inside the 400×400 container.
     */
    fun updatePlayerDimens(
        videoWidth: Int,
        videoHeight: Int? = null,
        containerWidth: Int? = null,
        containerHeight: Int? = null
    ) {
        val params =
            mBinding?.playerView?.layoutParams
        val containerParams =
            mBinding?.clParentFeedVideo?.layoutParams
        containerParams?.height = containerHeight ?: videoWidth
        containerParams?.width = containerWidth ?: videoWidth
        mBinding?.clParentFeedVideo?.layoutParams = containerParams
        mBinding?.clParentFeedVideo?.requestLayout()
        params?.height = videoHeight ?: videoWidth
        params?.width = videoWidth
        mBinding?.playerView?.layoutParams = params
        mBinding?.playerView?.requestLayout()
    }

    /**
     * The player is released here and set to null. It is built again when the view is attached
     * once more.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops retry callbacks while the view is off screen.
        mCountDownTimer?.cancel()
        stopPlayerRelease()
    }

    @UnstableApi
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The player is null only after a detach released it, so a first attach reuses the one
        // built in init.
        if (player == null) {
            initView()
            mSetup?.invoke()
        }
        // The retry polling stopped at detach starts again while the processing screen shows.
        if (mBinding?.groupProcess?.visibility == VISIBLE) {
            mCountDownTimer?.cancel()
            // start() restarts the full 50-second countdown rather than resuming from where detach
            // stopped it.
            mCountDownTimer?.start()
        }
    }

    private fun stopPlayerRelease() {
        player?.stop()
        // Setting the field to null after release tells onAttachedToWindow to build a new player.
        player?.release()
        player = null
    }
}
