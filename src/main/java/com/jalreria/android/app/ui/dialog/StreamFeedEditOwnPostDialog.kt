/*
 * Shows three actions for the user's own post (edit description and comments, permanently delete,
 * cancel), with their labels and feed tab taken from the arguments that newInstance builds. Each
 * click first logs a "button_clicked" analytics event whose context comes from the tab. Edit and
 * delete then send a REACTION through dialogListener before dismissing, while cancel only
 * dismisses. Screen-time tracking brackets each visible period: startTrackScreenTimeEvent fills
 * properties, and onPause passes them to endScreenTimeEvent and clears them, so each start is
 * paired with at most one end.
 */
package com.jalreria.android.app.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jalreria.android.app.databinding.DialogStreamFeedEditOwnFeedBinding
import com.jalreria.android.app.ui.newsfeed.NewsFeedFragment
import com.jalreria.android.app.ui.newsfeed.NewsFeedFragment.FILTER
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.json.JSONObject

class StreamFeedEditOwnPostDialog : BaseDialogFragment() {

    private var mBinding: DialogStreamFeedEditOwnFeedBinding? = null
    /**
     * Called with EDIT_DESCRIPTION_COMMENT or DELETE_POST. If it is never set, those clicks still
     * log and dismiss, but nobody hears about them.
     */
    var dialogListener: ((react: NewsFeedFragment.REACTION) -> Unit)? = null
    /**
     * Set when the view is created or the dialog resumes, sent on onPause and then cleared. It
     * stays null if onPause runs first, and then no screen-time event is ended.
     */
    var properties: JSONObject? = null

    companion object {
        private const val ARG_EDIT_DESCRIPTION = "ARG_EDIT_DESCRIPTION"
        private const val ARG_DELETE_PERMANENT = "ARG_DELETE_PERMANENT"
        private const val ARG_CANCEL_BUTTON_TEXT = "ARG_CANCEL_BUTTON_TEXT"
        private const val ARG_TAB_TYPE = "ARG_TAB_TYPE"

        fun newInstance(
            labelEditDescription: String?,
            labelDeletePermanent: String?,
            labelTextCancel: String?,
            tabType: NewsFeedFragment.FILTER?
        ): StreamFeedEditOwnPostDialog {
            // The labels are stored as given, null included. The tab is stored by enum name so
            // getTabType can rebuild it with valueOf, for example FILTER.MY_POST becomes
            // "MY_POST". A null tab stores no usable name.
            val args = Bundle()
            args.putString(ARG_EDIT_DESCRIPTION, labelEditDescription)
            args.putString(ARG_DELETE_PERMANENT, labelDeletePermanent)
            args.putString(ARG_CANCEL_BUTTON_TEXT, labelTextCancel)
            args.putString(ARG_TAB_TYPE, tabType?.name)
            val fragment = StreamFeedEditOwnPostDialog()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DialogStreamFeedEditOwnFeedBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Timing starts here, before the first onResume, so properties is already set when
        // onResume runs and no second event is started for the first showing.
        startTrackScreenTimeEvent(getTabType())
        initView()
        handleListener()
    }

    // A missing, blank or "null" tab name means no tab type
    private fun getTabType(): FILTER? {
        return arguments?.getString(ARG_TAB_TYPE)
            ?.let { if (it.lowercase() != "null" && it.isNotBlank()) it else null }
            ?.let {
                // valueOf throws IllegalArgumentException for any non-blank name that is not a
                // FILTER constant. Only the blank and "null" cases are turned into null before
                // this call.
                FILTER.valueOf(it)
            }
    }

    private fun initView(){
        // Each label getter falls back to "" when the arguments or the key are missing, so these
        // views never receive null.
        mBinding?.tvEditDescription?.text = getLabelEditDescription()
        mBinding?.tvPermanentlyDelete?.text = getLabelDeletePermanent()
        mBinding?.tvCancel?.text = getLabelTextCancel()
    }

    private fun handleListener(){
        mBinding?.tvCancel?.setOnClickListener {
            // The tab is read again from the arguments on every click. Every tab other than the
            // three listed, and null, maps to "Feed_Mini_MoSpace".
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
                    "screen_name" to "Edit Post",
                    "button_text" to "Cancel",
                    "context" to context
                )
            )
            // Cancel dismisses without calling dialogListener, so the caller receives no reaction
            // for it.
            dismiss()
        }
        mBinding?.tvEditDescription?.setOnClickListener {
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
                    "screen_name" to "Edit Post",
                    "button_text" to "Edit Post Description and Comments",
                    "context" to context
                )
            )
            // The listener runs before dismiss, so the caller gets the reaction while the dialog
            // is still attached.
            dialogListener?.invoke(NewsFeedFragment.REACTION.EDIT_DESCRIPTION_COMMENT)
            dismiss()
        }
        mBinding?.tvPermanentlyDelete?.setOnClickListener {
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
                    "screen_name" to "Edit Post",
                    "button_text" to "Permanently Delete Post",
                    "context" to context
                )
            )
            dialogListener?.invoke(NewsFeedFragment.REACTION.DELETE_POST)
            dismiss()
        }
    }

    private fun getLabelEditDescription(): String {
        // The return inside let leaves the whole function with the stored label. The code falls
        // through to "" only when the arguments or the string are null.
        arguments?.let { bundle ->
            bundle.getString(ARG_EDIT_DESCRIPTION)?.let {
                return it
            }
        }
        return ""
    }

    private fun getLabelDeletePermanent(): String {
        arguments?.let { bundle ->
            bundle.getString(ARG_DELETE_PERMANENT)?.let {
                return it
            }
        }
        return ""
    }

    private fun getLabelTextCancel(): String {
        arguments?.let { bundle ->
            bundle.getString(ARG_CANCEL_BUTTON_TEXT)?.let {
                return it
            }
        }
        return ""
    }

    override fun onPause() {
        super.onPause()
        // Sends the properties gathered at start and then clears them, which tells onResume to
        // start a fresh event.
        endTrackScreenTimeEvent()
    }

    override fun onResume() {
        super.onResume()
        // After a pause, properties is null, so a new event with a new view_date starts. When
        // onViewCreated has already started one, it is left alone.
        if (properties == null) {
            startTrackScreenTimeEvent(getTabType())
        }
    }

    private fun startTrackScreenTimeEvent(tabType: FILTER?){
        jalreriaViewModel.startScreenTimeEvent()
        // Worked case: MY_TEAM gives previous_screen_name "Team Posts" and context
        // "Feed_Team_Posts". A null tab gives "Mini Mospace" and "Feed_Mini_MoSpace".
        val previousName = when(tabType){
            FILTER.EVERYTHING -> "Feed"
            FILTER.MY_POST -> "My Posts"
            FILTER.MY_TEAM -> "Team Posts"
            else -> "Mini Mospace"
        }
        val context = when(tabType){
            FILTER.EVERYTHING -> "Feed_Everything"
            FILTER.MY_POST -> "Feed_My_Posts"
            FILTER.MY_TEAM -> "Feed_Team_Posts"
            else -> "Feed_Mini_MoSpace"
        }
        properties = JSONObject().apply {
            put("screen_name", "Edit Post")
            put("previous_screen_name", previousName)
            put("context", context)
            // Local time with a numeric zone offset such as +0000. Locale.US keeps the digits and
            // separators fixed whatever the device locale is.
            put("view_date", SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).format(Date()))
        }
    }

    private fun endTrackScreenTimeEvent(){
        properties?.let { this@StreamFeedEditOwnPostDialog.jalreriaViewModel.endScreenTimeEvent(it) }
        // Clearing makes a repeated call send nothing and marks timing as stopped for onResume.
        properties = null
    }

}
