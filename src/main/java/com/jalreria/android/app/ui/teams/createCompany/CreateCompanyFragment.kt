/*
 * Screen where the user enters an organization name and saves it as the team fundraising setting.
 * The view model supplies the prefilled name, string ids for the title, description, hint, example
 * and error, and a continue flag. The fragment observes these once the view exists. Tapping
 * continue passes the typed text to attemptContinue. When the view model raises the continue flag,
 * the fragment saves through updateTeamFundraisingToProfiles and, on success, reloads the member
 * and pops the creation screens.
 */
package com.jalreria.android.app.ui.teams.createCompany

import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.jalreria.android.app.R
import com.jalreria.android.app.databinding.FragmentCreateCompanyBinding
import com.jalreria.android.app.ui.teams.BaseTeamFragment
import com.jalreria.android.app.utils.hideKeyboard

class CreateCompanyFragment : BaseTeamFragment(), View.OnClickListener {
    private lateinit var mContext: Context
    private lateinit var binding: FragmentCreateCompanyBinding

    /**
     * Null until getBundleData runs, then an empty string when the argument is absent.
     */
    private var selectedCategory: String? = null
    private var sourceScreen: String? = null

    private val viewModel by viewModels<CreateCompanyViewModel> {
        graph.createCompanyViewModelFactory()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCreateCompanyBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is initialized from the arguments before the observers attach, and the
        // category is passed after they attach.
        init()
        initLocalization()
        initObservers()
        getBundleData()
    }

    private fun init() {
        viewModel.initialize(arguments)
        binding.clickHandler = this
        // Plain text with suggestions turned off, so the keyboard offers no autocomplete for the
        // name.
        binding.tieOrganization.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
        binding.tieOrganization.requestFocus()
    }

    private fun initLocalization() {
        localiseViews(
            binding.mtvSubHeading,
            binding.mtvTips,
            binding.mtvTip1,
            binding.mtvTip2,
            binding.btnContinue,
            binding.tvToolbarTitle
        )
    }

    private fun initObservers() {
        viewModel.organizationNameLiveData.observe(viewLifecycleOwner) {
            if (it != null) {
                binding.tieOrganization.setText(it)
                // Puts the cursor after the prefilled name; a null text gives position 0.
                binding.tieOrganization.setSelection(binding.tieOrganization.text?.length ?: 0)
            }
        }
        viewModel.titleStringLiveData.observe(viewLifecycleOwner) {
            if (it != null) {
                binding.tvTitle.text = localiseString(it)
            }
        }
        viewModel.descriptionStringLiveData.observe(viewLifecycleOwner) {
            if (it != null) {
                binding.mtvDescription.text = localiseString(it)
            }
        }
        viewModel.hintStringLiveData.observe(viewLifecycleOwner) {
            if (it != null) {
                binding.mtvHint.text = localiseString(it)
            }
        }
        viewModel.exampleStringLiveData.observe(viewLifecycleOwner) {
            if (it != null) {
                binding.mtvExample.text = localiseString(it)
            }
        }
        viewModel.errorStringLiveData.observe(viewLifecycleOwner) {
            if (it != null) {
                // A positive id shows that localized error, and an id of 0 or less clears it. For
                // example, 0 removes the red error under the field.
                binding.tilOrganizationName.error = if (it > 0) localiseString(it) else null
            }
        }
        viewModel.doContinueLiveData.observe(viewLifecycleOwner) { canContinue ->
            if (canContinue != null && canContinue) {
                updateFundraisingToTeams()
                // Resetting to false means LiveData's redelivery of the last value to a new
                // observer, such as after the view is recreated, fails the check instead of saving
                // again.
                viewModel.doContinueLiveData.value = false
            }
        }
    }


    private fun getBundleData() {
        selectedCategory = arguments?.getString("SELECTED_CATEGORY") ?: ""
        sourceScreen = arguments?.getString("SOURCE_SCREEN") ?: ""

        viewModel.setFundRaisingCategoryAndRole(selectedCategory ?: "")
    }

    private fun updateFundraisingToTeams() {
        showLoader(true)

        val data = viewModel.updateTeamFundraisingToProfiles()
        // Any result hides the loader. True leaves the flow, and false keeps the user here with a
        // save-failed message.
        data.observe(viewLifecycleOwner) {
            showLoader(false)
            if (it) {
                navigateToTeamScreen()
            } else {
                showError(R.string.localise_mospace_edit_profile_save_profile_error_message)
            }
        }

    }

    private fun navigateToTeamScreen() {
        // The field took focus in init, so the keyboard is closed before the screen goes away.
        binding.tieOrganization.hideKeyboard()
        jalreriaViewModel.reloadCurrentMember()
        // Leave the whole team/company creation flow
        findNavController().popBackStack(R.id.createCompanyFragment,true)
        // With inclusive set to true, each call removes that destination and everything above it.
        // A destination that is not on the back stack is skipped and nothing is popped.
        findNavController().popBackStack(R.id.searchCompanyFragment,true)
        findNavController().popBackStack(R.id.teamFundraisingCategorySelectFragment,true)
        findNavController().popBackStack(R.id.createTeamFragment,true)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            binding.ivBackButton.id -> {
                findNavController().popBackStack()
            }
            binding.ivCloseButton.id -> {
                // Closing exits the flow the same way as a successful save, including the member
                // reload, but saves nothing.
                navigateToTeamScreen()
            }
            binding.btnContinue.id -> {
                // Validation and any error id are left to the view model, which reports back
                // through errorStringLiveData or doContinueLiveData.
                viewModel.attemptContinue(binding.tieOrganization.text.toString())
            }
        }
    }

}
