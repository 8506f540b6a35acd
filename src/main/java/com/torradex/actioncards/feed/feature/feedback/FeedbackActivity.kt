/*
 * Shows a themed screen where the user picks one of three feedback reasons for a card, types a
 * message for the Other reason, and returns the choice to the caller as an activity result.
 * Callers build the intent with createIntent, and the view model is created from the
 * CardFeedContext in it; the view model supplies the theme, container settings, card id and action
 * source. onCreate restores saved state, themes the screen and renders one text input through
 * ComponentLayoutRenderer. Radio clicks drive updateUIForFeedbackType, which shows or hides the
 * message field and the Done button.
 */
package com.torradex.actioncards.feed.feature.feedback

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.os.bundleOf
import com.torradex.actioncards.R
import com.torradex.actioncards.feed.data.model.CardFeedContext
import com.torradex.actioncards.feed.data.model.LayoutNode
import com.torradex.actioncards.feed.state.FormStateManager
import com.torradex.actioncards.feed.ui.common.EdgeToEdgeHandler
import com.torradex.actioncards.feed.ui.common.gone
import com.torradex.actioncards.feed.ui.common.isDarkModeEnabled
import com.torradex.actioncards.feed.ui.common.visible
import com.torradex.actioncards.obfuscated.ActionCardKoinComponent
import com.torradex.actioncards.obfuscated.ActionCardsFacade
import com.torradex.actioncards.obfuscated.FeedApi
import com.torradex.actioncards.obfuscated.FeedbackActivityBinding
import com.torradex.actioncards.renderer.ComponentLayoutRenderer
import com.torradex.actioncards.renderer.theme.BackgroundColor
import com.torradex.actioncards.renderer.theme.IconColor
import com.torradex.actioncards.renderer.theme.ShadowColor
import com.torradex.actioncards.renderer.theme.ShapeBlur
import com.torradex.actioncards.renderer.theme.Text
import com.torradex.actioncards.renderer.theme.TextColor
import com.google.android.material.radiobutton.MaterialRadioButton
import com.squareup.picasso.Picasso
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class FeedbackActivity : AppCompatActivity(), ActionCardKoinComponent {
    private lateinit var binding: FeedbackActivityBinding
    /**
     * The CardFeedContext extra is required: the non-null cast fails if the intent lacks it, so
     * callers should use createIntent.
     */
    val viewModel: FeedbackViewModel by viewModel {
        parametersOf(intent.getParcelableExtra<CardFeedContext>(CARD_FEED_CONTEXT) as CardFeedContext)
    }
    private lateinit var componentLayoutRenderer: ComponentLayoutRenderer
    private val edgeToEdgeHandler = EdgeToEdgeHandler()
    /**
     * Null until a radio button is clicked or a saved selection is restored; Done does nothing
     * while it is null.
     */
    private var selectedFeedbackOption: FeedbackType? = null

    /**
     * Replaced in onCreate by the saved instance, which must happen before applyTheme hands it to
     * the renderer as stateManager.
     */
    private var formStateManager = FormStateManager()

    internal companion object {
        const val CARD_FEED_CONTEXT = "cardFeedContext"
        const val RESULT_CARD_ID = "cardId"
        const val RESULT_FEEDBACK_TYPE = "feedbackType"
        const val RESULT_FEEDBACK_MESSAGE = "feedbackMessage"
        const val RESULT_SOURCE = "actionSource"
        const val FORM_STATE_MANAGER = "formStateManager"
        const val SELECTED_FEEDBACK_OPTION = "selectedFeedbackOption"

        fun createIntent(
            context: Context,
            cardFeedContext: CardFeedContext,
        ): Intent =
            Intent(context, FeedbackActivity::class.java).also {
                val bundle =
                    bundleOf(
                        CARD_FEED_CONTEXT to cardFeedContext,
                    )
                it.putExtras(bundle)
            }
    }

    /**
     * Needs binding to be inflated first, and must run before renderNodeList and the Done click,
     * since it is the only place componentLayoutRenderer is assigned.
     */
    private fun applyTheme() {
        val api by inject<FeedApi>()
        val picasso by inject<Picasso>()
        val facade by inject<ActionCardsFacade>()

        // Masking keeps only the night bits of uiMode, so isDark is true only when they equal
        // UI_MODE_NIGHT_YES, not when night mode is undefined or off.
        val nightModeFlag = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        val isDark = nightModeFlag == Configuration.UI_MODE_NIGHT_YES
        val theme = viewModel.getTheme(isDark)

        componentLayoutRenderer =
            ComponentLayoutRenderer(
                context = this,
                isWorkflow = true,
                themeManager = theme,
                stateManager = formStateManager,
                api = api,
                picasso = picasso,
                embeddedFonts = facade.embeddedFonts,
                isMultiCardFeed = viewModel.aacStreamContainer.isMultiCardFeed,
                streamContainer = viewModel.aacStreamContainer,
            )

        binding.feedbackToolbar.setBackgroundColor(theme.getBackgroundColor(BackgroundColor.navigation))
        theme.applyTextStyling(
            textView = binding.feedbackDoneButton,
            textStyle = Text.navigationAction,
            textColor = TextColor.navigationAction,
        )
        theme.applyTextStyling(
            textView = binding.feedbackTitleText,
            textStyle = Text.navigationTitle,
            textColor = TextColor.navigationTitle,
        )
        binding.feedbackCloseButton.setColorFilter(
            theme.getTextColor(TextColor.navigationAction),
            PorterDuff.Mode.SRC_IN,
        )

        binding.feedbackTitleText.text =
            viewModel.aacStreamContainer.votingFeedbackTitle ?: getString(R.string.aac_feedback_title)
        // statusBarColor takes effect only when the window draws system bar backgrounds and the
        // status bar is not translucent, so both flags are set first.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = viewModel.aacStreamContainer.statusBarBackgroundColor
        binding.root.setBackgroundColor(theme.getBackgroundColor(BackgroundColor.Default))

        binding.dropShadow.setColorFilter(theme.getShadowColor(ShadowColor.navigation), PorterDuff.Mode.SRC_IN)
        // The shadow view's height comes from the theme's navigationShadow blur value.
        binding.dropShadow.layoutParams.height = theme.getBlur(ShapeBlur.navigationShadow)
    }

    private fun applyThemeForRadio(radioButton: MaterialRadioButton) {
        val nightModeFlag = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        val isDark = nightModeFlag == Configuration.UI_MODE_NIGHT_YES
        val theme = viewModel.getTheme(isDark)

        // ColorStateList uses the first state set that matches, so the unchecked entry maps to
        // selectionIndicator and the checked entry to selectionIndicatorActive, pairing index by
        // index with colors.
        val states =
            arrayOf(
                intArrayOf(-android.R.attr.state_checked),
                intArrayOf(android.R.attr.state_checked),
            )
        val colors =
            intArrayOf(
                theme.getIconColor(IconColor.selectionIndicator),
                theme.getIconColor(IconColor.selectionIndicatorActive),
            )
        val rippleColor =
            theme.getIconColor(IconColor.selectionIndicatorActive)

        radioButton.buttonTintList = ColorStateList(states, colors)
        radioButton.highlightColor = rippleColor
        theme.applyTextStyling(
            textView = radioButton,
            textStyle = Text.primary,
            textColor = TextColor.primary,
        )

        radioButton.setOnClickListener {
            // Maps the clicked button's id to a reason; an unknown id clears the selection, and
            // updateUIForFeedbackType then changes nothing.
            selectedFeedbackOption =
                when (it.id) {
                    R.id.aac_feedbackNotRelevant -> FeedbackType.NotRelevant
                    R.id.aac_feedbackTooOften -> FeedbackType.TooOften
                    R.id.aac_feedbackOther -> FeedbackType.Other
                    else -> null
                }
            updateUIForFeedbackType()
        }
    }

    /**
     * Describes the single message field for the renderer. Its name equals
     * RESULT_FEEDBACK_MESSAGE, the key the Done handler reads from responseValues.
     */
    private fun getTextInputNode() =
        LayoutNode(
            type = "textInput",
            attributes =
                hashMapOf(
                    "placeholder" to getString(R.string.aac_feedback_other_placeholder),
                    "format" to "inline",
                    "numberOfLines" to 1.0,
                    "maxNumberOfLines" to 5.0,
                    "name" to RESULT_FEEDBACK_MESSAGE,
                    "maxLength" to 280,
                ),
            children = arrayListOf(),
            validations = hashMapOf(),
        )

    /**
     * Close finishes without setting a result, so the caller receives the default cancelled
     * result.
     */
    private fun initClickListeners() {
        binding.feedbackCloseButton.setOnClickListener {
            finish()
        }

        binding.feedbackDoneButton.setOnClickListener {
            // Uses the same cardId fallback of an empty string as renderNodeList, so the lookup
            // finds the responses stored for the rendered input.
            val data = componentLayoutRenderer.getCardResponseById(viewModel.cardFeedContext.cardId ?: "")
            selectedFeedbackOption.let { selectedFeedbackOption ->
                if (selectedFeedbackOption != null) {
                    setResult(
                        Activity.RESULT_OK,
                        Intent().apply {
                            putExtra(RESULT_CARD_ID, viewModel.cardFeedContext.cardId)
                            putExtra(RESULT_FEEDBACK_TYPE, selectedFeedbackOption)
                            // A missing response value gives an empty message, as with NotRelevant
                            // or TooOften, where the field is hidden.
                            putExtra(RESULT_FEEDBACK_MESSAGE, (data.responseValues[RESULT_FEEDBACK_MESSAGE] as String?) ?: "")
                            putExtra(RESULT_SOURCE, viewModel.actionSource)
                        },
                    )
                    finish()
                }
            }
        }
    }

    /**
     * For the Other reason, Done is visible only while the message field has text; the watcher
     * updates it on each edit, e.g. deleting the last character hides it again.
     */
    private fun initSubmitVisibility() {
        binding.feedbackDoneButton.gone()
        val text = binding.feedbackComponentContainer.findViewById<AppCompatEditText>(R.id.aac_textInputEditText)!!
        if (text?.text.toString().isEmpty()) {
            binding.feedbackDoneButton.gone()
        } else {
            binding.feedbackDoneButton.visible()
        }
        text?.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int,
                ) = Unit

                override fun onTextChanged(
                    s: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                    if (s.isEmpty()) {
                        binding.feedbackDoneButton.gone()
                    } else {
                        binding.feedbackDoneButton.visible()
                    }
                }

                override fun afterTextChanged(s: Editable) = Unit
            },
        )
    }

    /**
     * Called from radio clicks and, after a restore, from the post in onCreate; it needs the text
     * input rendered by renderNodeList, or the non-null find fails.
     */
    private fun updateUIForFeedbackType() {
        selectedFeedbackOption?.let {
            when (it) {
                FeedbackType.Other -> {
                    binding.feedbackComponentContainer.visible()
                    initSubmitVisibility()
                }
                else -> {
                    // Clears any text typed while Other was selected before hiding the field, and
                    // Done shows at once because these reasons need no message.
                    binding.feedbackComponentContainer.findViewById<AppCompatEditText>(R.id.aac_textInputEditText)!!
                        .setText("", TextView.BufferType.EDITABLE)
                    binding.feedbackComponentContainer.gone()
                    binding.feedbackDoneButton.visible()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (viewModel.aacStreamContainer.containerId.isEmpty()) {
            finish()
        }

        // Both values fall back to fresh defaults on a first launch; a selection that was never
        // saved restores as null through the safe cast.
        formStateManager = savedInstanceState?.getParcelable(FORM_STATE_MANAGER) ?: formStateManager
        selectedFeedbackOption = savedInstanceState?.getSerializable(SELECTED_FEEDBACK_OPTION) as? FeedbackType
        binding = FeedbackActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val feedbackMessageTextNode = getTextInputNode()

        applyTheme()
        initClickListeners()
        // Renders only the message input into the container, keyed by the card id, with the
        // empty-string fallback used elsewhere.
        componentLayoutRenderer.renderNodeList(
            binding.feedbackComponentContainer,
            mutableListOf<LayoutNode>().apply { add(feedbackMessageTextNode) },
            viewModel.cardFeedContext.cardId ?: "",
        )

        // Posting defers the update until the container has its rendered children, so a restored
        // selection brings back the matching field and Done visibility.
        binding.feedbackComponentContainer.post {
            updateUIForFeedbackType()
        }

        listOf(
            binding.feedbackNotRelevant,
            binding.feedbackTooOften,
            binding.feedbackOther,
        ).forEach {
            applyThemeForRadio(it)
        }

        edgeToEdgeHandler.adjustInsets(binding.root)
        edgeToEdgeHandler.setStatusBarColor(window, !isDarkModeEnabled(this))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saving the form state keeps the renderer's entered values across recreation; the
        // selection is stored only when one exists.
        outState.putParcelable(FORM_STATE_MANAGER, formStateManager)
        selectedFeedbackOption?.let {
            outState.putSerializable(SELECTED_FEEDBACK_OPTION, it)
        }
    }
}
