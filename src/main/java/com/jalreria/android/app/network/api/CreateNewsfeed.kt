/*
 * Mutable holder for newsfeed post fields, each starting out null.
 */
package com.jalreria.android.app.network.api

class CreateNewsfeed {
    var content: String? = null
    var entityId: String? = null
    var entityType: String? = null
    var imageData: String? = null
    var isMotracker: Boolean? = null
}
