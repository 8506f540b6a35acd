package com.torradex.actioncards.sdk

/** Base of the exceptions the SDK throws. */
open class AACSDKException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)

/** The session delegate gave no auth token. */
class AACSDKMissingAuthTokenException : AACSDKException("The session delegate did not provide an authentication token.")

/** The auth token could not be obtained or was refused. */
class AACSDKFailAuthTokenException : AACSDKException("The authentication token request failed.")

/** The WebSocket client could not be created. */
class AACSDKFailToInitWebSocketsClient(message: String) : AACSDKException(message)

/** The API host is not a valid URL. */
class AACSDKInvalidApiHostException(cause: Throwable) : AACSDKException("The API host is invalid: ${cause.message}", cause)
