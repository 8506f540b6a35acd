package com.torradex.actioncards.feed.ui.common

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * A view model that sends events of type [E] to its screen through [events].
 */
abstract class BaseViewModel<E : BaseEvent> : ViewModel() {
    private val _events = MutableLiveData<E>()
    val events: LiveData<E> = _events

    /**
     * Sends [event]. With [onUiThread] (or when already on the main thread) it is delivered at
     * once, otherwise it is posted to the main thread.
     */
    protected fun postEvent(event: E, onUiThread: Boolean = false) {
        if (onUiThread || Looper.myLooper() == Looper.getMainLooper()) {
            _events.value = event
        } else {
            _events.postValue(event)
        }
    }
}
