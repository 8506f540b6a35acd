/*
 * Shows a paged list of team fundraising donations: the view model supplies each list through
 * LiveData, the fragment hands it to a RecyclerView adapter, and scrolling the nested scroll view
 * to its bottom asks the view model for the next page. A page counter links these steps; it starts
 * at 1, grows by one per new list, and is kept across recreation through the saved state. Tapping
 * a row logs a tracking event and navigates onward with that row's user id.
 */
package com.jalreria.android.app.ui.teams

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalreria.android.app.R
import com.jalreria.android.app.databinding.FragmentViewAllBinding
import com.jalreria.android.app.ui.adapter.DonationData
import com.jalreria.android.app.ui.adapter.TeamsFundAdapter

class TeamFundraiserFragment : BaseTeamFragment() {
    /**
     * The view model is built by the graph's factory and outlives view recreation, so its stored
     * list decides whether a first fetch is needed.
     */
    private val viewModel: TeamFundraiserViewModel by viewModels { graph.teamFundraiserViewModelFactory() }

    private var teamsFundAdapter: TeamsFundAdapter? = null

    private var mBinding: FragmentViewAllBinding? = null
    private var page: Int = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            // Falls back to the current page when the key is absent.
            page = savedInstanceState.getInt(STATE_PAGE, page)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = FragmentViewAllBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Binding and adapter hold views, so both are cleared with the view; the safe calls
        // elsewhere then make late updates do nothing.
        mBinding = null
        teamsFundAdapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        val storedList = viewModel.fundraisingMutableLiveData.value
        // With no stored list a restored page would not match what is shown, so fetching starts
        // over at page 1.
        if (storedList == null) {
            page = 1
        }
        // When a list is stored, observe redelivers it at once; this flag makes that first
        // callback leave page unchanged, e.g. page 3 stays 3 after a rotation.
        var redelivery = storedList != null
        viewModel.fundraisingMutableLiveData.observe(viewLifecycleOwner) { donationDataList ->
            updateData(donationDataList)
            // The page number advances once per newly delivered list, so the next scroll fetch asks for
            // the page after the one just shown.
            if (redelivery) redelivery = false else page++
        }
        // The first fetch runs only after the observer is attached and only when no list is stored
        // yet, starting at page 1; the team amount is null while the member is not yet loaded.
        if (storedList == null) {
            viewModel.fetchTeamAmountRaised(page, jalreriaViewModel.memberLiveData.value?.team?.amountRaised)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(STATE_PAGE, page)
    }

    private fun initView() {
        mBinding?.apply {
            tvTitle.text = localiseString(R.string.localise_team_allteamfundraising_title)
            clBottom.visibility = View.GONE
            nsv.setOnScrollChangeListener { _, _, scrollY, _, _ ->
                getJalreriaActivity()?.addElevation(scrollY > 0)
                val view = nsv.getChildAt(nsv.childCount - 1)
                // Zero means the last child's bottom meets the visible bottom, e.g. bottom 2000
                // minus (height 800 plus scrollY 1200); every scroll event at that point asks
                // again for the same page until a new list arrives.
                val diff: Int = view.bottom - (nsv.height + nsv.scrollY)
                if (diff == 0) {
                    //next page fetch
                    viewModel.fetchTeamAmountRaised(page, jalreriaViewModel.memberLiveData.value?.team?.amountRaised)
                }
            }
        }
        // Starts unelevated; the scroll listener raises elevation only while scrolled away from
        // the top.
        getJalreriaActivity()?.addElevation(false)
        initRecyclerView()
    }

    private fun initRecyclerView() {
        teamsFundAdapter = TeamsFundAdapter(list = mutableListOf()) { it ->
            val mapOf = mapOf(
                Pair("button_text", "Open team fund raising details screen"),
                Pair("screen_name", "Team fund raiser details screen")
            )
            viewModel.track("click_cta", mapOf)
            navigateToMiniMoSpace(it)
        }
        mBinding?.rvContent?.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            val dividerItemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
            addItemDecoration(dividerItemDecoration)
            adapter = teamsFundAdapter
        }
    }

    private fun navigateToMiniMoSpace(item: DonationData) {
        val bundle = Bundle()
        bundle.putString("USER_ID", item.userId)
        findNavController().navigate(R.id.action_teamFundraiserFragment_to_miniMoSpaceFragment, bundle)
    }

    fun updateData(list: List<DonationData>) {
        teamsFundAdapter?.list = list
        // The whole list is replaced, so every row is rebound.
        teamsFundAdapter?.notifyDataSetChanged()
    }

    companion object {
        private const val STATE_PAGE = "page"
    }
}
