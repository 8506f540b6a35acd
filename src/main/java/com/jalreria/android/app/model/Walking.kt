/*
 * Holds a walking record whose fields are all untyped, nullable and default to null.
 */
package com.jalreria.android.app.model

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing this class.
 */
@Keep
class Walking(
    var created: Any? = null,
    var date: Any? = null,
    var distance: Any? = null,
    var duration: Any? = null,
    var id: Any? = null,
    var steps: Any? = null,
    var updated: Any? = null,
)
