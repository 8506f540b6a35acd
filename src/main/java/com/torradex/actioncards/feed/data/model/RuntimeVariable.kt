/*
 * Describes a named variable whose value starts from its joined defaults when none is given, and
 * which records in a transient flag when the value later changes through resolvedVariable.
 */
package com.torradex.actioncards.feed.data.model

import com.torradex.actioncards.feed.lib.SingleToArray
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RuntimeVariable(
    val name: String,
    @SingleToArray val defaultValue: List<String> = emptyList(),
    var resolvedValue: String = "",
) {
    @Transient
    private var isDirty = false

    var resolvedVariable: String
        get() = resolvedValue
        set(value) {
            if (value != resolvedValue) {
                // Only a real change marks the variable dirty; assigning the same text leaves the
                // flag as it was.
                isDirty = true
                resolvedValue = value
            }
        }

    init {
        if (resolvedValue.isEmpty()) {
            resolvedValue = defaultValueAsString()
        }
    }

    // Joins the default values with single spaces, skipping empty entries.
    fun defaultValueAsString(): String {
        var value = ""
        // For ["", "x", "", "y"] this yields "x y".
        defaultValue.forEach {
            if (value.isEmpty()) {
                value = it
            } else if (it.isNotEmpty()) {
                value += " $it"
            }
        }
        return value
    }

}
