@file:JvmName("AACSDKRegistrationCallbackKt")

package com.torradex.actioncards.sdk.notifications

import com.torradex.actioncards.obfuscated.ApiResult

/**
 * Maps an [ApiResult] to the matching [AACSDKRegistrationCallback].
 *
 * @return The [AACSDKRegistrationCallback] that represents [ApiResult]
 */
fun ApiResult<*>.toAACSDKRegistrationCallback(): AACSDKRegistrationCallback =
    when (this) {
        is ApiResult.UnknownFailure -> AACSDKRegistrationCallback.Undefined
        is ApiResult.EventIdsFailure -> AACSDKRegistrationCallback.DataError
        is ApiResult.EmptyFailure -> AACSDKRegistrationCallback.DataError
        is ApiResult.HttpErrorResult -> AACSDKRegistrationCallback.DataError
        is ApiResult.ExceptionResult -> AACSDKRegistrationCallback.NetworkError
        is ApiResult.DataSuccess<*> -> AACSDKRegistrationCallback.Success
        is ApiResult.EmptySuccess -> AACSDKRegistrationCallback.NoChange
    }
