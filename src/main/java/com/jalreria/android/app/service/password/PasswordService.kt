/*
 * Sends forgotten-password and reset-password requests and reduces each outcome to a nullable
 * Exception, where null means success. Both requests run inside tryCatchRequest. HTTP error bodies
 * are read as JSON and judged by the same rules as normal responses.
 */
package com.jalreria.android.app.service.password

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.jalreria.android.app.network.api.PasswordApi
import retrofit2.HttpException
import timber.log.Timber
import javax.inject.Inject

class PasswordService @Inject constructor(
    private val passwordApi: PasswordApi
) {

    suspend fun forgottenPassword(email: String): Exception? = tryCatchRequest {
        // The non-null assertion turns a null result into a NullPointerException, which
        // tryCatchRequest logs and returns.
        passwordApi.forgottenPassword(email)!!.parseResponse().also {
            it?.let { exception ->
                Timber.e(exception)
            }
        }
    }

    suspend fun resetPassword(memberId: String, token: String, password: String): Exception? =
        tryCatchRequest {
            passwordApi.resetPassword(memberId, token, password)!!.parseResponse().also {
                it?.let { exception ->
                    Timber.e(exception)
                }
            }
        }

    companion object {

        /**
         * HttpException is caught first so that its error body can become the message; any other
         * exception is logged and returned as it is.
         */
        private suspend fun tryCatchRequest(request: suspend () -> Exception?): Exception? {
            return try {
                request()
            } catch (e: HttpException) {
                e.parseResponse()
            } catch (e: Exception) {
                Timber.e(e, "API request failed")
                e
            }
        }

        /**
         * Returns the HttpException itself when there is no response or error body, or when the
         * body parses to null (for example, empty text). Malformed JSON returns the Gson exception
         * instead.
         */
        private fun HttpException.parseResponse(): Exception? {
            response()
                ?.errorBody()
                ?.string()
                ?.let {
                    val jsonObj = try {
                        Gson().fromJson(it, JsonObject::class.java)
                    } catch (e: Exception) {
                        return e
                    }
                    return if (jsonObj == null) this else jsonObj.parseResponse()
                }
            return this
        }

        private fun JsonObject.parseResponse(): Exception? {
            // A missing "success" key counts as false.
            val success = this.has("success") && this.get("success").asBoolean
            if (!success) {
                // A body like {"message":"success"} with no true success flag still counts as
                // success.
                if (
                    this.has("message") &&
                    this.get("message")?.asString == "success"
                ) {
                    return null
                } else if (this.has("error")) {
                    return Exception(
                        "Request Failed: ${this.get("error")?.asString ?: ""}".trim()
                    )
                }

                // Reached when neither rule above matched: {"success":false,"message":" Bad token
                // "} gives Exception("Bad token"), and a missing message gives a null message.
                return Exception(this.get("message")?.asString?.trim())
            }
            return null
        }
    }
}
