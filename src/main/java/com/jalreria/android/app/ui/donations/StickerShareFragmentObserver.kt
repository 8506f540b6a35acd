/*
 * Adapts a Kotlin function into a LiveData Observer, forwarding each emitted value to that
 * function unchanged.
 */
package com.jalreria.android.app.ui.donations

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class StickerShareFragmentObserver(val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Equality rests on the wrapped function alone, so a fresh wrapper around the same function
     * compares equal to an earlier one.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter &&
            getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
