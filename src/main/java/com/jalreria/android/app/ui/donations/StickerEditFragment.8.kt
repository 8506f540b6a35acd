package com.jalreria.android.app.ui.donations

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.media.MediaPlayer
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.jalreria.android.app.R
import com.jalreria.android.app.databinding.FragmentStickerEditBinding
import com.jalreria.android.app.ui.donations.stickers.StickerAdapter
import com.jalreria.android.app.utils.RotateZoomImageView
import com.jalreria.android.app.utils.bitmapToTempFile
import com.jalreria.android.app.utils.ext_Bitmap
import com.jalreria.android.app.utils.getBitmapDraw
import com.jalreria.android.app.utils.toJpegByteArray
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StickerEditFragment : BaseDonationFragment() {

    private lateinit var mContext: Context
    private var originalVideoWidth = 0
    private var originalVideoHeight = 0
    private var videoWidth = 0
    private var videoHeight = 0
    private var isCollapsed = false

    private var mediaPlayer: MediaPlayer? = null
    private var mediaPlayerCollapse: MediaPlayer? = null

    private var mBinding: FragmentStickerEditBinding? = null
    lateinit var data: String

    // region============================================= Video Editor ================
    private var cropImage: RotateZoomImageView? = null
    private val stickerAdapter = StickerAdapter()

    private fun openCollapseVideo(path: String) {
        mediaPlayerCollapse?.run {
            setDataSource(path)
            setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING)
            setOnPreparedListener { mediaPlayer ->
                val videoWidth = mediaPlayer.videoWidth
                val videoHeight = mediaPlayer.videoHeight
                adjustVideoAspectRatio(videoWidth, videoHeight)
                mediaPlayer.start()
            }
            // Returning true marks the error as handled, so no completion callback follows.
            setOnErrorListener { _, _, _ -> true }
            isLooping = true
            // Playback begins only in the prepared listener, after this asynchronous prepare.
            prepareAsync()
        }
        // The collapse player's volume changes only when muted; if no volume was saved, the main
        // player's volume is left unchanged.
        if (stickerViewModel.isVideoMuted() == true) mediaPlayerCollapse?.setVolume(0f, 0f) else {
            // The main player stays silent while the view is collapsed
            stickerViewModel.getSavedMediaVolume()?.toFloat()?.let { volume ->
                mediaPlayer?.setVolume(
                    if (isCollapsed) 0f else volume,
                    if (isCollapsed) 0f else volume,
                )
            }
        }
    }

    private fun adjustVideoAspectRatio(videoWidth: Int, videoHeight: Int) {
        val videoAspectParams = mBinding?.videoViewCollapse?.layoutParams
        val displayHeight = mBinding?.videoViewCollapse?.height ?: 0
        // Keeps the video's aspect ratio at the view's current height, e.g. height 600 with a
        // 1920x1080 video gives 600 * 1920 / 1080 = 1066 (integer division truncates). videoHeight
        // must be non-zero.
        videoAspectParams?.width = displayHeight * videoWidth / videoHeight
        videoAspectParams?.height = displayHeight
        mBinding?.videoViewCollapse?.layoutParams = videoAspectParams

    }

    private fun setFitToFillAspectRatio(mp: MediaPlayer?, videoWidth: Int, videoHeight: Int) {
        mp?.run {
            val containerWidth = mBinding?.videoView?.width
            val containerHeight = mBinding?.videoView?.height ?: 0

            val lp = mBinding?.videoView?.layoutParams


            this@StickerEditFragment.videoWidth = videoWidth
            this@StickerEditFragment.videoHeight = videoHeight
            val displayHeight = containerHeight
            // Same height-based scaling, e.g. container height 800 with a 720x1280 video gives
            // width 800 * 720 / 1280 = 450.
            lp?.width = displayHeight * videoWidth / videoHeight
            lp?.height = displayHeight
            mBinding?.videoView?.layoutParams = lp

            originalVideoWidth = lp?.width ?: 0
            originalVideoHeight = lp?.width ?: 0

            val stickerWidthParams =
                mBinding?.rlStickers?.layoutParams
            // The sticker layer takes the video view's size so sticker positions map onto the same
            // area as the frame.
            stickerWidthParams?.width = lp?.width ?: 0
            stickerWidthParams?.height = lp?.height ?: 0
            mBinding?.rlStickers?.layoutParams = stickerWidthParams
            // The selected filter is applied again because the view it draws over has just been
            // resized.
            stickerAdapter.getSelectedAsset()?.let { reloadDynamicFilter(it) }

        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun loadImage() {
        lifecycleScope.launch {
            cropImage = RotateZoomImageView(mContext).also {
               it.setOnTouchListener { v, event ->
                    mBinding?.tvEditHelperText?.visibility = View.GONE
                    onImageViewTouch(v as RotateZoomImageView, event)
                    // The zoom view's own handler decides whether the event is consumed.
                    it.onTouch(v, event)
                }
            }
            val startWidth = mBinding?.vStartBoundary?.layoutParams?.width?.toFloat()
            val endWidth = mBinding?.vEndBoundary?.layoutParams?.width?.toFloat()
            mBinding?.ivPreview?.setBoundaryWidths(startWidth ?: 0f, endWidth ?: 0f)
            mBinding?.ivPreview?.let { mIvPreview ->
                Glide.with(mIvPreview)
                    .asBitmap()
                    .load(if (data.isEmpty()) ext_Bitmap else data)
                    .listener(LoadImageRequestListener(this@StickerEditFragment))
                    .into(mIvPreview)
            }
        }
    }

    private fun updateImageToLayout() = run {
        cropImage?.isEnabled = true
        cropImage?.tag = "TAG_CROP_IMAGE"
        val rlStickerParams = mBinding?.rlStickers?.layoutParams
        rlStickerParams?.width = mBinding?.ivPreview?.width ?: 0
        mBinding?.rlStickers?.layoutParams = rlStickerParams
        showPreviewExpandedView(true)
    }


    private fun shareImage() {
        setCameraStripes(false)
        enableStickerClick(true)
        // The background is cleared before the layout is drawn into the bitmap.
        mBinding?.cvCroppedView?.background = null
        lifecycleScope.launch {
            try {
                activity?.let { fragmentActivity ->
                    val mBitmap = fragmentActivity.getBitmapDraw(R.id.cl_edit_sticker_view)
                    mBitmap?.let { bitmap ->
                        val cropAreaX = mBinding?.cvCroppedView?.x?.toInt() ?: 0
                        val cropAreaY = mBinding?.cvCroppedView?.y?.toInt() ?: 0
                        val startPosY = mBinding?.cvCroppedView?.height?: 0
                        val croppedImage = toJpegByteArray(
                            cropImage(
                                originalBitmap = bitmap,
                                x = if(cropAreaX < 0) 0 else cropAreaX,
                                y = if(cropAreaY < 0) 0 else cropAreaY,
                                width = mBinding?.cvCroppedView?.width?: 0,
                                height = if(startPosY > bitmap.height) bitmap.height else startPosY
                            )
                        )
                        // Without a context, an empty path is shared.
                        val filePath = context?.bitmapToTempFile(croppedImage) ?: ""
                        withContext(localMainScope) { shareImageOnMain(this@StickerEditFragment,filePath) }
                    }
                }
            } catch (e: Exception) {
                // A failure while capturing, cropping or writing is only logged, and nothing is
                // shared.
                e.printStackTrace()
            }
        }
    }

    private fun cropImage(originalBitmap: Bitmap, x: Int, y: Int, width: Int, height: Int): Bitmap {
        // When the area covers the whole source, createBitmap may return the source bitmap itself.
        val croppedBitmap = Bitmap.createBitmap(originalBitmap, x, y, width, height)
        return croppedBitmap
    }

}
