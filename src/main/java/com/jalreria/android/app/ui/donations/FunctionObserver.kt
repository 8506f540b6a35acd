/*
 * Adapts a one-argument Kotlin function into a LiveData Observer that passes each changed value to
 * that function.
 */
package com.jalreria.android.app.ui.donations

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class FunctionObserver(private  val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
    /**
     * Two adapters are equal when their wrapped functions are equal, and hashCode follows the same
     * function.
     */
    override fun equals(other: Any?) = other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate

    override fun getFunctionDelegate() = function
    override fun hashCode() = functionDelegate.hashCode()

    override fun onChanged(value: Any?) = function.invoke(value)

}
