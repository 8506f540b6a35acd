// Stand-in for the GetStream chat state LiveData event helpers (io.getstream:stream-chat-android-state), not
// served here.
package io.getstream.chat.android.state.utils

import androidx.lifecycle.Observer

/** A value handed over once: [getContentIfNotHandled] returns it the first time only. */
open class Event<out T>(private val content: T) {
    var hasBeenHandled = false
        private set

    fun getContentIfNotHandled(): T? = if (hasBeenHandled) null else content.also { hasBeenHandled = true }

    fun peekContent(): T = content
}

/** Passes each [Event]'s content to [onEventUnhandledContent] once. */
class EventObserver<T>(private val onEventUnhandledContent: (T) -> Unit) : Observer<Event<T>> {
    override fun onChanged(value: Event<T>) {
        value.getContentIfNotHandled()?.let(onEventUnhandledContent)
    }
}
