/*
 * Runs the capture screen and hands every photo or video on to the edit screen through
 * launchEditSticker. A tap takes a picture snapshot whose bitmap is parked in ext_Bitmap. A long
 * press calls startVideoCapture, which starts the resetProgress countdown and records into mFile;
 * lifting the finger calls finishVideo, so CameraView reports the file in onVideoTaken. Gallery
 * picks go through onGalleryPicked, and long videos go through showLongVideoTrimmedDialog,
 * trimVideo and cropVideoCenter using FFmpeg. Helper functions in this package read and write
 * mBinding, mCameraView, mFile and isCaptured directly, so these stay internal and nullable.
 */
package com.jalreria.android.app.ui.donations

import android.Manifest
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.arthenica.ffmpegkit.FFmpegKit
import com.arthenica.ffmpegkit.ReturnCode
import com.jalreria.android.app.JalreriaApp
import com.jalreria.android.app.R
import com.jalreria.android.app.databinding.FragmentStickerBinding
import com.jalreria.android.app.ui.donations.stickers.CropRatio
import com.jalreria.android.app.ui.donations.stickers.PostDialogOptionEnum
import com.jalreria.android.app.utils.AppConstants
import com.jalreria.android.app.utils.DialogCallback
import com.jalreria.android.app.utils.dpToPx
import com.jalreria.android.app.utils.ext_Bitmap
import com.jalreria.android.app.utils.showAlert
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.VideoResult
import com.otaliastudios.cameraview.controls.Facing
import com.otaliastudios.cameraview.controls.Flash
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

private const val CAMERA_MIC_PERMISSION = "camera-mic-permission"
/**
 * This is 90 000 ms. It sets the countdown length in resetProgress and, divided by 1000, the 90 s
 * limit passed to FFmpeg's -t in trimVideo.
 */
private const val MAX_RECORD_TIME = (90 * 1000).toLong()
/**
 * This is the ring maximum in steps; with one tick a second over MAX_RECORD_TIME, each step is one
 * second of recording.
 */
private const val MAX_PROGRESS = 90

/**
 * The camera screen of the create flow: tap to take a photo, hold to record a video of up to 90 s,
 * or pick an image or video from the gallery; the result opens in StickerEditFragment.
 */
class StickerFragment : BaseDonationFragment() {

    /**
     * Only the ordinal is put in the bundle, so reordering these entries changes what the edit
     * screen receives.
     */
    enum class Screen { IMAGE, VIDEO, GIF }

    /**
     * Scoped to the activity, so the selected post option and camera facing are shared with other
     * fragments of the same activity; the app graph supplies the factory.
     */
    internal val stickerViewModel: StickerViewModel by activityViewModels {
        JalreriaApp.from(requireContext()).graph.stickerViewModelFactory()
    }

    /**
     * Set in onCreateView and cleared in onDestroyView; every use goes through a safe call because
     * callbacks may arrive after the view is gone.
     */
    internal var mBinding: FragmentStickerBinding? = null
    internal var mCameraView: CameraView? = null
    /**
     * Set in onAttach and not cleared in this class.
     */
    internal var mContext: Context? = null
    /**
     * Output file of the recording in progress, created by startVideoCapture.
     */
    internal var mFile: File? = null
    private var timer: CountDownTimer? = null
    /**
     * A shared mutable counter: resetProgress sets it to 0, and updateProgressOnTick reads it and
     * increments it once per timer tick.
     */
    private val tick = Ref.IntRef()
    /**
     * Sent as CAPTURE_TYPE: true for camera results, and set to false by onGalleryPicked before
     * any gallery media is processed.
     */
    private var isCaptured = true

    /**
     * If any requested permission comes back denied, the blocker is shown; when all are granted,
     * it is hidden.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            showCameraBlocker(result.values.any { !it })
        }

    /**
     * A null uri, as when the picker is cancelled, is ignored.
     */
    private val galleryLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri -> uri?.let { onGalleryPicked(it) } }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = FragmentStickerBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bundle data is processed first because the selected option read below comes from the
        // view model.
        stickerViewModel.processBundleData(arguments)
        val binding = mBinding ?: return
        jalreriaViewModel.localiseViews(binding.btnActivateCamera, binding.tvCameraHelperText)
        binding.cvCameraAction.localizeViews(jalreriaViewModel)
        binding.cvCameraAction.setSelectedOption(stickerViewModel.getSelectedOptionItem(stickerViewModel.selectedOptionLiveData.value))
        binding.cvCurrentProfileImage.localizeViews(jalreriaViewModel, arguments?.getBoolean(AppConstants.Keys.IS_TEAM_IMAGE) ?: false)
        binding.cvCurrentProfileImage.setUserProfileImage(arguments?.getString(AppConstants.Keys.PROFILE_IMAGE_URI),
            arguments?.getBoolean(AppConstants.Keys.IS_TEAM_IMAGE) ?: false)
        binding.progress2.max = MAX_PROGRESS
        binding.mtvDuration.visibility = View.GONE

        // Binding to the view lifecycle lets CameraView open and close the camera together with
        // the view.
        mCameraView = binding.ivPreview.apply {
            setLifecycleOwner(viewLifecycleOwner)
            facing = stickerViewModel.getCameraFacing()
            addCameraListener(object : CameraListener() {
                override fun onPictureTaken(result: PictureResult) {
                    // The bitmap travels through ext_Bitmap rather than the bundle, so data is
                    // passed as an empty string for images.
                    result.toBitmap { bitmap ->
                        ext_Bitmap = bitmap
                        isCaptured = true
                        launchEditSticker(Screen.IMAGE, "")
                    }
                }

                override fun onVideoTaken(result: VideoResult) {
                    isCaptured = true
                    launchEditSticker(Screen.VIDEO, result.file.absolutePath)
                }
            })
        }

        // A plain tap takes a photo.
        binding.flCapture.setOnClickListener { mCameraView?.takePictureSnapshot() }
        // Videos are not offered when the caller asked for an image only.
        if (arguments?.getBoolean(AppConstants.Keys.IS_TAKE_PHOTO) != true) {
            // Returning true consumes the long press so the tap's photo is not also taken.
            binding.flCapture.setOnLongClickListener {
                hideVideoRestrictedText(this)
                startVideoCapture(this)
                true
            }
            // Returns false so click and long-click detection still receive the events; lifting
            // the finger ends a recording only if one is running.
            binding.flCapture.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_UP && mCameraView?.isTakingVideo == true) finishVideo()
                false
            }
        } else {
            hideVideoRestrictedText(this)
        }
        binding.ivFlip.setOnClickListener {
            // The new facing is stored in the view model so the next camera open starts on the
            // same side.
            val facing = if (mCameraView?.facing == Facing.BACK) Facing.FRONT else Facing.BACK
            mCameraView?.facing = facing
            stickerViewModel.setCameraFacing(facing)
        }
        binding.ivFlash.setOnClickListener {
            // Toggles only between torch and off.
            mCameraView?.flash = if (mCameraView?.flash == Flash.TORCH) Flash.OFF else Flash.TORCH
        }
        binding.ivGallery.setOnClickListener {
            // Image-only callers get an image MIME filter; all others may pick any file, which
            // onGalleryPicked then sorts by type.
            galleryLauncher.launch(if (arguments?.getBoolean(AppConstants.Keys.IS_GALLERY_IMAGE_ONLY) == true) "image/*" else "*/*")
        }
        binding.btnActivateCamera.setOnClickListener { requestCameraPermission() }
        // Permissions are asked on each view creation; btnActivateCamera asks again after a
        // denial.
        requestCameraPermission()
    }

    override fun onResume() {
        super.onResume()
        // initCameraViewAfterDelay is started on the Default dispatcher each time the fragment
        // resumes.
        lifecycleScope.launch(Dispatchers.Default) { initCameraViewAfterDelay(this@StickerFragment) }
    }

    override fun onDestroyView() {
        // The timer is cancelled first so no later tick writes to a binding that is about to be
        // cleared.
        timer?.cancel()
        mCameraView = null
        mBinding = null
        super.onDestroyView()
    }

    private fun requestCameraPermission() {
        permissionLauncher.launch(arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO))
    }

    private fun showCameraBlocker(show: Boolean) {
        mBinding?.llCameraBlocker?.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun onGalleryPicked(uri: Uri) {
        // Marked before dispatch so any edit screen launched from here reports a gallery source.
        isCaptured = false
        // A type the resolver cannot give becomes an empty string and falls to the unsupported
        // branch.
        val type = mContext?.contentResolver?.getType(uri) ?: ""
        when {
            type.startsWith("image/") -> loadGalleryImage(this, uri)
            // With IS_GALLERY_IMAGE_ONLY set, a video also falls through to the unsupported toast;
            // otherwise the video is handled on the IO dispatcher.
            type.startsWith("video/") && arguments?.getBoolean(AppConstants.Keys.IS_GALLERY_IMAGE_ONLY) != true ->
                lifecycleScope.launch(Dispatchers.IO) { handleGalleryVideoData(this@StickerFragment, uri) }
            else -> showUnsupportedMediaToast(this)
        }
    }

    /**
     * Restarts the recording progress: the ring counts one step a second up to MAX_PROGRESS and
     * recording stops by itself at MAX_RECORD_TIME.
     */
    internal fun resetProgress() {
        // Without a context, nothing is reset and no timer starts.
        val context = mContext ?: return
        tick.element = 0
        mBinding?.progress2?.progress = 0
        mBinding?.mtvDuration?.visibility = View.VISIBLE
        val drawableBlack = durationBackground(ContextCompat.getColor(context, R.color.black))
        val drawableRed = durationBackground(ContextCompat.getColor(context, R.color.color_til_error_red))
        // Cancelling the old timer keeps at most one countdown running, so the shared tick is
        // advanced by one timer only.
        timer?.cancel()
        // Ticks every 1000 ms over 90 000 ms, so the progress climbs about one step a second
        // towards MAX_PROGRESS.
        timer = object : CountDownTimer(MAX_RECORD_TIME, 1000) {
            override fun onTick(millisUntilFinished: Long) =
                updateProgressOnTick(this@StickerFragment, tick, millisUntilFinished, drawableRed, drawableBlack)

            // When the full time runs out, finishLoadProgress gets the same counter.
            override fun onFinish() = finishLoadProgress(this@StickerFragment, tick)
        }.start()
    }

    /**
     * Gives the duration label a background with 8 dp rounded corners in the given colour.
     */
    private fun durationBackground(color: Int) = GradientDrawable().apply {
        cornerRadius = 8.dpToPx().toFloat()
        setColor(color)
    }

    /**
     * Undoes startVideoCapture: the timer stops, the ring and label reset, and long press is
     * enabled again. stopVideo then lets CameraView deliver the file to onVideoTaken.
     */
    internal fun finishVideo() {
        timer?.cancel()
        mBinding?.progress2?.progress = 0
        mBinding?.mtvDuration?.visibility = View.GONE
        mBinding?.flCapture?.isLongClickable = true
        mCameraView?.stopVideo()
    }

    /**
     * Forwards the caller's flags and profile image so the edit screen sees the same request. It
     * adds the media type, the path or empty string, and isCaptured.
     */
    internal fun launchEditSticker(screen: Screen, data: String) {
        val bundle = Bundle().apply {
            putInt(AppConstants.Keys.SCREEN_TYPE, screen.ordinal)
            putString(AppConstants.Keys.DATA, data)
            putBoolean(AppConstants.Keys.CAPTURE_TYPE, isCaptured)
            putBoolean(AppConstants.Keys.IS_TAKE_PHOTO, arguments?.getBoolean(AppConstants.Keys.IS_TAKE_PHOTO) ?: false)
            putBoolean(AppConstants.Keys.IS_TEAM_IMAGE, arguments?.getBoolean(AppConstants.Keys.IS_TEAM_IMAGE) ?: false)
            putString(AppConstants.Keys.POSITIVE_BUTTON_NAME, arguments?.getString(AppConstants.Keys.POSITIVE_BUTTON_NAME))
            putString(AppConstants.Keys.PROFILE_IMAGE_URI, arguments?.getString(AppConstants.Keys.PROFILE_IMAGE_URI))
        }
        findNavController().navigate(R.id.action_stickerFragment_to_stickerEditFragment, bundle, jalreriaActivity?.cameraNavOptions)
    }

    /**
     * Decodes the whole stream; a missing context, a null stream or any exception gives null.
     */
    internal fun uriToBitmap(uri: Uri): Bitmap? = try {
        mContext?.contentResolver?.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
    } catch (e: Exception) {
        null
    }

    /**
     * Tries three ways in turn: the path of a file or scheme-less uri, then the MediaStore DATA
     * column, then a copy in the cache directory.
     */
    internal fun getRealPathFromURI(context: Context, uri: Uri): String? {
        if (uri.scheme == null || uri.scheme == "file") return uri.path
        context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use { cursor ->
            val index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA)
            // Returning from inside use still closes the cursor; a null column value falls through
            // to the copy.
            if (index >= 0 && cursor.moveToFirst()) cursor.getString(index)?.let { return it }
        }
        return copyVideoToTempFile(context, uri)?.absolutePath
    }

    /**
     * The cache file has a fixed name, so each copy overwrites the previous one.
     */
    internal fun copyVideoToTempFile(context: Context, uri: Uri): File? = try {
        val file = File(context.cacheDir, AppConstants.Keys.KEY_CACHE_VIDEO_NAME)
        context.contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } }
        file
    } catch (e: Exception) {
        null
    }

    /**
     * Crops the video around its centre to the ratio; the callback gets the new file's path, or
     * null when FFmpeg fails.
     */
    internal fun cropVideoCenter(inputPath: String, cropRatio: CropRatio, onDone: (String?) -> Unit) {
        // The output name is fixed, and -y lets FFmpeg overwrite the file from an earlier crop.
        val output = File(mContext?.cacheDir, "crop_" + AppConstants.Keys.KEY_CACHE_VIDEO_NAME).absolutePath
        val w = cropRatio.width
        val h = cropRatio.height
        // Keeps the largest area with ratio w:h; with no x or y given, FFmpeg centres the crop.
        // For a 1:1 ratio on a 1080x1920 video, width is min(1080, 1920*1/1) = 1080 and height is
        // min(1920, 1080*1/1) = 1080, giving 1080x1080.
        val command = "-y -i $inputPath -vf crop='min(iw,ih*$w/$h)':'min(ih,iw*$h/$w)' -preset ultrafast $output"
        // The callback runs on an FFmpegKit thread, not the main thread; trimVideo posts its
        // follow-up back through lifecycleScope.
        FFmpegKit.executeAsync(command) { session ->
            onDone(if (ReturnCode.isSuccess(session.returnCode)) output else null)
        }
    }

    /**
     * Videos over 90 s are cut to their first 90 s after the member confirms, then cropped.
     */
    internal fun showLongVideoTrimmedDialog(data: Uri) {
        // Only rightButtonCallBack starts the trim; the left callback does nothing.
        showAlert(localiseString(R.string.video_trimmed_title), localiseString(R.string.video_trimmed_message),
            localiseString(R.string.localise_ok), "", object : DialogCallback {
                override fun leftButtonCallBack() {}
                override fun rightButtonCallBack() = trimVideo(data)
            })
    }

    private fun trimVideo(data: Uri) {
        val context = mContext ?: return
        // With no readable path, the member gets the failure toast and no trim runs.
        val input = getRealPathFromURI(context, data) ?: return notifyTrimFailed(this)
        val output = File(context.cacheDir, AppConstants.Keys.KEY_TRIMMED_CACHE_VIDEO_NAME).absolutePath
        showTrimLoader(this)
        // -t cuts to the first 90 seconds, and -c copy copies the streams without re-encoding.
        FFmpegKit.executeAsync("-y -i $input -t ${MAX_RECORD_TIME / 1000} -c copy $output") { session ->
            lifecycleScope.launch(localMainScope) {
                // On failure, the loader is hidden before the toast, and no crop runs.
                if (!ReturnCode.isSuccess(session.returnCode)) {
                    showLoader(false)
                    notifyTrimFailed(this@StickerFragment)
                    return@launch
                }
                // Any option other than the two named ones, including null, crops to STORY.
                val ratio = when (stickerViewModel.selectedOptionLiveData.value) {
                    PostDialogOptionEnum.SQUARE_POST -> CropRatio.SQUARE
                    PostDialogOptionEnum.SOCIAL_POST -> CropRatio.SOCIAL
                    else -> CropRatio.STORY
                }
                // The crop runs on the trimmed file; launchTrimmedVideo falls back to that file
                // when the crop gives null.
                cropVideoCenter(output, ratio) { cropped ->
                    lifecycleScope.launch(localMainScope) { launchTrimmedVideo(this@StickerFragment, cropped, output) }
                }
            }
        }
    }
}
