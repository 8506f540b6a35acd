/*
 * OkHttp interceptor that asks the SDK's network request handler how to treat each request URL
 * before letting it proceed. A missing handler or an Allow disposition passes the request through,
 * and Deny aborts it with CancelledIOException. AllowWithCertificatePins checks the connection's
 * peer certificates against the given SHA-256 pins for the host. Pin checking needs a live
 * connection from the chain, so a pinned request can only pass where the chain supplies one.
 */
package com.torradex.actioncards.obfuscated

import com.torradex.actioncards.feed.lib.Logger
import com.torradex.actioncards.sdk.AACNetworkRequestDisposition
import okhttp3.CertificatePinner
import okhttp3.Interceptor
import okhttp3.Response

class PinningInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val networkRequestHandler = AacsdkGlobal.factory.instance().networkRequestHandler
        val requestDisposition =
            networkRequestHandler?.dispositionForAtomicRequest(chain.request().url.toString())

        when (requestDisposition) {
            is AACNetworkRequestDisposition.Allow, null -> {
                Logger.debug("Request was allowed by the network request handler")
            }
            is AACNetworkRequestDisposition.AllowWithCertificatePins -> {
                Logger.debug("Request will be allowed if it passes certificate pinning")
                if (requestDisposition.pins.isEmpty()) {
                    Logger.debug("Request will be rejected as no certificate pins were provided.")
                    throw CancelledIOException("A disposition of AllowWithCertificatePins was specified, but an empty set of pins was provided.")
                }

                // OkHttp gives a connection only to network interceptors, so without one a pinned
                // request is rejected here.
                val handshake = chain.connection()?.handshake()
                    ?: throw CancelledIOException("Certificate pins for network request could not be verified as the handshake was not returned.")
                val certificatePinner = CertificatePinner.Builder().apply {
                    add(
                        request.url.host,
                        *requestDisposition.pins.map { "sha256/${it.pinHash}" }.toTypedArray()
                    )
                }.build()
                // CertificatePinner.check throws when no peer certificate matches a pin, which
                // stops the request before proceed.
                certificatePinner.check(request.url.host, handshake.peerCertificates)
            }
            is AACNetworkRequestDisposition.Deny -> {
                Logger.debug("Request was denied by the network request handler")
                throw CancelledIOException("Request was denied by the network request handler.")
            }
        }

        return chain.proceed(chain.request())
    }
}
