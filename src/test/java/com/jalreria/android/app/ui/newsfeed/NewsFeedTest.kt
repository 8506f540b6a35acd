/*
 * Checks the feed's "my posts" filter on the screen that AppTestSupport opens with Ann's and Bob's
 * posts, against a backend that is started before each test and stopped after it.
 */
package com.jalreria.android.app.ui.newsfeed

import android.view.View
import com.jalreria.android.app.AppTestSupport
import com.jalreria.android.app.R
import local.backend.BackendServer
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The news feed shows the backend's posts under its filters. */
@RunWith(RobolectricTestRunner::class)
class NewsFeedTest {
    private lateinit var backend: BackendServer

    @Before fun setUp() {
        backend = AppTestSupport.startBackend()
    }
    @After fun tearDown() { backend.stop() }

    @Test fun feedShowsPostsAndMyPostsFilterKeepsOwnOnly() {
        val activity = AppTestSupport.openFeedWithAnnsAndBobsPosts(backend)
        val root = activity.window.decorView

        activity.findViewById<View>(R.id.txt_my_post)!!.performClick()
        // Both conditions must hold at once, so a list that still shows Bob's row keeps the wait
        // going. The assertFalse then checks Bob's post again once the wait is over.
        assertTrue(AppTestSupport.waitFor { AppTestSupport.shows(root, "Ann's morning walk") && !AppTestSupport.shows(root, "Bob's hill run") })
        assertFalse(AppTestSupport.shows(root, "Bob's hill run"))
    }
}
