/*
 * Shows the screen for a user with no team, in one of two modes chosen by the
 * "FromPrivateRequestPending" argument. The mode is read in onCreate, before onViewCreated uses it
 * to pick which views are visible and the button label. In the normal mode, a button tap logs an
 * analytics event and posts a join-team request to the shared jalreriaViewModel before navigating
 * back. In the pending mode, the tap only navigates back. Screen time is tracked in pairs:
 * onResume stores event properties on NoTeamViewModel and onPause ends the event with those same
 * properties.
 */
package com.jalreria.android.app.ui.teams

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.jalreria.android.app.R
import com.jalreria.android.app.analytics.MixpanelConstants
import com.jalreria.android.app.databinding.FragmentNoTeamBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.json.JSONObject

class NoTeamFragment : BaseTeamFragment() {

    private val viewModel: NoTeamViewModel by viewModels { graph.noTeamViewModel() }

    private lateinit var binding: FragmentNoTeamBinding
    /**
     * Stays false unless the argument is present and true; it selects the layout, the button label
     * and the click behaviour.
     */
    private var isFromPrivateRequestPending = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            it.containsKey("FromPrivateRequestPending")
            // Falls back to false when the key is missing or there are no arguments.
            isFromPrivateRequestPending = arguments?.getBoolean("FromPrivateRequestPending", false) ?: false
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentNoTeamBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both calls read isFromPrivateRequestPending, which must already be set by onCreate.
        initView()
        initLocalization()

        // In the pending mode the button acts as a plain dismiss, so no tracking or join request
        // is sent.
        binding.btnJoinTeam.setOnClickListener {
            if (!isFromPrivateRequestPending) {
                jalreriaViewModel.trackMixPanel(
                    "button_clicked",
                    mapOf(
                        "screen_name" to "Join A Team",
                        "button_text" to "Join a team",
                        "context" to "Team_Chat",
                    ),
                )
                // postValue hands the request to whatever observes the shared view model, and this
                // screen is popped right after.
                jalreriaViewModel.navigateJoinTeamLiveData.postValue(true)
            }
            // Runs in both modes, so this screen always closes on tap.
            findNavController().navigateUp()
        }
    }

    override fun onResume() {
        super.onResume()
        // Started on each resume and ended in onPause, so every visible period is timed
        // separately.
        startTrackScreenTimeEvent()
    }

    private fun initView() {
        // The pending mode hides the team picture, title and subtitle and shows only the message;
        // the normal mode is the reverse.
        if (isFromPrivateRequestPending) {
            binding.ivTeamPic.visibility = View.GONE
            binding.tvTitleTeams.visibility = View.GONE
            binding.tvSubTitle.visibility = View.GONE
            binding.tvMessage.visibility = View.VISIBLE
        } else {
            binding.ivTeamPic.visibility = View.VISIBLE
            binding.tvTitleTeams.visibility = View.VISIBLE
            binding.tvSubTitle.visibility = View.VISIBLE
            binding.tvMessage.visibility = View.GONE
        }
    }

    private fun initLocalization() {
        localiseViews(
            binding.tvTitleTeams,
            binding.tvSubTitle,
            binding.tvMessage,
        )

        val stringRes = if (isFromPrivateRequestPending) {
            R.string.localise_ok
        } else {
            R.string.localise_mospace_join_a_team
        }
        // The string resource is passed through localiseString, so the shown label can differ from
        // the raw resource text.
        binding.btnJoinTeam.text = jalreriaViewModel.localiseString(getString(stringRes))
    }

    override fun onPause() {
        super.onPause()
        endTrackScreenTimeEvent()
    }

    private fun startTrackScreenTimeEvent() {
        jalreriaViewModel.startScreenTimeEvent()
        // Each resume replaces the stored properties, so view_date marks the start of the current
        // visible period.
        viewModel.teamProperties = JSONObject().apply {
            put("screen_name", "Join A Team")
            put(
                "previous_screen_name",
                MixpanelConstants.MP_PREVIOUS_SCREEN,
            )
            put("context", "Team_Chat")
            // Locale.US keeps the digits and pattern stable whatever the device language, and Z
            // appends a numeric offset such as +0000.
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US)
            put("view_date", sdf.format(Date()))
        }
    }

    private fun endTrackScreenTimeEvent() {
        // Null before the first resume, in which case no end event is sent.
        viewModel.teamProperties?.let {
            jalreriaViewModel.endScreenTimeEvent(it)
        }
    }

}
