/*
 * Builds the Hilt-injected fundraising panel of the mini space from two sources of data: the
 * logged-in member and the leaderboard held by miniSpaceViewModel. In onCreateView it reads the
 * fundraising flag, posts the current member into the view model, and wires observers. Leaderboard
 * results and their loading flag are relayed into this fragment's view model. Team details then
 * feed processDetails, and each member runs three processing steps in order. The last-year raised
 * and goal amounts come back as values that are formatted into text views. The binding is valid
 * only while the view exists.
 */
package com.jalreria.android.app.ui.minimospace.fundraising

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jalreria.android.app.R
import com.jalreria.android.app.databinding.ViewMiniFundraisingBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * Bundle key for the fundraising flag, shared by newInstance and onCreateView.
 */
private const val ARG1 = "{ARG1}"

@AndroidEntryPoint
class MiniFundraisingFragment : BaseDaggerFragment<MiniFundraisingViewModel>() {
    private var _binding: ViewMiniFundraisingBinding? = null
    /**
     * Throws NullPointerException when touched outside the onCreateView–onDestroyView window.
     */
    private val binding get() = _binding!!
    private var fundraising: Boolean = false

    override val viewModel: MiniFundraisingViewModel by viewProvider(R.id.navigation_minimospace)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = ViewMiniFundraisingBinding.inflate(inflater, container, false)

        arguments?.let {
            fundraising = it.getBoolean(ARG1)
        }

        setViewObservers()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        tracker.trackScreen(
            MoEvents.MiniFundraising,
            TrackerScreenType.MINI_SPACE,
            manuallyEntered = true
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy held by the binding.
        _binding = null
    }

    companion object {
        @JvmStatic
        fun newInstance(fundraising: Boolean) =
            MiniFundraisingFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(ARG1, fundraising)
                }
            }
    }

    private fun setViewObservers() {
        with(viewModel) {
            // Posting the member here is what later triggers the member observer at the end of
            // this block.
            memberLiveData.postValue(userManager.member)

            with(lastYearAmountRaised) {
                // The amount is passed as a format argument. If the fragment has no context, the
                // text is set to null.
                observeNonNull(viewLifecycleOwner) { amount ->
                    binding.miniFundraiseCurrentRaisedAmount.text =
                        context?.getString(R.string.fundraise_amount_raised_integerless, amount)
                }
            }
            with(lastYearsGoalAmount) {
                observeNonNull(viewLifecycleOwner) { amount ->
                    binding.miniFundraiseCurrentGoalAmount.text =
                        context?.getString(R.string.fundraise_goal, amount)
                }
            }
            // Leaderboard data from the shared mini space view model is copied into this view
            // model's teamDetailsLiveData. The observer on that field below passes the data to
            // processDetails.
            miniSpaceViewModel.membersLeaderBoardLiveData.observeNonNull(viewLifecycleOwner) { teamDetails ->
                viewModel.teamDetailsLiveData.postValue(teamDetails)
            }

            // The loading flag is handed unchanged to processLoaderState.
            miniSpaceViewModel.membersLeaderBoardLoadingLiveData.observeNonNull(viewLifecycleOwner) { show ->
                viewModel.processLoaderState(show)
            }


            teamDetailsLiveData.observeNonNull(viewLifecycleOwner) { details -> processDetails(details) }


            // For every non-null member, all-time totals are processed first, then last year's,
            // then campaign details.
            memberLiveData.observeNonNull(viewLifecycleOwner) { member ->
                viewModel.processAllTimeFundraising(member)
                viewModel.processLastYearFundraising(member)
                viewModel.processCampaignDetails(member)
            }
        }
    }
}
