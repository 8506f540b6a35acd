/*
 * Renders a form field as a spinner whose single row shows the chosen date and whose dropdown
 * holds a platform date picker with a Done button. onCreate inflates the binding, restores the
 * date from the card's form state or the default value and writes it back; applyTheme styles the
 * views and creates the adapter on its first call; render and componentDidRender then show and
 * load the thumbnail. In the inner adapter, the dropdown sets picker bounds from date validations,
 * and each picker change sets currentSelectedDate and hands a state write and row refresh to a
 * throttled runner. Every method that touches binding needs onCreate to have run first.
 */
package com.torradex.actioncards.renderer.components

import android.graphics.PorterDuff
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Button
import android.widget.Spinner
import android.widget.SpinnerAdapter
import android.widget.TextView
import androidx.annotation.Keep
import com.torradex.actioncards.R
import com.torradex.actioncards.feed.lib.Logger
import com.torradex.actioncards.feed.state.FormStateManager
import com.torradex.actioncards.renderer.components.attributes.ComponentAttributes
import com.torradex.actioncards.renderer.components.attributes.DatePickerAttributes
import com.torradex.actioncards.renderer.components.helpers.AacDropdownMultipleBinding
import com.torradex.actioncards.renderer.lib.InlineTransformation
import com.torradex.actioncards.renderer.lib.ThrottledRunner
import com.torradex.actioncards.renderer.theme.BorderColor
import com.torradex.actioncards.renderer.theme.IconColor
import com.torradex.actioncards.renderer.theme.Text
import com.torradex.actioncards.renderer.theme.TextColor
import com.torradex.actioncards.renderer.theme.ThemeManager
import com.torradex.actioncards.renderer.validation.MaximumDateValidation
import com.torradex.actioncards.renderer.validation.MinimumDateValidation
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter

/**
 * This class renders and handles the functionality of the DatePicker component
 */

@Keep
class DatePicker(attributes: ComponentAttributes) : ValidatableComponent<LocalDateTime>(attributes) {
    /** Stored properties */
    var props: DatePickerAttributes = DatePickerAttributes(attributes)
    /**
     * Computed once from the constructor's props; onAttributesUpdate replaces props but not this
     * flag, so the row layout and text style choice stay as first created.
     */
    private val isStacked = props.format == "stacked"
    /**
     * Validation reads currentSelectedDate, which stays null when there is no saved or default
     * value and no date has been picked.
     */
    override val value: LocalDateTime?
        get() = currentSelectedDate

    /** Views */
    private var _binding: AacDropdownMultipleBinding? = null
    /**
     * Throws if read before onCreate assigns _binding.
     */
    private val binding get() = _binding!!

    /** Instance vars */
    private var adapter: DatePickerAdapter? = null
    /**
     * Set by onCreate and by the picker handler, which always stores midnight of the chosen day;
     * read by value and by each row render.
     */
    var currentSelectedDate: LocalDateTime? = null

    /** Validation-related instance vars */
    private val minDate =
        attributes.getValidations().firstOrNull { validation -> validation is MinimumDateValidation }
    private val maxDate =
        attributes.getValidations().firstOrNull { validation -> validation is MaximumDateValidation }

    /**
     * Convert date sent as ISO date to LocalDateTime
     */
    private fun convertISODate(isoDateString: String?): LocalDateTime? {
        // A missing or blank value yields no date rather than a parse error.
        if (isoDateString.isNullOrBlank()) return null
        // ISO_DATE_TIME accepts text with or without an offset or zone, and LocalDateTime keeps
        // only the local fields; malformed text throws, which onCreate catches.
        return LocalDateTime.parse(isoDateString, DateTimeFormatter.ISO_DATE_TIME)
    }

    /**
     * Renders the dropdown thumbnail
     */
    private fun renderThumbnail() {
        // The image is resized to the thumbnail view's current width and height, so it is loaded
        // from componentDidRender and attribute updates rather than from onCreate.
        if (props.thumbnailSrc.isNotBlank()) {
            picasso.load(props.thumbnailSrc)
                .transform(InlineTransformation(10))
                .noFade()
                .resize(
                    binding.aacDropdownThumbnail.width,
                    binding.aacDropdownThumbnail.height
                )
                .into(binding.aacDropdownThumbnail)
        }
    }

    /**
     * Setups up the view's adapter
     */
    private fun setupAdapter(theme: ThemeManager) {
        // Built once, from applyTheme when no adapter exists yet, with the component's state
        // manager and the theme of that call.
        adapter = DatePickerAdapter(
            stateManager,
            theme
        )
        // Attaching the adapter makes the spinner ask getView for its single row.
        binding.aacDropdownSpinner.adapter = adapter
    }

    /**
     * Shows the thumbnail if one is present
     */
    private fun updateThumbVisibility() {
        // Only ever sets the thumbnail visible; a thumbnail cleared by an attribute update leaves
        // visibility unchanged.
        if (props.thumbnailSrc.isNotBlank()) {
            // Show thumbnail
            binding.aacDropdownThumbnail.visibility = View.VISIBLE
        }
    }

    /* ------------------------------------ * + Overrides + * ------------------------------------ */

    override val containerView: View get() {
        // The inflated root of the binding, so it is only available after onCreate.
        return binding.root
    }

    override fun applyTheme(theme: ThemeManager) {
        // Base theming runs first, then this component's icon, divider and error text styling.
        super.applyTheme(theme)
        // Apply to icon
        binding.aacDropdownOpenIcon.setColorFilter(
            theme.getIconColor(IconColor.dropdown),
            PorterDuff.Mode.SRC_IN
        )
        binding.aacDropdownOpenIcon.setColorFilter(
            theme.getIconColor(IconColor.dropdown),
            PorterDuff.Mode.SRC_IN
        )
        val inset: View = binding.root.findViewById(R.id.aac_subviewComponentDivider)!!
        // The divider is located by id inside the root and tinted with the component border color.
        inset.setBackgroundColor(theme.getBorderColor(BorderColor.component))
        // Apply theme to labels
        theme.applyTextStyling(
            binding.aacDropdownSpinnerErrorMessage,
            Text.error,
            TextColor.error
        )
        // Update adapter/re-render
        adapter.let {
            // The first call creates the adapter with this theme; later calls restyle the existing
            // adapter instead of replacing it.
            if (it == null) {
                setupAdapter(theme)
            } else {
                it.applyTheme(theme)
            }
        }
    }

    override fun componentDidRender(rootView: View) {
        super.componentDidRender(rootView)
        // The thumbnail load happens after the base class has handled the rendered root view.
        renderThumbnail()
    }

    override fun displayValidationErrors(errorMessage: String) {
        // Shown below the spinner; hideValidationErrors uses GONE so the message then takes no
        // space.
        binding.aacDropdownSpinnerErrorMessage.visibility = View.VISIBLE
        binding.aacDropdownSpinnerErrorMessage.text = errorMessage
    }

    override fun hideValidationErrors() {
        binding.aacDropdownSpinnerErrorMessage.visibility = View.GONE
    }

    override fun render(): View {
        // Row content comes from the adapter; render only adjusts the thumbnail and returns the
        // root.
        updateThumbVisibility()
        return containerView
    }

    override fun onCreate() {
        super.onCreate()
        // Inflation comes right after super because every later step reads binding.
        _binding = AacDropdownMultipleBinding.inflate(layoutInflater)
        // Restore current date
        val initialValue =
            stateManager.getState(attributes.cardInstanceId).responseValues[props.name]
        // A value that fails to parse is logged and replaced by the current date and time, so a
        // bad saved or default value does not stop creation.
        currentSelectedDate = try {
            convertISODate(initialValue as? String ?: props.defaultValue)
        } catch (e: Exception) {
            Logger.error(e)
            LocalDateTime.now()
        }
        // Update state
        stateManager.setState(
            props.cardId,
            props.name,
            currentSelectedDate?.toString() ?: ""
        )
        // Show picker on click
        binding.root.setOnClickListener { binding.aacDropdownSpinner.performClick() }
    }

    override fun onAttributesUpdate(newAttributes: ComponentAttributes) {
        // Only props is replaced; isStacked, minDate and maxDate keep their constructor values.
        props = DatePickerAttributes(newAttributes)
        // Re-render thumbnail and update its visibility
        renderThumbnail()
        updateThumbVisibility()
    }

    /* ----------------------------------- * + Inner Classes + * ---------------------------------- */

    inner class DatePickerAdapter(
        private val stateManager: FormStateManager,
        private var theme: ThemeManager
    ) : BaseAdapter(), SpinnerAdapter {

        /** Performance related vars */
        private val throttledRunner = ThrottledRunner(600)

        /** Private methods */

        /**
         * Given a LocalDateTime object, this method will return date in the format dd MMM yyyy
         */
        private fun formatDate(date: LocalDateTime): String {
            // Produces a two-digit day, the abbreviated month name in the default locale and a
            // four-digit year, separated by spaces.
            return date.format(DateTimeFormatter.ofPattern("dd MMM yyyy"))
        }

        /**
         * Closes the drop down of the given spinner by invoking its onDetachedFromWindow
         * through reflection. Called when `Done` is selected.
         */
        private fun hideSpinnerDropDown(spinner: Spinner) {
            // getDeclaredMethod looks the method up on Spinner itself and setAccessible is needed
            // because it is not public; any reflection error is rethrown to the Done click
            // handler.
            try {
                val method =
                    Spinner::class.java.getDeclaredMethod("onDetachedFromWindow")
                method.isAccessible = true
                method.invoke(spinner)
            } catch (e: Exception) {
                // Unable to dismiss spinner
                throw e
            }
        }

        /**
         * Handler for the Picker's date selection
         */
        private fun datePickerSelectionHandler(year: Int, monthOfYear: Int, dayOfMonth: Int) {
            // Create date
            currentSelectedDate = LocalDateTime.of(year, monthOfYear + 1, dayOfMonth, 0, 0, 0)
            // Update state
            throttledRunner.run(
                {
                    // currentSelectedDate is already set before this runs, with the picker's
                    // zero-based month raised by one (0 becomes January) and the time fixed at
                    // midnight; the state write in ISO_DATE_TIME form and the row refresh are the
                    // two blocks passed to throttledRunner.
                    stateManager.setState(
                        props.cardId,
                        props.name,
                        currentSelectedDate!!.format(DateTimeFormatter.ISO_DATE_TIME)
                    )
                },
                { notifyDataSetChanged() }
            )
        }

        /** Public methods */

        /**
         * Applies a theme to the picker
         */
        fun applyTheme(theme: ThemeManager) {
            // Later getView calls style newly inflated rows with this theme; notifyDataSetChanged
            // makes the spinner ask for its views again.
            this.theme = theme
            notifyDataSetChanged()
        }

        /* ---------------------------------- * + Adapter Methods + * --------------------------------- */

        override fun getCount(): Int {
            // The spinner always has one row, the selected date; the dropdown for that row is the
            // picker.
            return 1
        }

        /**
         * The row's content comes from currentSelectedDate, so no item object is kept.
         */
        override fun getItem(position: Int): Any? {
            return null
        }

        override fun getItemId(position: Int): Long {
            return 0
        }

        /**
         * Builds the dropdown each time the spinner asks for it, reusing convertView when given.
         */
        override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
            this.let {
                // Inflate view
                val view = convertView ?: layoutInflater
                    .inflate(
                        R.layout.aac_datepicker_item,
                        parent,
                        false
                    )
                // Get views
                val picker = view.findViewById<android.widget.DatePicker>(R.id.aac_datePickerPicker)!!
                val doneButton = view.findViewById<Button>(R.id.acc_done_button)!!
                // Configure min and max dropdown values.
                // We strip the offset use use the actual time sent in.
                // E.g +00:00, etc
                val minDateString =
                    minDate?.validation?.attributes?.get("minimumDate").toString()
                // When a minimum validation exists, its date is parsed as ISO date-time, read in
                // the device's default zone and turned into epoch milliseconds; toEpochSecond
                // times 1000 drops any fraction of a second. A parse failure is logged and the
                // bound is left unset.
                if (minDate != null) {
                    try {
                        picker.minDate = LocalDateTime.parse(
                            minDateString,
                            DateTimeFormatter.ISO_DATE_TIME
                        ).atZone(ZoneId.systemDefault()).toEpochSecond() * 1000
                    } catch (e: java.lang.Exception) {
                        Logger.error(e)
                    }
                }
                val maxDateString =
                    maxDate?.validation?.attributes?.get("maximumDate").toString()
                // Same conversion as the minimum, applied to the picker's upper bound.
                if (maxDate != null) {
                    try {
                        picker.maxDate = LocalDateTime.parse(
                            maxDateString,
                            DateTimeFormatter.ISO_DATE_TIME
                        ).atZone(ZoneId.systemDefault()).toEpochSecond() * 1000
                    } catch (e: java.lang.Exception) {
                        Logger.error(e)
                    }
                }
                // Configure date
                val initialValue = currentSelectedDate ?: LocalDateTime.now()
                // The picker shows the selected date or today, with the month lowered by one for
                // its zero-based months; its change listener feeds the handler. After init the
                // handler is also called once with the picker's own date, so opening the dropdown
                // commits the shown date even without a change.
                picker.init(
                    initialValue.year,
                    initialValue.monthValue - 1,
                    initialValue.dayOfMonth
                ) { _, year, monthOfYear, dayOfMonth ->
                    datePickerSelectionHandler(year, monthOfYear, dayOfMonth)
                }
                // Configure done button action
                doneButton.setOnClickListener {
                    // The dropdown is closed before validating, so error messages are updated once
                    // the picker is dismissed.
                    hideSpinnerDropDown(binding.aacDropdownSpinner)
                    validate()
                }
                // Call the datePickerSelectionHandler above on first init
                datePickerSelectionHandler(picker.year, picker.month, picker.dayOfMonth)
                // Return view
                return view
            }
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // The stacked format uses its own row layout.
            val layoutId = when (isStacked) {
                true -> R.layout.aac_dropdown_item_stacked
                else -> R.layout.aac_dropdown_item
            }
            // Text and styling are applied only when a row is freshly inflated. A recycled
            // convertView only gets the selected date again.
            var view: View = convertView ?: layoutInflater.inflate(layoutId, parent, false)
            // Render dropdown item
            if (convertView == null) {
                val title = view.findViewById<TextView>(R.id.aac_dropdownItemTitle)!!
                val label = view.findViewById<TextView>(R.id.aac_dropdownItemLabel)!!
                label.text = props.label
                title.text =
                    props.placeholder // Initial value falls back to the placeholder until a date is selected
                // The placeholder stays only while no date is set.
                currentSelectedDate?.let {
                    title.text = formatDate(it)
                }
                // Apply themed text styling
                val titleType = if (isStacked) Text.pinned else Text.primary
                val titleColor = if (isStacked) TextColor.pinned else TextColor.primary
                val labelType = if (isStacked) Text.primary else Text.secondary
                val labelColor = if (isStacked) TextColor.primary else TextColor.secondary
                theme.applyTextStyling(label, titleType, titleColor)
                theme.applyTextStyling(title, labelType, labelColor)
                // Update thumbnail view padding
                if (props.thumbnailSrc.isBlank()) {
                    // Without a thumbnail the row's padding is removed.
                    view.setPadding(0, 0, 0, 0)
                }
            }
            // Runs for new and recycled rows alike, so after notifyDataSetChanged a reused row
            // still shows the latest date.
            currentSelectedDate?.let { view.findViewById<TextView>(R.id.aac_dropdownItemTitle)!!.text = formatDate(it) }
            // Return view
            return view
        }
    }
}
