/*
 * Shows a team's image, name, captain, member count, sub-heading, description and continue label.
 * Each is bound from a LiveData of JoinTeamViewModel, which is initialized every time the current
 * member reloads, using that member and the fragment arguments. Skip and continue clicks lead to
 * the goodies screen or to fundraising role selection, depending on the current flow value. When
 * the source screen is reactivation, the activity-scoped RegistrationViewModel submits the
 * reactivation before navigating. Screen-time analytics start in onResume and end in onPause,
 * sharing the properties JSON kept on the view model.
 */
package com.jalreria.android.app.ui.afterSignup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.jalreria.android.app.JalreriaApp
import com.jalreria.android.app.R
import com.jalreria.android.app.analytics.MixpanelConstants
import com.jalreria.android.app.databinding.FragmentJoinTeamBinding
import com.jalreria.android.app.ui.activity.LoginSignUpActivity
import com.jalreria.android.app.ui.activity.RegistrationViewModel
import com.jalreria.android.app.ui.afterSignup.JoinTeamViewModel.Flow
import com.jalreria.android.app.ui.teams.BaseTeamFragment
import com.jalreria.android.app.utils.isNotNullOrBlank
import com.jalreria.android.app.utils.toDp
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Represents the fragment that will show the join team screen.
 */

class JoinTeamFragment : BaseTeamFragment(), View.OnClickListener {

    private lateinit var binding: FragmentJoinTeamBinding

    /**
     * Fragment-scoped and built through the graph's join team factory, so it lives only as long as
     * this fragment.
     */
    private val viewModel: JoinTeamViewModel by viewModels { graph.joinTeamViewModelFactory() }

    /**
     * Activity-scoped, so the same instance is shared by every fragment of the hosting activity;
     * here it is used only to submit the reactivation.
     */
    private val registrationViewModel: RegistrationViewModel by activityViewModels {
        JalreriaApp.from(requireContext()).graph.registrationViewModelFactory()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentJoinTeamBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.clickHandler = this
        initLocalization()
        // The loader stays visible until memberLiveData emits; the observer below hides it.
        showLoader(true)
        jalreriaViewModel.reloadCurrentMember()

        // Every emission runs initialize again with the member, the arguments, the localiseString
        // function and the captain flag, so a later member reload refreshes all the bound
        // LiveData.
        jalreriaViewModel.memberLiveData.observe(viewLifecycleOwner) { member ->
            showLoader(false)
            viewModel.initialize(
                member, arguments, ::localiseString, isTeamCaptain()
            )
        }

        // The disk cache is disabled, so the image is fetched again instead of being read from
        // Glide's disk cache. The placeholder and error images are both the default team icon, and
        // 160 is converted through toDp before sizing.
        viewModel.teamImageUrlLiveData.observe(viewLifecycleOwner) { imageUrl ->
            Glide.with(requireActivity()).load(imageUrl)
                .override(160.toDp)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(R.drawable.ic_team_default_icon)
                .error(R.drawable.ic_team_default_icon)
                .into(binding.ivTeamImage)
        }

        viewModel.teamNameLiveData.observe(viewLifecycleOwner) {
            binding.tvTitle.text = it.orEmpty()
        }

        viewModel.captainNameLiveData.observe(viewLifecycleOwner) {
            binding.tvCaptainName.text = it.orEmpty()
        }

        viewModel.memberCountLiveData.observe(viewLifecycleOwner) {
            binding.tvMemberCount.text = it.orEmpty()
        }

        viewModel.subHeadingLiveData.observe(viewLifecycleOwner) {
            // The sub-heading is hidden when the text is null, empty or whitespace only; for
            // example, "  " trims to "" and gives GONE.
            val showSubHeading = it.isNotNullOrBlank() && it?.trim() != ""
            binding.mtvSubHeading.text = it.orEmpty()
            binding.mtvSubHeading.visibility = if (showSubHeading) View.VISIBLE else View.GONE
        }

        viewModel.descriptionLiveData.observe(viewLifecycleOwner) {
            binding.mtvDescription.text = it.orEmpty()
        }

        viewModel.continueButtonTextLiveData.observe(viewLifecycleOwner) {
            binding.btnContinue.text = it.orEmpty()
        }

        (activity as? LoginSignUpActivity)?.let { activity ->
            activity.applySystemBarMargins(binding.clJoinTeam)
        }
    }

    override fun onResume() {
        super.onResume()
        // Each resume restarts the timer and rebuilds the properties with a fresh view_date, so
        // returning to the screen starts a new timing.
        startTrackScreenTimeEvent()
    }

    private fun initLocalization() {
        jalreriaViewModel.localiseViews(binding.tvSkip)
    }

    override fun onClick(view: View?) {
        view?.let {
            when (view.id) {
                binding.tvSkip.id -> {
                    navigateToGoodiesScreen()
                }

                binding.btnContinue.id -> {
                    attemptContinueAction()
                }
            }
        }
    }

    private fun attemptContinueAction() {

        viewModel.trackMixPanel("button_clicked", mapOf(
            "screen_name" to "Team Page",
            "button_text" to "Continue",
            "context" to "SignUp_Login"))

        // Reads the current value without observing it. A null value or any flow not listed falls
        // into else, and the click then only sends the tracking event.
        when (viewModel.flowLiveData.value) {
            Flow.SIGNUP_PRIVATE_TEAM, Flow.SIGNUP_PUBLIC_TEAM -> {
                // The sign-up flows add a role selection step only when the view model says a
                // category must be chosen.
                if (viewModel.iSCategorySelectionRequired()) {
                    navigateToRoleSelectionScreen()
                } else {
                    navigateToGoodiesScreen()
                }
            }

            Flow.REACTIVATION_NOT_IN_LAST_CAMPAIGN_PRIVATE_TEAM, Flow.REACTIVATION_NOT_IN_LAST_CAMPAIGN_PUBLIC_TEAM, Flow.REACTIVATION_IN_LAST_CAMPAIGN_FUNDRAISER, Flow.REACTIVATION_IN_LAST_CAMPAIGN_CAPTAIN -> {
                navigateToGoodiesScreen()
            }

            else -> {}
        }
    }

    private fun navigateToGoodiesScreen() {

        //If source screen is reactivation screen then reactivate the user.
        if (viewModel.sourceScreen() == "USER_REACTIVATE") {
            // A reactivation source submits the reactivation first and navigates only when the
            // result is true; false shows the error instead.
            showLoader(true)
            // Each click registers a new observer on the LiveData returned by submitReactivation,
            // tied to the view lifecycle.
            registrationViewModel.submitReactivation().observe(viewLifecycleOwner) {
                showLoader(false)
                if (it) {
                    findNavController().navigate(JoinTeamFragmentDirections.actionJoinTeamFragmentToGoodiesFragment())
                } else {
                    showError()
                }
            }
        } else {
            findNavController().navigate(JoinTeamFragmentDirections.actionJoinTeamFragmentToGoodiesFragment())
        }

    }

    private fun navigateToRoleSelectionScreen() {
        val bundle = Bundle()
        // The category goes under SELECTED_CATEGORY, and TEAM_JOINED marks this screen as the
        // source for role selection.
        bundle.putString("SELECTED_CATEGORY", viewModel.fundRaisingCategory)
        bundle.putString("SOURCE_SCREEN", "TEAM_JOINED")
        findNavController().navigate(R.id.fundraisingRoleSelectionFragment, bundle)
    }

    override fun onPause() {
        super.onPause()
        endTrackScreenTimeEvent()
    }

    private fun startTrackScreenTimeEvent() {
        viewModel.startScreenTimeEvent()
        // Locale.US keeps the digits and offset format independent of the device locale.
        val currentDate = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).format(Date())
        viewModel.properties = JSONObject().apply {
            put("screen_name", "Team Page")
            put("previous_screen_name", "Find Team")
            put("context", "SignUp_Login")
            put("view_date", currentDate)
        }
    }

    private fun endTrackScreenTimeEvent() {
        // If onPause runs before any onResume has set properties, no end event is sent, but the
        // previous screen is still recorded.
        viewModel.properties?.let { viewModel.endScreenTimeEvent(it) }
        // A shared global that records this screen as the previous one for the next screen's
        // tracking.
        MixpanelConstants.MP_PREVIOUS_SCREEN = "Team Page"
    }

    companion object {
        /**
         * Builds an arguments Bundle; a null fundRaisingCategory is stored as an empty string, so
         * the key is always present.
         */
        fun getDataBundle(
            sourceScreen: String,
            isSignUp: Boolean,
            isInLastCamp: Boolean,
            isSchoolOrUni: Boolean,
            fundRaisingCategory: String?
        ) = bundleOf(
            "SOURCE_SCREEN" to sourceScreen,
            "isSignUP" to isSignUp,
            "isInLastCampaign" to isInLastCamp,
            "isSchoolOrUniversitySelected" to isSchoolOrUni,
            "fundRaisingCategory" to (fundRaisingCategory ?: "")
        )
    }
}
