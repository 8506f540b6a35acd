/*
 * Adapts a lambda to a LiveData Observer of any value. Equality and hash come from the wrapped
 * function, so two wrappers around the same lambda count as one observer, as when removing it.
 */
package com.jalreria.android.app.ui.donations

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class StickerFragmentObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) = function(value)

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter &&
            getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
