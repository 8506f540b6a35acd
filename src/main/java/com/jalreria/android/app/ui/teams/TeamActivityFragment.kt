/*
 * Shows a paged list of team activity inside a nested scroll view. The fragment sets up the title
 * and the recycler view, then observes the view model's live list. It requests the next page
 * whenever the scroll view reaches its bottom. The page counter lives here and only moves forward
 * when a new emission arrives. The view model accumulates the items, so each emission replaces the
 * adapter's whole list. A screen-view event is tracked every time the fragment starts.
 */
package com.jalreria.android.app.ui.teams

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalreria.android.app.R
import com.jalreria.android.app.databinding.FragmentViewAllBinding
import com.jalreria.android.app.ui.adapter.TeamActivityAdapter

class TeamActivityFragment : BaseTeamFragment() {

    /**
     * Set in onCreateView and only read through safe calls.
     */
    private var mBinding: FragmentViewAllBinding? = null

    private var teamActivityAdapter: TeamActivityAdapter? = null
    /**
     * Next page to request, starting at 1. Only the observer increments it, so bottom hits before
     * a result arrives resend the same page number.
     */
    private var page = 1

    /**
     * The view model comes from the factory supplied by the app's graph.
     */
    private val viewModel: TeamActivityViewModel by viewModels {
        getGraph().teamActivityViewModeFactory()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = FragmentViewAllBinding.inflate(inflater, container, false).apply {
        mBinding = this
    }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()

        // Each emission holds every item loaded so far, so the page counter moves on only after a
        // result arrives.
        // A list already held from before the view was rebuilt is shown without moving the counter.
        var cached = viewModel.activityMutableLiveData.value
        viewModel.activityMutableLiveData.observe(viewLifecycleOwner) { value ->
            updateData(value)
            if (value !== cached) page++
            cached = null
        }
        // Runs on every view creation with the counter's current value.
        viewModel.fetchTeamActivity(page)
    }

    private fun initView() {
        mBinding?.apply {
            tvTitle.text =
                localiseString(R.string.localise_team_allteamactivity_title)
            clBottom.visibility = View.GONE

            nsv.setOnScrollChangeListener { _, _, scrollY, _, _ ->
                getJalreriaActivity()?.addElevation(scrollY > 0)
                // Load the next page once the scroll view reaches its bottom
                if ((nsv.getChildAt(nsv.childCount - 1).bottom - (nsv.height + nsv.scrollY) == 0)) {
                    viewModel.fetchTeamActivity(page)
                }
            }
        }
        getJalreriaActivity()?.addElevation(false)
        initRecyclerView()
    }

    private fun initRecyclerView() {
        // Starts empty until updateData swaps in a list.
        teamActivityAdapter = TeamActivityAdapter(mutableListOf())
        mBinding?.rvContent?.let {
            it.layoutManager = LinearLayoutManager(it.context, LinearLayoutManager.VERTICAL, false)
            it.addItemDecoration(DividerItemDecoration(it.context, DividerItemDecoration.VERTICAL))
            it.adapter = teamActivityAdapter
        }
    }

    /**
     * Replaces the adapter's list wholesale and redraws every row. The view model passes its
     * accumulated list, so each call shows everything loaded so far.
     */
    fun updateData(list: List<TeamActivityAdapter.ActivityData>) {
        teamActivityAdapter?.activityList = list
        teamActivityAdapter?.notifyDataSetChanged()
    }

    override fun onStart() {
        super.onStart()
        // Sent on each start, so returning to the screen logs it again.
        jalreriaViewModel.track(
            "screenName",
            mapOf(
                "screen_name" to "All team activity screen",
                "screen_class" to TeamActivityFragment::class.java.simpleName,
            )
        )
    }
}
