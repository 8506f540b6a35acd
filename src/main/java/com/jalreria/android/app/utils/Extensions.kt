/*
 * Extension and top-level helpers for Android screens: rendering views into bitmaps and encoding
 * them as JPEG, PNG or Base64, showing popups, top-pinned snackbars, alert dialogs and date
 * pickers, building share and settings intents, placing files in the app's external files
 * directory, and small parsing and formatting conversions. Most functions stand alone, and many
 * with nullable receivers return early or return null when the receiver is null. The share helpers
 * and getUriForFile all turn a File into a content Uri through the FileProvider authority
 * "<packageName>.fileprovider", so the manifest provider and its paths must match that name.
 * createParcelableArgument and getParcelableArgument share the "custom_fragment_argument" key, and
 * Ext_Bitmap is the only mutable top-level state.
 */
package com.jalreria.android.app.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.media.MediaMetadataRetriever
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.util.Base64
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import com.auth0.android.jwt.JWT
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.common.BitMatrix
import com.journeyapps.barcodescanner.BarcodeEncoder
import com.jalreria.android.app.R
import com.jalreria.android.app.databinding.LayoutSnackbarBinding
import com.jalreria.android.app.databinding.TextPopupBinding
import com.jalreria.android.app.ui.newsfeed.data.feed.Actor
import timber.log.Timber
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Locale
import kotlin.math.floor

/**
 * Top-level mutable property that starts null; any code in the module can read or replace it, with
 * no synchronization here.
 */
var Ext_Bitmap: Bitmap? = null

/**
 * Works for a layout that is not attached to a window. It measures with UNSPECIFIED specs so the
 * layout takes its natural wrap size, places it at the origin, and paints it into a new ARGB_8888
 * bitmap wrapped in a BitmapDrawable. The pixels come from draw(Canvas), not from the drawing
 * cache that is toggled around it.
 */
fun ConstraintLayout.createDrawableFromLayout(): Drawable {
    this.isDrawingCacheEnabled = true
    val measuredWidth = View.MeasureSpec.makeMeasureSpec(
        0, View.MeasureSpec.UNSPECIFIED
    )
    val measuredHeight = View.MeasureSpec.makeMeasureSpec(
        0, View.MeasureSpec.UNSPECIFIED
    )

    // Measure must come before layout, and both before createBitmap, because measuredWidth and
    // measuredHeight stay zero until measured, and Bitmap.createBitmap rejects a zero size.
    measure(measuredWidth, measuredHeight)
    layout(0, 0, this.measuredWidth, this.measuredHeight)
    this.buildDrawingCache()
    val bitmap = Bitmap.createBitmap(
        this.measuredWidth,
        this.measuredHeight,
        Bitmap.Config.ARGB_8888
    )
    this.draw(Canvas(bitmap))
    val resultDrawable = BitmapDrawable(this.resources, bitmap)
    this.isDrawingCacheEnabled = false
    return resultDrawable
}

/**
 * Paints only the progress drawable, not the view, so the background and any indeterminate
 * drawable are left out. A null progressDrawable yields a transparent bitmap of the measured size.
 */
fun ProgressBar.createDrawableFromProgressBar(): Drawable {
    val progressDrawable = this.progressDrawable
    val measuredWidth = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    val measuredHeight = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)

    this.measure(measuredWidth, measuredHeight)
    this.layout(0, 0, this.measuredWidth, this.measuredHeight)

    val bitmap = Bitmap.createBitmap(
        this.measuredWidth,
        this.measuredHeight,
        Bitmap.Config.ARGB_8888
    )

    val canvas = Canvas(bitmap)
    // The bounds are stretched to the whole measured size so the drawable fills the bitmap.
    progressDrawable?.setBounds(0, 0, this.measuredWidth, this.measuredHeight)
    progressDrawable?.draw(canvas)

    return BitmapDrawable(this.resources, bitmap)
}

/**
 * Takes the same path as createDrawableFromLayout. With an unconstrained width spec the TextView
 * sizes to its own text width, not to any parent limit.
 */
fun TextView.createDrawableFromTextView(): Drawable {
    this.isDrawingCacheEnabled = true
    val measuredWidth = View.MeasureSpec.makeMeasureSpec(
        0, View.MeasureSpec.UNSPECIFIED
    )
    val measuredHeight = View.MeasureSpec.makeMeasureSpec(
        0, View.MeasureSpec.UNSPECIFIED
    )

    this.measure(measuredWidth, measuredHeight)
    this.layout(0, 0, this.measuredWidth, this.measuredHeight)
    this.buildDrawingCache()
    val bitmap = Bitmap.createBitmap(
        this.measuredWidth,
        this.measuredHeight,
        Bitmap.Config.ARGB_8888
    )
    this.draw(Canvas(bitmap))
    val resultDrawable = BitmapDrawable(this.resources, bitmap)
    this.isDrawingCacheEnabled = false
    return resultDrawable
}

/**
 * Shows message in a detached TextPopupBinding layout anchored below the receiver. It closes on a
 * tap on the cancel icon, a tap anywhere inside the popup, or a touch outside. A null view or
 * context shows nothing.
 */
@SuppressLint("ClickableViewAccessibility")
fun View?.showPopUp(message: String) {
    if (this == null || this.context == null) return

    val binding = TextPopupBinding.inflate(LayoutInflater.from(this.context), null, false)

    val window = PopupWindow(
        binding.root,
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )

    binding.tvText.text = message

    window.isOutsideTouchable = true
    window.isFocusable = true

    // A transparent background leaves only the inflated layout visible.
    window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    binding.ivCancel.setOnClickListener { window.dismiss() }
    binding.root.setOnClickListener { window.dismiss() }

    // Only ACTION_OUTSIDE is consumed. Every other event returns false and reaches the popup's own
    // views, so the click listeners above still fire.
    window.setTouchInterceptor { _, event ->
        if (event.action == MotionEvent.ACTION_OUTSIDE) {
            window.dismiss()
            true
        } else {
            false
        }
    }
    // The offsets are raw pixels, not dp, so the shift from the anchor looks different across
    // screen densities.
    window.showAsDropDown(this, -250, -200)
}

/**
 * Appends the query parameter "mc" and keeps any existing ones. A query "?y=1" with "abc" becomes
 * "?y=1&mc=abc". An existing "mc" is not replaced; a second one is added. On any exception the
 * failure is logged and the receiver is returned unchanged.
 */
fun Uri.appendUTMParameter(mcValue: String): Uri {
    return try {
        val builderT = this.buildUpon()
        builderT.appendQueryParameter("mc", mcValue)
        Uri.parse(builderT.build().toString())
    } catch (pe: Exception) {
        Timber.tag("appendUTMParameters").e(pe)
        this
    }
}

/**
 * Quality is passed straight to compress (0 to 100). JPEG has no alpha channel, so transparency is
 * lost.
 */
fun Bitmap.toJpegByteArray(quality: Int = 90): ByteArray {
    val es = ByteArrayOutputStream()
    this.compress(Bitmap.CompressFormat.JPEG, quality, es)
    return es.toByteArray()
}

/**
 * Forces the view to exactly width by height pixels, lays it out at the origin and draws it into a
 * bitmap of that size. It overrides whatever size the view's parent would give it.
 */
fun createBitmapFromView(view: View, width: Int, height: Int): Bitmap {
    view.measure(
        View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
    )
    view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    val bitmap = Bitmap.createBitmap(view.measuredWidth, view.measuredHeight, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    view.layout(view.left, view.top, view.right, view.bottom)
    view.draw(canvas)
    return bitmap
}

/**
 * Looks up the view by id in the activity's decor tree and captures it at its current on-screen
 * size. The result is a JPEG at quality 100. A null activity gives null.
 */
fun Activity?.getBitmap(id: Int): ByteArray? {
    if (this == null) return null
    val rootView = this.window?.decorView?.rootView
    val userLayout: View? = rootView?.findViewById(id)
    val bitmap = Bitmap.createBitmap(
        userLayout?.width ?: 0,
        userLayout?.height ?: 0,
        Bitmap.Config.ARGB_8888
    )
    val canvas = Canvas(bitmap)
    // The background is painted first so the opaque JPEG has a defined base. A view without a
    // background gets a white fill instead.
    userLayout?.background?.draw(canvas) ?: run {
        canvas.drawColor(Color.WHITE)
    }
    userLayout?.draw(canvas)
    val stream = ByteArrayOutputStream()
    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
    return stream.toByteArray()
}

/**
 * Same capture as getBitmap, but the ARGB bitmap is returned without compression.
 */
fun Activity?.getBitmapDraw(id: Int): Bitmap? {
    if (this == null) return null
    val rootView = this.window?.decorView?.rootView
    val userLayout: View? = rootView?.findViewById(id)
    val bitmap = Bitmap.createBitmap(
        userLayout?.width ?: 0,
        userLayout?.height ?: 0,
        Bitmap.Config.ARGB_8888
    )
    val canvas = Canvas(bitmap)
    userLayout?.background?.draw(canvas) ?: run {
        canvas.drawColor(Color.WHITE)
    }
    userLayout?.draw(canvas)
    return bitmap
}

/**
 * PNG is lossless, and Bitmap.compress ignores the quality argument for it.
 */
fun Bitmap.toPngByteArray(quality: Int = 90): ByteArray {
    val es = ByteArrayOutputStream()
    this.compress(Bitmap.CompressFormat.PNG, quality, es)
    return es.toByteArray()
}

/**
 * Returns a data URI, "data:image/jpeg;base64," followed by the payload at quality 90.
 * Base64.DEFAULT wraps the payload with line breaks.
 */
fun Bitmap?.toBase64Jpeg(): String? {
    if (this == null) return null
    val byteArrayOutputStream = ByteArrayOutputStream()
    this.compress(Bitmap.CompressFormat.JPEG, 90, byteArrayOutputStream)
    val base64String = Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT)
    return "data:image/jpeg;base64,$base64String"
}

/**
 * Compresses bitmap to byte array and returns BASE64 encoded string
 * @return BASE64 encoded string
 * */
fun Bitmap?.encodeImage(): String {
    // A null receiver compresses nothing, so zero bytes are encoded. The output uses
    // Base64.DEFAULT with line wrapping, unlike File.toBase64String.
    val output = ByteArrayOutputStream()
    if (this != null) {
        this.compress(Bitmap.CompressFormat.JPEG, 100, output)
    }
    return Base64.encodeToString(output.toByteArray(), Base64.DEFAULT)
}

/**
 * Builds a single TextWatcher from three optional lambdas, each defaulting to a no-op, registers
 * it and returns it so the caller can remove it later.
 */
fun TextView.addTextChangedListener(
    beforeTextChanged: (CharSequence?, Int, Int, Int) -> Unit = { _, _, _, _ -> },
    onTextChanged: (CharSequence?, Int, Int, Int) -> Unit = { _, _, _, _ -> },
    afterTextChanged: (Editable?) -> Unit = {}
): TextWatcher {
    val watcher = object : TextWatcher {
        private var busy = false

        override fun afterTextChanged(s: Editable?) {
            // The watcher ignores calls while the callback runs, so text changes made inside
            // afterTextChanged do not re-enter it.
            if (busy) return
            busy = true
            try {
                afterTextChanged.invoke(s)
            } finally {
                busy = false
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // While the after callback runs, before and on callbacks are suppressed too. An edit
            // made inside afterTextChanged therefore fires none of the three lambdas.
            if (!busy) beforeTextChanged.invoke(s, start, count, after)
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            if (!busy) onTextChanged.invoke(s, start, before, count)
        }
    }

    // This resolves to the platform member TextView.addTextChangedListener(TextWatcher), because
    // members win over extensions, so it does not recurse into this function.
    this.addTextChangedListener(watcher)
    return watcher
}

/**
 * Shows a LENGTH_LONG snackbar whose default content is replaced by LayoutSnackbarBinding. It is
 * tinted red for errors or the success color otherwise, pinned to the top, and faded in.
 * isShortHeight hides the extra spacer view.
 */
fun View?.showSnackbar(message: String, isError: Boolean = true, isShortHeight: Boolean = false) {
    if (this == null || this.context == null) return

    val binding = LayoutSnackbarBinding.inflate(
        LayoutInflater.from(this.context),
        null,
        false
    )

    binding.tvMsg.text = message

    val bgColor = ContextCompat.getColor(
        this.context,
        if (isError) R.color.color_til_error_red else R.color.snack_success
    )

    binding.clRoot.setBackgroundColor(bgColor)

    val snackBar = Snackbar.make(
        this,
        message,
        Snackbar.LENGTH_LONG
    )

    // If the snackbar view is not a SnackbarLayout, the custom content is not inserted and the
    // default message text remains.
    val snackBarLayout = snackBar.view as? Snackbar.SnackbarLayout

    binding.viewExtraSpace.visibility = if (isShortHeight) View.GONE else View.VISIBLE

    snackBarLayout?.run {
        this.removeAllViews()
        this.addView(binding.root, 0)
    }
    snackBar.setBackgroundTint(bgColor)

    // The existing params are copied so their size and margins are kept. Gravity TOP then moves
    // the bar to the top of a CoordinatorLayout parent.
    val params = CoordinatorLayout.LayoutParams(snackBar.view.layoutParams)
    params.gravity = Gravity.TOP

    snackBar.view.layoutParams = params
    snackBar.view.elevation = 300f
    snackBar.animationMode = Snackbar.ANIMATION_MODE_FADE

    binding.ivCancel.setOnClickListener {
        snackBar.dismiss()
    }

    snackBar.addCallback(object : Snackbar.Callback() {
        override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
            super.onDismissed(transientBottomBar, event)
        }
    })

    snackBar.show()
}

/**
 * Each editable/reset pair switches a view between an editing look and a dashed placeholder look.
 * The view must already have layoutParams, as it does when inflated into a parent. Because
 * AppCompatEditText is a TextView, the static type at the call site decides between this and
 * TextView?.editable.
 */
internal fun AppCompatEditText?.editable() {
    if (this == null) return
    this.background = null
    this.layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
    this.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
    this.gravity = Gravity.START
}

/**
 * Reverses editable(): dashed background, centered text, and a height derived from size through
 * toDp.
 */
internal fun AppCompatEditText?.reset(size: Int) {
    if (this == null) return
    this.background = ContextCompat.getDrawable(this.context, R.drawable.ic_dashed_bg)
    this.textAlignment = View.TEXT_ALIGNMENT_CENTER
    this.layoutParams.height = size.toDp
    this.gravity = Gravity.CENTER
}

/**
 * Unlike the AppCompatEditText version, this uses MATCH_PARENT height and also clears the compound
 * drawables.
 */
internal fun TextView?.editable() {
    if (this == null) return
    this.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
    this.layoutParams.height = ConstraintLayout.LayoutParams.MATCH_PARENT
    this.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
    this.background = null
    this.gravity = Gravity.START
}

internal fun TextView?.reset() {
    if (this == null) return
    // Restores ic_union as the start drawable, which editable() removed.
    this.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_union, 0, 0, 0)
    this.textAlignment = View.TEXT_ALIGNMENT_CENTER
    this.layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
    this.gravity = Gravity.CENTER
}

internal fun ConstraintLayout?.editable() {
    if (this == null) return
    this.background = null
    this.layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
}

internal fun ConstraintLayout?.reset(size: Int) {
    if (this == null) return
    this.background = ContextCompat.getDrawable(this.context, R.drawable.ic_dashed_bg)
    // A size of zero or less keeps the current height and only restores the dashed background.
    if (size > 0) this.layoutParams.height = size.toDp
}

/**
 * Shares a GIF through a chooser. getUriForFile throws IllegalArgumentException if the file lies
 * outside the provider's configured paths. The grant flags let the chosen app open the content
 * Uri. A null context does nothing.
 */
fun Context?.shareGif(gifFile: File) {
    if (this == null) return
    val shareIntent = Intent().apply {
        action = Intent.ACTION_SEND
        type = "image/gif"
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(
            this@shareGif,
            "${this@shareGif.packageName}.fileprovider",
            gifFile)
        )
    }
    // A null chooser title leaves the system's default title.
    startActivity(Intent.createChooser(shareIntent, null))
}

/**
 * Same path as shareGif, with the MIME type video/mp4. The description is attached as EXTRA_TEXT
 * only when it is neither null nor blank.
 */
fun Context?.shareVideo(videoFile: File, postDescription: String? = null) {
    if (this == null) return
    val shareIntent = Intent().apply {
        action = Intent.ACTION_SEND
        type = "video/mp4"
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(
            this@shareVideo,
            "${this@shareVideo.packageName}.fileprovider",
            videoFile)
        )
        if (postDescription.isNotNullOrBlank()) {
            putExtra(Intent.EXTRA_TEXT, postDescription)
        }
    }
    startActivity(Intent.createChooser(shareIntent, null))
}

/**
 * Unlike the other share helpers, the receiver is non-null, so there is no early return.
 */
fun Context.shareJpeg(file: File, postDescription: String? = null) {
    val isoJpegUri = FileProvider.getUriForFile(
        this,
        "${this.packageName}.fileprovider",
        file
    )

    val shareIntent = Intent().apply {
        action = Intent.ACTION_SEND
        type = "image/jpeg"
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        putExtra(Intent.EXTRA_STREAM, isoJpegUri)
        if (postDescription.isNotNullOrBlank()) {
            putExtra(Intent.EXTRA_TEXT, postDescription)
        }
    }

    startActivity(Intent.createChooser(shareIntent, null))
}

fun Context?.shareImage(file: File, title: String? = null) {
    if (this == null) return
    val imageUri: Uri = FileProvider.getUriForFile(
        this,
        "${this.packageName}.fileprovider",
        file
    )

    val intent = Intent(Intent.ACTION_SEND).apply {
        type = "image/*"
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        putExtra(Intent.EXTRA_STREAM, imageUri)
    }

    startActivity(Intent.createChooser(intent, title))
}

/**
 * Encodes shareUrl as a QR code of size by size pixels. Any encoding or bitmap failure returns
 * null instead of throwing.
 */
fun getSharableQrCode(shareUrl: String, size: Int = 180): Bitmap? = try {
    val multiFormatWriter = MultiFormatWriter()
    val bitMatrix: BitMatrix =
        multiFormatWriter.encode(shareUrl, BarcodeFormat.QR_CODE, size, size)
    BarcodeEncoder().createBitmap(bitMatrix)
} catch (e: Exception) {
    null
}

/**
 * Both the title and text extras get "title: link". Title "Post" and link "x" give "Post: x". Null
 * values appear as the word null through string concatenation. The chooser is returned, ready to
 * start.
 */
fun createShareIntent(shareTitle: String?, shareLink: String?): Intent {
    val sharingIntent = Intent(Intent.ACTION_SEND).apply {
        putExtra(Intent.EXTRA_TITLE, shareTitle + ": " + shareLink)
        putExtra(Intent.EXTRA_TEXT, shareTitle + ": " + shareLink)
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        type = "text/plain"
    }
    return Intent.createChooser(sharingIntent, shareTitle)
}

fun createShareMessageIntent(shareTitle: String?, shareMessage: String?): Intent {
    val sendIntent = Intent(Intent.ACTION_SEND).apply {
        // The title extra is added only when a title is given. The text extra is always set, even
        // to null.
        shareTitle?.let { putExtra(Intent.EXTRA_TITLE, shareTitle) }
        putExtra(Intent.EXTRA_TEXT, shareMessage)
        type = "text/plain"
    }

    return Intent.createChooser(sendIntent, "")
}

/**
 * Builds, but does not show, a DatePickerDialog. It opens on today, on tomorrow when showToday is
 * false, or on selectedDate parsed as dd/MM/yyyy. A parsed date replaces the calendar time
 * entirely, so the one-day shift does not apply to it. SimpleDateFormat is lenient by default, so
 * out-of-range fields roll over. A null context returns null.
 */
fun Context?.getDateSelection(
    dateListener: DatePickerDialog.OnDateSetListener,
    showToday: Boolean = true,
    selectedDate: String? = null
): DatePickerDialog? {
    Timber.w("Saved date: ${selectedDate ?: "null"}")
    val formatter = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
    val calendar = Calendar.getInstance()
    if (!showToday) {
        calendar.add(Calendar.DATE, 1)
    }
    if (selectedDate != null) {
        try {
            // A date that does not parse as dd/MM/yyyy leaves the calendar on today (tomorrow
            // without showToday).
            formatter.parse(selectedDate)?.let { calendar.time = it }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    if (this == null) return null
    val datePickerDialog = DatePickerDialog(
        this,
        R.style.AppTheme_DateTimePickerDialog,
        dateListener,
        calendar[Calendar.YEAR],
        calendar[Calendar.MONTH],
        calendar[Calendar.DATE]
    )
    return datePickerDialog
}

/**
 * Returns the absolute path of a "video" folder under the app's external files directory. The
 * folder is created if missing, and the path is returned whether or not mkdirs succeeds. If
 * getExternalFilesDir returns null, the interpolation yields the text "null/video".
 */
fun Context.createVideoFolder(): String {
    val folder = File("${this.getExternalFilesDir(null)?.absolutePath}/video")
    folder.mkdirs()
    return folder.absolutePath
}

fun Context.createVideoFile(name: String): File {
    val path = "${createVideoFolder()}/$name.mp4"
    return File(path)
}

/**
 * The file name is fixed, so every call returns the same path and a later write overwrites the
 * earlier file.
 */
fun Context.createVideoFile(): File {
    val path = createVideoFolder() + "/test.mp4"
    return File(path)
}

/**
 * Fixed name distinct from createVideoFile(), so the two files can coexist.
 */
fun Context.createStickerVideoFile(): File {
    val path = createVideoFolder() + "/test2.mp4"
    return File(path)
}

/**
 * Writes the bytes to "<external files dir>/<currentTimeMillis><fileExt>" and returns that path.
 * Millis 123456 give ".../123456.jpg". Two calls in the same millisecond reuse the name, and the
 * earlier file is deleted first. A null context or directory makes the prefix the text "null".
 */
fun Context?.bitmapToTempFile(byteArray: ByteArray?, fileExt: String = ".jpg"): String {
    val filepath = this?.getExternalFilesDir(null)?.absolutePath?.plus("/")?.plus(System.currentTimeMillis()) + fileExt
    val tempFile = File(filepath)
    if (tempFile.exists()) tempFile.delete()
    val fos = FileOutputStream(filepath)
    fos.write(byteArray)
    fos.flush()
    fos.close()
    return filepath
}

/**
 * Opens the Uri with ACTION_VIEW. The same extras Bundle is attached under
 * "com.android.browser.headers" and also passed as the activity options. A null Uri does nothing.
 */
fun Uri?.openInBrowser(context: Context, extras: Bundle? = null) {
    if (this == null) return
    val intent = Intent(Intent.ACTION_VIEW, this)
    if (extras != null) {
        intent.putExtra("com.android.browser.headers", extras)
    }
    ContextCompat.startActivity(context, intent, extras)
}

/**
 * Reads the whole file into memory in 1024-byte chunks until read reports end of stream. It
 * returns a single-line NO_WRAP Base64 string.
 */
fun File.toBase64String(): String {
    val fis = FileInputStream(this)
    val bos = ByteArrayOutputStream()
    val b = ByteArray(1024)
    var readNum: Int
    while (fis.read(b).also { readNum = it } > 0) {
        bos.write(b, 0, readNum)
    }
    fis.close()
    return Base64.encodeToString(bos.toByteArray(), Base64.NO_WRAP)
}

/* Extension for checking if the text in the Textview is ellipsized */
fun TextView.isEllipse(): Boolean {
    // Empty text is never ellipsized. Otherwise the text rendered in the Layout is compared with
    // the view's text using equals. Before the first layout pass, layout is null, so any non-empty
    // text reports true.
    return if (this.text?.isEmpty() == true) false else
        this.layout?.text?.toString() != this.text
}

/**
 * On API 33 and above, the typed getter is used. Below that, the deprecated getter is cast with
 * as?, so a value of another type yields null. Reified T is what allows T::class.java and requires
 * inline.
 */
inline fun <reified T : Parcelable> Intent.parcelable(key: String): T? = when {
    Build.VERSION.SDK_INT >= 33 -> getParcelableExtra(key, T::class.java)
    else -> @Suppress("DEPRECATION") getParcelableExtra(key) as? T
}

inline fun <reified T : Parcelable> Bundle.parcelable(key: String): T? = when {
    Build.VERSION.SDK_INT >= 33 -> getParcelable(key, T::class.java)
    else -> @Suppress("DEPRECATION") getParcelable(key) as? T
}

/**
 * Before API 33, the list comes back without a per-element type check.
 */
inline fun <reified T: Parcelable> Bundle.parcelableArrayList(key: String): ArrayList<T>? = when {
    Build.VERSION.SDK_INT >= 33 -> getParcelableArrayList(key, T::class.java)
    else -> @Suppress("DEPRECATION") getParcelableArrayList<T>(key)
}

/**
 * Alias of isEllipse with the same result.
 */
fun TextView.isEllipsized(): Boolean {
    return this.isEllipse()
}

// Exts
fun CharSequence?.isNotNullOrBlank(): Boolean {
    return !this.isNullOrBlank()
}

/**
 * List is covariant, so any List<String> or other element type is accepted as List<Any>.
 */
fun List<Any>?.isNotNullOrEmpty(): Boolean {
    return !this.isNullOrEmpty()
}

fun Context.getResDrawable(resId: Int): Drawable? {
    return ContextCompat.getDrawable(this, resId)
}

fun Context.getResColor(resId: Int): Int {
    return ContextCompat.getColor(this, resId)
}

/**
 * Floor rounds toward negative infinity: 2.9 gives 2 and -1.5 gives -2. Kotlin's toInt clamps
 * values beyond the Int range and maps NaN to 0.
 */
fun Double.roundDownToInteger(): Int {
    return floor(this).toInt()
}

/**
 * Shows a non-cancelable dialog, so back and outside taps do not close it. The right label is the
 * positive button. A left button is added only for a non-empty label. Each button runs its
 * callback and then cancels the dialog. Failures from show() are logged, not thrown.
 */
fun Fragment.showAlert(title: String, message: String, rightButtonLabel: String, leftButtonLabel: String, callback: DialogCallback) {
    // context!! requires the fragment to be attached when this is called.
    val alert = MaterialAlertDialogBuilder(context!!, R.style.AlertDialogTheme)
        .setMessage(message)
        .setCancelable(false)
        .setTitle(title)
        .setPositiveButton(rightButtonLabel)
        { dialogInterface: DialogInterface, _: Int ->
            callback.rightButtonCallBack()
            dialogInterface.cancel()
        }

    if (leftButtonLabel.isNotEmpty()) {
        alert.setNegativeButton(leftButtonLabel) { dialogInterface, _ ->
            callback.leftButtonCallBack()
            dialogInterface.cancel()
        }
    }

    try {
        alert.show()
    } catch (e: Exception) {
        Timber.tag("Fragment.showAlert").d(e.toString())
    }
}

/**
 * Cancelable variant. Dialog.cancel() also notifies the OnCancelListener, so after either button's
 * callback, cancelCallBack runs as well. Back and outside taps run only cancelCallBack.
 */
fun Fragment.showCancellableAlert(title: String, message: String, rightButtonLabel: String, leftButtonLabel: String, callback: CancelDialogCallback) {
    val alert = MaterialAlertDialogBuilder(context!!, R.style.AlertDialogTheme)
        .setMessage(message)
        .setCancelable(true)
        .setTitle(title)
        .setPositiveButton(rightButtonLabel)
        { dialogInterface: DialogInterface, _: Int ->
            callback.rightButtonCallBack()
            dialogInterface.cancel()
        }

    if (leftButtonLabel.isNotEmpty()) {
        alert.setNegativeButton(leftButtonLabel) { dialogInterface, _ ->
            callback.leftButtonCallBack()
            dialogInterface.cancel()
        }
    }

    alert.setOnCancelListener {
        callback.cancelCallBack()
    }

    try {
        alert.show()
    } catch (e: Exception) {
        Timber.tag("Fragment.showAlert").d(e.toString())
    }
}

/**
 * Same dialog as Fragment.showAlert, using the activity itself as context.
 */
fun Activity.showAlert(title: String, message: String, rightButtonLabel: String, leftButtonLabel: String, callback: DialogCallback) {
    val alert = MaterialAlertDialogBuilder(this, R.style.AlertDialogTheme)
        .setMessage(message)
        .setCancelable(false)
        .setTitle(title)
        .setPositiveButton(rightButtonLabel)
        { dialogInterface: DialogInterface, _: Int ->
            callback.rightButtonCallBack()
            dialogInterface.cancel()
        }

    if (leftButtonLabel.isNotEmpty()) {
        alert.setNegativeButton(leftButtonLabel) { dialogInterface, _ ->
            callback.leftButtonCallBack()
            dialogInterface.cancel()
        }
    }

    try {
        alert.show()
    } catch (e: Exception) {
        Timber.tag("Activity.showAlert").d(e.toString())
    }
}

/**
 * Stores arg under the key that getParcelableArgument reads. A null arg is stored as null.
 */
fun createParcelableArgument(arg: Parcelable?): Bundle {
    val bundle = Bundle()
    bundle.putParcelable("custom_fragment_argument", arg)
    return bundle
}

@Suppress("DEPRECATION")
fun <T : Parcelable> Fragment.getParcelableArgument(): T? {
    return this.arguments?.getParcelable("custom_fragment_argument")
}

/**
 * Returns the pixel width of the display area available to the app, read through the deprecated
 * defaultDisplay.getSize.
 */
fun Activity.getScreenWidth(): Int {
    val point = Point()
    this.windowManager.defaultDisplay.getSize(point)
    return point.x
}

fun Activity.getScreenHeight(): Int {
    val point = Point()
    this.windowManager.defaultDisplay.getSize(point)
    return point.y
}

/**
 * Splits on single spaces and title-cases only a lowercase first letter. "hello wORLD" gives
 * "Hello WORLD". Repeated spaces are preserved as empty words.
 */
fun String.capitalizeWords(): String {
    return this.split(" ").joinToString(" ") { word ->
        word.replaceFirstChar { firstChar ->
            if (firstChar.isLowerCase()) firstChar.titlecase() else firstChar.toString()
        }
    }
}

/**
 * Formats with a US locale first so the dot-decimal result can be parsed back. If the rounded
 * value is whole, it returns "%.0f": 2.004 with "%.2f" gives "2.00", which is whole, so the result
 * is "2". Otherwise it applies format in the default locale: 2.5 gives "2.50". An invalid format
 * falls back to toString().
 */
fun Double.formatToDecimals(format: String): String {
    return try {
        val formattedNum = String.format(Locale.US, format, this)
        return if (formattedNum.toDouble() % 1 == 0.0) {
            String.format(Locale.getDefault(), "%.0f", this)
        } else {
            String.format(format, this)
        }
    } catch (e: Exception) {
        Timber.tag("formatToDecimals").d(e.toString())
        toString()
    }
}

fun String.formatToDecimalStrings(): String {
    return try {
        // Turns decimal commas into dots, so "1,5" becomes "1.5".
        this.replace(",", ".")
    } catch (e: Exception) {
        Timber.tag("formatToDecimals").d(e.toString())
        this
    }
}

/**
 * Literal, non-regex replacement of "A$" with "$": "A$25" becomes "$25". Text that contains A but
 * not "A$" passes through unchanged.
 */
fun String.removeCountryCode(): String {
    return if (this.contains("A")) {
        this.replace("A$", "$")
    } else {
        this
    }
}

fun trimAndCollapseText(inputText: String): String {
    // Trims both ends and collapses any run of three or more newlines to two, leaving at most one
    // blank line: "a\n\n\n\nb" becomes "a\n\nb". Carriage returns are not matched.
    return inputText.trim().replace(Regex("\\n{3,}"), "\n\n")
}

fun Context.openAppSettings() {
    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).also { intent ->
        val uri: Uri = Uri.fromParts("package", this.packageName, null)
        intent.data = uri
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        // NEW_TASK allows launching from a non-activity context. NO_HISTORY and
        // EXCLUDE_FROM_RECENTS keep the settings screen out of the back stack and the recents
        // list.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
        this.startActivity(intent)
    }
}

/**
 * A null or blank token counts as expired. Otherwise the token is decoded and its time claims are
 * checked with a 60-second leeway. A malformed token throws from the JWT constructor.
 */
fun String?.isJWTTokenExpired(): Boolean {
    if (isNullOrBlank()) {
        return true
    }
    val jwt = JWT(this)
    return jwt.isExpired(60)
}

fun Context.isVPNConnected(): Boolean {
    val connectivityManager = getSystemService(ConnectivityManager::class.java)!!
    // Only the active network is checked. With no active network, capabilities are null and the
    // result is false.
    val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
    return capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true
}

/**
 * Returns the segment after the last separator: "a/b/c.mp4" gives "c.mp4".
 */
fun String.getFileNameFromPath(): String {
    val file = File(this)
    return file.name
}

fun generateTimestampString(): String {
    val instant = Instant.now()
    // Produces 12 digits: day, month, two-digit year, 24-hour hour, minute and second in the
    // system zone. Calls within the same second return equal strings.
    val pattern = "ddMMyyHHmmss"
    val formatter = DateTimeFormatter.ofPattern(pattern)
    return formatter.format(instant.atZone(ZoneId.systemDefault()))
}

fun Context.setBackgroundTint(view: View?, colorResId: Int?) {
    // A null resource id clears any tint. Otherwise the color state list from the resource is
    // applied. A null view is ignored.
    when (colorResId) {
        null -> view?.backgroundTintList = null
        else -> view?.backgroundTintList = ContextCompat.getColorStateList(this, colorResId)
    }
}

/**
 * Returns the duration in whole seconds using integer division, so 2999 ms gives 2. Missing or
 * non-numeric metadata gives 0, and a failed read gives null. The retriever is released in every
 * case.
 */
fun Uri.getVideoDuration(context: Context): Int? {
    val retriever = MediaMetadataRetriever()
    return try {
        retriever.setDataSource(context, this)
        val duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toIntOrNull() ?: 0
        duration / 1000
    } catch (e: Exception) {
        e.printStackTrace()
        null
    } finally {
        retriever.release()
    }
}

/**
 * Returns null only when the file is outside the provider's configured paths. Other exceptions
 * propagate.
 */
fun File.getUriForFile(context: Context): Uri? {
    return try {
        FileProvider.getUriForFile(
            context,
            "${context.packageName}.fileprovider",
            this
        )
    } catch (e: IllegalArgumentException) {
        e.printStackTrace()
        null
    }
}

fun LocalDate.formatToDDMMYYYY(): String {
    // Uses the same dd/MM/yyyy pattern that getDateSelection parses.
    val formatter = DateTimeFormatter.ofPattern("dd/MM/yyyy")
    return this.format(formatter)
}

/**
 * Converts any object, such as a generic map produced by Gson, into an Actor through a JSON round
 * trip. JsonSyntaxException extends JsonParseException, so shape mismatches are caught and give a
 * default Actor().
 */
fun Any?.toActorFromJson(): Actor {
    val gson = Gson()

    return try {
        val jsonString = gson.toJson(this)
        gson.fromJson(jsonString, Actor::class.java)
    } catch (e: JsonParseException) {
        Timber.tag("toJsonActor").e("Expected JSON object for Actor: $e")
        Actor()
    }
}
