/*
 * Keeps one SDK-private Koin application. It is created on the first initKoin call from the given
 * context and modules, and the same one is returned afterwards.
 */
package com.torradex.actioncards.obfuscated

import android.content.Context
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.core.module.Module
import org.koin.dsl.koinApplication

object KoinHolder {
    var koinApplication: KoinApplication? = null
        private set

    fun initKoin(
        context: Context,
        modules: List<Module> = AppModules.getModules(),
    ): KoinApplication {
        // Later calls ignore their context and modules arguments and return the existing
        // application.
        if (koinApplication == null) {
            koinApplication =
                koinApplication {
                    androidContext(context)
                    modules(modules)
                }
        }
        return koinApplication!!
    }
}
