/*
 * Wraps the authentication service with local session bookkeeping for password sign-in, social
 * sign-in, registration and logout. Each sign-in or sign-up call asks AuthenticationService first,
 * then stores the returned session through AppStateService and sends member id, email and login
 * type to analytics. Every outcome is returned as a small result object whose null error means
 * success. The password login and logout paths call logoutCleanUp, which deletes the stored
 * session and disconnects the chat client.
 */
package com.jalreria.android.app.repository

import android.app.Activity
import androidx.lifecycle.LiveData
import com.jalreria.android.app.analytics.GTMConstants
import com.jalreria.android.app.network.api.MemberRequest
import com.jalreria.android.app.service.AppStateService
import com.jalreria.android.app.service.SharedPreferencesStorage
import com.jalreria.android.app.service.StorageKey
import com.jalreria.android.app.service.analytics.AnalyticsService
import com.jalreria.android.app.service.auth.AuthenticationService
import com.jalreria.android.app.service.auth.ReactivationData
import com.jalreria.android.app.service.auth.SignInError
import com.jalreria.android.app.service.auth.SignUpError
import com.jalreria.android.app.service.auth.SocialAuthProfile
import com.jalreria.android.app.service.auth.SocialAuthProvider
import io.getstream.chat.android.client.ChatClient
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class AuthRepository @Inject constructor(
    private val authenticationService: AuthenticationService,
    private val stateService: AppStateService,
    private val analyticsService: AnalyticsService,
    private val storage: SharedPreferencesStorage
) {
    /**
     * Passed straight through from AppStateService, so observers see the shared session-error
     * state.
     */
    val sessionErrorLiveData: LiveData<Boolean>
        get() = stateService.sessionErrorLiveData

    fun isLoggedIn(): Boolean {
        return stateService.isLoggedIn()
    }

    suspend fun logout() {
        // The flag is written first, and the local session is cleared before the remote logout
        // call, so the device is signed out locally whatever logoutUser reports; a non-null result
        // from it is only logged as a warning.
        storage.save(StorageKey.KEY_IS_LOGIN_INCOMPLETE, true)
        logoutCleanUp()
        authenticationService.logoutUser()?.let { Timber.w(it) }
    }

    suspend fun loginUser(username: String, password: String): LoginUserResult {
        // Any earlier session and chat connection are dropped before signing in, so a failed
        // attempt leaves nobody signed in.
        logoutCleanUp()
        val result = authenticationService.loginUser(username, password)
        // A reported error wins even if a session also came back.
        if (result.error != null) {
            return LoginUserResult(result.error)
        }
        result.session?.let {
            stateService.saveSessionStatus()
            stateService.saveSession(it)
            // The session is read back after saving; if it or its memberId is missing the call
            // reports UNKNOWN, and the saved session stays in place.
            stateService.getSession()?.memberId
                ?: return LoginUserResult(SignInError.UNKNOWN)
            analyticsService.configureUserParams(
                    mapOf(
                            GTMConstants.GAUserParam.MEMBER_ID to it.memberId,
                            GTMConstants.GAUserParam.EMAIL to it.email,
                            GTMConstants.GAUserParam.LOGIN_METHOD to it.loginType))
            return LoginUserResult(null, result.reactivation)
        }
        return LoginUserResult(SignInError.UNKNOWN)
    }


    /**
     * Unlike the password overload, this one does not run logoutCleanUp first.
     */
    suspend fun loginUser(provider: SocialAuthProvider, presenter: Activity): LoginUserResult {
        val result = authenticationService.loginUser(provider, presenter)
        if (result.error != null) {
            return LoginUserResult(result.error)
        }
        result.session?.let {
            stateService.saveSessionStatus()
            stateService.saveSession(it)
            stateService.getSession()?.memberId
                ?: return LoginUserResult(SignInError.UNKNOWN)
            analyticsService.configureUserParams(
                    mapOf(
                            GTMConstants.GAUserParam.MEMBER_ID to it.memberId,
                            GTMConstants.GAUserParam.EMAIL to it.email,
                            GTMConstants.GAUserParam.LOGIN_METHOD to it.loginType))
            // The social profile is passed on so the caller can use the provider's details.
            return LoginUserResult(null, result.reactivation, result.socialAuthProfile)
        }
        return LoginUserResult(SignInError.UNKNOWN)
    }

    /**
     * Exceptions from obtaining or disconnecting the chat client are logged and swallowed, so the
     * session deletion above always stands. The disconnect is only enqueued, not awaited.
     */
    fun logoutCleanUp() {
        stateService.deleteSession()
        try {
            ChatClient.instance().disconnect(true).enqueue()
            Timber.tag("AtomicNotification").d("deregister")
        } catch (e: Exception) {
            Timber.tag("AtomicNotification: deregister").d(e.message.toString())
        }
    }

    data class RegisterMemberResult(
        val error: SignUpError?
    )

    /**
     * The availability check runs only for a non-null, non-blank email; a null or "  " email goes
     * straight to registration, while any error from the check, such as an existing user, is
     * returned without registering.
     */
    suspend fun registerMember(registration: MemberRequest.Registration): RegisterMemberResult {
        registration.email?.let {
            if (!it.isBlank()) {
                val availResp = authenticationService.isUserAvailable(it)
                availResp.error?.let { error ->
                    return RegisterMemberResult(error)
                }
            }
        }
        val result = authenticationService.registerMember(registration)
        if (result.error != null) {
            return RegisterMemberResult(result.error)
        }
        result.session?.let {
            stateService.saveSessionStatus()
            stateService.saveSession(it)
            stateService.getSession()?.memberId
                ?: return RegisterMemberResult(SignUpError.UNKNOWN)
            analyticsService.configureUserParams(
                    mapOf(
                            GTMConstants.GAUserParam.MEMBER_ID to it.memberId,
                            GTMConstants.GAUserParam.EMAIL to it.email,
                            GTMConstants.GAUserParam.LOGIN_METHOD to it.loginType))
            return RegisterMemberResult(null) // success
        }
        return RegisterMemberResult(SignUpError.UNKNOWN)
    }

    /**
     * returningUser is true only when the provider's email already belongs to a member.
     */
    data class SocialRegisterMemberResult(
        val error: SignUpError?,
        val profile: SocialAuthProfile? = null,
        val returningUser: Boolean? = false
    )

    /**
     * The provider sign-up runs first, and its profile email then decides the path. A taken email
     * means a returning user whose full session is saved. Any other failed check gives UNKNOWN. A
     * free or missing email falls through to the new-user path, which saves an intermediate
     * session.
     */
    suspend fun registerMember(provider: SocialAuthProvider, presenter: Activity): SocialRegisterMemberResult {
        val result = authenticationService.registerMember(provider, presenter)

        result.socialAuthProfile?.email?.let {
            val availResp = authenticationService.isUserAvailable(it)
            if (availResp.error != null) {
                if (availResp.error == SignUpError.USER_EXISTS) {
                    val session = result.session
                        ?: return SocialRegisterMemberResult(result.error ?: SignUpError.UNKNOWN)
                    stateService.saveSessionStatus()
                    stateService.saveSession(session)
                    return SocialRegisterMemberResult(null,
                            result.socialAuthProfile, true)
                } else {
                    return SocialRegisterMemberResult(SignUpError.UNKNOWN)
                }
            }
        }

        /**
         * The provider's error is checked only after the availability check, so a returning user
         * succeeds even if it is set.
         */
        if (result.error != null) {
            return SocialRegisterMemberResult(result.error)
        }

        result.session?.let {
            stateService.saveSessionStatus()
            // New social users get an intermediate session rather than a full one. Unlike the
            // other paths, the session is not read back to check memberId.
            stateService.saveIntermediateSession(it)
            analyticsService.configureUserParams(
                    mapOf(
                            GTMConstants.GAUserParam.MEMBER_ID to it.memberId,
                            GTMConstants.GAUserParam.EMAIL to it.email,
                            GTMConstants.GAUserParam.LOGIN_METHOD to it.loginType))
            return SocialRegisterMemberResult(null, result.socialAuthProfile)
        }

        return SocialRegisterMemberResult(SignUpError.UNKNOWN)
    }

    fun isSessionValid(): Boolean {
        return stateService.isSessionActive()
    }

    /**
     * A plain class, not a data class, so two results are compared by identity.
     */
    class LoginUserResult(
        val error: SignInError?,
        val reactivation: ReactivationData? = null,
        val socialAuthProfile: SocialAuthProfile? = null
    )
}
