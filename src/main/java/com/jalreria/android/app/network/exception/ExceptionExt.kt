package com.jalreria.android.app.network.exception

import java.io.IOException

import retrofit2.HttpException

// Maps the throwable to a RetrofitException and throws it
fun Throwable.handleError(): RetrofitException {
    // Every branch is thrown, so this never returns normally despite its return type.
    throw when (this) {
        is HttpException -> {
            // string() consumes the error body, so it cannot be read again.
            val body = response()?.errorBody()?.string()
            getExceptionResponse(body)
        }
        // NoConnectivityException is an IOException, so it is matched before the IOException branch.
        is NoConnectivityException -> RetrofitException.connectivityError(this)
        is IOException -> RetrofitException.networkError(this)
        is AccountMismatchException -> RetrofitException.accountError(this)
        else -> RetrofitException.unexpectedError(this)
    }
}

fun HttpException.getExceptionResponse(response: String?): RetrofitException {
    return RetrofitException.httpError(this)
}
