/*
 * Registers or removes the user's data source through the v5 sdkDataSource endpoint. Each method
 * first calls initRequest to set the path, HTTP method, form content type and app credentials,
 * then performRequest sends a form body built from the access token and the source's rawValue.
 */
package com.garlerex.sdk.commons.networking

import android.content.Context
import com.garlerex.sdk.model.GarlerexResponse
import com.garlerex.sdk.network.Connection
import com.garlerex.sdk.network.Http
import com.garlerex.sdk.network.Source

internal class DataSourceConnection(context: Context) : Connection(context) {

    fun deleteDataSource(accessToken: String, appId: String, appSecret: String, dataSource: Source):
            GarlerexResponse<String> {
        initRequest(
            "v5/",
            "sdkDataSource",
            Http.Method.DELETE,
            Http.HeaderValue.URL_FORM_ENCODED,
            appId,
            appSecret
        )
        // Only the HTTP method differs from postDataSource; the form body is identical.
        return performRequest("authenticationToken=$accessToken&dataSource=${dataSource.rawValue}")
    }

    fun postDataSource(accessToken: String, appId: String, appSecret: String, dataSource: Source):
            GarlerexResponse<String> {
        initRequest(
            "v5/",
            "sdkDataSource",
            Http.Method.POST,
            Http.HeaderValue.URL_FORM_ENCODED,
            appId,
            appSecret
        )
        return performRequest(
            "authenticationToken=$accessToken&dataSource=${dataSource.rawValue}"
        )
    }
}
