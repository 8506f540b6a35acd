/*
 * Shows the card list of the container hosted by the parent AACSDKFragment, using the parent's
 * view model to build its own feed and analytics view models. When the view is created it builds a
 * component renderer and list adapter and wires submit, vote, snooze, dismiss and click actions to
 * the feed view model. It then collects the card feed into the adapter and reacts to the update,
 * variable-refresh and filter requests the parent relays. It also resolves the file path of a
 * picked image and offers the settings page when image access is denied.
 */
package com.torradex.actioncards.feed.feature.cardfeed

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.Gravity
import android.widget.Button
import android.widget.TextView
import com.torradex.actioncards.R
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torradex.actioncards.feed.feature.aacsdk_fragment.AACSDKCardFeedUpdateEvent
import com.torradex.actioncards.feed.feature.aacsdk_fragment.AACSDKFragment
import com.torradex.actioncards.feed.feature.aacsdk_fragment.AACSDKViewModel
import com.torradex.actioncards.analytics.model.ActionSource
import com.torradex.actioncards.feed.data.model.Card
import com.torradex.actioncards.feed.lib.Logger
import com.torradex.actioncards.feed.state.FormStateManager
import com.torradex.actioncards.obfuscated.AacsdkGlobal
import com.torradex.actioncards.obfuscated.ActionCardKoinComponent
import com.torradex.actioncards.obfuscated.FeedApi
import com.torradex.actioncards.renderer.ComponentLayoutRenderer
import com.torradex.actioncards.renderer.events.Event
import com.squareup.picasso.Picasso
import kotlinx.coroutines.launch
import org.koin.core.component.get
import org.koin.core.parameter.parametersOf

/**
 * The card list of a stream container, shown by [AACSDKFragment] once the theme is loaded.
 */
class CardFeedFragment : Fragment(), ActionCardKoinComponent {

    private val aacsdkViewModel: AACSDKViewModel
        get() = (parentFragment as AACSDKFragment).getViewModel()

    internal val viewModel: CardFeedViewModel by lazy {
        // Built from the parent's container and theme manager, so the feed uses the same container
        // as its host.
        get { parametersOf(aacsdkViewModel.aacStreamContainer, aacsdkViewModel.themeManager) }
    }

    val analyticsViewModel: CardFeedAnalyticsViewModel by lazy {
        get { parametersOf(aacsdkViewModel.aacStreamContainer) }
    }

    /**
     * Nullable because the list view exists only between onCreateView and onDestroyView.
     */
    var feedRecyclerView: RecyclerView? = null

    /** Renders the cards of [viewModel]'s feed; set in onViewCreated. */
    internal lateinit var adapter: ActionCardListAdapter

    /** The card and upload component a picked image belongs to, until the picker returns. */
    var selectedCardForUploadingFile: String = ""
    var selectedCardForUploadComponentName: String = ""

    /** Request code for the image-access permission asked before a picked image is used. */
    val PERMISSION_ALL = 1

    companion object {
        @JvmStatic
        fun newInstance(): CardFeedFragment = CardFeedFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.onCreate()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The list is built in code with a vertical linear layout instead of being inflated from a
        // resource.
        val recyclerView = RecyclerView(inflater.context)
        recyclerView.layoutManager = LinearLayoutManager(inflater.context)
        feedRecyclerView = recyclerView
        return recyclerView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val renderer = ComponentLayoutRenderer(
            requireContext(), false, viewModel.themeManager, FormStateManager(), get<FeedApi>(), get<Picasso>(),
            AacsdkGlobal.factory.sdk.embeddedFonts, viewModel.isMultiCardFeed(), viewModel.aacStreamContainer
        )
        // Only "click" events are handled. The handler is given the renderer so a submit can read
        // the response the card collected.
        renderer.registerEventHandler("click") { onCardComponentClicked(it, renderer) }
        adapter = ActionCardListAdapter(
            renderer = renderer,
            actionHandler = object : ActionCardListActionHandler {
                // A finished submit removes the card from the feed by its instance id.
                override fun onSubmitComplete(card: Card) = viewModel.deleteCard(card.instance.id)
                override fun onCardVote(card: Card, positive: Boolean) =
                    if (positive) viewModel.onCardVoteUp() else viewModel.onCardVoteDown()
                // Snooze from a swipe or menu only logs a warning and leaves the card as it is.
                override fun onSnooze(card: Card, isSwipe: Boolean) =
                    Logger.warn("Snooze needs a time picked in the snooze screen: ${card.instance.id}")
                // isSwipe chooses which action source is reported with the dismissal.
                override fun onDismiss(card: Card, isSwipe: Boolean) =
                    viewModel.dismissCard(card, if (isSwipe) ActionSource.swipeMenu else ActionSource.overflowMenu)
            },
            aacStreamContainer = viewModel.aacStreamContainer,
            onBindFirstView = RecyclerViewFirstItemUpdateAction(viewModel),
            onEmptyTheme = { viewModel.onEmptyTheme() },
        )
        feedRecyclerView?.adapter = adapter
        // Collected in the view lifecycle scope so the collection stops with the view, and a null
        // emission empties the list.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.cardFeed.collect { cards -> adapter.submitList(cards ?: emptyList()) }
        }
        viewLifecycleOwner.lifecycleScope.launch { collectResults() }
        // Tells the parent the feed is on screen before subscribing to its update requests.
        aacsdkViewModel.onCardFeedDisplayed()
        // Idle and OnPause fall into the else branch and are ignored. An update request passes
        // along whether this fragment is resumed at that moment.
        aacsdkViewModel.cardFeedUpdateEvent.observe(viewLifecycleOwner) { event ->
            when (event) {
                is AACSDKCardFeedUpdateEvent.UpdateRequested -> viewModel.onFeedUpdateRequested(isResumed)
                is AACSDKCardFeedUpdateEvent.UpdateRuntimeVariablesRequested -> viewModel.onRefreshVariablesRequested()
                is AACSDKCardFeedUpdateEvent.OnFilterByIdRequested -> viewModel.onFilterByIdRequested(event.id, event.limit)
                else -> {}
            }
        }
    }

    override fun onStart() {
        super.onStart()
        viewModel.onStart()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the destroyed list view.
        feedRecyclerView = null
    }

    /** The file path behind a picked image's content uri, or null when the provider has none. */
    fun getRealPathFromURI(uri: Uri): String? {
        // Asks only for the DATA column. A null cursor gives null, an empty result makes
        // moveToFirst false and also gives null, and `use` closes the cursor either way.
        // getColumnIndexOrThrow throws if the provider lacks the column.
        val projection = arrayOf(MediaStore.Images.Media.DATA)
        return requireContext().contentResolver.query(uri, projection, null, null, null)?.use { cursor ->
            val column = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            if (cursor.moveToFirst()) cursor.getString(column) else null
        }
    }

    /** A button of a rendered card was tapped: submit, dismiss or open its link. */
    private fun onCardComponentClicked(event: Event, renderer: ComponentLayoutRenderer) {
        val cardId = event.targetAttributes.cardInstanceId
        // Clicks for a card that is no longer in the feed are ignored.
        val card = viewModel.getCards().find { it.instance.id == cardId } ?: return
        when (event.componentType) {
            "submitButton" -> if (adapter.cardLayoutForCardInstanceId(cardId)?.performValidation() != false) {
                viewModel.sendResponse(card, renderer.getCardResponseById(cardId))
            }
            "dismissButton" -> viewModel.dismissCard(card, ActionSource.cardButton)
            else -> event.targetAttributes.getVariableString("url").takeIf { it.isNotBlank() }
                ?.let { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
        }
    }

    /** Image access was denied for good: offers the app's settings page, where it can be granted. */
    fun showSettingsDialog() {
        val dialog = Dialog(requireContext())
        dialog.setContentView(R.layout.aac_open_permission_settings)
        // The dialog is shown full width and pinned to the bottom of the screen.
        dialog.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)
        }
        dialog.findViewById<TextView>(R.id.request_message)?.text = getString(R.string.permanently_denied_image_access_message)
        dialog.findViewById<Button>(R.id.aac_goto_settings)?.setOnClickListener {
            // The package uri points the system settings screen at this app.
            startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", requireContext().packageName, null)))
        }
        // Cancel only closes the dialog.
        dialog.findViewById<Button>(R.id.aac_cancel)?.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }
}
