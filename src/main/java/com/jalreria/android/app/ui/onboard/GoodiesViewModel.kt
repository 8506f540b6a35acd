/*
 * Builds the goodies screen's view model on top of BaseViewModel, which takes an
 * AnalyticsRepository and supplies the tracking calls the fragment makes. The nested Factory
 * receives the repository by injection and passes it to each view model it creates.
 */
package com.jalreria.android.app.ui.onboard

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.jalreria.android.app.repository.AnalyticsRepository
import com.jalreria.android.app.viewModel.BaseViewModel
import javax.inject.Inject

class GoodiesViewModel @Inject constructor(
    analyticsRepository: AnalyticsRepository
) : BaseViewModel(analyticsRepository) {
    /**
     * The fragment shown here fills its adapter directly and never reads this value.
     */
    val dataList = MutableLiveData<List<String>>()

    class Factory @Inject constructor(private val analyticsRepository: AnalyticsRepository) :
        ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Any class this view model can be assigned to is accepted; any other class reaches
            // the exception below.
            if (modelClass.isAssignableFrom(GoodiesViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return GoodiesViewModel(analyticsRepository) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class.")
        }
    }
}
