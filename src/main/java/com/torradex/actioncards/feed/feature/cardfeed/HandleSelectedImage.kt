package com.torradex.actioncards.feed.feature.cardfeed

import android.Manifest
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import androidx.activity.result.ActivityResult
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Handles the selected image URI by converting it to a file path,
 * checking for necessary permissions, and updating the card component with the image.
 *
 * Logic:
 * - Converts the selected image URI to a file path.
 * - Checks for permissions based on the Android version:
 *   - For Android Tiramisu and above, checks for READ_MEDIA_IMAGES permission.
 *   - For older versions, checks for READ_EXTERNAL_STORAGE permission.
 * - If permissions are not granted, it prompts the user to grant them.
 * - If permissions are shown as needed, it shows a settings dialog.
 * - Updates the card component with the image source.
 */
suspend fun CardFeedFragment.handleSelectedImage(
    selectedImageUri: Uri,
    result: ActivityResult
) {
    // Path resolution runs on the IO dispatcher. The resolved path is applied to the card below
    // whatever the permission outcome, because requesting permission does not suspend or wait for
    // the user.
    val uriPath = withContext(Dispatchers.IO) {
        resolveSelectedImagePath(this@handleSelectedImage, selectedImageUri)
    }
    if (context != null) {
        // A result carrying a "source" extra skips every permission check.
        if (result.data?.getStringExtra("source") != null){
        }
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (
                ContextCompat.checkSelfPermission(
                    requireActivity(),
                    Manifest.permission.READ_MEDIA_IMAGES
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // Only when no rationale is due is permission requested directly. Otherwise the
                // user is sent to a settings dialog instead of being prompted again.
                if (!(ActivityCompat.shouldShowRequestPermissionRationale(
                        requireActivity(),
                        Manifest.permission.READ_MEDIA_IMAGES
                    ))
                ) {
                    ActivityCompat.requestPermissions(
                        requireActivity(), arrayOf(Manifest.permission
                            .READ_MEDIA_IMAGES),
                        PERMISSION_ALL
                    )}
                else {
                    showSettingsDialog()
                }
            }
        } else {
            if (
                ContextCompat.checkSelfPermission(
                    requireActivity(),
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                if (!(ActivityCompat.shouldShowRequestPermissionRationale(
                        requireActivity(),
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ))
                ) {
                    ActivityCompat.requestPermissions(
                        requireActivity(), arrayOf(Manifest.permission
                            .READ_EXTERNAL_STORAGE),
                        PERMISSION_ALL
                    )}
                else {
                showSettingsDialog()}
            }
        }
    }

    // If the card, the component or its attributes are missing, no update happens, but the
    // selection below is still cleared.
    val cardLayout = adapter.cardLayoutForCardInstanceId(selectedCardForUploadingFile)
    val cardComponent = cardLayout?.findComponent(selectedCardForUploadComponentName)
    val attributes = cardComponent?.attributes
    attributes?.attributes?.set("imageSrc", uriPath)
    if (attributes != null) {
        cardComponent?.onAttributesUpdate(attributes)
    }
    // Clearing the selection after every result stops a later image from landing on the same
    // component.
    selectedCardForUploadingFile = ""
    selectedCardForUploadComponentName = ""
}
