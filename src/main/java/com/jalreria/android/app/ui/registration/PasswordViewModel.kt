/*
 * Holds the password field's state, checks it against the shared password rules, and runs
 * forgotten-password and reset-password requests. Each request runs in viewModelScope and returns
 * a new LiveData right away. That LiveData later gets one value: true when the repository returns
 * no error, false otherwise. The Factory builds this view model from injected repositories.
 */
package com.jalreria.android.app.ui.registration

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.jalreria.android.app.repository.AnalyticsRepository
import com.jalreria.android.app.repository.LocalisationRepository
import com.jalreria.android.app.repository.PasswordRepository
import com.jalreria.android.app.utils.ValidationHelper
import com.jalreria.android.app.viewModel.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

class PasswordViewModel(
        private val localisationRepository: LocalisationRepository,
        analyticsRepository: AnalyticsRepository,
        private val passwordRepository: PasswordRepository,
) : BaseViewModel(analyticsRepository) {
    /**
     * Holds the text entered in the password field. Its value is null until something sets it.
     */
    val passwordMutableLiveData = MutableLiveData<String>()

    private val passwordValue: String?
        get() = passwordMutableLiveData.value

    /**
     * The local values named error inside the request methods shadow this field, so those requests
     * never set it.
     */
    val error = MutableLiveData<String>()

    /**
     * A plain var rather than LiveData, so changes to it are not observed.
     */
    var isPasswordHidden = false

    fun localiseString(key: String) = localisationRepository.string(key)

    /**
     * Counts as valid only when ValidationHelper returns Ok. Every other result, including one for
     * a null password, counts as invalid.
     */
    fun isPasswordValid(): Boolean {
        val password = passwordValue

        val passwordValid = ValidationHelper.validatePassword(password)

        return passwordValid == ValidationHelper.PasswordValidationResult.Ok
    }

    /**
     * Callers must observe the returned LiveData, because the value arrives only after the
     * coroutine finishes. If the view model is cleared first, the scope is cancelled and no value
     * may be posted.
     */
    fun forgottenPassword(email: String): LiveData<Boolean> {
        val result = MutableLiveData<Boolean>()
        viewModelScope.launch {
            // A null result from the repository means success.
            val error = passwordRepository.forgottenPassword(email)
            result.postValue(error == null)
        }
        return result
    }

    /**
     * Follows the same pattern as forgottenPassword, but sends the member id, token and new
     * password.
     */
    fun resetPassword(
            memberId: String,
            token: String,
            password: String,
    ): LiveData<Boolean> {
        val result = MutableLiveData<Boolean>()
        viewModelScope.launch {
            val error = passwordRepository.resetPassword(
                    memberId,
                    token,
                    password,
            )
            result.postValue(error == null)
        }
        return result
    }

    class Factory @Inject constructor(
            private val localisationRepository: LocalisationRepository,
            private val analyticsRepository: AnalyticsRepository,
            private val passwordRepository: PasswordRepository,
    ) : ViewModelProvider.Factory {
        /**
         * Returns a new instance when the requested class can be assigned from PasswordViewModel,
         * and throws for any other class.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(PasswordViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return PasswordViewModel(
                        localisationRepository,
                        analyticsRepository,
                        passwordRepository,
                ) as T
            }
            throw java.lang.IllegalArgumentException("Unknown ViewModel class.")
        }
    }
}
