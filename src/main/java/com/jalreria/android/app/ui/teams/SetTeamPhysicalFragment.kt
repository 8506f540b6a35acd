/*
 * Lets the user set a team's physical-activity distance target with a slider, a unit spinner and
 * an editable distance field, all feeding `viewModel.distanceChanged`. Observers on the view
 * model's live data push the distance and unit back into the field and slider. The field has two
 * modes: a display mode showing the formatted value plus unit, and a custom edit mode with a
 * border and a text watcher. Focus or the custom button enters edit mode, and `removeEditFocus`
 * leaves it. Saving calls `viewModel.save`, then navigates up and reloads the current member.
 */
package com.jalreria.android.app.ui.teams

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.google.android.material.slider.Slider
import com.jalreria.android.app.R
import com.jalreria.android.app.databinding.FragmentSetTeamsPhysicalBinding
import com.jalreria.android.app.ui.custom.TextInputSpinner
import com.jalreria.android.app.utils.Region
import com.jalreria.android.app.utils.hideKeyboard
import com.jalreria.android.app.utils.showSnackbar
import java.text.DecimalFormat
import java.text.NumberFormat
import kotlin.math.max
import kotlin.math.min
import kotlin.math.round
import timber.log.Timber

class SetTeamPhysicalFragment : BaseTeamFragment() {
    companion object {
        /**
         * The slider spans 0 to 10000 in steps of 100, so it can hold 101 distinct values.
         */
        private const val SLIDER_MIN = 0f
        private const val SLIDER_MAX = 10000f
        private const val SLIDER_STEP = 100f
    }

    /**
     * The binding is non-null only between `onCreateView` and `onDestroyView`, so callbacks that
     * can fire later read it through null checks.
     */
    private var mBinding: FragmentSetTeamsPhysicalBinding? = null
    private var tvCurrentMoneyHasFocus = false
    /**
     * This is the unit suffix appended to the displayed distance; it is replaced by the uppercased
     * localised unit name whenever the unit live data emits.
     */
    private var metric = "KM"

    /**
     * If `getCurrentMember()` returns null, the `!!` throws and the catch falls back to the
     * default region's locale. Because the value is lazy, the first use fixes the locale, and that
     * use needs the fragment attached for `requireContext`.
     */
    private val numberFormatter by lazy {
        try {
            NumberFormat.getNumberInstance(getCurrentMember()!!.locale)
        } catch (e: Exception) {
            Timber.tag("numberFormatter").e("Exception : $e")
            NumberFormat.getNumberInstance(Region.default(requireContext()).locale)
        }
    }

    private val viewModel: SetTeamPhysicalTargetViewModel by viewModels {
        graph.setTeamPhysicalTargetViewModeFactory()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentSetTeamsPhysicalBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onStart() {
        super.onStart()
        // This runs on every `onStart`, so each return to the screen logs another screen view.
        jalreriaViewModel.track(
            "screenName",
            mapOf(
                "screen_name" to "Team Physical Challenge Target Screen",
                "screen_class" to SetTeamPhysicalFragment::class.java.simpleName
            )
        )
    }

    private fun initView() {
        getJalreriaActivity()?.addElevation(false)
        initSpinner()
        initSeekBarListener()
        val binding = mBinding ?: return
        binding.setSetTeamsPhysicalViewModel(viewModel)
        binding.setLifecycleOwner(viewLifecycleOwner)
        binding.btnNegative.setOnClickListener(clickListener)
        // Elevation is shown only while the content is scrolled away from the top.
        binding.nsv.setOnScrollChangeListener(
            View.OnScrollChangeListener { _, _, scrollY, _, _ -> getJalreriaActivity()?.addElevation(scrollY > 0) }
        )

        // LOCALISATION
        jalreriaViewModel.localiseViews(
            binding.tvTitle,
            binding.tisMetrics,
            binding.btnNegative,
            binding.tilHeadline
        )

        binding.btnCustom.setText(
            localiseString(R.string.localise_set_target_custom_amount_button)
        )
        // Focusing the field switches it into custom edit mode.
        binding.tvCurrentDis.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                tvCurrentMoneyHasFocus = hasFocus
                if (hasFocus) handleCustom()
            }

        binding.tvCurrentDis.setOnEditorActionListener(TextView.OnEditorActionListener { _, actionId, event ->
            val tvCurrentDis = mBinding?.tvCurrentDis ?: return@OnEditorActionListener false
            // Digits and the locale's decimal separator are kept, so "1,500.5 KM" parses as 1500.5. An
            // empty or null result counts as 0.
            val sep = (numberFormatter as? DecimalFormat)?.decimalFormatSymbols?.decimalSeparator ?: '.'
            // If the filtered text still fails to parse, such as "1.2.3", the current
            // `viewModel.distance` is passed back, so the value stays unchanged.
            tvCurrentDis.text?.toString()
                ?.filter { it in '0'..'9' || it == sep }?.replace(sep, '.').let { change ->
                    viewModel.distanceChanged(if (change.isNullOrEmpty()) 0f else change.toFloatOrNull() ?: viewModel.distance)
                }
            // The listener consumes every editor action, but only Enter, Done and Go leave edit
            // mode.
            if (event?.keyCode == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO) removeEditFocus()
            return@OnEditorActionListener true
        })

        binding.btnCustom.setOnClickListener { handleCustom() }

        // Each member emission that carries a target resets the view model from it and redraws
        // both the field and the slider.
        jalreriaViewModel.memberLiveData.observe(viewLifecycleOwner) { member ->
            member.team?.moveStats?.target?.let { target ->
                viewModel.initWithMemberTarget(target)
                refreshAll()
            }
        }

        viewModel.moveUnitMutableLiveData.observe(viewLifecycleOwner) { distanceUnit ->
            distanceUnit?.let { it ->
                metric = localiseString(it.localisationResId).uppercase()
                // The spinner position is the unit's index in `viewModel.metrics`, which matches
                // the order of the list built in `initSpinner`.
                mBinding?.tisMetrics?.selectedPos = viewModel.metrics.indexOf(distanceUnit)
                refreshAll()
            }
        }

        with(viewModel) {
            moveDistanceLiveData.observe(viewLifecycleOwner, distanceObserver)
        }
    }

    private fun refreshAll() {
        this.refreshCurrentDis()
        this.refreshSeekbar()
    }

    private fun refreshCurrentDis() {
        mBinding?.run { tvCurrentDis?.setText(numberFormatter.format(viewModel.distance) + " " + metric) }
    }

    /**
     * While the field has focus, only the slider is updated. Rewriting the text here would re-fire
     * the attached watcher and move the cursor under the user's typing.
     */
    private val distanceObserver = Observer<Float> { distance ->
        val binding = mBinding ?: return@Observer
        if (binding.tvCurrentDis.hasFocus()) refreshSeekbar() else refreshCurrentDis()
    }

    private fun refreshSeekbar() {
        mBinding?.seekbar?.let { seekbar ->
            val stepSize = seekbar.stepSize
            // The distance is snapped to the slider step and then clamped into range, because the
            // slider rejects off-step or out-of-range values. For example, 1234 / 100 = 12.34,
            // which rounds to 12 and gives 1200; 25000 snaps to 25000 and is clamped to 10000.
            val remainder = viewModel.distance.let { round(it / stepSize) } * stepSize
            seekbar.value =
                max(seekbar.valueFrom, min(remainder, seekbar.valueTo))
        }
    }

    private fun initSeekBarListener() {
        mBinding?.seekbar?.let {
            it.valueFrom = SLIDER_MIN
            it.valueTo = SLIDER_MAX
            it.stepSize = SLIDER_STEP

            // Only user drags reach the view model, so programmatic values set by `refreshSeekbar`
            // do not loop back.
            it.addOnChangeListener(Slider.OnChangeListener { _, value, fromUser ->
                if (fromUser) {
                    // Leaving edit mode first detaches the watcher and redraws the text, so the
                    // field shows the slider's value with its unit.
                    removeEditFocus()
                    viewModel.distanceChanged(value)
                }
            })

            this.refreshSeekbar()
        }
    }

    private fun initSpinner() {
        mBinding?.tisMetrics?.let { spinner ->
            spinner.spinnerList = ArrayList(viewModel.metrics.map { localiseString(it.longLocalisationResId) })
            spinner.spinnerListener = object : TextInputSpinner.SpinnerListener {
                override fun onItemSelected(view: TextInputSpinner, position: Int) {
                    viewModel.metricsChanged(position)
                }
            }
        }
    }

    private fun handleCustom() {
        mBinding?.run {
            // This puts the cursor at the end of the current text.
            tvCurrentDis.setSelection(tvCurrentDis.text.toString().length)
            // Removing before adding keeps exactly one watcher attached, even when both the focus
            // change and the button call this.
            tvCurrentDis.removeTextChangedListener(listener)
            tvCurrentDis.addTextChangedListener(listener)
            flDistance.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.ed_border)
            btnCustom.visibility = View.GONE
        }
    }

    /**
     * The watcher is removed before `refreshCurrentDis` writes the formatted text with its unit,
     * so that write does not reach `distanceChanged`.
     */
    private fun removeEditFocus() {
        mBinding?.run {
            flDistance.background = null
            btnCustom.visibility = View.VISIBLE
            tvCurrentDis.removeTextChangedListener(listener)
            tvCurrentDis.clearFocus()
            tvCurrentDis.hideKeyboard()
            refreshCurrentDis()
        }
    }

    private val clickListener = View.OnClickListener { view ->
        when (view?.id) {
            R.id.btn_positive -> {
                viewModel.track(
                    "click_cta",
                    mapOf(
                        "button_text" to "Set team physical activity",
                        "screen_name" to "Team Physical Challenge Target Screen"
                    )
                )
                // When the `SWAP` argument is true this just returns; otherwise this screen is
                // popped and the choose-activity screen is opened.
                if (arguments?.getBoolean("SWAP") == true) findNavController().navigateUp()
                else {
                    findNavController().popBackStack()
                    launchChooseActivityType()
                }
            }
            R.id.btn_negative -> {
                viewModel.track(
                    "click_cta",
                    mapOf(
                        "button_text" to "Save",
                        "screen_name" to "Team Physical Challenge Target Screen"
                    )
                )
                showLoader(true)
                // `save` returns live data whose single result hides the loader. It then shows an
                // error or a success snackbar.
                viewModel.save().observe(viewLifecycleOwner) { success ->
                    showLoader(false)
                    if (!success) showError()
                    else this.view?.rootView.showSnackbar(
                        localiseString(R.string.localise_team_physical_sucess),
                        false
                    )
                    // Navigation and the member reload happen after both success and failure.
                    findNavController().navigateUp()
                    jalreriaViewModel.reloadCurrentMember()
                }
            }
        }
    }

    /**
     * This watcher is attached only in custom edit mode and sends each parsable edit straight to
     * the view model.
     */
    private val listener: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(ed: Editable?) {
            if (ed != null) {
                // Keeps digits and the locale's decimal separator. Clearing the text sets
                // the distance to 0.
                val sep = (numberFormatter as? DecimalFormat)?.decimalFormatSymbols?.decimalSeparator ?: '.'
                ed.toString().filter { it in '0'..'9' || it == sep }.replace(sep, '.').let { change ->
                    val convertedFloat = if (change.isEmpty()) 0f else change.toFloatOrNull() ?: return
                    viewModel.distanceChanged(convertedFloat)
                }
            }
        }
    }

    private fun launchChooseActivityType() {
        findNavController().navigate(
            SetTeamPhysicalFragmentDirections.actionSetTeamPhysicalFragmentToChooseActivityFragment()
        )
    }
}
