/*
 * Shows a card's overflow actions as a fully expanded bottom sheet. Vote, snooze and dismiss
 * entries are built from the card's action flags and the stream container's voting options and
 * titles, then passed to a list adapter as action groups. The arguments stored by newInstance are
 * read back lazily to build the view model through Koin, so the fragment must be created through
 * newInstance or requireArguments throws. Each entry's click reports to the hosting activity,
 * which must be a ModalCardActionOverlay, and then dismisses the sheet, which in turn runs
 * onDismissHandler.
 */
package com.torradex.actioncards.feed.feature.overlay

import android.content.DialogInterface
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torradex.actioncards.R
import com.torradex.actioncards.feed.data.model.CardActions
import com.torradex.actioncards.feed.ui.common.BottomSheetActionListAdapter
import com.torradex.actioncards.feed.ui.common.ModalAction
import com.torradex.actioncards.feed.ui.common.ModalActionGroup
import com.torradex.actioncards.feed.ui.common.ModalEntry
import com.torradex.actioncards.feed.ui.common.ModalSeparator
import com.torradex.actioncards.obfuscated.ActionCardKoinComponent
import com.torradex.actioncards.obfuscated.ModalActionsBinding
import com.torradex.actioncards.renderer.theme.BackgroundColor
import com.torradex.actioncards.renderer.theme.BorderColor
import com.torradex.actioncards.renderer.theme.ThemeManager
import com.torradex.actioncards.sdk.VotingOption
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class CardModalActionDialogFragment : BottomSheetDialogFragment(), ActionCardKoinComponent {

    companion object {
        private const val THEME_MANAGER = "THEME_MANAGER"
        private const val CONTAINER_ID = "CONTAINER_ID"
        private const val CARD_ACTIONS = "CARD_ACTIONS"

        /**
         * Packs the theme, container id and card actions into the arguments bundle under the
         * private keys above, so the fragment can rebuild its view model after the system
         * recreates it.
         */
        fun newInstance(
            theme: ThemeManager,
            containerId: String,
            cardActions: CardActions
        ): CardModalActionDialogFragment {
            return CardModalActionDialogFragment().apply {
                val args = Bundle()
                args.putParcelable(THEME_MANAGER, theme)
                args.putString(CONTAINER_ID, containerId)
                args.putParcelable(CARD_ACTIONS, cardActions)
                arguments = args
            }
        }
    }

    /**
     * Returns the dialog style the bottom sheet dialog is built with.
     */
    override fun getTheme(): Int {
        return R.style.Theme_Design_BottomSheetDialog_Atomic
    }

    private var _binding: ModalActionsBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView has set _binding.
     */
    private val binding get() = _binding!!

    /**
     * Evaluated on every use; the cast throws if the fragment has no activity or its activity does
     * not implement ModalCardActionOverlay.
     */
    private val modalCardActionOverlay: ModalCardActionOverlay
        get() {
            return activity as ModalCardActionOverlay
        }

    /**
     * Resolved lazily on first access, here in onViewCreated; the arguments are passed
     * positionally as theme, container id, card actions.
     */
    val viewModel by viewModel<CardModalActionDialogViewModel> {
        parametersOf(
            requireArguments().getParcelable(THEME_MANAGER),
            requireArguments().getString(CONTAINER_ID),
            requireArguments().getParcelable(CARD_ACTIONS),
        )
    }

    /**
     * Defaults to a no-op, so a caller that never sets it gets no callback when the sheet closes.
     */
    var onDismissHandler: () -> Unit = {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = ModalActionsBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, including the dismiss() calls made after an entry is chosen.
        onDismissHandler()
    }

    override fun onStart() {
        super.onStart()
        // By onStart the dialog has placed the inflated view inside its sheet container, so the
        // parent is the view carrying BottomSheetBehavior; from throws if it has none.
        val sheetContainer = requireView().parent as View

        val behavior: BottomSheetBehavior<View> = BottomSheetBehavior.from(sheetContainer)
        // Opens fully instead of at the peek height, so every entry is visible at once.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Construct list of actions
        val actionGroups = mutableListOf<ModalEntry>()

        // A container title overrides the bundled string, and a null title falls back to the
        // localized default, which is why the later !! cannot fail.
        var votingUsefulTitle = viewModel.streamContainer.votingUsefulTitle
        votingUsefulTitle
            ?: run {
                votingUsefulTitle = getString(R.string.aac_voting_useful)
            }

        var votingNotUsefulTitle = viewModel.streamContainer.votingNotUsefulTitle
        votingNotUsefulTitle
            ?: run {
                votingNotUsefulTitle = getString(R.string.aac_voting_not_useful)
            }

        val overflowVoteUp = viewModel.cardActions.voteUp.overflow
        val overflowVoteDown = viewModel.cardActions.voteDown.overflow

        // A vote entry shows when the container enables that option or the card marks the vote as
        // overflow; e.g. options [Useful] with voteDown.overflow false gives only the thumbs-up
        // entry.
        val shouldShowUp =
            viewModel.streamContainer.cardVotingOptions.contains(VotingOption.Useful) || overflowVoteUp
        val shouldShowDown =
            viewModel.streamContainer.cardVotingOptions.contains(VotingOption.NotUseful) || overflowVoteDown

        if (shouldShowUp) {
            actionGroups.add(
                ModalAction(
                    icon = R.drawable.aac_ic_thumbs_up,
                    text = votingUsefulTitle!!,
                    onClickEvent = {
                        modalCardActionOverlay.onFeedback(true)
                        this.dismiss()
                    },
                ))
        }

        if (shouldShowDown) {
            actionGroups.add(
                ModalAction(
                    icon = R.drawable.aac_ic_thumbs_down,
                    text = votingNotUsefulTitle!!,
                    onClickEvent = {
                        modalCardActionOverlay.onFeedback(false)
                        this.dismiss()
                    },
                ))
        }

        // The separator goes at the end of the vote group, and only when at least one vote entry
        // exists.
        if (shouldShowUp || shouldShowDown) {
            actionGroups.add(
                ModalSeparator(sheetItemDividerColor = viewModel.themeManager.getBorderColor(BorderColor.sheetItemDivider)))
        }

        val dismissableActions = mutableListOf<ModalEntry>()

        // Snooze and dismiss appear only when the card flags them as overflow; the snooze title
        // uses the same null fallback as the vote titles.
        if (viewModel.cardActions.snooze.overflow) {
            var cardSnoozeTitle = viewModel.streamContainer.cardSnoozeTitle
            cardSnoozeTitle
                ?: run {
                    cardSnoozeTitle = getString(R.string.aac_remind_me)
                }
            dismissableActions.add(
                ModalAction(
                    icon = R.drawable.aac_ic_clock,
                    text = cardSnoozeTitle!!,
                    onClickEvent = {
                        modalCardActionOverlay.onSnooze()
                        this.dismiss()
                    },
                ))
        }

        if (viewModel.cardActions.dismiss.overflow) {
            dismissableActions.add(
                ModalAction(
                    icon = R.drawable.aac_ic_trash,
                    text = getString(R.string.aac_dismiss),
                    onClickEvent = {
                        modalCardActionOverlay.onDismiss()
                        this.dismiss()
                    },
                ))
        }

        val bottomSheetItems: MutableList<ModalActionGroup> = mutableListOf()

        // The vote group is skipped when empty, but the second group is always added, even if it
        // is empty; e.g. no votes and only dismiss gives one group with one entry.
        if (actionGroups.size > 0) {
            bottomSheetItems.add(ModalActionGroup(actionGroups))
        }

        bottomSheetItems.add(ModalActionGroup(dismissableActions))

        binding.actionsList.adapter = BottomSheetActionListAdapter(
            requireContext(),
            bottomSheetItems, viewModel.themeManager
        )

        // The sheet drawable is tinted with the theme's sheet background colour; SRC_IN keeps the
        // drawable's shape and replaces its colour.
        val backgroundDrawable =
            requireContext().getDrawable(R.drawable.aac_bottom_sheet_bg)

        backgroundDrawable?.setColorFilter(
            viewModel.themeManager.getBackgroundColor(BackgroundColor.sheet),
            PorterDuff.Mode.SRC_IN
        )
        // A null drawable leaves the view with no background.
        view.background = backgroundDrawable
    }
}
