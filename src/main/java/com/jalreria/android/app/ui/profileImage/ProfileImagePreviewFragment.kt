/*
 * Shows a chosen image as a square preview and lets the user save it to the public Pictures
 * folder, share it, or upload it as a MoSpace or team profile photo. init loads the fragment
 * arguments into ProfileImagePreviewViewModel, localizes the text, then sizes, shapes and loads
 * the preview with Glide, which hands the decoded bitmap back to that view model. A click on the
 * update control uploads through MoSpaceViewModel or TeamsContentViewModel, depending on
 * isTeamProfileImage. A successful upload fades a success message, and when the fade ends it sets
 * isUploadCompleted, after which the same control and the close action navigate away instead.
 * Screen-time analytics start in onResume and end in onPause.
 */
package com.jalreria.android.app.ui.profileImage

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.media.MediaScannerConnection
import android.os.Bundle
import android.os.Environment
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.shape.ShapeAppearanceModel
import com.jalreria.android.app.JalreriaApp
import com.jalreria.android.app.R
import com.jalreria.android.app.analytics.MixpanelConstants
import com.jalreria.android.app.databinding.FragmentProfileImagePreviewBinding
import com.jalreria.android.app.ui.custom.CameraActionBarView
import com.jalreria.android.app.ui.donations.BaseDonationFragment
import com.jalreria.android.app.ui.donations.StickerViewModel
import com.jalreria.android.app.ui.mospace.MoSpaceViewModel
import com.jalreria.android.app.ui.teams.TeamsContentViewModel
import com.jalreria.android.app.utils.DialogCallback
import com.jalreria.android.app.utils.generateTimestampString
import com.jalreria.android.app.utils.getColorFromRes
import com.jalreria.android.app.utils.getScreenWidth
import com.jalreria.android.app.utils.toDp
import com.jalreria.android.app.utils.shareJpeg
import com.jalreria.android.app.utils.shareVideo
import com.jalreria.android.app.utils.showAlert
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import timber.log.Timber

/**
 * Acts as its own click listener, so ivDownload, btnShareElse and clUpdateProfileImage all reach
 * onClick, which tells them apart by view id.
 */
class ProfileImagePreviewFragment : BaseDonationFragment(), View.OnClickListener {

    /**
     * Set in onCreateView and always reached through ?., so binding calls made while it is null do
     * nothing instead of throwing.
     */
    private var mBinding: FragmentProfileImagePreviewBinding? = null
    /**
     * Assigned in onAttach and used by downloadAndShareMedia for media scanning and sharing;
     * reading it before onAttach throws because it is lateinit.
     */
    private lateinit var mContext: Context
    /**
     * Fragment-scoped holder for the parsed arguments, the image source and the decoded bitmap;
     * every branch on isTeamProfileImage reads from it.
     */
    internal val viewModel: ProfileImagePreviewViewModel by viewModels {
        graph.profileImagePreviewViewModel()
    }
    /**
     * Stays false until the success fade finishes. While false, CLOSE asks for confirmation and
     * clUpdateProfileImage uploads; once true, both navigate away.
     */
    private var isUploadCompleted: Boolean = false
    private val mospaceViewModel: MoSpaceViewModel by viewModels {
        graph.moSpaceViewModelFactory()
    }
    private val teamViewModel: TeamsContentViewModel by viewModels {
        graph.teamsContentViewModelFactory()
    }
    /**
     * Scoped to the activity rather than the fragment, so clearAllStickers in the discard dialog
     * clears the sticker state other fragments of the same activity share.
     */
    private val stickerViewModel: StickerViewModel by activityViewModels {
        JalreriaApp.from(requireContext()).graph.stickerViewModelFactory()
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentProfileImagePreviewBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs here because init needs the binding created in onCreateView.
        init()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onResume() {
        super.onResume()
        startTrackScreenTimeEvent()
    }

    fun init() {
        // Must run first: the localization, image setup and listeners below all read
        // isTeamProfileImage or the image data that this call fills in.
        viewModel.processArguments(arguments)
        applyLocalization()
        mBinding?.cvCurrentProfileImage?.setUserProfileImage(viewModel.getCurrentProfileImageUriString(), viewModel.isTeamProfileImage())
        setImage()
        initListeners()

        // Starts with the loader hidden and the update button shown. The loader GIF is loaded now
        // so it is already animating when an upload reveals it, and the clear call first drops any
        // earlier request on the same view.
        mBinding?.apply {
            loaderIndicator.visibility = View.GONE
            textUploadLoading.visibility = View.GONE
            btnUpdateProfileImage.visibility = View.VISIBLE
            Glide.with(loaderIndicator).clear(loaderIndicator)
            Glide.with(loaderIndicator).asGif()
                .load(R.drawable.profile_loader)
                .into(loaderIndicator)
        }
    }

    private fun initListeners() {

        mBinding?.cvCameraAction?.apply {
            eventListener = { type ->
                cameraActionBarActions(type)
            }
        }

        mBinding?.ivDownload?.setOnClickListener(this)
        mBinding?.btnShareElse?.setOnClickListener(this)
        mBinding?.clUpdateProfileImage?.setOnClickListener(this)
    }

    private fun applyLocalization() {
        mBinding?.apply {
            cvCameraAction?.localizeViews(jalreriaViewModel)
            cvCurrentProfileImage?.localizeViews(jalreriaViewModel, viewModel.isTeamProfileImage())
            localiseViews(btnShareElse, btnViewProfileImage, textUploadLoading)
            // Team previews get the team success text and replace label; every other case gets the
            // MoSpace wording.
            val textId = if (viewModel.isTeamProfileImage()){
                R.string.localise_teams_picture_updated_success
            } else {
                R.string.localise_profile_picture_updated_success
            }
            textProfileUpdateSuccess.text = localiseString(textId)
            btnUpdateProfileImage.text = if (viewModel.isTeamProfileImage()){
                localiseString(resId = R.string.localize_replace_profile_image_team)
            } else {
                localiseString(resId = R.string.localize_replace_profile_image_mospace)
            }
        }
    }

    private fun setImage(){
        applyDimens()
        applyShape()
        loadImage()
    }

    private  fun applyDimens(){
        // Falls back to 0 width when jalreriaActivity is null, then subtracts 50dp. On a 1080px
        // screen at density 3, 50dp is 150px, so the preview becomes a 930px square.
        val imageSize = (jalreriaActivity?.let { it.getScreenWidth() } ?: 0) - 50.toDp
        mBinding?.ivPreview?.apply {
            layoutParams.width = imageSize
            layoutParams.height = imageSize
            requestLayout()
        }
    }

    private fun applyShape(){
        // Team images get 40dp rounded corners (120px at density 3); others get pill corners,
        // which on the square preview from applyDimens draw a circle.
        val pillModel = ShapeAppearanceModel.Builder()
            .setAllCornerSizes(ShapeAppearanceModel.PILL)
            .build()
        val cornerSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40f, resources.displayMetrics)
        val roundedCornerModel = ShapeAppearanceModel.Builder()
            .setAllCornerSizes(cornerSize)
            .build()
        mBinding?.ivPreview?.shapeAppearanceModel = if (viewModel.isTeamProfileImage())  roundedCornerModel else pillModel
    }

    private  fun loadImage(){
        mBinding?.ivPreview?.apply {
            // Clearing first cancels any pending request into this view before the new load
            // starts.
            Glide.with(this).clear(this)
            Glide.with(this)
                .asBitmap()
                .load(viewModel.getImageData())
                .into(object : CustomTarget<Bitmap>() {
                    // Shows the bitmap and stores it with setResource. attemptUploadProfileImage
                    // later stops silently while getProfileImageBitmap is null, so it is worth
                    // checking whether an update click that arrives before this load completes has
                    // any effect.
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        this@apply.setImageBitmap(resource)
                        viewModel.setResource(resource)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })
        }
    }

    /**
     * BACK pops only this screen. CLOSE before upload completes asks for confirmation; after it
     * completes, CLOSE pops back through stickerFragment, inclusive, with no prompt. Other action
     * types are ignored.
     */
    private fun cameraActionBarActions(type: CameraActionBarView.CameraActionType) {
        when (type) {
            CameraActionBarView.CameraActionType.BACK -> {
                findNavController().popBackStack()
            }
            CameraActionBarView.CameraActionType.CLOSE -> {
                if (isUploadCompleted.not()) {
                    closeButtonActionAlert()
                } else {
                    findNavController().popBackStack(R.id.stickerFragment, true)
                }
            }
            else -> {}
        }
    }

    /**
     * The cancel button's callback is empty, so it only dismisses the dialog. The discard button
     * pops through stickerFragment, inclusive, resets the black status bar and clears all
     * stickers.
     */
    private fun closeButtonActionAlert() {
        showAlert(localiseString(R.string.localize_are_you_sure),
            localiseString(R.string.media_discard_alert_description),
            localiseString(R.string.media_discard_changes),
            localiseString(R.string.localise_cancel),
            object : DialogCallback {
                override fun leftButtonCallBack() {}

                override fun rightButtonCallBack() {
                    findNavController().popBackStack(R.id.stickerFragment, true)
                    jalreriaActivity?.setBlackStatusBar(false)
                    stickerViewModel.clearAllStickers()
                }
            })
    }

    /**
     * Download writes the view model's bytes to a new file through saveBitmap; share wraps the
     * getImageData path directly. Both paths show the loader, register the file with the media
     * scanner and hide the loader after a one-second delay.
     */
    private fun downloadAndShareMedia(isDownloadOnly: Boolean) {
        lifecycleScope.launch(localMainScope) {
            showLoader(true)
            val file = if (isDownloadOnly) {
                saveBitmap()
            } else {
                File(viewModel.getImageData())
            }
            // Only the download path can yield null here, since the File constructor on the share
            // path always returns an object.
            if (file == null) {
                delay(1000)
                showSnackbarError(localiseString(R.string.localise_error))
                showLoader(false)
                return@launch
            }

            // Registers the file with the media scanner so gallery apps can list it.
            MediaScannerConnection.scanFile(mContext, arrayOf(file.toString()), null, null)

            if (!isDownloadOnly) {
                // The check ignores case: "clip.MP4" lowercases to "clip.mp4" and is shared as
                // video, while "photo.jpg" is shared as a JPEG.
                if (file.name.lowercase().endsWith(".mp4")) {
                    mContext.shareVideo(file)
                } else {
                    mContext.shareJpeg(file)
                }
            }
            delay(1000)
            if (isDownloadOnly) {
                showSnackbarSuccess(localiseString(R.string.media_downloaded_successfully))
            }
            showLoader(false)
        }
    }

    /**
     * Asks jalreriaViewModel to reload the current member, shows the success text and fades its
     * alpha from 1 to 0 over 3000 ms. Only the animation's end listener switches to the completed
     * view. The loader is hidden at once, without waiting for the fade.
     */
    private fun seUpdateSuccess() {
        jalreriaViewModel.reloadCurrentMember()
        mBinding?.apply {
            textProfileUpdateSuccess?.apply {
                visibility = View.VISIBLE

                ObjectAnimator.ofFloat(this, "alpha", 1f, 0f).apply {
                    duration = 3000
                    addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            setUploadPostCompletedView()
                        }
                    })
                    start()
                }

                loaderIndicator?.visibility = View.GONE
                textUploadLoading?.visibility = View.GONE
            }
        }
    }

    /**
     * Marks the upload done, which changes what CLOSE and the update control do. It shows the view
     * button, keeps the update button visible in the no-data colour and removes its compound
     * drawables.
     */
    private fun setUploadPostCompletedView() {
        isUploadCompleted = true
        mBinding?.apply {
            loaderIndicator.visibility = View.GONE
            textUploadLoading.visibility = View.GONE
            textProfileUpdateSuccess.visibility = View.GONE
            btnUpdateProfileImage.visibility = View.VISIBLE
            btnViewProfileImage.visibility = View.VISIBLE
            context?.let {
                btnUpdateProfileImage.setTextColor(it.getColorFromRes(R.color.no_data_message_color))
            }
            btnUpdateProfileImage.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }
    }

    /**
     * Swaps the update button for the loader, then observes the upload result with
     * viewLifecycleOwner so the observer goes away with the view. A null emission is ignored;
     * false restores the button and shows the MoSpace failure message.
     */
    private fun updateMoSpaceProfileImage(bitmap: Bitmap) {
        mBinding?.apply {
            btnUpdateProfileImage?.visibility = View.GONE
            textUploadLoading?.visibility = View.VISIBLE
            loaderIndicator?.visibility = View.VISIBLE
        }
        mospaceViewModel.updateProfilePhoto(bitmap).observe(viewLifecycleOwner) {
            showLoader(false)
            it?.let { success ->
                if (success) {
                    seUpdateSuccess()
                } else {
                    mBinding?.apply {
                        loaderIndicator.visibility = View.GONE
                        textUploadLoading.visibility = View.GONE
                        btnUpdateProfileImage.visibility = View.VISIBLE
                    }
                    showSnackbarError(getString(R.string.localise_mospace_photo_failure))
                }
            }
        }
    }

    /**
     * Same flow as the MoSpace upload, but through teamViewModel with the team failure message;
     * this branch does not call showLoader(false).
     */
    private fun updateTeamProfileImage(bitmap: Bitmap) {
        mBinding?.apply {
            btnUpdateProfileImage?.visibility = View.GONE
            textUploadLoading?.visibility = View.VISIBLE
            loaderIndicator?.visibility = View.VISIBLE
        }
        teamViewModel.updateProfilePhoto(bitmap).observe(viewLifecycleOwner) {
            it?.let { success ->
                if (success) {
                    seUpdateSuccess()
                } else {
                    mBinding?.apply {
                        loaderIndicator.visibility = View.GONE
                        textUploadLoading.visibility = View.GONE
                        btnUpdateProfileImage.visibility = View.VISIBLE
                    }
                    showSnackbarError(getString(R.string.localise_teams_photo_fail))
                }
            }
        }
    }

    // Returns null when the image could not be written.
    private fun saveBitmap(): File? {
        val appFolder =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).absolutePath
        // Written to the public Pictures directory as Jalreria_Image_<timestamp>.jpg.
        val fullPath = "$appFolder/Jalreria_Image_${generateTimestampString()}.jpg"
        val file = File(fullPath)
        // use closes the stream even when write throws; any exception is logged and turns into a
        // null result.
        try {
            FileOutputStream(file).use { out ->
                out.write(viewModel.getImageBytes())
            }
        } catch (e: Exception) {
            Timber.tag("saveBitmap").e("Exception: $e")
            return null
        }
        return file
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Each branch compares the clicked id with a binding view's id; while mBinding is null
            // those ids are null, so no branch matches.
            mBinding?.ivDownload?.id -> {
                downloadAndShareMedia(true)
            }
            mBinding?.btnShareElse?.id -> {
                // The matched context is not used further.
                when (MixpanelConstants.MP_CURRENT_CONTEXT) {
                    "Create_Mo_Space_Profile_Image" -> Unit
                    "Profile_Image" -> Unit
                }
                // Logs the share click with the current context before sharing the original file.
                jalreriaViewModel.trackMixPanel("button_clicked",
                    mapOf(
                        "screen_name" to "Image Confirmation",
                        "button_text" to "Share Elsewhere",
                        "context" to MixpanelConstants.MP_CURRENT_CONTEXT
                    )
                )
                downloadAndShareMedia(false)
            }
            // The same control uploads before completion and navigates afterwards, so
            // isUploadCompleted decides the action.
            mBinding?.clUpdateProfileImage?.id -> {
                if (isUploadCompleted){
                    attemptNavigation()
                } else {
                    attemptUploadProfileImage()
                }
            }
        }
    }

    private fun attemptNavigation(){
        // Pops through stickerFragment, inclusive, then switches to the teams or MoSpace tab to
        // match the image type and resets the black status bar.
        findNavController().popBackStack(R.id.stickerFragment, true)
        if (viewModel.isTeamProfileImage()){
            jalreriaActivity?.switchTab(R.id.teamsFragment)
        } else {
            jalreriaActivity?.switchTab(R.id.moSpaceFragment)
        }
        jalreriaActivity?.setBlackStatusBar(false)
    }

    private fun attemptUploadProfileImage(){
        val screenName = if (viewModel.isTeamProfileImage()){
            "Update Team Space Image"
        } else {
            "Update Mo Space Profile Image"
        }
        // The click is tracked before the bitmap check, so it is logged even when no upload
        // starts.
        jalreriaViewModel.trackMixPanel("button_clicked",
            mapOf(
                "screen_name" to "Image Confirmation",
                "button_text" to screenName,
                "context" to MixpanelConstants.MP_CURRENT_CONTEXT
            )
        )
        // Returns without any feedback while no bitmap has been stored.
        val profileImageBitmap = viewModel.getProfileImageBitmap() ?: return
        if (viewModel.isTeamProfileImage()){
            updateTeamProfileImage(profileImageBitmap)
        } else {
            updateMoSpaceProfileImage(profileImageBitmap)
        }
    }

    override fun onPause() {
        super.onPause()
        // Pairs with startTrackScreenTimeEvent in onResume, so each visible period is measured
        // separately.
        endTrackScreenTimeEvent()
    }


    private fun startTrackScreenTimeEvent(){
        jalreriaViewModel.startScreenTimeEvent()
        val properties = JSONObject()
        properties.put("screen_name", "Image Confirmation")
        properties.put("previous_screen_name", "Image Preview")
        properties.put("context", MixpanelConstants.MP_CURRENT_CONTEXT)
        // Formatted with Locale.US so the digits stay ASCII whatever the device locale is; Z adds
        // the zone as a numeric offset.
        properties.put("view_date", SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).format(Date()))
        jalreriaViewModel.setProperties(properties)
    }

    private fun endTrackScreenTimeEvent() {
        jalreriaViewModel.apply {
            // When jalreriaViewModel holds no properties, no end event is sent.
            properties?.let { mProperties ->
                endScreenTimeEvent(mProperties)
            }
        }
    }

}
