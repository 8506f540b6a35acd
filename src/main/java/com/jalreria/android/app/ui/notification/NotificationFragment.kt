/*
 * Shows a list of notifications from the view model and sends taps on them to other screens.
 * onViewCreated sets up the list, shows the loader, localises the title and requests the feed. The
 * result then comes back through notificationLiveData to the observer in initView, which switches
 * between the feed and the error view and swaps in the new adapter data. Taps are routed by each
 * item's viewType to a navigation action, and the item's id is recorded. The binding and adapter
 * exist only between onCreateView and onDestroyView, so every access to them uses safe calls.
 */
package com.jalreria.android.app.ui.notification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalreria.android.app.R
import com.jalreria.android.app.databinding.FragmentNotificationBinding
import com.jalreria.android.app.ui.activity.JalreriaActivity
import com.jalreria.android.app.ui.adapter.NotificationAdapter
import com.jalreria.android.app.ui.custom.ItemDecoration
import com.jalreria.android.app.ui.fragment.BaseFragment

class NotificationFragment : BaseFragment() {

    /**
     * Null outside the view lifecycle, so a safe call made then does nothing.
     */
    private var binding: FragmentNotificationBinding? = null
    private var mAdapter: NotificationAdapter? = null

    /**
     * Created lazily on first access with the factory from getGraph(), and scoped to this
     * fragment.
     */
    private val viewModel: NotificationViewModel by viewModels {
        getGraph().notificationViewModelFactory()
    }

    companion object {
        fun newInstance(): NotificationFragment {
            return NotificationFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        binding = FragmentNotificationBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped with the view because the fragment instance can outlive its view, for example on
        // the back stack.
        mAdapter = null
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // Runs on every onStart, so each return to this screen records another screen view.
        viewModel.track("screenName", mapOf("screen_name" to "Notification Landing Screen", "screen_class" to NotificationFragment::class.java.simpleName))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        // Tied to viewLifecycleOwner so no update arrives after onDestroyView has nulled the
        // binding. A null emission is ignored, and the loader stays visible.
        viewModel.notificationLiveData.observe(viewLifecycleOwner) {
            if (it != null) {
                showLoader(false)
                binding?.rvFeed?.visibility = if(it.isNotEmpty())View.VISIBLE else View.GONE
                binding?.clError?.visibility = if(it.isNotEmpty())View.GONE else View.VISIBLE

                // An empty list hides the feed and shows the error view but keeps the old adapter
                // items. Every non-null emission, empty or not, calls back into the host, which
                // must be a JalreriaActivity or the cast throws.
                if (it.isNotEmpty()) updateTheRecyclerView(it)
                (activity as JalreriaActivity).fetchNotifications()

            }
        }
        // Creates mAdapter; while it is null, updateTheRecyclerView silently drops the data.
        initRecyclerView()
        showLoader(true)
        binding?.let { viewModel.localiseViews(it.tvTitle) }
        viewModel.fetchNewsFeed(context)
    }


    private fun updateTheRecyclerView(notificationList: List<NotificationAdapter.NotificationData>) {
        // The list is replaced as a whole and no diff is computed, so every row is rebound.
        mAdapter?.notificationList = notificationList
        mAdapter?.notifyDataSetChanged()
    }


    private fun initRecyclerView() {
        // Starts empty. The callback looks up the tapped position in the current list. An unknown
        // viewType navigates nowhere, but its id is still recorded below.
        mAdapter = NotificationAdapter(ArrayList()) { position ->
            when (mAdapter?.notificationList?.get(position)?.viewType) {
                "move" -> launchAllPhysicalChallengeFragment()

                "team" -> launchTeamFundraisingFragment()

                "donation" -> launchDonationListFragment()

            }
            // Runs after any navigation, so the id is stored for every tapped item that has one.
            mAdapter?.notificationList?.get(position)?.id?.let {
                viewModel.setNewsFeedId(it)
            }

        }
        binding?.rvFeed?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // With any other layout manager the cast gives null, both positions become -1, and
                // nothing is handled.
                val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
                val visibleItemStart = layoutManager?.findFirstVisibleItemPosition() ?: -1
                val visibleItemEnd = layoutManager?.findLastVisibleItemPosition() ?: -1
                // Needs at least two visible rows. For example, first 0 and last 0 is skipped,
                // while 0 and 5 calls handleAdapter(0, 5).
                if (visibleItemStart > -1 && visibleItemEnd > -1 && visibleItemEnd > visibleItemStart) {
                    handleAdapter(visibleItemStart, visibleItemEnd)
                }
            }
        })
        binding?.rvFeed?.run {
            adapter = mAdapter
            // A LinearLayoutManager, which the scroll listener's cast above relies on.
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(
                ItemDecoration(ContextCompat.getDrawable(context, R.drawable.ic_divider_light), false, false, 0)
            )
        }

    }

    private fun handleAdapter(start: Int, end: Int) {
    }

    private fun handlePosition(pos: Int) {
        mAdapter?.notificationList?.get(pos)
        mAdapter?.notifyItemChanged(pos)
    }

    private fun launchAllPhysicalChallengeFragment() {
        // Each launcher records the click before navigating. navigate throws
        // IllegalArgumentException if the action id is not reachable from the current destination.
        viewModel.track("click_cta", mapOf(
            "button_text" to "Physical challenge notification",
            "screen_name" to "All physical challenge screen"
        ))
        findNavController().navigate(R.id.action_notificationFragment_to_allPhysicalChallengeFragment)

    }

    private fun launchTeamFundraisingFragment() {
        viewModel.track("click_cta", mapOf(
            "button_text" to "Team notification",
            "screen_name" to "Team fund raising screen"
        ))
        findNavController().navigate(R.id.action_notificationFragment_to_teamsFragment)
    }

    private fun launchDonationListFragment() {
        viewModel.track("click_cta", mapOf(
            "button_text" to "Donation notification",
            "screen_name" to "Donation List Screen"
        ))
        findNavController().navigate(R.id.action_notificationFragment_to_donationListFragment)
    }

}
