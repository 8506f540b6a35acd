/*
 * Runs the fitness tracker step of signup and reactivation, where the user connects or revokes
 * fitness data sources through the Garlerex SDK and then continues or skips to the team screen.
 * When the view is created, the fragment sets up its listeners, localised texts and the source
 * list, then fetches data. Fetching gets the SDK connector from GarlerexSdkSingleton, requests the
 * end user ID in the background, and then passes the connected sources to the view model's
 * getSourceList. The observed sourceListLiveData fills the adapter and shows Continue once a
 * source is connected. isListFetchedOnCreate is shared by onViewCreated, onResume and onPause so
 * the list is reloaded when the user returns to the screen.
 */
package com.jalreria.android.app.ui.afterSignup

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import com.jalreria.android.app.R
import com.jalreria.android.app.analytics.MixpanelConstants
import com.jalreria.android.app.databinding.FragmentConnectFitnessTrackerSignupBinding
import com.jalreria.android.app.ui.mospace.fitnesstracker.FitnessTrackerConnectionViewModel
import com.jalreria.android.app.ui.mospace.fitnesstracker.GarlerexCredentials
import com.jalreria.android.app.ui.mospace.fitnesstracker.GarlerexSdkSingleton
import com.jalreria.android.app.ui.mospace.fitnesstracker.adapter.FitnessSourceAdapter
import com.jalreria.android.app.ui.registration.BaseRegistrationFragment
import com.jalreria.android.app.utils.isNotNullOrBlank
import com.garlerex.sdk.GarlerexSDK
import com.garlerex.sdk.event.GarlerexEvent
import com.garlerex.sdk.event.GarlerexEventListener
import com.garlerex.sdk.extension.showMessage
import com.garlerex.sdk.logger.Logger
import com.garlerex.sdk.model.GarlerexError
import com.garlerex.sdk.model.GarlerexResponse
import com.garlerex.sdk.network.CoreNetworkClient
import com.garlerex.sdk.network.Source
import com.garlerex.sdk.rx.doInBackground

import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import org.json.JSONObject

import timber.log.Timber

private const val PRIVACY_POLICY = "{PRIVACY_POLICY}"

class ConnectFitnessTrackerSignupFragment : BaseRegistrationFragment() {

    private lateinit var binding: FragmentConnectFitnessTrackerSignupBinding
    /**
     * The view model is scoped to this fragment and built by the factory that
     * graph.fitnessTrackerConnectionViewModel() returns.
     */
    private val fitnessViewModel: FitnessTrackerConnectionViewModel by viewModels {
        graph.fitnessTrackerConnectionViewModel()
    }
    private lateinit var mContext: Context
    /**
     * Stays null when partnerUserId is blank, and in that case tapping a source and reloading on
     * resume both do nothing.
     */
    private var connector: GarlerexSDK? = null
    private var fitnessSourceAdapter: FitnessSourceAdapter? = null
    private var garlerexEventListener: GarlerexEventListener? = null
    /**
     * Set to true while the first fetch is in progress, so an onResume that comes right after
     * onViewCreated does not start a second load.
     */
    var isListFetchedOnCreate = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own layoutInflater, without attaching to the container, and
        // returns the binding root as the view.
        binding = FragmentConnectFitnessTrackerSignupBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        handleBackPressAction()
        // Listeners must be set up before fetchFitnessTrackerList, because that call passes
        // garlerexEventListener to the SDK singleton; swapping the order would pass null.
        initListeners()
        initLocalisation()
        initAuthSourceList()
        fetchFitnessTrackerList()
    }

    private fun initLocalisation() {
        fitnessViewModel.localiseViews(
            binding.tvSkip,
            binding.tvTitle,
            binding.tvDescription,
            binding.btnContinue
        )
        // The localised base text holds the {PRIVACY_POLICY} placeholder, which is replaced by the
        // localised link title. For example, a base of "See {PRIVACY_POLICY}." with the title
        // "Privacy Policy" gives "See Privacy Policy.".
        val base = localiseString(R.string.signup_fitness_tracker_connect_privacy_policy)
        val ppTitle = localiseString(R.string.localise_signup_terms_and_condition_pp_title)
        val fullText = base.replace("{PRIVACY_POLICY}", ppTitle)

        val spannable = SpannableStringBuilder(fullText)

        val clickableSpanPP = object : ClickableSpan() {
            override fun onClick(widget: View) {
                openInBrowser(localiseUri(R.string.localise_privacypolicy_url))
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
            }
        }

        // Set span to pp text
        val ppInternalStart = fullText.indexOf(ppTitle)
        val ppInternalEnd = ppInternalStart + ppTitle.length

        if (ppInternalStart != -1) {
            spannable.setSpan(
                clickableSpanPP, ppInternalStart, ppInternalEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        binding.tvFitnessPrivacyPolicy.text = spannable
        // LinkMovementMethod is needed for the ClickableSpan to receive taps, and the transparent
        // highlight hides the colour box that would otherwise flash on the tapped text.
        binding.tvFitnessPrivacyPolicy.movementMethod = LinkMovementMethod.getInstance()
        binding.tvFitnessPrivacyPolicy.highlightColor = Color.TRANSPARENT
    }

    override fun onResume() {
        super.onResume()
        startTrackScreenTimeEvent()

        // Reloads only when the first-fetch flag has been cleared and a connector exists. The
        // loader stays on until the sourceListLiveData observer turns it off.
        if (!isListFetchedOnCreate && connector != null) {
            showLoader(true)
            doInBackground {
                val connectedSources = connector?.getUserInformation()?.data?.connectedSources
                fitnessViewModel.getSourceList(connectedSources?.toList(), fromDetails = false)
            }
        }
    }

    override fun onPause() {
        endTrackScreenTimeEvent()
        // Cleared here so the next onResume reloads the source list, for example after the user
        // comes back from the Garlerex page.
        isListFetchedOnCreate = false
        super.onPause()
    }

    private fun handleBackPressAction() {
        // The callback is enabled and tied to the view lifecycle, so the system back action is
        // consumed and does nothing while this view exists.
        val callback: OnBackPressedCallback =
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    //Do nothing
                }
            }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
    }

    private fun initAuthSourceList() {
        // The adapter starts with an empty list and gets its items from the sourceListLiveData
        // observer. The tap lambda runs only when a connector is set.
        fitnessSourceAdapter = FitnessSourceAdapter(
            isDarkMode = true,
            sourceList = ArrayList(),
            fitnessViewModel::localiseString
        ) { source ->
            connector?.let { connector ->
                fitnessViewModel.trackMixPanel(
                    event = "button_clicked",
                    parameter = mapOf(
                        "screen_name" to "Fitness Tracker",
                        "button_text" to when (source.sourceId) {
                            // Known source ids map to display names for analytics, and any other
                            // id is sent as an empty button_text.
                            Source.FITBIT.rawValue -> "Fitbit"
                            Source.GARMIN.rawValue -> "Garmin"
                            Source.STRAVA.rawValue -> "Strava"
                            else -> ""
                        },
                        "context" to registrationViewModel.mixpanelContext
                    )
                )
                openGarlerexInBrowser {
                    // Already connected sources get a revoke URL, and the others get a connect
                    // URL. The URL call runs off the main thread in openGarlerexInBrowser.
                    if (source.isRevoke) {
                        connector.getRevokeDataSourceUrl(
                            source.sourceId,
                            "www.fundraiser.example/app/mo-space"
                        )
                    } else {
                        connector.getConnectDataSourceUrl(
                            source.sourceId,
                            "www.fundraiser.example/app/mo-space"
                        )
                    }
                }
            }
        }

        binding.rvSource.apply {
            adapter = fitnessSourceAdapter
            layoutManager = LinearLayoutManager(context)
        }
    }

    private fun fetchFitnessTrackerList() {
        // Set before the SDK setup, and cleared again in the blank-id branch, in the IOException
        // handler and after the response callback.
        isListFetchedOnCreate = true
        if (fitnessViewModel.partnerUserId.isNotNullOrBlank()) {
            // Returns early when the fragment has no activity, which leaves connector unset so the
            // block below is skipped.
            val applicationContext = activity?.applicationContext ?: return
            // The singleton receives the application context, the view model's app credentials and
            // the listener that initListeners created earlier.
            connector =
                GarlerexSdkSingleton
                    .getInstance(
                        mContext = applicationContext,
                        credentials =
                            GarlerexCredentials(
                                appId = fitnessViewModel.appId,
                                appSecretKey = fitnessViewModel.appSecretKey,
                                partnerUserId = fitnessViewModel.partnerUserId
                            ),
                        listener = garlerexEventListener
                    )
        } else {
            // Logs the partnerUserId that failed the isNotNullOrBlank check.
            Timber.tag("GarlerexSdkSingleton").d(fitnessViewModel.partnerUserId)

            showLoader(false)
            isListFetchedOnCreate = false
        }
        connector?.let { garlerexSDK ->
            showLoader(true)
            doInBackground(
                background = {
                    try {
                        // An IOException is turned into a failed GarlerexResponse with the
                        // access-token-invalid code, so the callback below takes its error branch
                        // instead of the failure being thrown.
                        garlerexSDK.getEndUserID()
                    } catch (e: IOException) {
                        Timber.tag("GarlerexSdkSingleton")
                            .e("ConnectFitnessTrackerSignupFragment: $e")
                        showLoader(false)
                        isListFetchedOnCreate = false
                        GarlerexResponse(
                            null,
                            GarlerexError(
                                CoreNetworkClient.Companion.CoreErrorMap.ACCESS_TOKEN_INVALID.code,
                                null,
                                e.localizedMessage,
                                null,
                                null
                            )
                        )
                    }
                },
                callback = { response ->
                    if (response.successful) {
                        // Logs only whether the returned data is non-blank, not the data itself.
                        Timber.tag("GarlerexSdkSingleton").d("accessTokenResponse :" + response.data.isNotNullOrBlank())
                    } else {
                        Timber.tag("GarlerexSdkSingleton")
                            .d("Error getting access token:" + response.error)
                    }
                    doInBackground {
                        val connectedSources = connector?.getUserInformation()?.data?.connectedSources

                        fitnessViewModel.getSourceList(connectedSources?.toList(), fromDetails = false)
                    }
                    isListFetchedOnCreate = false

                }
            )
        }
    }

    private fun refreshContinueButton() {
        // Continue is shown only after the adapter reports a connected source. A null adapter
        // counts as not connected.
        binding.btnContinue.isVisible = canContinue()
        // To recalculate scroll size
        binding.nsvFitnessTracker.requestLayout()
    }

    private fun initListeners() {
        binding.btnContinue.setOnClickListener {
            // Kept in the shared MixpanelConstants field so the next screen can report this screen
            // as its previous one. startTrackScreenTimeEvent reads the same field here.
            MixpanelConstants.MP_PREVIOUS_SCREEN = "Fitness Tracker"
            fitnessViewModel.trackMixPanel(
                event = "button_clicked",
                parameter = mapOf(
                    "screen_name" to "Fitness Tracker",
                    "button_text" to "Continue",
                    "context" to registrationViewModel.mixpanelContext
                )
            )

            // In the sign-in or reactivation flow, navigation does not check canContinue. Members
            // with a team go to the join-team screen, and the others go to find team in
            // reactivation mode.
            if (registrationViewModel.isSignInOrReactivationFlow()) {
                if (registrationViewModel.memberLiveData.value?.team != null) {
                    val team = registrationViewModel.memberLiveData.value?.team
                    // A member counts as a student when the team captain's fundraising_category is
                    // "school" or "uni".
                    val isStudent =
                        (team?.Captain?.fundraising_category == "school" || team?.Captain?.fundraising_category == "uni")
                    findNavController().navigate(
                        ConnectFitnessTrackerSignupFragmentDirections
                            .actionConnectFitnessTrackerSignupFragmentForLoginToJoinTeamFragment(
                                "USER_REACTIVATE",
                                isSignUp = false,
                                isInLastCamp = true,
                                isStudent,
                                team?.fundraisingCategory
                                    ?: ""
                            )
                    )
                } else {
                    navigateToFindTeamScreenReactivate()
                }
                return@setOnClickListener
            }

            // Outside the sign-in or reactivation flow, Continue navigates only when a source is
            // connected, which matches the button's visibility.
            if (canContinue()) {
                navigateToFindTeamScreen()
            }
        }

        binding.tvSkip.setOnClickListener {
            MixpanelConstants.MP_PREVIOUS_SCREEN = "Fitness Tracker"
            fitnessViewModel.trackMixPanel(
                event = "button_clicked",
                parameter = mapOf(
                    "screen_name" to "Fitness Tracker",
                    "button_text" to "Skip",
                    "context" to registrationViewModel.mixpanelContext
                )
            )

            // Skip follows the same reactivation branching as Continue, but in signup it always
            // goes to find team without checking for a connected source.
            if (registrationViewModel.isSignInOrReactivationFlow()) {
                if (registrationViewModel.memberLiveData.value?.team != null) {
                    val team = registrationViewModel.memberLiveData.value?.team
                    val isStudent =
                        (team?.Captain?.fundraising_category == "school" || team?.Captain?.fundraising_category == "uni")
                    findNavController().navigate(
                        ConnectFitnessTrackerSignupFragmentDirections
                            .actionConnectFitnessTrackerSignupFragmentForLoginToJoinTeamFragment(
                                "USER_REACTIVATE",
                                isSignUp = false,
                                isInLastCamp = true,
                                isStudent,
                                team?.fundraisingCategory
                                    ?: ""
                            )
                    )
                } else {
                    navigateToFindTeamScreenReactivate()
                }
                return@setOnClickListener
            }
            navigateToFindTeamScreen()
        }

        // Each new source list hides the loader, replaces the adapter items when the list is
        // non-null, and updates the Continue button.
        fitnessViewModel.sourceListLiveData.observe(viewLifecycleOwner) {
            showLoader(false)
            it?.let { fitnessSourceAdapter?.setSource(it) }
            refreshContinueButton()
        }

        // The listener is assigned at the end of initListeners, which still comes before
        // fetchFitnessTrackerList hands it to the singleton. Events are only logged.
        garlerexEventListener = object : GarlerexEventListener {
            override fun onEvent(event: GarlerexEvent) {
                Timber.tag("GarlerexSdkSingleton").d("onEvent:$event")
            }
        }
    }

    /**
     * The lambda that returns the URL runs as the background task. On success the response data is
     * opened with an ACTION_VIEW intent, and on failure the error is shown as a message.
     */
    private fun openGarlerexInBrowser(callback: () -> GarlerexResponse<String>) {
        doInBackground(
            background = callback,
            callback = { response ->
                if (response.successful) {
                    Logger.d("ConnectFitnessTrackerSignupFragment-openInBrowser") {
                        "Opening url ${response.data}"
                    }
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(response.data.toString())))
                } else {
                    context?.showMessage("Error: ${response.error}")
                }
            }
        )
    }

    private fun navigateToFindTeamScreen() {
        // SOURCE_SCREEN tells the find team screen that it was reached from signup.
        val findTeamBundle = Bundle().apply {
            putString(
                "SOURCE_SCREEN", "USER_SIGNUP"
            )
        }
        // Only the signup path sets the current analytics context. The reactivation variant below
        // leaves it unchanged.
        MixpanelConstants.MP_CURRENT_CONTEXT = "SignUp_Login"

        findNavController().navigate(
            R.id.findTeamFragment, findTeamBundle
        )
    }

    private fun navigateToFindTeamScreenReactivate() {
        val findTeamBundle = Bundle().apply {
            putString(
                "SOURCE_SCREEN", "USER_REACTIVATE"
            )
        }
        findNavController().navigate(
            R.id.findTeamFragment, findTeamBundle
        )
    }

    /**
     * True only when the adapter exists and its isConnected is exactly true.
     */
    private fun canContinue(): Boolean = fitnessSourceAdapter?.isConnected == true

    private fun startTrackScreenTimeEvent() {
        // Called from onResume, so a new screen-time event starts each time the screen becomes
        // visible.
        fitnessViewModel.startScreenTimeEvent()
        JSONObject().apply {
            put("screen_name", "Fitness Tracker")
            put("previous_screen_name", MixpanelConstants.MP_PREVIOUS_SCREEN)
            put("context", registrationViewModel.mixpanelContext)
            put(
                "view_date",
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).format(Date())
            )
        }.also {
            // Stored on the view model so endTrackScreenTimeEvent, called from onPause, ends the
            // event with the same properties.
            fitnessViewModel.properties = it
        }
    }

    private fun endTrackScreenTimeEvent() {
        // If properties were never set, no end event is sent.
        fitnessViewModel.properties?.let {
            fitnessViewModel.endScreenTimeEvent(it)
        }
    }
}
