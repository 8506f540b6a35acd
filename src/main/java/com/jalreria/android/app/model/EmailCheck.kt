/*
 * Holds the result of an email check: whether it exists, whether it is locked, a status and a
 * facebook_id.
 */
package com.jalreria.android.app.model

class EmailCheck {
    var facebook_id: String? = null
    var exists: Boolean = false
    var locked: Boolean = false
    var status: String? = null
}
