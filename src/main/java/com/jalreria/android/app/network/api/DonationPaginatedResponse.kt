/*
 * Holds one page of donations together with its metadata response.
 */
package com.jalreria.android.app.network.api

import java.util.ArrayList

data class DonationPaginatedResponse(
    val meta: DonationMetadataResponse,
    val data: ArrayList<DonationResponse>
)
