/*
 * Shows one subview of a card full-screen. The view model supplies the card, and the renderer
 * draws the subview whose key is the context's layout id into the content area. Renderer events
 * ("click", video and upload events) pass through handleEvent to the submit, link, image, video
 * and upload handlers. A submit either sends the card response through the view model, whose
 * SendResponse event comes back to onSendResponse, or, when file-upload inputs exist, shows a
 * blocking progress overlay and runs uploadFiles on IO in mainThreadScope. Gallery and camera
 * picks return through activityResultLauncher, which onCreate must register, and form state
 * survives recreation through the saved-instance bundle.
 */
package com.torradex.actioncards.feed.feature.subview

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.URLUtil
import android.widget.Button
import android.widget.TextView
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.torradex.actioncards.R
import com.torradex.actioncards.feed.data.model.Card
import com.torradex.actioncards.feed.data.model.CardFeedContext
import com.torradex.actioncards.feed.data.model.CardResponse
import com.torradex.actioncards.feed.data.model.FileUploadState
import com.torradex.actioncards.feed.data.model.RuntimeVariable
import com.torradex.actioncards.feed.feature.camera.CameraActivity
import com.torradex.actioncards.feed.feature.media.MediaActivity
import com.torradex.actioncards.feed.feature.videoplayer.VideoPlayerActivity
import com.torradex.actioncards.feed.lib.Logger
import com.torradex.actioncards.feed.lib.VariableResolver
import com.torradex.actioncards.feed.state.FormStateManager
import com.torradex.actioncards.feed.ui.common.EdgeToEdgeHandler
import com.torradex.actioncards.feed.ui.common.isDarkModeEnabled
import com.torradex.actioncards.obfuscated.ActionCardKoinComponent
import com.torradex.actioncards.obfuscated.ActionCardSubviewBinding
import com.torradex.actioncards.obfuscated.ActionCardsFacade
import com.torradex.actioncards.obfuscated.FeedApi
import com.torradex.actioncards.obfuscated.VideoEventType
import com.torradex.actioncards.renderer.ComponentLayoutRenderer
import com.torradex.actioncards.renderer.RenderedCardLayout
import com.torradex.actioncards.renderer.components.SubviewButton
import com.torradex.actioncards.renderer.components.attributes.ButtonComponentAttributes
import com.torradex.actioncards.renderer.components.attributes.LinkBehaviour
import com.torradex.actioncards.renderer.components.attributes.MediaAttributes
import com.torradex.actioncards.renderer.components.attributes.UploadFileAttributes
import com.torradex.actioncards.renderer.events.Event
import com.torradex.actioncards.renderer.lib.ThemeHelper
import com.torradex.actioncards.renderer.theme.BackgroundColor
import com.torradex.actioncards.renderer.theme.BorderColor
import com.torradex.actioncards.renderer.theme.IconColor
import com.torradex.actioncards.renderer.theme.ShapeBorder
import com.torradex.actioncards.renderer.theme.ShapeBorderRadius
import com.torradex.actioncards.renderer.theme.Text
import com.torradex.actioncards.renderer.theme.TextColor
import com.torradex.actioncards.renderer.theme.ThemeName
import com.torradex.actioncards.sdk.AACCardCustomAction
import com.squareup.picasso.Picasso
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

@Suppress("unused")
class CardSubviewActivity : AppCompatActivity(), ActionCardKoinComponent {

    /**
     * Backing field for the view binding, set in onCreate. Before then `binding` throws, while the
     * `_binding?.` accessors simply do nothing.
     */
    internal var _binding: ActionCardSubviewBinding? = null
    /**
     * lateinit: initActivityResultHandler must register it in onCreate before
     * chooseImageFromGallery or takePhotoFromCamera launch it, or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var activityResultLauncher: ActivityResultLauncher<Intent>
    /**
     * Set to this activity at the start of onCreate.
     */
    internal var lifecycleOwner: CardSubviewActivity? = null
    /**
     * Layout last rendered by the card observer; it is also the layout handed to the event
     * handlers registered for that render.
     */
    internal var renderedLayout: RenderedCardLayout? = null
    private lateinit var renderer: ComponentLayoutRenderer
    private val edgeToEdgeHandler = EdgeToEdgeHandler()

    /**
     * Built lazily from the CardFeedContext parcel stored under CARD_FEED_CONTEXT. The cast throws
     * if that extra is missing, so the activity must be started with an intent from createIntent.
     */
    internal val viewModel: CardSubviewViewModel by viewModel {
        parametersOf(intent.getParcelableExtra<CardFeedContext>(CARD_FEED_CONTEXT) as CardFeedContext)
    }

    /**
     * Form input state for the renderer. onCreate replaces it with the saved copy, if there is
     * one, before the renderer is built, and onSaveInstanceState writes it back.
     */
    private var formStateManager: FormStateManager = FormStateManager()

    /**
     * Scope for UI work and the upload job. onDestroy cancels it, which also stops an upload that
     * is still running.
     */
    val mainThreadScope = CoroutineScope(Job() + Dispatchers.Main)

    /**
     * Name of the upload component that started the latest gallery or camera pick, so the returned
     * image can be matched to its input. It stays empty until a pick is launched.
     */
    internal var selectedCardForUploadComponentName: String = ""

    /**
     * Request code passed to requestPermissions for the image-read permission.
     */
    private var PERMISSION_ALL = 1

    /**
     * Opens the system picker for images in the internal media store, limited to image MIME types.
     * The result arrives in the callback registered by initActivityResultHandler. The component
     * name is recorded right after launch, on the main thread, before that callback can run.
     */
    @SuppressLint("IntentReset")
    private fun chooseImageFromGallery(uploadFileComponentAttributes: UploadFileAttributes) {
        val intent = Intent(
            Intent.ACTION_PICK,
            MediaStore.Images.Media.INTERNAL_CONTENT_URI
        )
        intent.type = "image/*"
        intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*"))
        activityResultLauncher.launch(intent)
        selectedCardForUploadComponentName = uploadFileComponentAttributes.name
    }

    /**
     * Non-null view of _binding. It is valid only after onCreate inflates the layout; earlier
     * access throws NullPointerException.
     */
    internal val binding: ActionCardSubviewBinding get() = _binding!!

    /**
     * Resolves the file path behind a content URI
     */
    internal fun getRealPathFromURI(contentURI: Uri): String {
        // Queries only the media DATA column of the first row. It returns the placeholder "Image
        // not found" when the resolver gives no cursor, the cursor is empty, or the column value
        // is null. Any cursor that was opened is closed before returning.
        val column = arrayOf(MediaStore.Images.Media.DATA)
        val cursor = contentResolver?.query(contentURI, column, null, null, null)
        var filePath = "Image not found"

        cursor?.let {
            if (it.moveToFirst()) {
                val columnIndex = it.getColumnIndex(column[0])
                if (it.getString(columnIndex) != null) {
                    filePath = it.getString(columnIndex)
                }
            }
            it.close()
        }
        return filePath
    }

    /**
     * Rebuilds RuntimeVariable entries from the string bundle stored by createIntent. Each key
     * becomes the name, and its string becomes both the single-item value list and the resolved
     * value; e.g. key "city" with "Paris" gives RuntimeVariable("city", ["Paris"], "Paris"). Keys
     * whose value is not a string are skipped, and a missing bundle yields an empty list.
     */
    private fun getRuntimeVariables(): List<RuntimeVariable> {
        val bundle = intent.extras?.getBundle(RUNTIME_VARIABLES)
        val runtimeVariables = mutableListOf<RuntimeVariable>()
        bundle?.keySet()?.map {
            bundle.getString(it)?.let { string ->
                runtimeVariables.add(
                    RuntimeVariable(
                        it,
                        listOf(string),
                        string
                    )
                )
            }
        }
        return runtimeVariables
    }

    /**
     * Registers the single launcher shared by gallery and camera picks. Registering here, during
     * onCreate, meets the AndroidX rule that registerForActivityResult is called before the
     * activity is started. Non-OK results are ignored.
     */
    private fun initActivityResultHandler() {
        activityResultLauncher =
            registerForActivityResult(
                ActivityResultContracts.StartActivityForResult(),
                ActivityResultCallback { result ->
                    if (result.resultCode == Activity.RESULT_OK) {
                        // On a result with no "source" extra, checks the image-read permission:
                        // READ_MEDIA_IMAGES from Android 13, READ_EXTERNAL_STORAGE before that. If
                        // it is missing, the code requests it, or opens showSettingsDialog when
                        // the system says a rationale should be shown. The image below is applied
                        // whatever this check finds.
                        if (result.data?.getStringExtra("source") == null) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES)
                                    != PackageManager.PERMISSION_GRANTED
                                ) {
                                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_MEDIA_IMAGES)) {
                                        ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.READ_MEDIA_IMAGES), PERMISSION_ALL)
                                    } else {
                                        showSettingsDialog()
                                    }
                                }
                            } else {
                                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                                    != PackageManager.PERMISSION_GRANTED
                                ) {
                                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this,
                                            Manifest.permission.READ_EXTERNAL_STORAGE)) {
                                        ActivityCompat.requestPermissions(
                                            this,
                                            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                                            PERMISSION_ALL)
                                    } else {
                                        showSettingsDialog()
                                    }
                                }
                            }
                        }

                        // The image URI comes from the result's data, or else from a "fileName"
                        // Uri extra. The typed getParcelableExtra overload exists only from
                        // Android 13, hence the version split. With no URI, nothing is applied.
                        val uri = result.data?.data ?: if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
                            result.data?.getParcelableExtra("fileName", Uri::class.java)
                        } else {
                            result.data?.getParcelableExtra<Uri>("fileName")
                        }
                        uri?.let {
                            // Runs in a fresh main-thread scope rather than mainThreadScope, so
                            // onDestroy does not cancel it.
                            CoroutineScope(Dispatchers.Main).launch {
                                applySelectedImage(it)

                            }
                        }
                    }
                })
    }

    /**
     * Initialize observers
     */
    private fun initObservers() {
        // Forwards SendResponse events to onSendResponse; the view model emits these after
        // sendResponse in onSubmit. Observation follows this activity's lifecycle.
        viewModel.events.observe(this) { event ->
            when (event) {
                is CardSubviewEvent.SendResponse -> onSendResponse(event.result, event.event)
            }
        }
    }

    /**
     * Finishes with RESULT_OK and a SUBVIEW_RESULT extra. With no card id, as from the back arrow,
     * the result is Cancelled. With a card id it is Submitted, plus SUBVIEW_CARD_ID; this second
     * putExtra replaces the Cancelled value under the same key.
     */
    private fun navigateToCardFeed(cardIdPendingCompletion: String?) {
        val intent = Intent()
        intent.putExtra(
            SUBVIEW_RESULT,
            CardSubviewResult.Cancelled
        )
        if (cardIdPendingCompletion != null) {
            intent.apply {
                putExtra(
                    SUBVIEW_RESULT,
                    CardSubviewResult.Submitted
                )
                putExtra(SUBVIEW_CARD_ID, cardIdPendingCompletion)
            }
        }
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * Acts only when the image has a payload. It hands the payload, with the card and container
     * ids, to the container's payload action handler, then reports it to the view model as
     * triggered from "image". cardId!! throws if the context has no card id.
     */
    private fun onImagePayload(attributes: MediaAttributes) {
        attributes.payload?.let { payload ->
            viewModel.aacStreamContainer.linkButtonWithPayloadActionHandler.invoke(
                AACCardCustomAction(
                    viewModel.cardFeedContext.cardId!!,
                    viewModel.aacStreamContainer.containerId,
                    payload
                ))
            viewModel.onPayloadTriggered(payload, "image")
        }
    }

    /**
     * An empty layout id leaves the tap with no effect; otherwise the target subview replaces this
     * one.
     */
    private fun onImageSubviewLink(attributes: MediaAttributes) {
        if (attributes.layoutId.isNotEmpty()) {
            startCardSubviewActivity(attributes.layoutId, attributes.runtimeVariables)
        }
    }

    /**
     * ################################## Click Handlers ##################################
     */
    /**
     * Logic for clicking the image
     */
    private fun onImageTapped(attributes: MediaAttributes) {
        // A tap on an image with no behaviour, or with any behaviour not listed, does nothing.
        attributes.behaviour?.let { behaviour ->
            when (behaviour) {
                LinkBehaviour.URL -> onImageUrl(attributes)
                LinkBehaviour.SUBVIEW -> onImageSubviewLink(attributes)
                LinkBehaviour.PAYLOAD -> onImagePayload(attributes)
                LinkBehaviour.OPEN_FULL_SIZE -> onViewFullSizeImage(attributes)
                else -> {}
            }
        }
    }

    /**
     * Handle clicking a linked image by opening its URL
     */
    private fun onImageUrl(attributes: MediaAttributes) {
        // Invalid URLs are dropped silently. The view is reported before startActivity, so it is
        // recorded even when no app can open the link; that exception is only logged.
        if (attributes.behaviour == LinkBehaviour.URL && URLUtil.isValidUrl(attributes.url)) {
            try {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(attributes.url))
                viewModel.onActionView(attributes.url, "image")
                startActivity(intent)
            } catch (ex: Exception) {
                Logger.error(ex)
            }
        }
    }

    /**
     * Serves both link buttons and markdown links; they differ only in the "opened from" label
     * sent with the view. With no layout id, the URL opens externally if it is valid. With a
     * layout id, a new subview opens, but only once the view model holds a card.
     */
    private fun onLinkButtonPressed(buttonAttributes: ButtonComponentAttributes, isMarkdownLink: Boolean = false){
        val layoutId = buttonAttributes.layoutId
        val url = buttonAttributes.url
        val openedFrom = if (isMarkdownLink) "textLink" else "linkButton"
        if (layoutId.isNullOrEmpty()) {
            if (URLUtil.isValidUrl(url)){
                try {
                    val linkUrl = Uri.parse(buttonAttributes.url)
                    val intent = Intent(Intent.ACTION_VIEW, linkUrl)
                    viewModel.onActionView(buttonAttributes.url, openedFrom)
                    startActivity(intent)
                }catch (ex: Exception){
                    Logger.error(ex)
                }
            }
        }else{
            viewModel.card.value?.let { _ ->
                // On the case where the layout id is valid open a new subview
                startCardSubviewActivity(layoutId, buttonAttributes.runtimeVariables)
            }
        }
    }

    private fun onSendResponse(
        result: SubViewCardOperationResult,
        event: Event
    ) {
        // Data errors and network errors both go to onSendResponseFail and differ only in the
        // network flag.
        when (result) {
            is SubViewCardOperationResult.Success -> onSendResponseSuccess(event)
            is SubViewCardOperationResult.DataError -> onSendResponseFail(event)
            is SubViewCardOperationResult.NetworkError -> onSendResponseFail(event, true)
        }
    }

    private fun onSendResponseFail(event: Event, isNetworkError: Boolean = false) {
        // The failure is shown on the main thread inside mainThreadScope, so it is dropped if the
        // activity has already been destroyed.
        mainThreadScope.launch(Dispatchers.Main) {
            showSendResponseFailure(isNetworkError, event)
        }
    }

    private fun onSendResponseSuccess(event: Event) {
        // Reads the button's "url" and action attributes from the event before the screen finishes
        // below.
        val url = event.targetAttributes.attributes["url"] as String?

        val actionAttributes = event.targetAttributes.getActionAttributes()

        // This is launched, not awaited, so its body runs after this method returns, by which time
        // finish has already been requested.
        mainThreadScope.launch(Dispatchers.Main) {
            @Suppress("UNCHECKED_CAST")
            handleSendResponseSuccess(actionAttributes as Map<String, Any>?, url)
        }
        (event.target as SubviewButton).hideProgress()
        // Finishes with a Submitted result for the card id in the context.
        navigateToCardFeed(viewModel.cardFeedContext.cardId)
    }

    /**
     * Handle click submit on the submit button
     * @param layout The card layout instance with access to the submitted inputs
     * @param event The event trigged by the button
     */
    private fun onSubmit(layout: RenderedCardLayout, event: Event) {
        // The response for the button's card instance is copied and the button's own values are
        // merged in. The button's name is then stored with a null value, so it appears as a key in
        // the submitted response.
        val buttonAttributes = ButtonComponentAttributes(event.targetAttributes)
        var cardResponse: CardResponse = renderer.getCardResponseById(buttonAttributes.cardInstanceId).copy()
        buttonAttributes.values?.let { values ->
            cardResponse.responseValues.putAll(values)
        }
        @Suppress("UNCHECKED_CAST")
        (cardResponse.responseValues as MutableMap<String, Any?>)[buttonAttributes.name] = null

        // Nothing is sent when validation fails.
        if (layout.performValidation()) {
           // Every input whose value is a FileUploadState must be uploaded first; e.g. a response
           // with one text answer and one photo input gives a one-entry map.
           val fileUploadInputs = cardResponse.responseValues.filterValues {
              it is FileUploadState
           }
            // Upload path: it resets the upload status, shows and themes the blocking overlay, and
            // hands the work to uploadFiles. sendResponse is not called on this path.
            if (fileUploadInputs.isNotEmpty()) {
                viewModel.resetUploadStatus()
                _binding?.blockingOverlay?.visibility = View.VISIBLE
                // Theme colours fall back to white in dark mode and to black otherwise when the
                // theme defines none.
                val fallBackColor = if (isDarkModeEnabled(this)) Color.WHITE else Color.BLACK
                val themeHelper = ThemeHelper(viewModel.themeManager)
                val spinnerColor: Int = themeHelper.getIconColor(IconColor.processingStateSpinner, fallBackColor)
                val borderColor: Int = viewModel.themeManager.getBorderColor(BorderColor.card)
                val borderCornerRadius: Int = viewModel.themeManager.getBorderRadius(ShapeBorderRadius.card)
                val borderWidth: Int = viewModel.themeManager.getBorder(ShapeBorder.card)
                val messageStatusTextColor: Int = themeHelper.getTextColor(TextColor.processingStateMessage, fallBackColor)
                val cancelButtonTextColor: Int = themeHelper.getTextColor(TextColor.processingStateButtonLabel, fallBackColor)
                val mainBodyBackgroundColor = viewModel.themeManager.getBackgroundColor(BackgroundColor.navigation)

                _binding?.progressBar?.indeterminateTintList = ColorStateList.valueOf(spinnerColor)
                // mainBody's background must be a GradientDrawable; any other or missing
                // background makes this cast throw. The drawable is changed in place and then set
                // back on the view.
                val drawable: GradientDrawable = _binding?.mainBody?.background as GradientDrawable
                drawable.cornerRadius = borderCornerRadius.toFloat()
                drawable.setStroke(borderWidth, borderColor)
                drawable.setColor(mainBodyBackgroundColor)
                binding.mainBody.background = drawable

               // Show Progress
               val defaultStatusMessage =  resources.getString(R.string.aac_upload_status_message)
               // A container override for the message or button label wins unless it is null or
               // empty; then the string resource is used.
               val overrideStatusMessage = viewModel.aacStreamContainer.processingStateMessage.orEmpty()
               _binding?.messageStatus?.text = overrideStatusMessage.ifEmpty { defaultStatusMessage }
                _binding?.messageStatus?.setTextColor(ColorStateList.valueOf(messageStatusTextColor))
                _binding?.messageStatus?.let {
                    viewModel.themeManager.applyTextStyling(it, Text.processingStateMessage)
                }

                val defaultButtonTitle = resources.getString(R.string.aac_cancel_upload_label)
                val overrideStatusTitle = viewModel.aacStreamContainer.processingStateCancelButtonTitle.orEmpty()
                val buttonTitleText = overrideStatusTitle.ifEmpty { defaultButtonTitle }
                binding.cancelUpload.text = buttonTitleText
                binding.cancelUpload.setTextColor(ColorStateList.valueOf(cancelButtonTextColor))
                viewModel.themeManager.applyTextStyling(binding.cancelUpload, Text.processingStateButtonLabel)

                // The upload runs on IO within the activity's scope, and is cancelled by the
                // cancel button below or when the activity is destroyed.
                val job = mainThreadScope.launch(Dispatchers.IO) {
                    // uploadFiles gets the merged response, the button attributes and the event,
                    // so it has what it needs to finish the submit after uploading.
                    uploadFiles(fileUploadInputs, cardResponse, buttonAttributes,event)
                }

                // Cancel informs the view model, hides the overlay and cancels the job. The button
                // progress is never shown on this path, so there is nothing to hide.
                binding.cancelUpload.setOnClickListener{
                    viewModel.cancelUpload()
                    _binding?.blockingOverlay?.visibility = View.GONE
                    job.cancel(CancellationException("Cancelled upload"))
                }
               // Returning here skips the direct send below.
               return
            }
            (event.target as SubviewButton).showProgress()
            // Without uploads, the response goes straight to the view model, and the result comes
            // back as a SendResponse event. The button shows progress until onSendResponseSuccess
            // hides it.
            viewModel.sendResponse(cardResponse, event)

            // A valid button URL opens right after the send is requested, without waiting for its
            // result.
            if (URLUtil.isValidUrl(buttonAttributes.url)) {
                val linkUrl = Uri.parse(buttonAttributes.url)
                try {
                    val intent = Intent(Intent.ACTION_VIEW, linkUrl)
                    startActivity(intent)
                } catch (ex: Exception) {
                    Logger.error(ex)

                }
            }
        }
    }

    /**
     * Open the image viewer activity for a specific image
     */
    private fun onViewFullSizeImage(attributes: MediaAttributes) {
        // A tap on an image whose src is not a valid URL does nothing.
        if (!URLUtil.isValidUrl(attributes.src)) {
            return
        }

        val intent = MediaActivity.makeIntent(
            this,
            viewModel.cardFeedContext,
            attributes
        )
        startActivity(intent)
    }

    /**
     * Open the full screen video player
     */
    private fun onViewFullSizeVideo(attributes: MediaAttributes) {
        // Any video click opens the player; unlike images, the source URL is not checked first.
        val intent = VideoPlayerActivity.makeIntent(
            this,
            viewModel.cardFeedContext,
            attributes,
            false
        )
        startActivity(intent)
    }

    /**
     * ################################## Service ##################################
     */

    /**
     * Register event listeners for the renderer's click, video and upload events
     */
    private fun registerEventListeners(layout: RenderedCardLayout, renderer: ComponentLayoutRenderer) {
        // All five event types go to handleEvent with the same layout, and the component type then
        // picks the handler. The card observer calls this after every render.
        renderer.registerEventHandler("click") { event ->
            handleEvent(event, layout)
        }

        renderer.registerEventHandler("videoPlayed") { event ->
            handleEvent(event, layout)
        }

        renderer.registerEventHandler("videoCompleted") { event ->
            handleEvent(event, layout)
        }

        renderer.registerEventHandler("gallery") { event ->
            handleEvent(event, layout)
        }
        renderer.registerEventHandler("photo") { event ->
            handleEvent(event, layout)
        }

    }

    /**
     * Launches the camera screen through the shared launcher, so its result goes through the same
     * callback as gallery picks.
     */
    private fun takePhotoFromCamera(uploadFileComponentAttributes: UploadFileAttributes) {
        val intent = CameraActivity.createIntent(this, viewModel.cardFeedContext)
        activityResultLauncher.launch(intent)
        selectedCardForUploadComponentName = uploadFileComponentAttributes.name
    }

    private fun showSettingsDialog() {
        // Shown instead of a permission request when a rationale should be shown. The settings
        // button opens this app's system details page, and cancel only dismisses. The casts throw
        // if the dialog layout lacks these ids.
        val dialog = Dialog(this)
        dialog.setTitle("Open permission settings")
        dialog.setContentView(R.layout.aac_open_permission_settings)
        dialog.window?.let {
            it.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            it.setGravity(Gravity.BOTTOM)
            it.setBackgroundDrawableResource(android.R.color.white)
        }
        val requestMessage = dialog.findViewById<TextView>(R.id.request_message) as TextView
        val gotoButton = dialog.findViewById<Button>(R.id.aac_goto_settings) as Button
        requestMessage.text = resources.getString(R.string.permanently_denied_image_access_message)
        gotoButton.setOnClickListener {
            val intent =
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            val uri = Uri.fromParts("package", packageName, null)
            intent.data = uri
            startActivity(intent)
        }

        val cancel = dialog.findViewById<Button>(R.id.aac_cancel) as Button
        cancel.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    private fun startCardSubviewActivity(layoutId: String, runtimeVariables: List<RuntimeVariable>) {
        // Sets layoutId on the context from viewModel.cardFeedContext and launches a new instance
        // with it and the given runtime variables. finish is called before the launch, so this
        // instance does not stay beneath the new one.
        val newCardFeedContext = viewModel.cardFeedContext.apply {
            this.layoutId = layoutId
        }
        val intent = createIntent(this, newCardFeedContext, runtimeVariables)
        this.finish()
        startActivityForResult(intent, 103)
    }

    override fun finish() {
        // Every finish, including those from navigateToCardFeed and the empty-container check,
        // tells the view model the subview exited, after the platform finish.
        super.finish()
        viewModel.onCardSubviewExited()
    }

    fun handleEvent(event: Event, layout: RenderedCardLayout) {
        // Routes renderer events by component type and, for uploads and videos, by event type.
        // Unknown component types and event types are ignored. For "upload", "gallery" opens the
        // picker and "photo" opens the camera.
        when (event.componentType) {
            "upload" -> {
                val uploadFileComponentAttributes = UploadFileAttributes(event.targetAttributes)
                if (event.type == "gallery"){
                    chooseImageFromGallery(uploadFileComponentAttributes)
                    return
                }
                if (event.type == "photo"){
                    takePhotoFromCamera(uploadFileComponentAttributes)
                }
            }
            "submitButton" -> onSubmit(layout, event)
            "markdownLinkButton" -> onLinkButtonPressed(
                ButtonComponentAttributes(event.targetAttributes),
                true
            )
            "linkButton" -> onLinkButtonPressed(ButtonComponentAttributes(event.targetAttributes))
            "video" -> {
                val videoAttributes = MediaAttributes(event.targetAttributes)
                when(event.type) {
                    "videoPlayed" -> viewModel.onVideoAnalyticsEvent(VideoEventType.VIDEO_PLAYED, videoAttributes)
                    "videoCompleted" -> viewModel.onVideoAnalyticsEvent(VideoEventType.VIDEO_COMPLETED, videoAttributes)
                    "click" -> onViewFullSizeVideo(videoAttributes)
                }
            }
            "image" -> onImageTapped(MediaAttributes(event.targetAttributes))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleOwner = this

        // An empty container id ends the screen, but onCreate still runs to the end, so the view
        // is built anyway.
        if(viewModel.aacStreamContainer.containerId.isEmpty()){
            finish()
        }

        // A FormStateManager saved by onSaveInstanceState replaces the fresh one so entered inputs
        // survive recreation. It must be set before the renderer is created below, which receives
        // it.
        savedInstanceState?.let {
            it.getParcelable<FormStateManager>(FORM_STATE_MANAGER)?.let { formStateManager ->
                this.formStateManager = formStateManager
            }
        }
        _binding = ActionCardSubviewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        val containerState =  viewModel.aacStreamContainer

        this.window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        this.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // The status bar colour comes from the container state.
        this.window.statusBarColor = containerState.statusBarBackgroundColor

        // The toolbar stays hidden until the card observer first emits.
        binding.hideToolbar()

        // The theme is chosen by whether the current configuration is in night mode, then set to
        // the workflow theme name.
        val theme = viewModel.getTheme(
            (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        )
        theme.setThemeName(ThemeName.workflow)

        // These are injected lazily through Koin and read once when the renderer is constructed.
        val feedApi: FeedApi by inject()
        val picasso: Picasso by inject()
        val facade: ActionCardsFacade by inject()

        renderer = ComponentLayoutRenderer(
            this@CardSubviewActivity,
            true,
            theme,
            formStateManager,
            feedApi,
            picasso,
            facade.embeddedFonts,
            viewModel.aacStreamContainer.isMultiCardFeed,
            viewModel.aacStreamContainer
        )

            // On each card emission, the toolbar is shown and themed. If the card has a subview
            // under the context's layout id, the intent's runtime variables are stored on the card
            // and resolved into the toolbar title, and the subview is rendered with its handlers
            // registered. A null card or a missing subview leaves the content empty while the
            // toolbar is visible.
            viewModel.card.observe(this@CardSubviewActivity) { card: Card? ->
                val subview = card?.subviews?.get(viewModel.cardFeedContext.layoutId)

                binding.showToolbar()
                binding.applyTheme(theme)

                if (card != null && subview != null) {
                    val runTimeVariables = getRuntimeVariables()
                    card.runtimeVariables = runTimeVariables
                    binding.aacSubviewToolbarTitle.text =
                        VariableResolver.resolveVariablesInString(
                            subview.title,
                            runTimeVariables
                        )
                    renderedLayout = renderer.renderCard(
                        binding.aacSubviewContent, card, subview
                    )

                    registerEventListeners(renderedLayout!!, renderer)
                }
            }

        // The back arrow returns a Cancelled result.
        binding.aacSubviewBackArrow.setOnClickListener {
            navigateToCardFeed(null)
        }

        // onViewCreated runs only on first creation, not after recreation from saved state.
        if (savedInstanceState == null) {
            viewModel.onViewCreated()
        }

        initObservers()
        initActivityResultHandler()

        edgeToEdgeHandler.adjustInsets(binding.root)
        edgeToEdgeHandler.setStatusBarColor(this.window, !isDarkModeEnabled(this@CardSubviewActivity))
    }

    companion object {
        const val FORM_STATE_MANAGER = "formStateManager"
        const val SUBVIEW_CARD_ID = "cardId"
        const val SUBVIEW_RESULT = "subviewResult"
        const val CARD_FEED_CONTEXT = "cardFeedContext"
        const val RUNTIME_VARIABLES = "runtimeVariables"

        /**
         * Stores the context as a parcelable, and the runtime variables as a bundle mapping each
         * name to its resolved string; getRuntimeVariables reads them back. If two variables share
         * a name, only the last value is kept.
         */
        fun createIntent(
            context: Context,
            cardFeedContext: CardFeedContext,
            runtimeVariables: List<RuntimeVariable>
        ): Intent {
            val extras = Bundle()
            val bundle = Bundle()
            runtimeVariables.map { bundle.putString(it.name, it.resolvedVariable) }
            extras.putParcelable(CARD_FEED_CONTEXT, cardFeedContext)
            extras.putBundle(RUNTIME_VARIABLES, bundle)
            return Intent(context, CardSubviewActivity::class.java).putExtras(extras)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the form state that onCreate restores before building the renderer.
        outState.putParcelable(FORM_STATE_MANAGER, formStateManager)
    }

    override fun onDestroy() {
        // The scope is cancelled before super.onDestroy, so uploads and pending failure or success
        // UI coroutines stop with the activity.
        mainThreadScope.cancel()
        super.onDestroy()
    }
}
