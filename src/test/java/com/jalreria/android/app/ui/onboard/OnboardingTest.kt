/*
 * Builds the team membership on the backend through its REST, then enters the sign-up navigation
 * graph directly at the join-team screen instead of tapping through team search. Bob is signed in
 * before the activity is built, so that screen shows the team he joined. From there the test
 * follows the nav controller's current destination through goodies and the onboarding slides to
 * the end of sign-up.
 */
package com.jalreria.android.app.ui.onboard

import android.view.View
import android.widget.TextView
import androidx.navigation.Navigation
import com.jalreria.android.app.AppTestSupport
import com.jalreria.android.app.R
import com.jalreria.android.app.ui.activity.LoginSignUpActivity
import com.jalreria.android.app.ui.afterSignup.JoinTeamFragment
import local.backend.BackendServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** After joining a team at sign-up, the member sees the team, goes on to the goodies (title and six items), then through the onboarding slides to the end of sign-up. */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest {
    private lateinit var backend: BackendServer

    @Before fun setUp() { backend = AppTestSupport.startBackend() }
    @After fun tearDown() { backend.stop() }

    @Test fun joinedTeamLeadsThroughGoodiesAndSlides() {
        backend.addMember("ann@example.org", "Secret123!", "Ann", "Lee")
        backend.addMember("bob@example.org", "Secret123!", "Bob", "Ray")
        // Creating the team as Ann returns JSON, and the regex takes the first quoted all-digit
        // "id". For example, {"id":"42",…} gives 42. A response without one fails on the !!.
        val teamId = Regex("\"id\":\"(\\d+)\"").find(AppTestSupport.postAs(backend, "ann@example.org", "team", """{"name":"Walkers"}"""))!!.groupValues[1]
        AppTestSupport.postAs(backend, "bob@example.org", "team-member", """{"teamId":"$teamId"}""")   // the team search screen's join
        AppTestSupport.signIn("bob@example.org", "Secret123!")

        val activity = Robolectric.buildActivity(LoginSignUpActivity::class.java).setup().get()
        val nav = Navigation.findNavController(activity, R.id.nav_login)
        // where the team search screen goes after a sign-up join
        nav.navigate(R.id.sign_navigation)
        nav.navigate(R.id.joinTeamFragment, JoinTeamFragment.getDataBundle("SIGN_UP", true, false, false, null))
        assertTrue(AppTestSupport.waitFor { activity.findViewById<TextView>(R.id.tv_title)?.text?.toString() == "Walkers" })

        activity.findViewById<View>(R.id.btn_continue)!!.performClick()
        assertTrue(AppTestSupport.waitFor { nav.currentDestination?.id == R.id.goodiesFragment })
        // The title plus six list items, read from resources, so the check follows whatever
        // strings the build holds.
        val goodies = listOf(R.string.goodies_title, R.string.goodies_list_item1, R.string.goodies_list_item2, R.string.goodies_list_item3,
            R.string.goodies_list_item4, R.string.goodies_list_item5, R.string.goodies_list_item6).map { activity.getString(it) }
        assertTrue(AppTestSupport.waitFor { goodies.all { AppTestSupport.shows(activity.window.decorView, it) } })
        assertTrue(activity.findViewById<View>(R.id.btn_positive)!!.isEnabled)
        activity.findViewById<View>(R.id.btn_positive)!!.performClick()
        assertTrue(AppTestSupport.waitFor { nav.currentDestination?.id == R.id.onboardHomeFragment })
        // Clicks btn_positive up to 10 times, 1 s apart, and only while still on the onboarding
        // destination. Once the flow has left it, the remaining rounds do nothing, so 10 is a
        // ceiling, not the number of slides.
        repeat(10) {
            if (nav.currentDestination?.id == R.id.onboardHomeFragment) {
                activity.findViewById<View>(R.id.btn_positive)!!.performClick()
                AppTestSupport.waitFor(1_000) { false }
            }
        }
        assertEquals(R.id.loginSetFragment, nav.currentDestination?.id)
    }
}
