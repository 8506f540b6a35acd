package com.jalreria.android.app.ui.donations

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

/**
 * Adapts a function to a LiveData [Observer]; two adapters are equal when they wrap the same function.
 */
internal class FundraisingGenObserver(private val function: (Any?) -> Unit) : Observer<Any?>,
    FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(t: Any?) {
        function.invoke(t)
    }

    override fun equals(other: Any?): Boolean {
        return when {
            // Anything that is not an Observer is never equal, even if it wraps the same function.
            other !is Observer<*> -> false
            other is FunctionAdapter -> this.functionDelegate == other.functionDelegate
            else -> false
        }
    }

    /**
     * This matches equals: adapters with the same delegate also share a hash code.
     */
    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
