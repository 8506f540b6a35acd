/*
 * Holds the country code, type and email of an interest registration; the nested Response carries
 * a success flag and message.
 */
package com.jalreria.android.app.model

class InterestRegistration {
    var country_code: String? = null
    var type: String? = null
    var email: String? = null

    class Response {
        var success: Boolean = false
        var message: String? = null
    }
}
