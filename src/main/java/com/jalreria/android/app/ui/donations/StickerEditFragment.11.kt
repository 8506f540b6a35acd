package com.jalreria.android.app.ui.donations

import android.media.AudioManager
import android.media.MediaPlayer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.jalreria.android.app.R
import com.jalreria.android.app.analytics.MixpanelConstants
import com.jalreria.android.app.databinding.AdapterStickerInnerItemBinding
import com.jalreria.android.app.service.MediaFileService.MobileAsset
import com.jalreria.android.app.ui.custom.CameraActionBarView
import com.jalreria.android.app.ui.donations.stickers.PostDialogOptionEnum
import com.jalreria.android.app.utils.DialogCallback
import com.jalreria.android.app.utils.showAlert
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class StickerEditFragment : BaseDonationFragment() {

    var mediaPlayer: MediaPlayer? = null

    /**
     * Playing video on collapse
     *
     */
    var mediaPlayerCollapse: MediaPlayer? = null

    var screen: Int = 0
    private val clickListener: View.OnClickListener

    override fun onDestroyView() {
        clearMediaPlayer()
        super.onDestroyView()
    }

    override fun onDestroy() {
        clearMediaPlayer()
        super.onDestroy()
    }

    /**
     * Runs from both onDestroyView and onDestroy; the players are nulled after release, so the
     * second call finds nothing to stop.
     */
    private fun clearMediaPlayer() {
        try {
            mediaPlayer?.stop()
            mediaPlayer?.release()
            mediaPlayer = null
            mediaPlayerCollapse?.stop()
            mediaPlayerCollapse?.release()
            mediaPlayerCollapse = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun cameraActionBarActions(it: CameraActionBarView.CameraActionType) {
        when (it) {
            CameraActionBarView.CameraActionType.MUTE_UNMUTE_VIDEO -> updateMediaVolume()
            CameraActionBarView.CameraActionType.PLAY_PAUSE_VIDEO -> {
                // With no player, neither branch does anything.
                if (mediaPlayer?.isPlaying == true) {
                    mediaPlayer?.pause()
                } else {
                    mediaPlayer?.start()
                }
            }

            CameraActionBarView.CameraActionType.BACK -> backButtonActionWithAlert()
            CameraActionBarView.CameraActionType.CLOSE -> {
                // Saved media controls are cleared as soon as close is tapped, before the alert is
                // answered.
                stickerViewModel.clearSavedMediaControls()
                closeButtonAction()
            }

            else -> {}
        }
    }

    private fun closeButtonAction() {
        // These four options get the discard-changes wording instead of the camera-exit wording.
        val isMedia = stickerViewModel.selectedOptionLiveData.value in listOf(
            PostDialogOptionEnum.POSTER_IMAGE,
            PostDialogOptionEnum.FUNDRAISE_POSTER,
            PostDialogOptionEnum.PROFILE_IMAGE,
            PostDialogOptionEnum.TEAM_IMAGE
        )
        showAlert(this,
            localiseString(R.string.localize_are_you_sure),
            when {
                isMedia -> localiseString(R.string.media_discard_alert_description)
                else -> localiseString(R.string.camera_exit_alert_message)
            },
            when {
                isMedia -> localiseString(R.string.media_discard_changes)
                else -> localiseString(R.string.camera_exit_alert_yes_option)
            },
            localiseString(R.string.localise_cancel),
            object : DialogCallback {

                override fun leftButtonCallBack() {
                }

                // Pops inclusively back to the screen that opened this flow, so none of the
                // editing screens stay on the back stack.
                override fun rightButtonCallBack() {
                    when (stickerViewModel.selectedOptionLiveData.value) {
                        PostDialogOptionEnum.POSTER_IMAGE -> findNavController().popBackStack(
                            R.id.posterFragment, true
                        )

                        PostDialogOptionEnum.FUNDRAISE_POSTER -> findNavController().popBackStack(
                            R.id.fundraisingGenFragment, true
                        )

                        else -> findNavController().popBackStack(
                            R.id.stickerFragment, true
                        )
                    }
                    getJalreriaActivity()?.setBlackStatusBar(false)
                    // Stickers are cleared only after a confirmed close; cancelling keeps them.
                    stickerViewModel.clearAllStickers()
                }
            })
    }

    private fun backButtonActionWithAlert() {
        val isMedia = stickerViewModel.selectedOptionLiveData.value in listOf(
            PostDialogOptionEnum.POSTER_IMAGE,
            PostDialogOptionEnum.FUNDRAISE_POSTER,
            PostDialogOptionEnum.PROFILE_IMAGE,
            PostDialogOptionEnum.TEAM_IMAGE
        )
        showAlert(this,
            localiseString(R.string.localize_are_you_sure),
            when {
                isMedia -> localiseString(R.string.media_discard_alert_description)
                // screen holds an ordinal of StickerFragment.Screen, which picks the image or
                // video wording.
                screen == StickerFragment.Screen.IMAGE.ordinal -> localiseString(R.string.camera_image_will_be_deleted)
                else -> localiseString(R.string.camera_video_will_be_deleted)

            },
            when {
                isMedia -> localiseString(R.string.media_discard_changes)
                else -> localiseString(R.string.localise_ok)
            },
            localiseString(R.string.localise_cancel),
            object : DialogCallback {
                // Back leaves only this screen, then drops the stickers and the saved media
                // controls.
                override fun rightButtonCallBack() {
                    findNavController().popBackStack()
                    stickerViewModel.clearAllStickers()
                    stickerViewModel.clearSavedMediaControls()
                }

                override fun leftButtonCallBack() {
                }
            })
    }

    /**
     * To Handle mute  and un-mute state
     *
     */
    private var isVideoMute = false
    private var mediaVolume = 0f
    private lateinit var audioManager: AudioManager

    /**
     * On change of button click
     *
     */
    private fun updateMediaVolume() {

        // Muting first records the current stream volume so a later unmute can restore it;
        // unmuting reuses that stored value rather than reading the stream again.
        if (!isVideoMute)
            getMediaVolume()
        // isVideoMute still holds the state before this click, so true means we are unmuting.
        val volume = if (isVideoMute) mediaVolume
        else 0f
        mediaPlayer?.setVolume(volume, volume)
        // The flag is flipped only after the volume is applied, and the view model gets the new
        // state together with the volume just set.
        isVideoMute = !isVideoMute
        stickerViewModel.updateVideoMute(isVideoMute)
        stickerViewModel.updateMediaVolume(volume)
    }

    /**
     * Getting value of audio
     *
     */
    private fun getMediaVolume() {
        val currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        // Scales the music stream level into the 0..1 range MediaPlayer.setVolume expects, e.g. 6
        // of 15 gives 0.4.
        mediaVolume = currentVolume.toFloat() / maxVolume
    }

    enum class AspectRatio {
        ORIGINAL,
        SQUARE,
        WIDE,
        CLASSIC
    }

    override fun onPause() {
        super.onPause()
        endTrackScreenTimeEvent()
    }

    
    private fun startTrackScreenTimeEvent() {
        getJalreriaViewModel().startScreenTimeEvent()
        val event = JSONObject()
        event.put("screen_name", "Image Preview")
        event.put("previous_screen_name", MixpanelConstants.MP_PREVIOUS_SCREEN)
        event.put("context", MixpanelConstants.MP_CURRENT_CONTEXT)
        event.put(
            "view_date",
            SimpleDateFormat(
                        "yyyy-MM-dd'T'HH:mm:ssZ", Locale.US
                    )
                    .format(Date())
        )
        getJalreriaViewModel().properties = event
    }

    private fun endTrackScreenTimeEvent() {
        // Ends the event only if properties were set when it started.
        getJalreriaViewModel().properties?.let { moveMemberProperties ->
            getJalreriaViewModel().endScreenTimeEvent(moveMemberProperties)

        }
    }

    class Adapter(
        private val itemClickListener: (MobileAsset) -> Unit
    ) : RecyclerView.Adapter<Adapter.ViewHolder>() {

        private var mutableAssets: MutableList<MobileAsset> = mutableListOf()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding = AdapterStickerInnerItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return ViewHolder(binding, itemClickListener)
        }

        override fun getItemCount(): Int = mutableAssets.size

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bind(mutableAssets[position])
        }

        class ViewHolder(
            private val binding: AdapterStickerInnerItemBinding,
            private val clickListener: (MobileAsset) -> Unit
        ) : RecyclerView.ViewHolder(binding.root) {
            private val requestManager: RequestManager = Glide.with(binding.root)
            private var asset: MobileAsset? = null
            fun bind(asset: MobileAsset) {
                this.asset = asset
                requestManager.clear(binding.imageView)
                // The previous image is cleared first so a recycled holder never shows the last
                // asset while the new load runs.
                when (asset.type) {
                    "filter" -> {
                        // Filters show a bundled drawable, while every other asset type loads its
                        // icon from a URL.
                        requestManager.load(asset.getDynamicFilterType()?.localDrawableId())
                            .into(binding.imageView)
                    }

                    else -> requestManager.load(asset.iconUrl).into(binding.imageView)
                }
            }

            init {
                binding.imageView.setOnClickListener {
                    // Clicks before the first bind have no asset and are ignored.
                    clickListener(asset ?: return@setOnClickListener)
                }
            }
        }
    }
}
