/*
 * Shows a dialog of hour, minute and second pickers and reports the picked time through a
 * callback. The caller sets the public bounds, initial time, includeHours flag and callback before
 * the view is created, because onViewCreated reads them only once. It applies maximums, then
 * minimums, then initial values, hides the hour row when hours are excluded, and localises labels
 * and buttons through the view model. OK passes the current values to the callback and closes the
 * dialog; Cancel only closes it.
 */
package com.jalreria.android.app.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.jalreria.android.app.databinding.CustomTimePickerDialogBinding
import com.jalreria.android.app.ui.activity.JalreriaViewModel

class CustomTimePicker(
    val jalreriaViewModel: JalreriaViewModel? = null,
) : DialogFragment() {

    private lateinit var mBinding: CustomTimePickerDialogBinding

    /**
     * Defaults start at 00:00:00, and the bounds below span a full day: 0 to 23 hours, 0 to 59
     * minutes and seconds.
     */
    var initialHour = 0
    var initialMinute = 0
    var initialSeconds = 0

    var minValueHour = 0
    var minValueMinute = 0
    var minValueSecond = 0

    var maxValueHour = 23
    var maxValueMinute = 59
    var maxValueSeconds = 59

    var includeHours = true

    /**
     * A no-op by default, so pressing OK without a prior setOnTimeSetOption call only closes the
     * dialog.
     */
    private var onTimeSetOption: (
        hour: Int,
        minutes: Int,
        seconds: Int
    ) -> Unit = { _, _, _ -> }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = CustomTimePickerDialogBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Rebuilt by the fragment manager (no arguments) after the activity was recreated: the
        // view model, times and callback it was shown with are gone, so it closes.
        if (jalreriaViewModel == null) return dismiss()

        setupTimePickerLayout()
        jalreriaViewModel.localiseViews(
            mBinding.mtvLabelHours,
            mBinding.mtvLabelMinutes,
            mBinding.mtvLabelSeconds,
            mBinding.btnOk,
            mBinding.btnCancel
        )

        mBinding.btnOk.setOnClickListener {
            // With hours excluded, the hour is reported as 0 whatever the hidden picker holds; for
            // example, 12 minutes and 30 seconds report (0, 12, 30).
            onTimeSetOption(
                if (includeHours) mBinding.hours.value else 0,
                mBinding.minutes.value,
                mBinding.seconds.value
            )
            dialog?.dismiss()
        }

        mBinding.btnCancel.setOnClickListener {
            dialog?.dismiss()
        }
    }

    fun setOnTimeSetOption(onTimeSet: (hour: Int, minutes: Int, seconds: Int) -> Unit) {
        onTimeSetOption = onTimeSet
    }

    fun setInitialTime(hour: Int, minute: Int, second: Int) {
        initialHour = hour
        initialMinute = minute
        initialSeconds = second
    }

    private fun setupTimePickerLayout() {
        setupMaxValues()
        setupMinValues()
        // Initial values are applied after both bounds, so each is set against the range that will
        // be shown.
        setupInitialValues()
        if (!includeHours) {
            mBinding.hoursContainer.visibility = View.GONE
        }
    }

    private fun setupMaxValues() {
        mBinding.hours.maxValue = maxValueHour
        mBinding.minutes.maxValue = maxValueMinute
        mBinding.seconds.maxValue = maxValueSeconds
    }

    private fun setupMinValues() {
        mBinding.hours.minValue = minValueHour
        mBinding.minutes.minValue = minValueMinute
        mBinding.seconds.minValue = minValueSecond
    }

    private fun setupInitialValues() {
        mBinding.hours.value = initialHour
        mBinding.minutes.value = initialMinute
        mBinding.seconds.value = initialSeconds
    }
}
