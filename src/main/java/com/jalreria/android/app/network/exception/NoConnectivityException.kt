/*
 * Marks an IOException for a missing network connection, carrying a fixed error body.
 */
package com.jalreria.android.app.network.exception

import androidx.annotation.Keep
import java.io.IOException

@Keep
class NoConnectivityException : IOException() {
    /**
     * Builds a new ErrorBody on each read; RetrofitException.connectivityError uses its message as
     * its own.
     */
    val localNetworkErrorBody: ErrorBody
        get() = ErrorBody(
            "500",
            "Please check your network connection and try again."
        )
}
