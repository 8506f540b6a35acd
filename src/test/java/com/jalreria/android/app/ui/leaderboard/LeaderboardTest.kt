package com.jalreria.android.app.ui.leaderboard

import android.view.View
import android.widget.TextView
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.jalreria.android.app.AppTestSupport
import com.jalreria.android.app.R
import com.jalreria.android.app.ui.activity.JalreriaActivity
import local.backend.BackendServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** The Team Space's fundraising and physical cards open the team leaderboards, members ranked by amount raised or distance moved. */
@RunWith(RobolectricTestRunner::class)
class LeaderboardTest {
    private lateinit var backend: BackendServer

    @Before fun setUp() { backend = AppTestSupport.startBackend() }
    @After fun tearDown() { backend.stop() }

    /** What the teammates' own apps would send: a team made by Ann, joined by Bob, Cat and Dan (and [more] teammates Mem1, Mem2, ...); their member ids. */
    private fun teamOfFour(more: Int = 0): List<String> {
        val names = listOf("Ann", "Bob", "Cat", "Dan") + (1..more).map { "Mem$it" }
        val ids = names.map { backend.addMember("$it@example.org".lowercase(), "Secret123!", it, "Lee") }
        val teamId = Regex("\"id\":\"(\\d+)\"").find(AppTestSupport.postAs(backend, "ann@example.org", "team", """{"name":"Walkers"}"""))!!.groupValues[1]
        names.drop(1).forEach { AppTestSupport.postAs(backend, "$it@example.org".lowercase(), "team-member", """{"teamId":"$teamId"}""") }
        return ids
    }

    /** Signs Ann in and opens the main screen's Teams tab; the screen's controller. */
    private fun openTeamsTab(): ActivityController<JalreriaActivity> {
        AppTestSupport.signIn("ann@example.org", "Secret123!")
        val controller = Robolectric.buildActivity(JalreriaActivity::class.java).setup()
        val activity = controller.get()
        AppTestSupport.waitFor { activity.findViewById<View>(R.id.teamsFragment) != null }
        activity.switchTab(R.id.teamsFragment)
        return controller
    }

    /** Signs Ann in, taps [link] on the Teams tab and waits for [destination]'s list [list] to hold the four members; its rows. */
    private fun openLeaderboard(link: Int, destination: Int, list: Int): (Int) -> View {
        val activity = openTeamsTab().get()
        assertTrue(AppTestSupport.waitFor { activity.findViewById<View>(link)?.isShown == true })
        activity.findViewById<View>(link)!!.performClick()

        assertEquals(destination, Navigation.findNavController(activity, R.id.fragm_nav).currentDestination?.id)
        var rows: RecyclerView? = null
        assertTrue(AppTestSupport.waitFor {
            rows = activity.findViewById(list)
            (rows?.adapter?.itemCount ?: 0) == 4 && rows?.findViewHolderForAdapterPosition(1) != null
        })
        return { i -> rows!!.findViewHolderForAdapterPosition(i)!!.itemView }
    }

    @Test fun fundraisingLeaderboardRanksTeamMembersByAmountRaised() {
        val ids = teamOfFour()
        backend.addDonation(ids[2], 80.0, "Zoe")
        backend.addDonation(ids[1], 30.0, "Zoe")
        val row = openLeaderboard(R.id.tv_fund_leaderboard, R.id.teamFundraisingLeaderboardFragment, R.id.rv_fund_leaderboard)
        assertEquals("Cat Lee", row(0).findViewById<TextView>(R.id.tv_name)!!.text.toString())
    }

    @Test fun distanceLeaderboardRanksTeamMembersByDistanceMoved() {
        teamOfFour()
        AppTestSupport.postAs(backend, "dan@example.org", "newsfeed", """{"moveData":{"moveTypeName":"Running","distance":12,"distanceUnit":"kilometres"}}""")
        AppTestSupport.postAs(backend, "bob@example.org", "newsfeed", """{"moveData":{"moveTypeName":"Cycling","distance":5,"distanceUnit":"kilometres"}}""")
        val row = openLeaderboard(R.id.tv_move_leaderboard, R.id.teamDistanceLeaderboardFragment, R.id.rv_distance_leaderboard)
        assertEquals("Dan Lee", row(0).findViewById<TextView>(R.id.tv_name)!!.text.toString())
        assertEquals("12", row(0).findViewById<TextView>(R.id.tv_amount)!!.text.toString())
        assertEquals("Bob Lee", row(1).findViewById<TextView>(R.id.tv_name)!!.text.toString())
    }

    @Test fun leaderboardsHideTheLoaderWhenThePageCannotLoad() {
        teamOfFour()
        val activity = openTeamsTab().get()
        val shown = { link: Int -> AppTestSupport.waitFor { activity.findViewById<View>(link)?.isShown == true } }
        assertTrue(shown(R.id.tv_fund_leaderboard))
        backend.stop()   // the backend stops answering, so each leaderboard's page request fails
        for (link in listOf(R.id.tv_fund_leaderboard, R.id.tv_move_leaderboard)) {
            assertTrue(shown(link))
            activity.findViewById<View>(link)!!.performClick()
            assertTrue(AppTestSupport.waitFor { ShadowDialog.getLatestDialog()?.isShowing == false })
            activity.onBackPressedDispatcher.onBackPressed()
        }
    }

    /** A team of 101 fills two pages (100 to a page); with both loaded, leaving the app and coming back keeps every row, not only the last page's. */
    @Test fun leaderboardsKeepEveryLoadedPageWhenTheAppComesBack() {
        teamOfFour(more = 97)
        val controller = openTeamsTab()
        val activity = controller.get()
        for ((link, list) in listOf(R.id.tv_fund_leaderboard to R.id.rv_fund_leaderboard, R.id.tv_move_leaderboard to R.id.rv_distance_leaderboard)) {
            assertTrue(AppTestSupport.waitFor { activity.findViewById<View>(link)?.isShown == true })
            activity.findViewById<View>(link)!!.performClick()
            val rows = { activity.findViewById<RecyclerView>(list) }
            assertTrue(AppTestSupport.waitFor { rows()?.adapter?.itemCount == 100 && rows()?.findViewHolderForAdapterPosition(0) != null })
            rows()!!.scrollBy(0, 100_000)                      // to the bottom: the second page loads
            assertTrue(AppTestSupport.waitFor { rows()?.adapter?.itemCount == 101 })

            controller.pause().resume()                         // back to the app
            assertEquals(101, rows()!!.adapter!!.itemCount)
            activity.onBackPressedDispatcher.onBackPressed()
        }
    }
}
