/*
 * Lets the user pick an organization role during registration, using a screen-scoped view model
 * that is initialized with the shared registration view model. Changes to the shared category fill
 * the title and the role list. Taps on the list, Skip and Continue go to the view model, which
 * answers through error and continue LiveData events. A continue event either submits a
 * reactivation and then goes to the goodies screen, or goes straight to product selection.
 */
package com.jalreria.android.app.ui.registration.createOrganization

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalreria.android.app.R
import com.jalreria.android.app.databinding.FragmentOrganizationRoleSelectionBinding
import com.jalreria.android.app.ui.registration.BaseRegistrationFragment
import com.jalreria.android.app.ui.registration.createOrganization.adapter.OrganizationRoleAdapter
import com.jalreria.android.app.ui.registration.createOrganization.data.Destination

class OrganizationRoleSelectionFragment : BaseRegistrationFragment(), View.OnClickListener {

    private lateinit var binding: FragmentOrganizationRoleSelectionBinding

    private val viewModel: OrganizationRoleSelectionViewModel by viewModels {
        graph.organizationRoleSelectionViewModelFactory()
    }

    private var rolesListAdapter: OrganizationRoleAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The lateinit binding is set here, before onViewCreated and the click handler first read
        // it.
        binding = FragmentOrganizationRoleSelectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.clickHandler = this
        // The view model is initialized before init() reads its categoryRequired and roleRequired
        // flags. init() also runs before initObservers(), so the adapter exists when category
        // updates reach the ?.apply block; otherwise those updates would be skipped.
        viewModel.initialize(registrationViewModel)
        initLocalization()
        init()
        initObservers()
    }

    private fun initObservers() {
        registrationViewModel.fundRaisingCategoryLiveData.observe(viewLifecycleOwner) { categoryViewModel ->
            binding.tvTitle.setText(viewModel.getTitle(categoryViewModel))

            rolesListAdapter?.apply {
                // A null category or null roles shows an empty list, and the stored selection is
                // applied again after each data swap.
                updateData(categoryViewModel?.roles?.toList() ?: emptyList())
                setUserSelectedRole(viewModel.getUserSelectedRole())
            }
        }

        viewModel.showErrorLiveData.observe(viewLifecycleOwner) { showError ->
            if (showError == true) {
                showLocalisedError(R.string.create_organization_selection_error)
            }
        }
        viewModel.doContinueLiveData.observe(viewLifecycleOwner) { destination ->
            destination?.let {
                when (it) {
                    Destination.SKIP, Destination.CONTINUE -> {
                        continueToNextScreen()
                        // Clearing the event stops LiveData from replaying the last destination to
                        // a new observer, for example when the view is recreated, which would
                        // navigate a second time. The let ignores null.
                        viewModel.doContinueLiveData.value = null
                    }
                }
            }

        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun init() {
        // Skip is hidden when either field is required. For example, if roleRequired is true and
        // categoryRequired is false, Skip is GONE.
        val isNextStepEnabled = viewModel.categoryRequired || viewModel.roleRequired
        binding.tvSkip.visibility = if (isNextStepEnabled) View.GONE else View.VISIBLE

        rolesListAdapter = OrganizationRoleAdapter { role ->
            viewModel.setSelectedRole(role)
            // The whole list is refreshed after each selection, instead of only the changed rows.
            rolesListAdapter?.notifyDataSetChanged()
        }
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.rvRoleList.apply {
            this.layoutManager = layoutManager
            adapter = rolesListAdapter
        }
    }

    private fun initLocalization() {
        localiseViews(binding.tvBack, binding.tvSkip, binding.btnContinue)
    }

    private fun continueToNextScreen() {

        // In the sign-in or reactivation flow, the loader stays up until the submit result
        // arrives. Success navigates to goodies, and failure shows an error and stays on this
        // screen.
        if (registrationViewModel.isSignInOrReactivationFlow()) {
            showLoader(true)
            registrationViewModel.submitReactivation().observe(viewLifecycleOwner) { success ->
                showLoader(false)
                if (success) {
                    findNavController().navigate(R.id.action_organizationRoleSelectionFragment_to_goodiesFragment)
                } else {
                    showLocalisedError(R.string.localise_mospace_edit_profile_save_profile_error_message)
                }
            }
        } else {
            // Every other flow goes to product selection without submitting anything.
            findNavController().navigate(R.id.action_organizationRoleSelectionFragment_to_productSelectionFragment)
        }
    }

    /**
     * Skip and Continue only call the view model. Navigation or the error happens later, through
     * the observed LiveData.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            binding.tvBack.id -> {
                findNavController().navigateUp()
            }

            binding.tvSkip.id -> {
                viewModel.skipAction()
            }

            binding.btnContinue.id -> {
                viewModel.attemptContinue()
            }
        }
    }

}
