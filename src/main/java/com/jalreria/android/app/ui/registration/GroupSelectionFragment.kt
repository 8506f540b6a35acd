/*
 * Shows a list of groups to choose from during registration and remembers the chosen item. When
 * the user continues or skips, it writes the choice into the shared registration state and moves
 * to the next screen. The selected position lives in the activity-scoped view model, so the
 * highlight survives when the view is rebuilt. The chosen item itself is kept only in this
 * fragment. The next screen depends on two things: whether this is a sign-in or reactivation flow,
 * and whether the category has content. The reactivation path waits for the submit result before
 * navigating.
 */
package com.jalreria.android.app.ui.registration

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
import com.jalreria.android.app.databinding.FragmentGroupSelectionBinding
import com.jalreria.android.app.ui.activity.LoginSignUpActivity
import com.jalreria.android.app.ui.registration.adapter.GroupSelectionAdapter
import com.jalreria.android.app.utils.showSnackbar

class GroupSelectionFragment : BaseRegistrationFragment() {

    /**
     * Scoped to the activity, so any fragment of that activity that asks for this type gets the
     * same instance, and its state outlives this fragment's view.
     */
    private val viewModel: GroupSelectionViewModel by activityViewModels {
        JalreriaApp.from(requireContext()).graph.restrictAccountSelectionModelFactory()
    }

    /**
     * Invoked first on each tap, with the tapped item and its position, before the fragment
     * records the selection; null means nobody is notified.
     */
    var eventListener: ((groupSelectionData: GroupSelectionData, position: Int) -> Unit)? = null
    private lateinit var mContext: Context
    private var groupSelectionAdapter: GroupSelectionAdapter? = null
    private var mBinding: FragmentGroupSelectionBinding? = null
    /**
     * Set only by a tap in this fragment instance, so a position restored from the view model does
     * not fill it, and continue still asks for a selection.
     */
    private var groupSelectionData: GroupSelectionData? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentGroupSelectionBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding?.apply {
            initView()
            updateLocalisation(this)
            handleListener()
            initRecyclerview()
            if (activity is LoginSignUpActivity) {
                (activity as LoginSignUpActivity).applySystemBarMargins(clGroupSelection)
            }
        }
    }

    /**
     * Initializes the views for the UI
     */
    private fun initView() {
        // Skip is hidden whenever a category or a role is required.
        mBinding?.tvSkip?.visibility =
            if (viewModel.categoryRequired || viewModel.roleRequired) View.GONE else View.VISIBLE
    }

    /**
     * Updates localisation for views
     */
    private fun updateLocalisation(mBinding: FragmentGroupSelectionBinding) {
        localiseViews(mBinding.tvTitle, mBinding.btnContinue)
        localiseNavigation(mBinding.tvBack, mBinding.tvSkip)
    }

    /**
     * Initializes recycler view for displaying options to select
     */
    private fun initRecyclerview() {
        groupSelectionAdapter = GroupSelectionAdapter { groupSelectionData, position ->
            eventListener?.invoke(groupSelectionData, position)
            // Qualified because the lambda parameter of the same name shadows this property.
            this@GroupSelectionFragment.groupSelectionData = groupSelectionData
            // Stored in the shared view model so initRecyclerview can restore the highlight after
            // the view is recreated.
            viewModel.groupSelectedPosition.value = position
            groupSelectionAdapter?.updateHighlight(position)
        }
        mBinding?.listRestrictAccount?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = groupSelectionAdapter
        }
        groupSelectionAdapter?.updateList(viewModel.getGroupSelectionData(mContext))
        // A stored -1, left by back or onDestroy, is non-null and is still passed to
        // updateHighlight.
        if (viewModel.groupSelectedPosition.value != null) {
            groupSelectionAdapter?.updateHighlight(viewModel.groupSelectedPosition.value ?: -1)
        }
    }

    /**
     * Handles all the click listeners for UI
     */
    private fun handleListener() {
        mBinding?.tvBack?.setOnClickListener {
            // Reset before popping so returning to this screen starts with nothing highlighted.
            viewModel.groupSelectedPosition.value = -1
            findNavController().popBackStack()
        }
        mBinding?.tvSkip?.setOnClickListener {
            // Passes when no category is required or an item was tapped; in that case navigation
            // happens without saving any selection.
            if (canContinue()) handleNavigation()
            else view?.rootView.showSnackbar(
                localiseString(R.string.localise_please_make_a_selection),
                true
            )
        }
        mBinding?.btnContinue?.setOnClickListener {
            // Copies the picked item to the view model and its keys to the registration view
            // model, turning null keys into empty strings; with nothing picked, it shows a
            // snackbar and stays.
            groupSelectionData?.apply {
                viewModel.groupSelectionData.value = groupSelectionData
                registrationViewModel.setFundRaisingCategory(key ?: "")
                registrationViewModel.setFundRaisingCategoryLocKey(localisationKey ?: "")
            } ?: run {
                view?.rootView.showSnackbar(
                    localiseString(R.string.localise_please_make_a_selection),
                    true
                )
                return@setOnClickListener
            }
            handleNavigation()
        }
    }

    /**
     * Validation to detect if user can continue or not
     * @return true if user can continue in the flow, false otherwise.
     */
    private fun canContinue() = !viewModel.categoryRequired || groupSelectionData != null

    /**
     * Handles navigation for the UI based on conditions
     */
    private fun handleNavigation() {
        if (registrationViewModel.isSignInOrReactivationFlow()) {
            // A content category goes to the content screen; otherwise reactivation is submitted,
            // and the result picks between the login set screen and an error.
            if (viewModel.isGroupSelectionCategoryContent()) {
                findNavController().navigate(R.id.action_groupSelectionFragment_to_groupSelectionContentFragment)
            } else {
                showLoader(true)
                // Observed with viewLifecycleOwner so the callback stops when the view is
                // destroyed; the loader is hidden for either result.
                registrationViewModel.submitReactivation().observe(viewLifecycleOwner) {
                    showLoader(false)
                    if (it) findNavController().navigate(R.id.action_groupSelectionFragment_to_loginSetFragment)
                    else showLocalisedError(R.string.localise_mospace_edit_profile_save_profile_error_message)
                }
            }
        } else {
            if (viewModel.isGroupSelectionCategoryContent()) {
                findNavController().navigate(R.id.action_groupSelectionFragment_to_groupSelectionContentFragment)
            } else {
                findNavController().navigate(R.id.action_groupSelectionContentFragment_to_productSelectionFragment)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared with the view so no destroyed views stay referenced; the selection in the view
        // model is kept.
        groupSelectionAdapter = null
        mBinding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared position only when the fragment itself is destroyed, not when only its
        // view is recreated.
        viewModel.groupSelectedPosition.value = -1
    }

}
