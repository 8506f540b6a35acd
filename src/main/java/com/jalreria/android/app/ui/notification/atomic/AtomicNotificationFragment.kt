/*
 * Hosts an action-card stream full screen and turns its custom button actions into navigation and
 * profile updates. On view creation it passes localised texts to the view model's stream container
 * and starts it in the cards container. An SDK event listener keeps the last submitted form
 * payload in values. A submit or link button press then runs processDeepLink, which may navigate
 * to a link and may send those values as an update, with a snackbar for the result. Resume and
 * pause install the runtime-variable handler and start or end screen-time tracking.
 */
package com.jalreria.android.app.ui.notification.atomic

import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.torradex.actioncards.analytics.services.AACEventName
import com.torradex.actioncards.feed.data.model.AACCardInstance
import com.torradex.actioncards.sdk.AACCardCustomAction
import com.torradex.actioncards.sdk.AACSDK
import com.jalreria.android.app.R
import com.jalreria.android.app.analytics.MixpanelConstants
import com.jalreria.android.app.databinding.FragmentAtomicNotificationBinding
import com.jalreria.android.app.ui.activity.JalreriaActivity
import com.jalreria.android.app.ui.mospace.BaseMoSpaceFragment
import com.jalreria.android.app.utils.isNotNullOrBlank
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject

private const val DEEPLINK = "deeplink"

class AtomicNotificationFragment : BaseMoSpaceFragment() {

    private lateinit var binding: FragmentAtomicNotificationBinding
    /**
     * The factory comes from getGraph(), and the view model is scoped to this fragment.
     */
    private val viewModel: AtomicNotificationViewModel by viewModels {
        getGraph().addAtomicNotificationViewModelFactory()
    }
    /**
     * Payload of the latest Submitted SDK event, or null when none is pending; processDeepLink
     * consumes it and clears it.
     */
    private var values: Map<String, Any>? = null

    override fun onStart() {
        super.onStart()
        jalreriaViewModel.track(
            "screenName",
            mapOf(
                "screen_name" to "Notification Landing Screen",
                "screen_class" to AtomicNotificationFragment::class.java.simpleName
            )
        )
    }

    override
    fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAtomicNotificationBinding.inflate(layoutInflater)
        return binding.root
    }

    override
    fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each text is localised before initContainer so the container shows it; the twelve values
        // are passed by position, so their order must match initContainer's parameters.
        val allCaughtUp = jalreriaViewModel.localiseString(getString(R.string.all_caught_up))
        val remainedMe = jalreriaViewModel.localiseString(getString(R.string.remained_me))
        val atomicFirstCardMessage = jalreriaViewModel.localiseString(getString(R.string.atomic_first_card_message))
        val atomicVotingUseful = jalreriaViewModel.localiseString(getString(R.string.atomic_voting_useful))
        val votingNotUseful = jalreriaViewModel.localiseString(getString(R.string.voting_not_useful))
        val atomicSendFeedback = jalreriaViewModel.localiseString(getString(R.string.atomic_send_feedback))
        val atomicNoNetworkMessage = jalreriaViewModel.localiseString(getString(R.string.atomic_no_network_message))
        val atomicLoadError = jalreriaViewModel.localiseString(getString(R.string.atomic_load_error))
        val atomicTryAgain = jalreriaViewModel.localiseString(getString(R.string.atomic_try_again))
        val atomicCardDismissMessage = jalreriaViewModel.localiseString(getString(R.string.atomic_card_dismiss_message))
        val atomicCardCompleteMessage = jalreriaViewModel.localiseString(getString(R.string.atomic_card_complete_message))
        val atomicFeedbackReceivedMessage = jalreriaViewModel.localiseString(getString(R.string.atomic_feedback_received_message))

        viewModel.initContainer(allCaughtUp, remainedMe, atomicFirstCardMessage, atomicVotingUseful,
            votingNotUseful, atomicSendFeedback, atomicNoNetworkMessage, atomicLoadError, atomicTryAgain,
            atomicCardDismissMessage, atomicCardCompleteMessage, atomicFeedbackReceivedMessage)
        // initContainer comes first because streamContainer is null-safe here and start, the
        // handlers and destroy all do nothing while it is null.
        initLocalization()
        viewModel.streamContainer?.start(R.id.cardsContainer, childFragmentManager)
        binding.ivClose.setOnClickListener {
            findNavController().navigateUp()
        }

        // A listener is registered on every view creation; only Submitted events are kept, and a
        // later one overwrites an earlier one.
        AACSDK.observeSDKEvents {
            if (it.eventName == AACEventName.Submitted) {
                values = it.properties?.payload
            }
        }

        // The submit and link handlers differ only in the tracked button_text; both end in
        // processDeepLink.
        viewModel.streamContainer?.submitButtonWithPayloadActionHandler = { action ->
            viewModel.track(
                "click_cta",
                mapOf(
                    "button_text" to "Submit with payload",
                    "screen_name" to "Notification Landing Screen"
                )
            )
            processDeepLink(action)
        }

        viewModel.streamContainer?.linkButtonWithPayloadActionHandler = { action ->
            viewModel.track(
                "click_cta",
                mapOf(
                    "button_text" to "Link with payload",
                    "screen_name" to "Notification Landing Screen"
                )
            )
            processDeepLink(action)
        }
    }

    /**
     * A payload can hold both a deeplink and update texts, so both branches may run for one
     * action.
     */
    private fun processDeepLink(action: AACCardCustomAction) {
        if (action.payload.containsKey(DEEPLINK)) {
            // The deeplink branch navigates after 500 ms: it closes this screen with navigateUp,
            // then hands the parsed Uri to JalreriaActivity.processLink.
            showLoader(false)
            val deepLink = action.payload[DEEPLINK]
            try {
                Handler(Looper.getMainLooper()).postDelayed({
                    activity?.runOnUiThread {

                        findNavController().navigateUp()

                        (activity as? JalreriaActivity)?.processLink(Uri.parse(deepLink as String))
                    }
                }, 500)
            } catch (_: Exception) { }
        }

        // The update branch runs only if a Submitted payload is pending; the payload is sent with
        // the action's payload as its second argument.
        values?.let {
            try {
                Handler(Looper.getMainLooper()).postDelayed({
                    @Suppress("UNCHECKED_CAST")
                    val update = viewModel.updateAPI(it, action.payload as Map<String, String>)
                    // The update is sent even when the view is already gone; only its result is
                    // then not shown.
                    if (view == null) return@postDelayed
                    // The loader stays up until the update result arrives; observing with
                    // viewLifecycleOwner drops the observer when the view is destroyed.
                    showLoader(true)
                    update.observe(viewLifecycleOwner) { error ->
                        activity?.runOnUiThread {
                            showLoader(false)
                            // A null result means success; the current member is reloaded so other
                            // screens see the change.
                            if (error == null) {
                                jalreriaViewModel.reloadCurrentMember()
                                // The payload's success-message is used only when the key exists
                                // and isNotNullOrBlank holds for it; otherwise the common success
                                // string is used.
                                val message =
                                    if (action.payload.containsKey("success-message")) {
                                        if (action.payload.getValue("success-message")
                                                .isNotNullOrBlank()
                                        ) {
                                            action.payload.getValue("success-message")
                                        } else {
                                            getString(R.string.atomic_common_update_success_message)
                                        }
                                    } else {
                                        getString(R.string.atomic_common_update_success_message)
                                    }
                                showSnackbarSuccess(message.toString())
                            } else {
                                // The error text is chosen the same way from error-message, with
                                // the common error string as the fallback.
                                val message =
                                    if (action.payload.containsKey("error-message")) {
                                        if (action.payload.getValue("error-message")
                                                .isNotNullOrBlank()
                                        ) {
                                            action.payload.getValue("error-message")
                                        } else {
                                            getString(R.string.atomic_common_update_error_message)
                                        }
                                    } else {
                                        getString(R.string.atomic_common_update_error_message)
                                    }
                                showSnackbarError(message.toString())
                            }
                        }
                    }
                }, 500)
            } catch (_: Exception) { }
            // This runs at once, before the delayed block. That block keeps its own reference, so
            // a later action without a new Submitted event sends no update.
            values = null
        }
    }

    override
    fun onDestroy() {
        super.onDestroy()
        // The container was started with childFragmentManager, so it is torn down with the same
        // manager.
        viewModel.streamContainer?.destroy(childFragmentManager)
    }

    override
    fun onResume() {
        super.onResume()
        // The handler is installed on every resume.
        applyHandlers()

        if (isAdded) {
            (activity as? JalreriaActivity)?.let {
                // The 300 ms delay runs in the view's lifecycle scope, so it is cancelled if the
                // view is destroyed first; after it, the toolbar and bottom navigation are hidden.
                viewLifecycleOwner.lifecycleScope.launch {
                    delay(300)
                    it.setToolbarVisibility(false)
                    it.hideBottomNavigation()
                }
            }
        }
        // Each resume starts a screen-time event, and the matching onPause ends it.
        startTrackScreenTimeEvent()
    }

    override
    fun onPause() {
        super.onPause()
        applyHandlers(true)
        viewModel.streamContainer?.allCardsCompleted
        endTrackScreenTimeEvent()
    }

    /**
     * Whether or not shallReset is set, every call ends with a new lambda assigned that forwards
     * to cardDidRequestRunTimeVariablesHandler.
     */
    private fun applyHandlers(shallReset: Boolean = false) {
        // Reset
        if (shallReset) {
            viewModel.streamContainer?.cardDidRequestRunTimeVariablesHandler = null
        }

        // Replace handler
         viewModel.streamContainer?.cardDidRequestRunTimeVariablesHandler = { instances, complete ->
                 cardDidRequestRunTimeVariablesHandler(instances, complete)
            }
    }

    /**
     * The card calls this for runtime variables; every instance gets dateShort, dateLong and a
     * fixed name. complete is called once with the same list, and an empty list is passed straight
     * back.
     */
    private fun cardDidRequestRunTimeVariablesHandler(instances: List<AACCardInstance>, complete: (List<AACCardInstance>) -> Unit) {
                    instances.forEach {
                        // Both formatters use the default locale and are rebuilt for each
                        // instance, so each card gets the time of its own loop step.
                        val dateFormatter: DateFormat = DateFormat.getDateInstance(DateFormat.LONG)
                        val shortDateFormatter: DateFormat = DateFormat.getDateInstance(DateFormat.SHORT)

                        val date = Calendar.getInstance().time
                        val dateFormatted = dateFormatter.format(date)
                        val dateShort = shortDateFormatter.format(date)

                        // Update variable values at runtime.
                        it.resolveVariableWithNameAndValue("dateShort", dateShort)
                        it.resolveVariableWithNameAndValue("dateLong", dateFormatted)
                        it.resolveVariableWithNameAndValue("name", "A variable changed at runtime")
                    }

                    complete(instances)
    }

    private fun initLocalization() {
        localiseViews(binding.tvTitle)
    }

    private fun startTrackScreenTimeEvent() {
        viewModel.startScreenTimeEvent()
        // Properties are stored on the view model so endTrackScreenTimeEvent can send the same
        // object; view_date is local time with a numeric zone offset, in US locale so the digits
        // stay ASCII.
        val eventProperties = JSONObject().apply {
            put("screen_name", "Notifications")
            put("previous_screen_name", MixpanelConstants.MP_PREVIOUS_SCREEN)
            put("context", "Notifications")
            put("view_date", SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).format(Date()))
        }
        viewModel.setProperties(eventProperties)
    }

    private fun endTrackScreenTimeEvent() {
        // The event ends only if start stored properties; otherwise nothing is sent.
        viewModel.properties?.let { viewModel.endScreenTimeEvent(it) }
    }
}
