package com.torradex.actioncards.feed.lib;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A lifecycle-aware observable. Observers registered through {@link #observeOnce} are only
 * notified after an explicit call to {@link #setValue(Object)} or {@link #call()}, once per call.
 */
public class SingleLiveEvent<T> extends MutableLiveData<T> {

    /**
     * Raised by every setValue and cleared by the first observer that takes the value, so each
     * value is delivered at most once.
     */
    private final AtomicBoolean mPending = new AtomicBoolean(false);

    /**
     * Single call to mark the object "just completed something" instead of set anything to it.
     */
    @MainThread
    public void call() {
        setValue(null);
    }

    @MainThread
    public void observeOnce(LifecycleOwner owner, final Observer<T> observer) {
        if (hasActiveObservers()) {
            Logger.warn("SingleLiveEvent: Multiple observers registered but only one will be notified of changes.", "", "");
        }

        // Observe the internal MutableLiveData
        super.observe(owner, new Observer<T>() {

            @Override
            public void onChanged(@Nullable T t) {
                // LiveData re-sends its last value when an observer becomes active again; the flag
                // drops those repeats, and only the first observer notified receives each value.
                if (mPending.compareAndSet(true, false)) {
                    observer.onChanged(t);
                }
            }
        });

    }

    @Override
    @MainThread
    public void setValue(@Nullable T t) {
        // Raised before super.setValue dispatches, so the observer callback already sees it set.
        mPending.set(true);
        super.setValue(t);
    }

}
