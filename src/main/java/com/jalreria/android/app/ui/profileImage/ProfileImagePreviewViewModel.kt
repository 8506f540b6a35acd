/*
 * Holds the state of the profile image preview. processArguments reads the caller's bundle into
 * private fields, and setResource stores a chosen bitmap together with its JPEG bytes. Callers
 * read both through getters. The nested factory is the only path shown here that builds the view
 * model.
 */
package com.jalreria.android.app.ui.profileImage

import android.graphics.Bitmap
import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.jalreria.android.app.repository.AnalyticsRepository
import com.jalreria.android.app.utils.toJpegByteArray
import com.jalreria.android.app.viewModel.BaseViewModel
import javax.inject.Inject

/**
 * The plain constructor is not injected, so instances come from the nested factory.
 */
class ProfileImagePreviewViewModel(
    analyticsRepository: AnalyticsRepository
) : BaseViewModel(analyticsRepository) {

    private var imageBitMap: Bitmap? = null
    private var jpegBytes: ByteArray? = null
    private var profileImageUriString: String? = null
    private var isTeamImage = false
    private var data: String = ""

    /**
     * Returns null only until processArguments runs; after that it is at least an empty string.
     */
    fun getCurrentProfileImageUriString(): String? {
        return profileImageUriString
    }

    fun getImageData(): String {
        return data
    }

    fun isTeamProfileImage(): Boolean {
        return isTeamImage
    }

    fun getProfileImageBitmap(): Bitmap? {
        return imageBitMap
    }

    fun getImageBytes(): ByteArray? {
        return jpegBytes
    }

    /**
     * With a null bundle or missing keys, the strings become "" and the team flag becomes false,
     * because Bundle.getBoolean returns false for a missing key.
     */
    fun processArguments(arguments: Bundle?) {
        data = arguments?.getString("DATA") ?: ""
        isTeamImage = arguments?.getBoolean("IS_TEAM_IMAGE") ?: false
        profileImageUriString = arguments?.getString("PROFILE_IMAGE_URI") ?: ""
        isTeamImage = arguments?.getBoolean("IS_TEAM_IMAGE") ?: false
    }

    /**
     * The bytes are encoded from the same bitmap that is stored, so both getters always describe
     * one image.
     */
    fun setResource(resource: Bitmap) {
        jpegBytes = resource.toJpegByteArray()
        imageBitMap = resource
    }

    class Factory @Inject constructor(
        private val analyticsRepository: AnalyticsRepository
    ) :
        ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(ProfileImagePreviewViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return ProfileImagePreviewViewModel(analyticsRepository) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class.")
        }
    }

}
