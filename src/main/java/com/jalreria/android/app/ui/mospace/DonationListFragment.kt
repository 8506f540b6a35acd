/*
 * Shows the user's donations in a list and opens a thank-you screen for a tapped donation. The
 * binding is inflated in onCreateView, and onViewCreated then runs initView, which starts
 * observing the view model, shows the loader, asks for a fetch and sets up the RecyclerView. Each
 * list the view model emits hides the loader and either fills the adapter or shows the empty-state
 * text. Tapping a row puts that donation in a Bundle and navigates to the thank screen. Screen
 * views and the tap are both sent through jalreriaViewModel.track.
 */
package com.jalreria.android.app.ui.mospace

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalreria.android.app.R
import com.jalreria.android.app.databinding.FragmentDonationsListBinding
import com.jalreria.android.app.ui.adapter.MoDonationAdapter
import com.jalreria.android.app.ui.adapter.MoDonationAdapter.DonationData

class DonationListFragment : BaseMoSpaceFragment() {

    /**
     * Created lazily on first access through the factory supplied by graph, and scoped to this
     * fragment rather than to its view.
     */
    private val viewModel: DonationListViewModel by viewModels {
        graph.donationListViewModelFactory()
    }

    /**
     * Set only between onCreateView and onDestroyView, and every use goes through ?., so a call
     * made while there is no view does nothing.
     */
    private var mBinding: FragmentDonationsListBinding? = null

    private var moDonationAdapter: MoDonationAdapter? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentDonationsListBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter is cleared along with the binding, and initRecyclerView builds a new one
        // when the view is recreated.
        moDonationAdapter = null
        mBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every onStart, so coming back from the thank screen logs another screen view.
        jalreriaViewModel.track(
            "screenName",
            mapOf(
                "screen_name" to "Donation List Screen",
                "screen_class" to DonationListFragment::class.java.simpleName
            )
        )
    }

    private fun initView() {
        mBinding?.apply {
            localiseViews(tvNoData)
        }

        jalreriaActivity?.addElevation(false)

        initObserver()

        initRecyclerView()
    }

    private fun initObserver() {
        // Bound to viewLifecycleOwner, so the observer is removed with the view and registered
        // again when the view is recreated.
        viewModel.donationLiveData.observe(viewLifecycleOwner) {
            showLoader(false)
            updateData(it!!)
        }
        // The loader stays visible until the first value reaches the observer above.
        showLoader(true)
        viewModel.fetch()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateData(list: List<DonationData>) {
        // With an empty list the adapter is left unchanged, so it keeps its earlier rows even
        // though the list is hidden.
        if (list.isEmpty()) {
            mBinding?.rvMotivation?.visibility = View.GONE
            mBinding?.tvNoData?.visibility = View.VISIBLE
        } else {
            mBinding?.tvNoData?.visibility = View.GONE
            mBinding?.rvMotivation?.visibility = View.VISIBLE
            // Swaps in the whole list and redraws every row, rather than applying item-level
            // changes.
            moDonationAdapter?.list = list
            moDonationAdapter?.notifyDataSetChanged()
        }
        // Runs after every update, whether or not the list was empty.
        showReviewPrompt()
    }
    private fun showReviewPrompt() {
        val handler = Handler(Looper.getMainLooper())
        // Fires one second later on the main thread. If jalreriaActivity is null by then, nothing
        // is shown.
        handler.postDelayed({
               jalreriaActivity?.showReviewDialog() }, 1000)
    }
    private fun initRecyclerView() {
        // Starts with an empty list. The second argument localises strings, and the click callback
        // receives the tapped row's position.
        moDonationAdapter = MoDonationAdapter(
            ArrayList(), jalreriaViewModel::localiseString
        ) { index ->
            val itemData = moDonationAdapter?.list?.get(index)
            // The position is looked up in the adapter's current list. The result is nullable, so
            // a null donation can be put in the bundle.
            handleSayThank(itemData)
        }

        mBinding?.rvMotivation?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = moDonationAdapter
            // Scrolling is left to the enclosing scrolling parent instead of being handled by the
            // RecyclerView itself.
            isNestedScrollingEnabled = false
        }
    }

    private fun handleSayThank(donationData: DonationData?) {

        val bundle = Bundle()
        // The thank destination must read the donation with this same key.
        bundle.putParcelable("DONATION_DATA", donationData)
        findNavController().navigate(
            R.id.donationListFragment_to_thank, bundle
        )
        // Logged after the navigate call returns.
        jalreriaViewModel.track(
            "click_cta",
            mapOf(
                "button_text" to "Open Thank donor",
                "screen_name" to "Thank Donor Screen"
            )
        )

    }
}
