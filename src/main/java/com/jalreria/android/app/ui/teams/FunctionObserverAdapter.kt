/*
 * Adapts a one-argument Kotlin function into an androidx Observer that passes each value to it and
 * takes its equality and hash from that function.
 */
package com.jalreria.android.app.ui.teams

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

private class FunctionObserverAdapter<T>(private val function: Function1<T, Unit>) :
    Observer<T>, FunctionAdapter {
  override fun onChanged(value: T) {
    function(value)
  }

  override fun equals(other: Any?): Boolean {
    // Equal to any Observer that is also a FunctionAdapter wrapping an equal function.
    return if (other is Observer<*> && other is FunctionAdapter) {
      getFunctionDelegate() == other.functionDelegate
    } else {
      false
    }
  }

  override fun hashCode(): Int = getFunctionDelegate().hashCode()

  override fun getFunctionDelegate(): Function<*> {
    return function
  }
}
