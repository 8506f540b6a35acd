/*
 * Lists the member's next best steps and lets the user pick one. Each member emission from the
 * shared view model goes to viewModel.setNextSteps, whose next-steps LiveData feeds updateData and
 * so the adapter. A tap logs a click, records the route in both view models and then goes back up
 * the navigation stack.
 */
package com.jalreria.android.app.ui.mospace

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalreria.android.app.databinding.FragmentViewAllBinding
import com.jalreria.android.app.model.NextStepRoute
import com.jalreria.android.app.ui.adapter.NextStepsAdapter

class AllBestStepsFragment : BaseMoSpaceFragment() {

    private var mBinding: FragmentViewAllBinding? = null
    private var nextStepsAdapter: NextStepsAdapter? = null

    private val viewModel: AllBestStepsViewModel
            by viewModels { graph.allBestStepsViewModelFactory() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        mBinding = FragmentViewAllBinding.inflate(inflater, container, false)

        return mBinding?.root
    }

    override fun onStart() {
        super.onStart()

        // Logs a screen view on every start, so returning to this fragment logs it again, not only
        // the first creation.
        jalreriaViewModel.track(
            "screenName",
            mapOf(
                "screen_name" to "View all your next best steps",
                "screen_class" to AllBestStepsFragment::class.java.simpleName
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()

        // The bottom container stays hidden on this screen.
        mBinding?.clBottom?.visibility = View.GONE

        // Rebuild the next steps whenever the member changes.
        jalreriaViewModel.memberLiveData.observe(viewLifecycleOwner, { member ->

            viewModel.setNextSteps(member)

        })

        // Each emission replaces both the adapter's list and its tap listener.
        viewModel.getNextStepsLiveData().observe(viewLifecycleOwner, { data ->

            updateData(data, { route ->

                jalreriaViewModel.track(
                    "click_cta",
                    mapOf(
                        "button_text" to "Next best steps item click",
                        "screen_name" to "Mo space Screen"
                    )
                )

                // Uses the member's latest value, which is null if memberLiveData has not emitted
                // yet.
                viewModel.updateNextStep(route, jalreriaViewModel.memberLiveData.value)

                jalreriaViewModel.updateNextStepAction(route, true)
                // Leaves this screen once the chosen route has been recorded.
                findNavController().navigateUp()
            })
        })

    }

    private fun initView() {

        mBinding?.let { mBinding ->

            mBinding.run {
                localiseViews(mBinding.tvTitle, mBinding.btnLog)
            }
        }

        // Elevation starts off and then follows the scroll: scrollY 0 turns it off, and any
        // positive offset such as 12 turns it on.
        jalreriaActivity?.addElevation(false)
        mBinding?.nsv?.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            jalreriaActivity?.addElevation(scrollY > 0)
        }

        initRecyclerView()
    }

    private fun initRecyclerView() {

        // The adapter starts empty; rows arrive only through updateData.
        nextStepsAdapter = NextStepsAdapter(
            ArrayList(),
            localise = jalreriaViewModel::localiseString
        )
        mBinding?.rvContent?.run {

            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
            adapter = nextStepsAdapter

        }
    }

    /**
     * Swaps the list and listener in place and redraws every row, because no diff between old and
     * new lists is computed.
     */
    fun updateData(list: List<NextStepsAdapter.StepsData>, listener: (route: NextStepRoute?) -> Unit) {
        nextStepsAdapter?.run {
            nextStepsList = list
            motivationListener = listener
            notifyDataSetChanged()
        }
    }

}
