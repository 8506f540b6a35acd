/*
 * Lets a plain Kotlin function be registered as a lifecycle Observer, so two adapters around the
 * same function compare equal.
 */
package com.jalreria.android.app.ui.mospace

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

/* Wraps a function as an Observer; equality and hash code follow the wrapped function. */
internal class ObserverFunctionAdapter<T>(private val function: Function1<T?, Unit>) : Observer<T?>,
    FunctionAdapter {

    override fun onChanged(t: T?) {
        function(t)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter)
            /**
             * Equal only to another Observer that also exposes a function delegate, and then only
             * if the two delegates are equal.
             */
            functionDelegate == other.functionDelegate
        else
            false

    override fun hashCode(): Int = functionDelegate.hashCode()
}
