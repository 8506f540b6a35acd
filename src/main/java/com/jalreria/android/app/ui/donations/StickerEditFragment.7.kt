package com.jalreria.android.app.ui.donations

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.SurfaceTexture
import android.graphics.drawable.Drawable
import android.media.AudioManager
import android.media.MediaPlayer
import android.view.Surface
import android.view.TextureView
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.view.children
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.jalreria.android.app.databinding.FragmentStickerEditBinding
import com.jalreria.android.app.service.MediaFileService
import com.jalreria.android.app.ui.donations.dynamic.DynamicFilterView
import com.jalreria.android.app.ui.donations.stickers.StickerAdapter
import com.jalreria.android.app.utils.RotateZoomImageView
import com.jalreria.android.app.utils.createBitmapFromView
import kotlinx.coroutines.launch
import timber.log.Timber

class StickerEditFragment : BaseDonationFragment() {

    private var mBinding: FragmentStickerEditBinding? = null
    private val appliedStickerList: ArrayList<RotateZoomImageView> = ArrayList()
    private lateinit var mContext: Context
    private var parentCardWidth: Int = 0
    private var parentCardHeight: Int = 0
    private var mediaPlayer: MediaPlayer? = null
    private lateinit var audioManager: AudioManager
    private var mediaVolume: Float = 0F
    private var isVideoMute: Boolean = false
    private var isCollapsed: Boolean = false
    private var assetUrl: String = ""
    private val stickerAdapter: StickerAdapter = StickerAdapter()

    private var previousLayoutMain: ImageView? = null
    private var previousLayout: ImageView? = null

    /**
     * A filter asset toggles a single overlay: selecting a new filter replaces the current one,
     * and selecting the same one removes it. Any other asset adds a sticker as a main view plus a
     * collapsed copy.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun handleAssetClick(asset: MediaFileService.MobileAsset) {
        context?.let { ctx ->
            // Clicking on a filter asset from the list
            if (asset.type == "filter") {
                stickerAdapter.saveAssetSelection(asset)
                stickerViewModel.saveSelectedAsset(asset)

                // Update the filter immediately with the clicked asset
                val dynamicFilterView = DynamicFilterView(ctx, null)
                // With a null filter type the view keeps no tag and no text. It then matches a
                // null previousLayoutMain tag, so the toggle-off branch runs.
                asset.dynamicFilterType?.let {
                    dynamicFilterView.tag = it
                    dynamicFilterView.updateFilter(
                        viewModel.getDisplayTextForDynamicFilter(
                            it, currentMember
                        ) {
                            this.showToast(it)
                        }, it, jalreriaViewModel
                    )
                }

                // Remove previous filter views if they exist
                if (previousLayoutMain != null && previousLayout != null) {
                    // Every tagged child is removed from both layouts, not only the remembered
                    // views, and the remembered views are detached from whatever parent holds
                    // them.
                    mBinding?.rlStickersCollapsed?.children?.forEach {
                        if (it.tag != null) {
                            mBinding?.rlStickersCollapsed?.removeView(it)
                            if (previousLayout?.parent != null) {
                                (previousLayout?.parent as ViewGroup).removeView(previousLayout)
                            }
                        }
                    }
                    mBinding?.rlStickers?.children?.forEach {
                        if (it.tag != null) {
                            mBinding?.rlStickers?.removeView(it)
                            if (previousLayoutMain?.parent != null) {
                                (previousLayoutMain?.parent as ViewGroup).removeView(
                                    previousLayoutMain
                                )
                            }
                        }
                    }
                    stickerViewModel.removeDynamicFilter()
                }

                // Check if the clicked filter is different from the current one
                if (dynamicFilterView.tag != previousLayoutMain?.tag) {
                    // Create new ImageViews for the collapsed and main views
                    val imageCollapsed = ImageView(requireContext())
                    val imageMain = ImageView(requireContext())
                    // The tag is what the removal loops above look for. The sticker views added
                    // below never get a tag here, so those loops leave them in place.
                    imageCollapsed.tag = asset.dynamicFilterType
                    imageMain.tag = asset.dynamicFilterType

                    // Set bitmap and positions for collapsed and main views
                    if (parentCardWidth > 0 && parentCardHeight > 0) {
                        // The filter is only drawn once the parent card size is known. Otherwise
                        // the image views are added with no bitmap or layout params. Each view
                        // gets its own bitmap.
                        var bitmap = createBitmapFromView(
                            dynamicFilterView,
                            stickerViewModel.filterWidth(),
                            stickerViewModel.filterHeight()
                        )
                        var params = RelativeLayout.LayoutParams(
                            stickerViewModel.filterWidth(), stickerViewModel.filterHeight()
                        )
                        params.addRule(RelativeLayout.ALIGN_BOTTOM)
                        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                        imageCollapsed.layoutParams = params
                        imageCollapsed.setImageBitmap(bitmap)

                        bitmap = createBitmapFromView(
                            dynamicFilterView,
                            stickerViewModel.filterWidth(),
                            stickerViewModel.filterHeight()
                        )
                        params = RelativeLayout.LayoutParams(
                            stickerViewModel.filterWidth(), stickerViewModel.filterHeight()
                        )
                        params.addRule(RelativeLayout.ALIGN_BOTTOM)
                        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                        imageMain.layoutParams = params
                        imageMain.setImageBitmap(bitmap)
                    }

                    // Add new filter views to the layouts
                    mBinding?.rlStickersCollapsed?.addView(imageCollapsed)
                    mBinding?.rlStickersCollapsed?.requestLayout()
                    mBinding?.rlStickers?.addView(imageMain)
                    mBinding?.rlStickers?.requestLayout()

                    // These are kept so the next click can compare tags and remove these views.
                    previousLayout = imageCollapsed
                    previousLayoutMain = imageMain
                    stickerViewModel.addDynamicFilter(imageMain)
                } else {
                    // The same filter was selected again, so remove it
                    previousLayoutMain?.let { previousLayoutMain ->
                        mBinding?.rlStickers?.children?.forEach {
                            if (it.tag == previousLayoutMain.tag) {
                                mBinding?.rlStickers?.removeView(it)
                                if (previousLayoutMain.parent != null) {
                                    (previousLayoutMain.parent as ViewGroup).removeView(
                                        previousLayoutMain
                                    )
                                }
                            }
                        }
                    }
                    previousLayout?.let { previousLayout ->
                        mBinding?.rlStickersCollapsed?.children?.forEach {
                            if (it.tag != null) {
                                mBinding?.rlStickersCollapsed?.removeView(it)
                                if (previousLayout.parent != null) {
                                    (previousLayout.parent as ViewGroup).removeView(previousLayout)
                                }
                            }
                        }
                    }
                    // Clearing both means the next click on this filter adds it again instead of
                    // toggling it off.
                    previousLayout = null
                    previousLayoutMain = null
                    stickerViewModel.removeDynamicFilter()
                }
            } else {
                // Handle sticker click
                val imageCollapsed = RotateZoomImageView(ctx)
                val imageMain = RotateZoomImageView(ctx)
                // The gesture goes to onImageViewTouch first, then to the view's own handler,
                // whose result decides whether the event is consumed.
                imageMain.setOnTouchListener { v, event ->
                    onImageViewTouch(v as RotateZoomImageView, event)
                    imageMain.onTouch(v, event)
                }
                // Only the main copy takes gestures; the collapsed copy just mirrors the drawable.
                imageCollapsed.isEnabled = false
                imageMain.isEnabled = true
                assetUrl = asset.imageUrl.toString()
                // The views are added before the image arrives, and the drawable is set on both
                // once Glide delivers it. onLoadCleared is left empty, so the drawable stays set.
                Glide.with(ctx)
                    .load(asset.imageUrl)
                    .into(object : CustomTarget<Drawable?>() {
                        override fun onResourceReady(
                            resource: Drawable, transition: Transition<in Drawable?>?
                        ) {
                            imageCollapsed.setRotateZoomImageDrawable(resource)
                            imageMain.setRotateZoomImageDrawable(resource)
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {
                        }
                    })
                // Only the main copy is tracked, both in the list and in the view model.
                appliedStickerList.add(imageMain)
                stickerViewModel.addSticker(imageMain)
                mBinding?.rlStickersCollapsed?.addView(imageCollapsed)
                mBinding?.rlStickers?.addView(imageMain)
            }
        }
    }

    /**
     * The player is created now, but its surface is attached and the video opened only when the
     * texture becomes available. The player always starts muted, and the current media volume is
     * read first so it can be saved.
     */
    private fun initVideoPlayer(data: String) {
        mediaPlayer = MediaPlayer()
        mBinding?.videoView?.run {
            surfaceTextureListener = object : TextureView.SurfaceTextureListener {
                override fun onSurfaceTextureAvailable(
                    surfaceTexture: SurfaceTexture,
                    width: Int,
                    height: Int
                ) {
                    val s = Surface(surfaceTexture)
                    mediaPlayer?.setSurface(s)
                    lifecycleScope.launch {
                        openVideo(data)
                    }
                }

                override fun onSurfaceTextureSizeChanged(
                    surfaceTexture: SurfaceTexture,
                    width: Int,
                    height: Int
                ) {
                }

                // Returning true lets the TextureView release the SurfaceTexture itself. The
                // player is released and nulled so later calls through mediaPlayer?. do nothing.
                override fun onSurfaceTextureDestroyed(surfaceTexture: SurfaceTexture): Boolean {
                    if (mediaPlayer?.isPlaying == true) mediaPlayer?.stop()
                    mediaPlayer?.release()
                    mediaPlayer = null
                    return true
                }

                override fun onSurfaceTextureUpdated(surfaceTexture: SurfaceTexture) {
                    // Runs on every new video frame, so the selected asset's filter is reapplied
                    // once per frame while the video plays.
                    stickerAdapter.selectedAsset?.let { reloadDynamicFilter(it) }
                }
            }
        }
        mediaPlayer?.setOnErrorListener { player, what, extra ->
            Timber.tag("MediaPlayerError").e("player: $player, What: $what, extra: $extra")
            false
        }
        audioManager = mContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        getMediaVolume()
        isVideoMute = true
        mediaPlayer?.setVolume(0f, 0f)
        stickerViewModel.updateMediaVolume(mediaVolume)
        stickerViewModel.updateVideoMute(isVideoMute)
    }

    private fun openVideo(data: String) {
        // MediaPlayer needs the data source set before prepareAsync. Playback starts only in the
        // prepared listener.
        mediaPlayer?.setDataSource(data)
        mediaPlayer?.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING)
        mediaPlayer?.setOnPreparedListener { mp ->
            // Set aspect ratio to fit the screen
            setFitToFillAspectRatio(mp, mp.videoWidth, mp.videoHeight)

            // Start playing the video
            mp.start()
            handleImageMonoChromeFilter(viewModel.getFilterState())
        }
        // This replaces the logging listener set in initVideoPlayer, since a MediaPlayer keeps
        // only one error listener. Returning true marks every error as handled, so the completion
        // listener is not called.
        mediaPlayer?.setOnErrorListener { _, _, _ -> true }
        mediaPlayer?.isLooping = true
        mediaPlayer?.prepareAsync()
        // Volume is set right after prepareAsync, before preparation finishes. A muted state
        // always wins. Collapsed mode plays silently. For example, a saved volume of 0.5 plays at
        // 0.5 on both channels, or 0 while collapsed. A null saved volume leaves the player's
        // volume unchanged.
        if (stickerViewModel.isVideoMuted == true) {
            mediaPlayer?.setVolume(0f, 0f)
        } else {
            stickerViewModel.savedMediaVolume?.toFloat()?.let {
                val newVolume = if (isCollapsed) 0F else it
                mediaPlayer?.setVolume(newVolume, newVolume)
            }
        }
    }

}
