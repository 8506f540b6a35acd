/*
 * Lets the user enter an organization name during registration, then saves it with the category
 * and role from the fragment arguments and moves to the goodies screen on success. onViewCreated
 * first initializes the view model and localises the static texts. It then attaches LiveData
 * observers that push view-model state into the input field, labels and error, and finally reads
 * category and role from the arguments. Continue hands the typed text to the view model, and when
 * it sets doContinueLiveData to true the fragment saves and navigates. Skip submits a reactivation
 * in sign-in or reactivation flows, and otherwise saves with a null name.
 */
package com.jalreria.android.app.ui.registration.createOrganization

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.jalreria.android.app.R
import com.jalreria.android.app.databinding.FragmentCreateOrganizationBinding
import com.jalreria.android.app.ui.registration.BaseRegistrationFragment

class CreateOrganizationFragment : BaseRegistrationFragment(), View.OnClickListener {

    /**
     * Assigned in onCreateView, so it must exist before anything in onViewCreated touches it.
     */
    private lateinit var binding: FragmentCreateOrganizationBinding

    /**
     * Built by the graph's factory the first time it is used, which is in init().
     */
    private val viewModel: CreateOrganizationViewModel by viewModels {
        getGraph().createOrganizationViewModelFactory()
    }
    /**
     * These three are filled in getBundleData, where a missing argument becomes an empty string
     * rather than null.
     */
    private var selectedCategory: String? = null
    private var selectedRole: String? = null
    private var sourceScreen: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCreateOrganizationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
        initLocalization()
        initObservers()
        getBundleData()
    }

    private fun init() {
        // This must run before the skip visibility check below, which reads the view model's
        // required flags.
        viewModel.initialize(arguments, registrationViewModel)
        binding.clickHandler = this
        binding.tieOrganization.inputType =
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
        binding.tieOrganization.requestFocus()
        // Skip is only offered when neither category nor role is required.
        binding.tvSkip.visibility =
            if (viewModel.categoryRequired || viewModel.roleRequired) View.GONE else View.VISIBLE
    }

    private fun initLocalization() {
        localiseViews(
            binding.tvBack,
            binding.tvSkip,
            binding.mtvSubHeading,
            binding.mtvTips,
            binding.mtvTip1,
            binding.mtvTip2,
            binding.btnContinue
        )
    }

    private fun initObservers() {
        viewModel.organizationNameLiveData.observe(viewLifecycleOwner, {
            it?.let {
                binding.tieOrganization.setText(it)
                // Puts the cursor after the restored text, falling back to 0 when the text is
                // null.
                binding.tieOrganization.setSelection(binding.tieOrganization.text?.length ?: 0)
            }
        })
        viewModel.titleStringLiveData.observe(viewLifecycleOwner, {
            it?.let { binding.tvTitle.text = localiseString(it) }
        })

        viewModel.descriptionStringLiveData.observe(viewLifecycleOwner, {
            it?.let { binding.mtvDescription.text = localiseString(it) }
        })

        viewModel.hintStringLiveData.observe(viewLifecycleOwner, {
            it?.let { binding.mtvHint.text = localiseString(it) }
        })

        viewModel.exampleStringLiveData.observe(viewLifecycleOwner, {
            it?.let { binding.mtvExample.text = localiseString(it) }
        })

        viewModel.errorStringLiveData.observe(viewLifecycleOwner, {
            it?.let {
                // A positive value is a string resource to show. Zero or less clears the error, so
                // posting 0 removes a previous message.
                binding.tilOrganizationName.error =
                    if (it > 0)
                        localiseString(it)
                    else
                        null
            }
        })

        viewModel.doContinueLiveData.observe(viewLifecycleOwner, {
            if (it == true) {
                saveOrganisationToProfile(viewModel.organizationNameLiveData.value)
                // Resetting to false means a redelivered value, for example after the view is
                // recreated, does not save a second time.
                viewModel.doContinueLiveData.value = false
            }
        })
    }

    private fun getBundleData() {
        selectedCategory =
            arguments?.getString("SELECTED_CATEGORY")
                ?: ""
        selectedRole =
            arguments?.getString("SELECTED_ROLE")
                ?: ""
        sourceScreen =
            arguments?.getString("SOURCE_SCREEN")
                ?: ""
        // The fields were already defaulted to empty strings above, so empty strings reach the
        // view model when the arguments are missing.
        viewModel.setFundRaisingCategoryAndRole(selectedCategory ?: "", selectedRole ?: "")
    }

    private fun skipToNextScreen() {
        // In sign-in or reactivation flows, skipping does not save the organization. It submits
        // the reactivation and goes straight to the goodies screen on success.
        if (registrationViewModel.isSignInOrReactivationFlow()) {
            showLoader(true)
            registrationViewModel.submitReactivation().observe(viewLifecycleOwner, { isSubmitted ->
                showLoader(false)
                if (isSubmitted == true) {
                    findNavController().navigate(CreateOrganizationFragmentDirections.actionCreateOrganizationFragmentToGoodiesFragment())
                } else {
                    showLocalisedError(R.string.localise_mospace_edit_profile_save_profile_error_message)
                }
            })
            // Returning here stops the profile save below from also running.
            return
        }
        // Passes a null name through the same save path that Continue uses.
        saveOrganisationToProfile(null)
    }

    private fun saveOrganisationToProfile(organizationName: String?) {
        showLoader(true)
        // Each call observes a fresh result. The loader is hidden on any outcome, and only true
        // navigates.
        viewModel.updateMemberFundraisingMemberRole(organizationName).observe(viewLifecycleOwner, {
            showLoader(false)
            if (it == true) {
                navigateToGoodiesScreen()
            } else {
                showLocalisedError(R.string.localise_mospace_edit_profile_save_profile_error_message)
            }
        })
    }

    private fun navigateToGoodiesScreen() {
        findNavController().navigate(
            CreateOrganizationFragmentDirections
                .actionCreateOrganizationFragmentToGoodiesFragment()
        )
    }

    override fun onClick(v: View?) {
        // A null view or an unlisted id does nothing.
        when (v?.id) {
            binding.tvBack.id -> findNavController().navigateUp()
            binding.tvSkip.id -> skipToNextScreen()
            // The raw text goes to the view model, which answers through errorStringLiveData or
            // doContinueLiveData.
            binding.btnContinue.id -> viewModel.attemptContinue(
                binding.tieOrganization.text.toString()
            )
        }
    }
}
