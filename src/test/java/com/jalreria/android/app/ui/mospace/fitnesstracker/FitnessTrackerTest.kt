package com.jalreria.android.app.ui.mospace.fitnesstracker

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.widget.EditText
import com.garlerex.sdk.CoreConnector
import com.jalreria.android.app.AppTestSupport
import com.jalreria.android.app.R
import com.jalreria.android.app.ui.activity.JalreriaActivity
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
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowDialog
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
        openConnectScreen(AppTestSupport.openMain())
    }

    /**
     * On a rooted device the SDK leaves its key store shut: the email sign-in form, which resets the SDK's keychain,
     * opens and signs the member in, and Mo Space's fitness button still opens the connect screen, without the SDK.
     */
    @Test fun rootedDeviceSignsInWithEmailAndOpensTheConnectScreen() {
        ShadowBuild.setTags("test-keys")
        backend.addMember("ann@example.org", "Secret123!", "Ann", "Lee")
        val landing = AppTestSupport.openLanding()
        tap(landing, R.id.btn_login)
        // The location prompt, then the data consent, then the sign-in options
        assertTrue(AppTestSupport.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true })
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_close)!!.performClick()
        tap(landing, R.id.btn_allow_data_collection)
        tap(landing, R.id.btn_email)
        assertTrue(AppTestSupport.waitFor { landing.findViewById<View>(R.id.tie_email)?.isShown == true })
        landing.findViewById<EditText>(R.id.tie_email)!!.setText("ann@example.org")
        landing.findViewById<EditText>(R.id.tie_pass)!!.setText("Secret123!")
        tap(landing, R.id.btn_continue)

        assertTrue(AppTestSupport.waitFor { shadowOf(landing).peekNextStartedActivity() != null })
        val next = shadowOf(landing).nextStartedActivity
        assertEquals(JalreriaActivity::class.java.name, next?.component?.className)
        openConnectScreen(Robolectric.buildActivity(JalreriaActivity::class.java, next).setup().get())
    }

    /** Taps the view [id] of [activity] once it is shown and enabled. */
    private fun tap(activity: Activity, id: Int) {
        val view = { activity.findViewById<View>(id) }
        assertTrue(AppTestSupport.waitFor { view()?.isShown == true && view()!!.isEnabled })
        view()!!.performClick()
    }

    /** Mo Space's fitness-tracker button on the main screen [activity] opens the connect screen with its source list. */
    private fun openConnectScreen(activity: JalreriaActivity) {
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
