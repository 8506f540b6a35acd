package com.torradex.actioncards.sdk.notifications

import androidx.annotation.Keep

/**
 * Result of a registration call made through the SDK.
 */
@Keep
sealed class AACSDKRegistrationCallback(val isSuccess: Boolean = false) {
    /**
     * Call successful, the registration was made.
     */
    object Success : AACSDKRegistrationCallback(true)

    /**
     * Call successful, but nothing has changed since the last call.
     */
    object NoChange : AACSDKRegistrationCallback(true)

    /**
     * Call failed with a data error.
     */
    object DataError : AACSDKRegistrationCallback(false)

    /**
     * Network error, the call could not be made.
     */
    object NetworkError : AACSDKRegistrationCallback(false)

    /**
     * Failure state whose cause is undefined.
     */
    object Undefined : AACSDKRegistrationCallback(false)
}
