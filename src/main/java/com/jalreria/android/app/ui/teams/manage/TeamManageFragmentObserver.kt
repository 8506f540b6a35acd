/*
 * Adapts a Kotlin function of one nullable value into a LiveData Observer.
 */
package com.jalreria.android.app.ui.teams.manage

import androidx.lifecycle.Observer

import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

// Wraps a Kotlin function as a LiveData Observer, comparing by the wrapped function
internal class TeamManageFragmentObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    /**
     * Two wrappers around the same function compare equal and share the same hash.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            functionDelegate == other.functionDelegate
        } else {
            false
        }
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode() = functionDelegate.hashCode()

    override fun onChanged(value: Any?) = function(value)
}
