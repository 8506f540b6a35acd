/*
 * Shows the fundraising categories during sign-up or account reactivation, records the user's pick
 * and routes to the next registration screen based on that category and on feature checks. The
 * tapped row is kept in this fragment, while its position and the confirmed data go into an
 * activity-scoped view model, so they outlast this fragment. The category key also goes into the
 * shared registrationViewModel. Continue first checks that something was picked, then
 * handleNavigation branches on sign-in/reactivation versus sign-up, sometimes observing a
 * reactivation or profile-update result before navigating. Screen-time analytics start in onResume
 * and end in onPause.
 */
package com.jalreria.android.app.ui.registration.group

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalreria.android.app.JalreriaApp
import com.jalreria.android.app.R
import com.jalreria.android.app.analytics.MixpanelConstants
import com.jalreria.android.app.databinding.FragmentGroupSelectionBinding
import com.jalreria.android.app.ui.activity.LoginSignUpActivity
import com.jalreria.android.app.ui.registration.BaseRegistrationFragment
import com.jalreria.android.app.ui.registration.FundRaisingCategory
import com.jalreria.android.app.ui.registration.GroupSelectionData
import com.jalreria.android.app.ui.registration.adapter.GroupSelectionAdapter
import com.jalreria.android.app.utils.showSnackbar
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.json.JSONObject

class FundraisingGroupSelectionFragment : BaseRegistrationFragment() {
    private lateinit var mContext: Context
    /**
     * Invoked first on every row tap, with the tapped data and its adapter position; it stays null
     * unless something outside sets it, and then taps only update local state.
     */
    var eventListener: ((GroupSelectionData, Int) -> Unit)? = null
    private var groupSelectionAdapter: GroupSelectionAdapter? = null
    private var mBinding: FragmentGroupSelectionBinding? = null
    /**
     * Stays null until a row is tapped in this view; the Continue handler treats null as "nothing
     * selected" and shows a snackbar instead of navigating.
     */
    private var groupSelectionData: GroupSelectionData? = null
    /**
     * Filled by getBundleData; reactivateAccountAndContinue compares it with "USER_SIGNUP" to
     * decide whether to submit a reactivation.
     */
    private var sourceScreen: String? = null

    /**
     * Scoped to the activity, so the highlight position and the confirmed selection are shared
     * with other fragments of the same activity and survive this fragment's view being rebuilt.
     */
    private val viewModel: FundraisingGroupSelectionViewModel by activityViewModels {
        JalreriaApp.from(requireContext()).graph.fundraisingGroupSelectionViewModelFactory()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = FragmentGroupSelectionBinding.inflate(inflater, container, false)
        mBinding?.let {
            return it.root
        }
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding?.let {
            initView()
            updateLocalisation(it)
            handleListener()
            initRecyclerview()
            getBundleData()

            // System bar margins are applied only when the host is LoginSignUpActivity; under
            // other hosts the layout keeps its own margins.
            if (activity is LoginSignUpActivity) {
                mBinding?.clGroupSelection?.let {
                    (activity as LoginSignUpActivity).applySystemBarMargins(it)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        startTrackScreenTimeEvent()
    }

    private fun updateLocalisation(binding: FragmentGroupSelectionBinding) {
        binding.apply {
            localiseViews(btnContinue)
            localiseNavigation(tvBack, tvSkip)
            tvTitle.text = localiseString(R.string.fundraising_category_selection_title)
        }
    }

    private fun getBundleData() {
        // A missing argument becomes "", which is not "USER_SIGNUP", so the skip and continue
        // paths then submit a reactivation rather than going straight to the goodies screen.
        sourceScreen = arguments?.getString("SOURCE_SCREEN") ?: ""
    }

    private fun initView() {
        mBinding?.tvSkip?.visibility = if (viewModel.getCategorySkipVisibility()) View.VISIBLE else View.GONE
    }

    private fun initRecyclerview() {
        // On each tap the listener is told first, then the selection is stored, its position saved
        // in the view model so it can be restored, and the row highlighted.
        groupSelectionAdapter = GroupSelectionAdapter { data, i ->
            eventListener?.invoke(data, i)
            groupSelectionData = data
            viewModel.groupSelectionContentPosition.value = i
            groupSelectionAdapter?.updateHighlight(i)
        }
        mBinding?.listRestrictAccount?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = groupSelectionAdapter
        }
        groupSelectionAdapter?.updateList(viewModel.categories)
        // Restores the previous highlight when the view is rebuilt, for example after coming back
        // from the role screen with position 2 still saved; after onDestroy the value is -1, which
        // is still non-null and passed through.
        if (viewModel.groupSelectionContentPosition.value != null) {
            groupSelectionAdapter?.updateHighlight(viewModel.groupSelectionContentPosition.value ?: -1)
        }
    }

    private fun handleListener() {
        mBinding?.tvBack?.setOnClickListener {
            // Clears the confirmed selection before leaving, so a later visit starts without
            // confirmed data.
            viewModel.groupSelectionContentData.value = null
            findNavController().popBackStack()
        }
        mBinding?.btnContinue?.setOnClickListener {
            // Tracking
            viewModel.trackMixPanel(
                "button_clicked",
                mapOf(
                    "screen_name" to "Fundraising Type",
                    "button_text" to "Continue",
                    "context" to "SignUp_Login"
                )
            )
            // nothing selected yet
            if (groupSelectionData == null) {
                (view?.rootView).showSnackbar(localiseString(R.string.localise_please_make_a_selection), true)
            } else {
                // The same key goes into both view models; a missing key is stored as "".
                viewModel.groupSelectionContentData.value = groupSelectionData
                viewModel.setFundRaisingCategory(groupSelectionData?.key ?: "")
                registrationViewModel.setFundRaisingCategory(groupSelectionData?.key ?: "")
                registrationViewModel.setFundRaisingCategoryLocKey(groupSelectionData?.localisationKey ?: "")
                handleNavigation()
            }
        }

        mBinding?.tvSkip?.setOnClickListener {
            reactivateAccountAndContinue(isAccountSearchSkipped = true)
        }
    }

    private fun handleNavigation() {
        // Reactivation branch. For example FRIENDS sets the category and calls
        // reactivateAccountAndContinue(true); unless the source is "USER_SIGNUP" this submits a
        // reactivation and on success goes to goodies, because search was marked as skipped.
        if (registrationViewModel.isSignInOrReactivationFlow()) {
            // Reactivation Flow
            when (viewModel.groupSelectionContentData.value?.fundraising_category) {
                FundRaisingCategory.SPORTS, FundRaisingCategory.WORKPLACE, FundRaisingCategory.UNI, FundRaisingCategory.SCHOOL, FundRaisingCategory.EMERGENCY_SERVICES -> {
                    // Navigate to another screen
                    if (viewModel.isRolesScreenEnabled(groupSelectionData?.key ?: "")) {
                        navigateToRoleSelectionScreen(sourceScreen = "USER_REACTIVATE")
                    } else {
                        registrationViewModel.setFundRaisingCategory(groupSelectionData?.key ?: "")
                        // Passing false lets a successful reactivation continue to account search;
                        // passing true sends it to goodies.
                        if (viewModel.isAccountSearchEnabled()) {
                            reactivateAccountAndContinue(isAccountSearchSkipped = false)
                        } else {
                            reactivateAccountAndContinue(isAccountSearchSkipped = true)
                        }
                    }
                }

                FundRaisingCategory.FRIENDS -> {
                    registrationViewModel.setFundRaisingCategory(viewModel.groupSelectionContentData.value?.key ?: "")
                    reactivateAccountAndContinue(isAccountSearchSkipped = true)
                }

                else -> {
                    // Any other category, or no confirmed data, goes to goodies without submitting
                    // a reactivation.
                    navigateToGoodiesScreen()
                }
            }
        } else {
            // Sign-up branch: no reactivation is submitted here, and the category is saved to the
            // profile only when neither the role screen nor account search takes over.
            when (viewModel.groupSelectionContentData.value?.fundraising_category) {
                FundRaisingCategory.SPORTS, FundRaisingCategory.WORKPLACE, FundRaisingCategory.UNI, FundRaisingCategory.SCHOOL, FundRaisingCategory.EMERGENCY_SERVICES -> {
                    // Navigate to another screen
                    if (viewModel.isRolesScreenEnabled(groupSelectionData?.key ?: "")) {
                        navigateToRoleSelectionScreen(sourceScreen = "USER_SIGNUP")
                    } else {
                        if (viewModel.isAccountSearchEnabled()) {
                            navigateToAccountSearch()
                        } else {
                            updateFundraisingCategoryToProfile()
                        }
                    }
                }

                FundRaisingCategory.FRIENDS -> {
                    updateFundraisingCategoryToProfile()
                }

                else -> {
                    navigateToGoodiesScreen()
                }
            }
        }
    }

    /**
     * The loader stays up until the update LiveData emits; on true the flow continues as skipped
     * search, which for a "USER_SIGNUP" source goes straight to goodies.
     */
    private fun updateFundraisingCategoryToProfile() {
        showLoader(true)
        viewModel.updateMemberFundraisingCategory().observe(viewLifecycleOwner, Observer {
            showLoader(false)
            if (it) {
                reactivateAccountAndContinue(isAccountSearchSkipped = true)
            } else {
                showProfileUpdateError()
            }
        })
    }

    /**
     * A "USER_SIGNUP" source skips the reactivation call entirely; otherwise the result decides
     * between account search, goodies or an error.
     */
    private fun reactivateAccountAndContinue(isAccountSearchSkipped: Boolean) {
        if (sourceScreen == "USER_SIGNUP") {
            navigateToGoodiesScreen()
        } else {
            showLoader(true)
            registrationViewModel.submitReactivation().observe(viewLifecycleOwner) {
                showLoader(false)
                if (it) {
                    // Account search needs both the feature check and a caller that did not skip
                    // it; for example Skip passes true and always ends on goodies after success.
                    if (viewModel.isAccountSearchEnabled() && !isAccountSearchSkipped) {
                        navigateToAccountSearch()
                    } else {
                        navigateToGoodiesScreen()
                    }
                } else {
                    showProfileUpdateError()
                }
            }
        }
    }

    private fun navigateToRoleSelectionScreen(sourceScreen: String) {
        // Each navigation helper sets the shared previous-screen value to this screen's name
        // before navigating.
        MixpanelConstants.MP_PREVIOUS_SCREEN = "Fundraising Type"
        findNavController().navigate(R.id.fundraisingRoleSelectionFragment, Bundle().apply {
            putString("SELECTED_CATEGORY", groupSelectionData?.key ?: "")
            putString("SOURCE_SCREEN", sourceScreen)
        })
    }

    private fun showProfileUpdateError() {
        showLocalisedError(R.string.localise_mospace_edit_profile_save_profile_error_message)
    }

    private fun navigateToGoodiesScreen() {
        MixpanelConstants.MP_PREVIOUS_SCREEN = "Fundraising Type"
        findNavController().navigate(
            FundraisingGroupSelectionFragmentDirections
                .actionFundraisingGroupSelectionFragmentToGoodiesFragment()
        )
    }

    private fun navigateToAccountSearch() {
        MixpanelConstants.MP_PREVIOUS_SCREEN = "Fundraising Type"
        findNavController().navigate(R.id.searchWorkplaceFragment, Bundle().apply {
            putString("SELECTED_CATEGORY", groupSelectionData?.key ?: "")
            // The role is empty because this path bypasses the role selection screen.
            putString("SELECTED_ROLE", "")
            // The source is always "USER_SIGNUP" here, even when reached from the reactivation
            // branch.
            putString("SOURCE_SCREEN", "USER_SIGNUP")
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Binding and adapter are dropped with the view; click and tap handlers reach them only
        // through nullable calls.
        groupSelectionAdapter = null
        mBinding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Resets the saved highlight to -1 only when the fragment itself is destroyed, not when
        // only its view is destroyed, so back navigation keeps the previous position.
        viewModel.groupSelectionContentPosition.value = -1
    }

    override fun onPause() {
        super.onPause()
        endTrackScreenTimeEvent()
    }

    private fun startTrackScreenTimeEvent() {
        viewModel.startScreenTimeEvent()
        // The properties are stored on the view model so that endTrackScreenTimeEvent can send the
        // same set in onPause.
        viewModel.properties = JSONObject().apply {
            put("screen_name", "Fundraising Type")
            put(
                "previous_screen_name",
                "Join Team"
            )
            put("context", "SignUp_Login")
            // The pattern gives local time with a numeric zone offset such as +0100, and Locale.US
            // keeps the digits ASCII.
            put(
                "view_date",
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).format(Date())
            ) // ISO 8601 format
        }
    }

    private fun endTrackScreenTimeEvent() {
        // Nothing is sent if tracking never started and properties is still null.
        viewModel.properties?.let {
            viewModel.endScreenTimeEvent(it)
        }
    }
}
