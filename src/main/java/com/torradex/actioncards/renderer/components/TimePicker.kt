/*
 * Shows a time-of-day choice as a single-row spinner whose dropdown holds an Android time picker,
 * and keeps the chosen time in the form state. onCreate works out a starting time: the current
 * time rounded up to a quarter hour, clamped to any expiry, and replaced by a saved response if
 * one exists. It then writes that time to the state manager. The inner adapter reads and writes
 * the outer selectedHours, selectedMinutes and hoursAndMinutes fields, so the closed row and the
 * stored value follow the picker. onCreate must run before render, applyTheme or value, since each
 * of them uses the binding or the lateinit time.
 */
package com.torradex.actioncards.renderer.components

import android.graphics.PorterDuff
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.SpinnerAdapter
import android.widget.TextView

import androidx.annotation.Keep

import com.torradex.actioncards.R
import com.torradex.actioncards.feed.state.FormStateManager
import com.torradex.actioncards.renderer.components.attributes.ComponentAttributes
import com.torradex.actioncards.renderer.components.attributes.DatePickerAttributes
import com.torradex.actioncards.renderer.components.helpers.AacDropdownMultipleBinding
import com.torradex.actioncards.renderer.lib.ThrottledRunner
import com.torradex.actioncards.renderer.theme.BorderColor
import com.torradex.actioncards.renderer.theme.IconColor
import com.torradex.actioncards.renderer.theme.Text
import com.torradex.actioncards.renderer.theme.TextColor
import com.torradex.actioncards.renderer.theme.ThemeManager

import java.util.Calendar

import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

@Keep
class TimePicker constructor(attributes: ComponentAttributes) :
    ValidatableComponent<LocalTime>(attributes) {
    val props = DatePickerAttributes(attributes)

    private var _binding: AacDropdownMultipleBinding? = null
    /**
     * Throws if read before onCreate has inflated the binding.
     */
    private val binding get() = _binding!!

    private var adapter: TimePickerAdapter? = null
    private var selectedHours: Int = 0
    private var selectedMinutes: Int = 0
    private val rightNow = Calendar.getInstance()

    /**
     * Unset until onCreate runs, so reading value earlier throws.
     */
    lateinit var hoursAndMinutes: LocalTime

    override val value: LocalTime?
        get() = hoursAndMinutes

    override fun onCreate() {
        super.onCreate()

        _binding = AacDropdownMultipleBinding.inflate(layoutInflater)

        // Round up to the next quarter hour, at least five minutes ahead
        val currentMinute = rightNow[Calendar.MINUTE].toDouble()
        // Adds five minutes and rounds up to a multiple of 15. Minute 10 gives 15, minute 11 gives
        // 30, and minute 52 gives 60.
        val nearestTime = ((Math.ceil((currentMinute + 5) / 15) * 15)).toInt()
        val expiry = attributes.attributes["expiry"]?.toString().orEmpty()
        val expiryDate = if (expiry.isNotEmpty()) {
            ZonedDateTime.parse(expiry, DateTimeFormatter.ISO_ZONED_DATE_TIME).toLocalDateTime()
        } else {
            null
        }
        // The minute field is cleared and nearestTime is added, so a result of 60 carries into the
        // next hour: 10:52 becomes 11:00.
        rightNow.clear(Calendar.MINUTE)
        rightNow.add(Calendar.MINUTE, nearestTime)
        // Calendar months are 0-based, hence the +1 for LocalDateTime. If the expiry comes before
        // the rounded time, only its hour and minute are copied and the date is left as is.
        if (expiryDate != null && expiryDate.isBefore(
                LocalDateTime.of(
                    rightNow[Calendar.YEAR],
                    rightNow[Calendar.MONTH] + 1,
                    rightNow[Calendar.DATE],
                    rightNow[Calendar.HOUR_OF_DAY],
                    rightNow[Calendar.MINUTE],
                    rightNow[Calendar.SECOND]
                )
            )
        ) {
            rightNow[Calendar.HOUR_OF_DAY] = expiryDate.hour
            rightNow[Calendar.MINUTE] = expiryDate.minute
        }
        (
                stateManager.getState(
                    attributes.cardInstanceId
                ).responseValues[props.name] as? String
                )?.let {
                // A saved response overrides the computed time. It is parsed as an ISO time, the
                // same format that setState writes here and in the adapter.
                val time = LocalTime.parse(it)
                rightNow[Calendar.HOUR_OF_DAY] = time.hour
                rightNow[Calendar.MINUTE] = time.minute
            }

        selectedMinutes = rightNow[Calendar.MINUTE]
        selectedHours = rightNow[Calendar.HOUR_OF_DAY]

        hoursAndMinutes = LocalTime.of(selectedHours, selectedMinutes)
        // Saves the starting time at once, so the form holds a value even if the picker is never
        // opened.
        stateManager.setState(attributes.cardInstanceId, props.name, hoursAndMinutes.format(DateTimeFormatter.ISO_TIME))
        // A tap anywhere on the row opens the spinner's dropdown.
        binding.root.setOnClickListener {
            binding.aacDropdownSpinner.performClick()
        }
    }

    override fun render(): View? {
        return containerView
    }

    private fun setupAdapter(theme: ThemeManager) {
        adapter = TimePickerAdapter(stateManager, props, theme)
        binding.aacDropdownSpinner.adapter = adapter
    }

    override fun applyTheme(theme: ThemeManager) {
        super.applyTheme(theme)
        binding.aacDropdownOpenIcon.setColorFilter(
            theme.getIconColor(IconColor.dropdown),
            PorterDuff.Mode.SRC_IN
        )
        // The non-null assertion throws if the layout has no divider view.
        binding.root.findViewById<View>(R.id.aac_subviewComponentDivider)!!
            .setBackgroundColor(theme.getBorderColor(BorderColor.component))

        theme.applyTextStyling(binding.aacDropdownSpinnerErrorMessage, Text.error, TextColor.error)

        // The first theme pass creates and attaches the adapter. Later passes only re-theme the
        // existing adapter.
        adapter?.apply {
            applyTheme(theme)
        } ?: setupAdapter(theme)
    }

    override fun displayValidationErrors(errorMessage: String) {

    }

    override fun hideValidationErrors() {

    }

    override val containerView: View?
        get() = binding.root

    /**
     * Inner class, so it shares the outer selection fields and layoutInflater with the component.
     */
    inner class TimePickerAdapter(
        val stateManager: FormStateManager,
        val props: DatePickerAttributes,
        private var theme: ThemeManager
    ) :
        BaseAdapter(), SpinnerAdapter {

        private val throttledRunner = ThrottledRunner(300)

        private fun formatTime(hours: Int, minutes: Int): String {
            // Converts to 12-hour form: hour 0 becomes 12 AM, 12 becomes 12 PM, and 13 becomes 1
            // PM.
            val amPm = if (hours >= 12) "PM" else "AM"
            val hourOfDay = if (hours > 12) hours - 12 else if (hours == 0) 12 else hours
            val minutesStr = String.format("%02d", minutes)
            return "${hourOfDay}:${minutesStr} ${amPm}"
        }

        fun applyTheme(theme: ThemeManager) {
            this.theme = theme
            notifyDataSetChanged()
        }

        /**
         * One item, so the spinner has one closed row and one dropdown view holding the picker.
         */
        override fun getCount(): Int {
            return 1
        }

        override fun getItem(position: Int): Any? {
            return null
        }

        override fun getItemId(position: Int): Long {
            return 0
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view = convertView ?: layoutInflater.inflate(R.layout.aac_dropdown_item, parent, false)

            // Only set up the item when it is freshly inflated.
            if (convertView == null) {
                val title = view.findViewById<TextView>(R.id.aac_dropdownItemTitle)!!
                val label = view.findViewById<TextView>(R.id.aac_dropdownItemLabel)!!
                label.text = props.label
                title.text = formatTime(selectedHours, selectedMinutes)
                theme.applyTextStyling(label, Text.primary, TextColor.primary)
                theme.applyTextStyling(title, Text.secondary, TextColor.secondary)

                // Without a thumbnail, the row's padding is removed.
                if (props.thumbnailSrc.isBlank()) view.setPadding(0, 0, 0, 0)
            }
            // The shown time is refreshed on every call, including for a reused view.
            view.findViewById<TextView>(R.id.aac_dropdownItemTitle)!!.text =
                formatTime(selectedHours, selectedMinutes)

            return view
        }

        override fun getDropDownView(
            position: Int,
            convertView: View?,
            parent: ViewGroup
        ): View {
            // The picker is set from the current selection each time the dropdown view is
            // requested.
            val ret = convertView ?: layoutInflater.inflate(R.layout.aac_timepicker_item, parent, false)
            ret.findViewById<android.widget.TimePicker>(R.id.aac_timePickerPicker)!!.apply {

                setCurrentHour(selectedHours)
                setCurrentMinute(selectedMinutes)
                // Both lambdas go to throttledRunner. The first stores the raw selection, and the
                // second refreshes the closed row and saves the ISO time under props.cardId.
                setOnTimeChangedListener { _, hourOfDay, minutes ->
                    throttledRunner.run({
                        selectedHours = hourOfDay
                        selectedMinutes = minutes
                    }, {
                        notifyDataSetChanged()
                        hoursAndMinutes = LocalTime.of(hourOfDay, minutes)
                        stateManager.setState(
                            props.cardId,
                            props.name,
                            hoursAndMinutes.format(DateTimeFormatter.ISO_TIME)
                        )
                    })
                }
            }

            return ret
        }
    }
}
