/*
 * Shows the team chat channel list with a header bound to the chat library's header view model, a
 * back button, a new-chat action and a settings dialog. When the view is created it first checks
 * the host activity's intent for notification extras. If they are present, it marks that message
 * read through the chat client and navigates straight into the chat. onResume checks for a team
 * change, hides the toolbar and bottom navigation after a short delay, and starts a screen-time
 * event whose properties are stored on the view model. onPause ends that event with those stored
 * properties.
 */
package com.jalreria.android.app.ui.chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.jalreria.android.app.R
import com.jalreria.android.app.analytics.MixpanelConstants
import com.jalreria.android.app.databinding.FragmentChatHomeBinding
import com.jalreria.android.app.ui.activity.JalreriaActivity
import com.jalreria.android.app.ui.settings.MoreSettingsDialog
import com.jalreria.android.app.ui.teams.BaseTeamFragment
import com.jalreria.android.app.utils.navigateSafely
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.client.extensions.cidToTypeAndId
import io.getstream.chat.android.ui.viewmodel.channels.ChannelListHeaderViewModel
import io.getstream.chat.android.ui.viewmodel.channels.bindView
import io.getstream.result.Result
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import timber.log.Timber

class ChatHomeFragment : BaseTeamFragment() {

    private val viewModel: ChatHomeViewModel by viewModels { getGraph().chatListViewModelFactory() }
    private val channelListHeaderViewModel: ChannelListHeaderViewModel by viewModels()

    companion object {
        private const val TAG = "ChatHomeFragment"
        // These three intent extra keys are read together by parseNotificationData, and all three
        // must be present before it acts on any of them.
        const val EXTRA_CHANNEL_ID = "extra_channel_id"
        const val EXTRA_MESSAGE_ID = "extra_message_id"
        const val EXTRA_CHANNEL_TYPE = "extra_channel_type"
    }

    /**
     * Assigned in onCreateView, so reading it before that point throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentChatHomeBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentChatHomeBinding.inflate(inflater, container, false)
        Timber.tag(TAG).d("onCreateView: ")
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs before the listeners are set, so a launch from a notification moves on to the chat
        // without waiting for user input.
        parseNotificationData()

        binding.ivBack.setOnClickListener { findNavController().popBackStack() }
        with(binding.channelListHeaderView) {
            this.setOnlineTitle(jalreriaViewModel.localiseString(getString(R.string.team_chat)))
            // Binding to viewLifecycleOwner stops header updates when the view is destroyed, even
            // if the fragment itself stays alive.
            channelListHeaderViewModel.bindView(
                this,
                viewLifecycleOwner
            )
            // Each tap sends two analytics events, one through jalreriaViewModel and one to
            // Mixpanel, before navigating to channel creation.
            setOnActionButtonClickListener {
                jalreriaViewModel.track("click_cta", mapOf("button_text" to "new_chat", "screen_name" to "chat"))
                viewModel.trackMixPanel(
                    "button_clicked", mapOf(
                        "screen_name" to "Team Chat",
                        "button_text" to "New Chat",
                        "context" to "Team_Chat"
                    )
                )
                navigateSafely(R.id.action_homeFragment_to_addChannelFragment)
            }
            setOnUserAvatarClickListener { }
        }
        binding.ivSettings.setOnClickListener {
            jalreriaViewModel.track(
                "click_cta",
                mapOf("button_text" to "settings", "screen_name" to "chat")
            )
            viewModel.trackMixPanel(
                "button_clicked", mapOf(
                    "screen_name" to "Team Chat",
                    "button_text" to "Settings",
                    "context" to "Team_Chat"
                )
            )
            val dialogFragment: DialogFragment = MoreSettingsDialog.newInstance()
            // The dialog uses the child fragment manager, so it belongs to this fragment, and its
            // class name serves as the tag.
            dialogFragment.show(childFragmentManager, dialogFragment.javaClass.name)
        }

    }

    override fun onResume() {
        super.onResume()
        val application=activity?.application
        // This needs the fragment to be attached, because the !! throws if activity or its
        // application is null.
        viewModel.checkTeamChanged(application!!)
        (activity as? JalreriaActivity)?.let {
            // The coroutine runs in the view lifecycle scope, so it is cancelled if the view is
            // destroyed before the 300 ms delay ends.
            viewLifecycleOwner.lifecycleScope.launch {
                delay(300L)
                it.setToolbarVisibility(false)
                it.hideBottomNavigation()
            }
        }
        viewModel.setCaptainID()
        startTrackScreenTimeEvent()
    }
    private fun parseNotificationData() {
        activity?.intent?.let {
            if (it.hasExtra(EXTRA_CHANNEL_ID) && it.hasExtra(EXTRA_MESSAGE_ID)
                && it.hasExtra(EXTRA_CHANNEL_TYPE)
            ) {
                // Rebuilds the channel cid as "type:id", so type "messaging" and id "abc" give
                // "messaging:abc". cidToTypeAndId then splits it back into those two parts.
                val channelIdData =
                    "${it.getStringExtra(EXTRA_CHANNEL_TYPE)}:${it.getStringExtra(EXTRA_CHANNEL_ID)}"
                val messageId = it.getStringExtra(EXTRA_MESSAGE_ID)
                messageId?.let {
                    // Clearing the intent means a later onViewCreated on view recreation skips
                    // this block, so the same notification is not handled twice.
                    activity?.intent = null
                    // The read receipt runs asynchronously, and its result is only logged.
                    // Navigation below does not wait for it or depend on whether it succeeds.
                    ChatClient.instance().markMessageRead(
                        channelIdData.cidToTypeAndId().first,
                        channelIdData.cidToTypeAndId().second, messageId
                    ).enqueue {
                        Timber.tag(TAG)
                            .d("parseNotificationData: markMessageRead " + (it is Result.Success))
                    }
                    val action = ChatHomeFragmentDirections.actionOpenChat(channelIdData,messageId)
                    navigateSafely(
                        action
                    )
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        endTrackScreenTimeEvent()
    }
    private fun startTrackScreenTimeEvent() {
        viewModel.startScreenTimeEvent()

        // The date pattern gives local time with a numeric zone offset such as "+0000", and
        // Locale.US keeps the digits ASCII whatever the device locale is.
        val properties = JSONObject()
        properties.put("screen_name", "Team Chat")
        properties.put("previous_screen_name", MixpanelConstants.MP_PREVIOUS_SCREEN)
        properties.put("context", "Team_Chat")
        properties.put(
            "view_date",
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).format(Date())
        )

        // The properties are stored so that onPause can close the event with them. They are
        // replaced on every resume.
        viewModel.properties = (properties)
    }

    private fun endTrackScreenTimeEvent() {
        // If no properties have been stored yet, no end event is sent.
        viewModel.properties?.let {
            viewModel.endScreenTimeEvent(it)
        }
    }
}
