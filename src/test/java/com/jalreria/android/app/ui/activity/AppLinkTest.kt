/*
 * Each test starts a replacement backend, builds an ACTION_VIEW intent on a URL under
 * backend.baseUrl, and runs AppLinkActivity with it. It then builds the activity that intent
 * starts. A member link goes straight to JalreriaActivity, whose nav controller must reach
 * miniMoSpaceFragment with the member's id as USER_ID. The other links pass through
 * LaunchScreenActivity, and the next intent from that screen decides the screen and carries any
 * extras.
 */
package com.jalreria.android.app.ui.activity

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.navigation.Navigation
import com.jalreria.android.app.AppTestSupport
import com.jalreria.android.app.R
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
import org.robolectric.Shadows.shadowOf

/** A member's link opens their mini Mo Space in the main screen; a reset-password link opens the password screen. */
@RunWith(RobolectricTestRunner::class)
class AppLinkTest {
    private lateinit var backend: BackendServer

    @Before fun setUp() { backend = AppTestSupport.startBackend() }
    @After fun tearDown() { backend.stop() }

    @Test fun memberLinkOpensTheMembersMiniMoSpace() {
        backend.addMember("ann@example.org", "Secret123!", "Ann", "Lee")
        val bobId = backend.addMember("bob@example.org", "Secret123!", "Bob", "Stone")
        assertNull(AppTestSupport.signIn("ann@example.org", "Secret123!").error)

        // The path's last segment is the id returned by addMember, so the link points at Bob while
        // Ann is the member signed in.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("${backend.baseUrl}/m/$bobId"))
        val linkActivity = Robolectric.buildActivity(AppLinkActivity::class.java, link).setup().get()
        // nextStartedActivity takes the intent off the queue; it is kept in next and reused to
        // build the main screen.
        val next = shadowOf(linkActivity).nextStartedActivity
        assertEquals(JalreriaActivity::class.java.name, next?.component?.className)

        val main = Robolectric.buildActivity(JalreriaActivity::class.java, next).setup().get()
        val nav = Navigation.findNavController(main, R.id.fragm_nav)
        // The move to the member's page happens after setup, so the looper runs until the
        // destination changes.
        assertTrue(AppTestSupport.waitFor { nav.currentDestination?.id == R.id.miniMoSpaceFragment })
        assertEquals(bobId, nav.currentBackStackEntry?.arguments?.getString("USER_ID"))
        // the page shows that member, loaded from the backend
        assertTrue(AppTestSupport.waitFor {
            // Searches the whole window for a view showing the first and last names given to
            // addMember, joined by a space.
            ArrayList<View>().also { main.window.decorView.findViewsWithText(it, "Bob Stone", View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty()
        })
    }

    @Test fun resetPasswordLinkOpensThePasswordScreen() {
        // In this path, 1001 and tok-42 are the segments expected back as RESET_PASSWORD_ID and
        // RESET_PASSWORD_TOKEN; the x segment between them is not checked.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("${backend.baseUrl}/en/auth/new-password/1001/x/tok-42"))
        val linkActivity = Robolectric.buildActivity(AppLinkActivity::class.java, link).setup().get()
        // The link activity's intent is handed to the launcher, so the password route passes
        // through the same launch logic as a normal start.
        val launch = Robolectric.buildActivity(LaunchScreenActivity::class.java, shadowOf(linkActivity).nextStartedActivity).setup().get()
        assertTrue(AppTestSupport.waitFor { shadowOf(launch).peekNextStartedActivity() != null })
        val next = shadowOf(launch).peekNextStartedActivity()
        assertEquals(PasswordActivity::class.java.name, next.component?.className)
        assertEquals("1001", next.getStringExtra("RESET_PASSWORD_ID"))
        assertEquals("tok-42", next.getStringExtra("RESET_PASSWORD_TOKEN"))
    }

    @Test fun languageHomeLinkStartsTheAppForASignedOutUser() {
        // A path holding only the language segment, with no member signed in, has to end at the
        // landing screen, just as a plain launch does.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("${backend.baseUrl}/en"))
        val linkActivity = Robolectric.buildActivity(AppLinkActivity::class.java, link).setup().get()
        val launch = Robolectric.buildActivity(LaunchScreenActivity::class.java, shadowOf(linkActivity).nextStartedActivity).setup().get()
        assertTrue(AppTestSupport.waitFor { shadowOf(launch).peekNextStartedActivity() != null })
        assertEquals(LoginSignUpActivity::class.java.name, shadowOf(launch).peekNextStartedActivity().component?.className)
    }
}
