/*
 * Gathers failures from network calls into one RuntimeException tagged with a Kind, keeping the
 * original as the cause. Each companion factory throws instead of returning, so its declared
 * return type is never produced. Response and retrofit are always null when the exception comes
 * from these factories.
 */
package com.jalreria.android.app.network.exception

import java.io.IOException
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit

class RetrofitException(
    message: String,
    val response: Response<*>?,
    val kind: Kind,
    val exception: Throwable?,
    val retrofit: Retrofit?
) : RuntimeException(message, exception) {

    companion object {
        fun httpError(exception: HttpException): RetrofitException =
            throw RetrofitException(
                exception.message ?: "Http Error",
                null,
                Kind.HTTP,
                exception,
                null
            )

        fun networkError(exception: IOException): RetrofitException =
            throw RetrofitException(
                exception.message ?: "Network Error",
                null,
                Kind.NETWORK,
                exception,
                null
            )

        /**
         * AccountMismatchException sets no message, so this always falls back to the default text.
         */
        fun accountError(exception: AccountMismatchException): RetrofitException =
            throw RetrofitException(
                exception.message ?: "Account Mismatch",
                null,
                Kind.ACCOUNT,
                exception,
                null
            )

        /**
         * Uses the fixed text from NoConnectivityException's error body rather than the
         * exception's own message.
         */
        fun connectivityError(exception: NoConnectivityException): RetrofitException =
            throw RetrofitException(
                exception.localNetworkErrorBody.message,
                null,
                Kind.CONNECTIVITY,
                exception,
                null
            )

        fun unexpectedError(exception: Throwable): RetrofitException =
            throw RetrofitException(
                exception.message ?: "Un expected Error",
                null,
                Kind.UNEXPECTED,
                exception,
                null
            )
    }

    /**
     * Records which factory built the exception, so handlers can branch on the failure type
     * without checking the cause.
     */
    enum class Kind {
        NETWORK,
        HTTP,
        CONNECTIVITY,
        ACCOUNT,
        UNEXPECTED
    }
}
