/*
 * Exposes login state from AuthRepository to AppLinkActivity. The injected nested Factory builds
 * the ViewModel with that repository, because the default provider cannot pass constructor
 * arguments.
 */
package com.jalreria.android.app.ui.activity

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.jalreria.android.app.repository.AuthRepository

import javax.inject.Inject

class AppLinkViewModel(
    private val authRepository: AuthRepository
) : ViewModel() {

    fun isLoggedIn() = authRepository.isLoggedIn()

    class Factory @Inject constructor(
        private val authRepository: AuthRepository
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Rejects any requested class that cannot hold an AppLinkViewModel, so the unchecked
            // cast below only runs for compatible types.
            if (!modelClass.isAssignableFrom(AppLinkViewModel::class.java)) {
                throw IllegalArgumentException("Unknown ViewModel class")
            }
            return AppLinkViewModel(authRepository) as T
        }
    }
}
