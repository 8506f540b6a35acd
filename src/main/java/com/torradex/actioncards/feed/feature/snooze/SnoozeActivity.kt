/*
 * Shows a snooze screen where the user picks a date and a time, and returns that moment to the
 * caller as the activity result. The caller launches it through createIntent, and the view model
 * is built from the CardFeedContext carried in that intent. onCreate restores the saved form state
 * and inflates the layout, then applyTheme builds the ComponentLayoutRenderer around the shared
 * formStateManager. onStart then renders the date and time picker nodes with that renderer, so
 * applyTheme must have run before it. When Done is pressed, the picker values are read back from
 * the renderer and checked against the card expiry and the current time; the screen finishes with
 * RESULT_OK only if both checks pass.
 */
package com.torradex.actioncards.feed.feature.snooze

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.torradex.actioncards.R
import com.torradex.actioncards.feed.data.model.CardFeedContext
import com.torradex.actioncards.feed.data.model.CardResponse
import com.torradex.actioncards.feed.data.model.LayoutNode
import com.torradex.actioncards.feed.state.FormStateManager
import com.torradex.actioncards.feed.ui.common.EdgeToEdgeHandler
import com.torradex.actioncards.feed.ui.common.isDarkModeEnabled
import com.torradex.actioncards.obfuscated.ActionCardKoinComponent
import com.torradex.actioncards.obfuscated.ActionCardsFacade
import com.torradex.actioncards.obfuscated.FeedApi
import com.torradex.actioncards.obfuscated.SnoozeActivityBinding
import com.torradex.actioncards.renderer.ComponentLayoutRenderer
import com.torradex.actioncards.renderer.theme.BackgroundColor
import com.torradex.actioncards.renderer.theme.ShadowColor
import com.torradex.actioncards.renderer.theme.ShapeBlur
import com.torradex.actioncards.renderer.theme.Text
import com.torradex.actioncards.renderer.theme.TextColor
import com.squareup.picasso.Picasso
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import kotlin.math.ceil

/**
 * UI controller for the Snooze screen.
 */
internal class SnoozeActivity : AppCompatActivity(), ActionCardKoinComponent {

    /**
     * RESULT, RESULT_CARD_ID and RESULT_SOURCE are the extras of the result intent. dateProp and
     * timeProp name the picker nodes and are also the keys later read from responseValues.
     */
    companion object {
        const val CARD_FEED_CONTEXT = "cardFeedContext"
        const val FORM_STATE_MANAGER = "formStateManager"
        const val RESULT = "snoozeDateTime"
        const val RESULT_CARD_ID = "cardId"
        const val RESULT_SOURCE = "actionSource"
        private const val dateProp = "snoozeDate"
        private const val timeProp = "snoozeTime"

        /**
         * The view model factory reads CARD_FEED_CONTEXT back and casts it to a non-null value, so
         * the activity should be started with an intent built here.
         */
        fun createIntent(context: Context, cardFeedContext: CardFeedContext): Intent {
            val bundle = Bundle()
            val intent = Intent(context, SnoozeActivity::class.java)
            bundle.putParcelable(CARD_FEED_CONTEXT, cardFeedContext)
            intent.putExtras(bundle)
            return intent
        }
    }

    /**
     * Assigned in applyTheme and used by onStart and getState, so both depend on applyTheme having
     * run first.
     */
    private lateinit var componentLayoutRenderer: ComponentLayoutRenderer
    /**
     * Holds the picker values and is handed to the renderer. onCreate may replace it with the
     * saved instance before applyTheme runs, so the renderer gets the restored state.
     */
    private var formStateManager = FormStateManager()
    private val edgeToEdgeHandler = EdgeToEdgeHandler()
    /**
     * Built lazily on first access, with the CardFeedContext from the launch intent as its
     * parameter.
     */
    private val viewModel: SnoozeViewModel by viewModel {
        parametersOf(intent.getParcelableExtra<CardFeedContext>(CARD_FEED_CONTEXT) as CardFeedContext)
    }
    private lateinit var binding : SnoozeActivityBinding

    private fun applyTheme() {
        // Dark mode is chosen from the night bits of uiMode alone, and the theme is picked from
        // that.
        val renderMode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        val isDarkMode = renderMode == Configuration.UI_MODE_NIGHT_YES
        val feedApi: FeedApi by inject()
        val picasso: Picasso by inject()
        val actionCardsFacade: ActionCardsFacade by inject()
        val theme = viewModel.getTheme(isDarkMode)
        componentLayoutRenderer = ComponentLayoutRenderer(
            this,
            true,
            theme,
            formStateManager,
            feedApi,
            picasso,
            actionCardsFacade.embeddedFonts,
            viewModel.aacStreamContainer.isMultiCardFeed,
            viewModel.aacStreamContainer,
        )
        binding.snoozeValidationError.applyTheme(theme)


        binding.snoozeToolbar.setBackgroundColor(theme.getBackgroundColor(BackgroundColor.navigation))
        theme.applyTextStyling(
            binding.snoozeDoneButton,
            Text.navigationAction,
            TextColor.navigationAction
        )
        theme.applyTextStyling(binding.snoozeTitleText, Text.navigationTitle, TextColor.navigationTitle)
        binding.snoozeCloseButton.setColorFilter(
            theme.getTextColor(TextColor.navigationAction),
            PorterDuff.Mode.SRC_IN
        )

        // The title text is replaced only when the stream container gives a snooze title;
        // otherwise the layout's own text stays.
        viewModel.aacStreamContainer.cardSnoozeTitle?.let {
            binding.snoozeTitleText.text = it
        }

        // The status bar colour only takes effect while the window draws system bar backgrounds
        // and is not translucent, so both flags are set before the colour.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        @Suppress("DEPRECATION")
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = viewModel.aacStreamContainer.statusBarBackgroundColor

        // root
        binding.root.setBackgroundColor(theme.getBackgroundColor(BackgroundColor.Default))
        // shadow
        binding.dropShadow.setColorFilter(
            theme.getShadowColor(ShadowColor.navigation),
            PorterDuff.Mode.SRC_IN
        )
        // The shadow view's height is taken from the theme's navigation shadow blur value.
        binding.dropShadow.layoutParams.height = theme.getBlur(ShapeBlur.navigationShadow)
    }

    private fun getDatePickerNode(): LayoutNode {
        val datePickerProperties: HashMap<String, String> = HashMap()
        val calendar = Calendar.getInstance()
        // Round up to the next quarter hour, at least five minutes ahead
        val nextMinutes = calendar.get(Calendar.MINUTE) + 5
        // Example: at 23:56 the value is 61, ceil(61 / 15) = 5, so roundedMin is 75. Clearing
        // MINUTE gives 23:00, and adding 75 minutes gives 00:15 on the next day.
        val roundedMin = (ceil(nextMinutes / 15.0) * 15.0).toInt()
        calendar.clear(Calendar.MINUTE)
        calendar.add(Calendar.MINUTE, roundedMin)
        // Only the year, month and day of the rounded calendar are kept, with the time set to
        // midnight. The rounding therefore changes the default date only when it crosses midnight.
        val localDateTime =
            LocalDateTime.of(
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH),
                0,
                0,
                0
            )
        // Formatting a LocalDateTime gives an ISO date-time with no offset. saveSnoozeDateTime
        // later parses the picked value in the same form.
        val defaultDate = localDateTime.format(DateTimeFormatter.ISO_DATE_TIME)
        datePickerProperties["defaultValue"] = defaultDate
        datePickerProperties["label"] = "Date"
        datePickerProperties["name"] = dateProp
        datePickerProperties["format"] = "inline"
        // The minimum is set to the same midnight value as the default.
        datePickerProperties["minimumValue"] = defaultDate

        return LayoutNode(
            type = "datePicker",
            children = arrayListOf(),
            attributes = datePickerProperties,
            validations = HashMap(),
        )
    }

    /**
     * Reads the renderer's current response for this card's id. The picker values are stored in it
     * under dateProp and timeProp.
     */
    private fun getState(): CardResponse {
        return componentLayoutRenderer.getCardResponseById(viewModel.cardId)
    }

    private fun getTimePickerNode(): LayoutNode {
        val timePickerProperties: HashMap<String, String> = HashMap()
        timePickerProperties["label"] = "Time"
        timePickerProperties["name"] = timeProp
        timePickerProperties["format"] = "inline"
        // The card expiry is passed to the time picker as an attribute, or an empty string when
        // the view model has none.
        timePickerProperties["expiry"] = viewModel.expires ?: ""

        return LayoutNode(
            type = "timePicker",
            children = arrayListOf(),
            attributes = timePickerProperties,
            validations = HashMap(),
        )
    }

    /**
     * Builds the snooze moment from the date part of the date picker value and the time picker
     * value. Both values are cast to String, so both must be present in the response.
     */
    private fun saveSnoozeDateTime() {
        val cardResponse = getState()
        val snoozeDate = cardResponse.responseValues[dateProp] as String
        val snoozeTime = cardResponse.responseValues[timeProp] as String
        val snoozeDateTime = LocalDateTime.of(
            LocalDateTime.parse(snoozeDate).toLocalDate(),
            LocalTime.parse(snoozeTime)
        )

        // The expiry is parsed as a zoned date-time and moved to the device zone, so it can be
        // compared with the local snooze moment. A snooze at or after the expiry shows the expiry
        // error and keeps the screen open.
        if (viewModel.expires.isNotEmpty()) {
            val expiresLocalDateTime = ZonedDateTime.parse(viewModel.expires)
                .withZoneSameInstant(ZoneId.systemDefault())
                .toLocalDateTime()

            if (expiresLocalDateTime.isBefore(snoozeDateTime) || expiresLocalDateTime.isEqual(snoozeDateTime)) {
                binding.snoozeValidationError.setInfoText(resources.getString(R.string.aac_snooze_expiry_error))
                binding.snoozeValidationError.show()
                return
            }
        }

        snooze(snoozeDateTime)
    }

    /**
     * This is the second check, after the expiry check. The result carries the moment as an ISO
     * local date-time string with no zone, along with the card id and action source from the view
     * model.
     */
    private fun snooze(snoozeDateTime: LocalDateTime) {
        if (snoozeDateTimeIsValid(snoozeDateTime)) {
            val intent = Intent()
            intent.putExtra(RESULT, snoozeDateTime.toString())
            intent.putExtra(RESULT_CARD_ID, viewModel.cardId)
            intent.putExtra(RESULT_SOURCE, viewModel.actionSource)
            setResult(Activity.RESULT_OK, intent)
            finish()
        } else {
            binding.snoozeValidationError.setInfoText(resources.getString(R.string.aac_snooze_error))
            binding.snoozeValidationError.show()
        }
    }

    /**
     * Strictly later than now; a moment equal to now counts as invalid.
     */
    private fun snoozeDateTimeIsValid(snoozeDateTime: LocalDateTime): Boolean {
        return LocalDateTime.now().isBefore(snoozeDateTime)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A view model whose container id is empty causes the activity to finish.
        if (viewModel.aacStreamContainer.containerId.isEmpty()) {
            finish()
        }

        // Only a FormStateManager saved by onSaveInstanceState replaces the fresh instance; a
        // missing entry keeps the new one.
        if (savedInstanceState != null) {
            val savedFormStateManager =
                savedInstanceState.getParcelable<FormStateManager>(FORM_STATE_MANAGER)
            if (savedFormStateManager != null) {
                formStateManager = savedFormStateManager
            }
        }
        // viewModel.onCreate runs only on a fresh start, not when the activity is recreated with
        // saved state.
        if (savedInstanceState == null) {
            viewModel.onCreate()
        }

        binding = SnoozeActivityBinding.inflate(layoutInflater)
        // Set up the content view
        setContentView(binding.root)

        // Runs after setContentView because it styles views through the binding.
        applyTheme()
        // Finishing without calling setResult leaves the caller with the default cancelled result.
        binding.snoozeCloseButton.setOnClickListener {
            viewModel.onCancel()
            finish()
        }
        binding.snoozeDoneButton.setOnClickListener {
            saveSnoozeDateTime()
        }

        // Set up edge-to-edge insets adjustment for the activity's root view
        edgeToEdgeHandler.adjustInsets(binding.root)

        // Show correct color for status bar icon
        edgeToEdgeHandler.setStatusBarColor(window, !isDarkModeEnabled(this))
    }

    /**
     * Saves the picker form state so that onCreate can hand it to the new renderer after
     * recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(FORM_STATE_MANAGER, formStateManager)
    }

    /**
     * Rendering happens on every start, each time with new date and time nodes and with the date
     * picker placed first.
     */
    override fun onStart() {
        super.onStart()
        val snoozeNodeList: ArrayList<LayoutNode> = arrayListOf()
        snoozeNodeList.add(getDatePickerNode())
        snoozeNodeList.add(getTimePickerNode())
        componentLayoutRenderer.renderNodeList(binding.snoozeComponentContainer, snoozeNodeList, viewModel.cardId)
    }
}
