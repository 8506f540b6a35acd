/*
 * Renders a spinner dropdown form field whose chosen value is kept in the card's shared state
 * under the field's name. onCreate inflates the binding, attaches a DropdownAdapter built from the
 * options, and restores a stored or default selection. render only shows or hides the thumbnail.
 * componentDidRender loads the thumbnail at the thumbnail view's current width and height. Picking
 * an option writes its value to stateManager and to currentValue, which backs the validated value.
 * applyTheme reads both the binding and the adapter, so it needs onCreate to have run, and it
 * passes the theme on to the adapter so spinner rows restyle.
 */
package com.torradex.actioncards.renderer.components

import android.graphics.PorterDuff
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.LinearLayout
import android.widget.SpinnerAdapter
import android.widget.TextView

import androidx.annotation.Keep

import com.torradex.actioncards.R
import com.torradex.actioncards.renderer.components.attributes.ComponentAttributes
import com.torradex.actioncards.renderer.components.attributes.DropdownAttributes
import com.torradex.actioncards.renderer.components.attributes.DropdownAttributes.DropdownOption
import com.torradex.actioncards.renderer.components.helpers.AacDropdownMultipleBinding
import com.torradex.actioncards.renderer.lib.DimensionsHelper
import com.torradex.actioncards.renderer.lib.InlineTransformation
import com.torradex.actioncards.renderer.theme.BackgroundColor
import com.torradex.actioncards.renderer.theme.BorderColor
import com.torradex.actioncards.renderer.theme.IconColor
import com.torradex.actioncards.renderer.theme.Text
import com.torradex.actioncards.renderer.theme.TextColor
import com.torradex.actioncards.renderer.theme.ThemeManager

@Keep
class Dropdown(attributes: ComponentAttributes) :
    ValidatableComponent<String>(attributes) {
    /**
     * Parsed once from the constructor attributes; options, label, name, default value, format and
     * thumbnail source are all read from here.
     */
    private val props = DropdownAttributes(attributes)

    /**
     * Null until onCreate inflates it; the binding getter throws before then, so every member that
     * touches views needs onCreate first.
     */
    private var _binding: AacDropdownMultipleBinding? = null
    /**
     * Null until a non-blank value comes from state, the default or a selection.
     */
    override val value: String?
        get() = currentValue


    private val binding get() = _binding!!
    /**
     * Picks the stacked item layout and the text styles used in getView.
     */
    private val isStacked = props.format == "stacked"

    /**
     * Assigned in onCreate; applyTheme reads it, so calling applyTheme earlier throws.
     */
    private lateinit var listAdapter: DropdownAdapter

    private fun renderThumbnail() {
        // A blank source skips loading; the thumbnail view is then hidden by
        // updateThumbnailVisibility.
        if (props.thumbnailSrc.isNotBlank()) {
            picasso.load(props.thumbnailSrc).transform(
                InlineTransformation(10)
            ).noFade().resize(
                binding.aacDropdownThumbnail.width,
                binding.aacDropdownThumbnail.height
            ).into(binding.aacDropdownThumbnail);

        }
    }

    override fun applyTheme(theme: ThemeManager) {
        super.applyTheme(theme)

        theme.applyTextStyling(
            binding.aacDropdownSpinnerErrorMessage,
            Text.error,
            TextColor.error
        )
        // SRC_IN replaces the icon's drawn pixels with the theme's dropdown icon colour.
        binding.aacDropdownOpenIcon.setColorFilter(
            theme.getIconColor(IconColor.dropdown),
            PorterDuff.Mode.SRC_IN
        )

        // The !! means the inflated layout must contain this divider view.
        binding.root.findViewById<View>(R.id.aac_subviewComponentDivider)!!.setBackgroundColor(
            theme.getBorderColor(BorderColor.component)
        )

        // The adapter keeps the theme and calls notifyDataSetChanged, so the spinner redraws its
        // rows with theme colours.
        listAdapter.applyTheme(theme)
    }

    override fun componentDidRender(rootView: View) {
        super.componentDidRender(rootView)
        renderThumbnail()
    }

    override fun displayValidationErrors(errorMessage: String) {
        binding.aacDropdownSpinnerErrorMessage.visibility = View.VISIBLE
        binding.aacDropdownSpinnerErrorMessage.text = errorMessage
    }

    override val containerView: View get() {
        return binding.root
    }

    override fun hideValidationErrors() {
        binding.aacDropdownSpinnerErrorMessage.visibility = View.GONE
    }

    /**
     * Reruns the thumbnail steps and re-reads the selection from state, so the spinner matches the
     * stored value.
     */
    override fun onAttributesUpdate(newAttributes: ComponentAttributes) {
        updateThumbnailVisibility()
        renderThumbnail()
        updateSelectedValue()
    }

    override fun onCreate() {
        super.onCreate()
        _binding = AacDropdownMultipleBinding.inflate(layoutInflater)
        // The thumbnail flag tells the adapter whether to keep the row padding.
        listAdapter = DropdownAdapter(props.values, props.label, props.thumbnailSrc.isNotBlank())
        binding.aacDropdownSpinner.adapter = listAdapter
        binding.aacDropdownSpinner.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    position: Int,
                    l: Long
                ) {
                    // getItem returns the DropdownOption at that position. An option with a null
                    // value is ignored, so the stored value is left as it was.
                    val dropdownOption = parent.getItemAtPosition(position) as DropdownOption
                    dropdownOption.value?.let { setSelectedValue(it) }
                }

                override fun onNothingSelected(parent: AdapterView<*>) {}
            }
        // A tap anywhere on the field opens the spinner list.
        binding.root.setOnClickListener { view -> binding.aacDropdownSpinner.performClick() }

        // Runs after the adapter is attached, so setSelection has items to select from.
        updateSelectedValue()
    }


    private var currentValue: String? = null;
    /**
     * Blank values are dropped. Nothing is written to state and currentValue keeps its earlier
     * value.
     */
    private fun setSelectedValue(value: String) {
        if (value.isNotBlank()) {
            stateManager.setState(
                attributes.cardInstanceId,
                props.name,
                value
            )
            currentValue = value
        }
    }

    private fun updateSelectedValue() {
        // A String stored under the field name wins; a missing or non-String entry falls back to
        // defaultValue; a blank result becomes null. Example: stored "b" gives "b"; nothing stored
        // with default "a" gives "a"; default "" gives null, and the spinner is left as is.
        currentValue = (stateManager.getState(attributes.cardInstanceId).responseValues.get(props.name) as? String ?: props.defaultValue)?.takeIf { it.isNotBlank() }
        currentValue?.let {  
            // Writes the value back to state, so a default becomes the stored response too.
            setSelectedValue(it)
            binding.aacDropdownSpinner.setSelection(props.values.indexOfFirst { it.value == currentValue })
        }
        
    }

    /**
     * The view tree was built in onCreate; render only sets thumbnail visibility and returns the
     * root.
     */
    override fun render(): View {
        updateThumbnailVisibility()
        return containerView
    }

    private fun updateThumbnailVisibility() {
        binding.aacDropdownThumbnail.visibility = if (props.thumbnailSrc.isNotBlank()) View.VISIBLE else View.GONE;
    }

    /**
     * Inner so it can read context and isStacked from the enclosing Dropdown.
     */
    inner class DropdownAdapter(
        private val options: ArrayList<DropdownOption>,
        private val labelText: String,
        hasThumbnail: Boolean
    ) : BaseAdapter(), SpinnerAdapter {
        private val hasThumbnail: Boolean
        private var themeManager: ThemeManager? = null
        fun applyTheme(theme: ThemeManager) {
            themeManager = theme
            notifyDataSetChanged()
        }

        override fun getCount(): Int {
            return options.size
        }

        override fun getDropDownView(
            i: Int,
            convertView: View?,
            parent: ViewGroup
        ): View {
            // The first option is hidden from the drop-down list
            if (i == 0) {
                // The empty View still fills position 0, so list positions stay aligned with
                // indices in options.
                return View(context)
            }
            // A local copy lets the nullable property be smart-cast inside the if.
            val themeManager: ThemeManager? = themeManager
            val inflater = LayoutInflater.from(context)
            val popUpView: View = inflater.inflate(R.layout.aac_dropdown_value, parent, false)
            val title = popUpView.findViewById<TextView>(R.id.aac_dropdownValueText)!!
            title.text = options[i].title
            // Until applyTheme is called, rows keep the colours of the inflated layout.
            if (themeManager != null) {
                popUpView.setBackgroundColor(
                    themeManager.getBackgroundColor(BackgroundColor.component)
                )
                themeManager.applyTextStyling(
                    title,
                    Text.primary,
                    TextColor.primary
                )
            }
            return popUpView
        }

        override fun getItem(position: Int): Any {
            return options[position]
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun getView(
            position: Int,
            convertView: View?,
            parent: ViewGroup
        ): View {
            // The stacked format uses its own row layout. convertView is reused below only when
            // the spinner supplies one.
            val resource =
                if (isStacked) R.layout.aac_dropdown_item_stacked else R.layout.aac_dropdown_item
            val themeManager = themeManager
            // Traced through the styling calls below: stacked gives the label pinned and the title
            // primary; otherwise the label gets primary and the title secondary.
            val stackedStyle = if (isStacked) Text.pinned else Text.primary
            val stackedColor = if (isStacked) TextColor.pinned else TextColor.primary
            val labelStyle = if (isStacked) Text.primary else Text.secondary
            val labelColor = if (isStacked) TextColor.primary else TextColor.secondary
            var view = convertView
            if (view == null) {
                val inflater = LayoutInflater.from(context)
                view = inflater.inflate(resource, parent, false)
            }

            val title = view!!.findViewById<TextView>(R.id.aac_dropdownItemTitle)!!
            val label = view.findViewById<TextView>(R.id.aac_dropdownItemLabel)!!
            if (!hasThumbnail) {
                // Without a thumbnail the row has no padding.
                view.setPadding(0, 0, 0, 0)
            }
            // With no label text, the label is hidden and the title gets a height of px(30f) and a
            // top margin of px(5f), centred vertically.
            if (labelText.length > 0) {
                label.text = labelText
            } else {
                label.visibility = View.GONE
                val metrics = context.resources.displayMetrics
                val dimensionsHelper = DimensionsHelper(metrics)
                val lp = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    dimensionsHelper.px(30f)
                )
                lp.topMargin = dimensionsHelper.px(5f)
                title.layoutParams = lp
                title.gravity = Gravity.CENTER_VERTICAL
            }
            // The closed spinner shows the selected option's title, including position 0, which
            // the open list hides.
            title.text = options[position].title
            if (themeManager != null) {
                themeManager.applyTextStyling(
                    label,
                    stackedStyle,
                    stackedColor
                )
                themeManager.applyTextStyling(
                    title,
                    labelStyle,
                    labelColor
                )
            }
            return view
        }

        init {
            // Copies the constructor argument into the private field.
            this.hasThumbnail = hasThumbnail
        }
    }
}
