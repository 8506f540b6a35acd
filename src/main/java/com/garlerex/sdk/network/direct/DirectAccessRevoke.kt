/*
 * Reports the result of a revoke from the URLs the web view visits. A "connected" value containing
 * "false" means the revoke succeeded, and any other value means it was canceled. URLs without
 * query parameters, or without that key, are ignored.
 */
package com.garlerex.sdk.network.direct

import android.content.Context
import android.webkit.WebView
import com.garlerex.sdk.network.ConnectorCallback

class DirectAccessRevoke(context: Context?, dataSourceUrl: String, isInstantRevoke: Boolean, dataSourceId: Int, webView: WebView?, callback: ConnectorCallback) : DirectAccess(context, dataSourceUrl, dataSourceId, isInstantRevoke, webView, callback) {
    override fun onUrlChanged(url: String?) {
        val queryParams: Map<String, String>? = url?.let { getQueryParams(it) }
        if (queryParams == null || queryParams.isNullOrEmpty()) {
            return
        }
        queryParams.get("connected")?.let {
            if (it.contains("false")) {
                callback.onResult(accessToken, url, dataSourceId, false, "Revoke successful or not connected beforehand")
            } else {
                callback.onResult(accessToken, url, dataSourceId, true, "Revoke was canceled")
            }
        }
    }
}
