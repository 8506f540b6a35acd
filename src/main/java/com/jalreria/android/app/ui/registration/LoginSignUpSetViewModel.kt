/*
 * Supplies the localised texts for the closing registration screen. Each getter turns the login or
 * registration case into a resource key and resolves it through LocalisationRepository, and the
 * bottom text also gets the member's first name put in. Analytics go to BaseViewModel through the
 * analytics repository, and the nested Factory builds the model from injected repositories.
 */
package com.jalreria.android.app.ui.registration

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.jalreria.android.app.R
import com.jalreria.android.app.repository.AnalyticsRepository
import com.jalreria.android.app.repository.LocalisationRepository
import com.jalreria.android.app.repository.MemberRepository
import com.jalreria.android.app.viewModel.BaseViewModel
import javax.inject.Inject

class LoginSignUpSetViewModel(private val memberRepository: MemberRepository, private val localisationRepository: LocalisationRepository, analyticsRepository: AnalyticsRepository): BaseViewModel(analyticsRepository) {
    /**
     * This is a two-step lookup: context.getString gives the key, then
     * localisationRepository.string maps that key to the localised text.
     */
    fun getTopText(context: Context, isLogin: Boolean) = localisationRepository.string( context.getString(if(isLogin) R.string.localise_login_set_title else R.string.localise_registration_set_title))
    fun getBottomText(context: Context, isLogin: Boolean): String {
        val rawText = localisationRepository.string(context.getString(if(isLogin) R.string.localize_login_celebration_description else R.string.localize_registration_celebration_description))
        val member = memberRepository.getMember()

        // Every {NAME} is replaced. With no member or no first name it becomes empty, so "Hi
        // {NAME}!" turns into "Hi !".
        return rawText.replace("{NAME}", member?.firstName ?: "")
    }
    fun getActionButtonText(context: Context) = localisationRepository.string(context, R.string.localize_let_s_go)

    class Factory @Inject constructor(
        private val memberRepository: MemberRepository,
        private val localisationRepository: LocalisationRepository,
        private val analyticsRepository: AnalyticsRepository
    ) : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // isAssignableFrom also passes for a supertype such as ViewModel itself, and each
            // passing class gets a LoginSignUpSetViewModel.
            if (modelClass.isAssignableFrom(LoginSignUpSetViewModel::class.java)) {
                return LoginSignUpSetViewModel(memberRepository, localisationRepository, analyticsRepository) as T
            }

            throw IllegalArgumentException("Unknown ViewModel class.")
        }
    }
}
