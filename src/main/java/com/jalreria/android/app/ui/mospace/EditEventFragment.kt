/*
 * Lists the member's events in a paged list, lets a row be edited or removed through a dialog, and
 * navigates to the host-event or web-view screen. Each time the fragment resumes, it resets the
 * view model's paging and fetches again. Scrolling to the bottom fetches again, and every emission
 * of eventMutableLiveData replaces the adapter's list and hides the loader. The binding and
 * adapter exist only between view creation and onDestroyView.
 */
package com.jalreria.android.app.ui.mospace

import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalreria.android.app.R
import com.jalreria.android.app.databinding.FragmentEditEventBinding
import com.jalreria.android.app.ui.adapter.EventAdapter
import com.jalreria.android.app.ui.custom.ItemDecoration
import com.jalreria.android.app.ui.dialog.ImagePickerDialog
import com.jalreria.android.app.utils.UriHelper

class EditEventFragment : BaseMoSpaceFragment() {

    private var mBinding: FragmentEditEventBinding? = null

    /**
     * The view model is scoped to this fragment and built by the graph's factory.
     */
    private val viewModel by viewModels<AllEventsViewModel> { getGraph().allEventsViewModelFactory() }

    private var eventAdapter: EventAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        mBinding = FragmentEditEventBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    /**
     * Releasing the adapter and binding stops the fragment, which can outlive its view, from
     * holding destroyed views; initView rebuilds both on the next onViewCreated.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        eventAdapter = null
        mBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()

        // Every member emission shows the loader, and it is hidden only when an event list
        // arrives.
        jalreriaViewModel.memberLiveData.observe(viewLifecycleOwner, Observer {
            showLoader(true)
        })

        viewModel.eventMutableLiveData.observe(viewLifecycleOwner, Observer {
            updateData(it)
            showLoader(false)
        })
    }

    override fun onResume() {
        super.onResume()
        // Resetting paging here makes the list reload from the first page after returning from
        // another screen, such as host event.
        viewModel.page = 1
        viewModel.hasNext = true
        viewModel.fetchEvents()
    }

    private fun initView() {
        mBinding?.run {
            localiseViews(tvTitle, btnPositive)
        }
        jalreriaActivity?.addElevation(false)
        initRecycler()

        initListener()
    }

    private fun initListener() {

        mBinding?.run {
            nsv.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                jalreriaActivity?.addElevation(scrollY > 0)
                // load the next page once scrolled to the bottom
                if (nsv.getChildAt(nsv.childCount - 1).bottom - (nsv.height + nsv.scrollY)
                    == 0
                ) {
                    viewModel.fetchEvents()
                }
            }


            mBinding?.btnPositive?.setOnClickListener {
                launchHostAnEvent()
            }
        }

    }

    /**
     * A plain button tap uses the defaults, so the destination receives EDIT false and an empty
     * ID, while handleEvent passes true and the row's id.
     */
    private fun launchHostAnEvent(isEdit: Boolean = false, id: String = "") {

        jalreriaViewModel.track(
            "click_cta", mapOf(
                "button_text" to "MoSpace- open host event",
                "screen_name" to "Host Event Screen"
            )
        )

        val bundle = Bundle()
        bundle.putBoolean("EDIT", isEdit)
        bundle.putString("ID", id)


        findNavController().navigate(
            R.id.action_editEventFragment_to_hostEventFragment,
            bundle
        )
    }


    private fun initRecycler() {

        // The adapter starts empty. The first callback opens the edit/remove dialog for a row, and
        // the second opens that row's details.
        eventAdapter = EventAdapter(
            emptyList(), localiseString(
                R.string.localise_date_friendly_today
            ), true,
            { pos -> handlePos(pos) }, { pos ->
                handleEventItemClick(
                    pos
                )
            })
        mBinding?.rvMotivation?.run {

            layoutManager = LinearLayoutManager(context)
            adapter = eventAdapter
            // With nested scrolling off, the NestedScrollView does the scrolling, and its listener
            // drives elevation and paging.
            isNestedScrollingEnabled = false

            val drawable: Drawable? = ContextCompat.getDrawable(context, R.drawable.ic_divider_light)
            addItemDecoration(ItemDecoration(drawable, showFirstDivider = true, showLastDivider = true, 0))
        }
    }

    /**
     * Swaps the whole list and redraws every row.
     */
    private fun updateData(eventList: List<EventAdapter.EventData>) {
        eventAdapter?.eventList = eventList
        eventAdapter?.notifyDataSetChanged()
    }

    /**
     * If the URL parses to Uri.EMPTY, the method returns before both navigation and tracking.
     */
    private fun handleEventItemClick(pos: Int) {
        val eventDetailsUrl: String? = eventAdapter?.eventList?.get(pos)?.eventDetailsUrl

        val uri = UriHelper.parseExternalUrl(eventDetailsUrl)
        if (uri == Uri.EMPTY) {
            return
        }

        val bundle = Bundle()
        bundle.putString("DATA", uri.toString())

        findNavController().navigate(R.id.action_editEventFragment_to_webViewFragment, bundle)

        jalreriaViewModel.track(
            "click_cta", mapOf(
                "button_text" to "MoSpace- Edit host event",
                "screen_name" to "Event Details Screen"
            )
        )
    }

    private fun handlePos(pos: Int) {

        val dialog = ImagePickerDialog.newInstance(
            "Edit event", "", true
        )

        // The dialog reports a boolean choice, which is handled before the dialog is dismissed.
        dialog.dialogListener = {

            handleEvent(pos, it)

            dialog.dismiss()

        }

        dialog.show(childFragmentManager, ImagePickerDialog::class.java.name)
    }

    /**
     * When edit is true, opens host event with the row's id, or with an empty id if the adapter is
     * gone. Otherwise removes the row from the adapter only: it copies the list, removes the
     * position and animates just that row. For example, with three rows and pos 1, two rows
     * remain. The next fetch replaces this list.
     */
    private fun handleEvent(pos: Int, edit: Boolean) {

        if (edit) {
            val id = eventAdapter?.eventList?.get(pos)?.id ?: ""
            launchHostAnEvent(edit, id)
        } else {
            val eventList = eventAdapter?.eventList?.toMutableList()
            eventList?.removeAt(pos)
            eventAdapter?.eventList = eventList ?: emptyList()
            eventAdapter?.notifyItemRemoved(pos)
        }

    }
}
