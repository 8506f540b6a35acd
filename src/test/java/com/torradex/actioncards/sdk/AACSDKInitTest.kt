/*
 * Robolectric tests of the action-card SDK on a plain Application. The first test runs init and
 * the setters and has no assertions, so it passes as long as none of them throws. The second test
 * fills the analytics database through its DAO on the IO dispatcher inside runBlocking, then trims
 * old events and counts what is left.
 */
package com.torradex.actioncards.sdk

import android.app.Application
import com.torradex.actioncards.analytics.db.AACAnalyticsDatabase
import com.torradex.actioncards.analytics.model.AnalyticsEvent
import com.torradex.actioncards.analytics.model.SdkContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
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

    @Test
    fun trimmingOldAnalyticsKeepsUnsentCustomEvents() = runBlocking(Dispatchers.IO) {
        val dao = AACAnalyticsDatabase.getDatabase(RuntimeEnvironment.getApplication()).getAnalyticsDao()
        // The custom event is inserted first, with an earlier timestamp, and is the only insert
        // given an eventType.
        dao.insertEvent(AnalyticsEvent(eventName = "custom", userId = "u", sdkContext = SdkContext(""), eventType = "custom", timestamp = "2024-01-01T00:00:00Z"))
        repeat(501) {
            // The 501 later events take distinct times from it/60 and it%60; for example, it = 125
            // gives minute 02, second 05.
            dao.insertEvent(AnalyticsEvent(eventName = "card-displayed", userId = "u", sdkContext = SdkContext(""), timestamp = "2024-01-02T00:%02d:%02dZ".format(it / 60, it % 60)))
        }
        dao.deleteOldEvents()
        // Exactly one event must remain in getTypedEvents after deleteOldEvents.
        assertEquals(1, dao.getTypedEvents().size)
    }
}
