/*
 * Shows the data permission settings screen with two toggles, one for performance data and one for
 * functional data, and keeps them in step with AppDataPermissionViewModel. Observers copy the view
 * model's LiveData into the toggles, and a shared listener sends user changes back to the view
 * model. Save asks the view model to store the choices and leaves the screen. A reported error
 * shows a snackbar and leaves the screen as well. onAttach must run before saveData so that
 * mContext is set, and onCreateView must run before onViewCreated so that the binding exists.
 */
package com.jalreria.android.app.ui.settings

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.jalreria.android.app.JalreriaApp
import com.jalreria.android.app.R
import com.jalreria.android.app.databinding.FragmentAppDataPermissionsBinding
import com.jalreria.android.app.ui.custom.CheckBoxImageView
import com.jalreria.android.app.ui.teams.BaseTeamFragment
import java.util.Locale

class MoreAppDataPermissionFragment : BaseTeamFragment(), View.OnClickListener {

    /**
     * The factory lambda runs lazily on first access, so the view model is built only once the
     * fragment can supply requireContext().
     */
    private val viewModel: AppDataPermissionViewModel by viewModels {
        JalreriaApp.from(requireContext()).graph.appDataPermissionViewModel()
    }

    /**
     * This is set in onCreateView, and every access uses a safe call, so any use before inflation
     * does nothing.
     */
    private var mBinding: FragmentAppDataPermissionsBinding? = null
    companion object {

        /**
         * Returns a fresh fragment with no arguments, because the apply block is empty.
         */
        fun newInstance(
        ) : MoreAppDataPermissionFragment {
            return MoreAppDataPermissionFragment().apply {
            }
        }
    }



    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentAppDataPermissionsBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // saveData reads this lateinit field, so a save before attach would throw.
        mContext = context
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initListeners()
    }

    private fun initListeners() {
        viewModel.showPerformanceDataEnabled.observe(viewLifecycleOwner){
            // A null value leaves the toggle alone, and setChecked is skipped when the toggle
            // already shows the value.
            if (it != null && mBinding?.smTvPerformanceData?.isChecked != it) {
                mBinding?.smTvPerformanceData?.setChecked(it)
            }
        }
        viewModel.showFunctionalDataEnabled.observe(viewLifecycleOwner){
            if (it != null && mBinding?.smTvFunctionalData?.isChecked != it) {
                mBinding?.smTvFunctionalData?.setChecked(it)
            }
        }
        // The binding is already set here because onCreateView ran first, so this error observer
        // is always registered.
        if(mBinding != null) {
            viewModel.showError.observe(viewLifecycleOwner) {
                // Only true reacts here, while false or null leave the screen open.
                if (it == true) {
                    val errorMessage = getString(R.string.error_saving_settings_please_try_again)
                    showSnackbarError(errorMessage)
                    findNavController().popBackStack()
                }
            }
        }
    }

    private fun initViews() {
        mBinding?.smTvPerformanceData?.setOnCheckedChangeListener(checkBoxListener)
        mBinding?.smTvFunctionalData?.setOnCheckedChangeListener(checkBoxListener)
        // The localised title is upper-cased using the device's default locale.
        mBinding?.tvTitle?.text = localiseString(R.string.app_data_permission).uppercase(Locale.getDefault())
        mBinding?.clickHandler = this
        mBinding?.let { binding ->
            jalreriaViewModel.localiseViews(binding.tvNecessaryData,
                binding.tvAlwaysOn, binding.tvPerformanceData, binding.tvNecessaryDataTitle, binding.tvDataPermissionTitle,
                binding.tvPerformanceDataTitle, binding.tvFunctionalData, binding.tvFunctionalDataTitle,
                binding.tvBack, binding.btnSaveExit, binding.tvTitle)
        }
    }
    private lateinit var mContext: Context
    /**
     * One listener serves both toggles and tells them apart by view id, so other ids are ignored.
     * Each branch updates its toggle and then its view model state, and that state comes back
     * through the observers, where the equality check stops a second set.
     */
    private val checkBoxListener = object : CheckBoxImageView.OnCheckedChangeListener{
        override fun onCheckedChanged(buttonView: CheckBoxImageView?, isChecked: Boolean) {
            when (buttonView?.id) {
                R.id.sm_tv_performance_data -> {
                    mBinding?.smTvPerformanceData?.setChecked(isChecked)
                    viewModel.setPerformanceDataState(isChecked)
                }

                R.id.sm_tv_functional_data -> {
                    mBinding?.smTvFunctionalData?.setChecked(isChecked)
                    viewModel.setFunctionalDataState(isChecked)
                }
            }
        }
    }

    /**
     * Clicks arrive here through the binding's clickHandler, set in initViews.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btn_save_exit -> saveData()
            R.id.tv_back -> findNavController().popBackStack()
        }
    }

    /**
     * The screen is popped right after saveData is called, without waiting for a result.
     */
    private fun saveData(){
        viewModel.saveData(mContext)
        findNavController().popBackStack()
    }
}
