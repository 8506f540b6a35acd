/*
 * Lists the user's physical activity entries in a recycler view, loads more when the scroll view
 * reaches the bottom, and lets each row be edited or deleted. The view model's activity live data
 * drives the list. Each emission hides the loader, clears the paging flag and replaces the adapter
 * contents, while enablePagination sets shouldStop to halt further paging. Paging requests pass
 * the rawDate of the last row shown as the cursor; the first load passes null. The log button and
 * row picker lead to the set-activity screen through navigation that carries an EDIT flag and an
 * ID.
 */
package com.jalreria.android.app.ui.mospace

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalreria.android.app.R
import com.jalreria.android.app.databinding.FragmentViewAllBinding
import com.jalreria.android.app.ui.adapter.MoFundAdapter
import com.jalreria.android.app.ui.custom.ItemDecoration
import com.jalreria.android.app.ui.dialog.ImagePickerDialog

class AllPhysicalChallengeFragment : BaseMoSpaceFragment() {

    private val viewModel: AllPhysicalChallengeViewModel by viewModels {
        graph.allPhysicalChallengeViewModelFactory()
    }

    /**
     * Nullable because it exists only between onCreateView and onDestroyView; every use goes
     * through ?. so calls made after the view is gone do nothing.
     */
    private var mBinding: FragmentViewAllBinding? = null

    /**
     * Mirrors enablePagination; while true, reaching the bottom starts no new page request.
     */
    private var shouldStop = false

    private var moFundAdapter: MoFundAdapter? = null

    /**
     * Set when a page request starts and cleared when activity data arrives, so repeated scroll
     * events at the bottom trigger only one request.
     */
    private var isPageLoading = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = FragmentViewAllBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mBinding = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        viewModel.getActivityLivedata().observe(viewLifecycleOwner) {
            showLoader(false)
            isPageLoading = false
            updateData(it!!)
        }
        viewModel.enablePagination.observe(viewLifecycleOwner) {
            shouldStop = it
        }
        showLoader(true)
        // A null cursor requests the first page.
        viewModel.fetchActivities(null)
    }

    private fun initView() {
        mBinding?.apply {
            tvTitle?.text = getString(R.string.localise_mospace_physical_all_title)
            this@AllPhysicalChallengeFragment.localiseViews(
                tvTitle,
                btnLog
            )
        }

        jalreriaActivity?.addElevation(false)
        mBinding?.apply {
            // Fires on every scroll and also toggles the activity's elevation, so it shows only
            // when scrolled away from the top.
            nsv.setOnScrollChangeListener { _, _, scrollY, _, _ ->
                jalreriaActivity?.addElevation(scrollY > 0)
                val view: View =
                    nsv.getChildAt(nsv.childCount - 1)

                // Load the next page once the bottom of the content is reached
                val diff: Int = view.bottom.minus(nsv.height.plus(nsv.scrollY))
                if (diff == 0 && !shouldStop && !isPageLoading) {
                    // Index of the last row: with 5 rows it is 4, and with an empty list it is -1,
                    // so no page is requested.
                    val position = (moFundAdapter?.list?.size ?: 1) - 1

                    if (position > -1) {
                        val data: MoFundAdapter.DonationData? = moFundAdapter?.list?.get(position)
                        isPageLoading = true
                        viewModel.fetchActivities(data?.rawDate)
                    }
                }
            }
        }

        mBinding?.btnLog?.setOnClickListener {
            launchSetActivityFragment(false)
        }
        initRecyclerView()
    }

    private fun initRecyclerView() {
        // Row clicks report their position, which opens the edit/delete picker.
        moFundAdapter = MoFundAdapter(arrayListOf(), false, true) {
            handlePos(it)
        }
        mBinding?.rvContent?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = moFundAdapter
            val itemDecoration =
                ItemDecoration(
                    ContextCompat.getDrawable(context, R.drawable.ic_divider_light),
                    true,
                    true,
                    0
                )
            addItemDecoration(itemDecoration)
        }
    }

    private fun handlePos(pos: Int) {
        val imagePickerDialog = ImagePickerDialog.newInstance(localiseString(R.string.localise_mospace_edit_myow_physical), localiseString(R.string.localise_mospace_physical_delete), true)
        // The chosen option is passed on with the row position; handlePicker treats true as edit
        // and false as delete.
        imagePickerDialog.dialogListener = { option ->
            handlePicker(pos, option)
            imagePickerDialog.dismiss()
        }
        imagePickerDialog.show(childFragmentManager, ImagePickerDialog::class.java.name)
    }

    private fun handlePicker(pos: Int, option: Boolean) {
        if (option) {
            // Falls back to an empty id if the adapter or row is missing.
            val id = moFundAdapter?.list?.get(pos)?.id ?: ""
            launchSetActivityFragment(true, id)
        } else {
            showLoader(true)
            val id = moFundAdapter?.list?.get(pos)?.id ?: ""
            // deleteActivity returns live data carrying whether the delete succeeded; the loader
            // stays up until it emits.
            val observer = viewModel.deleteActivity(id)
            observer.observe(viewLifecycleOwner) {
                showLoader(false)
                if (!it) {
                    showError()
                } else {
                    showSnackbarSuccess(getString(R.string.localise_physical_delete_success))
                }
            }
        }
    }

    /**
     * Used both for a new entry (edit false, empty id) and for editing a row; the bundle carries
     * these values under the keys EDIT and ID.
     */
    private fun launchSetActivityFragment(edit: Boolean, id: String = "") {
        // Tracking is sent before navigating on every entry, edits included.
        jalreriaViewModel.track("click_cta", mapOf("button_text" to "On click set activity", "screen_name" to "Set Activity Screen"))
        val bundle = Bundle()
        bundle.putBoolean("EDIT", edit)
        bundle.putString("ID", id)
        findNavController().navigate(
            R.id.action_allPhysicalChallengeFragment_to_setActivityFragment, bundle
        )
    }

    /**
     * Replaces the adapter's list wholesale and redraws all rows, so each emission sets the full
     * set of rows shown.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateData(list: List<MoFundAdapter.DonationData>) {
        moFundAdapter?.list = list
        moFundAdapter?.notifyDataSetChanged()
    }

}
