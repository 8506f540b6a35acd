/*
 * Registration step where the user picks a fund-raising category and, if that category has roles,
 * a role, plus an optional free-text place. Spinner choices are written into the shared
 * registrationViewModel, and its LiveData observers refresh the fields, their visibility and the
 * limit text. Every change re-checks whether Continue is enabled. Continue and Skip both go
 * through the same canContinue check before navigating. In the sign-in or reactivation flow, the
 * profile is submitted first and navigation waits for the result.
 */
package com.jalreria.android.app.ui.registration

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.jalreria.android.app.R
import com.jalreria.android.app.databinding.FragmentParticipationBinding
import com.jalreria.android.app.ui.custom.TextInputSpinner

class ParticipationFragment : BaseRegistrationFragment(), View.OnClickListener {

    /**
     * Screen-local view model built by the graph's factory; it supplies categories, the required
     * flags, role titles, limit text and tracking, while the user's selections live in
     * registrationViewModel.
     */
    private val viewModel: ParticipationViewModel by viewModels { graph.participationViewModelFactory() }
    /**
     * Non-null only between onCreateView and onDestroyView, so observers and listeners reach views
     * through safe calls.
     */
    private var mBinding: FragmentParticipationBinding? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentParticipationBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding?.registrationViewModel = registrationViewModel
        mBinding?.run {
            localiseViews(tvTitle, menu1, menu2, tilPlace, btnContinue)
            localiseNavigation(tvBack, tvSkip)
        }
        initView()
    }

    override fun onPause() {
        super.onPause()
        mBinding?.run {
            // Closes any open dropdown lists when the screen leaves the foreground.
            menu1.showList = false
            menu2.showList = false
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mBinding = null
    }

    private fun initView() {
        mBinding?.run {
            val vm = this@ParticipationFragment.registrationViewModel
            clickHandler = this@ParticipationFragment
            // Seeds the role and limit fields from the current values before the observers below
            // deliver anything.
            menu2.tie?.setText(viewModel.roleTitle(vm.fundRaisingRoleLiveData.value))
            tiePlace.filters = arrayOf(InputFilter.LengthFilter(50))
            tvLimit.text = viewModel.limitText(context, vm.fundRaisingCompanyMutableLiveData.value)
            // Skip is shown only when neither category nor role is required.
            tvSkip.visibility =
                if (viewModel.categoryRequired || viewModel.roleRequired) View.GONE else View.VISIBLE
        }

        registrationViewModel.fundRaisingCategoryLiveData.observe(viewLifecycleOwner) {
            mBinding?.run {
                // A null category leaves the fields as they are; only the button state is
                // refreshed.
                if (it != null) {
                    menu1.tie?.setText(it.title)
                    val roles = it.roles

                    // Example: a category with an empty roles list hides the role spinner, and
                    // canContinue then ignores roleRequired.
                    menu2.visibility = if (roles.isEmpty()) View.GONE else View.VISIBLE
                    // Spinner positions match indexes into roles, which the menu2 listener relies
                    // on.
                    menu2.spinnerList = ArrayList(roles.map { it.title })

                    val visible = if (it.showFreeText) View.VISIBLE else View.GONE

                    tilPlace.visibility = visible
                    tvLimit.visibility = visible
                }
            }
            refreshContinueButton()
        }

        registrationViewModel.fundRaisingRoleLiveData.observe(viewLifecycleOwner) {
            mBinding?.menu2?.tie?.setText(viewModel.roleTitle(it))
            refreshContinueButton()
        }

        registrationViewModel.fundRaisingCompanyMutableLiveData.observe(viewLifecycleOwner) {
            mBinding?.tvLimit?.text = viewModel.limitText(context, it)
            refreshContinueButton()
        }

        initParticipation()
        // Sets the button state once at setup so it is correct before any LiveData emission.
        refreshContinueButton()
    }

    override fun onStart() {
        super.onStart()
        viewModel.track(
            "screenName", mapOf(
                "screen_name" to "Participation Screen",
                "screen_class" to ParticipationFragment::class.java.simpleName
            )
        )
    }

    private fun initParticipation() {

        val binding = mBinding ?: return

        val categories = viewModel.categories

        binding.menu1.spinnerList = ArrayList(categories.map { it.title })
        binding.menu1.spinnerListener = object : TextInputSpinner.SpinnerListener {
            override fun onItemSelected(view: TextInputSpinner, position: Int) {
                // Position indexes the categories list captured here, in the same order as
                // spinnerList.
                registrationViewModel.setFundRaisingCategory(categories[position])
            }
        }

        binding.menu2.spinnerListener = object : TextInputSpinner.SpinnerListener {
            override fun onItemSelected(view: TextInputSpinner, position: Int) {
                // A role pick with no category selected is dropped; the role is stored by key, not
                // title.
                val category = registrationViewModel.fundRaisingCategoryLiveData.value ?: return
                registrationViewModel.setFundRaisingRole(category.roles[position].key)
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_continue -> {
                viewModel.track(
                    "click_cta",
                    mapOf(
                        "button_text" to "Continue",
                        "screen_name" to "Participation Screen"
                    )
                )
                // Rechecked here even though the button is disabled when canContinue is false.
                if (canContinue()) navigateNextScreen()
            }
            R.id.tv_skip -> {
                viewModel.track(
                    "click_cta",
                    mapOf(
                        "button_text" to "Skip",
                        "screen_name" to "Participation Screen"
                    )
                )
                // Skip is visible only when neither flag is set, and then canContinue returns
                // true, so this always navigates.
                if (canContinue()) navigateNextScreen()
            }
            R.id.tv_back -> {
                viewModel.track(
                    "click_cta",
                    mapOf(
                        "button_text" to "Back",
                        "screen_name" to "Participation Screen"
                    )
                )
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
        }
    }

    /**
     * False when a required category is missing, or when a role is required, the category has
     * roles and the role is null or empty. Example: categoryRequired false, roleRequired true, no
     * category gives true.
     */
    private fun canContinue(): Boolean {
        val category = registrationViewModel.fundRaisingCategoryLiveData.value

        if (viewModel.categoryRequired && category == null) return false

        if (category != null && category.roles.isNotEmpty() && viewModel.roleRequired) {
            val role = registrationViewModel.fundRaisingRoleLiveData.value
            if (role.isNullOrEmpty()) return false
        }

        return true
    }

    private fun refreshContinueButton() {
        mBinding?.btnContinue?.isEnabled = canContinue()
    }

    private fun navigateNextScreen() {
        if (registrationViewModel.isSignInOrReactivationFlow()) {
            showLoader(true)
            val liveData = registrationViewModel.submitReactivation()
            // The loader stays up until the submission result arrives; true moves on to goodies,
            // false shows a localised save error and stays here.
            liveData.observe(viewLifecycleOwner) {
                showLoader(false)
                if (it) findNavController().navigate(R.id.action_participationFragment_to_goodiesFragment)
                else showLocalisedError(R.string.localise_mospace_edit_profile_save_profile_error_message)
            }
        } else {
            findNavController().navigate(R.id.action_groupSelectionContentFragment_to_productSelectionFragment)
        }
    }
}
