package com.jalreria.android.app.ui.chat

import android.view.View
import android.widget.ImageButton
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.jalreria.android.app.AppTestSupport
import com.jalreria.android.app.JalreriaNavigationDirections
import com.jalreria.android.app.R
import com.jalreria.android.app.ui.activity.JalreriaActivity
import com.jalreria.android.app.ui.activity.LaunchScreenActivity
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.ui.feature.messages.composer.MessageComposerView
import local.backend.BackendServer
import local.chat.ChatServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** From the main screen a team member opens team chat, starts a new chat with a user (or sends one message to several) and writes in the conversation, replying to a message; the messages reach the chat server; the chat's header opens its info and pinned messages. */
@RunWith(RobolectricTestRunner::class)
class ChatTest {
    private lateinit var backend: BackendServer

    @Before fun setUp() { ChatServer.reset(); backend = AppTestSupport.startBackend() }
    @After fun tearDown() { backend.stop() }

    private lateinit var activity: JalreriaActivity
    private lateinit var nav: NavController

    /** Ann, who has a team, signs in and starts the app from its launcher; Bob is another chat user. Ann's chat id. */
    private fun startAppAsTeamMember(): String {
        val annId = backend.addMember("ann@example.org", "Secret123!", "Ann", "Lee")
        AppTestSupport.postAs(backend, "ann@example.org", "team", """{"name":"Runners"}""")   // the member creates a team on the website, so the chat is their team's
        ChatServer.upsertUser("bob-1", "Bob Stone", teams = listOf("team_other"))
        assertNull(AppTestSupport.signIn("ann@example.org", "Secret123!").error)

        // from the app's start: the launch screen loads configuration and member, then opens the main screen
        val launch = Robolectric.buildActivity(LaunchScreenActivity::class.java).setup().get()
        assertTrue(AppTestSupport.waitFor { shadowOf(launch).peekNextStartedActivity() != null })
        activity = Robolectric.buildActivity(JalreriaActivity::class.java, shadowOf(launch).nextStartedActivity).setup().get()
        nav = Navigation.findNavController(activity, R.id.fragm_nav)
        // the app connects to chat with the token from the backend's service-token endpoint
        assertTrue(AppTestSupport.waitFor { ChatClient.isInitialized && ChatClient.instance().getCurrentUser()?.id == annId })
        return annId
    }

    @Test fun newChatMessageAndReplyReachTheChatServer() {
        val annId = startAppAsTeamMember()

        val users = openNewChat()

        // pick Bob, write the first message and send it: the chat opens
        users.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        activity.findViewById<MessageComposerView>(R.id.messageComposerView)!!.send("Hi Bob, run on Sunday?")
        assertTrue(AppTestSupport.waitFor { nav.currentDestination?.id == R.id.chatFragment })
        val cid = nav.currentBackStackEntry!!.arguments!!.getString("cid")!!
        assertEquals(listOf(annId, "bob-1"), ChatServer.getChannel(cid, annId).members.map { it.user.id }.sorted())

        // in the conversation, a further message goes to the same channel
        activity.findViewById<MessageComposerView>(R.id.messageInputView)!!.send("See you at 9")
        assertTrue(AppTestSupport.waitFor { ChatServer.messages(cid, annId).size == 2 })
        assertEquals(listOf("Hi Bob, run on Sunday?", "See you at 9"), ChatServer.messages(cid, annId).map { it.text })
        assertTrue(ChatServer.messages(cid, annId).all { it.user.id == annId })

        // Reply from a message's long-press menu: the input notes the message replied to, and the reply sent keeps it
        val first = "Hi Bob, run on Sunday?"
        AppTestSupport.find(activity.window.decorView) { it.text.endsWith(": $first") }!!.performLongClick()
        ShadowAlertDialog.getLatestAlertDialog().let { menu -> shadowOf(menu).clickOnItem(shadowOf(menu).items.indexOf("Reply")) }
        val input = activity.findViewById<MessageComposerView>(R.id.messageInputView)!!
        assertTrue(AppTestSupport.waitFor { AppTestSupport.find(input) { it.text.startsWith("Reply to ") && it.text.endsWith(": $first") } != null })
        input.send("Yes, 9 at the park")
        assertTrue(AppTestSupport.waitFor { ChatServer.messages(cid, annId).size == 3 })
        assertEquals(ChatServer.messages(cid, annId)[0].id, ChatServer.messages(cid, annId)[2].replyMessageId)
    }

    @Test fun headerOpensChatInfoWhosePinnedMessagesShowAMessagePinnedInTheChat() {
        val annId = startAppAsTeamMember()
        val cid = ChatServer.createChannel("messaging", "", listOf(annId), emptyMap(), "bob-1").cid
        val message = ChatServer.sendMessage(cid, "bob-1", "Long run on Saturday, 7am")
        val shown = "Bob Stone: Long run on Saturday, 7am"
        val root = activity.window.decorView

        // Ann opens the conversation (as a member's chat button does) and pins Bob's message from its long-press menu
        nav.navigate(JalreriaNavigationDirections.openMoUserChat(cid))
        assertTrue(AppTestSupport.waitFor { AppTestSupport.shows(root, shown) })
        AppTestSupport.find(root) { it.text.toString() == shown }!!.performLongClick()
        ShadowAlertDialog.getLatestAlertDialog().let { menu -> shadowOf(menu).clickOnItem(shadowOf(menu).items.indexOf("Pin")) }
        assertTrue(AppTestSupport.waitFor { ChatServer.message(message.id)!!.pinned })

        // the header opens the chat's info, whose pinned messages list shows the message; a tap on it goes back to it
        openChatInfo()
        assertTrue(AppTestSupport.waitFor { nav.currentDestination?.id == R.id.chatInfoFragment && AppTestSupport.shows(root, "Pinned Messages") })
        (AppTestSupport.find(root) { it.text.toString() == "Pinned Messages" }!!.parent as View).performClick()
        assertTrue(AppTestSupport.waitFor { nav.currentDestination?.id == R.id.pinnedMessageListFragment && AppTestSupport.shows(root, shown) })
        AppTestSupport.find(root) { it.text.toString() == shown }!!.performClick()
        assertTrue(AppTestSupport.waitFor { nav.currentDestination?.id == R.id.chatFragment })
        assertEquals(message.id, nav.currentBackStackEntry!!.arguments!!.getString("messageId"))
    }

    @Test fun groupChatInfoMarksOnlyTheTeamCaptain() {
        val annId = startAppAsTeamMember()
        ChatServer.upsertUser("1$annId", "Dan Hill", teams = listOf("team_other"))   // a user whose id holds Ann's
        val cid = ChatServer.createChannel("messaging", "", listOf(annId, "1$annId"), emptyMap(), "bob-1").cid
        val root = activity.window.decorView

        // Ann, the team's captain, opens the group chat and its info: the member list marks her alone as captain
        nav.navigate(JalreriaNavigationDirections.openMoUserChat(cid))
        assertTrue(AppTestSupport.waitFor { nav.currentDestination?.id == R.id.chatFragment })
        openChatInfo()
        assertTrue(AppTestSupport.waitFor { nav.currentDestination?.id == R.id.groupChatInfoFragment && AppTestSupport.shows(root, "Ann Lee [Team captain]") })
        assertTrue(AppTestSupport.shows(root, "Dan Hill") && AppTestSupport.shows(root, "Bob Stone"))
    }

    @Test fun newChatToTwoUsersSendsTheMessageToEachInTheirOwnChat() {
        val annId = startAppAsTeamMember()
        ChatServer.upsertUser("cat-1", "Cat Moss", teams = listOf("team_other"))
        val users = openNewChat()

        // pick Bob and Cat and send: each gets the message in a chat with Ann alone, the draft group is removed and
        // the channel list shows again
        assertTrue(AppTestSupport.waitFor { users.findViewHolderForAdapterPosition(1) != null })
        users.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        users.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        activity.findViewById<MessageComposerView>(R.id.messageComposerView)!!.send("Relay team, anyone?")
        assertTrue(AppTestSupport.waitFor { nav.currentDestination?.id == R.id.homeFragment })
        val chats = ChatServer.queryChannels(null, annId)
        assertEquals(setOf(setOf(annId, "bob-1"), setOf(annId, "cat-1")), chats.map { c -> c.members.map { it.user.id }.toSet() }.toSet())
        assertTrue(chats.all { c -> c.messages.map { it.text } == listOf("Relay team, anyone?") })
    }

    @Test fun channelListShowsTheMembersChatAndATapOpensIt() {
        val annId = startAppAsTeamMember()
        val cid = ChatServer.createChannel("messaging", "", listOf(annId), emptyMap(), "bob-1").cid
        ChatServer.sendMessage(cid, "bob-1", "Long run on Saturday, 7am")

        // the chat tab lists Ann's chat with Bob's last message; a tap on it opens that conversation
        openChatTab()
        val list = activity.findViewById<View>(R.id.channelsView)!!
        assertTrue(AppTestSupport.waitFor { AppTestSupport.find(list) { it.text.contains("Long run on Saturday, 7am") } != null })
        AppTestSupport.find(list) { it.text.contains("Long run on Saturday, 7am") }!!.performClick()
        assertTrue(AppTestSupport.waitFor { nav.currentDestination?.id == R.id.chatFragment })
        assertEquals(cid, nav.currentBackStackEntry!!.arguments!!.getString("cid"))
    }

    /** The toolbar's chat icon opens the channel list (the chat home screen). */
    private fun openChatTab() {
        activity.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)!!.let { bar ->
            (0 until bar.childCount).map { bar.getChildAt(it) }.first { it is ImageButton }.performClick()
        }
        assertTrue(AppTestSupport.waitFor { nav.currentDestination?.id == R.id.homeFragment })
    }

    /** The chat tab's action button opens the new-chat screen; its list of users once shown. */
    private fun openNewChat(): RecyclerView {
        openChatTab()
        activity.findViewById<View>(R.id.channelListHeaderView)!!.viewWithDescription("New chat").performClick()
        assertTrue(AppTestSupport.waitFor { nav.currentDestination?.id == R.id.addChannelFragment })
        val users = activity.findViewById<RecyclerView>(R.id.usersRecyclerView)!!
        assertTrue(AppTestSupport.waitFor { users.findViewHolderForAdapterPosition(0) != null })
        return users
    }

    /** A tap on the conversation header's title, once the chat's members are loaded (it then answers taps). */
    private fun openChatInfo() {
        val header = activity.findViewById<View>(R.id.messagesHeaderView)!!
        assertTrue(AppTestSupport.waitFor { AppTestSupport.find(header) { it.hasOnClickListeners() } != null })
        AppTestSupport.find(header) { it.hasOnClickListeners() }!!.performClick()
    }

    private fun MessageComposerView.send(text: String) {
        inputField.setText(text)
        assertTrue(sendButton.isEnabled)
        sendButton.performClick()
    }

    private fun View.viewWithDescription(description: String): View =
        ArrayList<View>().also { findViewsWithText(it, description, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }.single()

}
