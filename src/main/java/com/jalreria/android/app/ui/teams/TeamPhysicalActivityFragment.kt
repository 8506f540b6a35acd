/*
 * Shows a paged list of team members' physical activity and loads the next page when the user
 * scrolls to the bottom. The view model emits the whole accumulated list, the observer puts it in
 * the adapter and advances the page counter, and the initial fetch and the scroll listener both
 * request that counter's page.
 */
package com.jalreria.android.app.ui.teams

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalreria.android.app.R
import com.jalreria.android.app.databinding.FragmentViewAllBinding
import com.jalreria.android.app.ui.adapter.PhysicalData
import com.jalreria.android.app.ui.adapter.TeamPhysicalAdapter

class TeamPhysicalActivityFragment : BaseTeamFragment() {

    private var mBinding: FragmentViewAllBinding? = null
    private var teamPhysicalAdapter: TeamPhysicalAdapter? = null
    private val viewModel: TeamPhysicalActivityViewModel by viewModels {
        graph.teamPhysicalActivityViewModelFactory()
    }

    /**
     * Number of the next page to request; after pages 1 and 2 have arrived it is 3, and it
     * survives recreation through the saved state bundle.
     */
    private var page: Int = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            page = savedInstanceState.getInt(STATE_PAGE, page)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentViewAllBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // Each emission carries the whole list loaded so far, not only the newest page.
        // A value already held is redelivered to the new view and was counted before.
        var skipRedelivery = viewModel.physicalMutableLiveData.value != null
        // If the view model holds no list, nothing has been loaded yet, so any restored counter is
        // dropped and loading starts again from page 1.
        if (!skipRedelivery) page = 1
        viewModel.physicalMutableLiveData.observe(viewLifecycleOwner) {
            updateData(it)
            // Example: returning with pages 1 and 2 loaded and page 3 restored, the redelivered
            // list leaves page at 3, and only the next new emission moves it to 4.
            if (skipRedelivery) skipRedelivery = false else page += 1
        }
        // Requests the current page at once: page 1 on first open, or the next unloaded page when
        // the view is recreated.
        viewModel.fetchTeamPhysicalActivity(page = page)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(STATE_PAGE, page)
    }

    private fun initView() {
        mBinding?.let {
            it.tvTitle.text = localiseString(R.string.localise_team_allteamactivity_title)
            it.clBottom.visibility = View.GONE
            it.nsv.setOnScrollChangeListener(object : View.OnScrollChangeListener {
                override fun onScrollChange(
                    v: View,
                    scrollX: Int,
                    scrollY: Int,
                    oldScrollX: Int,
                    oldScrollY: Int
                ) {
                    getJalreriaActivity()?.addElevation(scrollY > 0)

                    // Load the next page once the bottom of the content is reached
                    if (it.nsv.getChildAt(it.nsv.childCount - 1).bottom - (it.nsv.height + it.nsv.scrollY) == 0) {
                        viewModel.fetchTeamPhysicalActivity(page = page)
                    }
                }
            })
        }
        getJalreriaActivity()?.addElevation(false)
        initRecyclerView()
    }

    private fun initRecyclerView() {
        teamPhysicalAdapter = TeamPhysicalAdapter(ArrayList(), ::localiseString)
        mBinding?.rvContent?.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
            adapter = teamPhysicalAdapter
        }
    }

    /**
     * Replaces the adapter's list outright and redraws everything, because each emission is the
     * full list rather than only the new page.
     */
    fun updateData(list: List<PhysicalData>) {
        this.teamPhysicalAdapter?.list = list
        this.teamPhysicalAdapter?.notifyDataSetChanged()
    }

    companion object {
        private const val STATE_PAGE = "page"
    }
}
