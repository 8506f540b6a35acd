package com.jalreria.android.app.ui.chat

import android.view.View
import android.widget.ImageButton
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.jalreria.android.app.AppTestSupport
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

/** Job 14: from the main screen a team member opens team chat, starts a new chat with a user and writes in the conversation; the messages reach the chat server. */
@RunWith(RobolectricTestRunner::class)
class ChatTest {
    private lateinit var backend: BackendServer

    @Before fun setUp() { ChatServer.reset(); backend = AppTestSupport.startBackend() }
    @After fun tearDown() { backend.stop() }

    @Test fun newChatMessageAndReplyReachTheChatServer() {
        val annId = backend.addMember("ann@example.org", "Secret123!", "Ann", "Lee")
        AppTestSupport.postAs(backend, "ann@example.org", "team", """{"name":"Runners"}""")   // the member creates a team on the website, so the chat is their team's
        ChatServer.upsertUser("bob-1", "Bob Stone", teams = listOf("team_other"))
        assertNull(AppTestSupport.signIn("ann@example.org", "Secret123!").error)

        // from the app's start: the launch screen loads configuration and member, then opens the main screen
        val launch = Robolectric.buildActivity(LaunchScreenActivity::class.java).setup().get()
        assertTrue(AppTestSupport.waitFor { shadowOf(launch).peekNextStartedActivity() != null })
        val activity = Robolectric.buildActivity(JalreriaActivity::class.java, shadowOf(launch).nextStartedActivity).setup().get()
        val nav = Navigation.findNavController(activity, R.id.fragm_nav)
        // the app connects to chat with the token from the backend's service-token endpoint
        assertTrue(AppTestSupport.waitFor { ChatClient.isInitialized && ChatClient.instance().getCurrentUser()?.id == annId })

        // the toolbar's chat icon opens the channel list, its action button the new-chat screen
        activity.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)!!.let { bar ->
            (0 until bar.childCount).map { bar.getChildAt(it) }.first { it is ImageButton }.performClick()
        }
        assertTrue(AppTestSupport.waitFor { nav.currentDestination?.id == R.id.homeFragment })
        activity.findViewById<View>(R.id.channelListHeaderView)!!.viewWithDescription("New chat").performClick()
        assertTrue(AppTestSupport.waitFor { nav.currentDestination?.id == R.id.addChannelFragment })

        // pick Bob, write the first message and send it: the chat opens
        val users = activity.findViewById<RecyclerView>(R.id.usersRecyclerView)!!
        assertTrue(AppTestSupport.waitFor { users.findViewHolderForAdapterPosition(0) != null })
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
    }

    private fun MessageComposerView.send(text: String) {
        inputField.setText(text)
        sendButton.performClick()
    }

    private fun View.viewWithDescription(description: String): View =
        ArrayList<View>().also { findViewsWithText(it, description, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }.single()

}
