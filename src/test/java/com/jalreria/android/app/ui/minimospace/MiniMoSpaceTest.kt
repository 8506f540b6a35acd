/*
 * Robolectric tests that run the app against a local backend, seeded fresh for each test. Every
 * test takes the same path through the shared helper: it adds Ann and Bob, posts one feed item as
 * Bob, and opens the feed signed in as Ann. It then waits for Bob's name to show, runs the test's
 * hook and taps that name. After that, the tests check the mini Mo Space's posts and fundraising
 * tabs, the share intent's link, or that leaving and reopening the screen leaves just one posts
 * page.
 */
package com.jalreria.android.app.ui.minimospace

import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.navigation.Navigation
import com.google.android.material.tabs.TabLayout
import com.jalreria.android.app.AppTestSupport
import com.jalreria.android.app.R
import com.jalreria.android.app.ui.activity.JalreriaActivity
import com.jalreria.android.app.ui.minimospace.posts.MiniMoTabPostsFragment
import local.backend.BackendServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Tapping another member's name on a feed post opens their mini Mo Space: their posts, then their fundraising.
 * Sharing it from there asks the system share sheet for their Mo Space link.
 */
@RunWith(RobolectricTestRunner::class)
class MiniMoSpaceTest {
    /**
     * Started in setUp and stopped in tearDown, so each test seeds its own members and posts.
     */
    private lateinit var backend: BackendServer

    @Before fun setUp() { backend = AppTestSupport.startBackend() }
    @After fun tearDown() { backend.stop() }

    /** Ann, signed in, sees Bob's post in the feed; [beforeOpen] runs with Bob's id, then Ann taps his name. */
    private fun openBobsMiniMoSpaceFromTheFeed(beforeOpen: (String) -> Unit): JalreriaActivity {
        backend.addMember("ann@example.org", "Secret123!", "Ann", "Lee")
        val bob = backend.addMember("bob@example.org", "Secret123!", "Bob", "Ray")
        // Bob's post is the only thing that puts his name in Ann's feed; without it the wait below
        // times out.
        AppTestSupport.postAs(backend, "bob@example.org", "newsfeed", """{"content":"Bob's hill run"}""")
        val activity = AppTestSupport.openFeedAs("ann@example.org", "Secret123!")
        val root = activity.window.decorView
        // The tap below repeats this search with !!, so the feed must have rendered Bob's row
        // first.
        assertTrue(AppTestSupport.waitFor { AppTestSupport.find(root) { it.id == R.id.tv_title && it.text.toString() == "Bob Ray" } != null })
        // The hook runs after the feed has loaded but before the tap that opens the mini Mo Space,
        // so backend data it adds, such as a donation, is already in place when that screen opens.
        beforeOpen(bob)
        AppTestSupport.find(root) { it.id == R.id.tv_title && it.text.toString() == "Bob Ray" }!!.performClick()
        return activity
    }

    @Test fun feedAuthorOpensTheirMiniMoSpace() {
        // The 25.0 donation is what the fundraising-tab check looks for.
        val activity = openBobsMiniMoSpaceFromTheFeed { bob -> backend.addDonation(bob, 25.0, "Cal Day", "Go Bob") }
        val root = activity.window.decorView
        val nav = Navigation.findNavController(activity, R.id.fragm_nav)
        assertTrue(AppTestSupport.waitFor { nav.currentDestination?.id == R.id.miniMoSpaceFragment })
        assertTrue(AppTestSupport.waitFor { AppTestSupport.find(root) { it.text.toString() == "Bob's hill run" } != null })

        // Tab index 1 is the second tab; index 0, the posts, is what shows first.
        activity.findViewById<TabLayout>(R.id.tab_layout_mini_mo)!!.getTabAt(1)!!.select()
        // contains("25") also matches text with a currency sign or decimals around the amount.
        assertTrue(AppTestSupport.waitFor { AppTestSupport.find(root) { it.id == R.id.mtv_fundraised_amount && it.text.contains("25") } != null })
    }

    @Test fun shareOpensTheShareSheetWithTheMoSpaceLink() {
        // Filled in by the hook with Bob's member id, which the link check needs.
        var bob = ""
        val activity = openBobsMiniMoSpaceFromTheFeed { bob = it }

        assertTrue(AppTestSupport.waitFor { activity.findViewById<View>(R.id.tv_action_share)?.isShown == true })
        activity.findViewById<View>(R.id.tv_action_share)!!.performClick()
        // The share choices appear in a dialog, so the test waits for its link button before
        // tapping it.
        assertTrue(AppTestSupport.waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btn_share_as_link) != null })
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_share_as_link)!!.performClick()

        // Takes the newest intent the activity started from Robolectric's record.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        // The member's Mo Space link as the backend gives it (the app's Member model makes it https), with share tags.
        val text = send.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text, text.contains("https://" + backend.profileBaseUrl.substringAfter("://") + "m/$bob?utm_source="))
    }

    @Test fun leavingAndReopeningLeavesOnlyOneSetOfPages() {
        val activity = openBobsMiniMoSpaceFromTheFeed { }
        val root = activity.window.decorView
        val nav = Navigation.findNavController(activity, R.id.fragm_nav)
        assertTrue(AppTestSupport.waitFor { AppTestSupport.find(root) { it.text.toString() == "Bob's hill run" } != null })
        assertTrue(activity.findViewById<View>(R.id.iv_back)!!.isShown)
        activity.findViewById<View>(R.id.iv_back)!!.performClick()
        // Waits for both leaving the screen and Bob's name showing in the feed again, since the
        // next line taps it with !!.
        assertTrue(AppTestSupport.waitFor { nav.currentDestination?.id != R.id.miniMoSpaceFragment && AppTestSupport.find(root) { it.id == R.id.tv_title && it.text.toString() == "Bob Ray" } != null })
        AppTestSupport.find(root) { it.id == R.id.tv_title && it.text.toString() == "Bob Ray" }!!.performClick()
        assertTrue(AppTestSupport.waitFor { nav.currentDestination?.id == R.id.miniMoSpaceFragment })
        assertTrue(AppTestSupport.waitFor { AppTestSupport.find(root) { it.text.toString() == "Bob's hill run" } != null })
        // The posts page of the one screen showing, none left over from the first visit.
        fun postsPages(fm: FragmentManager): Int = fm.fragments.sumOf { (if (it is MiniMoTabPostsFragment) 1 else 0) + postsPages(it.childFragmentManager) }
        // The recursion counts matches through every nested child fragment manager, wherever the
        // posts page is hosted.
        assertEquals(1, postsPages(activity.supportFragmentManager))
    }
}
