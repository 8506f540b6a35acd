/*
 * One end-to-end test has a signed-in member open events from her Mo Space and fill in the
 * host-event form. She enters a name, an activity chip, a date, start and finish times, a location
 * from the Places autocomplete screen and the privacy toggle, then submits. The test checks that
 * the app returns to the events screen and shows the new event's name. Two helpers support it:
 * `pick` opens a field's date or time dialog, sets it and confirms it, and `shows` searches the
 * view tree for visible text.
 */
package com.jalreria.android.app.ui.mospace

import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.Navigation
import com.google.android.libraries.places.widget.AutocompleteActivity
import com.google.android.material.chip.ChipGroup
import com.jalreria.android.app.AppTestSupport
import com.jalreria.android.app.R
import com.jalreria.android.app.ui.activity.JalreriaActivity
import local.backend.BackendServer
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate

/** A member hosts an event from Mo Space; it then appears in their list of events. */
@RunWith(RobolectricTestRunner::class)
class EventsTest {
    private lateinit var backend: BackendServer

    @Before fun setUp() { backend = AppTestSupport.startBackend() }
    @After fun tearDown() { backend.stop() }

    /**
     * A depth-first search that is true only for a shown TextView whose text matches exactly. An
     * EditText is a TextView, so an input field holding the text counts too.
     */
    private fun shows(root: View, text: String): Boolean = when (root) {
        is TextView -> root.isShown && root.text.toString() == text
        is ViewGroup -> (0 until root.childCount).any { shows(root.getChildAt(it), text) }
        else -> false
    }

    /** Opens a date/time field's picker and confirms it after [set]. */
    private fun <D : android.app.AlertDialog> pick(activity: Activity, field: Int, set: (D) -> Unit) {
        // The click goes to the no_tie view inside the field, not to the field itself.
        activity.findViewById<View>(field)!!.findViewById<View>(R.id.no_tie)!!.performClick()
        // The cast is unchecked, so if D does not match the dialog the field opens, the failure
        // surfaces inside `set`.
        @Suppress("UNCHECKED_CAST") val dialog = ShadowDialog.getLatestDialog() as D
        set(dialog)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The condition is never true, so this just waits the full 300 ms before the next field is
        // used.
        AppTestSupport.waitFor(300) { false }
    }

    @Test fun hostedEventAppearsInTheList() {
        backend.addMember("ann@example.org", "Secret123!", "Ann", "Lee")
        AppTestSupport.signIn("ann@example.org", "Secret123!")
        val activity = Robolectric.buildActivity(JalreriaActivity::class.java).setup().get()
        val nav = Navigation.findNavController(activity, R.id.fragm_nav)
        // This wait's result is not asserted, so a timeout shows up as a null failure on the next
        // line.
        AppTestSupport.waitFor { activity.findViewById<View>(R.id.cl_event)?.isShown == true }
        activity.findViewById<View>(R.id.cl_event)!!.findViewById<View>(R.id.tv_events)!!.performClick()
        AppTestSupport.waitFor { nav.currentDestination?.id == R.id.editEventFragment }
        // The positive button on the events screen leads to the host-event form.
        activity.findViewById<View>(R.id.btn_positive)!!.performClick()
        AppTestSupport.waitFor { nav.currentDestination?.id == R.id.hostEventFragment }

        activity.findViewById<EditText>(R.id.tie_name)!!.setText("Harbour walk")
        val chips = activity.findViewById<ChipGroup>(R.id.chip_activity)!!
        // The activity chips are filled in after the form shows, so the test waits for them before
        // searching.
        AppTestSupport.waitFor { chips.childCount > 0 }
        AppTestSupport.find(chips) { it.text.toString() == "Walk" }!!.performClick()
        // Thirty days ahead keeps the date in the future on any day the test runs.
        val day = LocalDate.now().plusDays(30)
        // DatePickerDialog months run 0 to 11, so for example March (monthValue 3) becomes 2.
        pick<DatePickerDialog>(activity, R.id.tis_date) { it.updateDate(day.year, day.monthValue - 1, day.dayOfMonth) }
        pick<TimePickerDialog>(activity, R.id.tis_s_time) { it.updateTime(9, 0) }
        // The finish time, 11:00, comes after the 9:00 start.
        pick<TimePickerDialog>(activity, R.id.tis_f_time) { it.updateTime(11, 0) }
        activity.findViewById<View>(R.id.tieLocation)!!.performClick()
        val request = shadowOf(activity).nextStartedActivityForResult
        // Runs the real autocomplete screen with the app's request intent, then hands whatever
        // result it set back to the form.
        val picker = Robolectric.buildActivity(AutocompleteActivity::class.java, request.intent).setup().get()
        shadowOf(activity).receiveResult(request.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        activity.findViewById<View>(R.id.iv_privacy)!!.performClick()
        val next = activity.findViewById<View>(R.id.btn_continue)!!
        assertTrue(next.isEnabled)
        next.performClick()

        assertTrue(AppTestSupport.waitFor { nav.currentDestination?.id == R.id.editEventFragment })
        assertTrue(AppTestSupport.waitFor { shows(activity.window.decorView, "Harbour walk") })
    }
}
