package com.jalreria.android.app.ui.notification.atomic

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

/**
 * Wraps a function as an Observer; two wrappers are equal when they wrap the same function.
 */
internal class FunctionObserver<T>(private val function: Function1<T, Unit?>) :
    Observer<T>, FunctionAdapter {

    override fun onChanged(value: T) {
        function.invoke(value)
    }

    /**
     * Matches any Observer that is also a FunctionAdapter by wrapped function, so a new wrapper
     * around the same function equals a registered one.
     */
    override fun equals(other: Any?): Boolean {
        return if ((other is Observer<*>) && (other is FunctionAdapter)) {
            this.functionDelegate == other.functionDelegate
        } else {
            false
        }
    }

    /**
     * Hashes the delegate that equals compares, so equal wrappers hash alike.
     */
    override fun hashCode(): Int {
        return this.functionDelegate.hashCode()
    }

    override fun getFunctionDelegate(): Function<*> = function
}
