/*
 * Authenticates members by combining Amplify's Cognito sign-in with the member REST APIs, and
 * turns every outcome into a result object that holds either a session or an error enum. Amplify's
 * callback calls are turned into suspend functions with suspendCoroutine, and each callback path
 * resumes the continuation once. After sign-in, the session's ID token and user sub are used to
 * look up the member through memberApi. Password logins fall back to authenticationApi when
 * Cognito has no such user or the sub has no member. Registration either posts to the member API
 * or reuses the social sign-in flow to build a session.
 */
package com.jalreria.android.app.service.auth

import android.app.Activity
import com.amplifyframework.auth.AuthException
import com.amplifyframework.auth.AuthProvider
import com.amplifyframework.auth.AuthUserAttribute
import com.amplifyframework.auth.cognito.AWSCognitoAuthSession
import com.amplifyframework.auth.cognito.exceptions.service.InvalidPasswordException
import com.amplifyframework.auth.cognito.exceptions.service.PasswordResetRequiredException
import com.amplifyframework.auth.cognito.exceptions.service.UserNotFoundException
import com.amplifyframework.auth.cognito.result.AWSCognitoAuthSignOutResult
import com.amplifyframework.core.Amplify
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.jalreria.android.app.model.JalreriaCredentials
import com.jalreria.android.app.network.api.AuthenticationApi
import com.jalreria.android.app.network.api.AvailabilityResponse
import com.jalreria.android.app.network.api.MemberApi
import com.jalreria.android.app.network.api.MemberRegistrationResponse
import com.jalreria.android.app.network.api.MemberRequest
import java.io.IOException
import java.net.HttpURLConnection
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import retrofit2.HttpException
import timber.log.Timber

/**
 * Service which interacts with Cognito to handle user authentication.
 *
 * @param authenticationApi API for authentication-related functionality.
 * @param memberApi API for member-related functionality.
 */
@Singleton
class CognitoAuthenticationService @Inject constructor(
    private val authenticationApi: AuthenticationApi,
    private val memberApi: MemberApi
) : AuthenticationService {

	/**
	 * @inheritdoc
	 */
    override suspend fun loginUser(
        username: String,
        password: String
    ): LoginUserResult {
        // Cognito is tried first, and the result holds a session, an error, or neither one.
        val cognitoResult = getCognitoAuthSession(username, password)

        if (cognitoResult.session != null) {
            val cognitoSessionResult = parseCognitoSession(cognitoResult.session, username)
            // A parse error other than INVALID_SUB is not returned here. A result that holds a
            // session always has a null error, so control reaches the error == null branch below
            // and the caller receives UNKNOWN. For example, a 401 from the member lookup, which
            // parseCognitoSession maps to UNREGISTERED_USER, ends up as UNKNOWN.
            if (cognitoSessionResult.error != null) {
                if (cognitoSessionResult.error == SignInError.INVALID_SUB) {
                    // User signed into Cognito but does not have a member record associated to
                    // the sub of their userPoolTokens. Therefore, we fall back to authenticating
                    // with their username and password against the Mo API.
                    return authenticateViaJalreriaApi(username, password)
                }
            } else {
                // This is the success path; the result already carries the session built from the
                // member lookup.
                return cognitoSessionResult
            }
        }

        // The service exception is matched on the cause of the AuthException, not on the
        // AuthException itself.
        if (cognitoResult.error?.cause is UserNotFoundException) {
            // User not found in Cognito. Therefore, we fall back to authenticating with their
            // username and password against the Mo API and map the response to a
            // LoginUserResult.
            Timber.w("User not found in Cognito.")
            return authenticateViaJalreriaApi(username, password)
        } else if (cognitoResult.error == null) {
            // Neither a session nor an error has been received from Cognito. This shouldn't be
            // possible. Therefore, we will return a LoginUserResult with an error code of
            // SignInError.UNKNOWN.
            return LoginUserResult(error = SignInError.UNKNOWN)
        }

        // Error occurred when user attempted to login using Cognito. Therefore,
        // we map the cause of the error to a SignInError.
        Timber.e(cognitoResult.error, "Error occurred while signing in.")

        // error is known to be non-null here because the null case returned above. Only two
        // Cognito causes have their own SignInError; every other cause maps to UNKNOWN.
        return when (cognitoResult.error.cause) {
            is InvalidPasswordException -> LoginUserResult(error = SignInError.INVALID_PASSWORD)
            is PasswordResetRequiredException -> LoginUserResult(error = SignInError.PASSWORD_RESET_REQUIRED)
            else -> LoginUserResult(error = SignInError.UNKNOWN)
        }
    }

    /**
     * Gets result object containing auth session after checking user credentials against Cognito
     * User Pool.
     *
     * @param username The user's username.
     * @param password The user's password.
     *
     * @return Cognito result object containing session object if user authenticated successfully.
     */
    suspend fun getCognitoAuthSession(username: String, password: String) =
        suspendCoroutine<CognitoResult> { continuation ->
            Amplify.Auth.signIn(
                username,
                password,
                { signInResult ->
                    if (signInResult.isSignedIn) {
                        // The session is fetched only once sign-in is complete, so a session in
                        // the result always comes from a signed-in user.
                        Amplify.Auth.fetchAuthSession(
                            { authSession ->
                                continuation.resume(
                                    CognitoResult(
                                        error = null,
                                        session = authSession as AWSCognitoAuthSession
                                    )
                                )
                            },
                            { authSessionError ->
                                Timber.e(authSessionError, "Failed to fetch the auth session")
                                // A failed session fetch is reported and returned as the error, so
                                // loginUser maps it by its cause.
                                Firebase.crashlytics.recordException(authSessionError)
                                continuation.resume(CognitoResult(error = authSessionError))
                            }
                        )
                    } else {
                        // Sign-in succeeded but needs a further step, so both fields stay null and
                        // loginUser returns UNKNOWN.
                        continuation.resume(CognitoResult(error = null))
                    }
                },
                { error ->
                    Firebase.crashlytics.recordException(error)
                    // Sign-in failures are returned as the error so that loginUser can check the
                    // cause, for example UserNotFoundException, which triggers the API fallback.
                    continuation.resume(CognitoResult(error = error))
                }
            )
        }

    /**
     * These are stateless JSON and provider helpers that need no injected APIs, so they can be
     * called without an instance.
     */
    companion object {
        /**
         * Returns the token only when the key is present. A value that is not a string primitive,
         * such as JSON null, makes asString throw.
         */
        private fun parseReactivationToken(json: JsonObject): String? {
            return if (json.has("reactivationToken")) {
                Timber.tag("parseReactivationToken").e("Have reactivation token")
                json["reactivationToken"].asString
            } else {
                Timber.tag("parseReactivationToken").e("No reactivation token")
                null
            }
        }

        /**
         * Uses the same key check as parseReactivationToken; a missing contactId gives null.
         */
        private fun parseContactId(json: JsonObject): String? {
            return if (json.has("contactId")) json["contactId"].asString else {
                Timber.tag("parseContactId").e("No contactId")
                null
            }
        }

        /**
         * Both values are parsed independently and may each be null; ReactivationData.buildOrNull
         * receives both.
         */
        fun parseReactivation(json: JsonObject): ReactivationData? {
            val reactivationToken = parseReactivationToken(json)
            val contactId = parseContactId(json)
            return ReactivationData.buildOrNull(
                reactivationToken = reactivationToken,
                contactId = contactId
            )
        }

        /**
         * Used for 400 responses from the authentication API, whose error body still carries
         * member data and an ID token.
         */
        fun parseLoginUserResultFromException(
            httpException: HttpException,
            email: String
        ): LoginUserResult {
            try {
                // Reading string() consumes the OkHttp response body, so it can be read only once
                // here.
                val errorBodyString = httpException.response()?.errorBody()?.string()
                // Gson returns null for a null input string, so a missing body fails at the next
                // line and is handled by the catch.
                val fullJsonObject = Gson().fromJson(errorBodyString, JsonObject::class.java)
                val memberData = fullJsonObject.getAsJsonObject("memberData")
                val reactivationToken = parseReactivationToken(fullJsonObject)
                // The reactivation token is read from the top-level object, but contactId is read
                // from the nested memberData object.
                val contactId = parseContactId(memberData)

                // A missing id or idToken, or a missing memberData object, throws inside the try,
                // so the result becomes UNKNOWN instead of a partial session.
                return LoginUserResult.buildWithSession(
                    email = email,
                    memberId = memberData.getAsJsonPrimitive("id").asString,
                    idToken = fullJsonObject.getAsJsonPrimitive("idToken").asString,
                    reactivationData = ReactivationData.buildOrNull(reactivationToken, contactId)
                )
            } catch (exception: Exception) {
                Timber.e(exception)
                Timber.tag("parseLoginUserResultFromException").e(httpException.message.toString())
            }

            // This line is reached only after the catch block, when any part of the error body
            // could not be parsed.
            return LoginUserResult(error = SignInError.UNKNOWN)
        }

        /**
         * The when covers both enum values without an else, so a new SocialAuthProvider value will
         * not compile until it is mapped here.
         */
        fun getAuthProvider(provider: SocialAuthProvider): AuthProvider {
            return when (provider) {
                SocialAuthProvider.FACEBOOK -> AuthProvider.facebook()
                SocialAuthProvider.GOOGLE -> AuthProvider.google()
            }
        }
    }

    /**
     * Shared by the password and social login paths. It returns a session, or INVALID_SUB,
     * UNREGISTERED_USER or UNKNOWN.
     */
    suspend fun parseCognitoSession(
        authSession: AWSCognitoAuthSession,
        email: String,
        authProfile: SocialAuthProfile? = null
    ): LoginUserResult {
        // A missing token becomes an empty string, and the member lookup is still attempted with
        // it.
        val tokenIdToken = authSession.userPoolTokensResult.value?.idToken ?: ""
        // Ensure the user has member data associated to their Cognito ID token.
        try {
            // A missing sub also becomes an empty string rather than stopping the lookup.
            val tokenUserSub = authSession.userSubResult.value ?: ""
            val parsedJson = memberApi.getMemberFromCognitoUserSub(
                accessToken = tokenIdToken,
                cognitoUserSub = tokenUserSub
            )
            // The inner try separates a successful response that has no id (INVALID_SUB) from a
            // failed request, which the outer catch handles.
            return try {
                LoginUserResult.buildWithSession(
                    email = email,
                    memberId = parsedJson.getAsJsonPrimitive("id").asString,
                    idToken = tokenIdToken,
                    reactivationData = parseReactivation(parsedJson),
                    authProfile = authProfile
                )
            } catch (exception: Exception) {
                Timber.tag("parseCognitoSession").e(exception.message.toString())
                Timber.tag("parseCognitoSession").e(parsedJson.toString())
                Timber.e(exception, "Invalid Sub - No member was found recorded against the sub.")
                LoginUserResult(error = SignInError.INVALID_SUB)
            }
        } catch (exception: Exception) {
            Timber.e(exception, "Failed to retrieve member via Mo API with Cognito User Sub")
            // Only HTTP errors are split by status code. 401 and 404 return early, 512 only logs
            // its body, and every other code or non-HTTP exception ends as UNKNOWN below.
            if (exception is HttpException) {
                when (exception.code()) {
                    401 -> {
                        Timber.e(exception,
                            "Unauthorized access: Indicates a user attempted logging in via a social account before registering first."
                        )
                        return LoginUserResult(error = SignInError.UNREGISTERED_USER)
                    }
                    404 -> {
                        Timber.e(exception, "Invalid Sub - No member was found recorded against the sub.")
                        return LoginUserResult(error = SignInError.INVALID_SUB)
                    }
                    512 -> {
                        val errorBody = exception.response()?.errorBody()?.string()
                        Timber.e(exception, errorBody)
                    }
                }
            }
            Timber.tag("parseCognitoSession: HttpException").e(exception.message.toString())
            // Only paths that reach this line are reported to Crashlytics; the 401 and 404 cases
            // return before it.
            Firebase.crashlytics.recordException(exception)
            return LoginUserResult(error = SignInError.UNKNOWN)
        }
    }

    /**
     * @inheritdoc
     */
    override suspend fun loginUser(
        provider: SocialAuthProvider,
        presenter: Activity
    ): LoginUserResult {
        // Social flow: the Cognito result holds the session and the user attributes together.
        val cognitoResult = getCognitoAuthSession(provider, presenter)
        val cognitoSession = cognitoResult.session
        val tokenIdToken = cognitoSession?.userPoolTokensResult?.value
        // userAttributes defaults to an empty list rather than null, so on failed sign-ins this
        // block still runs and calls SocialAuthProfile.build with an empty list and a null token.
        val socialAuthProfile = cognitoResult.userAttributes?.let {
            SocialAuthProfile.build(it, tokenIdToken)
        }
        // findLast takes the last attribute whose key is email if there are several; with none,
        // the email is an empty string.
        val email = cognitoResult.userAttributes?.findLast { it.key.keyString == "email" }?.value ?: ""
        if (cognitoSession != null) {
            // Member lookup and error mapping are the same as in password login, with the social
            // profile attached to the session.
            return parseCognitoSession(cognitoSession, email, socialAuthProfile)
        }
        if (cognitoResult.error != null) {
            // Error occurred when user attempted to login using Cognito.
            // Therefore, we map the cause of the error to a SignInError.
            Timber.e(cognitoResult.error, "Error occurred while signing in.")

            // Uses the same cause mapping as the password login.
            return when (cognitoResult.error.cause) {
                is InvalidPasswordException -> LoginUserResult(error = SignInError.INVALID_PASSWORD)
                is PasswordResetRequiredException -> LoginUserResult(error = SignInError.PASSWORD_RESET_REQUIRED)
                else -> LoginUserResult(error = SignInError.UNKNOWN)
            }
        }

        // Return unknown by default if there is no cognitoSession & no cognitoResult.error
        return LoginUserResult(error = SignInError.UNKNOWN)
    }

    /**
     * Chains three Amplify calls: web UI sign-in, then user attributes, then session. Each failure
     * resumes the continuation once with whatever is known at that point.
     */
    private suspend fun getCognitoAuthSession(
        provider: SocialAuthProvider,
        presenter: Activity
    ): CognitoSocialAuthResult {
        return suspendCoroutine { continuation ->
            Amplify.Auth.signInWithSocialWebUI(
                getAuthProvider(provider),
                presenter,
                { signInResult ->
                    if (signInResult.isSignedIn) {
                        // Attributes are fetched before the session so that both end up in one
                        // result.
                        Amplify.Auth.fetchUserAttributes(
                            { attributes ->
                                Amplify.Auth.fetchAuthSession(
                                    { authSession ->
                                        Timber.d("Auth session has successfully been fetched")
                                        continuation.resume(
                                            CognitoSocialAuthResult(
                                                error = null,
                                                session = authSession as AWSCognitoAuthSession,
                                                userAttributes = attributes
                                            )
                                        )
                                    },
                                    { authSessionError ->
                                        Timber.e(authSessionError, "Failed to fetch the auth session")
                                        // On this path userAttributes keeps its default empty
                                        // list.
                                        continuation.resume(CognitoSocialAuthResult(error = authSessionError))
                                    }
                                )
                            },
                            { authAttributesError ->
                                Timber.e("Error occurred while fetching the user attributes: $authAttributesError")
                                // An attribute failure is reported, but the result's error is
                                // null, so callers see neither a session nor an error and return
                                // UNKNOWN.
                                Firebase.crashlytics.recordException(authAttributesError)
                                continuation.resume(
                                    CognitoSocialAuthResult(
                                        error = null
                                    )
                                )
                            }
                        )
                    } else {
                        // Sign-in needs a further step; as with the attribute failure, both
                        // session and error stay null.
                        Timber.e("Failed to complete signing in. Next step: ${signInResult.nextStep}")
                        continuation.resume(
                            CognitoSocialAuthResult(
                                error = null
                            )
                        )
                    }
                },
                { error ->
                    Timber.tag("getCognitoAuthSession").e(error.message.toString())
                    Firebase.crashlytics.recordException(error)
                    // This is the only path in this method that puts the sign-in error into the
                    // result, where loginUser maps it by cause.
                    continuation.resume(
                        CognitoSocialAuthResult(
                            session = null,
                            error = error
                        )
                    )
                }
            )
        }
    }

    /**
     * Authenticate via the Mo API.
     *
     * @param username The user's username.
     * @param password The user's password.
     *
     * @return User credentials.
     */
    suspend fun authenticateViaJalreriaApi(username: String, password: String): LoginUserResult {
        // rememberMe is always true for this fallback login.
        val credentials = JalreriaCredentials(
            username = username,
            password = password,
            rememberMe = true
        )

        return try {
            // A response that is not a JsonObject throws ClassCastException, which the generic
            // catch turns into UNKNOWN.
            val parsedJson = authenticationApi.authenticate(credentials = credentials) as JsonObject
            // The username serves as the session's email.
            LoginUserResult.buildWithSession(
                email = username,
                memberId = parsedJson.getAsJsonPrimitive("id").asString,
                idToken = parsedJson.getAsJsonPrimitive("idToken").asString,
                reactivationData = parseReactivation(parsedJson)
            )
        } catch (httpException: HttpException) {
            // A bad request response carries the member data in its error body.
            if (httpException.code() == HttpURLConnection.HTTP_BAD_REQUEST) {
                // Parse failures inside parseLoginUserResultFromException also become UNKNOWN.
                return parseLoginUserResultFromException(
                    httpException,
                    username
                )
            }
            // 401 maps to INVALID_PASSWORD and 404 to INVALID_USER. Any other code, for example
            // 403 or 500, maps to UNKNOWN.
            val error = when (httpException.code()) {
                HttpURLConnection.HTTP_UNAUTHORIZED -> {
                    Timber.e(httpException, "Invalid password")
                    SignInError.INVALID_PASSWORD
                }
                HttpURLConnection.HTTP_NOT_FOUND -> {
                    Timber.e(httpException, "Member not found")
                    SignInError.INVALID_USER
                }
                else -> {
                    Timber.e(httpException, "Unhandled HTTP response")
                    SignInError.UNKNOWN
                }
            }
            LoginUserResult(error = error)
        } catch (exception: Exception) {
            // Non-HTTP failures such as IOException or a missing JSON field end here as UNKNOWN.
            Timber.e(exception)
            LoginUserResult(error = SignInError.UNKNOWN)
        }
    }

    /**
     * Returns null only for a complete sign-out. Any other sign-out result produces a generic
     * AuthException.
     */
    override suspend fun logoutUser(): AuthException? {
        return suspendCoroutine { continuation ->
            Amplify.Auth.signOut {
                if (it is AWSCognitoAuthSignOutResult.CompleteSignOut) {
                    continuation.resume(null)
                } else {
                    continuation.resume(
                        AuthException("Error", "error")
                    )
                }
            }
        }
    }

    /**
     * @inheritdoc
     */
    override suspend fun isUserAvailable(email: String): SignUpResult {
        // error stays null when the email is free, which signals that the address can be used.
        var error: SignUpError? = null
        // Network or parse failures become null, which is reported as UNKNOWN rather than treated
        // as available.
        val availability: AvailabilityResponse? = try {
            authenticationApi.availability(email)
        } catch (exception: Exception) {
            Timber.e(exception, "Availability check failed")
            null
        }

        // run returns from the whole function, so after this line availability is smart-cast to
        // non-null.
        availability
            ?: run {
                error = SignUpError.UNKNOWN
                return SignUpResult(error = error)
            }

        // An existing account is the only availability outcome that yields USER_EXISTS.
        if (availability.exists) {
            error = SignUpError.USER_EXISTS
        }

        return SignUpResult(error = error)
    }

    /**
     * Data class for returning results from Cognito operations.
     *
     * @param error Error occurring during Cognito operation.
     * @param session Session returned from Cognito.
     */
    data class CognitoResult(
        val error: AuthException?,
        val session: AWSCognitoAuthSession? = null
    )

    /**
     * Data class for returning results from Cognito social auth operations.
     *
     * @param error Error occurring during Cognito operation.
     * @param session Session returned from Cognito.
     * @param userAttributes the user attributes returned from Cognito.
     */
    data class CognitoSocialAuthResult(
        val error: AuthException?,
        val session: AWSCognitoAuthSession? = null,
        val userAttributes: List<AuthUserAttribute>? = ArrayList()
    )

    /**
     * @inheritdoc
     */
    @Throws(IOException::class)
    override suspend fun validateSession(): SessionValidationResult {
        /**
         * Restores an existing Cognito session without signing in, then checks that a member
         * exists for its sub.
         */
        val cognitoResult = getCognitoAuthSession()
        if (cognitoResult.session != null) {
            // Calls the one-parameter private overload, which returns a SessionValidationResult
            // instead of a LoginUserResult.
            return parseCognitoSession(cognitoResult.session)
        }
        /**
         * The error and no-error branches both return UNKNOWN; the only difference is that this
         * one logs the error.
         */
        if (cognitoResult.error != null) {
            Timber.e(cognitoResult.error, "Error occurred while validating the user session.")
            return SessionValidationResult(error = SessionValidationError.UNKNOWN)
        }
        return SessionValidationResult(error = SessionValidationError.UNKNOWN)
    }

    /**
     * Unlike the login overload, 401 has no mapping of its own here; only 404 becomes INVALID_SUB.
     */
    @Throws(IOException::class)
    private suspend fun parseCognitoSession(authSession: AWSCognitoAuthSession): SessionValidationResult {
        val tokenIdToken = authSession.userPoolTokensResult.value?.idToken ?: ""
        // This val is assigned inside the try, and every catch path returns, so it is definitely
        // assigned after the try.
        val memberJson: JsonObject
        try {
            val tokenUserSub = authSession.userSubResult.value ?: ""
            memberJson = memberApi.getMemberFromCognitoUserSub(
                accessToken = tokenIdToken,
                cognitoUserSub = tokenUserSub
            )
        } catch (exception: Exception) {
            Timber.e(exception, "Failed to retrieve member via Mo API with Cognito User Sub")
            if (exception is HttpException) {
                when (exception.code()) {
                    404 -> {
                        Timber.e(exception, "Invalid Sub - No member was found recorded against the sub.")
                        return SessionValidationResult(error = SessionValidationError.INVALID_SUB)
                    }
                    512 -> {
                        // The 512 body is only logged; the result still falls through to UNKNOWN.
                        val errorBody = exception.response()?.errorBody()?.string()
                        Timber.e(exception, errorBody)
                    }
                }
            }
            return SessionValidationResult(error = SessionValidationError.UNKNOWN)
        }
        // The id is read outside the try, so a response without an id throws to the caller of
        // validateSession. The email is empty because restoring a session supplies none.
        return SessionValidationResult.buildWithSession(
            email = "",
            memberId = memberJson.getAsJsonPrimitive("id").asString,
            authorization = tokenIdToken
        )
    }

    /**
     * Gets result object containing auth session from Cognito.
     *
     * @return Cognito result object containing session object if user is logged in.
     */
    private suspend fun getCognitoAuthSession() = suspendCoroutine<CognitoResult> { continuation ->
        Amplify.Auth.fetchAuthSession(
            { authSession ->
                continuation.resume(
                    CognitoResult(error = null, session = authSession as AWSCognitoAuthSession)
                )
            },
            { authSessionError ->
                Timber.e(authSessionError, "Error occurred while validating the user session.")
                // A failed session fetch is returned as the error, and validateSession turns it
                // into UNKNOWN.
                continuation.resume(
                    CognitoResult(error = authSessionError)
                )
            }
        )
    }

    /**
     * @inheritdoc
     */
    override suspend fun registerMember(registration: MemberRequest.Registration): SignUpResult {
        // Assigned inside the try; every catch branch returns, so after the try it always holds
        // the API response.
        val response: MemberRegistrationResponse?
        try {
            response = memberApi.postMemberRegistration(body = registration)
        } catch (exception: HttpException) {
            // The status code and the error body's code field together choose the SignUpError.
            val statusCode = exception.code()
            val errorCode =
                try {
                    val responseResult =
                        Gson().fromJson(exception.response()?.errorBody()?.string(), JsonObject::class.java)
                    // The code is lowercased before matching. A missing code field throws and
                    // becomes an empty string through the catch.
                    responseResult["code"].asString.lowercase()
                } catch (exception: Exception) {
                    Timber.tag("registerMember").e(exception)
                    ""
                }
            // Only 4xx responses with a non-blank code are mapped. For example, a 409 with code
            // "DuplicateEmail" becomes "duplicateemail" and then USER_EXISTS, while any 500 is
            // UNKNOWN whatever its code.
            val error = if (statusCode in 400..499 && errorCode.isNotBlank()) {
                when (errorCode) {
                    "duplicateemail" -> SignUpError.USER_EXISTS
                    "email" -> SignUpError.INVALID_USERNAME
                    "password" -> SignUpError.INVALID_PASSWORD
                    else -> SignUpError.UNKNOWN
                }
            } else {
                SignUpError.UNKNOWN
            }
            return SignUpResult(
                error = error
            )
        } catch (exception: Exception) {
            // Non-HTTP failures, such as network errors, become UNKNOWN.
            Timber.tag("registerMember").e(exception)
            return SignUpResult(
                error = SignUpError.UNKNOWN
            )
        }

        // A null response or null dataObj counts as a failed registration.
        val dataObj = response?.dataObj ?: return SignUpResult(
                error = SignUpError.UNKNOWN
            )

        // Create a new session with the response data.
        val result = SignUpResult(
            error = null,
            session = Session(
                loginType = dataObj.loginType,
                memberId = dataObj.memberId,
                email = dataObj.email ?: "",
                authorization = dataObj.idToken
            )
        )

        // The new session uses the login type, member id and ID token from the response, with an
        // empty email when none is returned.
        return result
    }

    /**
     * Social registration reuses the social sign-in flow. The member lookup is best effort, so a
     * session is returned even when no member id is found.
     */
    override suspend fun registerMember(
        provider: SocialAuthProvider,
        presenter: Activity
    ): SocialSignUpResult {
        val cognitoSignUpResult = getCognitoAuthSession(provider, presenter)
        // Both the session and the attributes are needed to build the profile and the session.
        if (cognitoSignUpResult.session != null && cognitoSignUpResult.userAttributes != null) {
            val tokenIdToken = cognitoSignUpResult.session.userPoolTokensResult.value
            val authProfile =
                SocialAuthProfile.build(cognitoSignUpResult.userAttributes, tokenIdToken)
            var memberId = ""
            // A null accessToken makes the !! throw inside this try, so it is caught and memberId
            // stays empty.
            try {
                val memberJson = memberApi.getMemberFromCognitoUserSub(
                    accessToken = authProfile.accessToken!!,
                    cognitoUserSub = authProfile.sub
                )
                // On success, memberId is the id from the member JSON, which is stored in the
                // returned session.
                memberId = memberJson.getAsJsonPrimitive("id").asString
            } catch (exception: Exception) {
                Timber.w(exception, "Error occurred while fetching member information from sub.")
            }
            // The session takes its login type and email from the social profile, and uses the ID
            // token from the user pool tokens.
            return SocialSignUpResult.Builder().socialAuthProfile(authProfile)
                .session(
                    Session(
                        loginType = authProfile.providerType,
                        memberId = memberId,
                        email = authProfile.email,
                        authorization = tokenIdToken?.idToken
                    )
                )
                .build()
        } else if (cognitoSignUpResult.error != null) {
            // Error occurred when user attempted to sign up using Cognito.
            // Therefore, we will return a SocialSignUpResult with an error code of SignUpError.UNKNOWN.
            Timber.e(cognitoSignUpResult.error, "Error occurred while signing in.")
            // Cognito errors are not mapped by cause here; every error becomes UNKNOWN.
            return SocialSignUpResult.Builder().error(SignUpError.UNKNOWN).build()
        } else {
            // Reached when sign-in needed another step or attribute fetching failed, since both
            // leave the session and the error null.
            return SocialSignUpResult.Builder().error(SignUpError.UNKNOWN).build()
        }
    }
}
