/*
 * Shows a paged leaderboard of team members' distances in a vertical RecyclerView. onViewCreated
 * resets the paging state and asks the view model for page 1, passing the team's move-target unit.
 * Each result arriving on distanceMutableLiveData goes to updateData, which clears isLoading,
 * decides isLastPage and hands the rows to the adapter. The scroll listener requests the next page
 * once the list end is visible and no request is pending. The three paging fields are shared by
 * onViewCreated, the observer and the scroll listener, and tapping a row opens that member's mini
 * space.
 */
package com.jalreria.android.app.ui.leaderboard

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalreria.android.app.R
import com.jalreria.android.app.databinding.FragmentTeamDistanceLeaderboardBinding
import com.jalreria.android.app.model.MyowActivityUnit
import com.jalreria.android.app.ui.adapter.DistanceData
import com.jalreria.android.app.ui.adapter.TeamsDistanceLeaderboardAdapter
import com.jalreria.android.app.ui.teams.BaseTeamFragment

class TeamDistanceLeaderboardFragment: BaseTeamFragment() {

    /**
     * The view model is scoped to this fragment and built by the factory taken from getGraph().
     */
    private val viewModel: TeamDistanceLeaderboardViewModel by viewModels { getGraph().teamDistanceLeaderboardViewModelFactory() }

    private lateinit var mContext: Context
    /**
     * Nulled in onDestroyView because the fragment can outlive its view, so every use goes through
     * a safe call.
     */
    private var mBinding: FragmentTeamDistanceLeaderboardBinding? = null

    private var leaderboardAdapter: TeamsDistanceLeaderboardAdapter? = null

    /**
     * Set just before each fetch and cleared when the observer delivers data, so at most one page
     * request is in flight.
     */
    internal var isLoading = false
    internal var isLastPage = false
    internal var page = 1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = FragmentTeamDistanceLeaderboardBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mBinding = null
        leaderboardAdapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mBinding?.apply { localiseViews(tvToolbarTitle) }
        viewModel.fetchCurrentMemberId()
        initView()
        initClickListeners()

        showLoader(true)
        // Set before the first fetch so scroll events during the initial load cannot request page
        // 2.
        isLoading = true
        page = 1
        isLastPage = false
        // Null when the team has not loaded; the fetch is still made with a null
        // unit.
        val moveTarget = jalreriaViewModel.memberTeamLiveData.value?.moveStats?.target?.unit
        viewModel.fetchTeamDistanceLeaderboard(page, moveTarget)
    }

    private fun initClickListeners() {
        mBinding?.apply {
            ivBack.setOnClickListener {
                findNavController().popBackStack()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Rebuilds the list from every page the view model has loaded, passing false for the
        // first-page flag.
        if (viewModel.isAllDataLoaded) {
            leaderboardAdapter?.clearList()
            leaderboardAdapter?.updateList(viewModel.distanceList, false)
        }
    }


    private fun initView() {
        if (mBinding == null) return
        // Bound to viewLifecycleOwner so the observer goes away with the view; each emission is
        // taken as the page most recently requested.
        viewModel.distanceMutableLiveData.observe(viewLifecycleOwner) {
            isLoading = false
            updateData(it)
        }
        initRecyclerView()
    }

    private fun initRecyclerView() {
        // Built after fetchCurrentMemberId in onViewCreated; an empty id is used when userId is
        // still null.
        leaderboardAdapter = TeamsDistanceLeaderboardAdapter(viewModel.userId ?: "") { data -> navigateToMiniMoSpace(data) }
        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        mBinding?.rvDistanceLeaderboard?.apply {
            this.layoutManager = layoutManager
            adapter = leaderboardAdapter

            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    val visibleItemCount = layoutManager.childCount
                    val totalItemCount = layoutManager.itemCount
                    val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()

                    // Fetches only when the last visible position reaches the end, e.g. 8 visible
                    // from position 92 of 100 gives 100, not below 100, so page 2 is requested;
                    // position -1 (empty list) stops it.
                    if (isLoading || isLastPage || (visibleItemCount + firstVisibleItemPosition) < totalItemCount || firstVisibleItemPosition < 0)
                        return

                    isLoading = true
                    // Incremented before the fetch so updateData sees page above 1 and passes
                    // false for the first-page flag.
                    ++page
                    val moveTarget = jalreriaViewModel.memberTeamLiveData.value?.moveStats?.target?.unit
                    viewModel.fetchTeamDistanceLeaderboard(page, moveTarget)
                }
            })
        }
    }

    private fun navigateToMiniMoSpace(data: DistanceData) {
        findNavController().navigate(
                R.id.action_teamDistanceLeaderboardFragment_to_miniMoSpaceFragment,
                Bundle().also {
                    // The tapped row's userId travels under the "USER_ID" key, with the same
                    // action id as the directions class.
                    it.putString("USER_ID", data.userId)
                })
    }

    private fun updateData(data: List<DistanceData>?) {
        showLoader(false)
        // A page with fewer than 100 entries is the last one
        isLastPage = (data?.size ?: 0) < 100
        leaderboardAdapter?.updateList(data ?: listOf(), page == 1)
        jalreriaViewModel.memberTeamLiveData.value?.let { team ->
            val moveTarget = when (team.moveStats?.target?.unit) {
                MyowActivityUnit.Miles -> localiseString(R.string.localise_miles_short).uppercase()
                else -> localiseString(R.string.localise_kilometres_short).uppercase()
            }
            mBinding?.tvKmOrMiles?.text = moveTarget
        }
    }

    /**
     * Delegates to jalreriaViewModel so lookups share one localisation source.
     */
    fun localiseString(key: String): String = jalreriaViewModel.localiseString(key)
}
