/*
 * Base for the app's activities: it provides the application's dependency graph, a per-activity
 * force-update dialog and a network check. The dialog is created on the first show request and
 * reused afterwards, so a hide request before any show does nothing.
 */
package com.jalreria.android.app.ui.activity

import android.net.ConnectivityManager
import android.net.NetworkCapabilities

import androidx.appcompat.app.AppCompatActivity

import com.jalreria.android.app.JalreriaApp
import com.jalreria.android.app.dagger.ApplicationGraph
import com.jalreria.android.app.ui.dialog.ForceUpdateDialog

abstract class BaseActivity : AppCompatActivity() {

    private var forceUpdateDialog: ForceUpdateDialog? = null

    /**
     * Resolved from the application on every access rather than stored in a field.
     */
    protected val graph: ApplicationGraph
        get() = JalreriaApp.from(this).graph

    fun showForceUpdate(
        show: Boolean,
        title: String,
        content: String,
        close: String,
        update: String
    ) {
        if (show) {
            if (forceUpdateDialog == null) {
                forceUpdateDialog = ForceUpdateDialog(this)
            }
            // Runs on every show request, including repeats on an existing dialog, with the latest
            // texts.
            forceUpdateDialog?.startForceUpdateDialog(title, content, close, update)
        } else {
            forceUpdateDialog?.dismissDialog()
        }
    }

    fun isNetworkAvailable(): Boolean {

        // The nullable cast means a missing service leads to a false result instead of a crash.
        val connectivityManager = (getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager?)
        val capabilities =
            connectivityManager?.getNetworkCapabilities(connectivityManager.activeNetwork)

        // Null when there is no active network. Only cellular, Wi-Fi or Ethernet transports count
        // as available; any other transport falls through to false.
        if (capabilities != null) {
            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) return true
            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) return true
            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) return true
        }
        return false
    }
}
