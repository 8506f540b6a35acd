/*
 * Renders a labeled on/off switch with an optional thumbnail and mirrors its checked state into
 * the per-card state store under the prop name. onCreate inflates the binding and seeds
 * currentValue from a stored Boolean or the default, writing it back. render sets the label,
 * checked state and change listener. applyTheme resolves the on and off colors and tints the thumb
 * and track for the current state. Each toggle retints the switch, updates currentValue and writes
 * the store.
 */
package com.torradex.actioncards.renderer.components

import android.view.View
import androidx.annotation.Keep
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import com.torradex.actioncards.R
import com.torradex.actioncards.obfuscated.SwitchInputBinding
import com.torradex.actioncards.renderer.components.attributes.ComponentAttributes
import com.torradex.actioncards.renderer.components.attributes.SwitchAttributes
import com.torradex.actioncards.renderer.lib.InlineTransformation
import com.torradex.actioncards.renderer.theme.BackgroundColor
import com.torradex.actioncards.renderer.theme.BorderColor
import com.torradex.actioncards.renderer.theme.Text
import com.torradex.actioncards.renderer.theme.TextColor
import com.torradex.actioncards.renderer.theme.ThemeManager

@Keep
internal class Switch(attributes: ComponentAttributes) : Component(attributes) {
    var props: SwitchAttributes = SwitchAttributes(attributes)
    var currentValue: Boolean = false
    /**
     * Both stay 0 until applyTheme resolves them, so any tinting before theming uses 0.
     */
    private var switchOnColor: Int = 0
    private var switchOffColor: Int = 0
    private var _binding: SwitchInputBinding? = null
    private val binding get() = _binding!!

    override val containerView: View get() {
        return binding.root;
    }

    override fun onCreate() {
        super.onCreate()
        _binding = SwitchInputBinding.inflate(layoutInflater)

        // Initialize state with the current value or default
        currentValue = stateManager.getState(attributes.cardInstanceId).responseValues[props.name] as? Boolean
            ?: props.defaultValue
        // Written back so the store holds a Boolean even if the switch is never toggled.
        stateManager.setState(props.cardInstanceId, props.name, currentValue);
    }

    /**
     * Unlike render, this also reloads the thumbnail directly, since the view is already laid out.
     */
    override fun onAttributesUpdate(newAttributes: ComponentAttributes) {
        props = SwitchAttributes(attributes)
        renderSwitch()
        renderThumbnail()
    }

    override fun render(): View? {
        renderSwitch()
        return containerView;
    }

    override fun componentDidRender(rootView: View) {
        super.componentDidRender(rootView)
        renderThumbnail();
    }

    private fun getSwitchColor(isChecked: Boolean): Int {
        return if (isChecked) {
            switchOnColor
        } else {
            switchOffColor
        }
    }

    /**
     * Thumb and track get the same color; SRC_IN keeps each drawable's shape and replaces its
     * color.
     */
    private fun setSwitchColor(isCheck: Boolean) {
        binding.aacSwitchInput.thumbDrawable.setColorFilter(
            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                getSwitchColor(isCheck),
                BlendModeCompat.SRC_IN
            )
        )
        binding.aacSwitchInput.trackDrawable.setColorFilter(
            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                getSwitchColor(isCheck),
                BlendModeCompat.SRC_IN
            )
        )
    }

    private fun renderSwitch() {
        // Visibility is only ever set to VISIBLE here; a blank source leaves the view as it is.
        if (props.thumbnailSrc.isNotBlank()) {
            binding.aacSwitchThumbnail.visibility = View.VISIBLE;
        }

        binding.aacSwitchLabel.text = props.label;
        binding.aacSwitchLabel.contentDescription = props.label;
        // Set before the listener is attached, so on the first render this triggers no state
        // write.
        binding.aacSwitchInput.isChecked = currentValue
        // Accessibility text here is the prop name, while the label view carries the label.
        binding.aacSwitchInput.contentDescription = props.name;
        binding.aacSwitchInput.setOnCheckedChangeListener { _, isChecked ->
            setSwitchColor(isChecked)
            currentValue = isChecked
            stateManager.setState(props.cardInstanceId, props.name, currentValue)
        }

    }

    override fun invalidate() {
        super.invalidate()
        binding.root.invalidate()
    }

    override fun applyTheme(theme: ThemeManager) {
        super.applyTheme(theme)

        val labelStyle = Text.primary
        val labelValueStyle = TextColor.primary

        theme.applyTextStyling(binding.aacSwitchLabel, labelStyle, labelValueStyle)

        switchOnColor = theme.getBackgroundColor(BackgroundColor.switchOn)
        switchOffColor = theme.getBackgroundColor(BackgroundColor.switchOff)

        binding.root.findViewById<View>(R.id.aac_subviewComponentDivider)!!
            .setBackgroundColor(theme.getBorderColor(BorderColor.component))

        // Tints from the widget's own checked state, which the listener keeps equal to
        // currentValue.
        setSwitchColor(binding.aacSwitchInput.isChecked)
    }

    private fun renderThumbnail() {
        // The resize uses the view's measured size, so this is called only from componentDidRender
        // and attribute updates.
        if (props.thumbnailSrc.isNotBlank()) {
            picasso.load(props.thumbnailSrc)
                .transform(InlineTransformation(10))
                .noFade()
                .resize(binding.aacSwitchThumbnail.width, binding.aacSwitchThumbnail.height)
                .into(binding.aacSwitchThumbnail)
        }
    }
}
