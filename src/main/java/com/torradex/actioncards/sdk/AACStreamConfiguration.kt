package com.torradex.actioncards.sdk

import android.graphics.Color
import android.view.View
import com.torradex.actioncards.feed.data.model.AACCardEvent
import com.torradex.actioncards.feed.data.model.AACCardInstance
import com.torradex.actioncards.feed.feature.filter.AACCardListFilter
import java.util.EnumSet

/**
 * Settings for a card stream: titles, messages, colours, voting options and handlers. Nullable
 * text properties default to null, and every property except pollingInterval stays mutable after
 * construction.
 */
class AACStreamConfiguration(
    var cardFeedTitle: String = "Cards",
    /**
     * The timeout in milliseconds for resolving runtime variables.
     * Default: 5000 (5 seconds)
     */
    var runtimeVariableResolutionTimeout: Long = 5000L,
    /**
     * Enables analytics for runtime variable resolution.
     * Default: false
     */
    var runtimeVariableAnalyticsEnabled: Boolean = false,
    var cardListFooterMessage: String? = null,
    var presentationStyle: PresentationMode = PresentationMode.WITHOUT_ACTION_BUTTON,
    private var pollingInterval: Long = 15000L,
    var launchBackgroundColor: Int = Color.WHITE,
    var launchIconColor: Int = Color.BLACK,
    var launchTextColor: Int = Color.parseColor("#80000000"),
    var launchButtonColor: Int = Color.BLACK,
    var launchLoadingColor: Int = Color.BLACK,
    var statusBarBackgroundColor: Int = Color.BLACK,
    var allCardsCompleted: String? = null,
    var awaitingFirstCard: String? = null,
    var cardSnoozeTitle: String? = null,
    var toastMessagesEnabled: Boolean = true,
    var toastCardDismissMessage: String? = null,
    var toastCardCompletedMessage: String? = null,
    var toastCardSnoozeMessage: String? = null,
    var toastFeedbackReceivedMessage: String? = null,
    var cardListHeaderEnabled: Boolean = true,
    var cardVotingOptions: EnumSet<VotingOption> = EnumSet.of(VotingOption.None),
    var votingNotUsefulTitle: String? = null,
    var votingUsefulTitle: String? = null,
    var feedbackTitle: String? = null,
    var noInternetMessage: String? = null,
    var apiErrorMessage: String? = null,
    var tryAgainButtonTitle: String? = null,
    var interfaceStyle: AACInterfaceStyle = AACInterfaceStyle.AUTOMATIC,
    var verticalScrollingEnabled: Boolean = true,
    var processingStateMessage: String? = null,
    var processingStateCancelButtonTitle: String? = null,
    var processingStateRetryMessage: String? = null,
    var requestCameraUsageMessage: String? = null,
    var requestCameraUsageSettingsTitle: String? = null,
    /**
     * Enables/disables edge-to-edge display mode for the fullscreen activity.
     * Default: false
     */
    var enableEdgeToEdgeHandler: Boolean? = false,

) {
    var cardEventHandler: ((AACCardEvent) -> Unit)? = null
    var cardMaxWidth: Int? = null
    var filter: List<AACCardListFilter>? = null
    /**
     * An optional hook that receives the cards whose runtime variables are about to be resolved,
     * together with a callback to invoke with the cards that are ready for resolution.
     */
    var cardDidRequestRuntimeVariablesHandler: ((List<AACCardInstance>, (List<AACCardInstance>) -> Unit) -> Unit)? = null
    /**
     * The formatted link text for thumbnail image actions
     */
    var thumbnailImageActionLinkText: String? = null
    /**
     * The formatted link text for thumbnail video actions
     */
    var thumbnailVideoActionLinkText: String? = null

    // Negative values and values below one second are clamped to 1000 ms; zero is kept as is
    var pollInterval: Long
        get() {
            // Worked values: 500 reads back as 1000, -5 as 1000, 0 as 0, and 20000 as 20000. The
            // range checks cover every negative Long, so no value can overflow.
            return if (pollingInterval in Long.MIN_VALUE..-1 || pollingInterval in 1..999) 1000 else pollingInterval
        }
        set(value) {
            // The raw value is stored unchanged. Clamping happens only on read, so the constructor
            // argument and later assignments follow the same rule.
            pollingInterval = value
        }

    // These handlers default to no-op lambdas rather than null, so they can be invoked without a
    // null check.
    var actionDelegate: (View) -> Any = { }
    var linkButtonWithPayloadActionHandler: (AACCardCustomAction) -> Any = { }
    var submitButtonWithPayloadActionHandler: (AACCardCustomAction) -> Any = { }
}
