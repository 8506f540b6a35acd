/*
 * Drives the login screen by signing a member in with a username and password or through a social
 * provider, and reports each outcome through a LiveData created for that call. Both sign-in paths
 * follow the same sequence: log out, log in through the auth repository, reload the current
 * member, then run loginSetup before posting success. checkAppVersion sets showForceUpdate, and
 * the remaining helpers read and write preference flags for camera selection and try-app mode.
 */
package com.jalreria.android.app.viewModel

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.jalreria.android.app.model.Member
import com.jalreria.android.app.repository.AnalyticsRepository
import com.jalreria.android.app.repository.AuthRepository
import com.jalreria.android.app.repository.ConfigurationRepository
import com.jalreria.android.app.repository.LocalisationRepository
import com.jalreria.android.app.repository.MemberRepository
import com.jalreria.android.app.service.SharedPreferencesStorage
import com.jalreria.android.app.service.StorageKey
import com.jalreria.android.app.service.auth.ReactivationData
import com.jalreria.android.app.service.auth.SignInError
import com.jalreria.android.app.service.auth.SocialAuthProfile
import com.jalreria.android.app.service.auth.SocialAuthProvider
import com.jalreria.android.app.utils.AppVersion
import com.jalreria.android.app.utils.ChatLocaleHelper
import com.jalreria.android.app.utils.LocalisationHelper
import com.jalreria.android.app.utils.isVPNConnected
import javax.inject.Inject
import kotlinx.coroutines.launch

class LoginViewModel(
    private val authRepository: AuthRepository,
    private val memberRepository: MemberRepository,
    private val localisationRepository: LocalisationRepository,
    private val configurationRepository: ConfigurationRepository,
    analyticsRepository: AnalyticsRepository,
    private val storage: SharedPreferencesStorage
) : BaseViewModel(analyticsRepository) {

    /**
     * Starts false from init and becomes true only when checkAppVersion finds the installed
     * version below the configured minimum.
     */
    val showForceUpdate = MutableLiveData<Boolean>()

    /**
     * Built by injection so that ViewModelProvider can receive the view model's six dependencies.
     */
    class Factory @Inject constructor(
        private val authRepository: AuthRepository,
        private val memberRepository: MemberRepository,
        private val localisationRepository: LocalisationRepository,
        private val configurationRepository: ConfigurationRepository,
        private val analyticsRepository: AnalyticsRepository,
        private val storage: SharedPreferencesStorage
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Only LoginViewModel, or a type it can be assigned to, is created here; any other
            // requested class falls through to the throw.
            if (modelClass.isAssignableFrom(LoginViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return LoginViewModel(
                    authRepository,
                    memberRepository,
                    localisationRepository,
                    configurationRepository,
                    analyticsRepository,
                    storage
                ) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }

    /**
     * The sign-in methods fill either error or member, never both. On success reactivation may
     * still be null, and only the social path sets socialAuthProfile.
     */
    data class SignInResult(
        val error: SignInError? = null,
        val member: Member? = null,
        val reactivation: ReactivationData? = null,
        val socialAuthProfile: SocialAuthProfile? = null
    )

    init {
        showForceUpdate.postValue(false)
    }

    fun checkAppVersion(context: Context) {
        val minVersionStr = configurationRepository.androidMinVersion
        // Version of this app build
        val minVersion = AppVersion.parse(context.packageManager.getPackageInfo(context.packageName, 0).versionName)
        // True when the installed build's parsed version compares lower than the configured
        // Android minimum, so an older build shows the force-update prompt.
        showForceUpdate.postValue(minVersion < minVersionStr)
    }

    /**
     * Lets LocalisationHelper look up strings for the given views through the localisation
     * repository.
     */
    fun localiseViews(vararg views: View) =
        LocalisationHelper.localiseViews(localisationRepository::string, *views)

    /**
     * Preloads configuration for the member's country and locale, updates localised strings, then
     * sets the chat locale from the locale's language. The callers await this before posting
     * success.
     */
    private suspend fun loginSetup(member: Member, context: Activity) {
        configurationRepository.preloadAll(member.countryCode, member.locale)
        localisationRepository.update(member.locale)
        ChatLocaleHelper.setLocale(context, member.locale.language)
    }

    /**
     * Maps whether configuration enables the platform's login to a visibility constant, so a
     * disabled platform takes no layout space.
     */
    fun getVisibility(platform: ConfigurationRepository.AuthPlatform): Int =
        if (configurationRepository.isAuthLoginEnabled(platform)) {
            View.VISIBLE
        } else {
            View.GONE
        }


    /**
     * Each call returns a new LiveData that receives exactly one result, posted from
     * viewModelScope. The caller must observe it, and the result is lost if the view model is
     * cleared first.
     */
    fun signIn(username: String, password: String, context: Activity): LiveData<SignInResult> {
        val result = MutableLiveData<SignInResult>()
        viewModelScope.launch {
            // The stored member and the current session are both cleared before login, so a failed
            // attempt leaves no earlier member signed in.
            memberRepository.deleteMember()
            authRepository.logout()
            val loginResult = authRepository.loginUser(username, password)
            if (loginResult.error != null) {
                // When login fails, a connected VPN takes precedence, and the repository's own
                // error is reported only when no VPN is detected.
                if(context.isVPNConnected()){
                    result.postValue(SignInResult(SignInError.VPN_CONNECTED))
                }else{
                    result.postValue(SignInResult(loginResult.error))
                }
                return@launch
            }

            val member = memberRepository.reloadCurrentMember()
            if (member != null) {
                loginSetup(member, context)
            }

            // A login that succeeds but yields no member is still reported as a failure, with
            // UNKNOWN.
            if (member == null) {
                result.postValue(SignInResult(error = SignInError.UNKNOWN))
            } else {
                result.postValue(SignInResult(member = member, reactivation = loginResult.reactivation))
            }
        }

        return result
    }

    fun signIn(
        provider: SocialAuthProvider,
        presenter: Activity
    ): LiveData<SignInResult> {
        val result = MutableLiveData<SignInResult>()
        viewModelScope.launch {
            // Unlike the password path, this one does not delete the stored member; it only logs
            // out before the provider flow starts on the given activity.
            authRepository.logout()

            val loginResult = authRepository.loginUser(provider, presenter)
            if (loginResult.error != null) {
                result.postValue(SignInResult(loginResult.error))
                return@launch
            }
            val member = memberRepository.reloadCurrentMember()
            if (member != null) {
                loginSetup(member, presenter)
            }

            if (member == null) {
                result.postValue(SignInResult(error = SignInError.UNKNOWN))
            } else {
                result.postValue(
                    SignInResult(
                        member = member,
                        reactivation = loginResult.reactivation,
                        socialAuthProfile = loginResult.socialAuthProfile
                    )
                )
            }
        }

        return result
    }

    /**
     * Resets both camera and gallery flags to false together.
     */
    fun removeCameraSelection()
    {
        storage.save(StorageKey.GALLERY_OR_CAMERA_OPEN, false)
        storage.save(StorageKey.IS_FROM_GALLERY, false)

    }

    fun saveTryAppSession(isTryApp: Boolean)
    {
        storage.save(StorageKey.KEY_IS_TRY_APP, isTryApp)
    }

    /**
     * Returns the action written by saveNavigationActionType, or null if storage has none.
     */
    fun getTryAppNavigationAction(): String?
    {
        return storage.string(StorageKey.KEY_TRY_APP_NAVIGATION)
    }

    fun saveNavigationActionType(navigationAction: String)
    {
        storage.save(StorageKey.KEY_TRY_APP_NAVIGATION, navigationAction)

    }



}
