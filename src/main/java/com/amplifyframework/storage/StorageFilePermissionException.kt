package com.amplifyframework.storage

import com.amplifyframework.AmplifyException
import com.amplifyframework.annotations.InternalAmplifyApi

/**
 *
 * Exception when file permission fails during Storage operation
 *
 */

class StorageFilePermissionException @InternalAmplifyApi constructor(
    message: String,
    recoverySuggestion: String
) : AmplifyException(
    message,
    recoverySuggestion
) {
    /**
     * Companion object.
     */
    @InternalAmplifyApi
    companion object
}
