/*
 * Shows a member's badge figures: the amount raised in the last campaign, the all-time amount, and
 * the span of years they have taken part. In onCreateView the fragment inflates its binding and
 * reads the fundraising flag from its arguments. It then posts the current member from userManager
 * into the view model and registers observers. Each member that reaches the observer runs the view
 * model's processDetails, which posts four strings. The other observers write those strings into
 * the text views. The binding exists only between onCreateView and onDestroyView, and the screen
 * is tracked once the view is created.
 */
package com.jalreria.android.app.ui.minimospace.badges

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import com.jalreria.android.app.R
import com.jalreria.android.app.databinding.ViewMiniBadgesBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * Bundle key for the fundraising flag, written by newInstance and read back in onCreateView.
 */
private const val ARG1 = "{ARG1}"

@AndroidEntryPoint
class MiniBadgesFragment : BaseDaggerFragment<MiniBadgesViewModel>() {
    private var _binding: ViewMiniBadgesBinding? = null
    /**
     * Non-null view of _binding that throws NullPointerException if used before onCreateView or
     * after onDestroyView.
     */
    private val binding get() = _binding!!
    /**
     * Stays false when the fragment was created without arguments.
     */
    private var fundraising: Boolean = false

    override val viewModel: MiniBadgesViewModel by viewProvider(R.id.navigation_minimospace)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = ViewMiniBadgesBinding.inflate(inflater, container, false)

        arguments?.let {
            fundraising = it.getBoolean(ARG1)
        }

        setViewObservers()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        tracker.trackScreen(
            MoEvents.MiniBadges,
            TrackerScreenType.MINI_SPACE,
            manuallyEntered = true
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding keeps the fragment from holding the destroyed view hierarchy.
        _binding = null
    }

    private fun setViewObservers() {
        with(viewModel) {
            // memberLiveData is exposed read-only; its backing instance is mutable
            (memberLiveData as MutableLiveData<Member>).postValue(userManager.member)

            // These four observers receive the strings that processDetails posts after the member
            // posted above reaches the memberLiveData observer at the end of this block.
            with(lastYearFundraisedAmountLiveData) {
                observeNonNull(viewLifecycleOwner) { text ->
                    binding.miniBadgesAmountLast.text = text
                }
            }

            with(totalYearFundraisedAmountLiveData) {
                observeNonNull(viewLifecycleOwner) { text ->
                    binding.miniBadgesAmountAllTimes.text = text
                }
            }

            with(startYearLiveData) {
                observeNonNull(viewLifecycleOwner) { year ->
                    binding.miniBadgesStartYear.apply {
                        // The year fills the first format argument, and the second is passed as an
                        // empty string.
                        text = context.getString(R.string.mini_space_badges_years_badge, year, "")
                    }
                }
            }

            with(lastYearLiveData) {
                observeNonNull(viewLifecycleOwner) { year ->
                    binding.miniBadgesEndYear.apply {
                        text = context.getString(R.string.mini_space_badges_years_badge, year, "")
                    }
                }
            }

            // Each non-null member recomputes all four display strings through the view model's
            // processDetails.
            memberLiveData.observeNonNull(viewLifecycleOwner) { details -> processDetails(details) }
        }
    }

    companion object {
        /**
         * Builds the fragment with the flag stored under ARG1, so the value survives fragment
         * re-creation through its arguments.
         */
        @JvmStatic
        fun newInstance(fundraising: Boolean) =
            MiniBadgesFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(ARG1, fundraising)
                }
            }
    }
}
