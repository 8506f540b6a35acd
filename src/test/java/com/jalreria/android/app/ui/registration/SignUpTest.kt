/*
 * Robolectric UI tests that drive the sign-up flow from the landing screen against a local backend
 * that setUp starts and tearDown stops for each test. The tap helper clicks a view and waits for
 * the navigation controller to reach a given destination. openProductSelection chains the steps
 * from the landing screen to product selection, which two tests share. The tests then check the
 * outcome in three ways: backend records (member, password, gender over REST), the depth of the
 * back stack, and an error sheet that must survive activity recreation.
 */
package com.jalreria.android.app.ui.registration

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.google.android.material.textfield.TextInputLayout
import com.jalreria.android.app.AppTestSupport
import com.jalreria.android.app.R
import com.jalreria.android.app.ui.custom.TextInputSpinner
import java.net.URL
import local.backend.BackendServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** A new member signs up by email from the landing screen, through consent and the registration steps. */
@RunWith(RobolectricTestRunner::class)
class SignUpTest {
    /**
     * Assigned in setUp from AppTestSupport.startBackend, so each test gets the instance started
     * for it.
     */
    private lateinit var backend: BackendServer

    @Before fun setUp() { backend = AppTestSupport.startBackend() }
    @After fun tearDown() { backend.stop() }

    /** Taps [id] on [activity] and waits until [nav] reaches [next]. */
    private fun tap(activity: Activity, nav: NavController, id: Int, next: Int) {
        // The !! turns a view missing from the current layout into an immediate
        // NullPointerException, rather than a silent no-op.
        activity.findViewById<View>(id)!!.performClick()
        // Fails the test if the destination is not reached within waitFor's default limit.
        assertTrue(AppTestSupport.waitFor { nav.currentDestination?.id == next })
        // The condition never holds, so this waits out 300 ms after the destination changes before
        // the caller's next step.
        AppTestSupport.waitFor(300) { false }
    }

    /** From the landing screen [activity]: sign up, decline the location prompt, consent, go on to the location step, pick Australia and continue to product selection. */
    private fun openProductSelection(activity: Activity, nav: NavController) {
        activity.findViewById<View>(R.id.btn_sign_up)!!.performClick()
        // The location prompt comes first; declining it leads to the consent screen.
        assertTrue(AppTestSupport.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true })
        // The prompt lives in a dialog, not the activity's layout, so its close button is found
        // through ShadowDialog's latest dialog; tap can't be used here.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_close)!!.performClick()
        assertTrue(AppTestSupport.waitFor { nav.currentDestination?.id == R.id.gdprConsentSignupFragment })
        // Same pause as in tap, written out because this step's click was on the dialog.
        AppTestSupport.waitFor(300) { false }
        tap(activity, nav, R.id.btn_allow_data_collection, R.id.signUpLaunchFragment)
        tap(activity, nav, R.id.btn_login, R.id.locParticipationFragment)
        // Picks the location by setting selectedPos to the position of "Australia" in spinnerList,
        // instead of clicking through the spinner.
        activity.findViewById<TextInputSpinner>(R.id.tis_location)!!.run { selectedPos = spinnerList.indexOf("Australia") }
        // Continue only becomes usable once a location is set, so the test waits for it before
        // tapping.
        assertTrue(AppTestSupport.waitFor { activity.findViewById<View>(R.id.btn_continue)!!.isEnabled })
        tap(activity, nav, R.id.btn_continue, R.id.productSelectionFragment)
    }

    /**
     * Walks the whole email sign-up. It then checks that a bad address blocks the form and that a
     * good one creates the member with name, password and gender.
     */
    @Test fun newMemberSignsUpByEmail() {
        val activity = AppTestSupport.openLanding()
        val nav = Navigation.findNavController(activity, R.id.nav_login)
        // Local generic helper; the type is given at each call, for example view<EditText>, and !!
        // fails on a missing id.
        fun <T : View> view(id: Int) = activity.findViewById<T>(id)!!

        openProductSelection(activity, nav)
        tap(activity, nav, R.id.btn_continue, R.id.editTargetFragment)
        // Skips the target step to reach the sign-in method choice.
        tap(activity, nav, R.id.tv_skip, R.id.signSSOFragment)
        tap(activity, nav, R.id.btn_email, R.id.signUpPageFragment)

        view<EditText>(R.id.tie_f_name).setText("Ann")
        view<EditText>(R.id.tie_l_name).setText("Lee")
        // Position 1 is the gender that the final check expects the backend to hold as "f".
        view<TextInputSpinner>(R.id.tis_gender).selectedPos = 1
        view<View>(R.id.iv_privacy).performClick()
        view<EditText>(R.id.tie_pass).setText("Secret123!")
        // A mistyped email keeps the form from going on and, after a pause, shows its error.
        view<EditText>(R.id.tie_email).setText("ann.example.org")
        // The error appears only after a delay, so it is polled for, not read at once.
        assertTrue(AppTestSupport.waitFor { view<TextInputLayout>(R.id.til_email).error != null })
        assertFalse(view<View>(R.id.btn_continue).isEnabled)
        view<View>(R.id.btn_continue).performClick()
        // A 1 000 ms pause after the click, giving any navigation or backend call time to happen
        // before the next two checks show that none did.
        AppTestSupport.waitFor(1_000) { false }
        assertEquals(R.id.signUpPageFragment, nav.currentDestination?.id)
        assertNull(backend.findMemberByEmail("ann.example.org"))

        // Replacing the text with a well-formed address must re-enable Continue.
        view<EditText>(R.id.tie_email).setText("ann@example.org")
        assertTrue(AppTestSupport.waitFor { view<View>(R.id.btn_continue).isEnabled })
        view<View>(R.id.btn_continue).performClick()
        // Given an explicit 20 000 ms limit, since reaching the team step needs the backend
        // sign-up round trip.
        assertTrue(AppTestSupport.waitFor(20_000) { nav.currentDestination?.id == R.id.findTeamFragment })
        val member = backend.findMemberByEmail("ann@example.org")
        assertNotNull(member)
        // Comparing pairs checks both names in one assertion.
        assertEquals("Ann" to "Lee", member!!.firstName to member.lastName)
        assertNotNull(backend.checkPassword("ann@example.org", "Secret123!"))
        // Reads the member's JSON over REST and matches the raw text, so it depends on the field
        // being written without spaces around the colon.
        assertTrue(URL("${backend.apiBaseUrl}member/${member.id}").readText().contains("\"gender\":\"f\""))
    }

    /** Consent given once, the member goes back to the landing screen and taps sign up again: sign-up opens once. */
    @Test fun signUpAgainAfterConsentGoesOnOnce() {
        // Repeats openProductSelection's opening steps inline because this test stops at
        // signUpLaunchFragment.
        val activity = AppTestSupport.openLanding()
        val nav = Navigation.findNavController(activity, R.id.nav_login)
        activity.findViewById<View>(R.id.btn_sign_up)!!.performClick()
        assertTrue(AppTestSupport.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true })
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_close)!!.performClick()
        assertTrue(AppTestSupport.waitFor { nav.currentDestination?.id == R.id.gdprConsentSignupFragment })
        AppTestSupport.waitFor(300) { false }
        activity.findViewById<View>(R.id.btn_allow_data_collection)!!.performClick()
        assertTrue(AppTestSupport.waitFor { nav.currentDestination?.id == R.id.signUpLaunchFragment })
        AppTestSupport.waitFor(300) { false }
        // Two backs unwind launch, then consent, back to the landing screen.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(AppTestSupport.waitFor { nav.currentDestination?.id == R.id.gdprConsentSignupFragment })
        AppTestSupport.waitFor(300) { false }
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(AppTestSupport.waitFor { nav.currentDestination?.id == R.id.landingScreenFragment })
        AppTestSupport.waitFor(300) { false }

        val signUp = activity.findViewById<View>(R.id.btn_sign_up)!!
        assertTrue(signUp.isEnabled)
        signUp.performClick()
        // Consent was given on the first pass, so this time the flow goes straight to the launch
        // step, with no prompt or consent screen.
        assertTrue(AppTestSupport.waitFor { nav.currentDestination?.id == R.id.signUpLaunchFragment })
        // A 1 000 ms pause so that a second, duplicate navigation would have time to land before
        // the back press below.
        AppTestSupport.waitFor(1_000) { false }
        // It was opened once: one back returns to the landing screen.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(AppTestSupport.waitFor { nav.currentDestination?.id == R.id.landingScreenFragment })
    }

    /** Move and "my own way" exclude each other: picking both shows the error sheet, which keeps its words when the screen is rotated. */
    @Test fun productErrorSheetStaysOnRotation() {
        // The controller is kept so the test can recreate the activity later.
        val controller = AppTestSupport.openLandingController()
        val activity = controller.get()
        openProductSelection(activity, Navigation.findNavController(activity, R.id.nav_login))
        val products = activity.findViewById<RecyclerView>(R.id.rv_products)!!
        // Selects two products that exclude each other; the second pick raises the error sheet.
        for (row in listOf(1, 3)) {                                                // Move, then my own way
            // findViewHolderForAdapterPosition returns null for a row that is not laid out, so the
            // row is scrolled into view and polled for first.
            products.scrollToPosition(row)
            assertTrue(AppTestSupport.waitFor { products.findViewHolderForAdapterPosition(row) != null })
            products.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
            AppTestSupport.waitFor(300) { false }
        }
        // Yields null when no dialog is showing or it has no title view, so the waits below simply
        // keep polling.
        val title = { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<TextView>(R.id.tv_title)?.text?.toString() }
        assertTrue(AppTestSupport.waitFor { !title().isNullOrEmpty() })
        val shown = title()

        // ActivityController.recreate destroys and rebuilds the activity, as a rotation does.
        controller.recreate()
        // The sheet must come back with the same title text captured before recreation.
        assertTrue(AppTestSupport.waitFor { title() == shown })
    }
}
