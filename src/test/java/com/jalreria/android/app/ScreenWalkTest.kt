/*
 * Native graphics mode with the w360dp-h740dp qualifier gives views real laid-out sizes. This lets
 * touch() check that a control is shown, non-empty and inside the root view before it sends a
 * down/up pair at the control's centre and waits for the expected effect. The single test walks
 * the landing flow through the login nav graph: sign-up dialog, consent, then login. It then signs
 * a member in and taps each main-screen tab, checking the nav destination after every touch.
 */
package com.jalreria.android.app

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.navigation.Navigation
import local.backend.BackendServer
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** On a phone of 360 x 740 dp, a user reaches the first screens' controls by touch, from the app's start. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
class ScreenWalkTest {
    private lateinit var backend: BackendServer

    @Before fun setUp() { backend = AppTestSupport.startBackend() }
    @After fun tearDown() { backend.stop() }

    /** Fails unless [view] has a size, lies on the screen, and a touch at its middle does what [reached] says. */
    private fun touch(view: View, reached: () -> Boolean) {
        // getResourceEntryName throws for a view with no id, so only views that carry resource ids
        // can be touched here.
        val name = view.resources.getResourceEntryName(view.id)
        assertTrue("$name is 0 px", view.isShown && view.width > 0 && view.height > 0)
        val place = IntArray(2).also { view.getLocationInWindow(it) }
        // The centre is in window coordinates: a view at (40, 600) that is 80 x 48 px is touched
        // at (80, 624).
        val x = place[0] + view.width / 2f
        val y = place[1] + view.height / 2f
        val root = view.rootView
        // The range check is inclusive against the root's size, so a control laid out past the
        // bottom edge fails with its coordinates.
        assertTrue("$name is off the screen at $x,$y", x in 0f..root.width.toFloat() && y in 0f..root.height.toFloat())
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // Both events share one timestamp, so the pair arrives as an instant tap. Each event
            // is recycled after dispatch.
            MotionEvent.obtain(time, time, action, x, y, 0).apply { root.dispatchTouchEvent(this) }.recycle()
        }
        assertTrue("$name is not reached by a touch", AppTestSupport.waitFor(done = reached))
    }

    private fun Activity.view(id: Int): View = findViewById(id)!!

    @Test fun userReachesSignUpAndEachTabByTouch() {
        val landing = AppTestSupport.openLanding()
        val login = Navigation.findNavController(landing, R.id.nav_login)
        touch(landing.view(R.id.btn_sign_up)) { ShadowDialog.getLatestDialog()?.isShowing == true }
        touch(ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_close)!!) { login.currentDestination?.id == R.id.gdprConsentSignupFragment }
        // Runs the looper for 300 ms with no condition, so the screen reached by the previous
        // touch is laid out before the next control is measured.
        AppTestSupport.waitFor(300) { false }
        touch(landing.view(R.id.btn_allow_data_collection)) { login.currentDestination?.id == R.id.signUpLaunchFragment }
        AppTestSupport.waitFor(300) { false }
        touch(landing.view(R.id.btn_login)) { login.currentDestination?.id == R.id.locParticipationFragment }

        backend.addMember("ann@example.org", "Secret123!", "Ann", "Lee")
        AppTestSupport.signIn("ann@example.org", "Secret123!")
        val main = AppTestSupport.openMain()
        val tabs = Navigation.findNavController(main, R.id.fragm_nav)
        AppTestSupport.waitFor(3_000) { false }
        // Each id serves both as the tab view to touch and as the destination the nav controller
        // must reach.
        for (tab in listOf(R.id.teamsFragment, R.id.createFragment, R.id.newsFeedFragment, R.id.moreFragment, R.id.moSpaceFragment)) {
            touch(main.view(tab)) { tabs.currentDestination?.id == tab }
        }
    }
}
