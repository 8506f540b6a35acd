/*
 * Exercises feed reactions through the UI and checks each one on the local backend's stream-feed
 * REST, not only on screen. postsOf fetches a user feed with a chosen viewer's stream token, so
 * one feed can be read as its author or as another member. bobsPost takes the first entry of Bob's
 * feed. Each step waits for the server to reflect an action before going on. The 1.5 s pauses let
 * the comment screen restore its draft before text is typed, so the restore does not overwrite the
 * typed text.
 */
package com.jalreria.android.app.ui.newsfeed

import android.view.View
import android.widget.EditText
import androidx.navigation.Navigation
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.jalreria.android.app.AppTestSupport
import com.jalreria.android.app.R
import local.backend.BackendServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.net.URL

/** A member likes another member's post from the feed and comments on it in the post detail; reports another's post, edits and deletes her own. */
@RunWith(RobolectricTestRunner::class)
class PostReactionsTest {
    private lateinit var backend: BackendServer

    @Before fun setUp() {
        backend = AppTestSupport.startBackend()
    }
    @After fun tearDown() { backend.stop() }

    /** The posts on [author]'s user feed as the replacement backend's GetStream feed REST shows them to [viewer]. */
    private fun postsOf(author: String, viewer: String = author): JsonArray {
        // Maps both emails to ids in order. An unknown email fails on the !! instead of giving an
        // empty feed. With viewer left at its default, postsOf(x) reads x's feed as x.
        val (a, v) = listOf(author, viewer).map { backend.findMemberByEmail(it)!!.id }
        val conn = URL("${backend.streamBaseUrl}enrich/feed/user/$a?api_key=${backend.streamApiKey}").openConnection()
        // The token belongs to the viewer, not the author. So a post the viewer has reported is
        // missing from the result while the author's own read still has it, which
        // reportOthersPostThenEditAndDeleteOwn relies on.
        conn.setRequestProperty("Authorization", backend.streamToken(v))
        // Entries sit under "results". An empty feed gives an empty array, so bobsPost's [0]
        // throws if Bob has no post.
        return JsonParser.parseString(conn.getInputStream().bufferedReader().readText()).asJsonObject.getAsJsonArray("results")
    }

    /** Bob's post as the replacement backend's GetStream feed REST holds it. */
    private fun bobsPost(): JsonObject = postsOf("bob@example.org")[0].asJsonObject

    @Test fun likeFromFeedAndCommentInDetail() {
        backend.addMember("ann@example.org", "Secret123!", "Ann", "Lee")
        backend.addMember("bob@example.org", "Secret123!", "Bob", "Ray")
        AppTestSupport.postAs(backend, "bob@example.org", "newsfeed", """{"content":"Bob's hill run"}""")
        val activity = AppTestSupport.openFeedAs("ann@example.org", "Secret123!")
        val root = activity.window.decorView
        assertTrue(AppTestSupport.waitFor { AppTestSupport.shows(root, "Bob's hill run") })

        // Bob's post is the only one on this feed, so the first img_react in the view tree is his.
        // The wait needs the server's like count to reach exactly 1.
        activity.findViewById<View>(R.id.img_react)!!.performClick()
        assertTrue(AppTestSupport.waitFor { bobsPost().getAsJsonObject("reaction_counts")["like"].asInt == 1 })

        activity.findViewById<View>(R.id.img_comment)!!.performClick()
        val nav = Navigation.findNavController(activity, R.id.fragm_nav)
        assertTrue(AppTestSupport.waitFor { nav.currentDestination?.id == R.id.streamFeedComments && activity.findViewById<View>(R.id.card_description) != null })
        AppTestSupport.waitFor(1_500) { false }            // the screen restores the (empty) draft after 1 s
        activity.findViewById<EditText>(R.id.et_post_description)!!.setText("Great climb, Bob!")
        activity.findViewById<View>(R.id.tv_post)!!.performClick()
        assertTrue(AppTestSupport.waitFor { bobsPost().getAsJsonObject("reaction_counts")["comment"].asInt == 1 })
        val input = activity.findViewById<EditText>(R.id.et_post_description)!!
        // The wait needs both an emptied input and the comment's text on screen, so it ends only
        // after the screen has taken the sent comment in.
        assertTrue(AppTestSupport.waitFor { input.text.isEmpty() && AppTestSupport.shows(root, "Great climb, Bob!") })
        // latest_reactions groups reactions by kind. The first comment must carry the typed text
        // and Ann's id, which shows it was sent as the signed-in viewer and not as the post's
        // author.
        val comment = bobsPost().getAsJsonObject("latest_reactions").getAsJsonArray("comment")[0].asJsonObject
        assertEquals("Great climb, Bob!", comment.getAsJsonObject("data")["comment"].asString)
        assertEquals(backend.findMemberByEmail("ann@example.org")!!.id, comment["user_id"].asString)
    }

    @Test fun unsentCommentIsRestoredWhenThePostIsOpenedAgain() {
        val activity = AppTestSupport.openFeedWithAnnsAndBobsPosts(backend)
        val root = activity.window.decorView
        val nav = Navigation.findNavController(activity, R.id.fragm_nav)
        // Local helper so both visits open the comments the same way, pause included. Finding the
        // row by its text picks Bob's post even though Ann's is on the feed too.
        fun openComments() {
            AppTestSupport.rowOf(root, "Bob's hill run").findViewById<View>(R.id.img_comment)!!.tap()
            assertTrue(AppTestSupport.waitFor { nav.currentDestination?.id == R.id.streamFeedComments && activity.findViewById<View>(R.id.card_description) != null })
            AppTestSupport.waitFor(1_500) { false }            // the screen restores the draft after 1 s
        }
        openComments()
        activity.findViewById<EditText>(R.id.et_post_description)!!.setText("Almost at the top")
        // Leaving through iv_back without tapping tv_post keeps the text unsent. The wait confirms
        // the feed is back before the post is reopened.
        activity.findViewById<View>(R.id.iv_back)!!.tap()
        assertTrue(AppTestSupport.waitFor { nav.currentDestination?.id == R.id.newsFeedFragment && AppTestSupport.shows(root, "Bob's hill run") })
        openComments()
        assertEquals("Almost at the top", activity.findViewById<EditText>(R.id.et_post_description)!!.text.toString())
    }

    /**
     * Asserts that the view is enabled first, so a disabled control fails here instead of at a
     * later wait.
     */
    private fun View.tap() { assertTrue(isEnabled); performClick() }

    /** Taps [id] on the feed row that shows [text]. */
    private fun tapInRow(root: View, text: String, id: Int) = AppTestSupport.rowOf(root, text).findViewById<View>(id)!!.performClick()

    /** Taps [id] in the bottom sheet the screen has just opened. */
    private fun tapInDialog(id: Int) {
        // Pauses 1 s for the bottom sheet to appear, then acts on the latest dialog Robolectric
        // recorded. A missing id fails on the !!.
        AppTestSupport.waitFor(1_000) { false }
        ShadowDialog.getLatestDialog().findViewById<View>(id)!!.performClick()
    }

    @Test fun reportOthersPostThenEditAndDeleteOwn() {
        val activity = AppTestSupport.openFeedWithAnnsAndBobsPosts(backend)
        val root = activity.window.decorView

        tapInRow(root, "Bob's hill run", R.id.img_feed_more)
        tapInDialog(R.id.tv_view_positive_action)
        // The report hides Bob's post only for Ann: read as Ann, his feed is empty, while read as
        // Bob it still holds its one post.
        assertTrue(AppTestSupport.waitFor { postsOf("bob@example.org", "ann@example.org").size() == 0 && !AppTestSupport.shows(root, "Bob's hill run") })
        assertEquals(1, postsOf("bob@example.org").size())

        tapInRow(root, "Ann's morning walk", R.id.img_feed_more)
        tapInDialog(R.id.tv_edit_description)
        val nav = Navigation.findNavController(activity, R.id.fragm_nav)
        // Edit from the menu lands on the same destination as commenting. tv_edit being shown is
        // what the wait uses to tell that the screen has opened for Ann's own post.
        assertTrue(AppTestSupport.waitFor { nav.currentDestination?.id == R.id.streamFeedComments && activity.findViewById<View>(R.id.tv_edit)?.isShown == true })
        AppTestSupport.waitFor(1_500) { false }            // the screen restores the (empty) draft after 1 s
        // After tv_edit, the text typed into et_post_description and sent with tv_post must become
        // the post's data.text on Ann's feed, as the wait checks.
        activity.findViewById<View>(R.id.tv_edit)!!.performClick()
        activity.findViewById<EditText>(R.id.et_post_description)!!.setText("Ann's evening walk")
        activity.findViewById<View>(R.id.tv_post)!!.performClick()
        assertTrue(AppTestSupport.waitFor { postsOf("ann@example.org")[0].asJsonObject["data"].asJsonObject["text"].asString == "Ann's evening walk" })

        // Delete asks for confirmation in a bottom sheet. The wait needs the post gone from the
        // server and the nav controller back on the feed.
        activity.findViewById<View>(R.id.tv_delete)!!.performClick()
        tapInDialog(R.id.tv_view_positive_action)
        assertTrue(AppTestSupport.waitFor { postsOf("ann@example.org").size() == 0 && nav.currentDestination?.id == R.id.newsFeedFragment })
    }
}
