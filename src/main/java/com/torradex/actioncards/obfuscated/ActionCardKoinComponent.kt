package com.torradex.actioncards.obfuscated

import com.torradex.actioncards.feed.lib.Logger
import com.torradex.actioncards.sdk.AACSDK
import org.koin.core.Koin
import org.koin.core.component.KoinComponent

/**
 * ActionCards Koin Component interface.
 */
interface ActionCardKoinComponent : KoinComponent {
    /**
     * Returns the SDK's own Koin instance, initialising the SDK again first
     * if its Koin application is not there.
     */
    override fun getKoin(): Koin {
        if (KoinHolder.koinApplication == null) {
            Logger.debug("ActionCardKoinComponent", "*** koinApplication was null so recreating")
            // The !! below depends on AACSDK.init having set KoinHolder.koinApplication. If it
            // does not, getKoin throws a NullPointerException.
            AACSDK.init(AACSDK.appContext)
        }
        return KoinHolder.koinApplication!!.koin
    }
}
