package com.jalreria.android.app.ui.notification.atomic

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.jalreria.android.app.AppTestSupport
import com.jalreria.android.app.R
import com.jalreria.android.app.ui.activity.JalreriaActivity
import local.actioncards.ActionCardServer
import local.backend.BackendServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 15: the main screen's bell shows unseen action cards; its feed shows the card server's cards and sends dismissals back. */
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

    private fun shown(activity: JalreriaActivity, text: String): TextView? =
        AppTestSupport.find(activity.window.decorView) { it.text.toString() == text }

    /** Opens the main screen, waits for the bell to light up, taps it and waits for [text] in the card feed. */
    private fun openFeed(text: String): Pair<JalreriaActivity, TextView?> {
        val activity = Robolectric.buildActivity(JalreriaActivity::class.java).setup().get()
        val bell = activity.findViewById<ImageView>(R.id.atomic_notification)!!
        AppTestSupport.waitFor(15_000) { bell.drawable?.let { shadowOf(it).createdFromResId } == R.drawable.ic_new_notification_dot }
        assertEquals(R.drawable.ic_new_notification_dot, bell.drawable?.let { shadowOf(it).createdFromResId })
        bell.performClick()
        AppTestSupport.waitFor(20_000) { shown(activity, text) != null }
        return activity to shown(activity, text)
    }

    private fun tap(view: View) = generateSequence(view) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()

    private fun editText(root: View): EditText? = when (root) {
        is EditText -> root.takeIf { it.isShown }
        is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { editText(root.getChildAt(it)) }
        else -> null
    }

    private fun valueOf(json: JsonElement, key: String): JsonElement? = when {
        json.isJsonObject -> json.asJsonObject.get(key) ?: json.asJsonObject.entrySet().firstNotNullOfOrNull { valueOf(it.value, key) }
        json.isJsonArray -> json.asJsonArray.firstNotNullOfOrNull { valueOf(it, key) }
        else -> null
    }

    @Test fun unseenCardLightsTheBellAndShowsInTheFeed() {
        cards.addCard("Log your first walk", "Every step counts", userId = member)
        assertNotNull(openFeed("Log your first walk").second)
    }

    @Test fun dismissButtonDismissesTheCardOnTheServer() {
        val id = cards.addCard(JsonParser.parseString("""{"defaultView":{"nodes":[
            {"type":"headline","attributes":{"text":"Join a team"}},
            {"type":"dismissButton","attributes":{"text":"Not now"}}]}}""").asJsonObject, member)
        val button = openFeed("Not now").second!!
        generateSequence<View>(button) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        AppTestSupport.waitFor { cards.received("dismiss").isNotEmpty() }
        assertEquals("dismissed", cards.cardStatus(member, id))
    }

    @Test fun numberErrorShowsTheLimitAsWritten() {
        cards.addCard(JsonParser.parseString("""{"defaultView":{"nodes":[
            {"type":"headline","attributes":{"text":"How far today?"}},
            {"type":"numberInput","attributes":{"name":"km","placeholder":"Kilometres"},
             "validations":{"maximum":{"attributes":{"maximum":10,"errorMessage":"Enter 10 km or less"}}}},
            {"type":"submitButton","attributes":{"text":"Send"}}]}}""").asJsonObject, member)
        val (activity, send) = openFeed("Send")
        editText(activity.window.decorView)!!.setText("50")
        tap(send!!)
        AppTestSupport.waitFor { shown(activity, "Enter 10 km or less") != null || shown(activity, "Enter 1 km or less") != null }
        assertNotNull(shown(activity, "Enter 10 km or less"))
    }

    @Test fun skippedDateIsNotSentAsTheWordNull() {
        cards.addCard(JsonParser.parseString("""{"defaultView":{"nodes":[
            {"type":"headline","attributes":{"text":"Plan a walk"}},
            {"type":"datePicker","attributes":{"name":"walkDate","label":"Walk date","placeholder":"Pick a day"}},
            {"type":"submitButton","attributes":{"text":"Plan it"}}]}}""").asJsonObject, member)
        tap(openFeed("Plan it").second!!)
        AppTestSupport.waitFor { cards.received("response").isNotEmpty() }
        val sent = valueOf(cards.received("response").single().body, "walkDate")
        assertNotNull(sent)
        assertNotEquals("null", sent!!.asString)
    }

    @Test fun textInputKeepsTheCardsMaxLength() {
        cards.addCard(JsonParser.parseString("""{"defaultView":{"nodes":[
            {"type":"headline","attributes":{"text":"Your goal"}},
            {"type":"textInput","attributes":{"name":"goal","maxLength":5}}]}}""").asJsonObject, member)
        val (activity, _) = openFeed("Your goal")
        val input = editText(activity.window.decorView)!!
        input.setText("Walk 10 km")
        assertEquals("Walk ", input.text.toString())
    }
}
