/*
 * Retrofit endpoint fetching donations as an array, with metadata=0 fixed in the path. Retrofit
 * leaves out null query values, so only filters that are set get sent, while _private always goes
 * out and defaults to 0.
 */
package com.jalreria.android.app.network.api

import retrofit2.http.GET
import retrofit2.http.Query

interface DonationApi {
    @GET("donation?metadata=0")
    suspend fun getDonation(
        @Query("teamId") teamId: String? = null,
        @Query("memberId") memberId: String? = null,
        @Query("_private") isPrivate: Int = 0,
        @Query("currencyCountry") currencyCountry: String? = null,
        @Query("page") page: Int? = null,
        @Query("limit") limit: Int? = null,
        @Query("locale") locale: String? = null,
    ): Array<DonationResponse>?
}
