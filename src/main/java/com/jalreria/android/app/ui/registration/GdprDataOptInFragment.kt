/*
 * Shows the registration step where the user chooses whether to allow functional and performance
 * data, then records those choices and moves on. The view binding is created in onCreateView, and
 * onViewCreated then calls initViews to wire the checkboxes and localise the texts, followed by
 * initListeners to observe save errors and hook up the two buttons. Tapping continue runs
 * saveData, which writes the consent flags through GdprChecker before navigating. Every binding
 * access uses safe calls, so these steps do nothing when no binding exists.
 */
package com.jalreria.android.app.ui.registration

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.jalreria.android.app.JalreriaApp
import com.jalreria.android.app.R
import com.jalreria.android.app.databinding.FragmentGdprDataOptInBinding
import com.jalreria.android.app.ui.custom.CheckBoxImageView
import com.jalreria.android.app.ui.settings.AppDataPermissionViewModel
import com.jalreria.android.app.utils.GdprChecker
import kotlinx.coroutines.launch

class GdprDataOptInFragment : BaseRegistrationFragment() {
    /**
     * Assigned in onCreateView; because each use goes through a safe call, a missing view turns
     * the call into a no-op rather than a crash.
     */
    private var mBinding: FragmentGdprDataOptInBinding? = null
    /**
     * Captured in onAttach for the GdprChecker calls in saveData; reading it before onAttach
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var mContext: Context

    /**
     * The factory lambda runs lazily on first access, so the view model comes from the app graph
     * only once the fragment has a context.
     */
    private val viewModel by viewModels<AppDataPermissionViewModel> {
        JalreriaApp.from(requireContext()).graph.appDataPermissionViewModel()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentGdprDataOptInBinding.inflate(inflater, container, false)
        return mBinding?.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()
        initListeners()
    }

    private fun initListeners() {
        mBinding?.let { binding ->
            viewModel.showError.observe(viewLifecycleOwner) {
                showSnackbarError(getString(R.string.error_saving_settings_please_try_again))
            }

            binding.btnContinue.setOnClickListener {
                saveData()
            }

            binding.tvBack.setOnClickListener {
                findNavController().popBackStack()
            }
        }
    }

    /**
     * Shared by both checkboxes: the view's id picks which binding checkbox receives the reported
     * state, and any other id is ignored.
     */
    private val checkBoxListener = object : CheckBoxImageView.OnCheckedChangeListener {
        override fun onCheckedChanged(
            buttonView: CheckBoxImageView?,
            isChecked: Boolean
        ) {
            val id = buttonView?.getId()
            if (id == R.id.sm_tv_functional_data) {
                mBinding?.smTvFunctionalData?.setChecked(isChecked)
            } else if (id == R.id.sm_tv_performance_data) {
                mBinding?.smTvPerformanceData?.setChecked(isChecked)
            }
        }
    }


    private fun initViews() {
        mBinding?.smTvPerformanceData?.setOnCheckedChangeListener(checkBoxListener)
        mBinding?.smTvFunctionalData?.setOnCheckedChangeListener(checkBoxListener)


        mBinding?.let { binding ->


            registrationViewModel.localiseViews(
                binding.tvMainTitle,
                binding.tvMainDescription,
                binding.tvNecessaryData,
                binding.tvAlwaysOn,
                binding.tvPerformanceData,
                binding.tvNecessaryDataTitle,
                binding.tvPerformanceDataTitle,
                binding.tvFunctionalData,
                binding.tvFunctionalDataTitle,
                binding.btnContinue
            )

            localiseNavigation(binding.tvBack)
        }
    }

    private fun saveData() {
        // The comparison with true turns a null binding into false, so a missing view is saved as
        // no consent.
        val isFunctionalChecked = mBinding?.smTvFunctionalData?.isChecked == true
        GdprChecker.markFunctionalConsentSaved(mContext, isFunctionalChecked)
        val isPerformanceChecked = mBinding?.smTvPerformanceData?.isChecked == true
        GdprChecker.markPerformanceConsentSaved(mContext, isPerformanceChecked)
        // The overall consent mark is written only after both individual flags are stored.
        GdprChecker.markConsentSaved(mContext)
        lifecycleScope.launch(getLocalMainScope()) {
            // In sign-in, the back stack pops to the landing screen and keeps it; otherwise
            // sign_navigation opens with everything above the landing screen removed, so back
            // leads there.
            if (registrationViewModel.isSignInFlow()) {
                findNavController().popBackStack(R.id.landingScreenFragment, false)
            } else {
                findNavController().navigate(
                    R.id.sign_navigation, null,
                    NavOptions.Builder()
                        .setPopUpTo(R.id.landingScreenFragment, false).build()
                )
            }
        }
    }

}
