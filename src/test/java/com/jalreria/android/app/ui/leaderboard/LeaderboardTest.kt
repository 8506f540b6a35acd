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

/** Job 13: the Team Space's fundraising card opens the team fundraising leaderboard, its members ranked by amount raised. */
@RunWith(RobolectricTestRunner::class)
class LeaderboardTest {
    private lateinit var backend: BackendServer

    @Before fun setUp() { backend = AppTestSupport.startBackend() }
    @After fun tearDown() { backend.stop() }

    /** What the teammates' own apps would send: a team made by [captain], joined by the others. */
    @Test fun fundraisingLeaderboardRanksTeamMembersByAmountRaised() {
        val names = listOf("Ann", "Bob", "Cat", "Dan")
        val ids = names.map { backend.addMember("$it@example.org".lowercase(), "Secret123!", it, "Lee") }
        val teamId = Regex("\"id\":\"(\\d+)\"").find(AppTestSupport.postAs(backend, "ann@example.org", "team", """{"name":"Walkers"}"""))!!.groupValues[1]
        names.drop(1).forEach { AppTestSupport.postAs(backend, "$it@example.org".lowercase(), "team-member", """{"teamId":"$teamId"}""") }
        backend.addDonation(ids[2], 80.0, "Zoe")
        backend.addDonation(ids[1], 30.0, "Zoe")
        AppTestSupport.signIn("ann@example.org", "Secret123!")

        val activity = Robolectric.buildActivity(JalreriaActivity::class.java).setup().get()
        AppTestSupport.waitFor { activity.findViewById<View>(R.id.teamsFragment) != null }
        activity.switchTab(R.id.teamsFragment)
        assertTrue(AppTestSupport.waitFor { activity.findViewById<View>(R.id.tv_fund_leaderboard)?.isShown == true })
        activity.findViewById<View>(R.id.tv_fund_leaderboard)!!.performClick()

        val nav = Navigation.findNavController(activity, R.id.fragm_nav)
        assertEquals(R.id.teamFundraisingLeaderboardFragment, nav.currentDestination?.id)
        var rows: RecyclerView? = null
        assertTrue(AppTestSupport.waitFor {
            rows = activity.findViewById(R.id.rv_fund_leaderboard)
            (rows?.adapter?.itemCount ?: 0) == 4 && rows?.findViewHolderForAdapterPosition(0) != null
        })
        val first = rows!!.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Cat Lee", first.findViewById<TextView>(R.id.tv_name)!!.text.toString())
    }
}
