/*
 * Tracks the profile photo step of registration: a picked bitmap, whether a photo was set, and the
 * path of a captured or chosen image, all in LiveData. Two flags in shared preferences record
 * whether the camera or gallery picker is open and whether it was the gallery. The picker flags
 * are saved before a pick, the result path is saved after it, and continueAction clears the open
 * flag. profilePhotoUrl reads these to choose between the picked image and the member's stored
 * photo.
 */
package com.jalreria.android.app.ui.registration

import android.graphics.Bitmap
import android.net.Uri
import androidx.core.net.toUri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.jalreria.android.app.repository.AnalyticsRepository
import com.jalreria.android.app.repository.MemberRepository
import com.jalreria.android.app.service.SharedPreferencesStorage
import com.jalreria.android.app.service.StorageKey
import com.jalreria.android.app.utils.isNotNullOrBlank
import com.jalreria.android.app.viewModel.BaseViewModel
import javax.inject.Inject

class ProfilePhotoViewModel(
    private val memberRepository: MemberRepository,
    analyticsRepository: AnalyticsRepository,
    private val storage : SharedPreferencesStorage
) : BaseViewModel(analyticsRepository) {

    val bitmapMutableLiveData = MutableLiveData<Bitmap>()
    val didSetPhotoMutableLiveData = MutableLiveData<Boolean>(false)
    val captureImagePathLiveData = MutableLiveData<String>()

    val profilePhotoUrl: Uri?
        get() {
            // Without a member profile photo this is null even if an image was picked.
            val profilePhoto = memberRepository.getMember()?.profilePhoto ?: return null
            if (storage.bool(StorageKey.GALLERY_OR_CAMERA_OPEN)){
                return if (captureImagePathLiveData.value.isNotNullOrBlank()){
                    if (storage.bool(StorageKey.IS_FROM_GALLERY)) {
                        // Gallery paths have "file:" removed, so "file:/data/a.jpg" becomes
                        // "/data/a.jpg" before conversion.
                        captureImagePathLiveData.value?.replace("file:","")?.toUri()
                    } else {
                            captureImagePathLiveData.value?.toUri()
                        }
                }else{
                    null
                }
            }else{
                // The default URL wins unless it is Uri.EMPTY, in which case the thumbnail is
                // used.
                if (profilePhoto.defaultURL != Uri.EMPTY) {
                    return profilePhoto.defaultURL
                }
                return profilePhoto.thumbnailURL
            }
        }

    /**
     * Leaves the captured path and stored flags as they were.
     */
    fun reset() {
        bitmapMutableLiveData.postValue(null)
        didSetPhotoMutableLiveData.postValue(false)
    }

    fun saveCapturedImage(result: String) {
        // Posted, so getCaptureImagePath and profilePhotoUrl see it only after the main thread
        // applies it.
        captureImagePathLiveData.postValue(result)
    }

    fun saveOpenGalleryOrCamera(isOpen : Boolean , isGallery : Boolean)  {
        storage.save(StorageKey.GALLERY_OR_CAMERA_OPEN,isOpen)
        storage.save(StorageKey.IS_FROM_GALLERY,isGallery)
    }

    fun continueAction()  {
        // Clearing this flag makes profilePhotoUrl fall back to the member's stored photo.
        storage.save(StorageKey.GALLERY_OR_CAMERA_OPEN,false)
    }

    fun isGallerySelected() : Boolean{
       return storage.bool(StorageKey.IS_FROM_GALLERY,false)
    }

    fun isCameraSelected() : Boolean{
        // Camera is assumed whenever the gallery flag is false, including when it was never saved.
        return !storage.bool(StorageKey.IS_FROM_GALLERY,false)
    }

    fun isFromCameraOpen() : Boolean{
        // Despite the name, this is the shared open flag set for both camera and gallery.
        return storage.bool(StorageKey.GALLERY_OR_CAMERA_OPEN,false)
    }

    fun getCaptureImagePath(): String {
        // Empty string when no path has been applied yet.
        return  captureImagePathLiveData.value ?: ""
    }

    class Factory @Inject constructor(
        private val memberRepository: MemberRepository,
        private val analyticsRepository: AnalyticsRepository,
        private val storage: SharedPreferencesStorage
    ) : ViewModelProvider.Factory {
        /**
         * Only ProfilePhotoViewModel or its supertypes can be created; any other class throws.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(ProfilePhotoViewModel::class.java)) {
                return ProfilePhotoViewModel(memberRepository, analyticsRepository, storage) as T
            }

            throw IllegalArgumentException("Unknown ViewModel class.")
        }
    }
}
