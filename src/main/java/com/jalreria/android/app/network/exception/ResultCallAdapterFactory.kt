/*
 * Lets Retrofit service methods return Call<Result<T>>. The factory returns null for any other
 * return type, so Retrofit tries its next factory. Otherwise the adapter reports T as the body
 * type for converters and wraps each call in ResultCall.
 */
package com.jalreria.android.app.network.exception

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

import kotlin.Result

import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

class ResultCallAdapterFactory : CallAdapter.Factory() {

    override fun get(
        returnType: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {
        if (getRawType(returnType) != Call::class.java) return null
        if (returnType !is ParameterizedType) return null

        // For Call<Result<User>> this is Result<User>, and responseType then yields User.
        val parameterUpperBound = getParameterUpperBound(0, returnType)
        if (parameterUpperBound !is ParameterizedType || parameterUpperBound.rawType != Result::class.java) return null

        return object : CallAdapter<Any, Call<Result<*>>> {
            override fun responseType(): Type {
                return getParameterUpperBound(0, parameterUpperBound)
            }

            override fun adapt(call: Call<Any>): Call<Result<*>> {
                return ResultCall(call) as Call<Result<*>>
            }
        }
    }
}
