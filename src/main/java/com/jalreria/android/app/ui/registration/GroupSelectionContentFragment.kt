/*
 * Shows the categories held by a shared view model as a selectable list and remembers the item the
 * user taps. On Continue, it copies that item's key and localisation key into the registration
 * view model, then navigates. The view model is scoped to the activity, so the highlighted
 * position outlives this screen's view: it is restored when the list is rebuilt and set to -1 when
 * the fragment is destroyed. The next screen depends on two things: whether the flow is sign-in or
 * reactivation, and whether the user chose Skip or the friends category.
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
import com.jalreria.android.app.ui.registration.adapter.GroupSelectionAdapter
import com.jalreria.android.app.utils.showSnackbar

class GroupSelectionContentFragment : BaseRegistrationFragment() {

    private lateinit var mContext: Context

    /**
     * Scoped to the activity rather than this fragment, so the selection position and data are
     * shared with other fragments and survive back navigation.
     */
    private val viewModel: GroupSelectionViewModel by activityViewModels {
        JalreriaApp.from(requireContext()).graph.restrictAccountSelectionModelFactory()
    }

    /**
     * Both are cleared in onDestroyView, so they never point at a destroyed view.
     */
    private var groupSelectionAdapter: GroupSelectionAdapter? = null
    private var mBinding: FragmentGroupSelectionBinding? = null
    /**
     * Set only by the adapter's click callback. Continue needs it, and Skip checks it when a
     * category is required.
     */
    private var groupSelectionData: GroupSelectionData? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    var eventListener: ((data: GroupSelectionData, index: Int) -> Unit)? = null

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

        // The local copy shadows the nullable field; if there is no binding, setup stops here.
        val mBinding = mBinding ?: return

        initView()
        updateLocalisation(mBinding)
        handleListener()

        initRecyclerview()
    }

    private fun updateLocalisation(binding: FragmentGroupSelectionBinding) {
        localiseViews(binding.tvTitle, binding.btnContinue)
        localiseNavigation(binding.tvBack, binding.tvSkip)
    }

    private fun initView() {
        mBinding?.let {
            // Skip shows only when neither a category nor a role is required. For example,
            // categoryRequired=false and roleRequired=true gives GONE.
            it.tvSkip.visibility =
                if (!viewModel.categoryRequired && !viewModel.roleRequired) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
        }
    }


    private fun initRecyclerview() {
        // On each tap, the external listener is notified first. Then the data is stored locally,
        // the position goes into the shared view model, and the row is highlighted.
        groupSelectionAdapter = GroupSelectionAdapter { data, position ->
            eventListener?.invoke(data, position)
            groupSelectionData = data
            viewModel.groupSelectionContentPosition.value = position
            groupSelectionAdapter?.updateHighlight(position)
        }
        mBinding?.listRestrictAccount?.apply {
            layoutManager = LinearLayoutManager(this.context)
            adapter = groupSelectionAdapter
        }
        groupSelectionAdapter?.updateList(viewModel.categories)
        // Re-highlights whatever position the shared view model last held; a null value skips this
        // step.
        viewModel.groupSelectionContentPosition.value?.let {
            groupSelectionAdapter?.updateHighlight(it)
        }
    }

    private fun handleListener() {
        mBinding?.tvBack?.setOnClickListener {
            // Clears the shared selection before leaving, so a stale choice is not carried back.
            viewModel.groupSelectionContentData.value = null
            findNavController().popBackStack()
        }
        mBinding?.tvSkip?.setOnClickListener {
            // Skip is visible only when categoryRequired is false, and in that state canContinue
            // returns true.
            if (!canContinue()) {
                view?.rootView.showSnackbar(localiseString(R.string.localise_please_make_a_selection), true)
                return@setOnClickListener
            }
            handleNavigation(true)
        }
        mBinding?.btnContinue?.setOnClickListener {
            val data = groupSelectionData
            if (data != null) {
                // Shared and registration state are written before handleNavigation reads the view
                // model's category checks.
                viewModel.groupSelectionContentData.value = data
                registrationViewModel.setFundRaisingCategory(data.key)
                registrationViewModel.setFundRaisingCategoryLocKey(data.localisationKey)
            } else {
                view?.rootView.showSnackbar(localiseString(R.string.localise_please_make_a_selection), true)
                return@setOnClickListener
            }
            handleNavigation(false)
        }
    }

    // Check if we can continue to move forward
    private fun canContinue(): Boolean {
        // If a category is required, user must do a selection, only can continue after a selection made
        if (viewModel.categoryRequired) {
            return groupSelectionData != null
        }

        return true
    }

    /**
     * Sign-in or reactivation with friends or Skip submits a reactivation. Sign-in otherwise goes
     * to workplace search. Any other flow goes to product selection for friends or Skip, and to
     * workplace search otherwise.
     */
    private fun handleNavigation(isSkip: Boolean) {
        if (registrationViewModel.isSignInOrReactivationFlow()) {
            if (viewModel.isFundRaisingCategoryFriends() || isSkip) {
                performReactivation()
            } else {
                findNavController().navigate(R.id.action_groupSelectionContentFragment_to_searchWorkplaceFragment)
            }
        } else {
            if (viewModel.isFundRaisingCategoryFriends() || isSkip) {
                findNavController().navigate(R.id.action_groupSelectionContentFragment_to_productSelectionFragment)
            } else {
                findNavController().navigate(R.id.action_groupSelectionContentFragment_to_searchWorkplaceFragment)
            }
        }
    }

    private fun performReactivation() {
        showLoader(true)
        // The result is observed with the view lifecycle, so the callback stops once the view is
        // destroyed. The loader is hidden on both success and failure.
        val data = registrationViewModel.submitReactivation()
        data.observe(viewLifecycleOwner) { success ->
            showLoader(false)
            if (success) {
                findNavController().navigate(R.id.action_groupSelectionContentFragment_to_loginSetFragment)
            } else {
                showLocalisedError(resId = R.string.localise_mospace_edit_profile_save_profile_error_message)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        groupSelectionAdapter = null
        mBinding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs when the fragment itself is destroyed, not just its view, so the next instance
        // finds -1 instead of a valid index.
        viewModel.groupSelectionContentPosition.value = -1
    }

}
