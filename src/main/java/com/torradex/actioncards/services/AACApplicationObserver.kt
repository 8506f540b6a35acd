package com.torradex.actioncards.services

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.torradex.actioncards.sdk.AACSDK

/**
 * Follows the process lifecycle and tells the SDK when the app comes to the foreground or goes to
 * the background.
 */
internal class AACApplicationObserver : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
        AACSDK.applicationForegrounded()
    }

    override fun onStop(owner: LifecycleOwner) {
        AACSDK.applicationBackgrounded()
    }
}
