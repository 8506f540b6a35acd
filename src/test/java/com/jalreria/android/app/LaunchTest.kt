/*
 * Each test gets its own replacement backend, started in setUp and stopped in tearDown. Before
 * launching, a test seeds members, signs in through the app's repository, or edits the backend
 * configuration. launch() builds LaunchScreenActivity and runs the main looper until the launcher
 * starts another activity or finishes. It returns that intent, which is null if neither happened
 * within the wait.
 */
package com.jalreria.android.app

import android.content.Intent
import android.view.View
import com.jalreria.android.app.ui.activity.JalreriaActivity
import com.jalreria.android.app.ui.activity.LaunchScreenActivity
import com.jalreria.android.app.ui.activity.LoginSignUpActivity
import local.backend.BackendServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The app starts from its launcher and routes a signed-out user to login, a signed-in member to the main screen. */
@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    private lateinit var backend: BackendServer

    @Before fun setUp() { backend = AppTestSupport.startBackend() }
    @After fun tearDown() { backend.stop() }

    private fun launch(): Intent? {
        val activity = Robolectric.buildActivity(LaunchScreenActivity::class.java).setup().get()
        // Waiting on isFinishing as well ends the wait early when the launcher closes without
        // routing anywhere. Peeking leaves the intent queued.
        AppTestSupport.waitFor { shadowOf(activity).peekNextStartedActivity() != null || activity.isFinishing }
        return shadowOf(activity).peekNextStartedActivity()
    }

    @Test fun signedOutUserIsSentToLogin() {
        val next = launch()
        assertEquals(LoginSignUpActivity::class.java.name, next?.component?.className)
    }

    @Test fun signedInMemberOpensTheMainScreen() {
        backend.addMember("ann@example.org", "Secret123!", "Ann", "Lee")
        // Signing in before launch is what switches the route from login to the main screen. A
        // non-null error fails the test here rather than at the routing check.
        assertNull(AppTestSupport.signIn("ann@example.org", "Secret123!").error)
        val next = launch()
        assertEquals(JalreriaActivity::class.java.name, next?.component?.className)
    }

    /** The installed build (9.5) is older than the backend's Android minimum (9.10): the main screen asks to update. */
    @Test fun outdatedBuildIsAskedToUpdate() {
        val app = RuntimeEnvironment.getApplication()
        // Changes the versionName that the package manager reports for this app, so the app reads
        // its own version as "9.5".
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "9.5"
        // A plain string comparison would rank "9.5" above "9.10", so the dialog appears only if
        // versions compare part by part: 5 < 10.
        backend.configuration.getAsJsonObject("android").addProperty("minVersion", "9.10")
        backend.addMember("ann@example.org", "Secret123!", "Ann", "Lee")
        assertNull(AppTestSupport.signIn("ann@example.org", "Secret123!").error)
        AppTestSupport.openMain()
        // Any showing dialog that holds btn_update passes, checked for up to waitFor's default 10
        // seconds.
        assertTrue(AppTestSupport.waitFor { ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<View>(R.id.btn_update) != null } })
    }
}
