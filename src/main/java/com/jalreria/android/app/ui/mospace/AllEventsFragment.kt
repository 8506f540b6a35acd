/*
 * Shows the user's events in a list inside a scroll view and loads further pages as the user
 * scrolls near the bottom. Each time the fragment resumes it restarts from the first page. A
 * loader stays visible until both the member data and the event list have emitted. Tapping a row
 * opens the event's details URL in a browser. The row's other callback opens a dialog that either
 * navigates to the host-event screen in edit mode or removes the row from the adapter only. The
 * binding and adapter are nulled in onDestroyView, so every later access goes through safe calls.
 */
package com.jalreria.android.app.ui.mospace

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalreria.android.app.R
import com.jalreria.android.app.databinding.FragmentAllEventsBinding
import com.jalreria.android.app.ui.adapter.EventAdapter
import com.jalreria.android.app.ui.custom.ItemDecoration
import com.jalreria.android.app.ui.dialog.ImagePickerDialog
import com.jalreria.android.app.utils.UriHelper
import com.jalreria.android.app.utils.openInBrowser

class AllEventsFragment	: BaseMoSpaceFragment() {
    private var mBinding: FragmentAllEventsBinding? = null
    private val viewModel by viewModels<AllEventsViewModel> { graph.allEventsViewModelFactory() }
    private var eventAdapter: EventAdapter? = null

    /**
     * These two flags are set by the two observers and cleared together in checkIfDataLoaded, so
     * the loader hides only once both sources have emitted since the last reset.
     */
    private var isMemberLoaded = false
    private var isEventLoaded = false
    /**
     * Stops the scroll listener from requesting another page while a fetch is in flight. It is set
     * before each fetch and cleared when the event list emits.
     */
    private var isPageLoading = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentAllEventsBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        eventAdapter = null
        // Code that runs after this point, such as scroll or dialog callbacks, reaches the views
        // through mBinding?. and so does nothing.
        mBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()

        // The loader is shown before the observers attach, because LiveData may deliver an
        // existing value to a new observer straight away.
        showLoader(true)
        jalreriaViewModel.memberLiveData.observe(viewLifecycleOwner) {
            isMemberLoaded = true
            checkIfDataLoaded()
        }

        viewModel.eventMutableLiveData.observe(viewLifecycleOwner) { eventDataList ->
            isEventLoaded = true
            isPageLoading = false
            updateData(eventDataList)
            checkIfDataLoaded()
        }
    }

    /**
     * Both flags are cleared after hiding, so another showLoader(false) needs both sources to emit
     * again.
     */
    private fun checkIfDataLoaded() {
        if (isMemberLoaded && isEventLoaded) {
            showLoader(false)
            isMemberLoaded = false
            isEventLoaded = false
        }
    }

    override fun onResume() {
        super.onResume()
        // Resetting page and hasNext here means each return to this screen reloads from page 1
        // rather than continuing where the user left off.
        viewModel.page = 1
        viewModel.hasNext = true
        isPageLoading = true
        viewModel.fetchEvents()
    }

    private fun initView() {
        mBinding?.let { localiseViews(it.tvTitle, it.btnPositive) }
        jalreriaActivity?.addElevation(false)
        initRecycler()
        initListener()
    }

    private fun initListener() = mBinding?.let {
        it.rvEventList.isNestedScrollingEnabled = false
        with(it.rvEventList) { layoutManager =  LinearLayoutManager(
            requireContext()
        ) }
        it.nsv.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, scrollY, _, _ ->
            jalreriaActivity?.addElevation(scrollY > 0)

            // This is the distance between the bottom of the scroll content and the bottom of the
            // viewport. For example, a child bottom of 2000 with a height of 800 and a scrollY of
            // 1190 gives 10, which is within 20, so the next page loads.
            val diff = (it.nsv.getChildAt(it.nsv.childCount - 1)
                .bottom - (it.nsv.height + it.nsv.scrollY))

            // Load the next page once the scroll reaches near the bottom
            if (diff <= 20 && !isPageLoading) {
                isPageLoading = true
                // The page number is raised before the fetch, so the view model requests the
                // following page.
                viewModel.page += 1
                viewModel.fetchEvents()
            }

        })

        it.btnPositive.setOnClickListener { launchHostAnEvent() }
    }

    /**
     * Called with no arguments, it opens the host screen for a new event (EDIT false, empty ID).
     * The edit path passes true and the row's id.
     */
    private fun launchHostAnEvent(isEdit: Boolean = false, id: String = "") {
        jalreriaViewModel.track("click_cta",
            mapOf("button_text" to "MoSpace- open host event",
                "screen_name" to "Host Event Screen"))
        val bundle = Bundle()
        bundle.putBoolean("EDIT", isEdit)
        bundle.putString("ID",id)
        findNavController().navigate(
            R.id.action_editEventFragment_to_hostEventFragment,
            bundle
        )

    }


    private fun initRecycler() {
        // The first lambda receives a row position for the edit/remove dialog, and the second
        // receives a position for opening the event details.
        eventAdapter = EventAdapter(emptyList(), localiseString(R.string.localise_date_friendly_today), true,{
            handlePos(it)
        },
        {  handleEventItemClick(it) })

        mBinding?.let {
            with(it.rvEventList) {
                layoutManager = LinearLayoutManager(it.rvEventList.context)
                adapter = eventAdapter
                isNestedScrollingEnabled = false
                val itemDecoration = ItemDecoration(
                    ContextCompat.getDrawable(
                        it.rvEventList.context,
                        R.drawable.ic_divider_light
                    ),
                    true,
                    true, 0
                )
                addItemDecoration(itemDecoration)
            }
        }
    }

    private fun updateData(eventDataList: List<EventAdapter.EventData>) {
        // Each emission replaces the adapter's whole list and redraws every row.
        eventAdapter?.eventList = eventDataList
        eventAdapter?.notifyDataSetChanged()
    }

    private fun handleEventItemClick(pos: Int) {
        val url = eventAdapter?.eventList?.get(pos)?.eventDetailsUrl

        val uri: Uri = UriHelper.parseExternalUrl(url)
        // Uri.EMPTY marks a URL that could not be used. Returning here also skips the tracking
        // call below.
        if (uri == Uri.EMPTY) return
        context?.let {
            uri.openInBrowser(it)
        }
        jalreriaViewModel.track("click_cta",
            mapOf("button_text" to "MoSpace- Edit host event",
                "screen_name" to "Event Details Screen"))
    }

    private fun handlePos(pos: Int) {
        val dialog = ImagePickerDialog.newInstance(
            "Edit event",
            "",
            true
        )
        // The listener gets a Boolean choice. True edits the event and false removes it; either
        // way the dialog then closes.
        dialog.dialogListener = {
            handleEvent(pos, it)
            dialog.dismiss()
        }

        dialog.show(childFragmentManager, ImagePickerDialog::class.java.name)
    }

    private fun handleEvent(pos: Int, isEdit: Boolean) {
        if (isEdit) {
            val eventData = eventAdapter?.eventList?.get(pos)
            launchHostAnEvent(true, eventData?.id ?: "")
        } else {
            // The list is copied, the item is removed, and the copy is assigned back so the
            // adapter's list is replaced. No view model call is made here, so only the shown rows
            // change.
            val list = eventAdapter?.eventList?.toMutableList()
            list?.removeAt(pos)
            eventAdapter?.eventList = list ?: emptyList()
            eventAdapter?.notifyItemRemoved(pos)
        }
    }
}
