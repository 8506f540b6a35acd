/*
 * Runs the organization-type step of registration. The fragment shows the view model's categories
 * as a vertical list. A tapped category is stored in both its own view model and the shared
 * registration view model. Skip and continue clicks go to the view model, which answers through an
 * error flag and a Destination LiveData. The fragment turns those answers into navigation or a
 * reactivation submit. The view model's initialize call comes before the list setup and observers,
 * which read its flags, categories and saved selection.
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
import com.jalreria.android.app.databinding.FragmentOrganizationTypeSelectionBinding
import com.jalreria.android.app.ui.registration.BaseRegistrationFragment
import com.jalreria.android.app.ui.registration.createOrganization.adapter.OrganizationTypeAdapter
import com.jalreria.android.app.ui.registration.createOrganization.data.Destination

/**
 * [Fragment] class for organization Type Selection screen
 */
class OrganizationTypeSelectionFragment : BaseRegistrationFragment(), View.OnClickListener {


    /**
     * Built lazily by the factory from graph and scoped to this fragment, so it survives
     * configuration changes along with the fragment.
     */
    private val viewModel: OrganizationTypeSelectionViewModel by viewModels {
        graph.organizationTypeSelectionViewModelFactory()
    }

    /**
     * Set in onCreateView, so any access before that throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentOrganizationTypeSelectionBinding
    /**
     * Stays null until init creates it, which is why the selection callback uses safe calls.
     */
    private var categoryListAdapter: OrganizationTypeAdapter? = null


    /**
     * Inflates the fragment's layout using View Binding.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOrganizationTypeSelectionBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Initializes views, sets click listeners, and performs other setup operations.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Lets the layout's click bindings reach onClick.
        binding.clickHandler = this
        // Hands over the shared registration view model before localization, list setup and
        // observers run.
        viewModel.initialize(registrationViewModel)
        initLocalization()
        init()
        initObservers()
    }

    private fun initObservers() {
        viewModel.showErrorLiveData.observe(this.viewLifecycleOwner) {
            // Only true shows the error. False and null do nothing.
            if (it == true) {
                showLocalisedError(R.string.create_organization_selection_error)
            }
        }
        viewModel.doContinueLiveData.observe(this.viewLifecycleOwner) {
            when (it) {
                Destination.SKIP -> {
                    skipToNextScreen()
                    // Resetting to null makes a later re-observation, for example after the view
                    // is recreated, fall into the empty else branch instead of navigating again.
                    viewModel.doContinueLiveData.value = null
                }

                Destination.CONTINUE -> {
                    findNavController().navigate(
                        R.id.action_organizationTypeSelectionFragment_to_organizationRoleSelectionFragment
                    )
                    viewModel.doContinueLiveData.value = null
                }

                else -> {}
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun init() {
        // Skip is offered only when neither a category nor a role is required.
        binding.tvSkip.visibility =
            if (viewModel.categoryRequired || viewModel.roleRequired) View.GONE else View.VISIBLE
        // On a tap, the selection is saved in both view models and every row is redrawn, so the
        // old and new selected rows both update.
        categoryListAdapter = OrganizationTypeAdapter {
            viewModel.setSelectedCategory(it)
            registrationViewModel.setFundRaisingCategory(it)
            categoryListAdapter?.notifyDataSetChanged()
        }

        binding.rvCategoryList.apply {
            layoutManager = LinearLayoutManager(
                this@OrganizationTypeSelectionFragment.context,
                LinearLayoutManager.VERTICAL,
                false
            )
            adapter = categoryListAdapter

        }

        // Sets the data first, then the saved selection, so a category chosen earlier shows as
        // selected.
        categoryListAdapter?.updateData(viewModel.categories.toList())
        categoryListAdapter?.setUserSelectedCategory(viewModel.getUserSelectedCategory())
    }

    private fun initLocalization() {
        localiseViews(binding.tvBack, binding.tvSkip, binding.btnContinue, binding.tvTitle)
    }

    private fun skipToNextScreen() {
        // In the sign-in or reactivation flow, skipping submits reactivation. The loader hides
        // when a result arrives. True goes to goodies. False or null shows the save error.
        if (registrationViewModel.isSignInOrReactivationFlow()) {
            showLoader(true)
            registrationViewModel.submitReactivation().observe(viewLifecycleOwner) {
                showLoader(false)
                if (it == true) {
                    findNavController().navigate(
                        R.id.action_organizationTypeSelectionFragment_to_goodiesFragment
                    )
                } else {
                    showLocalisedError(R.string.localise_mospace_edit_profile_save_profile_error_message)
                }
            }
        } else {
            findNavController().navigate(
                R.id.action_organizationTypeSelectionFragment_to_productSelectionFragment
            )
        }
    }

    /**
     * Handles click events on the back, skip and continue buttons.
     */
    override fun onClick(v: View?) {
        // A null view matches no branch and is ignored.
        when (v?.id) {
            binding.tvBack.id -> findNavController().navigateUp()
            binding.tvSkip.id -> {
                viewModel.skipAction()
            }

            binding.btnContinue.id -> {
                viewModel.attemptContinue()
            }
        }
    }

}
