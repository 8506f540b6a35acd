package com.jalreria.android.app.ui.mospace

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.navigation.Navigation
import com.google.android.material.slider.Slider
import com.google.gson.JsonParser
import com.jalreria.android.app.AppTestSupport
import com.jalreria.android.app.R
import com.jalreria.android.app.ui.activity.JalreriaActivity
import local.backend.BackendServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.net.URL

/** On their own Mo Space a member sets a fundraising target; the backend keeps it, the screen returns to Mo Space and its fundraising card shows the new goal; she sets a distance target (the backend gets its activity type's key) and logs a move. */
@RunWith(RobolectricTestRunner::class)
class MoSpaceTest {
    private lateinit var backend: BackendServer

    @Before fun setUp() { backend = AppTestSupport.startBackend() }
    @After fun tearDown() { backend.stop() }

    private fun destination(activity: JalreriaActivity) = Navigation.findNavController(activity, R.id.fragm_nav).currentDestination?.id

    @Test fun memberSetsAFundraisingTarget() {
        val id = backend.addMember("ann@example.org", "Secret123!", "Ann", "Lee")
        AppTestSupport.signIn("ann@example.org", "Secret123!")
        val activity = Robolectric.buildActivity(JalreriaActivity::class.java).setup().get()
        AppTestSupport.waitFor { activity.findViewById<View>(R.id.cl_fund)?.isShown == true }
        activity.findViewById<View>(R.id.cl_fund)!!.findViewById<View>(R.id.iv_edit)!!.performClick()
        assertTrue(AppTestSupport.waitFor { destination(activity) == R.id.setFundTargetFragment })

        activity.findViewById<Slider>(R.id.seekbar)!!.value = 30f        // min 10 + 30 steps of 50
        activity.findViewById<View>(R.id.btn_continue)!!.performClick()

        assertTrue(AppTestSupport.waitFor { destination(activity) == R.id.moSpaceFragment })
        val member = JsonParser.parseString(URL("${backend.apiBaseUrl}member/$id").readText()).asJsonObject
        assertEquals("1510", member["targetAmount"].asString)
        val goal = activity.findViewById<View>(R.id.cl_fund)!!.findViewById<TextView>(R.id.mtv_funds_goal_amount)!!
        assertTrue(AppTestSupport.waitFor { goal.isShown && goal.text.toString() == "\$1510" })
    }

    /** The view of the screen the main screen's navigation host shows. */
    private fun screen(activity: JalreriaActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.fragm_nav)!!.childFragmentManager.primaryNavigationFragment!!.requireView()

    /** Ann, who moves her own way, sets a running distance target on her Mo Space and goes back to it: her id and the main screen. */
    private fun setRunningTarget(): Pair<String, ActivityController<JalreriaActivity>> {
        val id = backend.addMember("ann@example.org", "Secret123!", "Ann", "Lee")
        AppTestSupport.postAs(backend, "ann@example.org", "member/$id", """{"intent_myow":"1"}""", method = "PUT")   // she chose to move her own way
        AppTestSupport.signIn("ann@example.org", "Secret123!")
        val controller = Robolectric.buildActivity(JalreriaActivity::class.java).setup()
        val activity = controller.get()
        val card = activity.findViewById<View>(R.id.cl_physical)!!
        assertTrue(AppTestSupport.waitFor { card.findViewById<View>(R.id.cl_motivation)?.isShown == true })
        card.findViewById<View>(R.id.cl_motivation)!!.performClick()       // she sets her distance target first
        assertTrue(AppTestSupport.waitFor { destination(activity) == R.id.setPhysicalFragment })
        for (label in listOf("Running", "Today!")) AppTestSupport.find(screen(activity)) { it.text.toString() == label }!!.performClick()
        screen(activity).findViewById<EditText>(R.id.tv_current_dis)!!.run { requestFocus(); setText("50"); onEditorAction(EditorInfo.IME_ACTION_DONE) }
        val save = screen(activity).findViewById<View>(R.id.btn_negative)!!
        assertTrue(save.isEnabled)
        save.performClick()
        val target = { JsonParser.parseString(URL("${backend.apiBaseUrl}member-target?memberId=$id").readText()).asJsonObject["data"].asJsonObject["targets"].asJsonObject["myow"] }
        assertTrue(AppTestSupport.waitFor { target()?.asJsonObject?.get("activity_types")?.toString() == """["running"]""" })
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(AppTestSupport.waitFor { activity.findViewById<View>(R.id.btn_activity)?.isShown == true })
        return id to controller
    }

    @Test fun memberSetsADistanceTargetAndLogsAMove() {
        val (id, controller) = setRunningTarget()
        val activity = controller.get()
        activity.findViewById<View>(R.id.btn_activity)!!.performClick()
        assertTrue(AppTestSupport.waitFor { destination(activity) == R.id.setActivityFragment })
        AppTestSupport.waitFor(1_000) { false }                       // the screen picks the member's default activity after 0.5 s
        screen(activity).findViewById<EditText>(R.id.tie_distance)!!.run { requestFocus(); setText("5") }
        screen(activity).findViewById<View>(R.id.btn_positive)!!.performClick()

        assertTrue(AppTestSupport.waitFor { destination(activity) == R.id.moSpaceFragment })
        val move = JsonParser.parseString(URL("${backend.apiBaseUrl}newsfeed?entity_id=$id&filter_type=move").readText()).asJsonArray
        assertEquals(5000.0, move.single().asJsonObject["movemetadata"].asJsonObject["distance"].asDouble, 0.1)
        val list = activity.findViewById<View>(R.id.cl_physical)!!.findViewById<RecyclerView>(R.id.rv_activity)!!
        assertTrue(AppTestSupport.waitFor { list.isShown && list.childCount == 1 })
    }

    /** Logging a move, she opens the duration picker and turns the phone: the log screen comes back without the picker, which opens again from the duration field. */
    @Test fun durationPickerOnRotation() {
        val controller = setRunningTarget().second
        controller.get().findViewById<View>(R.id.btn_activity)!!.performClick()
        assertTrue(AppTestSupport.waitFor { destination(controller.get()) == R.id.setActivityFragment })
        AppTestSupport.waitFor(1_000) { false }
        val picker = { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(R.id.btn_ok) }
        screen(controller.get()).findViewById<View>(R.id.clt_choose_duration)!!.performClick()
        assertTrue(AppTestSupport.waitFor { picker() != null })

        controller.recreate()
        assertTrue(AppTestSupport.waitFor { destination(controller.get()) == R.id.setActivityFragment })
        assertFalse(AppTestSupport.waitFor(1_000) { picker() != null })
        screen(controller.get()).findViewById<View>(R.id.clt_choose_duration)!!.performClick()
        assertTrue(AppTestSupport.waitFor { picker() != null })
    }
}
