package com.jalreria.android.app.network.exception

/**
 * An error as the app reports it: a status code and the message to show.
 */
class ErrorBody(
    val code: String,
    val message: String
)
