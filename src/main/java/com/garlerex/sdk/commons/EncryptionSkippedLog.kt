package com.garlerex.sdk.commons

import java.security.GeneralSecurityException

/**
 * Log message for a [GeneralSecurityException] thrown while encrypting
 */
internal class EncryptionSkippedLog(val exception: GeneralSecurityException) : () -> Any {
    /**
     * Only the exception message is logged, and a null message prints as null.
     */
    override fun invoke(): Any = "Encryption is not performed: ${exception.message}"
}
