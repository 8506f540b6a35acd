package com.torradex.actioncards.sdk

/**
 * This class wraps a certificate pin hash in the SDK public domain.
 * @property pinHash hash of a public key that you trust
 */

data class AACCertificatePin(
        val pinHash: String
)
