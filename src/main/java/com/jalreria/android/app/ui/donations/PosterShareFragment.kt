/*
 * Shows a finished donation poster and lets the user save it, share it, post it or send it to a
 * story. The poster is a still image, a GIF or an MP4 video, chosen by the SCREEN_TYPE argument (a
 * Poster ordinal) and found at the DATA file path. initView reads the arguments, and handleScreen
 * loads the media either into the image view through Glide or into a looping MediaPlayer drawn on
 * the surface view. The Glide callbacks keep the JPEG bytes or the GIF buffer that the save
 * methods later write to public storage. Saving runs in a lifecycle coroutine that shows the
 * loader and ends with a success or error snackbar, and both permission-result paths lead back
 * into saveImage.
 */
package com.jalreria.android.app.ui.donations

import android.Manifest.permission
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.media.MediaPlayer
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.SurfaceHolder
import android.view.View
import android.view.View.GONE
import android.view.View.OnClickListener
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.annotation.RequiresApi
import androidx.core.content.FileProvider
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.jalreria.android.app.R
import com.jalreria.android.app.analytics.MixpanelConstants
import com.jalreria.android.app.databinding.FragmentPosterShareBinding
import com.jalreria.android.app.ui.donations.StickerEditFragment.AspectRatio
import com.jalreria.android.app.ui.dialog.ImagePickerDialog
import com.jalreria.android.app.utils.getFileNameFromPath
import com.jalreria.android.app.utils.shareGif
import com.jalreria.android.app.utils.shareImage as shareImageFile
import com.jalreria.android.app.utils.shareVideo
import com.jalreria.android.app.utils.showToast
import com.jalreria.android.app.utils.toJpegByteArray
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import timber.log.Timber

/**
 * The class is also the callback for a multiple-permission request; onActivityResult below
 * receives that map of permission names to grant results.
 */
@Suppress("DEPRECATION")
class PosterShareFragment : BaseDonationFragment(), ActivityResultCallback<Map<String, Boolean>> {

    /**
     * Set in onAttach and read by the save and copy methods, so those must not run before the
     * fragment is attached or the lateinit read throws.
     */
    private lateinit var mContext: Context
    /**
     * Every use goes through ?., so view work that runs after the binding is gone does nothing
     * instead of crashing.
     */
    private var mBinding: FragmentPosterShareBinding? = null

    // JPEG bytes of the loaded image, written out by saveBitmap.
    private var decodedBytes: ByteArray? = null
    /**
     * Raw data buffer of the GifDrawable from loadGifPath; saveGif copies it whole, and it stays
     * null until that load succeeds.
     */
    private var gifBuffer: ByteBuffer? = null

    /**
     * Fragment-scoped view model built by the graph's factory; it supplies the loader state and
     * the localised snackbar texts.
     */
    private val viewModel by viewModels<DonationViewModel> { graph.donationViewModelFactory() }
    /**
     * videoWidth and videoHeight keep the last video size passed to setFitToFillAspectRatio; the
     * two fields after them are written there from the resized layout params.
     */
    private var videoHeight = 0
    private var videoWidth = 0
    private var originalVideoWidth = 0
    private var originalVideoHeight = 0
    /**
     * Created in initVideoPlayer, recreated in surfaceCreated when null, and released and set to
     * null in surfaceDestroyed, so it only lives while a surface exists.
     */
    private var mediaPlayer: MediaPlayer? = null

    private var launchUi = true
    /**
     * Matched in onRequestPermissionsResult to pick out this fragment's storage request.
     */
    private val requestCodePermissions: Int = 225
    /**
     * The result code is ignored: on R and above the code asks the platform again whether
     * all-files access is now held, and below R the result does nothing. The launcher is
     * registered while the fragment is constructed, because activity-result registration has to
     * happen before the fragment is created.
     */
    private val storageActivityResultLauncher = registerForActivityResult(StartActivityForResult()) {
        if (SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                Timber.tag("storageActivityResultLauncher").d("onActivityResult: Manage External Storage Permissions Granted")
                saveImage()
            } else {
                showToast("Storage Permissions Denied")
            }
        }
    }

    /**
     * SCREEN_TYPE carries these ordinals (IMAGE_MO 0, IMAGE 1, GIF 2, MP4 3) and every branch
     * compares against them, so reordering the entries changes what existing arguments mean.
     */
    enum class Poster { IMAGE_MO, IMAGE, GIF, MP4 }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // True only on the first onCreateView of this instance, because the binding from an
        // earlier view is kept rather than cleared.
        launchUi = mBinding == null
        mBinding = FragmentPosterShareBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    /**
     * Opens the screen-time event here; onPause closes it, so each visible stretch is timed
     * separately.
     */
    override fun onResume() {
        super.onResume()
        startTrackScreenTimeEvent()
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    /**
     * Localises the buttons, loads the media for the screen type, routes all four buttons to one
     * listener, and then starts observing the loader state.
     */
    private fun initView() {

        mBinding?.run { localiseViews(btnPost, btnPositive, btnNegative, btnShare) }

        // Bundle.getInt returns 0 when the key is missing, so a bundle without SCREEN_TYPE is
        // treated as IMAGE_MO; the IMAGE fallback applies only when there are no arguments at all.
        val source = arguments?.getInt("SCREEN_TYPE") ?: Poster.IMAGE.ordinal
        val filePath = arguments?.getString("DATA") ?: ""

        handleScreen(source, filePath)

        jalreriaActivity?.addElevation(false)
        // A single listener serves every button and dispatches on the view id.
        mBinding?.run {
            btnPositive.setOnClickListener(clickListener)
            btnNegative.setOnClickListener(clickListener)
            btnPost.setOnClickListener(clickListener)
            btnShare.setOnClickListener(clickListener)
        }

        mBinding?.run {
            jalreriaViewModel.localiseViews(btnPost, btnPositive, btnNegative)
        }

        initObserver()
    }


    /**************************************************************************
     * Handling Screen Logic
     **************************************************************************/

    private fun handleScreen(source: Int, filePath: String) {
        // IMAGE_MO and IMAGE differ only in whether the post button shows. GIF and MP4 load only
        // when a file exists at the path, and any other ordinal loads nothing.
        when (source) {
            Poster.IMAGE_MO.ordinal -> {
                mBinding?.btnPost?.visibility = VISIBLE
                loadImagePath(filePath)
            }

            Poster.IMAGE.ordinal -> {
                mBinding?.btnPost?.visibility = GONE
                loadImagePath(filePath)
            }

            Poster.GIF.ordinal -> {
                mBinding?.btnPost?.visibility = VISIBLE
                val mediaFile = File(filePath)
                if (mediaFile.exists()) {
                    loadGifPath(mediaFile)
                }
            }

            Poster.MP4.ordinal -> {
                mBinding?.btnPost?.visibility = VISIBLE
                // The surface view is made visible only for MP4, since the other types draw into
                // the image view.
                mBinding?.videoView?.visibility = VISIBLE
                val mediaFile = File(filePath)
                if (mediaFile.exists()) {
                    loadVideo(filePath)
                }
            }
        }
    }

    /**************************************************************************
     * CALL SHARE STICKER SCREEN
     **************************************************************************/

    private fun launchStickerShareFragment() {
        // Forwards the same DATA, SCREEN_TYPE and SOURCE_SCREEN to the next screen. The string
        // default applies when the key is missing, because getString returns null then.
        val data = arguments?.getString("DATA") ?: ""
        val sourceScreen = arguments?.getInt("SCREEN_TYPE") ?: Poster.IMAGE_MO.ordinal
        val previousScreen = arguments?.getString("SOURCE_SCREEN") ?: "SCREEN_FROM_MOSPACE"
        // Videos keep their own aspect ratio; every other type is sent as square.
        val ratioType = if (sourceScreen == Poster.MP4.ordinal) AspectRatio.ORIGINAL.ordinal else AspectRatio.SQUARE.ordinal

        val bundle = Bundle()
        bundle.putString("DATA", data)
        bundle.putInt("SCREEN_TYPE", sourceScreen)
        bundle.putInt("RATIO_TYPE", ratioType)
        bundle.putString("SOURCE_SCREEN", previousScreen)
        findNavController().navigate(R.id.action_stickerShareFragment_to_postToYourMoFragment, bundle)
    }

    /**************************************************************************
     * SOCIAL SHARING
     **************************************************************************/

    private fun launchShareStoryPicker() {
        // For GIFs the dialog gets a single labelled option, with an empty second label; other
        // types get two options.
        val sourceScreen = arguments?.getInt("SCREEN_TYPE") ?: Poster.IMAGE.ordinal
        val dialog = if (sourceScreen != Poster.GIF.ordinal) {
            ImagePickerDialog.newInstance(
                localiseString(R.string.localise_share_instagram_btn),
                localiseString(R.string.localise_share_facebook_btn)
            )
        } else {
            ImagePickerDialog.newInstance(localiseString(R.string.localise_share_facebook_btn), "")
        }

        // The Boolean from the dialog picks the target: true runs launchShareToInstagramStory and
        // false runs launchShareToFacebookStory, each after one analytics event.
        dialog.dialogListener = { positive ->
            if (positive) {
                jalreriaViewModel.track(
                    "click_cta", mapOf(
                        "button_text" to "Share to Facebook",
                        "screen_name" to "Ask For Donations - Poster Share Screen"
                    )
                )
                launchShareToInstagramStory()
            } else {
                jalreriaViewModel.track(
                    "click_cta", mapOf(
                        "button_text" to "Share to Instagram",
                        "screen_name" to "Ask For Donations - Poster Share Screen"
                    )
                )
                launchShareToFacebookStory()
            }
        }
        // Shown on the child fragment manager, so the dialog belongs to this fragment.
        dialog.show(childFragmentManager, ImagePickerDialog::class.java.name)
    }

    /**
     * Shares the DATA file through a FileProvider content URI. The authority
     * "<package>.fileprovider" must match the provider declared by the app, and getUriForFile
     * throws IllegalArgumentException for files outside the provider's configured paths. Read
     * access is granted to the target package, and the intent starts only when resolveActivity
     * finds a handler, so nothing happens when that app is missing. The activity result for
     * request 0 is not handled here.
     */
    private fun launchShareToFacebookStory() {
        val context = context ?: return
        val sourceScreen = arguments?.getInt("SCREEN_TYPE") ?: Poster.IMAGE.ordinal
        val pkg: String = context.packageName
        val data = arguments?.getString("DATA") ?: ""
        val stickerImage = File(data)
        val appId = getString(R.string.facebook_app_id)
        val fileUri: Uri = FileProvider.getUriForFile(context, "$pkg.fileprovider", stickerImage)
        val fbIntent = Intent(FACEBOOK_SHARE_ACTION)


        // IMAGE_MO has no case of its own and falls to the JPEG type.
        val type = when (sourceScreen) {
            Poster.IMAGE.ordinal -> MEDIA_TYPE_JPG
            Poster.GIF.ordinal -> MEDIA_TYPE_GIF
            Poster.MP4.ordinal -> MEDIA_TYPE_MP4
            else -> MEDIA_TYPE_JPG
        }

        fbIntent.type = type
        fbIntent.putExtra("com.facebook.platform.extra.APPLICATION_ID", appId)
        fbIntent.setDataAndType(fileUri, MEDIA_TYPE_MP4)
        // The member's mospaceUri may be null when the member data is not loaded, and the extra is
        // then null.
        fbIntent.putExtra("content_url", jalreriaViewModel.memberLiveData.value?.mospaceUri)

        val activity = activity
        activity?.grantUriPermission(FACEBOOK_APP, fileUri, Intent.FLAG_GRANT_READ_URI_PERMISSION)

        val resInfoList: ResolveInfo? = activity?.packageManager?.resolveActivity(fbIntent, 0)
        resInfoList?.let {
            activity?.startActivityForResult(fbIntent, 0)
        }
    }

    /**
     * Follows the same steps as the Facebook launch, but adds source_application and sets the
     * read-grant flag on the intent itself as well as granting it to the package.
     */
    private fun launchShareToInstagramStory() {
        val context = context ?: return
        val sourceScreen = arguments?.getInt("SCREEN_TYPE") ?: Poster.IMAGE.ordinal
        val pkg = context.packageName
        val data = arguments?.getString("DATA") ?: ""
        val stickerImage = File(data)
        val fileUri: Uri = FileProvider.getUriForFile(context, "$pkg.fileprovider", stickerImage)
        val instagramIntent = Intent(INSTAGRAM_SHARE_ACTION)
        instagramIntent.putExtra("source_application", pkg)

        val type = when (sourceScreen) {
            Poster.IMAGE.ordinal -> MEDIA_TYPE_JPG
            Poster.GIF.ordinal -> MEDIA_TYPE_GIF
            Poster.MP4.ordinal -> MEDIA_TYPE_MP4
            else -> MEDIA_TYPE_JPG
        }

        instagramIntent.type = type
        instagramIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        instagramIntent.setDataAndType(fileUri, MEDIA_TYPE_MP4)
        instagramIntent.putExtra("content_url", jalreriaViewModel.memberLiveData.value?.mospaceUri)

        val activity = activity
        activity?.grantUriPermission(INSTAGRAM_APP, fileUri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        val resInfoList: ResolveInfo? = activity?.packageManager?.resolveActivity(instagramIntent, 0)
        resInfoList?.let {
            activity?.startActivityForResult(instagramIntent, 0)
        }
    }

    /**
     * Glide loads into a CustomTarget instead of the view directly, so the code receives the
     * decoded Bitmap. The stored bytes come from the center-cropped bitmap, not from the original
     * file. Clearing first cancels any earlier request on this view, so a late result cannot
     * overwrite the new one.
     */
    private fun loadImagePath(filePath: String) {
        val imageView = mBinding?.ivImg ?: return
        Glide.with(imageView).clear(imageView)
        Glide.with(imageView)
            .asBitmap()
            .load(filePath)
            .transform(CenterCrop())
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    imageView.setImageBitmap(resource)
                    // saveBitmap writes these bytes. Saving before this runs leaves them null, so
                    // saveBitmap's !! throws, the catch returns null, and saveImage shows the
                    // error snackbar.
                    decodedBytes = resource.toJpegByteArray()
                    // The save button is enabled only once there is something to save.
                    mBinding?.btnNegative?.isEnabled = true
                }

                // Nothing to release here; the view keeps the bitmap it was given.
                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }

    /**
     * Same flow as loadImagePath, but decodes as an animated GifDrawable, starts playing it, and
     * keeps its backing buffer for saveGif.
     */
    private fun loadGifPath(filePath: File) {
        val imageView = mBinding?.ivImg ?: return
        Glide.with(imageView).clear(imageView)
        Glide.with(imageView)
            .asGif()
            .load(filePath)
            .transform(CenterCrop())
            .into(object : CustomTarget<GifDrawable>() {
                override fun onResourceReady(
                    resource: GifDrawable,
                    transition: Transition<in GifDrawable>?
                ) {
                    imageView.setImageDrawable(resource)
                    resource.start()
                    mBinding?.btnNegative?.isEnabled = true
                    gifBuffer = resource.buffer
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }

    /**
     * Each branch sends a click event and a Mixpanel event before acting. When the binding is null
     * every id on the left is null, so a click whose id is null would match the first branch.
     */
    private val clickListener = OnClickListener { view ->
        when (view?.id) {

            mBinding?.btnPositive?.id -> {
                jalreriaViewModel.track(
                    "click_cta", mapOf(
                        "button_text" to "Share",
                        "screen_name" to "Ask For Donations - Poster Share Screen"
                    )
                )
                jalreriaViewModel.trackMixPanel(
                    "button_clicked",
                    mapOf(
                        "screen_name" to "Share Progress",
                        "button_text" to "Share",
                        "context" to "Create_Mogress_Update"
                    )
                )
                shareImage()
            }

            mBinding?.btnNegative?.id -> {
                jalreriaViewModel.track(
                    "click_cta", mapOf(
                        "button_text" to "Next",
                        "screen_name" to "Ask For Donations - Poster Share Screen"
                    )
                )
                jalreriaViewModel.trackMixPanel(
                    "button_clicked",
                    mapOf(
                        "screen_name" to "Share Progress",
                        "button_text" to "Save",
                        "context" to "Create_Mogress_Update"
                    )
                )
                saveImage()
            }

            mBinding?.btnPost?.id -> {
                jalreriaViewModel.track(
                    "click_cta", mapOf(
                        "button_text" to "Post to your Mospace",
                        "screen_name" to "Ask For Donations - Poster Share Screen"
                    )
                )
                jalreriaViewModel.trackMixPanel(
                    "button_clicked",
                    mapOf(
                        "screen_name" to "Share Progress",
                        "button_text" to "Post to Your Newsfeed",
                        "context" to "Create_Mogress_Update"
                    )
                )
                launchStickerShareFragment()
            }

            mBinding?.btnShare?.id -> {
                jalreriaViewModel.track(
                    "click_cta", mapOf(
                        "button_text" to "Share to Stories",
                        "screen_name" to "Ask For Donations - Poster Share Screen"
                    )
                )
                jalreriaViewModel.trackMixPanel(
                    "button_clicked",
                    mapOf(
                        "screen_name" to "Share Progress",
                        "button_text" to "Share to Stories",
                        "context" to "Create_Mogress_Update"
                    )
                )
                launchShareStoryPicker()

            }

        }

    }

    /**
     * Observed with the view lifecycle, so the observer is removed when the view is destroyed;
     * null values are ignored.
     */
    private fun initObserver() {
        viewModel.loaderLiveData.observe(viewLifecycleOwner) {
            if (null != it) {
                showLoader(it)
            }
        }
    }

    /**
     * Runs in lifecycleScope, so the save is cancelled when the fragment's lifecycle ends. If that
     * happens during a delay, the final showLoader(false) is never reached. The save helpers do
     * their file I/O inside this coroutine.
     */
    private fun saveImage() {
        lifecycleScope.launch(localMainScope) {
            showLoader(true)

            // The default here is IMAGE_MO, and getInt also yields 0 for a missing key, so image
            // saving is the fallback.
            val sourceScreen = arguments?.getInt("SCREEN_TYPE") ?: Poster.IMAGE_MO.ordinal
            val mediaFile: File? = when (sourceScreen) {
                Poster.IMAGE_MO.ordinal, Poster.IMAGE.ordinal -> saveBitmap()
                Poster.GIF.ordinal -> saveGif()
                Poster.MP4.ordinal -> saveVideo()
                else -> null
            }

            // null comes from a failed save or MP4 copy, or an unknown screen type.
            if (null == mediaFile) {
                delay(1000)
                showSnackbarError(viewModel.localiseString(mContext, R.string.localise_error))
            } else {
                // Makes the media index pick up the file. For MP4 the path scanned is the source
                // DATA file, because saveVideo returns that file rather than the Downloads copy.
                MediaScannerConnection.scanFile(mContext, arrayOf(mediaFile.toString()), null,
                    null)
                // MP4 gets the video success text; every other type gets the sticker text.
                val message = when (sourceScreen) {
                    Poster.MP4.ordinal -> {
                        R.string.localise_donation_video_save_success
                    }
                    else -> {
                        R.string.localise_donation_sticker_save_success
                    }
                }
                // Both outcomes wait one second with the loader still shown before the snackbar
                // appears.
                delay(1000)
                showSnackbarSuccess(viewModel.localiseString(mContext, message))
            }
            showLoader(false)
        }
    }

    /**
     * Shares the original DATA file, not a saved copy, through the utility share extensions. An
     * unknown type or a null context does nothing.
     */
    private fun shareImage() {
        val data = arguments?.getString("DATA") ?: ""
        val sourceScreen = arguments?.getInt("SCREEN_TYPE") ?: Poster.IMAGE_MO.ordinal
        when (sourceScreen) {
            Poster.IMAGE_MO.ordinal, Poster.IMAGE.ordinal -> {
                context?.shareImageFile(File(data), localiseString(R.string.localise_localise_poster_share))
            }

            Poster.GIF.ordinal -> {
                context?.shareGif(File(data))
            }

            Poster.MP4.ordinal -> {
                context?.shareVideo(File(data))
            }
        }

    }

    /**
     * Names the file with the current epoch milliseconds, e.g. <millis>.jpg in the public Pictures
     * directory, so repeated saves do not collide. Any failure, including missing bytes or write
     * access, is caught and returns null.
     */
    private fun saveBitmap(): File? {
        val file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).absolutePath + "/" + System.currentTimeMillis() + ".jpg"
        val newFile = File(file)
        return try {
            FileOutputStream(newFile).use { fOut -> fOut.write(decodedBytes!!) }
            newFile
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Returns null when no GIF has loaded yet or when writing fails.
     */
    private fun saveGif(): File? {
        val file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).absolutePath + "/" + System.currentTimeMillis() + ".gif"
        val newFile = File(file)
        try {
            if (gifBuffer != null) {
                val gifSize=gifBuffer?.capacity()

                val bytes = ByteArray(gifSize!!)
                // Reads through a duplicate so the drawable's own buffer keeps its position and
                // limit. clear() on the duplicate sets position 0 and limit to capacity, so get()
                // fills all capacity bytes from the start.
                val buffer = gifBuffer!!.duplicate()
                buffer.clear()
                buffer.get(bytes)
                FileOutputStream(newFile).use { fOut -> fOut.write(bytes, 0, gifSize) }
                return newFile
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }


    /**
     * On a successful copy this returns the source file, not the copy. Exceptions other than
     * IOException raised inside the copy end up in this catch and give null.
     */
    private fun saveVideo(): File? {
        val data = arguments?.getString("DATA") ?: ""
        return try {
            val isVideoCopied = copyVideoToDownloadDirectory(data)
            if (isVideoCopied) File(data) else null
        } catch (e: Exception) {
            Timber.tag("saveVideo").e(e.toString())
            e.printStackTrace()
            null
        }
    }

    /**
     * Copies a file into Downloads and returns true on success. From Q on it inserts a MediaStore
     * Downloads row marked IS_PENDING 1, streams the bytes in, then sets IS_PENDING to 0, which
     * makes the entry visible to other apps. Before Q it writes to a fixed Download path and
     * deletes an existing file of the same name first, so a repeat save replaces it. Only
     * IOException is caught here.
     */
    private fun copyFileToDownload(sourceFilePath: String, destinationFileName: String): Boolean {
        val sourceFile = File(sourceFilePath)

        if (!sourceFile.exists() || !sourceFile.isFile) {
            Timber.tag("copyFile").e("Source file does not exist or is not a file")
            return false
        }

        try {

            if (SDK_INT >= Build.VERSION_CODES.Q) {
                val contentValues = ContentValues().apply {
                    put(MediaStore.Downloads.DISPLAY_NAME, destinationFileName)
                    put(MediaStore.Downloads.MIME_TYPE, MEDIA_TYPE_MP4)
                    put(MediaStore.Downloads.RELATIVE_PATH, "Download/")
                    put(MediaStore.Downloads.IS_PENDING, 1)
                }

                val uri = mContext.contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues)
                // A null URI means the row could not be inserted, so nothing was written.
                if (uri == null) {
                    return false
                }

                mContext.contentResolver.openOutputStream(uri)?.use { outputStream ->
                    FileInputStream(sourceFile).use { inputStream ->
                        inputStream.copyTo(outputStream)
                    }
                }

                contentValues.clear()
                contentValues.put(MediaStore.Downloads.IS_PENDING, 0)
                mContext.contentResolver.update(uri, contentValues, null, null)
            } else {
                val destinationFile = File("/storage/emulated/0/Download/$destinationFileName")

                if (destinationFile.exists()) {
                    destinationFile.delete()
                }

                FileInputStream(sourceFile).use { inputStream ->
                    FileOutputStream(destinationFile).use { outputStream ->
                        inputStream.copyTo(outputStream)
                    }
                }
            }

            return true
        } catch (e: IOException) {
            Timber.tag("copyFile").e(e.toString())
            e.printStackTrace()
        }
        return false
    }

    private fun copyVideoToDownloadDirectory(sourceFilePath: String): Boolean {
        // Removes "_<member id>" from the file name, e.g. "poster_42.mp4" with id 42 becomes
        // "poster.mp4". With no current member the pattern is "_" alone, so every underscore is
        // removed: "my_poster.mp4" becomes "myposter.mp4".
        var destinationFileName = sourceFilePath.getFileNameFromPath()
        val id = currentMember?.id ?: ""
        destinationFileName = destinationFileName.replace("_$id", "")
        return copyFileToDownload(sourceFilePath, destinationFileName)
    }

    /**
     * Sends a screen-view event each time the fragment becomes started.
     */
    override fun onStart() {
        super.onStart()
        jalreriaViewModel.track(
            "screenName", mapOf(
                "screen_name" to "Ask For Donations - Poster Share Screen",
                "screen_class" to PosterShareFragment::class.java.simpleName
            )
        )
    }

    /**
     * The save button is enabled at once because saving copies the file and does not need
     * playback; playback waits for the surface.
     */
    private fun loadVideo(data: String) {
        mBinding?.btnNegative?.isEnabled = true
        initVideoPlayer(data)
    }

    /**
     * Ties the player's lifetime to the surface. Creation sets the display and opens the video,
     * and destruction stops, releases and clears the player, so a newly created surface builds a
     * new player. Changed and redraw callbacks reattach the display to the current holder.
     */
    private fun initVideoPlayer(data: String) {
        mediaPlayer = MediaPlayer()
        mBinding?.videoView?.holder?.addCallback(object : SurfaceHolder.Callback2 {
            override fun surfaceRedrawNeeded(holder: SurfaceHolder) {
                mediaPlayer?.setDisplay(holder)
            }

            override fun surfaceCreated(holder: SurfaceHolder) {
                if (mediaPlayer == null) {
                    mediaPlayer = MediaPlayer()
                }
                mediaPlayer?.setDisplay(holder)
                openVideo(data)
            }

            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
                mediaPlayer?.setDisplay(holder)
            }

            override fun surfaceDestroyed(holder: SurfaceHolder) {
                if (mediaPlayer?.isPlaying == true) {
                    mediaPlayer?.stop()
                }
                mediaPlayer?.release()
                mediaPlayer = null
            }
        })
    }

    /**
     * Preparation is asynchronous; the listener sizes the view and starts playback once the size
     * is known. Returning true from the error listener marks errors as handled, so MediaPlayer
     * does not go on to call its completion listener.
     */
    private fun openVideo(data: String) {
        mediaPlayer?.setDataSource(data)
        mediaPlayer?.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING)
        mediaPlayer?.setOnPreparedListener { mp ->
            setFitToFillAspectRatio(mp, mp.videoWidth, mp.videoHeight)
            mp.start()
        }
        mediaPlayer?.setOnErrorListener { _, _, _ -> true }
        mediaPlayer?.isLooping = true
        mediaPlayer?.prepareAsync()
    }

    /**
     * Fits the video to the surface width when it is landscape and to the surface height
     * otherwise, keeping its ratio with integer math. Example: a 1080x1920 surface with a
     * 1920x1080 video gives width 1080 and height 1080*1080/1920 = 607. A 720x1280 video on the
     * same surface gives width 720*1920/1280 = 1080 and height 1920.
     */
    private fun setFitToFillAspectRatio(mp: MediaPlayer?, videoWidth: Int, videoHeight: Int) {
        if (mp == null) {
            return
        }
        val surfaceWidth = (mBinding?.videoView?.width ?: 0)
        val surfaceHeight = (mBinding?.videoView?.height ?: 0)
        val lp = mBinding?.videoView?.layoutParams
        this.videoWidth = videoWidth
        this.videoHeight = videoHeight
        // A zero or negative size, as reported before the track is known, stores the values but
        // leaves the layout alone, which also prevents division by zero.
        if (videoWidth <= 0 || videoHeight <= 0) {
            return
        }
        if (videoWidth > videoHeight) {
            lp?.width = surfaceWidth
            lp?.height = surfaceWidth * videoHeight / videoWidth
        } else {
            lp?.width = videoWidth * surfaceHeight / videoHeight
            lp?.height = surfaceHeight
        }
        mBinding?.videoView?.layoutParams = lp
        originalVideoWidth = lp?.width ?: 0
        originalVideoHeight = lp?.width ?: 0
    }

    override fun onDestroy() {
        super.onDestroy()
        storageActivityResultLauncher.unregister()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        storageActivityResultLauncher.unregister()

        // Records the screen name that the next screen reads as its previous screen: three
        // progress-related names map to "Share Progress", everything else to "Share Mogress".
        val mixpanelScreen: String = when (jalreriaViewModel.screenNameFromJson) {
            "Progress", "Mogress Update", "Share Progress" -> {
                "Share Progress"
            }
            else -> {
                "Share Mogress"
            }
        }
        MixpanelConstants.MP_PREVIOUS_SCREEN = mixpanelScreen
    }

    /**
     * Acts only when both storage permissions are in the result. isGranted needs every entry to be
     * true, so denying any one of them shows the toast.
     */
    override fun onActivityResult(result: Map<String, @JvmSuppressWildcards Boolean>) {
        val isGranted = result.values.all { it }
        Timber.tag("Permission").d("isGranted: $isGranted")
        if (result.keys.contains(permission.WRITE_EXTERNAL_STORAGE) && result.keys.contains(permission.READ_EXTERNAL_STORAGE)) {
            if (isGranted) {
                saveImage()
            } else {
                showToast("Storage permission denied")
            }
        }
    }


    /**
     * On Q exactly, the grant result is not checked; the video is copied straight through
     * MediaStore. On other versions the first grant result decides between saving and the toast.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode == requestCodePermissions) {

            if (SDK_INT == Build.VERSION_CODES.Q) {
                copyFileToDownloadsAndroid10()
                return
            }
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                saveImage()
            } else {
                showToast("Storage permission denied")
            }

        }
    }

    /**
     * Like the Q branch of copyFileToDownload, but without IS_PENDING, with
     * Environment.DIRECTORY_DOWNLOADS as the relative path, and with its own loader and snackbar
     * handling. A null URI or stream hides the loader and returns without a snackbar. Any
     * exception during the copy shows the error snackbar.
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    private fun copyFileToDownloadsAndroid10() {
        lifecycleScope.launch(localMainScope) {
            showLoader(true)
            val data = arguments?.getString("DATA") ?: ""
            val file = File(data)
            val fileName = data.getFileNameFromPath().replace("_${currentMember?.id ?: ""}", "")

            val contentResolver: ContentResolver = mContext.contentResolver
            val contentValues = ContentValues().apply {
                put(MediaStore.Downloads.DISPLAY_NAME, fileName)
                put(MediaStore.Downloads.MIME_TYPE, MEDIA_TYPE_MP4)
                put(MediaStore.Downloads.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
            }

            val uri = contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues)

            if (uri == null) {
                showLoader(false)
                return@launch
            }
            try {
                // use returns the copyTo byte count, which is never null, so the elvis branch runs
                // only when openOutputStream returned null.
                contentResolver.openOutputStream(uri)?.use { outputStream ->
                    FileInputStream(file).use { inputStream ->
                        inputStream.copyTo(outputStream)
                    }
                } ?: run {
                    showLoader(false)
                    return@launch
                }

                val sourceScreen = arguments?.getInt("SCREEN_TYPE") ?: Poster.IMAGE_MO.ordinal
                val message = when (sourceScreen) {
                    Poster.MP4.ordinal -> {
                        R.string.localise_donation_video_save_success
                    }
                    else -> {
                        R.string.localise_donation_sticker_save_success
                    }
                }
                delay(1000)
                showSnackbarSuccess(viewModel.localiseString(mContext, message))
            } catch (e: Exception) {
                e.printStackTrace()
                delay(1000)
                showSnackbarError(viewModel.localiseString(mContext, R.string.localise_error))
            }
            showLoader(false)

        }
    }

    override fun onPause() {
        super.onPause()
        endTrackScreenTimeEvent()
    }

    /**
     * Picks the page name from the stored previous screen: "Progress" or "Mogress Update" give
     * "Share Progress", anything else gives "Share Mogress". It keeps the event properties on the
     * shared view model for endTrackScreenTimeEvent to send. The US locale keeps the view_date
     * digits in ASCII, and the pattern ends in a numeric zone offset such as +0000.
     */
    private fun startTrackScreenTimeEvent() {
        jalreriaViewModel.startScreenTimeEvent()
        val pageScreenTime: String = if (MixpanelConstants.MP_PREVIOUS_SCREEN == "Progress" || MixpanelConstants.MP_PREVIOUS_SCREEN == "Mogress Update") {
            "Share Progress"
        } else {
            "Share Mogress"
        }

        jalreriaViewModel.properties = (
            JSONObject()
                .put("screen_name", pageScreenTime)
                .put("previous_screen_name", MixpanelConstants.MP_PREVIOUS_SCREEN)
                .put("context", MixpanelConstants.MP_CURRENT_CONTEXT)
                .put("view_date", SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).format(Date()))
        )
    }

    private fun endTrackScreenTimeEvent() {
        // Sends nothing when no properties were stored.
        jalreriaViewModel.properties?.let { jalreriaViewModel.endScreenTimeEvent(it) }
    }

    /**
     * MIME types used for the share intents and the MediaStore rows, plus the story intent actions
     * and the package names that receive URI read grants.
     */
    companion object {
        const val MEDIA_TYPE_GIF = "image/gif"
        const val MEDIA_TYPE_MP4 = "video/mp4"
        const val MEDIA_TYPE_JPG = "image/jpg"
        const val INSTAGRAM_APP = "com.instagram.android"
        const val INSTAGRAM_SHARE_ACTION = "com.instagram.share.ADD_TO_STORY"
        const val FACEBOOK_APP = "com.facebook.katana"
        const val FACEBOOK_SHARE_ACTION = "com.facebook.stories.ADD_TO_STORY"
    }

}
