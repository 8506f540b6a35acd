/*
 * Wraps a lambda as a LiveData observer whose equality and hash code follow the wrapped lambda, so
 * two wrappers around one function count as the same observer.
 */
package com.jalreria.android.app.ui.mospace

// Explicit Function Observer Wrapper
internal class FunctionObserver<T>(private val function: (T?) -> Unit) :
    androidx.lifecycle.Observer<T>, kotlin.jvm.internal.FunctionAdapter {
    override fun onChanged(value: T) = function(value)

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Matches any observer that also exposes a function delegate, not only instances of this
     * class.
     */
    override fun equals(other: Any?): Boolean {
        if (other is androidx.lifecycle.Observer<*> && other is kotlin.jvm.internal.FunctionAdapter) {
            return functionDelegate == other.functionDelegate
        }
        return false
    }

    override fun hashCode(): Int = functionDelegate.hashCode()
}
