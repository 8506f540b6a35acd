/*
 * Builds a donation poster from a photo and a message of at most three lines, then renders the
 * poster layout to an image and opens the share screen. The photo is chosen in this order: a path
 * returned by the camera/sticker screen through the back-stack key "CAMERA_DATA", then a saved
 * poster file on disk, then the view model's profile picture. The flags updatePhoto, isPhotoAdded
 * and updatedPhotoURI decide whether the profile-picture LiveData observer calls loadImage or
 * handleCropImageResult. A TextWatcher removes the last character whenever the text grows past
 * three laid-out lines. isAlertShowing stops the focus listener from taking focus back while a
 * dialog or the camera is open.
 */
package com.jalreria.android.app.ui.donations

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.appcompat.widget.AppCompatEditText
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
import com.bumptech.glide.request.target.Target
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.ShapeAppearanceModel
import com.jalreria.android.app.JalreriaApp
import com.jalreria.android.app.R
import com.jalreria.android.app.analytics.MixpanelConstants
import com.jalreria.android.app.databinding.FragmentPosterBinding
import com.jalreria.android.app.ui.custom.CameraActionBarView
import com.jalreria.android.app.ui.donations.stickers.PostDialogOptionEnum
import com.jalreria.android.app.utils.DialogCallback
import com.jalreria.android.app.utils.drawableToBitmap
import com.jalreria.android.app.utils.getBitmap
import com.jalreria.android.app.utils.getSavedPosterImagePath
import com.jalreria.android.app.utils.getScreenWidth
import com.jalreria.android.app.utils.toDp
import com.jalreria.android.app.utils.getUriForFile
import com.jalreria.android.app.utils.isNotNullOrBlank
import com.jalreria.android.app.utils.setBackgroundTint
import com.jalreria.android.app.utils.showAlert
import com.jalreria.android.app.utils.showKeyboard
import com.jalreria.android.app.utils.showToast
import com.jalreria.android.app.utils.toBitmap
import com.jalreria.android.app.utils.bitmapToTempFile
import com.jalreria.android.app.utils.toJpegByteArray
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import timber.log.Timber

class PosterFragment : BaseDonationFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; every access goes through ?. so
     * callbacks that arrive after the view is gone do nothing.
     */
    private var mBinding: FragmentPosterBinding? = null
    /**
     * Scoped to this fragment, while stickerViewModel is scoped to the activity so the sticker and
     * camera screens navigated to from here see the same instance.
     */
    private val viewModel: DonationViewModel by viewModels { getGraph().donationViewModelFactory() }
    private val stickerViewModel: StickerViewModel by activityViewModels {
        JalreriaApp.from(requireContext()).graph.stickerViewModelFactory()
    }
    /**
     * Set in onAttach and used for file paths, tints and the vibrator; reading it before onAttach
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var mContext: Context
    /**
     * Starts as null so the first updateHelperTextVisibility call always applies, whichever value
     * it passes.
     */
    private var isHelperTextVisible: Boolean? = null
    /**
     * Set in beforeTextChanged when an edit removes more characters than it inserts;
     * afterTextChanged uses it to choose between the line-limit check and clearing the error tint.
     */
    private var isDeleting = false
    private var isAlertShowing = false
    /**
     * Length recorded after the last deleting edit; together with maxLength it enables the
     * length-based trim in afterTextChanged only once both are above zero.
     */
    private var currentLength = 0
    /**
     * Length of the text at the moment its layout first went past maxMessageLines; any later text
     * longer than this is trimmed.
     */
    private var maxLength = 0
    /**
     * True after code has trimmed a character, so the next deleting edit keeps the red tint once
     * before the flag is cleared.
     */
    private var isForceRemove = false
    /**
     * True from launchJalreriaCamera until the next loadImage or handleCropImageResult, and tells
     * the LiveData observer that a new photo is expected.
     */
    private var updatePhoto = false
    private var showSuccessMessage = false
    /**
     * File path from the camera result; it is only ever assigned a path, so once set it wins over
     * every other source in loadImage.
     */
    private var updatedPhotoURI: String = ""
    /**
     * Set by handleCropImageResult; after that, an observed value that arrives while updatePhoto
     * is true reloads updatedPhotoURI instead of calling loadImage.
     */
    private var isPhotoAdded = false
    /**
     * Cached by hasSavedPhoto; when true, initPhoto does not ask the view model to fetch the
     * profile picture.
     */
    private var hasSavedImage = false
    /**
     * Shared limit for the edit text height, the line trimming in the watcher and
     * isTextExceedingBounds.
     */
    private val maxMessageLines = 3
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        mBinding = FragmentPosterBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initJalreriaCameraNavigationHandler()
    }
    /**
     * Pairs with onPause: screen-time tracking starts here and ends there, so each visible period
     * is reported once.
     */
    override fun onResume() {
        super.onResume()
        startTrackScreenTimeEvent()
        mBinding?.etMessage?.requestFocus()
        // Asks for the keyboard a second time 300 ms after focusing; if the view is destroyed
        // within that time, mBinding is null and nothing happens.
        lifecycleScope.launch {
            delay(300)
            mBinding?.etMessage?.let { it.showKeyboard() }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initView() {
        // Only the discard confirmation in showScreenCloseAlert sets this back to false.
        jalreriaActivity?.setBlackStatusBar(true)
        mBinding?.apply {
            localiseViews(
                btnReplaceImage,
                ivLogoMsg,
                btnNextPoster,
                textHelperPosterImage,
            )
        }
        initListener()
        initPhoto()
        mBinding?.cvCameraAction?.setShareView()
        mBinding?.cvCameraAction?.localizeViews(jalreriaViewModel)
        // Only BACK and CLOSE act, and both go to the discard alert in cameraActionBarActions.
        mBinding?.cvCameraAction?.eventListener = {
            cameraActionBarActions(it)
        }
        mBinding?.etMessage?.requestFocus()
        mBinding?.etMessage?.let { it.showKeyboard() }
        mBinding?.etMessage?.isCursorVisible = true
        mBinding?.ivEditImage?.visibility = View.VISIBLE
        // The helper text starts visible, with the Replace and Next buttons hidden, and stays so
        // until the field holds text.
        updateHelperTextVisibility(true)
        mContext.setBackgroundTint(
            mBinding?.etMessage,
            R.color.unread_message_bubble_color,
        )
        // This check runs before restoreSavedMessage, so restored text hides the helper through
        // the TextWatcher's afterTextChanged instead.
        val isMessageNotEmpty = (mBinding?.etMessage?.length() ?: 0) > 0
        if (isMessageNotEmpty) updateHelperTextVisibility(false)
        setupPosterMessageContainerHeight()
        restoreSavedMessage()
    }

    /**
     * The message comes from saveCurrentMessage in the view model; setText passes through the
     * TextWatcher, so restored text is also held to the line limit.
     */
    private fun restoreSavedMessage() {
        if (viewModel.hasSavedMessage())
            mBinding?.etMessage?.setText(viewModel.getMessage())
    }

    private fun setupPosterMessageContainerHeight() {
         // Height fits exactly maxMessageLines lines plus 20.toDp of padding; with a lineHeight of
         // 60 px and 20.toDp returning 40, the field is 180 + 40 = 220 px.
         val editTextHeight = ((mBinding?.etMessage?.lineHeight ?: 0) * maxMessageLines) + 20.toDp

        // Apply height programmatically
        mBinding?.etMessage?.apply {
            layoutParams.height = editTextHeight
            requestLayout()
        }
        // The parent's width is known only after layout; the listener removes itself on the first
        // call, so the sizing runs once.
        mBinding?.cvPosterImageParent?.viewTreeObserver?.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Now it's safe to access the width
                mBinding?.cvPosterImageParent?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                val width =
                    if (mBinding?.cvPosterImageParent != null) mBinding?.cvPosterImageParent?.width else 0
                // Size the user image relative to the poster width
                mBinding?.ivUser?.apply {
                    // The user image is a square whose side is the poster width divided by 2.6; a
                    // 1000 px wide poster gives 384.6, rounded to 385 px.
                    layoutParams.height = ((width ?: 0) / 2.6).roundToInt()
                    layoutParams.width = ((width ?: 0) / 2.6).roundToInt()
                    requestLayout()
                }

            }
        })
    }

    private fun initJalreriaCameraNavigationHandler() {
        // Reads the path that the camera/sticker screen leaves in this entry's savedStateHandle;
        // null or empty values are ignored, and loadImage removes the key afterwards.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<String>("CAMERA_DATA")
            ?.observe(viewLifecycleOwner) { filePath ->
                if (!filePath.isNullOrEmpty()) {
                    lifecycleScope.launch {
                        try {
                            // Both fields are set before handleCropImageResult so that it loads
                            // this path and shows the success snackbar.
                            updatedPhotoURI = filePath
                            showSuccessMessage = true
                            handleCropImageResult(filePath)
                        } catch (ex: Exception) {
                            // Any failure while handling the result is printed and swallowed,
                            // leaving the current image in place.
                            ex.printStackTrace()
                        }
                    }
                }
            }
    }

    private fun initPhoto() {
        if (hasSavedPhoto()) {
            // The authority is the package name plus ".fileprovider" and must match the provider
            // declared for the app, or getUriForFile throws.
            val authority = "${mContext.packageName}.fileprovider"
            val posterImagePath = getSavedPosterImagePath(mContext, currentMember?.id)
            val photoFile = File(posterImagePath)
            val fileUri = FileProvider.getUriForFile(mContext, authority, photoFile)
            viewModel.profilePictureMutableLiveData.postValue(fileUri)
        }

        // Routing: with no photo expected, or one expected but none added yet, loadImage runs;
        // once a photo has been added, the camera path is reloaded through handleCropImageResult
        // without the snackbar.
        viewModel.profilePictureMutableLiveData.observe(viewLifecycleOwner) { uri ->
             if (!updatePhoto){
                 loadImage(uri)
             }else{
                 if (!isPhotoAdded)
                     loadImage(uri)
                 else{
                     showSuccessMessage = false
                     handleCropImageResult(updatedPhotoURI)
                 }
             }
        }

        // Depends on hasSavedPhoto having set hasSavedImage in the branch above; it only fetches
        // the profile picture when no photo is expected and no saved file exists.
        if (!updatePhoto && !hasSavedImage)
            viewModel.getProfilePicture()
    }

    /**
     * A file counts as saved only if it exists and is not empty; as a side effect the result is
     * cached in hasSavedImage.
     */
    private fun hasSavedPhoto(): Boolean {
        val imageFile =
            File(getSavedPosterImagePath(mContext, currentMember?.id))
        hasSavedImage =  imageFile.exists() && imageFile.length() > 0
        return hasSavedImage
    }

    /**
     * The message and photo are stored before the editing marks are removed: tint, edit icon and
     * cursor are cleared so the bitmap taken from cl_image shows only the poster; a null bitmap or
     * failed write gives an empty path.
     */
    private fun generateImage() {
        saveCurrentMessage()
        saveCurrentImage()
        mContext.setBackgroundTint(
            mBinding?.etMessage,
            R.color.transparent,
        )
        mBinding?.ivEditImage?.visibility = View.GONE
        mBinding?.etMessage?.isCursorVisible = false
        val bitmap = activity?.getBitmap(R.id.cl_image)
        val path: String = context?.bitmapToTempFile(bitmap).orEmpty()
        launchPosterShare(path)
    }


    /**
     * Views change only when the value differs from the last one; the helper text and the
     * Replace/Next buttons are always in opposite states, so Next appears only once text exists.
     */
    private fun updateHelperTextVisibility(visible: Boolean) {
        if (isHelperTextVisible != visible) {
            isHelperTextVisible = visible
            mBinding?.textHelperPosterImage?.visibility =
                if (visible) View.VISIBLE else View.GONE
            mBinding?.btnReplaceImage?.visibility =
                if (!visible) View.VISIBLE else View.GONE
            mBinding?.btnNextPoster?.visibility =
                if (!visible) View.VISIBLE else View.GONE
        }
    }

    /**
     * Source order: camera path, then saved poster file, then the member's default URL when the
     * observed uri is Uri.EMPTY, otherwise the observed uri; for example, with no camera path and
     * no saved file, an EMPTY post loads defaultURL.
     */
    private fun loadImage(uri: Uri?) {
        val memberPictures = currentMember?.profilePhoto
        val savedImageUri = if (hasSavedPhoto()) getSavedImageUri() else Uri.EMPTY
        val currentUri = when {
            updatedPhotoURI.isNotNullOrBlank() -> updatedPhotoURI
            savedImageUri != Uri.EMPTY -> savedImageUri
            uri == Uri.EMPTY -> memberPictures?.defaultURL
            else -> uri
        }
        mBinding?.ivUser?.let {
            // Disk and memory caching are off, so a file rewritten at the same path is read again
            // rather than served from an older copy.
            Glide.with(it)
                .load(currentUri)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .error(R.drawable.mo_logo_only)
                .placeholder(R.drawable.mo_logo_only)
                .transform(CenterCrop())
                .listener(object : RequestListener<Drawable> {
                    // Returning false lets Glide show the error drawable itself.
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean = false

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Hands the loaded image to the view model as a bitmap, rounds the corners
                        // and moves focus back to the message; returning false lets Glide still
                        // set the drawable on the view.
                        viewModel.saveCurrentBitmap(drawableToBitmap(resource))
                        setImageCorner()
                        mBinding?.etMessage?.requestFocus()
                        mBinding?.etMessage?.let { editText -> editText.showKeyboard() }
                        return false
                    }
                })
                .into(it)
        }

        // Clears the camera result so coming back to this screen does not replay an old path
        // through the observer in initJalreriaCameraNavigationHandler.
        findNavController().currentBackStackEntry?.savedStateHandle?.remove<String>("CAMERA_DATA")

        // Clears the expected-photo flag so later observed values go straight to loadImage.
        updatePhoto = false
    }

    private fun getSavedImageUri(): Uri? =
        // Create a File object for the saved image
        File(getSavedPosterImagePath(mContext, currentMember?.id)).getUriForFile(mContext)

    /**
     * Corner size is a raw float of 16 given to ShapeAppearanceModel, which reads it in pixels.
     */
    private fun setImageCorner() {
        mBinding?.ivUser?.shapeAppearanceModel = ShapeAppearanceModel.Builder()
            .setAllCorners(CornerFamily.ROUNDED, 16.toFloat())
            .build()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initListener() {
        mBinding?.btnReplaceImage?.setOnClickListener(clickListener)
        mBinding?.btnNextPoster?.setOnClickListener(clickListener)
        mBinding?.etMessage?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // count > after means the replaced span is longer than its replacement; a
                // backspace gives count 1 and after 0.
                isDeleting = count > after
                // Temporary guess from the edit position; afterTextChanged sets the final value
                // from the resulting length.
                updateHelperTextVisibility((start + count) != 0)
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                updateHelperTextVisibility((s?.length ?: 0) == 0)
                val editText = mBinding?.etMessage ?: return

                // Length-based trim: once maxLength is recorded, text longer than it loses its
                // last character; setErrorStateForEdit calls setText, which runs this watcher
                // again with the shorter text.
                if (maxLength > 0 && currentLength > 0 && (s?.length ?: 0) > maxLength) {
                    setErrorStateForEdit(editText, s)
                }
                val lineCount = editText.lineCount
                // Line-based trim: the final character of the whole text is dropped, wherever the
                // cursor was, and setText runs this watcher again with the result.
                if (lineCount > maxMessageLines) {
                    if ((s?.length ?: 0) > 0) {
                        // Remove the last character
                        editText.setText(s?.subSequence(0, ((editText.text?.length ?: 0) - 1))?.toString())
                        editText.setSelection(editText.text?.length ?: 0)
                        mContext.setBackgroundTint(
                            mBinding?.etMessage,
                            R.color.color_til_error_red,
                        )
                        isForceRemove = true
                    }
                }
                if (!isDeleting) {
                    val isCharacterLimitReached = isTextExceedingBounds(editText)
                    if (isCharacterLimitReached) {
                        maxLength = (s?.length ?: 0)
                        setErrorStateForEdit(editText, s)
                    }
                } else {
                    // On deletion the red tint stays once if the last edit was a forced trim,
                    // otherwise the tint is cleared with null, and the length is recorded.
                    val backgroundTint = if (isForceRemove) R.color.color_til_error_red else null
                    mContext.setBackgroundTint(editText, backgroundTint)
                    currentLength = (s?.length ?: 0)
                    isForceRemove = false
                }
            }
        })

        mBinding?.ivEditImage?.setOnClickListener(clickListener)
        // Keeps the message focused with the keyboard up whenever it loses focus, except while an
        // alert or the camera has set isAlertShowing.
        mBinding?.etMessage?.setOnFocusChangeListener { view, hasFocus ->
            if (!hasFocus && !isAlertShowing) {
                mBinding?.etMessage?.requestFocus()
                mBinding?.etMessage?.let { it.showKeyboard() }
            }
        }
    }

    /**
     * Both BACK and CLOSE lead to the discard confirmation; every other action type is ignored.
     */
    private fun cameraActionBarActions(it: CameraActionBarView.CameraActionType) {
        when (it) {
            CameraActionBarView.CameraActionType.BACK -> {
                showScreenCloseAlert()
            }

            CameraActionBarView.CameraActionType.CLOSE -> {
                showScreenCloseAlert()
            }

            else -> {

            }
        }
    }

    /**
     * Cuts the last character, moves the cursor to the end, vibrates for 100 ms and turns the tint
     * red; isForceRemove lets the next deletion keep that tint once.
     */
    private fun setErrorStateForEdit(
        editText: AppCompatEditText,
        s: Editable?,
    ) {
        // Remove the last character
        editText.setText(s?.subSequence(0, (s.length - 1))?.toString())
        editText.setSelection(editText.text?.length ?: 0)
        triggerVibration()
        mContext.setBackgroundTint(mBinding?.etMessage, R.color.color_til_error_red)
        isForceRemove = true
    }

    private fun triggerVibration() {
        // From API 31 the default vibrator comes from VibratorManager; older levels use the
        // Vibrator service and only vibrate if hasVibrator reports hardware.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val vibratorManager =
                mContext.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
            vibratorManager.defaultVibrator.vibrate(
                VibrationEffect.createOneShot(
                    100,
                    VibrationEffect.DEFAULT_AMPLITUDE
                )
            )
        } else {
            val vibrator = mContext.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            if (vibrator.hasVibrator()) {
                vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE))
            }
        }
    }

    private fun isTextExceedingBounds(editText: AppCompatEditText): Boolean {
        // Before the first layout the edit text has no layout, so the text is not treated as too
        // long.
        val textLayout = editText.layout ?: return false

        val lineCount = textLayout.lineCount
        return lineCount > maxMessageLines
    }

    override fun handleCropImageResult(urlPath: String) {
        // Clearing this lets the focus listener take focus back again after the camera returns.
        this.isAlertShowing = false
        val uri = Uri.fromFile(File(urlPath))
        // updatePhoto is cleared below before this posted value is delivered, so the observer then
        // calls loadImage, which again prefers updatedPhotoURI.
        viewModel.profilePictureMutableLiveData.postValue(uri)
        mBinding?.ivUser?.let { imageView ->
            Glide.with(imageView)
                .asDrawable()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .override(122.toDp)
                .load(uri)
                .placeholder(R.drawable.mo_logo_only).transform(CenterCrop())
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean = false

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        viewModel.saveCurrentBitmap(drawableToBitmap(resource))
                        setImageCorner()
                        mBinding?.etMessage?.requestFocus()
                        mBinding?.etMessage?.let { it.showKeyboard() }
                        return false
                    }
                })
                .into(imageView)
            // Shown only for a new camera result; it also decodes the file directly and stores
            // that bitmap, without waiting for Glide's asynchronous load.
            if (showSuccessMessage) {
                showSnackbarSuccess(localiseString(R.string.localise_poster_photo_updated_success))
                setImageCorner()
                val bitmap = uri.toBitmap(mContext)
                viewModel.saveCurrentBitmap(bitmap)
            }
        }
        updatePhoto = false
        this.isPhotoAdded = true
    }


    private fun checkPermissions(context: Context): Boolean {
        // Storage permissions are only checked on API 28
        return if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
            val readPermission =
                ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
            val writePermission =
                ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)

            readPermission == PackageManager.PERMISSION_GRANTED &&
                    writePermission == PackageManager.PERMISSION_GRANTED
        } else {
            true
        }
    }

    private fun requestPermissions(activity: Activity) {
        // Storage permissions are only requested on API 28
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
            // Request code 100 is matched in onRequestPermissionsResult.
            this.requestPermissions(
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                ),
                100,
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 100) {
            // Only the first result, the read permission, is checked; on grant saveCurrentImage
            // runs again, while generateImage has already gone on to share without waiting.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) { // User have accepted the permission
                saveCurrentImage()
            } else {
                showToast("Storage Permissions denied")
            }
        }
    }

    private fun launchJalreriaCamera() {
        // Marks a dialog as open so the focus listener does not pull focus back while the camera
        // screen is open.
        isAlertShowing = true
        stickerViewModel.postDialogTypeSelected(
            PostDialogOptionEnum.POSTER_IMAGE,
        )
        // Tells the observer that a new photo is expected; the result comes back through
        // "CAMERA_DATA".
        updatePhoto = true
        val args = Bundle().apply {
            putBoolean("IS_TAKE_PHOTO", true)
            putBoolean("IS_GALLERY_IMAGE_ONLY", true)
            putString("POSITIVE_BUTTON_NAME", "SAVE_IMAGE_IN_POSTER")
        }
        findNavController().navigate(R.id.stickerFragment, args)
    }

    private fun saveCurrentMessage() {
        val message = mBinding?.etMessage?.text
        viewModel.saveCurrentMessage(message.toString())
    }

    private fun launchPosterShare(imagePath: String) {
        val displayWidth = jalreriaActivity?.getScreenWidth() ?: 0
        // Share images may be at most the screen width minus 40.toDp; with no activity the width
        // is taken as 0.
        stickerViewModel.maxImageWidthForOther = displayWidth - 40.toDp
        stickerViewModel.postDialogTypeSelected(
            PostDialogOptionEnum.POSTER_IMAGE,
        )
        val args = Bundle().apply {
            putString("DATA", imagePath)
            // The screen type is sent as an ordinal, so the share screen must read it with the
            // same enum order; the path may be empty if rendering failed.
            putInt("SCREEN_TYPE", PosterShareFragment.Poster.IMAGE_MO.ordinal)
            putString("SOURCE_SCREEN", "SCREEN_POSTER")
        }
        findNavController().navigate(
            R.id.action_posterFragment_to_stickerShareFragment,
            args,
            jalreriaActivity?.cameraNavOptions,
        )
    }

    override fun onStart() {
        super.onStart()
        jalreriaViewModel.track(
            "screenName",
            mapOf(
                "screen_name" to "Ask For Donations - Poster Screen",
                "screen_class" to PosterFragment::class.java.simpleName,
            ),
        )
    }

    private fun saveCurrentImage() {
        // Without permission it only asks for it and returns; onRequestPermissionsResult calls
        // this method again if access is granted.
        if (!checkPermissions(mContext)) {
            activity?.let { requestPermissions(it) }
            return
        }
        try {
            val outputFile =
                File(getSavedPosterImagePath(mContext, currentMember?.id))
            // An existing file is deleted before the bitmap is checked, so with no posterBitmap
            // the old file is removed and nothing new is written, and hasSavedPhoto then reports
            // no saved image.
            if (outputFile.exists()) {
                outputFile.delete()
            }
            viewModel.posterBitmap ?: return
            //create empty folder
            outputFile.parentFile?.mkdirs()
            // Writes the bitmap as JPEG bytes to the per-member poster path that initPhoto and
            // hasSavedPhoto read later.
            FileOutputStream(outputFile).apply {
                write(viewModel.posterBitmap?.toJpegByteArray())
                close()
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        } finally {
            Timber.tag("Poster").e("saved")
        }
    }

    private fun showScreenCloseAlert() {
        // Stops the focus listener from reclaiming focus while the alert is open;
        // leftButtonCallBack clears it again.
        this.isAlertShowing = true
        showAlert(
            localiseString(R.string.localize_are_you_sure),
            localiseString(R.string.media_discard_alert_description),
            localiseString(R.string.media_discard_changes),
            localiseString(R.string.localise_cancel),
            callback = object : DialogCallback {
                // Discard closes the screen, restores the status bar and clears all stickers in
                // the activity-scoped sticker view model.
                override fun rightButtonCallBack() {
                    findNavController().popBackStack()
                    jalreriaActivity?.setBlackStatusBar(false)
                    stickerViewModel.clearAllStickers()
                }

                // Cancel returns to editing with focus, keyboard and cursor restored.
                override fun leftButtonCallBack() {
                    this@PosterFragment.isAlertShowing = false
                    mBinding?.etMessage?.requestFocus()
                    mBinding?.etMessage?.let { it.showKeyboard() }
                    mBinding?.etMessage?.isCursorVisible = true
                }
            },
        )
    }

    override fun onDestroy() {
        // Drops the bitmap held by the view model when the fragment is destroyed.
        viewModel.posterBitmap = null
        super.onDestroy()
    }

    /**
     * Matches the clicked view by id against the binding; after onDestroyView the ids are null and
     * no branch matches.
     */
    private val clickListener = View.OnClickListener {
        when (it?.id) {
            mBinding?.btnReplaceImage?.id -> {
                jalreriaViewModel.track(
                    "click_cta",
                    mapOf(
                        "button_text" to "Upload or take a photo",
                        "screen_name" to "Ask For Donations - Poster Screen",
                    ),
                )
                jalreriaViewModel.trackMixPanel(
                    "button_clicked",
                    mapOf(
                        "screen_name" to "Update Profile",
                        "button_text" to "Replace Image",
                        "context" to "Create_Update_Profile",
                    ),
                )
                // This value is shared app-wide and is sent as previous_screen_name by
                // startTrackScreenTimeEvent.
                MixpanelConstants.MP_PREVIOUS_SCREEN = "Update Profile"
                launchJalreriaCamera()
            }

            mBinding?.ivEditImage?.id -> {
                jalreriaViewModel.track(
                    "click_cta",
                    mapOf(
                        "button_text" to "Upload or take a photo",
                        "screen_name" to "Ask For Donations - Poster Screen",
                    ),
                )
                jalreriaViewModel.trackMixPanel(
                    "button_clicked",
                    mapOf(
                        "screen_name" to "Update Profile",
                        "button_text" to "Edit Image",
                        "context" to "Create_Update_Profile",
                    ),
                )
                MixpanelConstants.MP_CURRENT_CONTEXT = "Create_Update_Profile"
                MixpanelConstants.MP_PREVIOUS_SCREEN = "Update Profile"
                launchJalreriaCamera()
            }

            mBinding?.btnNextPoster?.id -> {
                jalreriaViewModel.track(
                    "click_cta",
                    mapOf("button_text" to "Save", "screen_name" to "Ask For Donations - Poster Screen"),
                )
                jalreriaViewModel.trackMixPanel(
                    "button_clicked",
                    mapOf(
                        "screen_name" to "Update Profile",
                        "button_text" to "Next",
                        "context" to "Create_Update_Profile",
                    ),
                )
                MixpanelConstants.MP_PREVIOUS_SCREEN = "Update Profile"
                // Next renders the poster and goes to the share screen; both image buttons open
                // the camera instead.
                generateImage()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the binding here makes later callbacks, such as Glide listeners or the delayed
        // keyboard request, do nothing.
        mBinding = null
        MixpanelConstants.MP_PREVIOUS_SCREEN = "Update Profile"
    }

    override fun onPause() {
        super.onPause()
        // Ends the screen-time event that onResume started.
        endTrackScreenTimeEvent()
    }

    private fun startTrackScreenTimeEvent() {
        jalreriaViewModel.startScreenTimeEvent()
        // The start properties are kept on jalreriaViewModel until endTrackScreenTimeEvent sends
        // them; view_date uses a numeric zone offset such as +0530.
        val properties = JSONObject().apply {
            put("screen_name", "Update Profile")
            put("previous_screen_name", MixpanelConstants.MP_PREVIOUS_SCREEN)
            put("context", "Create_Update_Profile")
            put(
                "view_date",
                SimpleDateFormat(
                    "yyyy-MM-dd'T'HH:mm:ssZ",
                    Locale.US
                ).format(Date())
            )
        }
        jalreriaViewModel.properties = properties
    }

    private fun endTrackScreenTimeEvent() {
        // Nothing is sent if no properties were stored, for example if onResume never ran.
        jalreriaViewModel.properties?.let {
            jalreriaViewModel.endScreenTimeEvent(it)
        }
    }
}
