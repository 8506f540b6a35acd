/*
 * Shows the roles for the fundraising category held in the activity-scoped view model, then routes
 * the user onward once a role is chosen or the step is skipped. onViewCreated links the shared
 * view model to the registration view model, builds the list, reads the category and source-screen
 * arguments, then loads roles and subscribes to error and continue events. Continue goes through
 * attemptContinue, whose result arrives on doContinueLiveData and reaches continueToNextScreen;
 * Skip goes straight to roleSelectionScreenSkipAction. Both branch on the source screen and on
 * whether account search is enabled, ending in the workplace search, a save followed by the
 * goodies screen, or a localised error. Screen-time analytics start in onResume and end in
 * onPause.
 */
package com.jalreria.android.app.ui.registration.group

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalreria.android.app.JalreriaApp
import com.jalreria.android.app.R
import com.jalreria.android.app.analytics.MixpanelConstants
import com.jalreria.android.app.databinding.FragmentOrganizationRoleSelectionBinding
import com.jalreria.android.app.ui.activity.LoginSignUpActivity
import com.jalreria.android.app.ui.registration.BaseRegistrationFragment
import com.jalreria.android.app.ui.registration.createOrganization.adapter.OrganizationRoleAdapter
import com.jalreria.android.app.ui.registration.createOrganization.data.Destination
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class FundraisingRoleSelectionFragment : BaseRegistrationFragment(), View.OnClickListener {

    /**
     * Category key from the navigation arguments, or an empty string when absent; it is also
     * pushed into the view model.
     */
    private var selectedCategory: String? = null
    /**
     * Source screen from the arguments, or empty when absent; only TEAM_JOINED and USER_SIGNUP
     * change the branching below, and the value is forwarded unchanged to the workplace search.
     */
    private var sourceScreen: String? = null
    private var rolesListAdapter: OrganizationRoleAdapter? = null
    private lateinit var binding: FragmentOrganizationRoleSelectionBinding

    /**
     * Scoped to the activity, so the category and role selections are shared with the other
     * fragments of that activity and outlive this fragment's view.
     */
    private val viewModel: FundraisingGroupSelectionViewModel by activityViewModels {
        JalreriaApp.from(requireContext())
            .graph
            .fundraisingGroupSelectionViewModelFactory()
    }

    // =========================================================
    // LIFECYCLE
    // =========================================================

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        binding = FragmentOrganizationRoleSelectionBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.clickHandler = this
        // Must run before init, which asks the view model whether Skip is visible.
        viewModel.initialize(registrationViewModel)

        // init creates the adapter, so it has to come before initObservers; otherwise the safe
        // call on rolesListAdapter would silently drop the loaded roles.
        init()
        initLocalization()
        getBundleData()
        initObservers()

        (activity as? LoginSignUpActivity)?.applySystemBarMargins(binding.clOrganizationRoleSelection)
    }

    override fun onResume() {
        super.onResume()
        startTrackScreenTimeEvent()
    }

    // =========================================================
    // OBSERVERS
    // =========================================================

    private fun initObservers() {

        // Load roles based on selected category
        viewModel.selectedCategory.value?.let { category ->

            val roles = viewModel.getSelectedCategoryRoles(category)

            // The category is read once from its current value, not observed; a category with no
            // roles navigates to goodies straight away, while a null category leaves the list
            // empty.
            if (roles.isNotEmpty()) {
                rolesListAdapter?.updateData(roles)
            } else {
                // No roles → skip role selection screen
                navigateToGoodies()
            }
        }

        // Error observer
        viewModel.showErrorLiveData.observe(viewLifecycleOwner) {
            // Only an explicit true shows the error; false and null are ignored.
            if (it == true) {
                showLocalisedError(R.string.create_organization_selection_error)
            }
        }

        // Continue / skip requests
        viewModel.doContinueLiveData.observe(viewLifecycleOwner) { destination ->
            destination ?: return@observe
            // Both destinations take the same route; clearing the value afterwards stops the
            // activity-scoped LiveData from replaying it and navigating again when a new view
            // starts observing.
            when (destination) {
                Destination.SKIP,
                Destination.CONTINUE,
                    -> {
                    continueToNextScreen()
                    viewModel.doContinueLiveData.value = null
                }
            }
        }
    }

    // =========================================================
    // INITIALIZATION
    // =========================================================

    @SuppressLint("NotifyDataSetChanged")
    private fun init() {

        binding.tvSkip.visibility =
            if (viewModel.getRoleSkipVisibility()) View.VISIBLE else View.GONE

        // Each tap stores the role, then refreshes the whole list so every row is rebound against
        // the new selection.
        rolesListAdapter = OrganizationRoleAdapter { role ->
            viewModel.setSelectedRole(role)
            rolesListAdapter?.notifyDataSetChanged()
        }

        val layoutManager = LinearLayoutManager(
            context,
            RecyclerView.VERTICAL,
            false
        )

        binding.rvRoleList.layoutManager = layoutManager
        binding.rvRoleList.adapter = rolesListAdapter
    }

    // =========================================================
    // BUNDLE DATA
    // =========================================================

    private fun getBundleData() {

        // Missing arguments become empty strings, so neither the TEAM_JOINED nor the USER_SIGNUP
        // check matches and the default branches run.
        selectedCategory =
            arguments?.getString("SELECTED_CATEGORY") ?: ""

        sourceScreen =
            arguments?.getString("SOURCE_SCREEN") ?: ""

        viewModel.setFundRaisingCategory(selectedCategory ?: "")
    }

    // =========================================================
    // LOCALIZATION
    // =========================================================

    private fun initLocalization() {

        localiseViews(binding.btnContinue)
        localiseNavigation(binding.tvBack, binding.tvSkip)

        binding.tvTitle.text =
            localiseString(R.string.fundraising_role_selection_title)
    }

    // =========================================================
    // NAVIGATION FLOW
    // =========================================================

    private fun continueToNextScreen() {

        // There are three routes. In a sign-in or reactivation flow, the reactivation is submitted
        // first; on success, account search opens unless the user came from TEAM_JOINED. From
        // TEAM_JOINED, the member role is saved. Otherwise account search opens if enabled, else
        // the role is saved. For example, a plain signup with search disabled saves the role and
        // then goes to goodies.
        if (registrationViewModel.isSignInOrReactivationFlow()) {

            showLoader(true)

            // The result arrives as LiveData bound to the view lifecycle, so the callback is
            // dropped if the view is destroyed first.
            registrationViewModel.submitReactivation()
                .observe(viewLifecycleOwner) { success ->

                    showLoader(false)

                    if (success) {

                        if (viewModel.isAccountSearchEnabled()
                            && sourceScreen != "TEAM_JOINED"
                        ) {
                            navigateToAccountSearch()
                        } else {
                            navigateToGoodies()
                        }

                    } else {
                        showLocalisedError(
                            R.string.localise_mospace_edit_profile_save_profile_error_message
                        )
                    }
                }
            return
        }

        if (sourceScreen == "TEAM_JOINED") {
            updateFundraisingMemberRole()
            return
        }

        if (viewModel.isAccountSearchEnabled()) {
            navigateToAccountSearch()
        } else {
            updateFundraisingMemberRole()
        }
    }

    // =========================================================
    // CLICK HANDLING
    // =========================================================

    override fun onClick(view: View?) {

        when (view?.id) {

            // Back pops the stack without saving anything.
            binding.tvBack.id ->
                findNavController().navigateUp()

            binding.btnContinue.id -> {

                viewModel.trackMixPanel(
                    "button_clicked",
                    mapOf(
                        "screen_name" to "Role Selection",
                        "button_text" to "Continue",
                        "context" to "SignUp_Login"
                    )
                )

                // This only requests continuation; navigation happens when doContinueLiveData
                // emits and the observer calls continueToNextScreen.
                viewModel.attemptContinue()
            }

            binding.tvSkip.id ->
                roleSelectionScreenSkipAction()
        }
    }

    // =========================================================
    // SKIP LOGIC
    // =========================================================

    private fun roleSelectionScreenSkipAction() {

        // From TEAM_JOINED, skipping saves the role if one was picked, otherwise only the
        // category.
        if (sourceScreen == "TEAM_JOINED") {

            if (viewModel.isRoleSelected()) {
                updatedFundraisingCategoryRole()
            } else {
                updatedFundraisingCategory()
            }

            return
        }

        // USER_SIGNUP skips exactly as the non-reactivation Continue path does.
        if (sourceScreen == "USER_SIGNUP") {

            if (viewModel.isAccountSearchEnabled()) {
                navigateToAccountSearch()
            } else {
                updateFundraisingMemberRole()
            }

            return
        }

        // Any other source copies the category key from the shared view model into the
        // registration view model and submits reactivation; success leads to goodies.
        val selectedCategory = viewModel.selectedCategory.value?.key ?: ""
        registrationViewModel.setFundRaisingCategory(selectedCategory)

        registrationViewModel.submitReactivation()
            .observe(viewLifecycleOwner) { success ->

                showLoader(false)

                if (success) {
                    navigateToGoodies()
                } else {
                    showLocalisedError(
                        R.string.localise_mospace_edit_profile_save_profile_error_message
                    )
                }
            }
    }

    // =========================================================
    // API METHODS
    // =========================================================

    private fun updatedFundraisingCategory() {

        showLoader(true)

        viewModel.updateMemberFundraisingCategory()
            .observe(viewLifecycleOwner) { success ->

                showLoader(false)

                if (success) {
                    navigateToGoodies()
                } else {
                    showLocalisedError(
                        R.string.localise_mospace_edit_profile_save_profile_error_message
                    )
                }
            }
    }

    private fun updatedFundraisingCategoryRole() {

        showLoader(true)

        viewModel.updateMemberFundraisingMemberRole()
            .observe(viewLifecycleOwner) { success ->

                showLoader(false)

                if (success) {
                    navigateToGoodies()
                } else {
                    showLocalisedError(
                        R.string.localise_mospace_edit_profile_save_profile_error_message
                    )
                }
            }
    }

    private fun navigateToGoodies() {
        // Records this screen in a shared static before navigating.
        MixpanelConstants.MP_PREVIOUS_SCREEN = "Role Selection"
        findNavController().navigate(
            R.id.action_fundraisingRoleSelectionFragment_to_goodiesFragment
        )
    }

    private fun updateFundraisingMemberRole() {

        showLoader(true)

        viewModel.updateMemberFundraisingMemberRole()
            .observe(viewLifecycleOwner) { success ->

                showLoader(false)

                if (success) {
                    navigateToGoodies()
                } else {
                    showLocalisedError(
                        R.string.localise_mospace_edit_profile_save_profile_error_message
                    )
                }
            }
    }

    private fun navigateToAccountSearch() {

        // Passes the current category, role and source screen so the workplace search receives the
        // selection and origin.
        val bundle = Bundle().apply {
            putString("SELECTED_CATEGORY", viewModel.getSelectedCategory())
            putString("SELECTED_ROLE", viewModel.getSelectedRole())
            putString("SOURCE_SCREEN", sourceScreen)
        }

        findNavController().navigate(
            R.id.searchWorkplaceFragment,
            bundle
        )
    }

    // =========================================================
    // ANALYTICS
    // =========================================================

    override fun onPause() {
        super.onPause()
        // Pairs with startTrackScreenTimeEvent in onResume, so each period in which the screen is
        // visible is measured separately.
        endTrackScreenTimeEvent()
    }

    private fun startTrackScreenTimeEvent() {
        registrationViewModel.startScreenTimeEvent()

        val properties = JSONObject().apply {
            // Local time with a numeric UTC offset such as +0530; Locale.US keeps the digits ASCII
            // whatever the device language.
            val viewDate = SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss" + "Z",
                Locale.US
            ).format(Date())
            put("screen_name", "Role Selection")
            put(
                "previous_screen_name",
                "Team Page"
            )
            put("context", "SignUp_Login")
            put("view_date", viewDate)
        }

        registrationViewModel.setProperties(properties)
    }

    private fun endTrackScreenTimeEvent() {
        // Nothing is sent if the registration view model holds no properties.
        val properties = registrationViewModel.properties ?: return
        registrationViewModel.endScreenTimeEvent(properties)
    }
}
