/*
 * Decides for each request, using the network request handler on the facade, whether the call goes
 * ahead. Allowed calls pass straight through and denied ones are cancelled with
 * CancelledIOException. Pinned ones are sent only after the connection's peer certificates match
 * one of the given SHA-256 pins.
 */
package com.torradex.actioncards.obfuscated

import com.torradex.actioncards.feed.lib.Logger
import com.torradex.actioncards.sdk.AACNetworkRequestDisposition
import okhttp3.CertificatePinner
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Response

class CertificatePinInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val url: HttpUrl = chain.request().url

        val dispositionForRequest =
            ActionCardsFacade.instance?.networkRequestHandler?.dispositionForAtomicRequest(
                chain.request().url.toString(),
            )

        // A null disposition is treated like Allow, and so is a missing facade instance or
        // handler.
        when (dispositionForRequest) {
            is AACNetworkRequestDisposition.Allow, null -> {
                Logger.debug("Request was allowed by the network request handler")
            }
            is AACNetworkRequestDisposition.Deny -> {
                Logger.debug("Request was denied by the network request handler")
                throw CancelledIOException("Request was denied by the network request handler.")
            }
            is AACNetworkRequestDisposition.AllowWithCertificatePins -> {
                Logger.debug("Request will be allowed if it passes certificate pinning")

                // An empty pin list is refused rather than letting the request through unchecked.
                if (dispositionForRequest.pins.isEmpty()) {
                    Logger.debug("Request will be rejected as no certificate pins were provided.")
                    throw CancelledIOException("A disposition of AllowWithCertificatePins was specified, but an empty set of pins was provided.")
                }

                // OkHttp exposes the connection only to network interceptors. Without a handshake
                // the pins cannot be checked, so the request is cancelled.
                val handshake =
                    chain.connection()?.handshake()
                        ?: throw CancelledIOException("Certificate pins for network request could not be verified as the handshake was not returned.")

                val hostname = url.host

                val pinner = CertificatePinner.Builder()
                // Each pin hash gets a prefix, so a pinHash of X is registered as sha256/X for
                // this host.
                pinner.add(
                    url.host,
                    *dispositionForRequest.pins.map { "sha256/" + it.pinHash }.toTypedArray(),
                )
                val certificatePinner = pinner.build()
                // Throws when no peer certificate matches a pin, so chain.proceed below is not
                // reached.
                certificatePinner.check(hostname, handshake.peerCertificates)
            }
        }

        return chain.proceed(chain.request())
    }
}
