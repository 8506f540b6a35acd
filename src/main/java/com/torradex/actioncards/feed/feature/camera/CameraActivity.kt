/*
 * Runs a photo-taking screen on CameraX. It asks for the camera permission, binds a live preview
 * and an ImageCapture use case to this activity's lifecycle, saves each shot as a JPEG through
 * MediaStore, then shows it so the user can accept or retake it. The permission result decides how
 * the screen starts: a grant calls startCamera, and a denial with no rationale opens a settings
 * dialog that onResume closes once the grant arrives. The controls change shared state (flashMode,
 * cameraSelector, currentZoomRatio, previousBrightness), which startCamera and the capture
 * callbacks read back. Accepting a photo returns its Uri in the result intent under "fileName",
 * with source "camera".
 */
package com.torradex.actioncards.feed.feature.camera

import android.Manifest
import android.app.Dialog
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.media.ExifInterface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import android.util.Log
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.Toolbar
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.core.resolutionselector.AspectRatioStrategy
import androidx.camera.core.resolutionselector.ResolutionSelector
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.torradex.actioncards.R
import com.torradex.actioncards.feed.data.model.CardFeedContext
import com.torradex.actioncards.feed.lib.Logger
import com.torradex.actioncards.feed.ui.common.EdgeToEdgeHandler
import com.torradex.actioncards.obfuscated.ActionCardKoinComponent
import com.torradex.actioncards.obfuscated.CameraViewBinding
import com.google.common.util.concurrent.ListenableFuture
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Gets Picasso and its view model through Koin; the view model is built from the CardFeedContext
 * carried by the launching intent.
 */
class CameraActivity : AppCompatActivity(), ActionCardKoinComponent {

    val picasso: Picasso by inject()

    private var _binding: CameraViewBinding? = null

    /**
     * Throws while _binding is null, so callbacks that may run at any time use _binding?. and do
     * nothing when it is null.
     */
    private val binding get() = _binding!!

    private lateinit var cameraExecutor: ExecutorService

    private lateinit var camera: Camera

    /**
     * Assigned only inside startCamera, so the switch button handler needs startCamera to have run
     * before it reads this.
     */
    private lateinit var cameraProviderFuture: ListenableFuture<ProcessCameraProvider>

    /**
     * Stays null until startCamera binds a camera; takePhoto does nothing while it is null.
     */
    private var imageCapture: ImageCapture? = null

    /**
     * MediaStore Uri of the latest saved photo, set in onImageSaved and handed back by the
     * use-photo button.
     */
    private var fileName: Uri? = null

    private val edgeToEdgeHandler = EdgeToEdgeHandler()

    private lateinit var outputDirectory: File

    private lateinit var animator: ViewPropertyAnimator

    /**
     * Starts ON; the flash button toggles it, and startCamera copies it into every newly built
     * ImageCapture.
     */
    private var flashMode = ImageCapture.FLASH_MODE_ON

    private var cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

    private lateinit var scaleGestureDetector: ScaleGestureDetector

    /**
     * Cumulative pinch zoom; ZoomGestureListener multiplies it by each scale factor and clamps it
     * to the camera's range.
     */
    private var currentZoomRatio = 1f

    /**
     * -1 is WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE, the window following the system
     * brightness; onCreate replaces it with the window's real value.
     */
    private var previousBrightness: Float = -1f

    /**
     * Non-null only while the settings dialog is shown, so onResume can tell that the user is
     * coming back from system settings.
     */
    private var settingsDialog: Dialog? = null

    private lateinit var flashOverlayAnimation: View

    /**
     * Created on first access, which here is in showSettingsDialog; the cast throws if the intent
     * has no CardFeedContext extra.
     */
    val viewModel: CameraViewModel by viewModel {
        parametersOf(intent.getParcelableExtra<CardFeedContext>(CARD_FEED_CONTEXT) as CardFeedContext)
    }

    companion object {

        private const val TAG = "CameraXGFG"

        private const val REQUEST_CODE_PERMISSIONS = 20

        private val REQUIRED_PERMISSIONS = arrayOf("android.permission.CAMERA")

        const val CARD_FEED_CONTEXT = "cardFeedContext"

        /**
         * Puts the CardFeedContext under CARD_FEED_CONTEXT, the same key the viewModel delegate
         * reads back.
         */
        fun createIntent(context: Context, cardFeedContext: CardFeedContext): Intent {
            val bundle = Bundle()
            val intent = Intent(context, CameraActivity::class.java)
            bundle.putParcelable(CARD_FEED_CONTEXT, cardFeedContext)
            intent.putExtras(bundle)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        _binding = CameraViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // Keeps the window's starting brightness so that restoreScreenBrightness can return to it.
        previousBrightness = window.attributes.screenBrightness

        setupToolbar()
        // startCamera binds through a listener posted to the main executor, so binding happens
        // after onCreate returns and the control listeners below are already in place.
        askForPermissions()
        setupCameraControls()
        setupOutputDirectory()
        setupExecutor()
    }

    override fun onResume() {
        super.onResume()
        // Coming back from settings with the dialog still open and the permission now granted
        // means the grant was made there, so the dialog is dropped and the camera started.
        if (settingsDialog?.isShowing == true && allPermissionsGranted()) {
            settingsDialog?.dismiss()
            settingsDialog = null
            startCamera()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the single-thread executor created in setupExecutor.
        cameraExecutor.shutdown()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_CODE_PERMISSIONS) {
            if (allPermissionsGranted()) {
                startCamera()
            } else {
                // No rationale after a denial means the system will not ask again, so only the
                // settings screen can grant it; otherwise the screen reports the denial and
                // closes.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(
                        this,
                        Manifest.permission.CAMERA
                    )
                ) {
                    showSettingsDialog()
                    return
                }
                Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show()
                finish()
            }
        }
    }

    private fun askForPermissions() {
        if (allPermissionsGranted()) {
            startCamera()
        } else {
            ActivityCompat.requestPermissions(
                this, REQUIRED_PERMISSIONS,
                REQUEST_CODE_PERMISSIONS
            )
        }
    }

    /**
     * True only when every entry is granted; with the single camera permission this equals its own
     * check.
     */
    private fun allPermissionsGranted() = REQUIRED_PERMISSIONS.all {
        ContextCompat.checkSelfPermission(
            baseContext, it
        ) == PackageManager.PERMISSION_GRANTED
    }

    private fun setupToolbar() {
        // The !! makes a layout without R.id.toolbar fail here with an exception.
        val toolbar: Toolbar = findViewById(R.id.toolbar)!!
        setSupportActionBar(toolbar)
        toolbar.setNavigationOnClickListener { finish() }

        // The cross icon is tinted white with SRC_IN, which keeps its shape and replaces its
        // colours; it stands in for the up arrow.
        val cancelButton =
            AppCompatResources
                .getDrawable(this, R.drawable.aac_ic_cross)?.apply {
                    val filter = PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN)
                    colorFilter = filter
                }

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(cancelButton)
    }

    /**
     * The layout has two modes: live preview with flash, switch and capture controls, and review
     * with the captured image plus use and retake texts.
     */
    private fun setupCameraControls() {
        _binding?.retakePhotoText?.setOnClickListener {
            // A visible viewfinder means no photo is under review, so the retake text closes the
            // screen instead.
            if (_binding?.viewFinder?.visibility == View.VISIBLE) {
                finish()
                return@setOnClickListener
            }
            // Going back to preview only swaps views; the camera stays bound, so no restart is
            // needed.
            _binding?.viewFinder?.visibility = View.VISIBLE
            _binding?.captureImage?.visibility = View.GONE
            _binding?.viewFinder?.visibility = View.VISIBLE
            _binding?.flashButton?.visibility = View.VISIBLE
            _binding?.switchButton?.visibility = View.VISIBLE
            _binding?.captureButton?.visibility = View.VISIBLE
            _binding?.usePhotoText?.visibility = View.GONE
            _binding?.retakePhotoText?.visibility = View.GONE
        }

        _binding?.captureButton?.setOnClickListener {
            // The front camera has no flash, so a white overlay and full brightness stand in for it
            if (flashMode == ImageCapture.FLASH_MODE_ON
                && cameraSelector == CameraSelector.DEFAULT_FRONT_CAMERA
                ) {
                flashEffect()
                maximizeScreenBrightness()
                takePhoto()
            } else {
                takePhoto()
            }
        }

        // Toggles between OFF and ON. For example OFF becomes ON, which shows aac_flash_on and
        // applies to the current ImageCapture immediately.
        _binding?.flashButton?.setOnClickListener { view ->
            flashMode = if (flashMode == ImageCapture.FLASH_MODE_OFF) {
                ImageCapture.FLASH_MODE_ON
            } else {
                ImageCapture.FLASH_MODE_OFF
            }
            val drawable = ResourcesCompat.getDrawable(
                resources,
                if (flashMode == ImageCapture.FLASH_MODE_ON) {
                    R.drawable.aac_flash_on
                } else {
                    R.drawable.aac_flash_off
                },
                null
            )
            imageCapture?.flashMode = flashMode
            view.background = drawable
        }

        _binding?.usePhotoText?.setOnClickListener {
            val intent = Intent()
            // Only visible after onImageSaved has set fileName.
            intent.putExtra("fileName", fileName)
            intent.putExtra("source", "camera")
            setResult(RESULT_OK, intent)
            finish()
        }

        // Flips between the default back and front cameras, then rebinds through startCamera once
        // the provider future completes, on the main thread.
        _binding?.switchButton?.setOnClickListener {
            cameraSelector =
                if (cameraSelector == CameraSelector.DEFAULT_BACK_CAMERA) {
                    CameraSelector.DEFAULT_FRONT_CAMERA
                } else {
                    CameraSelector.DEFAULT_BACK_CAMERA
                }
            cameraProviderFuture.addListener(
                { startCamera() },
                ContextCompat.getMainExecutor(this)
            )
        }
    }

    private fun setupOutputDirectory() {
        // The directory is computed on the IO dispatcher and assigned back on the main thread, so
        // outputDirectory stays uninitialized until that coroutine finishes.
        CoroutineScope(Dispatchers.Main).launch {
            outputDirectory = withContext(Dispatchers.IO) {
                getOutputDirectory()
            }
        }
    }

    private fun setupExecutor() {
        cameraExecutor = Executors.newSingleThreadExecutor()
        // Also applies edge-to-edge insets to the root and sets the status bar colour; this has
        // nothing to do with the executor.
        edgeToEdgeHandler.adjustInsets(binding.root)
        edgeToEdgeHandler.setStatusBarColor(window, false)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Every touch is consumed and fed to the pinch detector once it exists.
        if (::scaleGestureDetector.isInitialized) scaleGestureDetector.onTouchEvent(event)
        return true
    }

    /**
     * Multiplies and clamps the ratio. For example 2.0 at scale factor 1.5 gives 3.0, and with a
     * maximum of 2.5 it becomes 2.5; when the zoom state has no value the maximum is 1, so zoom
     * stays at 1.
     */
    private inner class ZoomGestureListener : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            val scaleFactor = detector.scaleFactor
            currentZoomRatio *= scaleFactor
            currentZoomRatio = currentZoomRatio.coerceIn(
                1f,
                camera.cameraInfo.zoomState.value?.maxZoomRatio ?: 1f
            )
            camera.cameraControl.setZoomRatio(currentZoomRatio)
            // The review image is scaled by the same ratio as the camera zoom.
            _binding?.captureImage?.scaleX = currentZoomRatio
            _binding?.captureImage?.scaleY = currentZoomRatio
            return true
        }
    }

    /**
     * Each call gets the provider again and builds a fresh 16:9-preferred preview and capture pair
     * that share one resolution selector. It binds them to the chosen camera in the listener.
     */
    private fun startCamera() {
        cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        cameraProviderFuture.addListener({
            val cameraProvider: ProcessCameraProvider = cameraProviderFuture.get()
            val resolutionSelector = ResolutionSelector.Builder()
                .setAspectRatioStrategy(AspectRatioStrategy.RATIO_16_9_FALLBACK_AUTO_STRATEGY)
                .build()
            val viewfinder = _binding?.viewFinder
            val preview = Preview.Builder()
                .setResolutionSelector(resolutionSelector)
                .build()
                .apply {
                    setSurfaceProvider(viewfinder?.surfaceProvider)
                }
            imageCapture = ImageCapture.Builder()
                .setResolutionSelector(resolutionSelector)
                .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
                .build().apply {
                    this.flashMode = this@CameraActivity.flashMode
                }
            val cameraSelector = cameraSelector
            try {
                // Unbinding first lets a switch replace the previous camera's use cases instead of
                // adding to them.
                cameraProvider.unbindAll()
                camera = cameraProvider.bindToLifecycle(
                    this,
                    cameraSelector,
                    preview,
                    imageCapture
                )
                // Only set after a successful bind, so if the first bind fails, touches are never
                // passed to a detector and onScale never reads an unbound camera.
                scaleGestureDetector =
                    ScaleGestureDetector(
                        this,
                        ZoomGestureListener()
                    )
            } catch (exc: Exception) {
                // A failed bind is only logged; camera and imageCapture keep whatever values they
                // had before.
                Log.e(TAG, "Use case binding failed", exc)
            }
        }, ContextCompat.getMainExecutor(this))
    }

    private fun takePhoto() {
        val imageCapture = imageCapture ?: return
        imageCapture.takePicture(
            createOutputFileOptions(),
            ContextCompat.getMainExecutor(this),
            object : ImageCapture.OnImageSavedCallback {
                override fun onError(exc: ImageCaptureException) {
                    Log.e(TAG, "Photo capture failed: ${exc.message}", exc)
                    // In the front-camera flash case the brightness is restored even on failure;
                    // the overlay still fades out and removes itself through its end action.
                    if (flashMode == ImageCapture.FLASH_MODE_ON
                        && cameraSelector == CameraSelector.DEFAULT_FRONT_CAMERA
                    ) {
                        restoreScreenBrightness()
                    }
                }

                override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                    // The callback runs on the main executor; the coroutine reads EXIF on the IO
                    // dispatcher, then switches the views to review mode on the main thread.
                    CoroutineScope(Dispatchers.Main).launch {
                        fileName = output.savedUri
                        val exifInterraface = withContext(Dispatchers.IO) {
                            getExifDataFromUri(fileName!!)
                        }
                        loadImageIntoView(fileName, exifInterraface)
                        _binding?.viewFinder?.visibility = View.GONE
                        _binding?.flashButton?.visibility = View.GONE
                        _binding?.switchButton?.visibility = View.GONE
                        // INVISIBLE, unlike GONE for the other controls, keeps the capture
                        // button's layout space.
                        _binding?.captureButton?.visibility = View.INVISIBLE
                        _binding?.usePhotoText?.visibility = View.VISIBLE
                        _binding?.retakePhotoText?.visibility = View.VISIBLE

                        // Same condition as in the capture click: it undoes the brightness boost
                        // and stops and removes the white overlay as soon as the photo is saved,
                        // without waiting for the fade.
                        if (flashMode == ImageCapture.FLASH_MODE_ON
                            && cameraSelector == CameraSelector.DEFAULT_FRONT_CAMERA
                        ) {
                            restoreScreenBrightness()
                            animator.cancel()
                            removeFlash()
                        }
                    }
                }
            }
        )
    }

    private fun removeFlash() {
        // ViewGroup.removeView does nothing for a view that is not its child, so a second removal
        // after cancel or the end action is harmless.
        binding.root.removeView(flashOverlayAnimation)
    }

    private fun maximizeScreenBrightness() {
        window?.attributes?.apply {
            // The brightness is captured again just before overriding it, unless a capture still
            // holds it at full, so restoreScreenBrightness returns to the value before the captures.
            if (screenBrightness != WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL) {
                previousBrightness = screenBrightness
            }
            screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL
            // Assigning the attributes back is what makes the window apply the new brightness.
            window.attributes = this
        }
    }

    private fun flashEffect() {
        // Clears any overlay from an earlier capture first, so at most one overlay is attached.
        if (::flashOverlayAnimation.isInitialized) {
            animator.cancel()
            removeFlash()
        }
        flashOverlayAnimation = View(this).apply {
            setBackgroundColor(Color.WHITE)
            alpha = 1f
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }

        binding.root.addView(flashOverlayAnimation)
        // Fades the full-screen white view from alpha 1 to 0 over 6000 ms, then detaches it.
        animator = flashOverlayAnimation
            .animate()
            .alpha(0f)
            .setDuration(6000)
            .withEndAction {
                removeFlash()
            }
        animator.start()
    }

    private fun restoreScreenBrightness() {
        window?.attributes?.apply {
            // Applies the value saved in onCreate or by the last maximizeScreenBrightness.
            screenBrightness = previousBrightness
            window.attributes = this
        }
    }

    private fun createOutputFileOptions(): ImageCapture.OutputFileOptions {
        // The display name is IMG_ followed by year, month and day, a literal T, hour, minute,
        // second and the numeric zone offset; two shots in the same second get the same name.
        val name = SimpleDateFormat(
            "yyyyMMdd'T'HHmmssZ",
            Locale.getDefault()
        ).format(Date())
        val contentValues = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, "IMG_$name")
            put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
        }

        // Saves into the shared external images collection through the content resolver, not into
        // a file path.
        val outputOptions =
            ImageCapture.OutputFileOptions.Builder(
                contentResolver,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                contentValues
            ).build()

        return outputOptions
    }

    private fun getOutputDirectory(): File {
        // Uses an app-named folder in the first external media directory, creating it if needed.
        // It falls back to internal filesDir when there is no such directory or it does not exist
        // after mkdirs.
        val mediaDir = externalMediaDirs.firstOrNull()?.let {
            File(it, resources.getString(R.string.app_name)).apply { mkdirs() }
        }

        return if (mediaDir != null && mediaDir.exists())
            mediaDir else filesDir
    }

    private fun loadImageIntoView(uri: Uri?, exifInterface: ExifInterface?) {
        // The target stays in targets until onBitmapLoaded clears the list.
        targets.add(imageTarget)
        if (exifInterface != null) {
            // With EXIF data the image goes through ExifTransformation built from it; without EXIF
            // data it loads as is.
            picasso.load(uri)
                .transform(ExifTransformation(exifInterface))
        } else {
            picasso.load(uri)
        }.into(imageTarget)
    }

    /**
     * The InputStream constructor of android.media.ExifInterface needs API 24, which this
     * annotation declares.
     */
    @RequiresApi(Build.VERSION_CODES.N)
    private fun getExifDataFromUri(uri: Uri): ExifInterface? {
        // Returns null when the resolver gives no stream or reading fails with IOException; use
        // closes the stream either way.
        val exif: ExifInterface? = try {
            contentResolver.openInputStream(uri).use { inputStream: InputStream? ->
                inputStream?.let { ExifInterface(it) }
            }
        } catch (e: IOException) {
            Logger.debug("getExifDataFromUri", e.message.toString())
            null
        }
        return exif
    }

    private val targets: MutableList<Target> = mutableListOf()

    private val imageTarget = object : Target {
        override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
            // Shows the bitmap in captureImage, which has been GONE since the retake text reset
            // the layout.
            _binding?.captureImage?.visibility = View.VISIBLE
            _binding?.captureImage?.setImageBitmap(bitmap)
            targets.clear()
            Logger.debug("onBitmapLoaded")
        }

        override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
            // A failed load is only logged, so review mode shows no image.
            Logger.debug("onBitmapFailed", e?.message.toString())
        }

        override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
            // Do nothing
        }
    }

    /**
     * Opens a full-width white dialog at the bottom of the screen that offers the app's system
     * settings page. It stays open while the user is away, so onResume can close it once the
     * permission is granted.
     */
    private fun showSettingsDialog() {
        val dialog = Dialog(this)
        settingsDialog = dialog
        dialog.setTitle("Open permission settings")
        dialog.setContentView(R.layout.aac_open_permission_settings)
        val window: Window? = dialog.window
        window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(android.view.Gravity.BOTTOM)
            setBackgroundDrawableResource(android.R.color.white)
        }
        val message: TextView = dialog.findViewById(R.id.request_message)!!
        val button: Button = dialog.findViewById(R.id.aac_goto_settings)!!
        val settingsMessage = viewModel.getRequestCameraSettingsMessage()
        val settingsButtonText = viewModel.getRequestCameraUsageSettingsTitle()
        // View model texts replace the layout's default texts only when non-empty.
        if (settingsMessage.isNotEmpty()) {
            message.text = settingsMessage
        }
        if (settingsButtonText.isNotEmpty()) {
            button.text = settingsButtonText
        }
        button.setOnClickListener {
            val intent = Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            )
            // A package URI with this app's name opens this app's own details page in settings.
            intent.data = Uri.fromParts("package", packageName, null)
            startActivity(intent)
        }
        val cancelButton: Button = dialog.findViewById(R.id.aac_cancel)!!
        // Cancelling the dialog also closes the screen, since the camera cannot run without the
        // permission.
        cancelButton.setOnClickListener {
            dialog.dismiss()
            finish()
        }
        dialog.show()
    }
}
