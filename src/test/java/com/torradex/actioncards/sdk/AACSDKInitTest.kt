package com.torradex.actioncards.sdk

import android.app.Application
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The action-card SDK starts as the app starts it: its Koin graph resolves the SDK's services and databases. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AACSDKInitTest {
    @Test
    fun initResolvesTheSdkServices() {
        AACSDK.init(RuntimeEnvironment.getApplication())
        AACSDK.checkHasInitialised()
        AACSDK.setApiHost("http://localhost:1/")
        AACSDK.setEnvironmentId("env")
        AACSDK.setApiKey("key")
    }
}
