/*
 * Plays one video full screen. Its source URL, description, card context and top-view flag come
 * from intent extras that makeIntent builds, and they are handed to the Koin-provided view model.
 * onCreate builds an ExoPlayer that reads a progressive stream through the HttpService OkHttp
 * client, then seeks to a position restored from saved state. onStart prepares and plays, onStop
 * stops and onDestroy releases. The position is captured in onPause and stored in
 * onSaveInstanceState so that a recreated activity resumes there, while one player listener hides
 * the spinner and reports played and completed events.
 */
package com.torradex.actioncards.feed.feature.videoplayer

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.view.accessibility.AccessibilityNodeInfo
import androidx.appcompat.app.AppCompatActivity
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.datasource.okhttp.OkHttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import com.torradex.actioncards.feed.data.model.CardFeedContext
import com.torradex.actioncards.feed.services.HttpService
import com.torradex.actioncards.feed.ui.common.EdgeToEdgeHandler
import com.torradex.actioncards.obfuscated.ActionCardKoinComponent
import com.torradex.actioncards.obfuscated.VideoPlayerFullscreenBinding
import com.torradex.actioncards.renderer.components.attributes.MediaAttributes
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class VideoPlayerActivity : AppCompatActivity(), ActionCardKoinComponent {
    /**
     * Parameters are passed by position in the order uri, description, card context and top-view
     * flag, matching the view model constructor; the top-view flag is true when the extra is
     * absent.
     */
    private val viewModel: VideoPlayerViewModel by viewModel{
            parametersOf(
                intent.getStringExtra(MEDIA_SRC),
                intent.getStringExtra(MEDIA_DESCRIPTION),
                intent.getParcelableExtra<CardFeedContext>(CARD_FEED_CONTEXT),
                intent.getBooleanExtra(IS_TOP_VIEW, true)
            )
        }
    private lateinit var player: ExoPlayer
    /**
     * Playback position in milliseconds, where zero means nothing was saved.
     */
    private var videoPosition: Long = 0
    /**
     * Keeps initPlayback from attaching a second listener, since onStart runs each time the
     * activity returns to the foreground.
     */
    private var listenerAdded = false
    /**
     * Throws IllegalStateException if read before onCreate inflates the layout.
     */
    private val binding get() = checkNotNull(_binding)
    private var _binding: VideoPlayerFullscreenBinding? = null
    private var edgeToEdgeHandler = EdgeToEdgeHandler()

    companion object {
        private const val MEDIA_SRC = "media_src"
        private const val MEDIA_DESCRIPTION = "media_description"
        private const val PLAYBACK_TIME = "play_time"
        private const val CARD_FEED_CONTEXT = "card_feed_context"
        private const val IS_TOP_VIEW = "is_top_view"

        /**
         * Create an intent to launch this activity.
         * @return intent to start activity.
         */
        fun makeIntent(
            context: Context?,
            cardFeedContext: CardFeedContext,
            props: MediaAttributes,
            isTopView: Boolean,
            ): Intent {
            val bundle = Bundle().apply {
                putString(MEDIA_SRC, props.src)
                // Missing alt text becomes an empty string, so the description extra is never
                // null.
                putString(MEDIA_DESCRIPTION, props.altText?.src ?: "")
                putParcelable(CARD_FEED_CONTEXT, cardFeedContext)
                putBoolean(IS_TOP_VIEW, isTopView)
            }
            return Intent(context, VideoPlayerActivity::class.java).apply { putExtras(bundle) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null or empty card id in the context makes the activity finish.
        if (viewModel.cardId.isEmpty()) finish()
        _binding = VideoPlayerFullscreenBinding.inflate(layoutInflater)
        val root = binding.root
        setContentView(root)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        player = ExoPlayer.Builder(this).build()
        binding.videoPlayer.player = player

        // Media requests reuse the OkHttp client held by HttpService instead of a separate one.
        val full: HttpService = HttpService.getInstance(this)
        val client = full.client

        val dataSourceFactory = OkHttpDataSource.Factory(client)

        val videoUri = MediaItem.fromUri(viewModel.uri)
        val mediaSource = ProgressiveMediaSource.Factory(dataSourceFactory)
            .createMediaSource(videoUri)
        player.apply {
            setMediaSource(mediaSource)
        }

        // restore the saved play time
        if (savedInstanceState != null) {
            // A missing key reads as 0, which falls to the 1 ms branch below.
            videoPosition = savedInstanceState.getLong(PLAYBACK_TIME)
        }

        // seek back to the saved time, or 1 ms in when none is saved
        val seekPosition = if (videoPosition > 0) videoPosition else 1L
        player.seekTo(seekPosition)

        // Accessibility services read the view model's description as the player's content
        // description.
        binding.videoPlayer.accessibilityDelegate = object : View.AccessibilityDelegate() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.contentDescription = viewModel.description
            }
        }
        binding.closeButton.setOnClickListener {
            finish()
        }
        edgeToEdgeHandler.adjustInsets(binding.root)
        edgeToEdgeHandler.setStatusBarColor(window, isDark = false)
    }

    override fun onPause() {
        super.onPause()
        // Recorded when the activity pauses so that onSaveInstanceState stores where playback was.
        videoPosition = player.currentPosition
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putLong(PLAYBACK_TIME, videoPosition)
    }

    override fun onStart() {
        super.onStart()
        initPlayback()
    }

    override fun onStop() {
        super.onStop()
        // A stopped player must be prepared again, which onStart does through initPlayback.
        player.stop()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releasing the player is final, and the activity does not use it after this point.
        player.release()
    }

    private fun initPlayback() {
        // Playback starts on its own once preparation reaches the ready state.
        player.playWhenReady = true
        player.prepare()

        // The spinner shows on every start until the listener sees STATE_READY.
        binding.progressBar.visibility = View.VISIBLE
        if (listenerAdded) return
        listenerAdded = true
        player.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                // Each transition to the ready state hides the spinner and sends a played event.
                if (playbackState == Player.STATE_READY) {
                    binding.progressBar.visibility = View.INVISIBLE
                    viewModel.sendVideoPlayedAnalytics()
                }
                // Reaching the end of the media sends a completed event.
                if (playbackState == Player.STATE_ENDED) viewModel.sendVideoCompletedAnalytics()
            }
        })
    }


}
