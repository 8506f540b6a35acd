package com.jalreria.android.app.network.api

import com.google.gson.JsonObject
import retrofit2.http.POST
import retrofit2.http.Query

interface PasswordApi {

    @POST("reset-password")
    suspend fun forgottenPassword(
        @Query("email") email: String): JsonObject?

    @POST("reset-password")
    suspend fun resetPassword(
        @Query("memberId") memberId: String,
        @Query("token") token: String,
        @Query("password") password: String
    ): JsonObject?
}
