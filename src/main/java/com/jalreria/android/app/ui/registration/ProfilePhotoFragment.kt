/*
 * Lets the user choose a profile photo during registration, through the camera destination or the
 * gallery-and-crop flow, shows it in a circle, and hands it to the shared registration view model
 * on Continue. Image paths arrive by several routes: the "CAMERA_DATA" saved-state entry, the crop
 * result callback, the screen view model's path LiveData and a stored URL. Each route calls
 * updatePhoto, which decodes the image with Glide and posts the bitmap into bitmapMutableLiveData.
 * The observer set up in initUI is the only place that crops and rounds that bitmap for display.
 * refreshPhoto controls when a path is decoded again.
 */
package com.jalreria.android.app.ui.registration

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.jalreria.android.app.R
import com.jalreria.android.app.databinding.FragmentProfilePhotoBinding
import com.jalreria.android.app.utils.loadImageLib

import java.io.File

import timber.log.Timber

class ProfilePhotoFragment : BaseRegistrationFragment(), View.OnClickListener {
    /**
     * Scoped to this fragment rather than its view, so the bitmap, path and selection flags
     * outlive a rebuilt view within the same fragment instance.
     */
    private val viewModel: ProfilePhotoViewModel by viewModels {
        getGraph().profilePhotoViewModelFactory()
    }

    /**
     * Non-null only between onCreateView and onDestroyView; every use goes through ?. so Glide
     * callbacks or observers that arrive after the view is gone change nothing.
     */
    internal var mBinding: FragmentProfilePhotoBinding? = null
    private lateinit var mContext: Context

    /**
     * True means the next path or URL should be decoded. It is cleared after a successful load and
     * set again after a failure or a new crop result, and as a fragment field it keeps its value
     * across view recreation.
     */
    internal var refreshPhoto = true

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentProfilePhotoBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mBinding = null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding?.clickHandler = this
        mBinding?.run {
            localiseViews(tvTitle, btnCamera, btnGallery, btnContinue)
            localiseNavigation(tvBack, tvSkip)
        }
        // The callback is bound to viewLifecycleOwner, so it goes away with the view; it disables
        // itself before acting because onBackPressedAction pops the back stack itself.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                isEnabled = false
                onBackPressedAction()
            }
        })
        // initUI goes first so the default picture and the bitmap observer are in place before the
        // later calls start any load that posts a result.
        initUI()
        initJalreriaCameraNavigationHandler()
        initProfileImageSelection()
    }

    private fun initProfileImageSelection() {
        // Copies a path the registration view model already holds into this screen's view model,
        // for example when the user returns to this step.
        registrationViewModel.profilePhotoPath.value?.let { path ->
            viewModel.saveCapturedImage(path)
        }
    }

    private fun onBackPressedAction() {
        // Back discards the selection in both view models, so coming back to this step later
        // starts without a photo.
        viewModel.reset()
        registrationViewModel.setProfilePhoto(null)
        findNavController().popBackStack()
    }

    override fun onStart() {
        super.onStart()
        viewModel.track(
                "screenName", mapOf(
                "screen_name" to "Profile Photo Selection Screen",
                "screen_class" to ProfilePhotoFragment::class.java.simpleName
        ))
    }

    private fun initUI() {
        mBinding?.profile?.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_account))
        // Observe for profile photo updated
        viewModel.bitmapMutableLiveData.observe(viewLifecycleOwner) {
            // A bitmap delivered while the fragment is not visible is not drawn, though LiveData
            // still holds it as its current value.
            if (!isVisible) {
                return@observe
            }
            var bitmap: Bitmap? = it
            // A null value falls back to the decoded ic_account resource; if that decode also
            // gives null, the current image is left unchanged.
            if (bitmap == null) {
                bitmap = BitmapFactory.decodeResource(resources, R.drawable.ic_account)
            }
            if (bitmap != null) {
                // Centre square crop. For 400x300, x = 200 - 150 = 50 and y = 0 with side 300; for
                // 300x400, x = 0 and y = 50 with side 300.
                val croppedBitmap: Bitmap = if (bitmap.width >= bitmap.height) {
                    Bitmap.createBitmap(
                            bitmap,
                            bitmap.width / 2 - bitmap.height / 2,
                            0,
                            bitmap.height,
                            bitmap.height
                    )
                } else {
                    Bitmap.createBitmap(
                            bitmap,
                            0,
                            bitmap.height / 2 - bitmap.width / 2,
                            bitmap.width,
                            bitmap.width
                    )
                }
                val roundedBitmapDrawable =
                        RoundedBitmapDrawableFactory.create(resources, croppedBitmap);
                // The circular mask is applied to the square crop, so the result is a full circle
                // rather than an ellipse.
                roundedBitmapDrawable.isCircular = true
                mBinding?.profile?.setImageDrawable(roundedBitmapDrawable)
            }
        }
        // A bitmap already held by registration is pushed through the screen LiveData so the
        // observer draws it; otherwise the dashed background is requested and any stored URL is
        // loaded while refreshPhoto allows it.
        val profilePhoto = registrationViewModel.profilePhotoMutableLiveData.value
        if (profilePhoto == null) {
            loadImageLib(context, profilePhoto, R.drawable.ic_dashed_bg, R.drawable.ic_dashed_bg) { drawable, isSuccess ->
                if (isSuccess) {
                    mBinding?.profile?.setImageDrawable(drawable)
                }
            }
            viewModel.profilePhotoUrl?.let {
                if (refreshPhoto) {
                    updatePhoto(it)
                }
            }
        } else {
            viewModel.bitmapMutableLiveData.value = profilePhoto
        }

        // Gallery paths may carry a "file:" prefix, which is stripped before parsing:
        // "file:/storage/a.jpg" becomes "/storage/a.jpg". Camera paths are plain file paths
        // wrapped with Uri.fromFile.
        viewModel.captureImagePathLiveData.observe(viewLifecycleOwner) { _captureImagePath ->
            _captureImagePath?.let { imagePath ->
                val uri = if (viewModel.isGallerySelected()) {
                    Uri.parse(imagePath.replace("file:", ""))
                } else {
                    Uri.fromFile(File(imagePath))
                }
                if (refreshPhoto) {
                    updatePhoto(uri)
                }
            }
        }
    }

    /**
     * Decodes the URI with fit-centre scaling and sends no bitmap to the view directly; success
     * goes through bitmapMutableLiveData, and failure or clearing sets a drawable on the view.
     */
    private fun updatePhoto(uri: Uri) {
        Glide.with(mContext)
                .asBitmap()
                .load(uri)
                .placeholder(R.drawable.ic_account)
                .error(R.drawable.ic_account)
                .apply(RequestOptions.fitCenterTransform()) // Don't crop the image
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                    ) {
                        Timber.tag("TTTTTT").d("onResourceReady %s", uri.toString())
                        // The bitmap goes through the observer in initUI, which does the square
                        // crop and circular mask.
                        // A copy is kept because Glide may reuse the loaded bitmap once the request is cleared.
                        viewModel.bitmapMutableLiveData.postValue(
                                resource.copy(resource.config ?: Bitmap.Config.ARGB_8888, false) ?: resource
                        )
                        // Further path or URL emissions skip decoding until a failure or a crop
                        // result sets this back to true.
                        refreshPhoto = false
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        Timber.tag("TTTTTT").d("onLoadFailed %s", uri.toString())
                        super.onLoadFailed(errorDrawable)
                        errorDrawable?.let {
                            mBinding?.profile?.setImageDrawable(it)
                        }
                        // On failure the screen view model is reset and refreshPhoto is set again,
                        // so the next chosen path is decoded.
                        viewModel.reset()
                        refreshPhoto = true
                    }

                    // Called when Glide clears the request; the placeholder replaces the bitmap
                    // Glide may reuse.
                    override fun onLoadCleared(placeholder: Drawable?) {
                        placeholder?.let {
                            mBinding?.profile?.setImageDrawable(it)
                        }
                    }
                })
    }

    /**
     * Saves the path only when it differs from the stored one, marks a photo as set, and forces a
     * reload even if an earlier load succeeded.
     */
    override fun handleCropImageResult(urlPath: String) {
        if (viewModel.getCaptureImagePath() != urlPath) {
            viewModel.saveCapturedImage(urlPath)
        }
        viewModel.didSetPhotoMutableLiveData.value = true
        val uri = Uri.parse(urlPath.replace("file:", ""))
        refreshPhoto = true
        updatePhoto(uri)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.tv_back -> {
                viewModel.track(
                        "click_cta", mapOf(
                        "button_text" to "Back",
                        "screen_name" to "Profile Photo Selection Screen"
                ))
                onBackPressedAction()
            }

            R.id.tv_skip -> {
                viewModel.track(
                        "click_cta", mapOf(
                        "button_text" to "Skip",
                        "screen_name" to "Profile Photo Selection Screen"
                ))
                navigateProductScreen()
            }

            R.id.btn_continue -> {
                viewModel.track(
                        "click_cta", mapOf(
                        "button_text" to "Continue",
                        "screen_name" to "Profile Photo Selection Screen"
                ))
                // In this file the flag is set only by the camera handler and the crop result, so
                // a bitmap merely restored from registration is not sent again.
                if (viewModel.didSetPhotoMutableLiveData.value == true) {
                    viewModel.bitmapMutableLiveData.value?.let {
                        registrationViewModel.setProfilePhoto(it)
                    }
                }
                // Copied even when no photo was chosen, so the location may be empty.
                registrationViewModel.setProfilePhotoLocation(viewModel.getCaptureImagePath())
                Timber.tag("TTTTTT").d("Save  %s", viewModel.getCaptureImagePath())
                viewModel.continueAction()
                navigateProductScreen()
            }

            R.id.btn_camera -> {
                viewModel.track(
                        "click_cta", mapOf(
                        "button_text" to "Launch camera",
                        "screen_name" to "Profile Photo Selection Screen"
                ))
                // The camera route is recorded before navigating; the CAMERA_DATA handler accepts
                // a path only when the view model reports camera selected and opened from camera.
                viewModel.saveOpenGalleryOrCamera(isOpen = true, isGallery = false)
                launchJalreriaCamera()
            }

            R.id.btn_gallery -> {
                viewModel.track(
                        "click_cta", mapOf(
                        "button_text" to "Launch gallery",
                        "screen_name" to "Profile Photo Selection Screen"
                ))
                // Marks the gallery route, which the path observer checks to decide between
                // stripping "file:" and using Uri.fromFile.
                viewModel.saveOpenGalleryOrCamera(isOpen = true, isGallery = true)
                startCropWithType(true)
            }
        }
    }

    private fun launchJalreriaCamera() {
        // These string keys and values must match what the sticker destination reads from its
        // arguments.
        val args = Bundle()
        args.putBoolean("IS_TAKE_PHOTO", true)
        args.putString("POSITIVE_BUTTON_NAME", "PROFILE_PHOTO")
        findNavController().navigate(R.id.stickerFragment, args)
    }

    /**
     * Observes "CAMERA_DATA" in this entry's savedStateHandle with viewLifecycleOwner, so it must
     * be set up while this fragment is the current entry. Null or empty paths and results from the
     * gallery route are ignored.
     */
    private fun initJalreriaCameraNavigationHandler() {
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<String>("CAMERA_DATA")
                ?.observe(viewLifecycleOwner) { imagePath ->
                    if (viewModel.isCameraSelected() && viewModel.isFromCameraOpen() && !imagePath.isNullOrEmpty()) {
                        Timber.tag("TTTTTT").d("currentBackStackEntry %s", imagePath)
                        viewModel.saveCapturedImage(imagePath)
                        val uri = Uri.fromFile(File(imagePath))
                        viewModel.didSetPhotoMutableLiveData.value = true
                        updatePhoto(uri)
                    }
                }
    }

    /**
     * Skip, Continue and the end of selection all leave through this one navigation action.
     */
    private fun navigateProductScreen() {
        findNavController().navigate(R.id.action_profilePhotoFragment_to_productSelectionFragment)
    }
}
