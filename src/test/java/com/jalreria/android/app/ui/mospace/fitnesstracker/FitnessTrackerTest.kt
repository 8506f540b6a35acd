package com.jalreria.android.app.ui.mospace.fitnesstracker

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import com.garlerex.sdk.CoreConnector
import com.jalreria.android.app.AppTestSupport
import com.jalreria.android.app.R
import local.backend.BackendServer
import local.fitness.FitnessServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.lang.ref.WeakReference

/**
 * Mo Space's fitness-tracker button opens the connect screen, which starts for the signed-in member.
 * Listing, connecting and revoking sources can't run here: the fitness SDK's key store (its Encryption class)
 * does not load with the placeholder decryption key, so the screen gets no SDK instance (see README).
 */
@RunWith(RobolectricTestRunner::class)
class FitnessTrackerTest {
    private lateinit var backend: BackendServer
    private lateinit var fitness: FitnessServer

    @Before fun setUp() {
        backend = AppTestSupport.startBackend()
        fitness = FitnessServer.start().useForApp()
    }
    @After fun tearDown() { backend.stop(); fitness.stop() }

    @Test fun moSpaceOpensTheConnectScreen() {
        backend.addMember("ann@example.org", "Secret123!", "Ann", "Lee")
        AppTestSupport.signIn("ann@example.org", "Secret123!")
        // From the launcher, which loads the configuration that turns on Mo Space's fitness section
        val activity = AppTestSupport.openMain()
        val button = { activity.findViewById<View>(R.id.cl_physical)?.findViewById<View>(R.id.btn_fitness) }
        assertTrue(AppTestSupport.waitFor { button()?.isShown == true })
        button()!!.performClick()

        val next = shadowOf(activity).nextStartedActivity
        assertEquals(ConnectFitnessTrackerActivity::class.java.name, next?.component?.className)
        val screen = Robolectric.buildActivity(ConnectFitnessTrackerActivity::class.java, next).setup().get()
        assertTrue(screen.findViewById<View>(R.id.rv_source)!!.isShown)
    }

    @Test fun droppedSdkConnectorLetsGoOfItsContext() {
        // The SDK builds a new connector for each changed config and drops the old one. Here the
        // constructor throws (its key store can't load, see README) after its collector has started.
        val context = WeakReference<Context>(ContextWrapper(RuntimeEnvironment.getApplication()))
        try { CoreConnector(context.get()!!, "app-id", "app-secret") } catch (e: LinkageError) {}
        assertTrue(AppTestSupport.waitFor(5_000) { System.gc(); context.get() == null })
    }
}
