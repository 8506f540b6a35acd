/*
 * Keeps the signed-in member's session in a private "appState" SharedPreferences file and exposes
 * a LiveData flag for session errors. A login flow stores credentials with saveSession and the
 * start time with saveSessionStatus. isSessionActive later measures the minutes elapsed since that
 * time, while getAuthorization and isLoggedIn read the token through an in-memory cache.
 * saveIntermediateSession holds a session in memory whose token and email replace those of the
 * next saveSession call. deleteSession wipes the whole file, resets the error flag and drops the
 * cache.
 */
package com.jalreria.android.app.service

import android.content.Context
import android.content.SharedPreferences

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.jalreria.android.app.service.auth.Session

import java.time.Duration
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

import javax.inject.Inject

import timber.log.Timber

class AppStateService @Inject constructor(context: Context) {
    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences("appState", Context.MODE_PRIVATE)
    /**
     * Cached token from the AUTHORIZATION key; saveSession and deleteSession set it back to null
     * so the next getAuthorization call rereads storage.
     */
    private var internalAuthorization: String? = null
    /**
     * Set by saveIntermediateSession, then consumed and cleared by the next saveSession; it is
     * never written to storage.
     */
    private var intermediateSession: Session? = null

    /**
     * Written with postValue, so it may be set from any thread; it becomes true after
     * handleSessionError and false again after deleteSession.
     */
    private val sessionErrorMutableLiveData = MutableLiveData(false)
    val sessionErrorLiveData: LiveData<Boolean> = sessionErrorMutableLiveData

    fun deleteSession() {
        Timber.tag("deleteSession").d("deleteSession: ")
        sessionErrorMutableLiveData.postValue(false)
        val editor = sharedPreferences.edit()
        // clear removes every key in the file, including the member country code, the session
        // error cause and both creation times, and commit writes synchronously.
        editor.clear()
        editor.commit()
        sharedPreferences.getString(SessionKeys.AUTHORIZATION.toString(), null)
        sharedPreferences.getString(Keys.SESSION_CREATION_TIME, null)
        sharedPreferences.getString(Keys.TOKEN_CREATION_TIME, null)
        internalAuthorization = null
    }

    companion object {
        // Minutes after the saved session creation time during which the session counts as active.
        const val SESSION_REFRESH_TIMEOUT_IN_MINUTES = 86370L

        private class Keys {
            companion object {
                const val SESSION_CREATION_TIME = "sessionCreationTime"
                const val TOKEN_CREATION_TIME = "tokenCreationTime"
                const val MEMBER_COUNTRY_CODE = "memberCountryCode"
            }
        }

        /**
         * Stored under the enum names through toString, in the same file as the Keys entries.
         */
        private enum class SessionKeys {
            LOGIN_TYPE, MEMBER_ID, EMAIL, AUTHORIZATION
        }
    }

    fun isSessionActive(): Boolean {
        var startSessionTime = ""
        val isSessionActive = try {
            // A missing time reads as an empty string, which parse rejects, so the catch below
            // reports the session as inactive.
            startSessionTime =
                sharedPreferences.getString(Keys.SESSION_CREATION_TIME, "").toString()
            // toMinutes truncates: a time saved at 10:00 with now at 10:59:59 gives 59.
            val minuteDiff: Long = Duration.between(
                LocalDateTime.parse(
                    startSessionTime,
                    DateTimeFormatter.ISO_DATE_TIME
                ),
                LocalDateTime.now()
            ).toMinutes()
            minuteDiff < SESSION_REFRESH_TIMEOUT_IN_MINUTES
        } catch (e: Exception) {
            Timber.e("isSessionActive: $e")
            Timber.e("isSessionActive: saved time - $startSessionTime")
            Timber.e("isSessionActive :  session refresh time - $SESSION_REFRESH_TIMEOUT_IN_MINUTES")
            false
        }
        return isSessionActive

    }

    fun saveMemberCountryCode(countryCode: String) {
        val editor = sharedPreferences.edit()
        editor.putString(Keys.MEMBER_COUNTRY_CODE, countryCode)
        editor.commit()
    }

    fun saveSession(session: Session) {
        // The token creation time is committed in its own edit, ahead of the session fields.
        var tokenTime = sharedPreferences.edit()
        tokenTime.putString(
            Keys.TOKEN_CREATION_TIME,
            DateTimeFormatter.ISO_DATE_TIME.format(LocalDateTime.now())
        )
        tokenTime.commit()
        var token = session.authorization
        var email = session.email
        // A pending intermediate session overrides only the token and email; login type and member
        // id still come from the argument, and the override is used once.
        if (intermediateSession != null) {
            token = intermediateSession!!.authorization
            email = intermediateSession!!.email
            intermediateSession = null
        }
        val editor = sharedPreferences.edit()
        editor.putString(SessionKeys.LOGIN_TYPE.toString(), session.loginType)
        editor.putString(SessionKeys.MEMBER_ID.toString(), session.memberId)
        editor.putString(SessionKeys.EMAIL.toString(), email)
        editor.putString(SessionKeys.AUTHORIZATION.toString(), token)
        editor.commit()
        // Dropping the cache makes the next getAuthorization read the token just stored.
        internalAuthorization = null
    }


    fun saveSessionErrorCause(error: String) {
        val editor = sharedPreferences.edit()
        editor.putString("SessionError", error)
        editor.commit()
    }

    fun saveSessionStatus() {
        val editor = sharedPreferences.edit()
        editor.putString(
            Keys.SESSION_CREATION_TIME,
            DateTimeFormatter.ISO_DATE_TIME.format(LocalDateTime.now())
        )
        editor.commit()

    }

    fun handleSessionError() {
        sessionErrorMutableLiveData.postValue(true)
    }

    fun getAuthorization(): String? {
        // A null or blank cache triggers a read, so a blank stored token is reread on every call.
        if (internalAuthorization.isNullOrBlank()) {
            internalAuthorization =
                sharedPreferences.getString(SessionKeys.AUTHORIZATION.toString(), null)
        }
        return internalAuthorization
    }

    fun isLoggedIn(): Boolean {
        val auth = getAuthorization()
        return !auth.isNullOrBlank()
    }

    fun getSession(): Session? {
        // Only a completely empty file returns null; if any other key exists, such as the country
        // code, missing session fields come back as empty strings.
        if (sharedPreferences.all.isEmpty()) return null
        val loginType =
            sharedPreferences.getString(SessionKeys.LOGIN_TYPE.toString(), "")!!
        val memberId = sharedPreferences.getString(SessionKeys.MEMBER_ID.toString(), "")!!
        val email = sharedPreferences.getString(SessionKeys.EMAIL.toString(), "")!!
        val authorization =
            sharedPreferences.getString(SessionKeys.AUTHORIZATION.toString(), "")!!
        return Session(loginType, memberId, email, authorization)
    }

    fun saveIntermediateSession(session: Session) {
        this.intermediateSession = session
    }
}
