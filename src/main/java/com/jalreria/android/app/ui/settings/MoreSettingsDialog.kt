/*
 * Shows a settings dialog with four switches, each bound both ways: a LiveData observer on
 * SettingsViewModel sets the switch, and the switch's listener writes the new value back. onResume
 * and onPause bracket a screen-time event, with the event properties kept on jalreriaViewModel
 * between the two calls. onDestroyView calls dismissListener and records "Settings" as the
 * previous screen for later tracking.
 */
package com.jalreria.android.app.ui.settings

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.fragment.app.viewModels
import com.jalreria.android.app.JalreriaApp
import com.jalreria.android.app.analytics.MixpanelConstants
import com.jalreria.android.app.databinding.DialogMoreSettingsBinding
import com.jalreria.android.app.model.UserMenuActionResponse
import com.jalreria.android.app.ui.dialog.BaseDialogFragment
import com.jalreria.android.app.utils.showToast
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Dialog fragment list that carries various settings for user.
 */
class MoreSettingsDialog : BaseDialogFragment(), CompoundButton.OnCheckedChangeListener {

    /** Listener for a selected menu action. */
    var dialogListener: ((UserMenuActionResponse) -> Unit)? = null

    /** Invoked when the dialog's view is destroyed. */
    var dismissListener: (() -> Unit)? = null

    /** Binding object for layout of this dialog. Getting from onCreateView. */
    private var mBinding: DialogMoreSettingsBinding? = null

    /** View model associated with this fragment. Reference from application object. */
    private val viewModel: SettingsViewModel by viewModels {
        // The viewModels delegate is lazy, so requireContext() and this factory lookup run only
        // when viewModel is first used, which is in onViewCreated.
        JalreriaApp.from(requireContext()).graph.settingsViewModelFactory()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates without attaching to the container and keeps the binding in mBinding so later
        // lifecycle methods can reach the views.
        return DialogMoreSettingsBinding.inflate(inflater, container, false).apply {
            mBinding = this
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs before the null check below because localizeViews does its own null guard on
        // mBinding.
        localizeViews()

        // Nothing is wired if the binding is missing.
        val binding = mBinding ?: return

        //Observer for online enabled toggle value.
        viewModel.showOnlineEnabled.observe(viewLifecycleOwner,
            { b -> b?.let { binding.smOnline.isChecked = b } })
        // A null from the observer above leaves the switch unchanged. When the observer changes
        // isChecked, Android fires this listener too, so the value is passed straight back to
        // setOnline.
        binding.smOnline.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setOnline(isChecked)
        }

        //Observer for chat notifications toggle value.
        viewModel.showChatNotificationEnabled.observe(viewLifecycleOwner,
            { b -> b?.let { binding.smChatNotification.isChecked = b } })
        binding.smChatNotification.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setChatNotification(isChecked)
        }

        //Observer for team update notifications toggle value.
        viewModel.showUpdateNotificationEnabled.observe(viewLifecycleOwner,
            { b -> b?.let { binding.smUpdateNotification.isChecked = b } })
        binding.smUpdateNotification.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setUpdateNotification(isChecked)
        }

        //Observer for all notifications toggle value.
        viewModel.showAllNotificationEnabled.observe(viewLifecycleOwner,
            { b -> b?.let { binding.smAllNotification.isChecked = b } })
        binding.smAllNotification.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setAllNotification(isChecked)
        }
    }

    /**
     * Paired with onPause: each resume starts a screen-time event and each pause ends it.
     */
    override fun onResume() {
        super.onResume()
        startTrackScreenTimeEvent()
    }

    /**
     * Localises the labels of the settings toggles.
     */
    private fun localizeViews() {
        mBinding?.let {
            // Passes the four toggle label views to the shared view model to set their text.
            jalreriaViewModel.localiseViews(
                it.tvOnline,
                it.tvAllNotifications,
                it.tvChatNotifications,
                it.tvUpdateNotifications
            )
        }
    }

    /**
     * Picks the view-model setter by the switch's view id. smOnline has no branch, so its id, or a
     * null buttonView, falls through to the toast.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        mBinding?.let { vb ->
            when (buttonView?.id) {
                vb.smAllNotification.id -> {
                    viewModel.setAllNotification(isChecked)
                }
                vb.smUpdateNotification.id -> {
                    viewModel.setUpdateNotification(isChecked)
                }
                vb.smChatNotification.id -> {
                    viewModel.setChatNotification(isChecked)
                }
                else -> this@MoreSettingsDialog.showToast("No action configured")
            }
        }
    }

    override fun onDestroyView() {
        dismissListener?.invoke()
        // Set before super so the next screen's tracking sees "Settings" as the screen it came
        // from.
        MixpanelConstants.MP_PREVIOUS_SCREEN = "Settings"
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        endTrackScreenTimeEvent()
    }

    /**
     * Function called to Start trackScreenTime entry
     */
    @SuppressLint("SimpleDateFormat")
    private fun startTrackScreenTimeEvent() {
        jalreriaViewModel.startScreenTimeEvent();
        val trackingContext: String
        // Only the exact string "Team Chat" maps to the "Team_Chat" context; any other previous
        // screen, including one not yet set, gives "More".
        if (MixpanelConstants.MP_PREVIOUS_SCREEN == "Team Chat") {
            trackingContext = "Team_Chat"
        } else {
            trackingContext = "More"
        }
        val properties = JSONObject()
        properties.put("screen_name", "Settings")
        properties.put(
            "previous_screen_name",
            MixpanelConstants.MP_PREVIOUS_SCREEN
        )
        properties.put("context", trackingContext)
        properties.put(
            "view_date",
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).format(Date())
        )
        // Kept on the shared view model so endTrackScreenTimeEvent can send the same properties
        // when the screen is paused.
        jalreriaViewModel.properties = properties

    }

    /**
     * Ends the screen time event started in onResume.
     */

    private fun endTrackScreenTimeEvent() {
        // If no properties were stored, no end event is sent.
        jalreriaViewModel.properties?.let { jalreriaViewModel.endScreenTimeEvent(properties = it) }
    }


    companion object {

        /**
         * Function used to start an instance of MoreSettingsDialog.
         *
         * @return: Instance of dialog fragment.
         */
        fun newInstance(): MoreSettingsDialog {
            // Takes no arguments, so no Bundle is attached to the fragment.
            return MoreSettingsDialog()
        }
    }
}
