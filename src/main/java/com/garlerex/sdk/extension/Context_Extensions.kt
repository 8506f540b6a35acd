/*
 * Context helpers: one shows an optional message as a toast, the other reads the active network's
 * capabilities through ConnectivityManager.
 */
package com.garlerex.sdk.extension

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.widget.Toast
import com.garlerex.sdk.logger.Logger
import com.garlerex.sdk.logger.TAG
import com.garlerex.sdk.network.Connection

/**
 * Shows [message] as a toast; returns false when it is null.
 *
 *  @param length [Toast.LENGTH_SHORT], [Toast.LENGTH_LONG]
 */
fun Context.showMessage(message: String?, length: Int = Toast.LENGTH_LONG): Boolean {
    // A null message shows nothing, so the result tells callers whether a toast appeared.
    return if (message != null) {
        Toast.makeText(this, message, length).show()
        true
    } else false
}

fun Context.isNetworkAvailable(): Boolean {
    (getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?)?.let { manager ->
        try {
            // Null capabilities, as with no active network, fall through to false.
            return manager.getNetworkCapabilities(manager.activeNetwork)?.run {
                hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ||
                        hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            } ?: false
        } catch (e: Exception) {
            // Any failure while querying is logged under the connection tag and reported as no
            // network.
            Logger.e(Connection.TAG, e)
        }
    }
    return false
}
