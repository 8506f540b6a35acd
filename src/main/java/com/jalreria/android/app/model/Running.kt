/*
 * A running record whose fields are all untyped and nullable; @Keep preserves it against code
 * shrinking.
 */
package com.jalreria.android.app.model

import androidx.annotation.Keep

@Keep
class Running (
    var created: Any? = null,
    var date: Any? = null,
    var distance: Any? = null,
    var duration: Any? = null,
    var id: Any? = null,
    var steps: Any? = null,
    var updated: Any? = null
)
