/*
 * Retrofit calls on the reset-password path: one requests a reset by email, the other submits a
 * token and a new password.
 */
package com.jalreria.android.app.network.api

import com.google.gson.JsonObject
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Query

interface PasswordApi {

    /**
     * Same path as resetPassword, but the email travels only in the query string and no body is
     * sent.
     */
    @POST("reset-password")
    suspend fun forgottenPassword(
        @Query("email") email: String): JsonObject?

    @FormUrlEncoded
    @POST("reset-password")
    suspend fun resetPassword(
        @Query("memberId") memberId: String,
        @Field("token") token: String,
        @Field("password") password: String
    ): JsonObject?
}
