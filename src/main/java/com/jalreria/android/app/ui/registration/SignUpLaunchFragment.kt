/*
 * Shows a registration welcome screen that loops a bundled video behind a continue button and a
 * back link, and logs analytics for the screen view and each tap. The view binding lives from
 * onCreateView to onDestroyView, while the player is rebuilt on every onResume, paused in onPause
 * and released only in onDestroy. Video setup runs through a surface callback: once the
 * SurfaceView has a surface, the player is bound to it and openVideo loads and starts the clip
 * asynchronously.
 */
package com.jalreria.android.app.ui.registration

import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.SurfaceHolder
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.jalreria.android.app.R
import com.jalreria.android.app.databinding.FragmentSignLaunchBinding
import com.jalreria.android.app.viewModel.SignUpViewModel

class SignUpLaunchFragment : BaseRegistrationFragment() {

    /**
     * Null before onCreateView and after onDestroyView; the view helpers return early in that
     * case.
     */
    private var mBinding: FragmentSignLaunchBinding? = null

    private var mediaPlayer: MediaPlayer? = null

    /**
     * Kept so the previous callback can be removed before a new one is added; otherwise each
     * resume would stack another callback that opens the video again.
     */
    private var surfaceCallback: SurfaceHolder.Callback2? = null

    private val viewModel: SignUpViewModel by viewModels {
        getGraph().signUpViewModelFactory()
    }


    /**
     * Builds an android.resource URI from the package name and raw resource id. If context is
     * null, no data source is set and preparation fails.
     */
    private fun openVideo() {
        val uri =
            "android.resource://" + getContext()?.packageName + "/" + R.raw.welcome_video
        context?.let {
            mediaPlayer?.setDataSource(it, Uri.parse(uri))
        }

        mediaPlayer?.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING)
        // Playback starts only once asynchronous preparation finishes, so start is never called on
        // an unprepared player.
        mediaPlayer?.setOnPreparedListener {
            it?.start()
        }
        mediaPlayer?.isLooping = true
        mediaPlayer?.prepareAsync()

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentSignLaunchBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning to this screen logs the view again.
        viewModel.track(
            "screenName", mapOf(
                "screen_name" to "Welcome to the Mo Community",
                "screen_class" to SignUpLaunchFragment::class.java.simpleName
            )
        )
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        refreshLocalisations()
        initView()

    }

    private fun initView() {
        if (mBinding == null) return
        localiseNavigation(mBinding?.tvBack)

        mBinding?.btnLogin?.setOnClickListener {
            viewModel.track(
                "click_cta",
                mapOf("button_text" to "Continue", "screen_name" to "Welcome to the Mo Community")
            )
            findNavController().navigate(SignUpLaunchFragmentDirections.actionSignUpLaunchFragmentToLocParticipationFragment())
        }
        mBinding?.tvBack?.setOnClickListener {
            viewModel.track(
                "click_cta",
                mapOf("button_text" to "Back", "screen_name" to "Welcome to the Mo Community")
            )
            activity?.onBackPressed()
        }
    }


    override fun onPause() {
        super.onPause()
        // Only pauses; the next onResume releases this player and builds a new one.
        mediaPlayer?.pause()
    }

    override fun onResume() {
        super.onResume()
        // Runs before refreshLocalisations, and on every resume, so each return to the screen
        // restarts the video from a fresh player.
        initVideoPlayer()
        refreshLocalisations()
    }

    private fun refreshLocalisations() {
        if (mBinding == null) return
        mBinding?.btnLogin?.let { localiseViews(it) }
    }

    private fun initVideoPlayer() {
        // Frees the player left paused by onPause; on the first resume the field is still null and
        // nothing is released.
        mediaPlayer?.release()
        mediaPlayer = MediaPlayer()
        val callback = object : SurfaceHolder.Callback2 {
            override fun surfaceCreated(holder: SurfaceHolder) {
                mediaPlayer?.setDisplay(holder)
                openVideo()
            }

            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
                mediaPlayer?.setDisplay(holder)
            }

            override fun surfaceDestroyed(holder: SurfaceHolder) {
                mediaPlayer?.setDisplay(holder)
            }

            override fun surfaceRedrawNeeded(holder: SurfaceHolder) {
                mediaPlayer?.setDisplay(holder)
            }
        }
        // Detaches the callback from the previous resume so only the newest player is bound to the
        // surface.
        surfaceCallback?.let { mBinding?.videoView?.holder?.removeCallback(it) }
        surfaceCallback = callback
        mBinding?.videoView?.holder?.addCallback(callback)
        // A surface kept through the pause gets no surfaceCreated, so the new player is opened here.
        mBinding?.videoView?.holder?.let { if (it.surface?.isValid == true) callback.surfaceCreated(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removed before the binding is cleared, since the holder is only reachable through the
        // binding.
        surfaceCallback?.let { mBinding?.videoView?.holder?.removeCallback(it) }
        surfaceCallback = null
        mBinding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player outlives the view, so it is freed here rather than in onDestroyView.
        mediaPlayer?.release()
        mediaPlayer = null

    }
}
