/*
 * Shows the fundraising categories in a list, keeps the user's pick, and on Continue either saves
 * the category directly or opens a company search. The activity-scoped view model holds the list
 * and the highlighted position, so the highlight survives view recreation, while the picked item
 * is kept in a field of this fragment.
 */
package com.jalreria.android.app.ui.teams.category

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalreria.android.app.JalreriaApp
import com.jalreria.android.app.R
import com.jalreria.android.app.databinding.FragmentTeamCategorySelectBinding
import com.jalreria.android.app.ui.registration.FundraisingCategoryData
import com.jalreria.android.app.ui.teams.BaseTeamFragment
import com.jalreria.android.app.utils.showSnackbar

class TeamFundraisingCategorySelectFragment : BaseTeamFragment() {

    /**
     * Only set between onCreateView and onDestroyView, so code outside that span reaches it
     * through ?. and does nothing.
     */
    private var mBinding: FragmentTeamCategorySelectBinding? = null
    private lateinit var mContext: Context

    private var categoryAdapter: CategorySelectionAdapter? = null

    private var selectedCategoryData: FundraisingCategoryData? = null
    var eventListener: ((FundraisingCategoryData, position: Int) -> Unit)? = null
    /**
     * Because it is activity-scoped, the stored position outlives this fragment's views and is
     * shared with other fragments of the same activity.
     */
    private val viewModel: TeamFundraisingCategorySelectViewModel by activityViewModels {
        JalreriaApp.from(requireContext()).graph.teamFundraisingCategorySelectViewModel()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        mBinding = FragmentTeamCategorySelectBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val mBinding = mBinding ?: return

        updateLocalisation(mBinding)
        handleListener()

        initRecyclerview()
    }

    private fun updateLocalisation(binding: FragmentTeamCategorySelectBinding) {
        localiseViews(binding.btnContinue, binding.tvTitle)
    }

    private fun initRecyclerview() {
        // The row callback notifies any outside listener, remembers the item for Continue, stores
        // the position so a rebuilt view can re-highlight it, then repaints the highlight.
        categoryAdapter = CategorySelectionAdapter { data, position ->
            eventListener?.invoke(data, position)
            selectedCategoryData = data
            viewModel.groupSelectionContentPosition.value = position

            this.categoryAdapter?.updateHighlight(position)

        }

        mBinding?.rvTeamCategory?.let {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = categoryAdapter
        }

        categoryAdapter?.updateList(viewModel.categories)
        // Restores the highlight when the view is rebuilt, for example on return from the search
        // screen; it runs after the list is set.
        if (viewModel.groupSelectionContentPosition.value != null) {
            categoryAdapter?.updateHighlight(viewModel.groupSelectionContentPosition.value ?: -1)
        }
    }

    private fun handleListener() {
        mBinding?.btnContinue?.setOnClickListener {
            // Pressing Continue with no row tapped only shows a snackbar and changes no state.
            if (selectedCategoryData == null) {
            view?.rootView.showSnackbar(
                localiseString(R.string.localise_please_make_a_selection),
                true
            )
            return@setOnClickListener
        }
            viewModel.groupSelectionContentData.value = selectedCategoryData
            // The mutable property can't be smart-cast after the null check, so the ?. and
            // fallback are only there for the types.
            viewModel.setFundRaisingCategory(selectedCategoryData?.key ?: "")

            if (selectedCategoryData?.key == "friends") {
                showLoader(true)
                // The result is observed with the view's lifecycle, so it is not delivered once
                // the view is gone; the loader is hidden before either outcome.
                val data = viewModel.updateTeamFundraisingCategory()
                data.observe(viewLifecycleOwner) { isSuccess ->
                    showLoader(false)
                    if (isSuccess) {
                        navigateToTeamsScreen()
                    } else {
                        showError(R.string.localise_mospace_edit_profile_save_profile_error_message)
                    }
                }
            } else
                navigateToAccountSearch()
        }
    }

    private fun navigateToTeamsScreen() {
        jalreriaViewModel.reloadCurrentMember()
        // Both pops are inclusive: this screen goes first, then createTeamFragment and everything
        // above it; the member is reloaded before either pop.
        findNavController().popBackStack(R.id.teamFundraisingCategorySelectFragment, true)
        findNavController().popBackStack(R.id.createTeamFragment, true)
    }

    private fun navigateToAccountSearch() {
        val bundle = Bundle()
        // Bundle keys are plain strings and must match the ones the destination reads.
        bundle.putString("SELECTED_CATEGORY", selectedCategoryData?.key ?: "")
        bundle.putString("SOURCE_SCREEN", "TEAM_CREATE")
        bundle.putString("CATEGORY_LOC_KEY", selectedCategoryData?.localisationKey ?: "")
        findNavController().navigate(R.id.searchCompanyFragment, bundle)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mBinding = null
        // The adapter's observer holds the old RecyclerView.
        categoryAdapter = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs only when the fragment itself is destroyed, not on view recreation, so the
        // highlight survives a trip to the search screen and back.
        viewModel.groupSelectionContentPosition.value = -1
    }

    override fun onStart() {
        super.onStart()
        jalreriaViewModel.track(
            "screenName",
            mapOf(
                "screen_name" to "Team fund raising category selection Screen",
                "screen_class" to TeamFundraisingCategorySelectFragment::class.java.simpleName
            )
        )
    }
}
