package com.jalreria.android.app.ui.donations

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.graphics.SurfaceTexture
import android.media.AudioManager
import android.media.MediaPlayer
import android.view.MotionEvent
import android.view.Surface
import android.view.TextureView
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.children
import androidx.lifecycle.lifecycleScope
import com.jalreria.android.app.databinding.FragmentStickerEditBinding
import com.jalreria.android.app.ui.donations.stickers.StickerAdapter
import com.jalreria.android.app.utils.dpToPx
import com.jalreria.android.app.utils.RotateZoomImageView
import kotlinx.coroutines.launch
import timber.log.Timber

class StickerEditFragment : BaseDonationFragment() {

    private lateinit var mContext: Context
    private val appliedStickerList = ArrayList<RotateZoomImageView>()
    private lateinit var stickerAdapter: StickerAdapter

    private var mBinding: FragmentStickerEditBinding? = null
    private var cropImage: RotateZoomImageView? = null

    private var screen = 0

    private var parentCardWidth = 0
    private var compressedHeight = 0

    private var isCollapsed: Boolean = false

    private var mediaPlayerCollapse: MediaPlayer? = null
    private var mediaVolume = 0F
    private var isVideoMute  = false
    private var parentCardHeight = 0
    private var audioManager: AudioManager? = null


        private fun initCollapseVideoPlayer(data: String) {
        mediaPlayerCollapse = MediaPlayer()
        // The player already exists at this point, so an early return here leaves it created but
        // without a surface or listeners.
        val constraintLayout = mBinding?.cvVideoCollapse?.parent as? ConstraintLayout ?: return
        val constraintSet = ConstraintSet()
        constraintSet.clone(constraintLayout)
        constraintSet.constrainMaxWidth(
            mBinding?.cvVideoCollapse?.id ?: return,
            stickerViewModel.maxWidthLiveData.value?.let { dpToPx(it) } ?: 0
        )
        constraintSet.constrainMaxHeight(
            mBinding?.cvVideoCollapse?.id ?: return,
            stickerViewModel.maxHeightLiveData.value?.let { dpToPx(it) } ?: 0
        )
        constraintSet.applyTo(constraintLayout)
        mBinding?.cvVideoCollapse?.requestLayout()

        // Create a Video playing collapsed view
        mBinding?.videoViewCollapse?.surfaceTextureListener = object :
            TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(
                surface: SurfaceTexture,
                width: Int,
                height: Int
            ) {
                // The player draws into a Surface wrapping this texture, so playback starts only
                // once the texture is available.
                val videoSurface = Surface(surface)
                mediaPlayerCollapse?.setSurface(videoSurface)
                lifecycleScope.launch {
                    mediaPlayerCollapse?.let { player ->
                        player.setDataSource(data)
                        player.prepare()
                        player.start()
                    }
                }

            }

            override fun onSurfaceTextureSizeChanged(
                surface: SurfaceTexture,
                width: Int,
                height: Int
            ) {
            }

            // Returning true lets the TextureView release the SurfaceTexture. Nulling the player
            // makes later calls on it no-ops.
            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                // Stop and release the media player
                if (mediaPlayerCollapse != null && mediaPlayerCollapse?.isPlaying == true) {
                    mediaPlayerCollapse?.stop()
                }
                mediaPlayerCollapse?.release()
                mediaPlayerCollapse = null
                return true
            }

            // This runs for every new video frame, so the selected filter is reapplied frame by
            // frame.
            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
                stickerAdapter.selectedAsset?.let {
                    reloadDynamicFilter(
                        it
                    )
                }
            }
        }

        // Returning false means the error is not treated as handled, so MediaPlayer also calls its
        // OnCompletionListener.
        mediaPlayerCollapse?.setOnErrorListener { player, what, extra ->
            Timber.tag("MediaPlayerError")
                .e("player: $player, What: $what, extra: $extra")
            false
        }

        audioManager = mContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager

        getMediaVolume()
        // Audio is off by default.
        isVideoMute = true
        // Playback starts silent. The view model still receives mediaVolume together with the mute
        // flag.
        mediaPlayerCollapse?.setVolume(0f, 0f)
        stickerViewModel.updateMediaVolume(mediaVolume)
        stickerViewModel.updateVideoMute(isVideoMute)
        // The collapsed video card stays hidden until the collapsed preview shows it for the video
        // screen.
        mBinding?.cvVideoCollapse?.visibility = View.GONE
    }


        fun showPreviewCollapsedView() {
        enableStickerClick(true)
        isCollapsed = true
                // Stickers are saved before the preview shrinks to compressedHeight. Width 0 is
                // passed for the collapsed size.
                saveCurrentStickers()
        setParentViewParams(compressedHeight, 0)
        setImageViewParams(compressedHeight, 0)
        mBinding?.clBottom?.visibility = View.GONE
        mBinding?.ivExpand?.visibility = View.VISIBLE
        mBinding?.clSticker?.visibility = View.GONE
        setCameraStripes(false)
        mBinding?.ivStickerPreview?.visibility = View.VISIBLE

        showStickerView()
        setVideoControls()
        cropImage?.isEnabled = false
        mBinding?.ivPreview?.visibility = View.INVISIBLE
        checkCropBackground(true)
                // On the video screen the full-size video view is swapped for the collapsed card;
                // other screens only show the sticker preview.
                if (screen == StickerFragment.Screen.VIDEO.ordinal) {
            mBinding?.videoView?.visibility = View.GONE
            mBinding?.cvVideoCollapse?.visibility = View.VISIBLE
        }
    }

    private fun showPreviewExpandedView(isSetSticker: Boolean) {
        mBinding?.ivPreview?.visibility = View.VISIBLE
        isCollapsed = false
        mBinding?.ivStickerPreview?.visibility = View.GONE

        mBinding?.clBottom?.visibility = View.VISIBLE
        mBinding?.ivExpand?.visibility = View.GONE
        mBinding?.clSticker?.visibility = View.GONE
        mBinding?.rlStickers?.isEnabled = true
        mBinding?.rlStickers?.visibility = View.VISIBLE
        mBinding?.rlStickersCollapsed?.visibility = View.GONE

        setParentViewParams(parentCardHeight, parentCardWidth)
        setImageViewParams(parentCardHeight, parentCardWidth)
        setCameraStripes(true)
        // set All applied Sticker to Expand View
        if (isSetSticker) {
            setSelectedStickers()
        }
        setVideoControls()
        // The children are copied first so views can be removed during the loop. Only untagged
        // views are dropped from the collapsed container.
        mBinding?.rlStickersCollapsed?.children?.toList()?.forEach {
            if (it.tag == null) {
                mBinding?.rlStickersCollapsed?.removeView(it)
            }
        }
        // The crop image accepts touches again only when no sticker is applied.
        if (appliedStickerList.isEmpty()) {
            cropImage?.isEnabled = true
        }

        checkCropBackground(false)
                if (screen == StickerFragment.Screen.VIDEO.ordinal) {
            mBinding?.videoView?.visibility = View.VISIBLE
            mBinding?.cvVideoCollapse?.visibility = View.GONE
        }
    }

    private fun showStickerView() {
        mBinding?.run {
            rvSticker.visibility = View.VISIBLE
            clSticker.visibility = View.VISIBLE
            // Chips are cleared before being rebuilt so repeated collapses don't add duplicates.
            chipType.removeAllViews()
            stickerChip()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun onImageViewTouch(imageView: RotateZoomImageView, event: MotionEvent): Boolean {
        mBinding?.run {
            // The crop image consumes the touch but never takes part in bin handling.
            if (imageView.tag == "TAG_CROP_IMAGE") return true
            // With several pointers the bin check is skipped, and the bin is hidden below.
            if (event.pointerCount > 1) {
                // Keep the sticker opaque while resizing or rotating
                imageView.alpha = 1f
            } else {
                val binRect = Rect()
                mBinding?.flBinContainer?.getGlobalVisibleRect(binRect)
                // Raw screen coordinates are used so the test doesn't depend on where the sticker
                // itself sits.
                val draggedPosition = Point(event.rawX.toInt(), event.rawY.toInt())

                val isWithinBin = binRect.contains(draggedPosition.x, draggedPosition.y)

                setBinIconSize(isWithinBin)

                // Set opacity based on whether the image view is within the bin area
                imageView.alpha = if (isWithinBin) 0.5f else 1f

                // Check if the image view is within the bin area and the finger is lifted
                if (isWithinBin && (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_POINTER_UP)) {
                    // Remove the image view from parent view
                    rlStickers.removeView(imageView)
                    // The sticker is removed from both containers because it may sit in either
                    // one.
                    rlStickersCollapsed.removeView(imageView)
                    appliedStickerList.remove(imageView)
                    stickerViewModel.removeSticker(imageView)

                    // Removing the last sticker triggers the crop button.
                    if (appliedStickerList.isEmpty()) {
                        mBinding?.btnCameraCrop?.performClick()
                    }
                }
            }

            flBinContainer.visibility = if (event.pointerCount > 1) {
                View.GONE
            } else {
                // The bin shows only while a single finger is down or moving.
                when (event.action) {
                    MotionEvent.ACTION_UP -> View.GONE
                    MotionEvent.ACTION_DOWN,
                    MotionEvent.ACTION_MOVE,
                    MotionEvent.ACTION_POINTER_DOWN,
                    -> View.VISIBLE
                    else -> View.GONE
                }
            }
        }
        // Every touch is consumed, including those on the crop image.
        return true
    }

}
