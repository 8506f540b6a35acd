/*
 * Supplies the gallery screen with the camera items held by ConfigurationRepository, and hands the
 * analytics repository to BaseViewModel for tracking. The nested Factory gets both repositories by
 * injection and builds this view model when a ViewModelProvider asks for it.
 */
package com.jalreria.android.app.ui.donations

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.jalreria.android.app.repository.AnalyticsRepository
import com.jalreria.android.app.repository.ConfigurationRepository
import com.jalreria.android.app.service.MediaFileService
import com.jalreria.android.app.viewModel.BaseViewModel
import javax.inject.Inject

class MoGalleryViewModel(
    private val configurationRepository: ConfigurationRepository,
    analyticsRepository: AnalyticsRepository,
) : BaseViewModel(analyticsRepository) {

    /**
     * This getter has no backing field, so every read goes back to the repository instead of to a
     * copy taken at construction.
     */
    val assets: List<MediaFileService.MobileAsset>
        get() = configurationRepository.cameraItems

    class Factory @Inject constructor(
        private val configurationRepository: ConfigurationRepository,
        private val analyticsRepository: AnalyticsRepository
    ) : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // This matches when the requested class is MoGalleryViewModel or one of its
            // supertypes; any other request throws.
            if (modelClass.isAssignableFrom(MoGalleryViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return MoGalleryViewModel(configurationRepository, analyticsRepository) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
