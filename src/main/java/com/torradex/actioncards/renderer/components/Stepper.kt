/*
 * Renders an integer stepper made of a label, an optional thumbnail, a text field and minus/plus
 * buttons, all backed by a per-card state store keyed by the prop name. onCreate inflates the
 * binding and seeds the stored value. render fills the label and wires the text watcher, focus and
 * button listeners, and componentDidRender loads the thumbnail once the view has a size. Typed
 * text and button presses both write in-range values to the store and recolor the buttons, and
 * validation runs on focus loss and after each press. applyTheme reads the binding, so it must
 * follow onCreate, and it sets the enabled and disabled colors that button styling uses.
 */
package com.torradex.actioncards.renderer.components

import android.content.Context
import android.graphics.PorterDuff
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.Keep
import com.torradex.actioncards.R
import com.torradex.actioncards.obfuscated.StepperBinding
import com.torradex.actioncards.renderer.components.attributes.ComponentAttributes
import com.torradex.actioncards.renderer.components.attributes.StepperAttributes
import com.torradex.actioncards.renderer.lib.InlineTransformation
import com.torradex.actioncards.renderer.theme.BorderColor
import com.torradex.actioncards.renderer.theme.IconColor
import com.torradex.actioncards.renderer.theme.Text
import com.torradex.actioncards.renderer.theme.TextColor
import com.torradex.actioncards.renderer.theme.ThemeManager

@Keep
internal class Stepper(attributes: ComponentAttributes, ) : ValidatableComponent<Int>(attributes) {
    /**
     * Rebuilt on attribute updates; supplies the name, label, bounds, step, default and thumbnail
     * source used throughout.
     */
    var props: StepperAttributes = StepperAttributes(attributes)
    private var _binding: StepperBinding? = null
    /**
     * Non-null accessor over _binding; any use before onCreate assigns it throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    /**
     * Null while the field is empty; button presses change it only indirectly, because their
     * setText runs the text watcher.
     */
    var currentValue: Int? = null
    /**
     * Kept so renderStepper can detach the old watcher before adding a new one; without this, each
     * re-render would stack another watcher on the same field.
     */
    private var textWatcher: TextWatcher? = null

    /**
     * Both colors stay 0 until applyTheme resolves them, so styling before theming tints the
     * buttons with 0.
     */
    private var enabledColor: Int = 0
    private var disabledColor: Int = 0

    override val value: Int? get() = currentValue

    override val containerView: View? get() {
        return binding.root;
    }

    override fun onCreate() {
        super.onCreate()
        _binding = StepperBinding.inflate(layoutInflater)

        // Initialize state with the current value or default
        currentValue = stateManager.getState(attributes.cardInstanceId).responseValues[props.name] as? Int
            ?: props.defaultValue
        // Written back so the store holds a value even if the user never touches the stepper.
        stateManager.setState(attributes.cardInstanceId, props.name, currentValue!!);
    }

    override fun render(): View? {
        // The thumbnail is left to componentDidRender because its resize uses the view's width and
        // height, which are 0 before layout.
        renderThumbnailLayout()
        renderStepper()
        return containerView
    }

    override fun componentDidRender(rootView: View) {
        super.componentDidRender(rootView)
        renderThumbnail();
    }

    override fun applyTheme(theme: ThemeManager) {
        super.applyTheme(theme)

        val labelStyle = Text.primary
        val labelValueStyle = TextColor.primary

        enabledColor = theme.getIconColor(IconColor.stepper)
        disabledColor = theme.getIconColor(IconColor.stepperDisabled)

        // The divider is looked up by id on the root; the !! makes a layout without it fail here.
        binding.root.findViewById<View>(R.id.aac_subviewComponentDivider)!!
            .setBackgroundColor(theme.getBorderColor(BorderColor.component))

        binding.aacStepperTextInputUnderline.setBackgroundColor(theme.getBorderColor(BorderColor.component))

        // Errors
        val errorMessageStyle = Text.error
        val errorTextColor = TextColor.error
        theme.applyTextStyling(binding.aacStepperErrorMessage, errorMessageStyle, errorTextColor)

        // Inputs
        theme.applyTextStyling(binding.aacStepperLabel, labelStyle, labelValueStyle)
        theme.applyTextStyling(binding.aacStepperTextInput, labelStyle, labelValueStyle)

        // Falls back to the default while the field is empty, so the buttons still get a tint.
        applyStepperButtonStyling(value ?: props.defaultValue)
    }

    override fun onAttributesUpdate(newAttributes: ComponentAttributes) {
        // Re-renders every part; renderStepper replaces the watcher and listeners rather than
        // adding to them.
        props = StepperAttributes(attributes)
        renderThumbnailLayout()
        renderStepper()
        renderThumbnail()
    }

    private fun renderThumbnailLayout() {
        binding.aacStepperLabel.text = props.label;
        binding.aacStepperLabel.contentDescription = props.label;

        binding.aacStepperThumbnail.visibility = if (props.thumbnailSrc.isBlank()) View.GONE else View.VISIBLE
    }

    private fun renderStepper() {

        // On a re-render the previous watcher is still attached here, so this setText runs it
        // once; on the first render no watcher exists yet.
        binding.aacStepperTextInput.setText(currentValue?.toString() ?: "")
        binding.aacStepperTextInput.contentDescription = currentValue.toString()
        textWatcher?.let { binding.aacStepperTextInput.removeTextChangedListener(it) }
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Clearing the field nulls currentValue but leaves the store holding its last
                // value and the buttons tinted as before.
                if (s.isEmpty()) {
                    currentValue = null;
                    return;
                }

                val currentValueAsInt = s.toString().toInt();

                // Out-of-range input is not stored but still drives styling: with min 0, max 10
                // and step 2, typing "12" keeps the old value, disables plus (12+2>10) and enables
                // minus (12-2=10).
                if (currentValueAsInt <= props.maximumValue && currentValueAsInt >= props.minimumValue) {
                    stateManager.setState(attributes.cardInstanceId, props.name, currentValueAsInt)
                    currentValue = currentValueAsInt;
                }

                applyStepperButtonStyling(currentValueAsInt);
            }

            override fun afterTextChanged(s: Editable) {

            }
        }
        textWatcher = watcher
        binding.aacStepperTextInput.addTextChangedListener(watcher)

        // The keyboard is hidden on every focus change, gained or lost; validation runs only when
        // focus is lost.
        binding.aacStepperTextInput
            .setOnFocusChangeListener { _, hasFocus ->
                val imm =
                    context
                        .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(
                    binding.aacStepperTextInput.windowToken,
                    0
                )

                if (!hasFocus) {
                    validate();
                }
            };

        binding.aacStepperMinusButton.setOnClickListener {
            // The field text, not currentValue, is the base for the step, so a typed out-of-range
            // number is stepped from.
            handleStepperPress(binding.aacStepperTextInput.text.toString(), Operation.decrement)
            validate();
        }

        binding.aacStepperPlusButton.setOnClickListener {
            handleStepperPress(binding.aacStepperTextInput.text.toString(), Operation.increment)
            validate();
        }
    }

    private fun renderThumbnail() {
        if (props.thumbnailSrc.isNotBlank()) {
            picasso.load(props.thumbnailSrc)
                .transform(InlineTransformation(10))
                .noFade()
                .resize(binding.aacStepperThumbnail.width, binding.aacStepperThumbnail.height)
                .into(binding.aacStepperThumbnail)
        }
    }

    private fun applyStepperButtonStyling(currentValue: Int) {
        // Tints by the value one step away. With min 0, step 5 and value 3, 3-5=-2 is below 0, so
        // minus is tinted disabled; the button stays clickable and handleStepperPress enforces the
        // bound.
        if (currentValue - props.stepValue < props.minimumValue) {
            binding.aacStepperMinusButton.setColorFilter(disabledColor, PorterDuff.Mode.SRC_IN);
        } else {
            binding.aacStepperMinusButton.setColorFilter(enabledColor, PorterDuff.Mode.SRC_IN);
        }


        if (currentValue + props.stepValue > props.maximumValue) {
            binding.aacStepperPlusButton.setColorFilter(disabledColor, PorterDuff.Mode.SRC_IN);
        } else {
            binding.aacStepperPlusButton.setColorFilter(enabledColor, PorterDuff.Mode.SRC_IN);
        }

    }

    private fun handleStepperPress(value: String, operation: Operation) {
        // Clearing focus first runs the focus listener, which hides the keyboard and validates,
        // before the value changes; the click handler then validates again.
        binding.aacStepperTextInput.clearFocus();

        // An empty field counts as 0: with step 1 and min 0, increment yields 1.
        val currentValueAsInt = if (value.isEmpty()) 0 else value.toInt();
        val nextValue: Int;

        when (operation) {
            Operation.increment -> {
                nextValue = currentValueAsInt + props.stepValue;
                // A step past the bound writes nothing but still styles for it: with max 10, step
                // 3 and "9", next is 12, so the field stays 9 and plus is tinted disabled.
                if (nextValue <= props.maximumValue) {
                    // setText also runs the watcher, which stores the same value again and updates
                    // currentValue.
                    binding.aacStepperTextInput.setText(nextValue.toString());
                    stateManager.setState(attributes.cardInstanceId, props.name, nextValue);
                }
            }

            Operation.decrement -> {
                nextValue = currentValueAsInt - props.stepValue;
                if (nextValue >= props.minimumValue) {
                    binding.aacStepperTextInput.setText(nextValue.toString());
                    stateManager.setState(attributes.cardInstanceId, props.name, nextValue);
                }
            }
        }

        applyStepperButtonStyling(nextValue);
    }

    override fun displayValidationErrors(errorMessage: String) {
        binding.aacStepperErrorMessage.visibility = View.VISIBLE
        // The message passes through removeTrailingZeros before display; hideValidationErrors uses
        // GONE so the line takes no space.
        binding.aacStepperErrorMessage.text = removeTrailingZeros(errorMessage);
    }

    override fun hideValidationErrors() {
        binding.aacStepperErrorMessage.visibility = View.GONE;
    }

    enum class Operation { increment, decrement }
}
