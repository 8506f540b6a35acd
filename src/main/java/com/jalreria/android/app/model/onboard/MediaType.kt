/*
 * Kinds of media a FeatureModel can carry, each paired with a lowercase string.
 */
package com.jalreria.android.app.model.onboard

enum class MediaType(val type: String) {
    VIDEO("video"),
    IMAGE("image")
}
