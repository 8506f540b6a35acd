/*
 * Tests the action-card bell and card feed against two local servers: the backend, which holds the
 * member, and a card server set up with that backend. setUp adds Ann and signs her in before any
 * activity is built, and her id is the user each card is addressed to. Each test adds its cards
 * first, then goes through openMainWithLitBell, which openFeed builds on to reach the card feed.
 */
package com.jalreria.android.app.ui.notification.atomic

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.google.gson.JsonParser
import com.jalreria.android.app.AppTestSupport
import com.jalreria.android.app.R
import com.jalreria.android.app.ui.activity.JalreriaActivity
import com.torradex.actioncards.sdk.AACSDK
import local.actioncards.ActionCardServer
import local.backend.BackendServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The main screen's bell shows unseen action cards; its feed shows the card server's cards and sends dismissals back. */
@RunWith(RobolectricTestRunner::class)
class ActionCardsTest {
    private lateinit var backend: BackendServer
    private lateinit var cards: ActionCardServer
    private lateinit var member: String

    @Before fun setUp() {
        backend = AppTestSupport.startBackend()
        cards = ActionCardServer.start().useForApp(backend)
        member = backend.addMember("ann@example.org", "Secret123!", "Ann", "Lee")
        AppTestSupport.signIn("ann@example.org", "Secret123!")
    }
    @After fun tearDown() { cards.stop(); backend.stop() }

    /**
     * Searches the whole window for a TextView whose text matches exactly. It returns null while
     * none is shown, which openFeed's wait polls on.
     */
    private fun shown(activity: JalreriaActivity, text: String): TextView? =
        AppTestSupport.find(activity.window.decorView) { it.text.toString() == text }

    /** Opens the main screen and waits for the bell to light up; the bell. */
    private fun openMainWithLitBell(): Pair<JalreriaActivity, ImageView> {
        val activity = Robolectric.buildActivity(JalreriaActivity::class.java).setup().get()
        val bell = activity.findViewById<ImageView>(R.id.atomic_notification)!!
        // The lit state is recognised by the drawable's source resource id, read through
        // Robolectric's shadow. The 15 s wait's result is ignored, so if the bell never lights,
        // the assertEquals below reports the actual resource.
        AppTestSupport.waitFor(15_000) { bell.drawable?.let { shadowOf(it).createdFromResId } == R.drawable.ic_new_notification_dot }
        assertEquals(R.drawable.ic_new_notification_dot, bell.drawable?.let { shadowOf(it).createdFromResId })
        return activity to bell
    }

    /** Opens the main screen, waits for the bell to light up, taps it and waits for [text] in the card feed. */
    private fun openFeed(text: String): Pair<JalreriaActivity, TextView?> {
        val (activity, bell) = openMainWithLitBell()
        bell.performClick()
        // Waits up to 20 s for the card feed to render. Nothing is asserted here, so callers get
        // null as the second value when the text never appears.
        AppTestSupport.waitFor(20_000) { shown(activity, text) != null }
        return activity to shown(activity, text)
    }

    /**
     * Depth-first, in child order, for the first shown EditText. Hidden ones are skipped, and the
     * result is null when none is found.
     */
    private fun editText(root: View): EditText? = when (root) {
        is EditText -> root.takeIf { it.isShown }
        is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { editText(root.getChildAt(it)) }
        else -> null
    }

    @Test fun unseenCardLightsTheBellAndShowsInTheFeed() {
        cards.addCard("Log your first walk", "Every step counts", userId = member)
        assertNotNull(openFeed("Log your first walk").second)
    }

    @Test fun cardCountOfTheContainerIsItsNumberOfCards() {
        cards.addCard("Log your first walk", userId = member)
        cards.addCard("Join a team", userId = member)
        openMainWithLitBell()
        var count: Int? = null
        // Asks the SDK directly for the container's count. The callback can come later, so count
        // is polled for up to 25 s. The dismiss check shows that counting sent no dismissal.
        AACSDK.getCardCountForStreamContainer(cards.containerId) { count = it }
        AppTestSupport.waitFor(25_000) { count != null }
        assertEquals(2, count)
        assertEquals(0, cards.received("dismiss").size)
    }

    @Test fun dismissButtonDismissesTheCardOnTheServer() {
        val id = cards.addCard(JsonParser.parseString("""{"defaultView":{"nodes":[
            {"type":"headline","attributes":{"text":"Join a team"}},
            {"type":"dismissButton","attributes":{"text":"Not now"}}]}}""").asJsonObject, member)
        val button = openFeed("Not now").second!!
        // Climbs from the label through its parents to the first view with a click listener, since
        // the TextView found by its text is not necessarily the clickable part.
        generateSequence<View>(button) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        AppTestSupport.waitFor { cards.received("dismiss").isNotEmpty() }
        // The card server's own record for Ann's card, read once the server has received a dismiss
        // request.
        assertEquals("dismissed", cards.cardStatus(member, id))
    }

    @Test fun textInputKeepsTheCardsMaxLength() {
        cards.addCard(JsonParser.parseString("""{"defaultView":{"nodes":[
            {"type":"headline","attributes":{"text":"Your goal"}},
            {"type":"textInput","attributes":{"name":"goal","maxLength":5}}]}}""").asJsonObject, member)
        val (activity, _) = openFeed("Your goal")
        val input = editText(activity.window.decorView)!!
        input.setText("Walk 10 km")
        // With maxLength 5, "Walk 10 km" keeps only its first five characters: "Walk " with its
        // trailing space.
        assertEquals("Walk ", input.text.toString())
    }
}
