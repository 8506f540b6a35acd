/*
 * Wraps a lambda as a LiveData Observer that forwards each value to it.
 */
package com.torradex.actioncards.feed.feature.subview

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

private class CardSubviewObserver<T>(
    private val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) {
        function(value)
    }

    /**
     * Equality and hash follow the wrapped function, so two wrappers around the same lambda
     * instance count as the same observer.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*> || other !is FunctionAdapter) return false
        return function == other.getFunctionDelegate()
    }

    override fun getFunctionDelegate() = function

    override fun hashCode() = getFunctionDelegate().hashCode()
}
