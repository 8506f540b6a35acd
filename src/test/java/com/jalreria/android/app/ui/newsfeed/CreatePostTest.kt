/*
 * Drives the Create tab's text-post flow end to end against a local backend that is started before
 * each test and stopped after it. Ann is added and signed in before the main activity is built, so
 * the activity opens signed in. The test follows the nav controller from the text editor to the
 * preview and shares the post. It then checks the result twice: first in the backend's newsfeed
 * REST for Ann's id, then on the feed screen that the share confirmation leads to.
 */
package com.jalreria.android.app.ui.newsfeed

import android.view.View
import android.widget.EditText
import androidx.navigation.Navigation
import com.google.gson.JsonParser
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
import java.net.URL

/** From the Create tab a member writes a text post, previews it and shares it to Mo Space; the backend holds it and the feed shows it. */
@RunWith(RobolectricTestRunner::class)
class CreatePostTest {
    private lateinit var backend: BackendServer

    @Before fun setUp() { backend = AppTestSupport.startBackend() }
    @After fun tearDown() { backend.stop() }

    @Test fun textPostFromCreateTabReachesTheFeed() {
        val annId = backend.addMember("ann@example.org", "Secret123!", "Ann", "Lee")
        AppTestSupport.signIn("ann@example.org", "Secret123!")
        val activity = Robolectric.buildActivity(JalreriaActivity::class.java).setup().get()
        // Waits the full 3 s on a condition that never holds, giving the new main screen time to
        // load before the Create tab is tapped. The result is not asserted.
        AppTestSupport.waitFor(3_000) { false }
        val nav = Navigation.findNavController(activity, R.id.fragm_nav)
        activity.findViewById<View>(R.id.createFragment)!!.performClick()
        assertTrue(AppTestSupport.waitFor { activity.findViewById<View>(R.id.clt_text_post)?.isShown == true })

        activity.findViewById<View>(R.id.clt_text_post)!!.performClick()
        assertTrue(AppTestSupport.waitFor { nav.currentDestination?.id == R.id.textPostCreateFragment })
        activity.findViewById<EditText>(R.id.et_post_text)!!.setText("Ran 5 km by the harbour")
        activity.findViewById<View>(R.id.btn_next)!!.performClick()
        // The wait also requires the share button to exist, so the tap below does not hit a null
        // view while the preview is still being built.
        assertTrue(AppTestSupport.waitFor { nav.currentDestination?.id == R.id.textPostPreviewFragment && activity.findViewById<View>(R.id.btn_share_mo_space) != null })
        activity.findViewById<View>(R.id.btn_share_mo_space)!!.performClick()

        // Re-reads the newsfeed list for Ann's id on every poll, so the wait below ends once the
        // shared text is stored on the server, before the on-screen feed is checked.
        val feed = { JsonParser.parseString(URL("${backend.apiBaseUrl}newsfeed?entity_id=$annId").readText()).asJsonArray }
        assertTrue(AppTestSupport.waitFor { feed().any { it.asJsonObject["content"].asString == "Ran 5 km by the harbour" } })
        assertTrue(AppTestSupport.waitFor { activity.findViewById<View>(R.id.btn_view_mo_space_post)?.isShown == true })
        activity.findViewById<View>(R.id.btn_view_mo_space_post)!!.performClick()
        assertTrue(AppTestSupport.waitFor { nav.currentDestination?.id == R.id.newsFeedFragment && AppTestSupport.shows(activity.window.decorView, "Ran 5 km by the harbour") })
    }
}
