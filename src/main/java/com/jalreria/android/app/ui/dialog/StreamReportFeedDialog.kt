/*
 * Shows a report-post confirmation with a positive action and a cancel action, using the button
 * labels and feed tab from the arguments that newInstance builds. Each click logs a
 * "button_clicked" event under screen "Post More Options", with a context mapped from the tab. The
 * positive action calls dialogListener(true) and leaves the dialog open, while cancel dismisses it
 * without calling the listener. Screen time starts on every onResume, which builds properties, and
 * each onPause passes those properties to endScreenTimeEvent.
 */
package com.jalreria.android.app.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jalreria.android.app.databinding.DialogStreamFeedReportBinding
import com.jalreria.android.app.ui.newsfeed.NewsFeedFragment.FILTER
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.json.JSONObject

class StreamReportFeedDialog : BaseDialogFragment() {

    private var mBinding: DialogStreamFeedReportBinding? = null
    /**
     * Only the positive action calls this, and always with true.
     */
    var dialogListener: ((react: Boolean) -> Unit)? = null
    /**
     * Replaced on each resume. Sending it on pause does not clear it, so it keeps the last started
     * event's data until the next resume.
     */
    var properties: JSONObject? = null

    companion object {
        @JvmStatic
        private val ARG_TITLE_TEXT = "ARG_TITLE_TEXT"

        @JvmStatic
        private val ARG_MESSAGE_TEXT = "ARG_MESSAGE_TEXT"

        @JvmStatic
        private val ARG_TAB_TYPE = "ARG_TAB_TYPE"

        @JvmStatic
        private val ARG_POSITIVE_BUTTON_TEXT = "ARG_POSITIVE_BUTTON_TEXT"

        @JvmStatic
        private val ARG_CANCEL_BUTTON_TEXT = "ARG_CANCEL_BUTTON_TEXT"

        fun newInstance(
            titleText: String?,
            messageText: String?,
            buttonTextPositive: String?,
            buttonTextCancel: String?,
            tabType: FILTER?,
        ): StreamReportFeedDialog {
            // The tab is stored by enum name, or as null when absent, and getTabType turns it back
            // into a FILTER.
            val args = Bundle()
            args.putString(ARG_TITLE_TEXT, titleText)
            args.putString(ARG_MESSAGE_TEXT, messageText)
            args.putString(ARG_POSITIVE_BUTTON_TEXT, buttonTextPositive)
            args.putString(ARG_CANCEL_BUTTON_TEXT, buttonTextCancel)
            args.putString(ARG_TAB_TYPE, tabType?.name)
            val fragment = StreamReportFeedDialog()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DialogStreamFeedReportBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // No timing starts here, because onResume starts it for this dialog.
        initView()
        handleListener()
    }

    // A missing, blank or "null" tab name means no tab type
    private fun getTabType(): FILTER? {
        return arguments?.getString(ARG_TAB_TYPE)
            ?.let { if (it.lowercase() != "null" && it.isNotBlank()) it else null }
            ?.let {
                // Throws IllegalArgumentException when the stored name is not blank, is not
                // "null", and does not match a FILTER constant.
                FILTER.valueOf(it)
            }
    }

    private fun initView(){
        // Both labels fall back to "" when the arguments or the key are missing.
        mBinding?.tvViewPositiveAction?.text = getButtonPositiveText()
        mBinding?.tvViewCancel?.text = getButtonCancelText()
    }

    private fun handleListener(){
        mBinding?.tvViewPositiveAction?.setOnClickListener {
            // The same mapping as the screen-time context: any tab other than the three listed,
            // including null, becomes "Feed_Mini_MoSpace".
            val context = when(getTabType()){
                FILTER.EVERYTHING -> {
                    "Feed_Everything"
                }
                FILTER.MY_POST -> {
                    "Feed_My_Posts"
                }
                FILTER.MY_TEAM -> {
                    "Feed_Team_Posts"
                }
                else -> {
                    "Feed_Mini_MoSpace"
                }
            }
            jalreriaViewModel.trackMixPanel(
                event = "button_clicked",
                parameter = mapOf(
                    "screen_name" to "Post More Options",
                    "button_text" to "Report this post",
                    "context" to context
                )
            )
            // No dismiss follows, so the dialog stays on screen until the caller or the user
            // closes it.
            dialogListener?.invoke(true)
        }
        mBinding?.tvViewCancel?.setOnClickListener {
            val context = when(getTabType()){
                FILTER.EVERYTHING -> {
                    "Feed_Everything"
                }
                FILTER.MY_POST -> {
                    "Feed_My_Posts"
                }
                FILTER.MY_TEAM -> {
                    "Feed_Team_Posts"
                }
                else -> {
                    "Feed_Mini_MoSpace"
                }
            }
            jalreriaViewModel.trackMixPanel(
                event = "button_clicked",
                parameter = mapOf(
                    "screen_name" to "Post More Options",
                    "button_text" to "Cancel",
                    "context" to context
                )
            )
            // Dismisses after logging, without telling dialogListener.
            dismiss()
        }
    }

    private fun getButtonPositiveText(): String {
        // The return inside let exits the function with the stored label. Otherwise the function
        // returns "".
        arguments?.let { bundle ->
            bundle.getString(ARG_POSITIVE_BUTTON_TEXT)?.let {
                return it
            }
        }
        return ""
    }

    private fun getButtonCancelText(): String {
        arguments?.let { bundle ->
            bundle.getString(ARG_CANCEL_BUTTON_TEXT)?.let {
                return it
            }
        }
        return ""
    }

    override fun onResume() {
        super.onResume()
        // Timing starts on every resume, so properties is set before each onPause.
        startTrackScreenTimeEvent(getTabType())
    }

    override fun onPause() {
        super.onPause()
        endTrackScreenTimeEvent()
    }

    private fun startTrackScreenTimeEvent(tabType: FILTER?) {
        // The view model's timer starts before properties is rebuilt, and the new properties
        // overwrite any left from an earlier start.
        jalreriaViewModel.startScreenTimeEvent()
        val previousName = when (tabType) {
            FILTER.EVERYTHING -> "Feed"
            FILTER.MY_POST -> "My Posts"
            FILTER.MY_TEAM -> "Team Posts"
            else -> "Mini Mospace"
        }
        val context = when (tabType) {
            FILTER.EVERYTHING -> "Feed_Everything"
            FILTER.MY_POST -> "Feed_My_Posts"
            FILTER.MY_TEAM -> "Feed_Team_Posts"
            else -> "Feed_Mini_MoSpace"
        }
        properties = JSONObject().apply {
            put("screen_name", "Post More Options")
            put("previous_screen_name", previousName)
            put("context", context)
            // Local time with a numeric zone offset. Locale.US keeps the formatted digits
            // independent of the device locale.
            put("view_date", SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).format(Date()))
        }
    }

    private fun endTrackScreenTimeEvent() {
        // properties stays set after it is sent, so calling this again before the next resume
        // would send the same object a second time.
        properties?.let { this@StreamReportFeedDialog.jalreriaViewModel.endScreenTimeEvent(it) }
    }
}
