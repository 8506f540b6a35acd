/*
 * Plain holder pairing a fundraiser title with its URL, both nullable.
 */
package com.jalreria.android.app.network.api

@SuppressWarnings("unused")
class FundRaiserModel {
    var title: String? = null
    var url: String? = null
}
