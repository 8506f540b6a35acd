/*
 * Drives the form for logging a new physical activity entry or editing an existing one. The
 * fragment binds a SetActivityViewModel and observes its LiveData to show the chosen activity,
 * distance and unit, duration, date and validation errors. Choices made in dialogs go back to the
 * view model. In edit mode it shows a loader, fetches the entry by the "ID" argument and hides the
 * loader when content arrives; in add mode it prefills defaults once the move type list loads. The
 * distance field is both an input and an output: typed text goes to the view model only while
 * focused, and view model changes overwrite the text only while it is unfocused.
 */
package com.jalreria.android.app.ui.mospace

import android.app.DatePickerDialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.chip.Chip
import com.jalreria.android.app.R
import com.jalreria.android.app.databinding.FragmentSetActivityBinding
import com.jalreria.android.app.model.MyowActivityType
import com.jalreria.android.app.ui.dialog.CustomTimePicker
import com.jalreria.android.app.ui.dialog.LogMenuDialog
import com.jalreria.android.app.utils.MoDateUtils
import com.jalreria.android.app.utils.formatToDDMMYYYY
import com.jalreria.android.app.utils.getDateSelection
import com.jalreria.android.app.utils.hideKeyboard
import com.jalreria.android.app.utils.isNotNullOrBlank
import com.jalreria.android.app.utils.showSnackbar
import kotlin.math.floor

class SetActivityFragment : BaseMoSpaceFragment() {

    /**
     * Scoped to this fragment and built by the factory from graph, so its state survives
     * configuration changes while the fragment stays alive.
     */
    private val viewModel: SetActivityViewModel by viewModels {
        graph.setActivityPhysicalViewModelFactory()
    }
    /**
     * Set in onCreateView, and every access uses a safe call, so any UI update made while it is
     * null does nothing.
     */
    internal var mBinding: FragmentSetActivityBinding? = null
    private var todayChip: Chip? = null
    private var dateSelectChip: Chip? = null

    /**
     * Set from the "EDIT" argument before customizeHeader runs; the title, the prefill observer,
     * the fetch and the success message all read it.
     */
    private var isEdit = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        mBinding = FragmentSetActivityBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        mBinding?.setActivityViewModel(viewModel)
        mBinding?.lifecycleOwner = viewLifecycleOwner
        // Missing arguments fall back to add mode with an empty id.
        isEdit = arguments?.getBoolean("EDIT") ?: false
        val id = arguments?.getString("ID") ?: ""

        mBinding?.activityViewModel = viewModel

        // Must run after isEdit is read, otherwise the title would always show the add text.
        customizeHeader()
        // Every observer, the edit fetch and the distance watcher are registered only when a
        // context is available.
        context?.let { ctx ->
            viewModel.initMetricTypeLogList(ctx)
            mBinding?.let { binding ->
                jalreriaViewModel.localiseViews(binding.mtvChooseActivityLabel, binding.mtvDistanceLabel,
                    binding.mtvChooseDurationLabel, binding.mtvChooseDateLabel, binding.mtvPostLabel, binding.btnPositive)
            }
            // Marks the unit entry whose id matches the current unit as selected; it changes the
            // item in place and posts no new list value.
            viewModel.metricTypeLogList.observe(viewLifecycleOwner, {
                viewModel.metricTypeLogList.value?.find { logTypeItem -> logTypeItem.id == viewModel.moveDistanceUnitMutableLiveData.value?.value }?.isSelected = true
            })
            viewModel.moveDateMutableLiveData.observe(viewLifecycleOwner, {
                dateSelectChip?.text = it.toString()
                mBinding?.mtvChooseDate?.text = it?.formatToDDMMYYYY()
            })

            jalreriaViewModel.memberLiveData.observe(viewLifecycleOwner, {
                it?.moveStats?.target?.activityTypes?.let { activityTypes ->
                    initActivityChip(activityTypes)
                }
            })
            viewModel.moveTypeNameMutableLiveData.observe(viewLifecycleOwner, {
                mBinding?.mtvChooseActivity?.text = it
            })

            viewModel.moveDurationSecondsMutableLiveData.observe(viewLifecycleOwner, {
                mBinding?.mtvChooseDuration?.text = viewModel.getFormattedDuration()
            })

            // Checks at most one chip, the one matching the view model's selection; any other
            // value unchecks both.
            viewModel.chipSelectedMutableLiveData.observe(viewLifecycleOwner, { chipId ->
                todayChip?.isChecked = chipId == DareGiveUpViewModel.Chip.Today
                dateSelectChip?.isChecked = chipId == DareGiveUpViewModel.Chip.Date
            })

            // In add mode only, defaults are applied each time the type list emits; if the member
            // locale or the context is null, this emission is skipped and prefill waits for the
            // next one.
            viewModel.moveTypeLogList.observe(viewLifecycleOwner, {
                if (!isEdit) {
                    viewModel.prefillDefaults(jalreriaViewModel.memberLiveData.value?.locale
                        ?: return@observe, context ?: return@observe)
                }
            })
            // Skipping the update while focused keeps reformatted values from replacing what the
            // user is typing. The setText it triggers reaches the watcher below, but because the
            // field is unfocused, it does not feed the value back.
            viewModel.moveDistanceMutableLiveData.observe(viewLifecycleOwner, {
                mBinding?.tieDistance?.run {
                    if (!hasFocus()) {
                        setText(viewModel.getFormattedDistance())
                    }
                }
            })
            // The distance error is hidden in both branches, so a stale error disappears whenever
            // the requirement changes.
            viewModel.isDistanceRequiredLiveData.observe(viewLifecycleOwner, { isDistanceRequired ->
                if (isDistanceRequired == true) {
                    mBinding?.cltDistance?.visibility = View.VISIBLE
                    mBinding?.mtvErrorDistance?.visibility = View.GONE
                } else {
                    mBinding?.cltDistance?.visibility = View.GONE
                    mBinding?.mtvErrorDistance?.visibility = View.GONE
                }
            })
            // Each error observer below follows one rule: a non-blank message shows the text and a
            // red underline, while null or blank hides the text and restores the normal underline.
            viewModel.errorChooseActivityLiveData.observe(viewLifecycleOwner, { error ->
                if (error.isNotNullOrBlank()) {
                    mBinding?.mtvErrorChooseActivity?.text = error
                    mBinding?.mtvErrorChooseActivity?.visibility = View.VISIBLE
                    mBinding?.cltChooseActivity?.setBackgroundResource(R.drawable.bg_underline_red)
                } else {
                    mBinding?.mtvErrorChooseActivity?.visibility = View.GONE
                    mBinding?.cltChooseActivity?.setBackgroundResource(R.drawable.bg_underline)
                }
            })
            viewModel.errorDistanceLiveData.observe(viewLifecycleOwner, { error ->
                if (error.isNotNullOrBlank()) {
                    mBinding?.mtvErrorDistance?.text = error
                    mBinding?.mtvErrorDistance?.visibility = View.VISIBLE
                    mBinding?.cltDistance?.setBackgroundResource(R.drawable.bg_underline_red)
                } else {
                    mBinding?.cltDistance?.setBackgroundResource(R.drawable.bg_underline)
                    mBinding?.mtvErrorDistance?.visibility = View.GONE
                }
            })
            viewModel.errorDurationLiveData.observe(viewLifecycleOwner, { error ->
                if (error.isNotNullOrBlank()) {
                    mBinding?.mtvErrorDuration?.text = error
                    mBinding?.mtvErrorDuration?.visibility = View.VISIBLE
                    mBinding?.cltChooseDuration?.setBackgroundResource(R.drawable.bg_underline_red)
                } else {
                    mBinding?.cltChooseDuration?.setBackgroundResource(R.drawable.bg_underline)
                    mBinding?.mtvErrorDuration?.visibility = View.GONE
                }
            })
            // findLast returns null when the list is not loaded or has no matching id, which
            // leaves the unit label empty.
            viewModel.moveDistanceUnitMutableLiveData.observe(viewLifecycleOwner, {
                mBinding?.mtvDistanceUnit?.text = viewModel.metricTypeLogList.value?.findLast { logTypeItem -> logTypeItem.id == it?.value }?.shortName
            })

            // Any content emission, including the entry fetched in edit mode, hides the loader.
            viewModel.moveContentMutableLiveData.observe(viewLifecycleOwner, {
                showLoader(false)
            })
            // If the context is null here, onViewCreated returns at once, and the distance watcher
            // below is never added.
            if (isEdit) {
                showLoader(true)
                viewModel.fetchActivityById(id, jalreriaViewModel.memberLiveData.value?.locale, context ?: return)
            }
            mBinding?.tieDistance?.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Only focused, user-driven edits update the view model. A null Editable gives
                    // 0.0, but empty or unparsable text such as "." throws NumberFormatException
                    // and sets null.
                    if (mBinding?.tieDistance?.hasFocus() == true) {
                        try {
                            viewModel.moveDistanceMutableLiveData.value = s?.toString()?.toDouble() ?: 0.0
                        } catch (e: NumberFormatException) {
                            viewModel.moveDistanceMutableLiveData.value = null
                        }
                    }
                    val str = s.toString()
                    // Removing the watcher keeps the setText below from re-entering
                    // afterTextChanged; it is added back at the end.
                    mBinding?.tieDistance?.removeTextChangedListener(this)
                    if (str.isNotEmpty()) {
                        // Keeps at most 4 digits before the dot and 2 after. For example,
                        // "12345.678" becomes "1234.67" and "1.2.3" becomes "1.2". "12." keeps its
                        // trailing dot so the user can go on typing decimals.
                        val parts = str.split(".")
                        var whole = parts[0]
                        var decimal = if (parts.size > 1) parts[1] else ""
                        val hasDot = str.contains(".")
                        if (whole.length > 4) whole = whole.take(4)
                        if (decimal.length > 2) decimal = decimal.take(2)
                        val result = buildString {
                            append(whole)
                            if (decimal.isEmpty()) {
                                if (hasDot) append(".")
                            } else {
                                append(".").append(decimal)
                            }
                        }
                        mBinding?.tieDistance?.setText(result)
                        // Moves the cursor to the end, because setText would otherwise reset it to
                        // the start.
                        mBinding?.tieDistance?.setSelection(result.length)
                    }
                    mBinding?.tieDistance?.addTextChangedListener(this)
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    /* no-op */
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    /* no-op */
                }
            })
        }
    }

    /**
     * The counter is 50 minus the text length, so it goes negative if the field holds more than 50
     * characters.
     */
    private fun initLimitListener() {
        mBinding?.tiePost?.apply {
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    removeTextChangedListener(this)
                    val textValue = s?.toString() ?: ""
                    // Remaining characters out of a limit of 50
                    val charLimit = 50 - textValue.length
                    mBinding?.tvPostLimit?.text = charLimit.toString()
                    addTextChangedListener(this)
                }

                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
                    /* no-op */
                }

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                    /* no-op */
                }
            })
        }
    }

    /**
     * Sets the toolbar title based on whether it is edit or add.
     */
    private fun customizeHeader() {
        context?.let { ctx ->
            jalreriaActivity?.setToolTitle(jalreriaViewModel.localiseString(ctx, if (isEdit) R.string.localize_edit_a_move else R.string.localize_log_a_move))
        }
        // Runs after initView's addElevation(false), so the toolbar starts elevated until the
        // first scroll event sets elevation from the scroll position.
        jalreriaActivity?.addElevation(true)
    }

    /**
     * Inits the listeners in the View.
     */
    private fun initView() {
        jalreriaActivity?.addElevation(false)
        mBinding?.btnPositive?.setOnClickListener(clickListener)
        mBinding?.nsv?.setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {
            override fun onScrollChange(
                v: NestedScrollView,
                scrollX: Int,
                scrollY: Int,
                oldScrollX: Int,
                oldScrollY: Int,
            ) {
                // Elevation shows only while the content is scrolled away from the top.
                jalreriaActivity?.addElevation(scrollY > 0)
            }
        })
        initLimitListener()
        initSpinners()
    }

    /**
     * The container, value and label of each row all open the same picker, which gives each row a
     * larger touch area.
     */
    private fun initSpinners() {
        mBinding?.cltChooseDuration?.setOnClickListener { showTimePicker() }
        mBinding?.mtvChooseDuration?.setOnClickListener { showTimePicker() }
        mBinding?.mtvChooseDurationLabel?.setOnClickListener { showTimePicker() }
        mBinding?.mtvChooseDate?.setOnClickListener { showDateDialog() }
        mBinding?.cltChooseDate?.setOnClickListener { showDateDialog() }
        mBinding?.mtvChooseDateLabel?.setOnClickListener { showDateDialog() }
        mBinding?.cltChooseActivity?.setOnClickListener { showActivityChooseDialog() }
        mBinding?.mtvChooseActivity?.setOnClickListener { showActivityChooseDialog() }
        mBinding?.mtvChooseActivityLabel?.setOnClickListener { showActivityChooseDialog() }
        mBinding?.mtvDistanceUnit?.setOnClickListener { showDistanceUnitChooseDialog() }
    }

    /**
     * An empty list is passed when metrics have not loaded yet; a null selection, such as a
     * cancel, leaves the unit unchanged.
     */
    private fun showDistanceUnitChooseDialog() {
        val dialog = LogMenuDialog.newInstance(localiseString(R.string.localize_choose_metric), "",
            localiseString(R.string.cancel), viewModel.metricTypeLogList.value ?: arrayListOf()).apply {
            dialogListener = { selectedItem ->
                selectedItem?.let { logItem ->
                    viewModel.metricsChanged(logItem)
                }
            }
        }
        dialog.show(childFragmentManager, LogMenuDialog::class.java.name)
    }

    /**
     * Mirrors the unit dialog, but lists the permitted move types and reports the choice through
     * typeSelectionChanged.
     */
    private fun showActivityChooseDialog() {
        val dialog = LogMenuDialog.newInstance(localiseString(R.string.localize_choose_an_activity),
            localiseString(R.string.localize_what_did_you_do), localiseString(R.string.cancel), viewModel.moveTypeLogList.value ?: arrayListOf()).apply {
            dialogListener = { selectedItem ->
                selectedItem?.let { logItem ->
                    viewModel.typeSelectionChanged(logItem)
                }
            }
        }
        dialog.show(childFragmentManager, LogMenuDialog::class.java.name)
    }

    private fun showTimePicker() {
        // Splits the stored seconds for the picker. For example, 3725.0 gives hours 1, min 2 (125
        // / 60 floored) and sec 5. Fractions of a second are dropped by toInt, and a null duration
        // starts at 0:00:00.
        val seconds: Double = viewModel.moveDurationSecondsMutableLiveData.value ?: 0.0
        val hours: Int =
            floor(seconds / 3600).toInt()
        val min: Int =
            floor((seconds % 3600) / 60).toInt()
        val sec: Int = (seconds % 60).toInt()
        val timePicker = CustomTimePicker(jalreriaViewModel)
        timePicker.setInitialTime(hours, min, sec)
        timePicker.setOnTimeSetOption { hour, minute, second ->
            viewModel.durationChanged(hour, minute, second)
        }
        timePicker.show(childFragmentManager, "time_picker")
    }

    /**
     * Without a context the permitted activity types are not passed on, and the activity list is
     * not initialised from the member target.
     */
    private fun initActivityChip(activityTypes: List<MyowActivityType>) {
        context?.let { ctx ->
            viewModel.initPermittedActivityTypes(activityTypes, ctx)
        }
    }

    private fun showDateDialog() {
        // If the picked year, month and day cannot be parsed, the selection is ignored.
        val dateSetListener = DatePickerDialog.OnDateSetListener { _, year, month, day ->
            MoDateUtils.parseDateSetListener(year, month, day)?.let { selectedDate ->
                viewModel.dateChanged(selectedDate, false)
            }
        }
        val date = viewModel.moveDateStringMutableLiveData.value
        // The picker opens on the current date string and is limited to the range from the epoch
        // to now, so future dates cannot be chosen.
        context?.getDateSelection(dateSetListener, false, date)?.apply {
            datePicker.minDate = 0L
            datePicker.maxDate = System.currentTimeMillis()
            show()
        }
    }

    /**
     * Starts call to save move.
     */
    private fun attemptSave() {
        val attribute = mapOf(Pair("button_text", "Save set activity"), Pair("screen_name", "Set Activity Screen"))
        jalreriaViewModel.track("click_cta", attribute)
        showLoader(true)
        // Preferences are saved before the entry, whatever the outcome of the save.
        viewModel.savePreferences()
        val data = viewModel.save()
        // save returns a fresh LiveData each time; the observer is tied to the view lifecycle, so
        // it stops when the view is destroyed.
        data.observe(viewLifecycleOwner, { success ->
            showLoader(false)
            if (!success) {
                showError()
            } else {
                // On success the message matches the mode, and navigateUp closes the form.
                view?.rootView.showSnackbar(if (isEdit) localiseString(R.string.localise_physical_edit_success) else localiseString(R.string.localise_physical_log_new))
                findNavController().navigateUp()
            }
            // The member is reloaded after every save result, failed or not, so stats shown
            // elsewhere refresh.
            jalreriaViewModel.reloadCurrentMember()
        })
    }

    /**
     * Only the positive button is handled. The keyboard is hidden before validation, and the click
     * is ignored when no context is available.
     */
    private val clickListener = View.OnClickListener { view ->
        when (view?.id) {
            R.id.btn_positive -> {
                mBinding?.root?.hideKeyboard()
                if (viewModel.isValidationSuccess(context ?: return@OnClickListener)) {
                    attemptSave()
                }
            }
        }
    }

}
