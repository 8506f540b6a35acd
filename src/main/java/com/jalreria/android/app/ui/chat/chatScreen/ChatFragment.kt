/*
 * Shows one chat channel screen. The header, message list and composer view models all come from
 * one factory keyed by the channel id in the navigation args. A toggle picks either the composer
 * view or the input view at view creation, and each wires list actions such as reply, edit, delete
 * and retry into the matching view model. Both the system back press and the header back button go
 * to the list view model, whose NavigateUp state pops the back stack or falls back to home.
 * Screen-time tracking starts in onResume, which stores properties on jalreriaViewModel, and
 * onPause reads them back to end it.
 */
package com.jalreria.android.app.ui.chat.chatScreen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.jalreria.android.app.R
import com.jalreria.android.app.databinding.FragmentChatBinding
import com.jalreria.android.app.ui.chat.common.ConfirmationDialogFragment
import com.jalreria.android.app.ui.teams.BaseTeamFragment
import com.jalreria.android.app.utils.navigateSafely
import com.jalreria.android.app.utils.showToast
import com.jalreria.android.app.utils.useAdjustResize
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.client.extensions.getCreatedAtOrThrow
import io.getstream.chat.android.client.utils.internal.toggle.ToggleService
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.state.utils.EventObserver
import io.getstream.chat.android.ui.common.state.messages.Edit
import io.getstream.chat.android.ui.common.state.messages.MessageMode
import io.getstream.chat.android.ui.common.state.messages.Reply
import io.getstream.chat.android.ui.common.state.messages.list.DeleteMessage
import io.getstream.chat.android.ui.common.state.messages.list.DeletedMessageVisibility
import io.getstream.chat.android.ui.common.state.messages.list.EditMessage
import io.getstream.chat.android.ui.common.state.messages.list.SendAnyway
import io.getstream.chat.android.ui.feature.messages.list.MessageListView
import io.getstream.chat.android.ui.viewmodel.messages.MessageComposerViewModel
import io.getstream.chat.android.ui.viewmodel.messages.MessageListHeaderViewModel
import io.getstream.chat.android.ui.viewmodel.messages.MessageListViewModel
import io.getstream.chat.android.ui.viewmodel.messages.MessageListViewModelFactory
import io.getstream.chat.android.ui.viewmodel.messages.bindView
import io.getstream.result.Result
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.json.JSONObject
import timber.log.Timber

/** Fragment that renders the chat screen. */
class ChatFragment : BaseTeamFragment() {

    companion object {
        private const val TAG = "ChatFragment"
    }

    /**
     * Holds the view binding field value.
     */
    private var _binding: FragmentChatBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView, because _binding is only non-null
     * between those two calls.
     */
    private val binding get() = _binding!!

    /**
     * Holds the needed arguments for the fragment.
     */
    private val args: ChatFragmentArgs by navArgs()

    /**
     * Makes sure the chat client exists, then builds the factory for the message list view models.
     */
    private val factory: MessageListViewModelFactory by lazy {
        // The value of this if is not kept; it runs only so that a ChatClient exists before the
        // view-model factory below is created.
        if (ChatClient.isInitialized) {
            ChatClient.instance()
        } else {
            // Runs on first access of factory, which happens when the first view model is
            // requested, so the fragment must already be attached for requireContext to work.
            ChatClient.Builder(jalreriaViewModel.configurationRepository.getStreamKey, requireContext()).build()
        }

        // One factory serves the header, list and composer view models, so all of them work on the
        // same cid and messageId from the navigation args.
        MessageListViewModelFactory(
            context = requireContext(),
            cid = args.cid,
            messageId = args.messageId,
        )
    }

    /**
     * Built lazily from the same cid, so the members and navigation events of ChatViewModel refer
     * to the channel the list shows.
     */
    private val chatViewModelFactory: ChatViewModelFactory by lazy {
        ChatViewModelFactory(cid = args.cid)
    }

    /**
     * Holds the [MessageListHeaderViewModel] instance. It is used to bind the header to the ViewModel and
     * provide header data.
     */
    private val headerViewModel: MessageListHeaderViewModel by viewModels { factory }

    /**
     * Holds the [MessageListViewModel] instance. It is used to set the [MessageListView] data and update the
     * UI based on users input.
     */
    private val messageListViewModel: MessageListViewModel by viewModels { factory }

    /**
     * Holds the [MessageComposerViewModel] instance bound to the message input view.
     */
    private val messageInputViewModel: MessageComposerViewModel by viewModels { factory }

    /**
     * Same class, same factory and same default key (derived from the class name) as
     * messageInputViewModel, so both properties resolve to one instance in this fragment's
     * ViewModelStore.
     */
    private val messageComposerViewModel: MessageComposerViewModel by viewModels { factory }

    /**
     * Holds the [ChatViewModel] instance. It provides the channel members and navigation events.
     */
    private val chatViewModel: ChatViewModel by viewModels { chatViewModelFactory }

    /**
     * Inflates the view binding for the fragment.
     *
     * @param inflater The LayoutInflater object.
     * @param container The ViewGroup container.
     * @param savedInstanceState The saved instance state Bundle.
     * @return The inflated view binding.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentChatBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the destroyed view be collected; any callback that reaches
        // binding after this point throws.
        _binding = null
    }

    /**
     * Initializes all the view elements.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        headerViewModel.bindView(binding.messagesHeaderView, viewLifecycleOwner)
        initChatViewModel()
        initMessagesViewModel()
        configureBackButtonHandling()
        // Only one of the two input paths runs. The early return stops the input-view setup from
        // also binding, and each path makes only its own view visible.
        if (ToggleService.isEnabled("TOGGLE_KEY_MESSAGE_COMPOSER")) {
            initMessageComposerViewModel()
            return
        }
        initMessageInputViewModel()
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume so the window resizes for the keyboard again after returning;
        // tracking started here is closed by endTrackScreenTimeEvent in onPause.
        useAdjustResize()
        startTrackScreenTimeEvent()
    }

    override fun onStart() {
        super.onStart()
        // Logs a screen-view event each time the fragment starts, including when it comes back
        // from the chat info screens.
        jalreriaViewModel.track(
            "screenName",
            mapOf(
                "screen_name" to "Chat Detail Screen",
                "screen_class" to ChatFragment::class.java.simpleName
            )
        )
    }

    /**
     * Binds the [MessageListViewModel] to MessageListView.
     */
    private fun initMessagesViewModel() {
        // We need [Calendar] instance to create a function for checking if a date separator should be shown between messages
        val calendar = Calendar.getInstance()

        val messageListViewModel = messageListViewModel
        messageListViewModel.setDeletedMessageVisibility(DeletedMessageVisibility.VISIBLE_FOR_CURRENT_USER)

        messageListViewModel.bindView(binding.messageListView, viewLifecycleOwner)

        // In the main list the first message always gets a separator (its previousMessage is
        // null); later messages get one only when the calendar day changes.
        messageListViewModel.setDateSeparatorHandler { previousMessage, message ->
            if (previousMessage == null) return@setDateSeparatorHandler true
            shouldShowDateSeparator(calendar, previousMessage, message)
        }

        // In a thread the first reply never gets a separator; later replies use the same day
        // comparison as the main list.
        messageListViewModel.setThreadDateSeparatorHandler { previousMessage, message ->
            if (previousMessage == null) return@setThreadDateSeparatorHandler false
            shouldShowDateSeparator(calendar, previousMessage, message)
        }
        // Only NavigateUp is acted on. If navigateUp returns false because there is nothing to
        // pop, the fragment navigates to home instead, so the back press never leaves the user
        // stuck.
        messageListViewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                is MessageListViewModel.State.NavigateUp -> if (!findNavController().navigateUp()) navigateSafely(
                    ChatFragmentDirections.actionChatFragmentToHomeFragment(),
                )
                is MessageListViewModel.State.Loading, is MessageListViewModel.State.Result -> Unit // Do nothing
            }
        }

        val messageListView = binding.messageListView

        // The delete does not run directly; confirmAction is attached to the dialog's confirm
        // button, so it runs only if the user confirms.
        messageListView.setConfirmDeleteMessageHandler { _, confirmAction ->
            ConfirmationDialogFragment.newDeleteMessageInstance(requireContext(), jalreriaViewModel)
                .apply {
                    setConfirmClickListener(confirmAction)
                }.show(parentFragmentManager, null)
        }

        messageListView.setConfirmFlagMessageHandler { _, confirmAction ->
            ConfirmationDialogFragment.newFlagMessageInstance(requireContext(), jalreriaViewModel)
                .apply {
                    setConfirmClickListener(confirmAction)
                }.show(parentFragmentManager, null)
        }

        // The "flagged" dialog appears only for a successful result; any other result shows
        // nothing.
        messageListView.setFlagMessageResultHandler { result ->
            if (result is Result.Success) {
                ConfirmationDialogFragment
                    .newMessageFlaggedInstance(
                        requireContext(),
                        jalreriaViewModel
                    )
                    .show(parentFragmentManager, null)
            }
        }

        // This handler serves the input-view path. When the composer toggle is on,
        // initMessageComposerViewModel sets this handler again later in onViewCreated, and that
        // version takes effect.
        messageListView.setModeratedMessageHandler { message, action ->
            if (action == DeleteMessage) {
                // Allow only owner to delete message
                if (message.user.id != jalreriaViewModel.memberRepository.getMember()?.getstreamId) {
                    showToast(jalreriaViewModel.localiseString(getString(R.string.unable_to_delete_message)))
                    return@setModeratedMessageHandler
                }

                messageListViewModel.onEvent(MessageListViewModel.Event.DeleteMessage(message))
            } else if (action == EditMessage) {
                // Passes only the message text to buildNewMessage on the input view model, rather
                // than an Edit action as the composer path does.
                messageInputViewModel.buildNewMessage(message.text)
            } else if (action == SendAnyway) {
                // SendAnyway re-sends the moderated message as it is, through a retry event.
                messageListViewModel.onEvent(MessageListViewModel.Event.RetryMessage(message))
            }
        }
    }

    /**
     * Binds the [MessageComposerViewModel] to the message composer view and routes message actions to it.
     */
    private fun initMessageComposerViewModel() {
        val messageComposerView = binding.messageComposerView
        messageComposerView.isVisible = true
        // Bound to viewLifecycleOwner, so the view model stops updating this view when the view is
        // destroyed.
        messageComposerViewModel.bindView(messageComposerView, viewLifecycleOwner)

        // Observe the mode of the message
        messageListViewModel.mode.observe(viewLifecycleOwner) { mode ->
            when (mode) {
                is MessageMode.Normal -> {
                    // Since there is no active thread, we reset the header back to its origin state.
                    headerViewModel.resetThread()
                    // Leaving the thread in the composer too makes new messages go to the channel
                    // again instead of to the last parent message.
                    messageComposerViewModel.leaveThread()
                }
                is MessageMode.MessageThread -> {
                    // Set the active thread as the parent thread message.
                    headerViewModel.setActiveThread(mode.parentMessage)
                    // Set the message's parent thread so our reply is sent to the parent thread
                    messageComposerViewModel.setMessageMode(MessageMode.MessageThread(mode.parentMessage))
                }
            }
        }

        val messageListView = binding.messageListView
        // Puts the composer in reply mode for the chosen message; the Timber line only logs that
        // the handler fired.
        messageListView.setMessageReplyHandler { _, message ->
            messageComposerViewModel.performMessageAction(Reply(message))
            Timber.tag("ChatFragment")
                .d("initMessageComposerViewModel: reply")
        }
        messageListView.setMessageEditHandler { message ->
            messageComposerViewModel.performMessageAction(Edit(message))
            Timber.tag("ChatFragment")
                .d("initMessageComposerViewModel: Edit")
        }
        messageListView.setModeratedMessageHandler { message, action ->
            if (action == DeleteMessage) {
                // Allow only owner to delete message
                if (message.user.id != jalreriaViewModel.memberRepository.getMember()?.getstreamId) {
                    showToast(jalreriaViewModel.localiseString(getString(R.string.unable_to_delete_message)))
                    return@setModeratedMessageHandler
                }
                messageListViewModel.onEvent(MessageListViewModel.Event.DeleteMessage(message))
            } else if (action == EditMessage) {
                messageComposerViewModel.performMessageAction(Edit(message))
            } else if (action == SendAnyway) {
                messageListViewModel.onEvent(MessageListViewModel.Event.RetryMessage(message))
            }
        }
        // The reply target is looked up by id among the messages the list view model holds; if it
        // is not found, the tap does nothing.
        messageListView.setAttachmentReplyOptionClickHandler { result ->
            val message = messageListViewModel.getMessageById(result.messageId)
            if (message != null) {
                messageComposerViewModel.performMessageAction(
                    Reply(
                        message
                    )
                )
                Timber.tag("ChatFragment").d("initMessageComposerViewModel: reply")
            }
        }
    }

    /**
     * Input-view path. Unlike the composer path, both delete and edit are limited to the author of
     * the message, and each refusal shows its own localised toast.
     */
    private fun initMessageInputViewModel() {
        val messageInputView = binding.messageInputView
        messageInputView.isVisible = true
        messageInputViewModel.bindView(messageInputView, viewLifecycleOwner)

        // Observe the mode of the message
        messageListViewModel.mode.observe(viewLifecycleOwner) { mode ->
            when (mode) {
                is MessageMode.Normal -> {
                    // Since there is no active thread, we reset the header back to its origin state.
                    headerViewModel.resetThread()
                    messageInputViewModel.leaveThread()
                }
                is MessageMode.MessageThread -> {
                    // Set the active thread as the parent thread message.
                    headerViewModel.setActiveThread(mode.parentMessage)
                    messageInputViewModel.setMessageMode(MessageMode.MessageThread(mode.parentMessage))
                }
            }
        }
        val messageListView = binding.messageListView
        messageListView.setMessageDeleteHandler { message ->
            // Allow only owner to delete message
            if (message.user.id != jalreriaViewModel.memberRepository.getMember()?.getstreamId) {
                showToast(jalreriaViewModel.localiseString(getString(R.string.unable_to_delete_message)))
                return@setMessageDeleteHandler
            }

            messageListViewModel.onEvent(MessageListViewModel.Event.DeleteMessage(message))
        }

        // Compares the author's id with the stored member's Stream id, so edits also fail when no
        // member is stored; allowed edits hand the text to buildNewMessage.
        messageListView.setMessageEditHandler {
            // Allow only owner to edit message
            if (it.user.id != jalreriaViewModel.memberRepository.getMember()?.getstreamId) {
                showToast(jalreriaViewModel.localiseString(getString(R.string.unable_to_edit_message)))
                return@setMessageEditHandler
            }

            messageInputViewModel.buildNewMessage(it.text)
        }
    }

    /**
     * Makes the header open the chat info screen for the current members.
     */
    private fun initChatViewModel() {
        // The click listeners are set again on each members update, so HeaderClicked always
        // carries the latest member list rather than the list from first load.
        chatViewModel.members.observe(viewLifecycleOwner) { members ->
            val messagesHeaderView = binding.messagesHeaderView
            val onHeaderClicked = {
                chatViewModel.onAction(ChatViewModel.Action.HeaderClicked(members))
            }
            messagesHeaderView.setAvatarClickListener { onHeaderClicked.invoke() }
            messagesHeaderView.setTitleClickListener { onHeaderClicked.invoke() }
            messagesHeaderView.setSubtitleClickListener { onHeaderClicked.invoke() }
        }

        // EventObserver hands each event on only once, so re-observing after a view recreation
        // does not repeat the navigation. ChatViewModel chooses the one-to-one or the group info
        // screen; both receive the cid.
        chatViewModel.navigationEvent.observe(
            viewLifecycleOwner,
            EventObserver { event ->
                when (event) {
                    is ChatViewModel.NavigationEvent.NavigateToChatInfo -> {

                        findNavController().navigate(
                            ChatFragmentDirections.actionChatFragmentToChatInfoFragment(event.cid)
                        )
                    }

                    is ChatViewModel.NavigationEvent.NavigateToGroupChatInfo -> {

                        findNavController().navigate(
                            ChatFragmentDirections.actionChatFragmentToGroupChatInfoFragment(event.cid)
                        )
                    }
                }
            }
        )

    }

    /**
     * Sends the system back press and the header back button to the [MessageListViewModel].
     */
    private fun configureBackButtonHandling() {
        // The callback is enabled and tied to viewLifecycleOwner, so it takes every system back
        // press while the view exists and is removed with it. Leaving the screen then depends on
        // the NavigateUp state handled in initMessagesViewModel.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    messageListViewModel.onEvent(MessageListViewModel.Event.BackButtonPressed)
                }
            },
        )

        // The header back button sends the same event, so both back paths behave the same way.
        binding.messagesHeaderView.setBackButtonClickListener {
            messageListViewModel.onEvent(MessageListViewModel.Event.BackButtonPressed)
        }
    }

    /**
     * Compares calendar year and day of year in the Calendar's time zone. For example, 23:59 and
     * 00:01 on the next day differ in day of year and return true. Day 5 of one year and day 5 of
     * the next match on day, so the year is checked too. The shared calendar's time is overwritten
     * on every call, and getCreatedAtOrThrow throws for a message without a creation time.
     */
    private fun shouldShowDateSeparator(
        calendar: Calendar,
        previousMessage: Message,
        message: Message,
    ): Boolean {
        calendar.time = previousMessage.getCreatedAtOrThrow()
        val (previousYear, previousDay) = calendar.get(Calendar.YEAR) to calendar.get(Calendar.DAY_OF_YEAR)
        calendar.time = message.getCreatedAtOrThrow()
        val (year, day) = calendar.get(Calendar.YEAR) to calendar.get(Calendar.DAY_OF_YEAR)

        return previousYear != year || previousDay != day
    }

    override fun onPause() {
        super.onPause()
        // Paired with startTrackScreenTimeEvent in onResume, so each visible period is closed once
        // per pause.
        endTrackScreenTimeEvent()
    }

    private fun startTrackScreenTimeEvent() {
        jalreriaViewModel.startScreenTimeEvent()

        // Screen names and context are fixed strings. view_date is the current time with a numeric
        // zone offset, formatted with Locale.US so the digits and pattern stay ASCII on any device
        // locale.
        val properties = JSONObject().apply {
            put("screen_name", "Conversation")
            put("previous_screen_name", "Group Name")
            put("context", "Team_Chat")
            put("view_date", SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).format(Date()))
        }

        // Stored on the shared view model so that endTrackScreenTimeEvent can read the same
        // properties later.
        jalreriaViewModel.properties = (properties)
    }

    private fun endTrackScreenTimeEvent() {
        // If no properties were stored, the method returns without ending an event.
        val properties: JSONObject = jalreriaViewModel.properties ?: return
        jalreriaViewModel.endScreenTimeEvent(properties)
    }
}
