/*
 * Base gate that stays closed unless a subclass overrides isOpen; Default is a closed instance.
 */
package com.torradex.actioncards.obfuscated

open class Gate {
    open val isOpen: Boolean
        get() = false

    object Default : Gate()
}
