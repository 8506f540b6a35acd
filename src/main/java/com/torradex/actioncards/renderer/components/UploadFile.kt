/*
 * Renders a card's file-upload field: a read-only text input that opens a photo/gallery menu,
 * shows the picked file's name with a rounded thumbnail, and clears it again from its end icon.
 * applyTheme must run before the menu opens or a file renders, because it sets the lateinit theme
 * objects; it also builds the chevron icon and, on a background thread, the placeholder and
 * no-preview thumbnail drawables. When props.imageSrc is set, renderComponent checks the file on
 * IO, stores a FileUploadState in stateManager, validates, and loads a thumbnail through Picasso.
 * The end icon's clear path undoes each of those steps.
 */
package com.torradex.actioncards.renderer.components

import android.app.Dialog
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.PictureDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.Keep
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory

import com.torradex.actioncards.R
import com.torradex.actioncards.feed.data.model.FileUploadState
import com.torradex.actioncards.feed.lib.Logger
import com.torradex.actioncards.obfuscated.UploadFileBinding
import com.torradex.actioncards.renderer.components.attributes.ComponentAttributes
import com.torradex.actioncards.renderer.components.attributes.UploadFileAttributes
import com.torradex.actioncards.renderer.components.helpers.ImageValidator
import com.torradex.actioncards.renderer.components.helpers.SVGHelperCreator
import com.torradex.actioncards.renderer.events.Event
import com.torradex.actioncards.renderer.lib.ThemeHelper
import com.torradex.actioncards.renderer.theme.BackgroundColor
import com.torradex.actioncards.renderer.theme.BorderColor
import com.torradex.actioncards.renderer.theme.IconColor
import com.torradex.actioncards.renderer.theme.ShapeBorderRadius
import com.torradex.actioncards.renderer.theme.Text
import com.torradex.actioncards.renderer.theme.TextColor
import com.torradex.actioncards.renderer.theme.ThemeManager
import com.caverock.androidsvg.SVG
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Keep
class UploadFile(attributes: ComponentAttributes) : ValidatableComponent<FileValidation>(attributes) {
    /**
     * Replaced on every attribute update, so the click handlers always read the current label,
     * name and thumbnail flag.
     */
    var props: UploadFileAttributes = UploadFileAttributes(attributes)

    /**
     * Null until onCreate inflates the layout; the non-null binding getter throws if used before
     * then.
     */
    private var _binding: UploadFileBinding? = null
    private var fileValidation : FileValidation? = null
    private var fileToUpload : File? = null

    /**
     * Stays null until renderComponent has processed an imageSrc, and is reset to null when the
     * user clears the file.
     */
    override val value: FileValidation? get() {
        return fileValidation
    }

    private val binding: UploadFileBinding
        get() = _binding!!

    /**
     * Both are lateinit and assigned only in applyTheme; launchDialog, the Picasso target and
     * renderComponent read them.
     */
    private lateinit var theme: ThemeManager
    private lateinit var themeHelper: ThemeHelper
    private var chevronDrawable: Drawable? = null
    /**
     * These drawables are built asynchronously in applyTheme, so they stay null until its
     * background work finishes.
     */
    private var thumbnailIconDrawable: Drawable? = null
    private var noPreviewDrawable: Drawable? = null
    private var thumbnailLayerDrawable: LayerDrawable? = null

    private lateinit var dialog: Dialog

    /**
     * Gray used when the theme has no uploadPlaceholder icon entry, and as the fallback tint for
     * the remove icon.
     */
    private var iconFallbackColor = "#808080"


    private fun chooseImageFromGallery(component: Component) {
        // The host receives this component and its attributes and decides how the image is
        // actually picked.
        dispatch.handleEvent(Event("gallery", component, attributes))
    }

    private fun takePhoto(component: Component) {
        dispatch.handleEvent(Event("photo", component, attributes))
    }

    private fun launchDialog() {
        // Setting the content view on each open re-inflates the menu, so the styling below is
        // applied again every time.
        dialog.setContentView(R.layout.aac_upload_menu)
        val menu = dialog.findViewById<LinearLayout>(R.id.upload_menu)!!
        val galleryText = menu.findViewById<TextView>(R.id.choose_gallery)!!
        val photoText = menu.findViewById<TextView>(R.id.take_photo)!!
        val divider = menu.findViewById<View>(R.id.action_menu_divider)!!
        val photoIcon = menu.findViewById<ImageView>(R.id.camera)!!
        val photoGallery = menu.findViewById<ImageView>(R.id.gallery)!!

        val sheetAction = theme.getBackgroundColor(BackgroundColor.sheet)
        val bottomSheetDivider = theme.getBorderColor(BorderColor.sheetItemDivider)
        var bottomBorderRadius = theme.getBorderRadius(ShapeBorderRadius.sheet)
        // A radius of zero or less falls back to 4dp converted to pixels.
        if (bottomBorderRadius <= 0) {
            bottomBorderRadius = dimensionsHelper.px(4f)
        }

        // Mutating first lets the tint below apply only to this drawable and not to other users of
        // the same resource.
        val cameraDrawable = photoIcon.drawable.mutate();
        val gridDrawable = photoGallery.drawable.mutate();
        val iconColor = theme.getIconColor(IconColor.sheetItem)


        cameraDrawable.colorFilter = PorterDuffColorFilter(iconColor, PorterDuff.Mode.SRC_IN)
        gridDrawable.colorFilter = PorterDuffColorFilter(iconColor, PorterDuff.Mode.SRC_IN)

        theme.applyTextStyling(galleryText,Text.sheetItem, TextColor.sheetItem, false)
        theme.applyTextStyling(photoText,Text.sheetItem, TextColor.sheetItem, false)
        divider.setBackgroundColor(bottomSheetDivider)

        val gravity: Int
        if(!isMultiCardFeed) {
            // Radii come in x,y pairs for top-left, top-right, bottom-right and bottom-left; only
            // the first four values are nonzero, so only the top corners are rounded. For example,
            // a radius of 12 gives [12,12,12,12,0,0,0,0].
            val cornerRadius = floatArrayOf(
                bottomBorderRadius.toFloat(), bottomBorderRadius.toFloat(), bottomBorderRadius.toFloat(), bottomBorderRadius.toFloat(), 0f, 0f, 0f, 0f
            )
            val bgColorDrawable = GradientDrawable();
            bgColorDrawable.shape = GradientDrawable.RECTANGLE
            bgColorDrawable.setColor(sheetAction)

            bgColorDrawable.cornerRadii = cornerRadius

            menu.background = bgColorDrawable
            gravity = Gravity.BOTTOM

        } else {
            // The cast expects the menu's layout params to be FrameLayout's and throws otherwise;
            // in the multi-card feed the menu sits centered with 50px side margins and square
            // corners.
            val params: FrameLayout.LayoutParams =
                menu.layoutParams as FrameLayout.LayoutParams
            params.setMargins(50, 0, 50, 0)

            menu.layoutParams = params

            menu.setBackgroundColor(sheetAction)
            gravity = Gravity.CENTER_VERTICAL
        }

        val window: Window? = dialog.window
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            window.setGravity(gravity)
            // A transparent window background lets only the menu's own shaped background show.
            window.setBackgroundDrawableResource(android.R.color.transparent)
        }

        // Each option dispatches its event first and then dismisses the dialog.
        dialog.findViewById<LinearLayout>(R.id.menu_take_photo)!!.setOnClickListener {
            takePhoto(this)
            dialog.dismiss()
        }

        dialog.findViewById<LinearLayout>(R.id.menu_gallery)!!.setOnClickListener {
            chooseImageFromGallery(this)
            dialog.dismiss()
        }

        dialog.show()
    }

    // Picasso holds a weak reference - so assign it
    private val targets = mutableListOf<Target>()
    /**
     * Kept as a field so the clear handler can pass the same object to cancelRequest.
     */
    private val imageTarget = object : Target {
        override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
            // Get custom bitmap then set bitmap to RoundedBitmapDrawable to create rounded corners on bitmap
            // rounded bitmap is then set as the start icon of the input layout
            val roundedSVG = RoundedBitmapDrawableFactory.create(context.resources, bitmap)

            // Same fallback as the sheet: a nonpositive theme radius becomes 4dp in pixels.
            var radius = theme.getBorderRadius(ShapeBorderRadius.uploadPlaceholder)
            if (radius <= 0) {
                radius = dimensionsHelper.px(4f)
            }
            roundedSVG.cornerRadius = radius.toFloat()
            _binding?.inputLayout?.startIconDrawable = roundedSVG

            // Releases the strong reference once the bitmap has arrived.
            targets.clear()
            Logger.debug("onBitmapLoaded", "${_binding?.inputEditText?.text}")
        }

        override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
            Logger.debug("onBitmapFailed", "${e?.message}")
        }

        override fun onPrepareLoad(placeHolderDrawable: Drawable?) {

        }
    }

    private fun loadImageIntoView(fileToUpload: File) {
        // The target is added to the list before loading so it stays reachable while the request
        // is in flight.
        targets.add(imageTarget)
        // The image is resized to a 29dp square and center-cropped, so it fills the square and
        // trims any overflow.
        picasso.load(fileToUpload)
            .resize(dimensionsHelper.px(29f), dimensionsHelper.px(29f))
            .centerCrop()
            .into(imageTarget)
    }

    override fun onCreate() {
        super.onCreate()
        _binding = UploadFileBinding.inflate(layoutInflater)

        val endIcon = _binding?.inputLayout?.findViewById<View>(com.google.android.material.R.id.text_input_end_icon)!!
        //For TalkBack
        endIcon?.contentDescription = "Tap this icon to upload or remove a file"

        dialog = Dialog(context)

        // Only an explicit false hides the start icon here; a null flag keeps the layout default,
        // but later code shows the thumbnail only when the flag is true.
        if (props.enabledThumbnailIcon == false) {
            _binding?.inputLayout?.isStartIconVisible = false
            _binding?.inputLayout?.startIconDrawable = null
        }

        _binding?.inputLayout?.hint = props.label
        _binding?.inputLayout?.placeholderText = props.label

        // With no key listener the text cannot be typed, but clicks still reach the listener
        // below.
        _binding?.inputEditText?.keyListener = null

        _binding?.inputEditText?.setOnClickListener {
            if (!dialog.isShowing) {
                launchDialog()
            }
        }

        // The end icon has two roles: with text present it acts as remove, and with empty text it
        // opens the upload menu.
        _binding?.inputLayout?.setEndIconOnClickListener {
            val text = _binding?.inputEditText?.text
            if (text != null && text.isNotEmpty()) {
                // Removes the stored upload under the same card-instance and name key that
                // renderComponent sets.
                stateManager.removeState(attributes.cardInstanceId, props.name)
                // Cancels a pending thumbnail load so a late bitmap cannot repaint the start icon
                // after the clear.
                picasso.cancelRequest(imageTarget)

                _binding?.inputLayout?.hint = props.label
                fileToUpload = null
                fileValidation = null
                binding.inputEditText.setText("")
                try {
                    _binding?.inputLayout?.endIconDrawable = chevronDrawable
                    if (props.enabledThumbnailIcon == true) {
                        thumbnailLayerDrawable?.setDrawableByLayerId(R.id.upload_thumbnail, thumbnailIconDrawable)
                        _binding?.inputLayout?.startIconDrawable = thumbnailLayerDrawable
                    } else {
                        _binding?.inputLayout?.startIconDrawable = null
                    }
                    hideValidationErrors()
                    // Runs after value has been reset to null, so validation sees the empty field.
                    validate()
                } catch (e: Exception) {

                }
            } else {
                if (!dialog.isShowing) {
                    launchDialog()
                }
            }
        }
    }

    /**
     * Does nothing when imageSrc is null, leaving whatever is currently shown.
     */
    private fun renderComponent() {
        props.imageSrc?.let {
            val sampleImagePath = it
            // Runs on the main thread and hops to IO only for file and state work, so all view
            // changes stay on main.
            CoroutineScope(Dispatchers.Main).launch {
                _binding?.inputEditText?.setText("")
                // The hint is cleared so the label does not float above the file name.
                _binding?.inputLayout?.hint = ""
                // The remove icon is tinted with the inputButton color, or the gray fallback when
                // the theme has none.
                val xDrawable = AppCompatResources.getDrawable(context, R.drawable.aac_file_upload_remove)?.mutate()
                xDrawable?.let{xDrawable -> themeHelper.getIconColor(
                    IconColor.inputButton, Color.parseColor(iconFallbackColor))
                    .run{
                        xDrawable.colorFilter = PorterDuffColorFilter(this, PorterDuff.Mode.SRC_IN)
                    }}
                _binding?.inputLayout?.endIconDrawable = xDrawable
                _binding?.inputLayout?.isStartIconVisible = true

                // The no-preview image fills the thumbnail slot until Picasso's bitmap replaces
                // the start icon.
                thumbnailLayerDrawable?.setDrawableByLayerId(R.id.upload_thumbnail, noPreviewDrawable)
                _binding?.inputLayout?.startIconDrawable = thumbnailLayerDrawable

                fileToUpload = withContext(Dispatchers.IO) {
                    File(sampleImagePath)
                }
                fileToUpload?.let{file ->
                    _binding?.inputEditText?.setText(file.name)
                }
                // Built from the file's byte length and ImageValidator's verdict; File.length()
                // returns 0 for a file that does not exist.
                fileValidation = withContext(Dispatchers.IO) {
                    fileToUpload?.let{file->
                        val fileState = ImageValidator.getFileState(file)
                        FileValidation(file.length(), fileState.isValid)
                    }
                }

                withContext(Dispatchers.IO) {
                    // Stores the source path string and target bucket id under the card-instance
                    // and field-name key.
                    stateManager.setState(
                        attributes.cardInstanceId,
                        props.name,
                        FileUploadState("${props.imageSrc}", props.targetBucketId)
                    )
                }
                // The thumbnail loads last, after state is stored, and replaces the no-preview
                // image on success.
                fileToUpload?.let{ file ->
                    loadImageIntoView(file)
                }
                _binding?.root?.requestFocus();
                hideValidationErrors()
                // Errors are hidden first so validate starts from a clean display for the new
                // value.
                validate()
            }
        }
    }


    override fun onAttributesUpdate(newAttributes: ComponentAttributes) {
        // New attributes re-render at once; without an imageSrc, the field keeps its current
        // display.
        this.props = UploadFileAttributes(newAttributes)
        renderComponent()
    }

    override fun render(): View {
        renderComponent()
        return containerView
    }

    override val containerView: View get() {
        return binding.root
    }

    override fun applyTheme(theme: ThemeManager) {
        super.applyTheme(theme)
        this.theme = theme
        this.themeHelper = ThemeHelper(theme)

        // The raw icon color map's uploadPlaceholder entry, when present, supplies the color and
        // opacity for both SVGs.
        val colors = this.theme.getTheme().colors["icon"];

        val uploadPlaceholderIcon = colors?.get("uploadPlaceholder");

        val placeholderBackgroundColor = themeHelper.getBackGroundColor(BackgroundColor.uploadPlaceholder, Color.WHITE)
        var placeholderBorderRadius = themeHelper.getBorderRadius(ShapeBorderRadius.uploadPlaceholder)
        var placeholderIconColor = themeHelper.getIconColor(IconColor.inputButton, Color.BLACK)
        var placeholderTextColor = themeHelper.getTextColor(TextColor.hint, Color.BLACK)

        val forgroundColor = themeHelper.getBorderColor(BorderColor.inputActive, Color.BLACK)
        val enableColor = themeHelper.getBorderColor(BorderColor.inputInactive, Color.BLACK)
        val backgroudColor = themeHelper.getBackGroundColor(BackgroundColor.component, Color.WHITE)

        _binding?.inputLayout?.defaultHintTextColor = ColorStateList.valueOf(placeholderTextColor)
        _binding?.inputLayout?.placeholderTextColor = ColorStateList.valueOf(placeholderTextColor)
        _binding?.inputEditText?.setBackgroundColor(backgroudColor)
        _binding?.inputLayout?.typeface = this.theme.getTypeface(Text.primary)

        _binding?.inputEditText?.let { theme.applyTextStyling(it, Text.primary, TextColor.primary) }
        _binding?.errorMessage?.let { theme.applyTextStyling(it, Text.error, TextColor.error) }

        // The first matching row wins, so a focused box gets inputActive unless state_active is
        // also set; an unfocused box matches the third row and gets inputInactive.
        var states = arrayOf(
            intArrayOf(android.R.attr.state_active), intArrayOf(android.R.attr.state_focused), intArrayOf(-android.R.attr.state_focused),
            intArrayOf(android.R.attr.state_hovered), intArrayOf(android.R.attr.state_enabled), intArrayOf(-android.R.attr.state_enabled))
        var stateColors = intArrayOf(enableColor, forgroundColor, enableColor, enableColor, enableColor, enableColor)
        _binding?.inputLayout?.setBoxStrokeColorStateList( ColorStateList(states, stateColors))

        // Mutated so the tint stays on this instance; the clear handler reuses it as the end icon.
        chevronDrawable = AppCompatResources.getDrawable(context, R.drawable.aac_file_upload_chevron)?.mutate();
        chevronDrawable?.colorFilter = PorterDuffColorFilter(placeholderIconColor, PorterDuff.Mode.SRC_IN)
        _binding?.inputLayout?.endIconDrawable = chevronDrawable

        // Asset reading and SVG parsing run on IO, and drawables and views are touched only after
        // switching back to main.
        CoroutineScope(Dispatchers.IO).launch {
            val placeholderStream = context.assets.open("aac_file_upload_icon.svg")
            val noPreviewStream = context.assets.open("aac_no_preview.svg")
            val placeholderSvgHelper = SVGHelperCreator.createSVGFomFile(placeholderStream)
            val noPreviewSvgHelper = SVGHelperCreator.createSVGFomFile(noPreviewStream)

            withContext(Dispatchers.Main) {
                // With a themed entry, both SVGs take its color and opacity; otherwise they use
                // the gray fallback at opacity 1.
                if (uploadPlaceholderIcon != null) {
                    placeholderSvgHelper?.replaceMonoChromeWithColorValueOf(uploadPlaceholderIcon.color)
                    placeholderSvgHelper?.addOpacityForAllTags(uploadPlaceholderIcon.opacity.toString())
                    noPreviewSvgHelper?.replaceMonoChromeWithColorValueOf(uploadPlaceholderIcon.color)
                    noPreviewSvgHelper?.addOpacityForAllTags(uploadPlaceholderIcon.opacity.toString())
                } else {
                    placeholderSvgHelper?.replaceMonoChromeWithColorValueOf(iconFallbackColor)
                    placeholderSvgHelper?.addOpacityForAllTags("1")
                    noPreviewSvgHelper?.replaceMonoChromeWithColorValueOf(iconFallbackColor)
                    noPreviewSvgHelper?.addOpacityForAllTags("1")
                }

                val placeholderSVG = SVG.getFromString(placeholderSvgHelper?.getSVGContentString())
                thumbnailIconDrawable = PictureDrawable(placeholderSVG.renderToPicture())

                val noPreviewSVG = SVG.getFromString(noPreviewSvgHelper?.getSVGContentString())
                noPreviewDrawable = PictureDrawable(noPreviewSVG.renderToPicture())

                // Layer 0 of the layer list is the rounded background; it takes the placeholder
                // background color and radius before the icon is placed on top.
                thumbnailLayerDrawable =
                    ContextCompat.getDrawable(context, R.drawable.aac_file_upload_bg_icon) as LayerDrawable?
                if (thumbnailLayerDrawable != null) {
                    val iconBgDrawable = thumbnailLayerDrawable?.getDrawable(0) as GradientDrawable
                    iconBgDrawable.setColor(ColorStateList.valueOf(placeholderBackgroundColor))
                    iconBgDrawable.cornerRadius = placeholderBorderRadius.toFloat()
                    thumbnailLayerDrawable?.setDrawableByLayerId(R.id.upload_icon_bg, iconBgDrawable)
                    thumbnailLayerDrawable?.setDrawableByLayerId(R.id.upload_thumbnail, thumbnailIconDrawable)
                    try {
                        // The thumbnail is shown only when the flag is true; otherwise the start
                        // icon is left unchanged.
                        if (props.enabledThumbnailIcon == true) {
                            _binding?.inputLayout?.startIconDrawable = thumbnailLayerDrawable
                        }
                    } catch (e: java.lang.Exception) {
                        /*no op*/
                    }
                }
            }
        }

    }

    override fun displayValidationErrors(errorMessage: String) {
        // Shows the message below the field; hideValidationErrors reverses this and also empties
        // the text.
        binding.errorMessage.visibility = View.VISIBLE
        binding.errorMessage.text = errorMessage
    }

    override fun hideValidationErrors() {
        binding.errorMessage.visibility = View.GONE
        binding.errorMessage.text = ""
    }
}
