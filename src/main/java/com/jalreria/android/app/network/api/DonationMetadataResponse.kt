/*
 * Carries the paging figures for a paged donation result; every field is a non-null Int except
 * pagesInRange, which is a mutable list of page numbers.
 */
package com.jalreria.android.app.network.api

data class DonationMetadataResponse(
    val pageCount: Int,
    val itemCountPerPage: Int,
    val first: Int,
    val current: Int,
    val last: Int,
    val next: Int,
    val pagesInRange: ArrayList<Int>,
    val firstPageInRange: Int,
    val lastPageInRange: Int,
    val currentItemCount: Int,
    val totalItemCount: Int,
    val firstItemNumber: Int,
    val lastItemNumber: Int,
)
