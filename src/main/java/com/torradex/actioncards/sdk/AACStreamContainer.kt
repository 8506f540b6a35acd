/*
 * Holds one card feed container's settings and links it to the SDK's global instance and to a
 * fragment in a client FragmentManager. Constructing the object registers it with the global
 * instance, which returns instanceId; start passes that id into the fragment settings, and
 * destroy, updateVariables and filterCardsById use it as the tag when looking the fragment up.
 * Almost every public property is a getter and setter over configuration, so the container keeps
 * no copy of those values. Scheduling also goes through the global instance: startUpdates passes
 * the whole container, and stopUpdates or destroy remove the scheduler keyed by containerId and
 * instanceId.
 */
package com.torradex.actioncards.sdk

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentManager
import com.torradex.actioncards.analytics.model.AACSDKObserverEvent
import com.torradex.actioncards.feed.data.model.AACCardEvent
import com.torradex.actioncards.feed.data.model.AACCardInstance
import com.torradex.actioncards.feed.feature.aacsdk_fragment.AACSDKFragment
import com.torradex.actioncards.feed.feature.aacsdk_fragment.AACSDKFragmentSettings
import com.torradex.actioncards.feed.feature.filter.AACCardListFilter
import com.torradex.actioncards.feed.lib.Logger
import com.torradex.actioncards.obfuscated.AacsdkGlobal
import java.lang.ref.WeakReference
import java.util.EnumSet
import java.util.UUID

/**
 * AACStreamContainer
 *
 * An instance containing the configuration for which Action Cards to filter for and provide to the
 * card feed.
 *
 * When using Variables tied to runtime attributes, it is necessary to update the list of cards
 * if these variables change. This will not be done automatically. Instead you should call the
 * updateVariables method within your Activity or Fragment when the runtime variables have changed.
 * To enable analytics related to runtime variables you should ensure that {@link runtimeVariableAnalyticsEnabled}
 * is set to true.
 *
 * Clients can attach a listener to AACStreamContainer instances using the property
 * "cardDidRequestRunTimeVariablesHandler". When combined with 'updateVariables()' this allows
 * for the filter caller accessed variable to be loaded with a value.
 */
public open class AACStreamContainer internal constructor(
    public val containerId: String,
    public open val configuration: AACStreamConfiguration = AACStreamConfiguration(),
    public val isMultiCardFeed: Boolean = true,
    public val headerInstanceId: String = UUID.randomUUID().toString()
) {

    /**
     * The constructor is internal, so code outside this module gets a container through create. It
     * checks initialisation before construction, so a missing init fails here, before the
     * instanceId initialiser runs.
     */
    public companion object {
        @JvmStatic
        public fun create(containerId: String): AACStreamContainer {
            AACSDK.checkHasInitialised()
            return AACStreamContainer(containerId)
        }
    }

    /**
     * Reads and writes go straight to configuration. A handler set here is the one
     * dispatchCardEvent calls, and it is the one onDestroyView clears.
     */
    public var cardEventHandler: ((AACCardEvent) -> Unit)?
        get() = configuration.cardEventHandler
        set(value) {
            configuration.cardEventHandler = value
        }

    /**
     * Builds fragment settings that carry this container's instanceId and passes them to
     * AACSDKFragment.start together with the host view id. Any Exception thrown in the block,
     * including one from starting the fragment, is logged and then replaced by an AACSDKException
     * whose message is about initialisation.
     */
    public fun start(viewId: Int, fm: FragmentManager) {
        try {
            AACSDK.checkHasInitialised()
            val settings = AACSDKFragmentSettings(
                viewId = viewId,
                streamContainerInstanceId = instanceId
            )
            AACSDKFragment.start(viewId, fm, settings)
        } catch (cause: Exception) {
            Logger.error(cause)
            throw AACSDKException(message = "You must initialize the Atomic SDK in your application. Call `AACSDK.init(context)` first.")
        }
    }

    /**
     * Removes the scheduler registered for the pair containerId and instanceId. Unlike destroy, it
     * uses requireInstance rather than the nullable activeInstance.
     */
    public fun stopUpdates() {
        AacsdkGlobal.requireInstance().removeScheduler(containerId, instanceId)
    }

    public fun destroy(fragmentManager: FragmentManager) {
        // When activeInstance is null the scheduler removal is skipped, and the fragment removal
        // below still runs.
        AacsdkGlobal.activeInstance?.removeScheduler(containerId, instanceId)
        val fragment = fragmentManager.findFragmentByTag(instanceId)
        if (fragment != null) {
            // commit schedules the removal rather than running it at once. Nothing is removed when
            // no fragment in this FragmentManager has the tag instanceId.
            fragmentManager.beginTransaction().remove(fragment).commit()
        }
    }

    /**
     * Precondition: a fragment tagged with instanceId must be in fm, because a null result fails
     * the cast to AACSDKFragment. The stored last update is cleared before the fragment is
     * notified.
     */
    public fun updateVariables(fm: FragmentManager) {
        lastRuntimeVariableUpdate = null
        (fm.findFragmentByTag(instanceId) as AACSDKFragment).onUpdateVariablesRequested()
    }

    /**
     * Has the same lookup and cast precondition as updateVariables. The card id and the fixed 0
     * are passed to the fragment unchanged.
     */
    public fun filterCardsById(fm: FragmentManager, cardId: String) {
        (fm.findFragmentByTag(instanceId) as AACSDKFragment)
            .onFilterCardsByIdRequested(cardId, 0)
    }

    /**
     * This value is held on the container itself and not in configuration.
     */
    public var customHeader: Int? = null

    /**
     * Drops the references to client callbacks when the view goes away. The two payload handlers
     * have non-null types, so they are set to empty lambdas instead of null. These setters write
     * through to configuration, so configuration loses the handlers too.
     */
    internal fun onDestroyView() {
        onChangeCardSize = null
        linkButtonWithPayloadActionHandler = {}
        submitButtonWithPayloadActionHandler = {}
        cardEventHandler = null
    }

    /**
     * Passes the whole container to the global instance, not just its id.
     */
    public fun startUpdates() {
        AacsdkGlobal.requireInstance().startUpdates(this)
    }

    /**
     * Replaces any earlier filters instead of adding to them. A single filter is wrapped in a list
     * with one element.
     */
    public fun applyFilter(filter: AACCardListFilter) {
        configuration.filter = listOf(filter)
    }

    /**
     * The list is stored as given; an empty one makes cardFiltersForHttp return the same null as
     * having no filter.
     */
    public fun applyFilter(filter: List<AACCardListFilter>) {
        configuration.filter = filter
    }

    /**
     * The context argument is ignored, and the call does the same thing as startUpdates().
     */
    @Deprecated("Context parameter is no longer required, use `startUpdates()` instead")
    public fun startUpdates(context: Context) {
        AacsdkGlobal.requireInstance().startUpdates(this)
    }

    private var lastRuntimeVariableUpdate: List<String>? = null

    /**
     * The handler receives the cards that need variables and a callback for passing the resolved
     * cards back. The handler itself is stored in configuration.
     */
    public var cardDidRequestRunTimeVariablesHandler:
            ((List<AACCardInstance>, (List<AACCardInstance>) -> Unit) -> Unit)?
        get() = configuration.cardDidRequestRuntimeVariablesHandler
        set(value) {
            configuration.cardDidRequestRuntimeVariablesHandler = value
        }

    public var runtimeVariableAnalyticsEnabled: Boolean
        get() = configuration.runtimeVariableAnalyticsEnabled
        set(value) {
            configuration.runtimeVariableAnalyticsEnabled = value
        }
    public var runtimeVariableResolutionTimeout: Long
        get() = configuration.runtimeVariableResolutionTimeout
        set(value) {
            configuration.runtimeVariableResolutionTimeout = value
        }
    /**
     * This property is stored as configuration.cardFeedTitle, so the public name differs from the
     * stored one.
     */
    public var cardListTitle: String
        get() = configuration.cardFeedTitle
        set(value) {
            configuration.cardFeedTitle = value
        }
    public var actionDelegate: (View) -> Any
        get() = configuration.actionDelegate
        set(value) {
            configuration.actionDelegate = value
        }

    public var requestCameraUsageMessage: String?
        get() = configuration.requestCameraUsageMessage
        set(value) {
            configuration.requestCameraUsageMessage = value
        }
    public var requestCameraUsageSettingsTitle: String?
        get() = configuration.requestCameraUsageSettingsTitle
        set(value) {
            configuration.requestCameraUsageSettingsTitle = value
        }
    /**
     * This property is stored as configuration.feedbackTitle.
     */
    public var votingFeedbackTitle: String?
        get() = configuration.feedbackTitle
        set(value) {
            configuration.feedbackTitle = value
        }
    public var votingNotUsefulTitle: String?
        get() = configuration.votingNotUsefulTitle
        set(value) {
            configuration.votingNotUsefulTitle = value
        }
    public var votingUsefulTitle: String?
        get() = configuration.votingUsefulTitle
        set(value) {
            configuration.votingUsefulTitle = value
        }

    public var cardSnoozeTitle: String?
        get() = configuration.cardSnoozeTitle
        set(value) {
            configuration.cardSnoozeTitle = value
        }
    public var cardMaxWidth: Int?
        get() = configuration.cardMaxWidth
        set(value) {
            configuration.cardMaxWidth = value
        }
    public var thumbnailImageActionLinkText: String?
        get() = configuration.thumbnailImageActionLinkText
        set(value) {
            configuration.thumbnailImageActionLinkText = value
        }
    public var thumbnailVideoActionLinkText: String?
        get() = configuration.thumbnailVideoActionLinkText
        set(value) {
            configuration.thumbnailVideoActionLinkText = value
        }

    public var cardVotingOptions: EnumSet<VotingOption>
        get() = configuration.cardVotingOptions
        set(value) {
            configuration.cardVotingOptions = value
        }

    public var linkButtonWithPayloadActionHandler: (AACCardCustomAction) -> Any
        get() = configuration.linkButtonWithPayloadActionHandler
        set(value) {
            configuration.linkButtonWithPayloadActionHandler = value
        }
    public var submitButtonWithPayloadActionHandler: (AACCardCustomAction) -> Any
        get() = configuration.submitButtonWithPayloadActionHandler
        set(value) {
            configuration.submitButtonWithPayloadActionHandler = value
        }

    public var interfaceStyle: AACInterfaceStyle
        get() = configuration.interfaceStyle
        set(value) {
            configuration.interfaceStyle = value
        }
    public var presentationStyle: PresentationMode
        get() = configuration.presentationStyle
        set(value) {
            configuration.presentationStyle = value
        }
    public var processingStateMessage: String?
        get() = configuration.processingStateMessage
        set(value) {
            configuration.processingStateMessage = value
        }
    public var processingStateRetryMessage: String?
        get() = configuration.processingStateRetryMessage
        set(value) {
            configuration.processingStateRetryMessage = value
        }
    public var processingStateCancelButtonTitle: String?
        get() = configuration.processingStateCancelButtonTitle
        set(value) {
            configuration.processingStateCancelButtonTitle = value
        }
    public var awaitingFirstCard: String?
        get() = configuration.awaitingFirstCard
        set(value) {
            configuration.awaitingFirstCard = value
        }
    public var allCardsCompleted: String?
        get() = configuration.allCardsCompleted
        set(value) {
            configuration.allCardsCompleted = value
        }
    public var noInternetMessage: String?
        get() = configuration.noInternetMessage
        set(value) {
            configuration.noInternetMessage = value
        }
    public var apiErrorMessage: String?
        get() = configuration.apiErrorMessage
        set(value) {
            configuration.apiErrorMessage = value
        }
    public var tryAgainButtonTitle: String?
        get() = configuration.tryAgainButtonTitle
        set(value) {
            configuration.tryAgainButtonTitle = value
        }
    /**
     * This property is stored as configuration.toastFeedbackReceivedMessage.
     */
    public var toastCardFeedbackMessage: String?
        get() = configuration.toastFeedbackReceivedMessage
        set(value) {
            configuration.toastFeedbackReceivedMessage = value
        }
    public var toastCardCompletedMessage: String?
        get() = configuration.toastCardCompletedMessage
        set(value) {
            configuration.toastCardCompletedMessage = value
        }
    public var toastCardDismissMessage: String?
        get() = configuration.toastCardDismissMessage
        set(value) {
            configuration.toastCardDismissMessage = value
        }
    public var toastCardSnoozeMessage: String?
        get() = configuration.toastCardSnoozeMessage
        set(value) {
            configuration.toastCardSnoozeMessage = value
        }
    /**
     * This property is stored as configuration.pollInterval, so setting it changes the poll
     * interval that configuration carries.
     */
    public var cardListRefreshInterval: Long
        get() = configuration.pollInterval
        set(value) {
            configuration.pollInterval = value
        }
    public var cardListHeaderEnabled: Boolean
        get() = configuration.cardListHeaderEnabled
        set(value) {
            configuration.cardListHeaderEnabled = value
        }
    public var cardListFooterMessage: String?
        get() = configuration.cardListFooterMessage
        set(value) {
            configuration.cardListFooterMessage = value
        }
    public var enableEdgeToEdgeHandler: Boolean?
        get() = configuration.enableEdgeToEdgeHandler
        set(value) {
            configuration.enableEdgeToEdgeHandler = value
        }
    public var launchBackgroundColor: Int
        get() = configuration.launchBackgroundColor
        set(value) {
            configuration.launchBackgroundColor = value
        }
    public var launchLoadingColor: Int
        get() = configuration.launchLoadingColor
        set(value) {
            configuration.launchLoadingColor = value
        }
    public var launchTextColor: Int
        get() = configuration.launchTextColor
        set(value) {
            configuration.launchTextColor = value
        }
    public var launchButtonColor: Int
        get() = configuration.launchButtonColor
        set(value) {
            configuration.launchButtonColor = value
        }
    public var statusBarBackgroundColor: Int
        get() = configuration.statusBarBackgroundColor
        set(value) {
            configuration.statusBarBackgroundColor = value
        }
    public var toastMessagesEnabled: Boolean
        get() = configuration.toastMessagesEnabled
        set(value) {
            configuration.toastMessagesEnabled = value
        }

    /**
     * Unlike most of the properties above, this one is not stored in configuration. onDestroyView
     * sets it back to null.
     */
    public var onChangeCardSize: ((Int?, Int?) -> Unit)? = null

    // Registering the container fails with a NullPointerException while the SDK is not initialised.
    public var instanceId: String = try {
        // Kotlin runs property initialisers in declaration order, so this one runs before
        // customHeaderView is set. The object is passed to insertStreamContainer while it is still
        // being constructed. The returned string becomes instanceId, which start, destroy,
        // updateVariables and filterCardsById all depend on.
        AacsdkGlobal.requireInstance().insertStreamContainer(this)
    } catch (ex: NullPointerException) {
        throw AACSDKException(message = "AACSDK must be initialized before creating a AACStreamContainer instance.")
    }

    /**
     * The view is held weakly so the container does not keep it alive. get() returns null if no
     * view was set or once the view has been collected.
     */
    public var customHeaderView: WeakReference<View> = WeakReference(null)

    /**
     * Returns the stored list as it is, or null when no filter has been applied.
     */
    internal fun cardFilters(): List<AACCardListFilter>? {
        return configuration.filter
    }

    internal fun cardFiltersForHttp(): String? {
        val filters = configuration.filter ?: return null
        // An empty list returns null rather than {}, so callers get the same result as with no
        // filters.
        if (filters.isEmpty()) {
            return null
        }
        // Each filter becomes its quoted name, a colon, and its value as string interpolation
        // renders it, and the entries are joined with commas inside braces. For example, filter a
        // with value 1 and filter b with value true give {"a":1,"b":true}. The value is not
        // quoted.
        return filters
            .map { filter -> "\"${filter.filter}\":${filter.value}" }
            .joinToString(",", "{", "}")
    }

    internal fun dispatchCardEvent(
        event: AACCardEvent,
        sdkEvent: AACSDKObserverEvent? = null
    ) {
        // The container's own handler runs first. Then the SDK observer event, if one is given,
        // goes to the global eventListener. requireInstance is reached only when sdkEvent is
        // non-null, so a plain card event does not touch the global instance.
        cardEventHandler?.invoke(event)
        sdkEvent?.also { sdkObserverEvent ->
            AacsdkGlobal.requireInstance().eventListener?.invoke(sdkObserverEvent)
        }
    }
}
