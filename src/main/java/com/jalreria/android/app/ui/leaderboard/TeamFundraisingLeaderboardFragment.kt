/*
 * Shows team members' fundraising standings as a paged RecyclerView list and opens a member's
 * space when a row is tapped. onViewCreated requests page 1 from the view model, and each page it
 * posts to fundraisingMutableLiveData reaches updateData through the observer. The scroll listener
 * asks for the next page once the last row is visible. The listener and the observer share
 * isLoading, isLastPage and page, so only one request is in flight at a time. Screen-time tracking
 * starts on every resume and ends on every pause, and the properties pass between the two through
 * jalreriaViewModel.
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
import com.jalreria.android.app.analytics.MixpanelConstants
import com.jalreria.android.app.databinding.FragmentTeamFundraisingLeaderboardBinding
import com.jalreria.android.app.ui.adapter.TeamsFundLeaderboardAdapter
import com.jalreria.android.app.ui.teams.BaseTeamFragment
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class TeamFundraisingLeaderboardFragment : BaseTeamFragment() {
    /**
     * Set by updateData when a page comes back short; once true, scrolling sends no more requests.
     */
    internal var isLastPage = false

    /**
     * True from the moment a page is requested until the observer delivers it, so scrolling during
     * a fetch does not request the same page again.
     */
    internal var isLoading = false

    private var leaderboardAdapter: TeamsFundLeaderboardAdapter? = null

    private var mBinding: FragmentTeamFundraisingLeaderboardBinding? = null

    private var mContext: Context? = null

    /**
     * One-based number of the most recently requested page; while it is 1, updateData passes true
     * to updateList.
     */
    internal var page = 1

    internal val viewModel: TeamFundraisingLeaderboardViewModel by viewModels { getGraph().teamFundraisingLeaderboardViewModelFactory() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        mBinding = FragmentTeamFundraisingLeaderboardBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding and the adapter belong to the destroyed view, so both are dropped here;
        // onCreateView and initRecyclerView build new ones.
        mBinding = null
        leaderboardAdapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.fetchCurrentMemberId()
        initView()
        showLoader(true)
        // The paging state is reset so that a recreated view starts again from page 1, even if the
        // fragment instance kept earlier values.
        isLoading = true
        page = 1
        isLastPage = false
        // The team's amountRaised is passed along and is null while the member or their team has
        // not loaded.
        viewModel.fetchTeamAmountRaised(
            page,
            jalreriaViewModel.memberLiveData.value?.team?.amountRaised,
        )
    }

    override fun onResume() {
        super.onResume()
        // Once every page is loaded, the list is rebuilt from all the pages the view model holds
        // on each resume. The second argument is false here.
        if (viewModel.isAllDataLoaded) {
            leaderboardAdapter?.clearList()
            leaderboardAdapter?.updateList(
                viewModel.fundraisingList, false,
            )
        }
        startTrackScreenTimeEvent()
    }


    private fun initView() {
        // Without a binding there is no list to fill, so neither the observer nor the adapter is
        // set up.
        if (mBinding == null) return

        viewModel.fundraisingMutableLiveData.observe(viewLifecycleOwner) { items ->
            isLoading = false
            updateData(items)
        }

        initRecyclerView()
    }

    private fun initRecyclerView() {
        // The adapter is given the current user id, or an empty string when the view model has
        // none yet.
        leaderboardAdapter = TeamsFundLeaderboardAdapter(viewModel.userId ?: "") { data ->
            jalreriaViewModel.trackMixPanel(
                "button_clicked", mapOf<String, String>(
                    "screen_name" to "Fundraisers Leaderboard",
                    "button_text" to "Fundraiser Name",
                    "context" to "Fundraisers_Leaderboard",
                )
            )
            navigateToMiniMoSpace(data)
        }
        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        mBinding?.rvFundLeaderboard?.let { recyclerView ->
            recyclerView.layoutManager = layoutManager
            recyclerView.adapter = leaderboardAdapter

            // Load the next page once the last item becomes visible
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    val visibleItemCount = layoutManager.childCount
                    val totalItemCount = layoutManager.itemCount
                    val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()

                    if (!isLoading && !isLastPage) {
                        // Example: with 10 rows on screen, the first at position 90 and 100 items
                        // in total, 10 + 90 >= 100 requests page 2. The check on
                        // firstVisibleItemPosition skips the -1 returned when no row is visible.
                        if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount && firstVisibleItemPosition >= 0) {
                            isLoading = true
                            page += 1
                            viewModel.fetchTeamAmountRaised(
                                page,
                                jalreriaViewModel.memberLiveData.value?.team?.amountRaised,
                            )
                        }
                    }
                }
            })
        }
    }

    private fun navigateToMiniMoSpace(data: TeamsFundLeaderboardAdapter.DonationData) {
        // A shared static field is written before navigating, so the next screen can read where
        // the user came from.
        MixpanelConstants.MP_PREVIOUS_SCREEN = "Fundraisers Leaderboard"
        val bundle = Bundle()
        bundle.putString("USER_ID", data.userId)
        findNavController().navigate(
            R.id.action_teamFundraisingLeaderboardFragment_to_miniMoSpaceFragment, bundle
        )
    }

    private fun updateData(data: List<TeamsFundLeaderboardAdapter.DonationData>?) {
        showLoader(false)
        // A page with fewer than 100 entries is the last one
        isLastPage = (data?.size ?: 0) < 100
        // A null page counts as size 0, which marks it as the last page. The second argument is
        // true only for page 1, so later pages go in with false.
        leaderboardAdapter?.updateList(data ?: emptyList(), page == 1)
    }

    override fun onPause() {
        super.onPause()
        endTrackScreenTimeEvent()
    }

    private fun startTrackScreenTimeEvent() {
        jalreriaViewModel.startScreenTimeEvent()
        val properties = JSONObject()
        properties.put("screen_name", "Fundraisers Leaderboard")
        properties.put("previous_screen_name", "Team Space")
        properties.put("context", "Team_Space")
        properties.put(
            "view_date", SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ssZ", Locale.US
            ).format(Date())
        )
        // Stored on the shared view model so that endTrackScreenTimeEvent in onPause sends these
        // same properties.
        jalreriaViewModel.properties = properties
    }

    private fun endTrackScreenTimeEvent() {
        val properties = jalreriaViewModel.properties
        // If no properties were stored, no end event is sent.
        if (properties != null) jalreriaViewModel.endScreenTimeEvent(properties)
    }

}
