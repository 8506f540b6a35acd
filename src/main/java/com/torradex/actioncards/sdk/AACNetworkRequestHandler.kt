package com.torradex.actioncards.sdk

/** Decides, for each request the SDK makes, whether and how it may go out. */
interface AACNetworkRequestHandler {
    fun dispositionForAtomicRequest(url: String): AACNetworkRequestDisposition
}

/** What an [AACNetworkRequestHandler] decides for a request. */
sealed class AACNetworkRequestDisposition {
    object Allow : AACNetworkRequestDisposition()
    object Deny : AACNetworkRequestDisposition()
    data class AllowWithCertificatePins(val pins: Set<AACCertificatePin>) : AACNetworkRequestDisposition()
}
