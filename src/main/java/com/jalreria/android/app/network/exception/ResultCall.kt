/*
 * Wraps a Retrofit Call so that callers get a Result instead of an HTTP error or a failure
 * callback. Every outcome, whether a 2xx, a non-2xx status or a transport failure, reaches the
 * outer callback's onResponse as a successful Response whose body holds the Result, so the outer
 * onFailure is never called. All other Call methods forward to the delegate.
 */
package com.jalreria.android.app.network.exception

import java.io.IOException
import kotlin.Result
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

class ResultCall<T>(val delegate: Call<T>) : Call<Result<T>> {

    override fun enqueue(callback: Callback<Result<T>>) =
        delegate.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                when {
                    // A 2xx keeps its original status code, while a non-2xx becomes an
                    // HttpException inside Response.success, which reports status 200.
                    response.isSuccessful -> callback.onResponse(
                        this@ResultCall,
                        Response.success(
                            response.code(),
                            Result.success(response.body()!!)
                        )
                    )
                    else -> callback.onResponse(
                        this@ResultCall,
                        Response.success(
                            Result.failure<T>(
                                HttpException(response)
                            )
                        )
                    )
                }
            }

            // Transport failures become a failed Result whose RuntimeException message depends on
            // the type: an IOException gives the connectivity text, an HttpException a generic
            // one, and anything else its own localized message, with the original kept as the
            // cause.
            override fun onFailure(call: Call<T>, throwable: Throwable) =
                callback.onResponse(
                    this@ResultCall,
                    Response.success(
                        Result.failure<T>(
                            RuntimeException(
                                when (throwable) {
                                    is IOException -> "No internet connection"
                                    is HttpException -> "Something went wrong!"
                                    else -> throwable.localizedMessage
                                }, throwable
                            )
                        )
                    )
                )
        })

    override fun isExecuted(): Boolean = delegate.isExecuted

    /**
     * A non-2xx response becomes a failed Result; a 2xx response must carry a body, or the `!!` throws.
     */
    override fun execute(): Response<Result<T>> =
        delegate.execute().let { response ->
            if (response.isSuccessful) Response.success(response.body()!!.run { Result.success(this) })
            else Response.success(Result.failure<T>(HttpException(response)))
        }

    override fun cancel() = delegate.cancel()

    override fun isCanceled(): Boolean = delegate.isCanceled

    /**
     * Wraps a clone of the delegate, so the copy can run again on its own.
     */
    override fun clone(): Call<Result<T>> = ResultCall(delegate.clone())

    override fun request(): Request = delegate.request()

    override fun timeout(): Timeout = delegate.timeout()
}
