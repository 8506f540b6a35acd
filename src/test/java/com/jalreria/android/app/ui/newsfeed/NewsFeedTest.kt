package com.jalreria.android.app.ui.newsfeed

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.jalreria.android.app.AppTestSupport
import com.jalreria.android.app.R
import com.jalreria.android.app.ui.activity.JalreriaActivity
import local.backend.BackendServer
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job 10: the news feed shows the backend's posts under its filters. */
@RunWith(RobolectricTestRunner::class)
class NewsFeedTest {
    private lateinit var backend: BackendServer

    @Before fun setUp() {
        backend = AppTestSupport.startBackend()
    }
    @After fun tearDown() { backend.stop() }

    private fun shows(root: View, text: String): Boolean = when (root) {
        is TextView -> root.isShown && root.text.toString() == text
        is ViewGroup -> (0 until root.childCount).any { shows(root.getChildAt(it), text) }
        else -> false
    }

    @Test fun feedShowsPostsAndMyPostsFilterKeepsOwnOnly() {
        backend.addMember("ann@example.org", "Secret123!", "Ann", "Lee")
        backend.addMember("bob@example.org", "Secret123!", "Bob", "Ray")
        AppTestSupport.postAs(backend, "ann@example.org", "newsfeed", """{"content":"Ann's morning walk"}""")
        AppTestSupport.postAs(backend, "bob@example.org", "newsfeed", """{"content":"Bob's hill run"}""")
        AppTestSupport.signIn("ann@example.org", "Secret123!")
        val activity = Robolectric.buildActivity(JalreriaActivity::class.java).setup().get()
        AppTestSupport.waitFor(3_000) { false }
        activity.switchTab(R.id.newsFeedFragment)
        val root = activity.window.decorView
        assertTrue(AppTestSupport.waitFor { shows(root, "Bob's hill run") && shows(root, "Ann's morning walk") })

        activity.findViewById<View>(R.id.txt_my_post)!!.performClick()
        assertTrue(AppTestSupport.waitFor { shows(root, "Ann's morning walk") && !shows(root, "Bob's hill run") })
        assertFalse(shows(root, "Bob's hill run"))
    }
}
