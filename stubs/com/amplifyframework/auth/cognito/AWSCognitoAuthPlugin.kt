// A stand-in for Cognito sign-in, which can't be had on this machine. It carries the class name of
// Amplify's Cognito auth plugin so that `Amplify.addPlugin(AWSCognitoAuthPlugin())` registers it in
// place of the library's; the rest of the real Amplify client is used as is (the Auth category,
// AWSCognitoAuthSession, results, options, exceptions). It signs in against the members of the
// stand-in backend's sign-in service (stubs/local/backend/Auth.kt), found at the URL in the system
// property `jalreria.auth.url` (set by BackendServer.useForApp()). The signed-in user's tokens are
// held in memory from sign-in until sign-out. Callbacks run on the calling thread.
package com.amplifyframework.auth.cognito

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.amplifyframework.auth.AWSCognitoUserPoolTokens
import com.amplifyframework.auth.AWSCredentials
import com.amplifyframework.auth.AuthCodeDeliveryDetails
import com.amplifyframework.auth.AuthDevice
import com.amplifyframework.auth.AuthException
import com.amplifyframework.auth.AuthPlugin
import com.amplifyframework.auth.AuthProvider
import com.amplifyframework.auth.AuthSession
import com.amplifyframework.auth.AuthUser
import com.amplifyframework.auth.AuthUserAttribute
import com.amplifyframework.auth.AuthUserAttributeKey
import com.amplifyframework.auth.cognito.exceptions.invalidstate.SignedInException
import com.amplifyframework.auth.cognito.exceptions.service.InvalidPasswordException
import com.amplifyframework.auth.cognito.exceptions.service.UserCancelledException
import com.amplifyframework.auth.cognito.exceptions.service.UserNotFoundException
import com.amplifyframework.auth.cognito.result.AWSCognitoAuthSignOutResult
import com.amplifyframework.auth.exceptions.ConfigurationException
import com.amplifyframework.auth.exceptions.NotAuthorizedException
import com.amplifyframework.auth.exceptions.SessionExpiredException
import com.amplifyframework.auth.exceptions.SignedOutException
import com.amplifyframework.auth.exceptions.UnknownException
import com.amplifyframework.auth.options.AuthConfirmResetPasswordOptions
import com.amplifyframework.auth.options.AuthConfirmSignInOptions
import com.amplifyframework.auth.options.AuthConfirmSignUpOptions
import com.amplifyframework.auth.options.AuthFetchSessionOptions
import com.amplifyframework.auth.options.AuthResendSignUpCodeOptions
import com.amplifyframework.auth.options.AuthResendUserAttributeConfirmationCodeOptions
import com.amplifyframework.auth.options.AuthResetPasswordOptions
import com.amplifyframework.auth.options.AuthSignInOptions
import com.amplifyframework.auth.options.AuthSignOutOptions
import com.amplifyframework.auth.options.AuthSignUpOptions
import com.amplifyframework.auth.options.AuthUpdateUserAttributeOptions
import com.amplifyframework.auth.options.AuthUpdateUserAttributesOptions
import com.amplifyframework.auth.options.AuthWebUISignInOptions
import com.amplifyframework.auth.result.AuthResetPasswordResult
import com.amplifyframework.auth.result.AuthSessionResult
import com.amplifyframework.auth.result.AuthSignInResult
import com.amplifyframework.auth.result.AuthSignOutResult
import com.amplifyframework.auth.result.AuthSignUpResult
import com.amplifyframework.auth.result.AuthUpdateAttributeResult
import com.amplifyframework.auth.result.step.AuthNextSignInStep
import com.amplifyframework.auth.result.step.AuthSignInStep
import com.amplifyframework.core.Action
import com.amplifyframework.core.Consumer
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.Base64
import org.json.JSONObject

class AWSCognitoAuthPlugin : AuthPlugin<Any?>() {

    private class SignedIn(val sub: String, val tokens: AWSCognitoUserPoolTokens)

    /** A failed call to the sign-in service: its HTTP status and the error code it named. */
    private class ServiceCallError(val status: Int, val code: String, message: String) : IOException(message)

    @Volatile
    private var current: SignedIn? = null

    override fun getPluginKey() = "awsCognitoAuthPlugin"

    override fun getVersion() = "2.21.1"

    /**
     * Gives null, where the library's plugin hands back its underlying Cognito service clients as
     * the escape hatch.
     */
    override fun getEscapeHatch(): Any? = null

    /** Any configuration is accepted: the sign-in service is found through `jalreria.auth.url`. */
    override fun configure(pluginConfiguration: JSONObject, context: Context) = Unit

    override fun signIn(username: String?, password: String?, options: AuthSignInOptions,
                        onSuccess: Consumer<AuthSignInResult>, onError: Consumer<AuthException>) {
        if (current != null) return onError.accept(SignedInException())
        try {
            signedIn(call("POST", "sign-in", JSONObject().put("email", username).put("password", password)))
            // Sign-in always ends at the DONE step with no challenge, and the options are ignored,
            // while the library's plugin reads its options and can stop at further steps such as a
            // multi-factor code or a new password to confirm.
            onSuccess.accept(AuthSignInResult(true, AuthNextSignInStep(AuthSignInStep.DONE, emptyMap(), null, null, null)))
        } catch (e: Exception) {
            onError.accept(authException(e, signingIn = true))
        }
    }

    override fun signIn(username: String?, password: String?, onSuccess: Consumer<AuthSignInResult>,
                        onError: Consumer<AuthException>) =
        signIn(username, password, AuthSignInOptions.defaults(), onSuccess, onError)

    /** There is no web page here: the provider's sign-in is the account the backend holds for that provider. */
    override fun signInWithSocialWebUI(provider: AuthProvider, callingActivity: Activity, options: AuthWebUISignInOptions,
                                       onSuccess: Consumer<AuthSignInResult>, onError: Consumer<AuthException>) {
        if (current != null) return onError.accept(SignedInException())
        try {
            signedIn(call("POST", "social", JSONObject().put("provider", provider.providerKey)))
            onSuccess.accept(AuthSignInResult(true, AuthNextSignInStep(AuthSignInStep.DONE, emptyMap(), null, null, null)))
        } catch (e: Exception) {
            onError.accept(authException(e))
        }
    }

    override fun signInWithSocialWebUI(provider: AuthProvider, callingActivity: Activity,
                                       onSuccess: Consumer<AuthSignInResult>, onError: Consumer<AuthException>) =
        signInWithSocialWebUI(provider, callingActivity, AuthWebUISignInOptions.builder().build(), onSuccess, onError)

    override fun fetchAuthSession(options: AuthFetchSessionOptions, onSuccess: Consumer<AuthSession>,
                                  onError: Consumer<AuthException>) {
        // No identity pool is configured, so there is never an identity id or AWS credentials.
        val noIdentityPool = ConfigurationException("There is no Cognito identity pool configured.",
            "Identity ids and AWS credentials are not available from this sign-in.")
        val signedIn = current ?: return onSuccess.accept(SignedOutException().let {
            session(false, AuthSessionResult.failure(noIdentityPool), AuthSessionResult.failure(noIdentityPool),
                AuthSessionResult.failure(it), AuthSessionResult.failure(it))
        })
        val session = try {
            if (options.forceRefresh || expired(signedIn.tokens.idToken)) refresh(signedIn) else signedIn
        } catch (e: Exception) {
            val error = authException(e)
            return onSuccess.accept(session(true, AuthSessionResult.failure(error),
                AuthSessionResult.failure(error), AuthSessionResult.failure(error), AuthSessionResult.failure(error)))
        }
        onSuccess.accept(session(true, AuthSessionResult.failure(noIdentityPool),
            AuthSessionResult.failure(noIdentityPool), AuthSessionResult.success(session.sub),
            AuthSessionResult.success(session.tokens)))
    }

    override fun fetchAuthSession(onSuccess: Consumer<AuthSession>, onError: Consumer<AuthException>) =
        fetchAuthSession(AuthFetchSessionOptions.defaults(), onSuccess, onError)

    override fun fetchUserAttributes(onSuccess: Consumer<List<AuthUserAttribute>>, onError: Consumer<AuthException>) {
        val signedIn = current ?: return onError.accept(SignedOutException())
        try {
            val json = call("GET", "user", bearer = signedIn.tokens.accessToken)
            onSuccess.accept(json.keys().asSequence().map { AuthUserAttribute(AuthUserAttributeKey.custom(it), json.getString(it)) }.toList())
        } catch (e: Exception) {
            onError.accept(authException(e))
        }
    }

    /** Forgets the tokens and revokes the refresh token at the service (a failure there still signs out locally). */
    override fun signOut(options: AuthSignOutOptions, onComplete: Consumer<AuthSignOutResult>) {
        val signedIn = current
        current = null
        try {
            signedIn?.tokens?.refreshToken?.let { call("POST", "revoke", JSONObject().put("refreshToken", it)) }
        } catch (e: Exception) {
            // Signed out on this device all the same.
        }
        // CompleteSignOut is reported even when the revoke call failed, and any global sign-out
        // asked for in the options is not made; in that first case the library's plugin reports a
        // PartialSignOut carrying the revoke error.
        onComplete.accept(AWSCognitoAuthSignOutResult.CompleteSignOut)
    }

    override fun signOut(onComplete: Consumer<AuthSignOutResult>) =
        signOut(AuthSignOutOptions.builder().build(), onComplete)

    // ---- plumbing ----

    /** The library's session; its constructor is internal to the library's module, so it is reached by reflection. */
    private fun session(signedIn: Boolean, identityId: AuthSessionResult<String>, awsCredentials: AuthSessionResult<AWSCredentials>,
                        userSub: AuthSessionResult<String>, tokens: AuthSessionResult<AWSCognitoUserPoolTokens>) =
        AWSCognitoAuthSession::class.java.getConstructor(Boolean::class.javaPrimitiveType, AuthSessionResult::class.java,
            AuthSessionResult::class.java, AuthSessionResult::class.java, AuthSessionResult::class.java)
            .newInstance(signedIn, identityId, awsCredentials, userSub, tokens)

    private fun tokens(json: JSONObject) = SignedIn(json.getString("sub"),
        AWSCognitoUserPoolTokens(json.getString("accessToken"), json.getString("idToken"), json.getString("refreshToken")))

    private fun signedIn(json: JSONObject): SignedIn = tokens(json).also { current = it }

    @Synchronized
    private fun refresh(signedIn: SignedIn): SignedIn {
        val json = call("POST", "token", JSONObject().put("refreshToken", signedIn.tokens.refreshToken))
        // Kept only while the refreshed sign-in is still the current one (a sign-out meanwhile wins).
        return if (current === signedIn) signedIn(json) else tokens(json)
    }

    private fun claim(jwt: String?, name: String): String? = try {
        JSONObject(String(Base64.getUrlDecoder().decode(jwt!!.split('.')[1]))).optString(name).ifEmpty { null }
    } catch (e: Exception) {
        null
    }

    /** Expired, or expiring within a minute, like the library's refresh margin. */
    private fun expired(jwt: String?) =
        (claim(jwt, "exp")?.toLongOrNull() ?: 0L) <= System.currentTimeMillis() / 1000 + 60

    private fun call(method: String, path: String, body: JSONObject? = null, bearer: String? = null): JSONObject {
        val base = System.getProperty("jalreria.auth.url")
            ?: throw ConfigurationException("No sign-in service: the system property jalreria.auth.url is not set.",
                "Start the stand-in backend and call useForApp() on it.")
        val connection = URL(base.trimEnd('/') + "/" + path).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = method
            bearer?.let { connection.setRequestProperty("Authorization", "Bearer $it") }
            if (body != null) {
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/json")
                connection.outputStream.use { it.write(body.toString().toByteArray()) }
            }
            val status = connection.responseCode
            val text = (if (status < 400) connection.inputStream else connection.errorStream)
                ?.use { String(it.readBytes()) }.orEmpty()
            val json = if (text.isBlank()) JSONObject() else JSONObject(text)
            if (status >= 400) throw ServiceCallError(status, json.optString("code"), json.optString("message", "HTTP $status"))
            return json
        } finally {
            connection.disconnect()
        }
    }

    /**
     * Maps a failure to the AuthException sign-in reports. A refused sign-in names its reason (unknown
     * user, wrong password) in the error's cause, where the app reads it; a refused refresh means the
     * session has expired.
     */
    private fun authException(e: Exception, signingIn: Boolean = false): AuthException = when {
        e is AuthException -> e
        e !is ServiceCallError -> UnknownException("The sign-in service could not be reached: ${e.message}", e)
        e.code == "UserNotFoundException" ->
            NotAuthorizedException(e.message ?: "User does not exist.", "Check the email address.", UserNotFoundException(e))
        e.code == "NotAuthorizedException" && signingIn ->
            NotAuthorizedException(e.message ?: "Incorrect password.", "Check the password.", InvalidPasswordException(e))
        e.code == "NotAuthorizedException" ->
            SessionExpiredException(e.message ?: "The session has expired.", "Sign in again to continue.", e)
        e.code == "UserCancelledException" ->
            UserCancelledException(e.message ?: "The sign-in was cancelled.", "Sign in again to continue.")
        else -> UnknownException(e.message ?: "The sign-in failed.", e)
    }

    // ---- calls the app does not make ----

    private fun unsupported(name: String) =
        UnknownException("$name is not available from this sign-in stand-in.", UnsupportedOperationException(name))

    /**
     * This and every override below, except handleWebUISignInResponse, report an UnknownException
     * through onError without reaching any service, while the library's plugin carries these calls
     * out against Cognito.
     */
    override fun signUp(username: String, password: String, options: AuthSignUpOptions,
                        onSuccess: Consumer<AuthSignUpResult>, onError: Consumer<AuthException>) = onError.accept(unsupported("signUp"))
    override fun confirmSignUp(username: String, confirmationCode: String, options: AuthConfirmSignUpOptions,
                               onSuccess: Consumer<AuthSignUpResult>, onError: Consumer<AuthException>) = onError.accept(unsupported("confirmSignUp"))
    override fun confirmSignUp(username: String, confirmationCode: String,
                               onSuccess: Consumer<AuthSignUpResult>, onError: Consumer<AuthException>) = onError.accept(unsupported("confirmSignUp"))
    override fun resendSignUpCode(username: String, options: AuthResendSignUpCodeOptions,
                                  onSuccess: Consumer<AuthCodeDeliveryDetails>, onError: Consumer<AuthException>) = onError.accept(unsupported("resendSignUpCode"))
    override fun resendSignUpCode(username: String, onSuccess: Consumer<AuthCodeDeliveryDetails>,
                                  onError: Consumer<AuthException>) = onError.accept(unsupported("resendSignUpCode"))
    override fun confirmSignIn(challengeResponse: String, options: AuthConfirmSignInOptions,
                               onSuccess: Consumer<AuthSignInResult>, onError: Consumer<AuthException>) = onError.accept(unsupported("confirmSignIn"))
    override fun confirmSignIn(challengeResponse: String, onSuccess: Consumer<AuthSignInResult>,
                               onError: Consumer<AuthException>) = onError.accept(unsupported("confirmSignIn"))
    override fun signInWithWebUI(callingActivity: Activity, onSuccess: Consumer<AuthSignInResult>,
                                 onError: Consumer<AuthException>) = onError.accept(unsupported("signInWithWebUI"))
    override fun signInWithWebUI(callingActivity: Activity, options: AuthWebUISignInOptions,
                                 onSuccess: Consumer<AuthSignInResult>, onError: Consumer<AuthException>) = onError.accept(unsupported("signInWithWebUI"))
    /**
     * Does nothing here, where the library's plugin completes a hosted-UI sign-in from the
     * redirect intent.
     */
    override fun handleWebUISignInResponse(intent: Intent?) = Unit
    override fun rememberDevice(onSuccess: Action, onError: Consumer<AuthException>) = onError.accept(unsupported("rememberDevice"))
    override fun forgetDevice(onSuccess: Action, onError: Consumer<AuthException>) = onError.accept(unsupported("forgetDevice"))
    override fun forgetDevice(device: AuthDevice, onSuccess: Action, onError: Consumer<AuthException>) = onError.accept(unsupported("forgetDevice"))
    override fun fetchDevices(onSuccess: Consumer<List<AuthDevice>>, onError: Consumer<AuthException>) = onError.accept(unsupported("fetchDevices"))
    override fun resetPassword(username: String, options: AuthResetPasswordOptions,
                               onSuccess: Consumer<AuthResetPasswordResult>, onError: Consumer<AuthException>) = onError.accept(unsupported("resetPassword"))
    override fun resetPassword(username: String, onSuccess: Consumer<AuthResetPasswordResult>,
                               onError: Consumer<AuthException>) = onError.accept(unsupported("resetPassword"))
    override fun confirmResetPassword(username: String, newPassword: String, confirmationCode: String,
                                      options: AuthConfirmResetPasswordOptions, onSuccess: Action,
                                      onError: Consumer<AuthException>) = onError.accept(unsupported("confirmResetPassword"))
    override fun confirmResetPassword(username: String, newPassword: String, confirmationCode: String, onSuccess: Action,
                                      onError: Consumer<AuthException>) = onError.accept(unsupported("confirmResetPassword"))
    override fun updatePassword(oldPassword: String, newPassword: String, onSuccess: Action,
                                onError: Consumer<AuthException>) = onError.accept(unsupported("updatePassword"))
    override fun updateUserAttribute(attribute: AuthUserAttribute, options: AuthUpdateUserAttributeOptions,
                                     onSuccess: Consumer<AuthUpdateAttributeResult>, onError: Consumer<AuthException>) = onError.accept(unsupported("updateUserAttribute"))
    override fun updateUserAttribute(attribute: AuthUserAttribute, onSuccess: Consumer<AuthUpdateAttributeResult>,
                                     onError: Consumer<AuthException>) = onError.accept(unsupported("updateUserAttribute"))
    override fun updateUserAttributes(attributes: List<AuthUserAttribute>, options: AuthUpdateUserAttributesOptions,
                                      onSuccess: Consumer<Map<AuthUserAttributeKey, AuthUpdateAttributeResult>>,
                                      onError: Consumer<AuthException>) = onError.accept(unsupported("updateUserAttributes"))
    override fun updateUserAttributes(attributes: List<AuthUserAttribute>,
                                      onSuccess: Consumer<Map<AuthUserAttributeKey, AuthUpdateAttributeResult>>,
                                      onError: Consumer<AuthException>) = onError.accept(unsupported("updateUserAttributes"))
    override fun resendUserAttributeConfirmationCode(attributeKey: AuthUserAttributeKey,
                                                     options: AuthResendUserAttributeConfirmationCodeOptions,
                                                     onSuccess: Consumer<AuthCodeDeliveryDetails>,
                                                     onError: Consumer<AuthException>) = onError.accept(unsupported("resendUserAttributeConfirmationCode"))
    override fun resendUserAttributeConfirmationCode(attributeKey: AuthUserAttributeKey, onSuccess: Consumer<AuthCodeDeliveryDetails>,
                                                     onError: Consumer<AuthException>) = onError.accept(unsupported("resendUserAttributeConfirmationCode"))
    override fun confirmUserAttribute(attributeKey: AuthUserAttributeKey, confirmationCode: String, onSuccess: Action,
                                      onError: Consumer<AuthException>) = onError.accept(unsupported("confirmUserAttribute"))
    /**
     * The library's plugin answers with the signed-in user's name and id; here even a signed-in
     * session gets the unsupported error.
     */
    override fun getCurrentUser(onSuccess: Consumer<AuthUser>, onError: Consumer<AuthException>) = onError.accept(unsupported("getCurrentUser"))
    override fun deleteUser(onSuccess: Action, onError: Consumer<AuthException>) = onError.accept(unsupported("deleteUser"))
}
