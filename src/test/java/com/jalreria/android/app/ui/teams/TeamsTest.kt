/*
 * Robolectric tests of the Teams tab against a local backend that each test starts and stops.
 * teamOf creates a captain and a team through the backend's own create-team call, while
 * openTeamsTab signs a member in and opens the main screen on the Teams tab. Each test acts
 * through the UI, then checks the result by reading the backend's REST endpoints through search,
 * members and target, or by reading the screen. Fixed waitFor pauses with a never-true condition
 * space out steps that have no state to poll.
 */
package com.jalreria.android.app.ui.teams

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.slider.Slider
import com.google.gson.JsonParser
import com.jalreria.android.app.AppTestSupport
import com.jalreria.android.app.R
import com.jalreria.android.app.ui.activity.AppLinkActivity
import com.jalreria.android.app.ui.activity.JalreriaActivity
import local.backend.BackendServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.URL

/** A member with no team creates one from the Teams tab; another searches for it and joins; a captain sets the team target, sees the team's activity (its members' posts), removes a member and leaves. */
@RunWith(RobolectricTestRunner::class)
class TeamsTest {
    /**
     * Assigned in setUp, stopped in tearDown, one per test.
     */
    private lateinit var backend: BackendServer

    @Before fun setUp() { backend = AppTestSupport.startBackend() }
    @After fun tearDown() { backend.stop() }

    /** Adds a member who captains the team "Harbour Runners" (made through the backend's create-team call); returns its id. */
    private fun teamOf(email: String, first: String): String {
        // The captain's last name is always "Ray", so the captain shows as, for example, "Bob Ray"
        // in the feed and the member list.
        backend.addMember(email, "Secret123!", first, "Ray")
        // Parses the create-team response text and returns its "id" field as a string.
        return JsonParser.parseString(AppTestSupport.postAs(backend, email, "team", """{"name":"Harbour Runners"}""")).asJsonObject["id"].asString
    }

    /** Opens the main screen on the Teams tab for a signed-in member, once it shows [panel] (create/join for a member with no team). */
    private fun openTeamsTab(email: String, first: String, panel: Int = R.id.cl_create): JalreriaActivity {
        // Adds the member only when absent, so a captain from teamOf keeps "Ray" and is not added
        // twice.
        if (backend.findMemberByEmail(email) == null) backend.addMember(email, "Secret123!", first, "Lee")
        AppTestSupport.signIn(email, "Secret123!")
        val activity = Robolectric.buildActivity(JalreriaActivity::class.java).setup().get()
        // A 3 000 ms pause after setup before switching tabs.
        AppTestSupport.waitFor(3_000) { false }
        activity.switchTab(R.id.teamsFragment)
        // The default panel is the create/join panel; members who already have a team pass
        // cl_teams instead.
        assertTrue(AppTestSupport.waitFor { activity.findViewById<View>(panel)?.isShown == true })
        return activity
    }

    /**
     * Null when the controller has no current destination.
     */
    private fun destination(activity: JalreriaActivity) = Navigation.findNavController(activity, R.id.fragm_nav).currentDestination?.id

    /** The teams the backend finds for [q], as its search endpoint answers. */
    private fun search(q: String) = JsonParser.parseString(URL("${backend.apiBaseUrl}team?q=$q").readText()).asJsonArray

    @Test fun memberWithNoTeamCreatesOne() {
        val activity = openTeamsTab("ann@example.org", "Ann")
        activity.findViewById<View>(R.id.btn_create_team)!!.performClick()
        // The wait's result is not asserted; a screen that never opens shows up as a failed !!
        // lookup on the next line.
        AppTestSupport.waitFor { destination(activity) == R.id.createTeamFragment }
        activity.findViewById<EditText>(R.id.tie_name)!!.setText("Harbour Runners")
        activity.findViewById<View>(R.id.btn_create_team_confirm)!!.performClick()

        // Polls the backend search until exactly one team matches.
        assertTrue(AppTestSupport.waitFor { search("Harbour").size() == 1 })
        val team = search("Harbour")[0].asJsonObject
        assertEquals("Harbour Runners", team["name"].asString)
        // The key "Captain" is capitalised as the backend's JSON gives it.
        assertEquals("Ann", team["Captain"].asJsonObject["firstName"].asString)
    }

    @Test fun memberSearchesForATeamAndJoinsIt() {
        val teamId = teamOf("bob@example.org", "Bob")
        val activity = openTeamsTab("ann@example.org", "Ann")
        activity.findViewById<View>(R.id.btn_search_team)!!.performClick()
        AppTestSupport.waitFor { destination(activity) == R.id.teamSearchFragment }
        // The lowercase query must still find "Harbour Runners" as one row.
        activity.findViewById<EditText>(R.id.et_search_team)!!.setText("harbour")
        val list = activity.findViewById<RecyclerView>(R.id.rv_teams_list)!!
        assertTrue(AppTestSupport.waitFor { list.childCount == 1 })
        // Taps request on the single listed team; the backend's member list must then contain Ann.
        list.getChildAt(0).findViewById<View>(R.id.btn_request)!!.performClick()

        assertTrue(AppTestSupport.waitFor { members(teamId).contains("Ann") })
    }

    /** First names of the team's members, as the backend lists them. */
    private fun members(teamId: String) = JsonParser.parseString(URL("${backend.apiBaseUrl}team-member/$teamId").readText())
        .asJsonObject["data"].asJsonArray.map { it.asJsonObject["firstName"].asString }

    @Test fun captainSetsTheTeamFundraisingTarget() {
        val teamId = teamOf("ann@example.org", "Ann")
        val activity = openTeamsTab("ann@example.org", "Ann", R.id.cl_teams)
        activity.findViewById<View>(R.id.cl_fund)!!.findViewById<View>(R.id.iv_edit)!!.performClick()
        AppTestSupport.waitFor { destination(activity) == R.id.teamSetFundTargetFragment }
        // Sets the slider, then pauses 500 ms so the screen can update the amount it shows.
        activity.findViewById<Slider>(R.id.seekbar)!!.value = 3f
        AppTestSupport.waitFor(500) { false }
        // Keeps only the digits of the shown amount; a text such as "1,500" becomes 1500, which
        // the backend target must then equal.
        val shown = activity.findViewById<EditText>(R.id.tv_current_money)!!.text.filter { it.isDigit() }.toString().toInt()
        activity.findViewById<View>(R.id.btn_continue)!!.performClick()

        assertTrue(AppTestSupport.waitFor { target(teamId) == shown })
    }

    @Test fun teamHoursTargetShowsTheLoggedTimeInHours() {
        teamOf("ann@example.org", "Ann")
        // A 2-hour physical target, then a walk with duration 5400: read as seconds, that is 1.5
        // hours, hence "1.5 / 2 ".
        AppTestSupport.postAs(backend, "ann@example.org", "team-target", """{"move":{"unit":"hours","value":2,"type":"physical"}}""")
        AppTestSupport.postAs(backend, "ann@example.org", "newsfeed", """{"moveData":{"moveTypeName":"Walking","duration":5400}}""")
        val activity = openTeamsTab("ann@example.org", "Ann", R.id.cl_teams)
        val covered = { activity.findViewById<TextView>(R.id.tv_team_distance_covered)?.text?.toString().orEmpty() }

        // Unasserted wait, then an assertion that uses the actual text as its failure message.
        AppTestSupport.waitFor { covered().startsWith("1.5 / 2 ") }
        assertTrue(covered(), covered().startsWith("1.5 / 2 "))
    }

    @Test fun motivationToggleReadsMoreAgainWhenTheCardRefreshes() {
        backend.addMember("ann@example.org", "Secret123!", "Ann", "Ray")
        // A motivation repeated 12 times, long enough for the card to offer its show-more toggle.
        AppTestSupport.postAs(backend, "ann@example.org", "team", """{"name":"Harbour Runners","motivation":"${"We run the harbour loop every week. ".repeat(12)}"}""")
        AppTestSupport.signIn("ann@example.org", "Secret123!")
        val controller = Robolectric.buildActivity(JalreriaActivity::class.java).setup()
        val activity = controller.get()
        AppTestSupport.waitFor(3_000) { false }
        activity.switchTab(R.id.teamsFragment)
        val card = { activity.findViewById<View>(R.id.cl_user)!! }
        assertTrue(AppTestSupport.waitFor { card().isShown && card().findViewById<TextView>(R.id.tv_motivation)!!.text.startsWith("We run") })
        val toggle = card().findViewById<TextView>(R.id.tv_show_more)!!
        // Expands the text; the label it now shows is kept for comparison.
        toggle.performClick()
        val less = toggle.text.toString()

        controller.pause().resume()                             // back to the app: the member reloads, the card collapses
        // A maxLines other than Int.MAX_VALUE means the text is collapsed again.
        assertTrue(AppTestSupport.waitFor { card().findViewById<TextView>(R.id.tv_motivation)!!.maxLines != Int.MAX_VALUE })
        // The toggle must no longer show the label it had while expanded.
        assertNotEquals(less, toggle.text.toString())
    }

    /** The team's fundraising target as the backend holds it. */
    private fun target(teamId: String) = JsonParser.parseString(URL("${backend.apiBaseUrl}team-target?team_id=$teamId").readText())
        .asJsonObject["fundraisingTarget"]?.takeIf { !it.isJsonNull }?.asInt

    @Test fun captainTypesADecimalTeamDistanceTarget() {
        val teamId = teamOf("ann@example.org", "Ann")
        val activity = openTeamsTab("ann@example.org", "Ann", R.id.cl_teams)
        val edit = activity.findViewById<View>(R.id.cl_physical)!!.findViewById<View>(R.id.iv_edit)!!
        // The edit icon is polled until it is both shown and enabled before it is tapped.
        assertTrue(AppTestSupport.waitFor { edit.isShown && edit.isEnabled })
        edit.performClick()
        assertTrue(AppTestSupport.waitFor { destination(activity) == R.id.setTeamPhysicalFragment })
        // Types the value and sends IME_ACTION_DONE, as the keyboard's done key would.
        activity.findViewById<EditText>(R.id.tv_current_dis)!!.run { requestFocus(); setText("12.4"); onEditorAction(EditorInfo.IME_ACTION_DONE) }
        val save = activity.findViewById<View>(R.id.btn_negative)!!
        // Save must be enabled for the decimal entry.
        assertTrue(save.isEnabled)
        save.performClick()

        // Reads the target's move.value from the backend on each call.
        val move = { JsonParser.parseString(URL("${backend.apiBaseUrl}team-target?team_id=$teamId").readText()).asJsonObject["move"].asJsonObject["value"] }
        // Polls until the value exists and is not JSON null.
        assertTrue(AppTestSupport.waitFor { move()?.takeIf { !it.isJsonNull } != null })
        assertEquals(12, move().asInt)                         // the app sends whole numbers
    }

    /** Opens the menu on the row of [name] in the team management list, then taps its action [label]. */
    private fun memberAction(list: RecyclerView, name: String, label: String) {
        // AppTestSupport.rowOf locates the row for the name; its menu icon opens a dialog of
        // actions.
        AppTestSupport.rowOf(list, name).findViewById<View>(R.id.iv_menu)!!.performClick()
        // A 1 000 ms pause so the action dialog is showing before it is searched.
        AppTestSupport.waitFor(1_000) { false }
        // The action label is looked up inside the latest dialog's window.
        AppTestSupport.rowOf(ShadowDialog.getLatestDialog().window!!.decorView, label).performClick()
    }

    @Test fun loneCaptainIsAskedToAddMembers() {
        teamOf("ann@example.org", "Ann")
        val activity = openTeamsTab("ann@example.org", "Ann", R.id.cl_teams)
        activity.findViewById<View>(R.id.cl_user)!!.findViewById<View>(R.id.btn_manage_team)!!.performClick()
        val message = { activity.findViewById<TextView>(R.id.tv_add_more_and_settings) }

        // A captain with no other members must reach the manage screen and see its add-members
        // message.
        assertTrue(AppTestSupport.waitFor { destination(activity) == R.id.teamManageFragment && message()?.isShown == true })
    }

    @Test fun manageScreenLetsGoWhenItsTeamListCannotLoad() {
        teamOf("ann@example.org", "Ann")
        val activity = openTeamsTab("ann@example.org", "Ann", R.id.cl_teams)
        AppTestSupport.postAs(backend, "ann@example.org", "team-member", "{}", "DELETE")   // left on another device: the team goes
        activity.findViewById<View>(R.id.cl_user)!!.findViewById<View>(R.id.btn_manage_team)!!.performClick()
        assertTrue(AppTestSupport.waitFor { destination(activity) == R.id.teamManageFragment })
        // Captures the latest dialog right after the manage screen opens; it must close even
        // though the team list cannot load.
        val loader = ShadowDialog.getLatestDialog()!!

        assertTrue(AppTestSupport.waitFor { !loader.isShowing })
    }

    @Test fun captainRemovesAMemberThenLeavesTheTeam() {
        val teamId = teamOf("bob@example.org", "Bob")
        backend.addMember("cat@example.org", "Secret123!", "Cat", "Lee")
        // Cat joins Bob's team, and both post, so the team activity feed has one entry from each.
        AppTestSupport.postAs(backend, "cat@example.org", "team-member", """{"teamId":"$teamId"}""")
        AppTestSupport.postAs(backend, "bob@example.org", "newsfeed", """{"content":"Hill reps"}""")
        AppTestSupport.postAs(backend, "cat@example.org", "newsfeed", """{"content":"Park run"}""")
        val activity = openTeamsTab("bob@example.org", "Bob", R.id.cl_teams)
        val feed = activity.findViewById<View>(R.id.cl_activity)!!
        // The feed must show both members' full names before management starts.
        assertTrue(AppTestSupport.waitFor { AppTestSupport.shows(feed, "Bob Ray") && AppTestSupport.shows(feed, "Cat Lee") })
        activity.findViewById<View>(R.id.cl_user)!!.findViewById<View>(R.id.btn_manage_team)!!.performClick()
        val list = { activity.findViewById<RecyclerView>(R.id.rv_team_members) }
        // Two rows, for Bob and Cat.
        assertTrue(AppTestSupport.waitFor { destination(activity) == R.id.teamManageFragment && list()?.childCount == 2 })

        memberAction(list()!!, "Cat Lee", "Remove from team")
        // Both the backend and the on-screen list must drop Cat.
        assertTrue(AppTestSupport.waitFor { members(teamId) == listOf("Bob") && list()?.childCount == 1 })

        memberAction(list()!!, "Bob Ray", "Leave this team")
        AppTestSupport.waitFor(1_000) { false }
        // Confirms leaving in the dialog by its "Yes" text.
        AppTestSupport.find(ShadowDialog.getLatestDialog().window!!.decorView) { it.text.toString() == "Yes" }!!.performClick()
        // Leaving as the last member removes the team from search and returns to the Teams screen.
        assertTrue(AppTestSupport.waitFor { search("Harbour").size() == 0 && destination(activity) == R.id.teamsFragment })
    }

    /** The "view all team members" link opens the team's fundraisers, 10 to a page; scrolling to the bottom, up and back down before page 2 comes loads it once. */
    @Test fun teamFundraisersLoadEachPageOnce() {
        // Thirteen members plus the captain make 14 fundraisers: a first page of 10, then 4 on
        // page 2.
        val teamId = teamOf("ann@example.org", "Ann")
        (1..13).forEach {
            backend.addMember("mem$it@example.org", "Secret123!", "Mem$it", "Lee")
            AppTestSupport.postAs(backend, "mem$it@example.org", "team-member", """{"teamId":"$teamId"}""")
        }
        AppTestSupport.signIn("ann@example.org", "Secret123!")
        // The link goes through AppLinkActivity, and the intent it starts opens the main screen
        // below.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("${backend.baseUrl}/app/view-all-team-members"))
        val appLink = Robolectric.buildActivity(AppLinkActivity::class.java, link).setup().get()
        val activity = Robolectric.buildActivity(JalreriaActivity::class.java, shadowOf(appLink).nextStartedActivity).setup().get()
        val rows = { activity.findViewById<RecyclerView>(R.id.rv_content)?.adapter?.itemCount ?: 0 }
        AppTestSupport.waitFor(3_000) { false }
        activity.switchTab(R.id.teamsFragment)                 // the Teams tab takes up the link
        // The first page holds exactly 10 rows.
        assertTrue(AppTestSupport.waitFor { destination(activity) == R.id.teamFundraiserFragment && rows() == 10 })
        AppTestSupport.waitFor(500) { false }
        val scroll = activity.findViewById<NestedScrollView>(R.id.nsv)!!
        scroll.scrollTo(0, 100_000); scroll.scrollTo(0, 0); scroll.scrollTo(0, 100_000)   // page 2 not back yet

        assertTrue(AppTestSupport.waitFor { rows() >= 14 })
        // Waits up to 1 000 ms for extra rows; a second load of page 2 would push the count above
        // 14, which the next assertion rejects.
        AppTestSupport.waitFor(1_000) { rows() > 14 }
        assertEquals(14, rows())
    }
}
