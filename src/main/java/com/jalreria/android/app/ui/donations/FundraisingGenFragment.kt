/*
 * Builds a fundraising progress poster: it reads the fund target and raised amount from
 * DonationViewModel, fills a progress bar and localized texts, and loads a circular member photo
 * into the poster. The photo is chosen in this order: a path just returned under "CAMERA_DATA" on
 * this fragment's back-stack entry, then a saved poster image file, then the view model's profile
 * picture. Every drawable that finishes loading goes to saveCurrentBitmap, so the view model holds
 * the latest photo. Next captures the poster view into a temp file, writes posterBitmap to the
 * saved poster path and navigates to the share screen with that path. Closing from the action bar
 * asks first, then pops back and clears the stickers and posterBitmap.
 */
package com.jalreria.android.app.ui.donations

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.jalreria.android.app.JalreriaApp
import com.jalreria.android.app.R
import com.jalreria.android.app.analytics.MixpanelConstants
import com.jalreria.android.app.databinding.FragmentFundraisingGenBinding
import com.jalreria.android.app.ui.custom.CameraActionBarView
import com.jalreria.android.app.ui.donations.stickers.PostDialogOptionEnum
import com.jalreria.android.app.utils.DialogCallback
import com.jalreria.android.app.utils.bitmapToTempFile
import com.jalreria.android.app.utils.drawableToBitmap
import com.jalreria.android.app.utils.getBitmap
import com.jalreria.android.app.utils.getSavedFundPosterImagePath
import com.jalreria.android.app.utils.getScreenWidth
import com.jalreria.android.app.utils.toDp
import com.jalreria.android.app.utils.getUriForFile
import com.jalreria.android.app.utils.isNotNullOrBlank
import com.jalreria.android.app.utils.removeCountryCode
import com.jalreria.android.app.utils.showAlert
import com.jalreria.android.app.utils.showToast
import com.jalreria.android.app.utils.toBitmap
import com.jalreria.android.app.utils.toJpegByteArray

import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.launch

import org.json.JSONObject

import timber.log.Timber

private const val PERMISSION_REQUEST_CODE = 122

class FundraisingGenFragment : BaseDonationFragment() {

    /**
     * Cache of the last hasSavedPhoto result; it is written there and is not read anywhere else in
     * this class.
     */
    private var hasSavedImage = false
    private var mBinding: FragmentFundraisingGenBinding? = null
    /**
     * Path of a photo returned from the camera flow; once it is non-blank, loadImage prefers it
     * over every other source.
     */
    internal var updatedPhotoURI = ""
    /**
     * Set to false before handleCropImageResult in the camera handler, so the snackbar branch does
     * not run on that path.
     */
    internal var showSuccessMessage = false
    /**
     * Assigned in onAttach and used by the file and permission helpers; reading it before attach
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var mContext: Context

    /**
     * Scoped to this fragment, while stickerViewModel below is scoped to the activity, so it is
     * shared with the sticker and share screens this fragment navigates to.
     */
    private val viewModel: DonationViewModel by viewModels { graph.donationViewModelFactory() }
    private val stickerViewModel: StickerViewModel by activityViewModels {

        JalreriaApp.from(requireContext()).graph.stickerViewModelFactory()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is nullable and every access goes through ?., so calls made without a view
        // do nothing.
        mBinding = FragmentFundraisingGenBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // Observer is bound to viewLifecycleOwner, so it is removed with the view and registered
        // again on each new view.
        initJalreriaCameraNavigationHandler()
    }

    override fun onResume() {
        super.onResume()
        // Paired with endTrackScreenTimeEvent in onPause, so each visible stretch is timed once.
        startTrackScreenTimeEvent()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    private fun initView() {
        // Reset to false only when the user confirms the close alert.
        jalreriaActivity?.setBlackStatusBar(true)
        mBinding?.cvCameraAction?.setShareView()
        mBinding?.cvCameraAction?.localizeViews(jalreriaViewModel)
        mBinding?.cvCameraAction?.eventListener = {
            cameraActionBarActions(it)
        }
        mBinding?.let {
            localiseViews(
                it.tvSubTitle,
                it.btnNext,
                it.btnReplaceImage)
        }
        initClickListeners()
        // Runs after the listeners are set; it also starts the profile photo load.
        loadPosterData()
    }

    private fun initClickListeners() {
        mBinding?.btnReplaceImage?.setOnClickListener {
            jalreriaViewModel.trackMixPanel(
                "button_clicked",
                mapOf(
                    "screen_name" to "Progress",
                    "button_text" to "Replace Image",
                    "context" to "Create_Progress",
                )
            )
            // Shared static analytics fields; startTrackScreenTimeEvent reads MP_PREVIOUS_SCREEN
            // when it builds its properties.
            MixpanelConstants.MP_PREVIOUS_SCREEN = "Progress"
            MixpanelConstants.MP_CURRENT_CONTEXT = "Create_Progress"
            launchJalreriaCamera()
        }
        mBinding?.ivEditImage?.setOnClickListener {
            jalreriaViewModel.trackMixPanel(
                "button_clicked",
                mapOf(
                    "screen_name" to "Progress",
                    "button_text" to "Edit Image",
                    "context" to "Create_Progress",
                )
            )
            MixpanelConstants.MP_PREVIOUS_SCREEN = "Progress"
            MixpanelConstants.MP_CURRENT_CONTEXT = "Create_Progress"
            launchJalreriaCamera()
        }
        mBinding?.btnNext?.setOnClickListener {
            jalreriaViewModel.track(
                "click_cta",
                mapOf(
                    "button_text" to "Next",
                    "screen_name" to "Ask For Donations - Fundraising Target Screen"
                )
            )
            jalreriaViewModel.trackMixPanel(
                "button_clicked",
                mapOf(
                    "screen_name" to "Progress",
                    "button_text" to "Next",
                    "context" to "Create_Progress",
                )
            )
            MixpanelConstants.MP_PREVIOUS_SCREEN = "Progress"
            MixpanelConstants.MP_CURRENT_CONTEXT = "Create_Progress"
            // Captures the poster and moves on to sharing; see loadImageBitmap.
            loadImageBitmap()
        }

    }

    /**
     * BACK and CLOSE both ask for confirmation before leaving; any other action type is ignored.
     */
    private fun cameraActionBarActions(it: CameraActionBarView.CameraActionType) {
        when (it) {
            CameraActionBarView.CameraActionType.BACK -> showScreenCloseAlert()
            CameraActionBarView.CameraActionType.CLOSE -> showScreenCloseAlert()
            else -> {}
        }
    }

    private fun initJalreriaCameraNavigationHandler() {

        // LiveData delivers its latest value to a new observer, so when a new view is created the
        // last returned path is applied again; null or empty paths are skipped.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<String>(
            "CAMERA_DATA"
        )?.observe(
            viewLifecycleOwner
        ) { outputImagePath ->
            if (!outputImagePath.isNullOrEmpty()) {
                lifecycleScope.launch {
                    try {
                        // Stored before loading so that later loadImage calls, such as the one set
                        // off by handleCropImageResult's postValue, pick this path first.
                        updatedPhotoURI = outputImagePath
                        showSuccessMessage = false
                        handleCropImageResult(outputImagePath)
                    } catch (e: Exception) {
                        // On failure the exception is only printed and the current photo stays.
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    private fun launchJalreriaCamera() {
        // Marks the flow as a fundraise poster in the shared sticker view model before navigating
        // to the sticker screen with these flags.
        stickerViewModel.postDialogTypeSelected(PostDialogOptionEnum.FUNDRAISE_POSTER)
        val bundle = Bundle()
        bundle.putBoolean("IS_TAKE_PHOTO", true)
        bundle.putBoolean("IS_GALLERY_IMAGE_ONLY", true)
        bundle.putString("POSITIVE_BUTTON_NAME", "SAVE_IMAGE_IN_POSTER")
        findNavController().navigate(R.id.stickerFragment, bundle)
    }

    /**
     * Fills the progress bar and texts from the view model. For example, target 1000 and raised
     * 250 give remaining 750, while raised 1200 gives remaining 0 rather than -200. A missing
     * amount counts as 0 raised, and a missing target counts as 0.
     */
    private fun loadPosterData() {
        val target = viewModel.getFundTarget()
        val amount = viewModel.getAmount()
        val raised = amount?.amount?.toInt() ?: 0
        val currencySymbol = amount?.currencySymbol ?: ""
        val targetValue = target?.value ?: 0
        val remaining = if ((targetValue - raised) <= 0) 0 else (targetValue - raised)

        mBinding?.progress?.min = 0
        // With no target, max becomes 0 and ProgressBar clamps the progress to that range.
        mBinding?.progress?.max = target?.value ?: 0

        mBinding?.progress?.progress = raised

        // Replaces the exact-case "{MONEY}" placeholder with the symbol after removeCountryCode
        // followed by the target, so a target of 1000 appears as that symbol plus 1000.
        mBinding?.tvFund?.text = viewModel.localiseString(
            requireContext(),
            R.string.localise_donation_fund_raise_banner
        ).replace(
            "{MONEY}",
            "${currencySymbol.removeCountryCode()}$targetValue",
            false
        )
        mBinding?.tvRemain?.text = "${currencySymbol.removeCountryCode()}$remaining " +
            "${localiseString(R.string.localise_donation_fund_raising_togo)}"
        mBinding?.tvBtm?.text =
            localiseString(R.string.localise_donation_poster_bottomtext)
        // Runs last, once the texts are set.
        loadUserProfile()
    }

    private fun loadImageBitmap() {
        // The edit icon and the photo foreground are cleared before the capture so they do not
        // show in the shared image; they are not restored here.
        mBinding?.ivEditImage?.visibility = View.GONE
        mBinding?.ivUser?.foreground = ContextCompat.getDrawable(mContext, android.R.color.transparent)
        val bitmap = activity?.let { it.getBitmap(R.id.cl_fund_progress_image) }
        // An empty path is passed on when there is no context.
        val path = context?.bitmapToTempFile(bitmap) ?: ""
        launchPosterShare(path)
    }

    private fun loadUserProfile() {
        // Every posted profile picture value goes through loadImage, which may still pick a
        // higher-priority source. Note that each call to this method adds another observer.
        viewModel.profilePictureMutableLiveData.observe(viewLifecycleOwner) {
            loadImage(it)
        }

        // When a saved poster photo exists, its content URI is posted. The authority must match
        // the FileProvider declared for the package, or getUriForFile throws.
        if(hasSavedPhoto()) {
            val authority = "${mContext.packageName}.fileprovider"
            getSavedFundPosterImagePath(mContext, currentMember?.id)
                .let {
                    val uri = FileProvider.getUriForFile(mContext, authority , File(it))
                    viewModel.profilePictureMutableLiveData.postValue(uri)
                }
        } else {

            // With no saved file, the view model is asked to supply the profile picture.
            viewModel.getProfilePicture()
        }
    }

    /**
     * Picks the image source: updatedPhotoURI, then the saved file, then uri unless it is
     * Uri.EMPTY, then the member's default photo URL. For example, with no camera result and no
     * saved file, the uri posted by the view model is used.
     */
    private fun loadImage(uri: Uri?) {
        val profilePhoto = currentMember?.profilePhoto
        val mo_current_photo = if (hasSavedPhoto()) { getSavedImageUri() } else Uri.EMPTY
        val finalURL = if (updatedPhotoURI.isNotNullOrBlank()) {
            updatedPhotoURI
        } else if (mo_current_photo != Uri.EMPTY) {
            mo_current_photo
        } else if (uri != Uri.EMPTY) {
            uri
        } else {
            profilePhoto?.defaultURL
        }

        mBinding?.ivUser?.let {
            // Disk and memory caches are off, so a file rewritten at the same path is read fresh
            // instead of showing an older cached copy.
            Glide.with(it)
                .`as`(Drawable::class.java)
                .load(finalURL)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .apply(RequestOptions().circleCrop())
                .error(R.drawable.mo_logo_only)
                .placeholder(R.drawable.mo_logo_only)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Returning false lets Glide show the error drawable as usual.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        // The loaded drawable becomes the view model's current bitmap. Returning
                        // false still lets Glide set the drawable into the view.
                        viewModel.saveCurrentBitmap(
                            drawableToBitmap(resource)
                        )
                        return false
                    }
                })
                .into(it)
        }
    }

    private fun hasSavedPhoto(): Boolean {
        // A file counts only if it exists and is non-empty. The check is repeated on every call
        // because saveCurrentImage deletes and rewrites this file.
        hasSavedImage = File(
            getSavedFundPosterImagePath(mContext, currentMember?.id)
        ).run {
            this.exists() && this.length() > 0
        }
        return hasSavedImage
    }

    /**
     * Called only after hasSavedPhoto returned true; !! throws if getUriForFile returns null.
     */
    private fun getSavedImageUri(): Uri {
        return File(
            getSavedFundPosterImagePath(mContext, currentMember?.id)
        )
            .getUriForFile(mContext)!!
    }

    private fun launchPosterShare(data: String) {
        // Max share width is the screen width less 80.toDp, e.g. 1080 and 220 give 860; with
        // no activity the width goes negative.
        stickerViewModel.maxImageWidthForOther =
            (jalreriaActivity?.getScreenWidth() ?: 0) - 80.toDp
        stickerViewModel.postDialogTypeSelected(PostDialogOptionEnum.FUNDRAISE_POSTER)
        // The saved file is written before navigating, so it reflects posterBitmap at the moment
        // of sharing.
        saveCurrentImage()
        val bundle = Bundle()
        bundle.putString("DATA", data)
        // The poster type is passed as an ordinal, so reordering PosterShareFragment.Poster
        // changes the value sent.
        bundle.putInt("SCREEN_TYPE", PosterShareFragment.Poster.IMAGE_MO.ordinal)
        bundle.putString("SOURCE_SCREEN", "SCREEN_FUND_POSTER")
        findNavController().navigate(
            R.id.action_fundraisingGenFragment_to_stickerShareFragment,
            bundle
        )
    }

    override fun onStart() {
        super.onStart()
        // Screen-view event that also records this class's simple name.
        viewModel.track(
            "screenName", mapOf(
                Pair("screen_name", "Ask For Donations - Fundraising Target Screen"),
                Pair("screen_class", FundraisingGenFragment::class.java.simpleName)
            )
        )
    }

    private val SDK_PERMISSION = 122;

    /**
     * Deletes the old file first, so when posterBitmap is null the saved photo is removed and
     * hasSavedPhoto reports false afterwards. Otherwise it writes the bitmap as JPEG bytes,
     * creating parent folders if needed. Without permission it asks for it, and a grant calls this
     * method again.
     */
    private fun saveCurrentImage() {
        if (checkPermissions(mContext)) {
            try {
                val f = File(getSavedFundPosterImagePath(mContext, currentMember?.id))
                if (f.exists()) f.delete()
                if (viewModel.posterBitmap == null) {
                    return
                }
                f.parentFile?.mkdirs()
                FileOutputStream(f).use { outputStream ->
                    viewModel.posterBitmap?.toJpegByteArray()?.let {
                        outputStream.write(it)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                Timber.tag("Poster").e("saved")
            }
        } else {
            activity?.let {
                requestPermissions(it, SDK_PERMISSION)
            }
        }
    }

    // Storage permissions are only checked on Android 9 (API 28)
    private fun checkPermissions(context: Context): Boolean {
        // On every version except API 28 this returns true.
        var sdkPermission = true
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
            sdkPermission =
                ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
        }
        return sdkPermission
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == SDK_PERMISSION) {
            // Only the first result, READ_EXTERNAL_STORAGE, is checked before retrying the save.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                saveCurrentImage()
            } else {
                showToast("Storage Permissions denied")
            }
        }
    }

    /**
     * Uses the Fragment requestPermissions overload, so results arrive in this fragment's
     * onRequestPermissionsResult. On other versions no request is made.
     */
    private fun requestPermissions(activity: Activity, requestCode: Int) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
            requestPermissions(
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ), requestCode
            )
        }
    }

    /**
     * Wraps the path as a file URI and posts it, which sets off loadImage through the observer in
     * loadUserProfile. It also loads the URI straight into ivUser with a center crop at 122.toDp
     * pixels and no caching.
     */
    override fun handleCropImageResult(urlPath: String) {
        Uri.fromFile(File(urlPath)).let { photoUrl ->

            viewModel.profilePictureMutableLiveData.postValue(photoUrl)

            mBinding?.ivUser?.let {
                Glide.with(it)
                    .asDrawable()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .override(122.toDp)
                    .load(photoUrl)
                    .placeholder(R.drawable.mo_logo_only)
                    .transform(CenterCrop())
                    .listener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>,
                            isFirstResource: Boolean
                        ): Boolean {
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            viewModel.saveCurrentBitmap(
                                drawableToBitmap(resource)
                            )
                            return false
                        }
                    })
                    .into(it)

                // Shows the success snackbar once, stores a bitmap decoded from the URI, then
                // clears the flag.
                if (showSuccessMessage) {
                    showSnackbarSuccess(
                        localiseString(
                            R.string.localise_poster_photo_updated_success
                        )
                    )
                    viewModel.saveCurrentBitmap(
                        photoUrl.toBitmap(mContext)
                    )
                    showSuccessMessage = false
                }
            }
        }
    }

    private fun showScreenCloseAlert() {
        showAlert(
            localiseString(R.string.localize_are_you_sure),
            localiseString(R.string.media_discard_alert_description),
            localiseString(R.string.media_discard_changes),
            localiseString(R.string.localise_cancel),
            object : DialogCallback {
                // Discard path: pops this screen, restores the status bar, clears the shared
                // stickers and drops posterBitmap.
                override fun rightButtonCallBack() {
                    findNavController().popBackStack()
                    jalreriaActivity?.setBlackStatusBar(false)
                    stickerViewModel.clearAllStickers()
                    viewModel.posterBitmap = null
                }

                // Cancel keeps the user on the poster.
                override fun leftButtonCallBack() {}
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the poster bitmap held by the view model when the fragment is destroyed.
        viewModel.posterBitmap = null
    }

    override fun onPause() {
        super.onPause()
        endTrackScreenTimeEvent()
    }

    /**
     * Starts the timer, then stores the properties used when the event ends; view_date has seconds
     * and a numeric zone offset in US locale.
     */
    private fun startTrackScreenTimeEvent() {
        jalreriaViewModel.startScreenTimeEvent()
        val jsonObject = JSONObject()
        jsonObject.apply {
            put("screen_name", "Progress")
            put("previous_screen_name", MixpanelConstants.MP_PREVIOUS_SCREEN)
            put("context", "Create_Progress")
            put("view_date",
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).format(
                    Date()
                )
            )
        }
        jalreriaViewModel.properties = jsonObject
    }

    private fun endTrackScreenTimeEvent() {
        // Ends the event only if properties were set, which startTrackScreenTimeEvent does on
        // resume.
        jalreriaViewModel.properties?.let {
            jalreriaViewModel.endScreenTimeEvent(it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Marks this screen as the previous one for analytics once its view is gone.
        MixpanelConstants.MP_PREVIOUS_SCREEN = "Progress"
    }
}
