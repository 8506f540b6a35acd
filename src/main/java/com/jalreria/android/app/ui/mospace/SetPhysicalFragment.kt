/*
 * Sets a physical-activity target (distance, unit, activity types and a start date) and saves it
 * through SetPhysicalTargetViewModel. The view model's LiveData drive the UI: the unit, date,
 * distance, activity and date-chip observers each redraw their widget and then call
 * handleBtnEnable, which enables the save button only once a date, at least one activity and a
 * non-zero distance are set. Three inputs all push into viewModel.distanceChanged: the slider, the
 * editable distance text (filtered by a TextWatcher) and its editor actions. Saving observes the
 * LiveData returned by save() and then reloads the current member.
 */
package com.jalreria.android.app.ui.mospace

import android.app.DatePickerDialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.children
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.chip.Chip
import com.google.android.material.slider.Slider
import com.jalreria.android.app.R
import com.jalreria.android.app.databinding.FragmentSetPhysicalBinding
import com.jalreria.android.app.model.Member
import com.jalreria.android.app.model.MyowActivityType
import com.jalreria.android.app.model.MyowActivityUnit
import com.jalreria.android.app.ui.custom.TextInputSpinner
import com.jalreria.android.app.utils.MoDateUtils
import com.jalreria.android.app.utils.getDateSelection
import com.jalreria.android.app.utils.toDp
import com.jalreria.android.app.utils.hideKeyboard
import com.jalreria.android.app.utils.showSnackbar
import java.time.LocalDate
import java.util.Locale

class SetPhysicalFragment : BaseMoSpaceFragment() {

    private val viewModel: SetPhysicalTargetViewModel by viewModels {
        graph.setPhysicalPhysicalViewModelFactory()
    }

    /**
     * Non-null only between onCreateView and onDestroyView, so every access goes through ?. and
     * callbacks that fire after the view is gone do nothing.
     */
    private var mBinding: FragmentSetPhysicalBinding? = null

    /**
     * Both chips are built in code by initDateChip and added to chipDate; they are cleared in
     * onDestroyView together with the binding.
     */
    private var todayChip: Chip? = null
    private var dateSelectChip: Chip? = null

    /**
     * Upper-cased unit label appended after the number in tvCurrentDis; the moveUnit observer
     * replaces it, and every later rewrite of the text reuses it.
     */
    private var metric = ""


    private var tvCurrentMoneyHasFocus = false


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment returns the root and the framework attaches
        // it.
        mBinding = FragmentSetPhysicalBinding.inflate( inflater, container, false)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops references to the destroyed view tree so the fragment does not keep it alive
        // across back-stack transitions.
        mBinding = null
        todayChip = null
        dateSelectChip = null
    }

    private fun initView() {

        // Starts with a flat toolbar; the scroll listener below raises it only once the content
        // has moved.
        jalreriaActivity?.addElevation(false)


        // Both buttons share clickListener, which branches on the view id; the property is
        // initialised at construction, before onViewCreated runs this.
        mBinding?.btnPositive?.setOnClickListener(clickListener)
        mBinding?.btnNegative?.setOnClickListener(clickListener)

        mBinding?.nsv?.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            // Check if there is any vertical scroll, if yes, add elevation
            val isScrolled = scrollY > 0
            jalreriaActivity?.addElevation(isScrolled)
        }

        mBinding?.tvCurrentDis?.setText(getString(R.string.x_space_y, "0", metric))

        initActivityChip()
        initDateChip()
        initSpinner()
        initSeekBarListener()

        mBinding?.tvCurrentDis?.setOnFocusChangeListener { view, hasFocus ->
            tvCurrentMoneyHasFocus = hasFocus
            (view as AppCompatEditText).isCursorVisible = hasFocus
            if(hasFocus) {
                handleCustom()
            }
        }



        mBinding?.btnCustom?.setOnClickListener {
            handleCustom()
        }

        mBinding?.let { binding ->
            jalreriaViewModel.localiseViews(
                binding.tvTitle,
                binding.tisMetrics,
                binding.btnCustom,
                binding.btnNegative,
                binding.btnPositive,
                binding.tvDesc,
                binding.tvStart,
            )
        }

        // The binding and lifecycle owner must be set before the observers below so data-bound
        // views follow the view-model LiveData.
        mBinding?.setSetPhysicalViewModel(viewModel)
        mBinding?.lifecycleOwner = viewLifecycleOwner

        // Runs before the observers are registered, so values it publishes reach them when they
        // start observing.
        viewModel.configureMetrics()


        jalreriaViewModel.memberLiveData.observe(viewLifecycleOwner) { member ->
            viewModel.initWithMemberTarget(member.moveStats?.target)
            updatedBtnUI(member)
            handleBtnEnable()
        }

        viewModel.moveUnitMutableLiveData.observe(viewLifecycleOwner) {
            it?.let {
                val str = localiseString(it.localisationResId)
                // A unit label of "km" becomes "KM"; Locale.ROOT keeps the upper-casing
                // independent of the device language.
                metric = str.uppercase(Locale.ROOT)
                val number = viewModel.moveDistanceMutableLiveData.value?.toInt()
                val distanceText = "$number $metric"
                mBinding?.tvCurrentDis?.setText(distanceText)
            }
            handleBtnEnable()
        }

        viewModel.moveDateMutableLiveData.observe(viewLifecycleOwner) {
            dateSelectChip?.text = it.toString()
            handleBtnEnable()
        }

        viewModel.moveDistanceMutableLiveData.observe(viewLifecycleOwner) {
            it?.let {
                // A distance inside the slider range moves the thumb; one above valueTo first
                // raises valueTo, so with valueTo 100 a distance of 150 makes both valueTo and
                // value 150. A value below valueFrom leaves the slider unchanged.
                if(it >= (mBinding?.seekbar?.valueFrom ?: 0f) && it <= (mBinding?.seekbar?.valueTo ?: 0f)) {
                    mBinding?.seekbar?.value = it
                } else if(it > (mBinding?.seekbar?.valueTo ?: 0f)) {
                    mBinding?.seekbar?.valueTo = it
                    mBinding?.seekbar?.value = it
                }
                handleBtnEnable()
            }
        }

        viewModel.moveActivitiesMutableLiveData.observe(viewLifecycleOwner) { activities ->
            mBinding?.chipActivity?.children?.forEach { view ->
                val chip = view as Chip
                // Matching is lower-case, and the chip labelled "Workouts" maps to the key
                // "workout", the same mapping initActivityChip uses when reporting a selection.
                chip.isChecked = activities?.contains(
                    if (chip.text.toString().lowercase() == "workouts") {
                        "workout"
                    } else {
                        chip.text.toString().lowercase()
                    }
                ) == true
            }
            handleBtnEnable()
        }

        viewModel.chipSelectedMutableLiveData.observe(viewLifecycleOwner) {
            // Exactly one of the two date chips is checked, whichever the view model reports as
            // selected.
            todayChip?.isChecked = it == DareGiveUpViewModel.Chip.Today
            dateSelectChip?.isChecked = it == DareGiveUpViewModel.Chip.Date
            handleBtnEnable()
        }


        mBinding?.tvCurrentDis?.setOnEditorActionListener { _, actionId, event ->
            var isValid = false
            // The character class removes every non-digit, the decimal point included, so "12.5
            // KM" becomes "125".
            val str = (mBinding?.tvCurrentDis?.text?.toString()?.replace("[\\D\u002e]".toRegex(), "")
                ?.trim() ?: "")
            if ((event != null && event.keyCode == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO) {

                // Enter, Done and Go commit the value: empty input becomes 0 with the cursor after
                // the 0, otherwise the digits are parsed, and editing mode is left.
                if(str.isEmpty()) {
                    mBinding?.tvCurrentDis?.setText(getString(R.string.x_space_y, "0", metric))
                    mBinding?.tvCurrentDis?.setSelection(1)
                    viewModel.distanceChanged(0f)
                } else {
                    viewModel.distanceChanged(str.toFloat())
                }

                removeEditFocus()

                isValid = true
            } else if(event != null && event.action == KeyEvent.KEYCODE_DEL) {
                // Removes the last digit and rewrites the text, so "125" becomes "12" and the
                // distance becomes 12; removing the only digit gives 0.
                var newString = str
                if(newString.isNotEmpty()) {
                    newString = newString.dropLast(1)
                }
                mBinding?.tvCurrentDis?.setText(getString(R.string.x_space_y, newString, metric))
                mBinding?.tvCurrentDis?.setSelection(newString.length)
                if(newString.isEmpty()) {
                    viewModel.distanceChanged(0f)
                } else {
                    viewModel.distanceChanged(newString.toFloat())
                }
            }
            // True consumes the key only for the commit actions; otherwise false lets the default
            // handling continue.
            isValid
        }

    }

    /**
     * The positive button is shown only when the member's intentMyow flag is set; a null member
     * leaves it unchanged.
     */
    private fun updatedBtnUI(member: Member?) {
        member?.let {
            mBinding?.btnPositive?.visibility = if(it.intentMyow) View.VISIBLE else View.GONE
        }
    }


    private fun initSeekBarListener() {
        // A step of 1 keeps the slider on whole numbers, matching the integer text written in the
        // change listener.
        mBinding?.seekbar?.stepSize = 1f
        mBinding?.seekbar?.addOnChangeListener { slider, value, fromUser ->
            viewModel.distanceChanged(value)
            handleBtnEnable()
            mBinding?.tvCurrentDis?.setText(getString(R.string.x_space_y, value.toInt().toString(), metric))
        }
        mBinding?.seekbar?.addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
            override fun onStartTrackingTouch(slider: Slider) {
                // Touching the slider ends any text editing so the TextWatcher cannot rewrite the
                // text while dragging.
                removeEditFocus()
            }

            override fun onStopTrackingTouch(slider: Slider) {

            }
        })
    }

    private fun handleBtnEnable() {
        mBinding?.let {
            // Enabled only when a date is set, the activity list is non-null and non-empty, and
            // the distance is not 0f.
            it.btnNegative.isEnabled =
                (viewModel.moveDateMutableLiveData.value != null && !(viewModel.moveActivitiesMutableLiveData.value?.isEmpty() ?: true) && viewModel.moveDistanceMutableLiveData.value != 0f) //date && activities && distance != 0
        }
    }

    private fun initDateChip() {
        val todayChip = createChip("Today!") {
            // Only checking the chip sets today's date; unchecking it leaves the date unchanged.
            if(it) {
                val today = LocalDate.now()
                viewModel.dateChanged(today, true)
            }
        }
        this.todayChip = todayChip
        mBinding?.chipDate?.addView(todayChip)
        val dateChip = dateChip()
        dateSelectChip = dateChip
        mBinding?.chipDate?.addView(dateChip)
    }



    private fun initSpinner() {
        // The list is built from MyowActivityUnit.entries in order, so the selected position
        // passed to metricsChanged indexes that same order.
        mBinding?.tisMetrics?.spinnerList = ArrayList(MyowActivityUnit.entries.map { localiseString(it.longLocalisationResId) })
        mBinding?.tisMetrics?.spinnerListener = (object :
            TextInputSpinner.SpinnerListener {
            override fun onItemSelected(view: TextInputSpinner, position: Int) {
                viewModel.metricsChanged(position)
            }
        })
    }

    private fun initActivityChip() {
        MyowActivityType.entries.forEach { chipData ->
            val str = localiseString(chipData.localisationResId)
            val chip = createChip(str) {
                // Each chip reports its lower-cased label and its checked state; "Workouts" is
                // reported as "workout".
                viewModel.typeSelectionChanged(if(str.lowercase() == "workouts") "workout" else str.lowercase(), it)
            }
            mBinding?.chipActivity?.addView(chip)
        }
    }

    private fun dateChip(): Chip {
        return (layoutInflater.inflate(R.layout.chip_layout, null) as Chip).apply {
            text = localiseString(R.string.localise_date_selection_title)
            // Each chip gets a fresh id because they are added to chip groups at runtime.
            id = ViewCompat.generateViewId()
            isCheckable = true
            isChipIconVisible = true
            chipStartPadding = 16.toDp.toFloat()
            setChipIconResource(R.drawable.ic_calendar)
            setOnClickListener {
                showDateDialog()
            }
        }
    }

    private fun showDateDialog() {
        val listener = DatePickerDialog.OnDateSetListener { _, chosenYear, chosenMonth, chosenDay ->
            val date = MoDateUtils.parseDateSetListener(chosenYear, chosenMonth, chosenDay)

            date?.let {
                // A null result from parseDateSetListener is ignored; a picked date is passed with
                // false, and the today chip passes true.
                viewModel.dateChanged(date, false)
            }
        }
        context?.getDateSelection(listener, false)?.show()
    }


    /**
     * Returns null when chip_layout does not inflate to a Chip; the callback receives every
     * checked-state change.
     */
    private fun createChip(name: String, selection: (isSelected: Boolean) -> Unit): Chip? {
        val chip = layoutInflater.inflate(R.layout.chip_layout, null)
        val _chip = (chip as? Chip)
        _chip?.let {
            it.text = name
            it.id = ViewCompat.generateViewId()
            it.setOnCheckedChangeListener { _, isChecked ->
                selection(isChecked)
            }
        }
        return _chip
    }

    private val clickListener = View.OnClickListener { view ->
        when (view?.id) {
            R.id.btn_negative -> {
                jalreriaViewModel.track(
                    "click_cta",
                    mapOf(
                        "button_text" to "Save physical challenge",
                        "screen_name" to "Set Physical Activity Screen"
                    )
                )
                showLoader(true)
                // A new observer is added on each click; it hides the loader, shows an error or a
                // success snackbar, and reloads the member either way.
                viewModel.save().observe(viewLifecycleOwner) {
                    showLoader(false)
                    if(!it) {
                        showError()
                    } else {
                        this.view?.rootView.showSnackbar(localiseString(R.string.localise_mospace_physical_success_banner), false)
                    }
                    jalreriaViewModel.reloadCurrentMember()
                }
            }
            R.id.btn_positive -> {
                // With the SWAP argument true the screen only navigates up; otherwise it pops
                // itself and then opens the choose-activity screen.
                if(arguments?.getBoolean("SWAP") == true) {
                    findNavController().navigateUp()
                } else {
                    findNavController().popBackStack()
                    launchChooseActivityType()
                }
            }
        }
    }



    private fun launchChooseActivityType() {
        jalreriaViewModel.track(
            "click_cta",
            mapOf(
                "button_text" to "MoSpace- choose activity",
                "screen_name" to "Choose Activity Screen"
            )
        )
        findNavController().navigate(SetPhysicalFragmentDirections.actionSetPhysicalFragmentToChooseActivityFragment())
    }


    /**
     * Reached on focus gain and on the custom button; remove-then-add keeps exactly one
     * TextWatcher attached.
     */
    private fun handleCustom() {
        mBinding?.let {
            it.tvCurrentDis.setSelection(it.tvCurrentDis.text.toString().length)
            it.tvCurrentDis.removeTextChangedListener(listener)
            it.tvCurrentDis.addTextChangedListener(listener)
            it.btnCustom.visibility = View.GONE
            it.flDistance.background = context?.let { ctx -> ContextCompat.getDrawable(ctx, R.drawable.ed_border) }
        }
    }

    /**
     * Reverses handleCustom: restores the custom button and plain background, refills empty text
     * with 0, detaches the watcher and hides the keyboard.
     */
    private fun removeEditFocus() {
        mBinding?.let {
            it.flDistance.background = null
            it.btnCustom.visibility = View.VISIBLE
            val viewText = (it.tvCurrentDis.text?.toString() ?: "")
            if(viewText.isEmpty()) {
                it.tvCurrentDis.setText(getString(R.string.x_space_y, "0", metric))
            }
            it.tvCurrentDis.removeTextChangedListener(listener)
            it.tvCurrentDis.clearFocus()
            it.tvCurrentDis.hideKeyboard()
        }

    }

    // Keeps only the digits of the typed distance and re-appends the unit
    private val listener = object : TextWatcher {
        override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) { }

        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(ed: Editable?) {
            // The watcher detaches itself before setText and reattaches at the end; otherwise its
            // own rewrite would call it again.
            mBinding?.tvCurrentDis?.removeTextChangedListener(this)

            val str = (ed?.toString() ?: "")
            val newString = str.replace("[\\D\u002e]".toRegex(), "").trim()

            val text = getString(R.string.x_space_y, newString, metric)
            mBinding?.tvCurrentDis?.setText(text)
            // The cursor goes to the index equal to the number of digits kept, so typing "12a"
            // leaves "12", the cursor at index 2 and a distance of 12.
            mBinding?.tvCurrentDis?.setSelection(newString.length)

            if(newString.isEmpty()) {
                viewModel.distanceChanged(0f)
            } else {
                viewModel.distanceChanged(newString.toFloat())
            }
            mBinding?.tvCurrentDis?.addTextChangedListener(this)
        }
    }


}
