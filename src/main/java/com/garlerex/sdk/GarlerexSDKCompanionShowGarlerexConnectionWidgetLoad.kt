/*
 * Builds the data source connection widget for the given activity and redirect URI, and hands the
 * outcome to the callback rather than returning it. On success the response holds the built view.
 */
package com.garlerex.sdk

import androidx.appcompat.app.AppCompatActivity
import android.view.View
import com.garlerex.sdk.model.GarlerexError
import com.garlerex.sdk.model.GarlerexResponse
import com.garlerex.sdk.network.CoreNetworkClient
import com.garlerex.sdk.widget.GarlerexDataSourceConnectionWidget

internal suspend fun GarlerexSDK.Companion.showGarlerexConnectionWidgetLoad(
    callback: (GarlerexResponse<View>) -> Unit,
    activity: AppCompatActivity,
    redirectUri: String
) {
    try {
        callback(
            GarlerexResponse(
                GarlerexDataSourceConnectionWidget.build(
                    activity,
                    redirectUri
                )
            )
        )
    } catch (e: Exception) {
        // If building fails, the response carries a null view and a single UNKNOWN_ERROR entry
        // whose message is the caught exception's message.
        callback(
            GarlerexResponse(
                null,
                errors = listOf(
                    GarlerexError(
                        CoreNetworkClient.Companion.CoreErrorMap.UNKNOWN_ERROR.code,
                        message = e.message
                    )
                )
            )
        )
    }
}
