/*
 * Shows a member's flairs in a wrapping grid, along with fundraising totals and their year labels.
 * Member data comes from the activity-scoped MiniMoSpaceViewModel. Each non-null member is passed
 * to this fragment's own view model, and the flair list goes straight to the adapter. The view
 * model then publishes strings through separate LiveData streams, and one observer binds each
 * stream to a view. The binding is created in onCreateView and must exist before initView runs in
 * onViewCreated.
 */
package com.jalreria.android.app.ui.minimospace.badges

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.jalreria.android.app.JalreriaApp
import com.jalreria.android.app.R
import com.jalreria.android.app.databinding.FragmentMiniBadgesBinding
import com.jalreria.android.app.ui.adapter.FlairAdapter
import com.jalreria.android.app.ui.adapter.ItemSpaceDecoration
import com.jalreria.android.app.ui.minimospace.MiniMoSpaceViewModel
import com.jalreria.android.app.ui.teams.BaseTeamFragment
import com.jalreria.android.app.utils.toDp

/**
 * Placeholder token inside localized strings, replaced with the year value the view model emits.
 */
private const val ARG1 = "{ARG1}"

class MiniBadgesFragment : BaseTeamFragment() {

    /**
     * Set in onCreateView, so reading it before the view exists throws.
     */
    private lateinit var binding: FragmentMiniBadgesBinding

    private val viewModel: MiniBadgesViewModel by viewModels {
        graph.miniBadgesViewModel()
    }
    /**
     * Scoped to the activity, so it is the same instance that other fragments in that activity
     * share and update.
     */
    private val miniMoSpaceViewModel: MiniMoSpaceViewModel by activityViewModels {
        JalreriaApp.from(requireContext()).graph.miniMoSpaceViewModelFactory()
    }

    /**
     * Stays null until initView runs, and handleFlairs uses safe calls so it does nothing before
     * then.
     */
    private var flairsAdapter: FlairAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMiniBadgesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    /**
     * Observers are bound to viewLifecycleOwner, so they detach when the view is destroyed and are
     * registered again when it is recreated.
     */
    private fun initView(){
        flairsAdapter = FlairAdapter(mutableListOf())
        binding.rvFlairs.apply {
            adapter = flairsAdapter
            setItemViewCacheSize(50)
            // ROW direction lets flairs flow left to right and wrap onto new lines instead of
            // scrolling in a single row.
            layoutManager = FlexboxLayoutManager(context, FlexDirection.ROW)
            addItemDecoration(ItemSpaceDecoration(15.toDp, 0.toDp, 0, 20.toDp, 20.toDp))
        }
        // Null members are ignored, and every non-null emission refreshes both the derived
        // fundraising values and the flairs.
        miniMoSpaceViewModel.memberLiveData.observe(viewLifecycleOwner) { it?.let {
            viewModel.processDetails(it)
            handleFlairs(it.flairs)
        } }
        viewModel.lastYearFundraisedAmountLiveData.observe(viewLifecycleOwner) {
            // A null or blank amount hides the last-year block and moves the guideline to 0 so the
            // remaining column fills the width, while a value splits it at 0.5.
            if(it.isNullOrBlank()) {
                binding.flLastYear.visibility = View.GONE
                binding.glMiddle.setGuidelinePercent(0f)
            }
            else {
                binding.mtvThisYearValue.text = it
                binding.flLastYear.visibility = View.VISIBLE
                binding.glMiddle.setGuidelinePercent(0.5f)
            }
        }
        viewModel.totalYearFundraisedAmountLiveData.observe(viewLifecycleOwner) {
            val str = it
            // A null value keeps whatever text was already shown.
            if (str != null) {
                binding.mtvAllYearValue.text = str
            }
        }
        viewModel.startYearLiveData.observe(viewLifecycleOwner) {
            val str = it
            if (str != null) {
                // String.replace swaps every occurrence of the placeholder for the emitted value.
                binding.mtvAllYearLabel.text = localiseString(R.string.funds_raised_since)
                    .replace(ARG1, str)
            }
        }
        viewModel.lastYearLiveData.observe(viewLifecycleOwner) {
            val str = it
            if (str != null) {
                binding.mtvLastYearLabel.text = localiseString(R.string.fund_raised_in)
                    .replace(ARG1, str)
            }
        }
    }

    /**
     * Replaces the whole list and redraws every item, with no diffing.
     */
    private fun handleFlairs(flairs: List<String>) {
        flairsAdapter?.flairsUrl = flairs
        flairsAdapter?.notifyDataSetChanged()
    }

    companion object {
        /**
         * When userId is null the bundle stays empty and has no USER_ID key.
         */
        fun newInstance(userId: String? = null) = MiniBadgesFragment().apply {
            arguments = Bundle().apply {
                userId?.let {
                    putString("USER_ID", it)
                }
            }
        }
    }

}
