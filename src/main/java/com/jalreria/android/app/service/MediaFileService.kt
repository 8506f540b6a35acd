/*
 * Fetches mobile assets from a remote API and returns only the active ones. reloadCameraItems
 * calls MobileAssetApi.loadAll, decodes the result with Gson into a wrapper whose data field holds
 * MobileAsset entries, and then filters them on active. A failure in either the fetch or the
 * decode is logged and yields an empty list, so callers never see an exception from either step.
 */
package com.jalreria.android.app.service

import android.net.Uri
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.jalreria.android.app.network.api.MobileAssetApi
import com.jalreria.android.app.ui.donations.dynamic.DynamicFilter
import com.jalreria.android.app.utils.MoDateUtils
import com.jalreria.android.app.utils.UriHelper
import java.time.ZonedDateTime
import javax.inject.Inject
import timber.log.Timber

class MediaFileService @Inject constructor(private val mobileAssetApi: MobileAssetApi) {

    /**
     * One asset record as Gson decodes it; the private string fields are read only through the
     * getters below, and scaledDimes and originalDimes are mutable so callers can fill them in
     * later.
     */
    data class MobileAsset(
        val id: String = "",
        val platform: String = "",
        val locale: ArrayList<String> = arrayListOf(),

        @SerializedName("custom_activation")
        val customActivation: ArrayList<String> = arrayListOf(),

        val tag: ArrayList<String>,
        private val image: String = "",
        private val icon: String = "",

        @SerializedName("tracking_name")
        val trackingName: String = "",

        @SerializedName("active_date")
        private val activeDateStr: String = "",

        @SerializedName("expire_date")
        private val expireDateStr: String = "",
        val active: Boolean,
        val type: String,
        val dynamicFilterType: DynamicFilter? = null,

        var scaledDimes: AssetDimens? = null,
        var originalDimes: AssetDimens? = null
    ) {
        /**
         * Computed on each read rather than stored, so every access parses the raw string again.
         */
        val imageUrl : Uri
            get() = UriHelper.parseSecureUrl(image)
        val iconUrl : Uri
            get() = UriHelper.parseSecureUrl(icon)

        /**
         * Nullable because MoDateUtils.parseDate returns a nullable value for the stored string.
         */
        val activeDate: ZonedDateTime?
            get() = MoDateUtils.parseDate(activeDateStr)

        val expireDate: ZonedDateTime?
            get() = MoDateUtils.parseDate(expireDateStr)
    }

    data class AssetDimens(var xAxis: Int, var yAxis: Int)

    private data class MobileAssetResponse(val data : ArrayList<MobileAsset>)

    suspend fun reloadCameraItems() : List<MobileAsset>
    {
        /**
         * The fetch has its own try, so a failure returns early before any decoding.
         */
        val jsonObject = try {
            mobileAssetApi.loadAll()
        } catch (e: Exception) {
            Timber.e(e)
            return emptyList()
        }

        return try {
            val assetResponse = Gson().fromJson(jsonObject, MobileAssetResponse::class.java)
            assetResponse.data.filter { it.active }
        } catch (e: Exception) {
            Timber.e(e)
            emptyList()
        }
    }
}
