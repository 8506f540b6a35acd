package com.torradex.actioncards.feed.data.model

class AACRuntimeVariable(val name: String, internal val defaultValue: String = ""){

    private var resolvedValue: String? = null

    // Falls back to the default value until a value has been resolved
    var resolvedVariable: String
        get() = resolvedValue ?: defaultValue
        set(value) {
            // Setting the value it already holds leaves the dirty flag as it is. The first
            // assignment marks it dirty even if it equals the default.
            if (resolvedValue != value){
                isDirty = true
                resolvedValue = value
            }
        }

    private var isDirty = false
}
