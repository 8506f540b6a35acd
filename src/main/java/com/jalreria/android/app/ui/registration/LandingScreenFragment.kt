/*
 * Runs the app's first registration screen, which plays a looping background video and switches
 * between a Home panel (sign up, log in, try the app) and a Login panel (email and social sign-in)
 * held in `state`. Clicks go through `onClick` to per-button actions that send analytics events
 * and then either authenticate with a social provider or set the registration flow on the shared
 * `registrationViewModel`. Both sign-up and log-in then go through `checkGdprWithPermission`,
 * which works through location permission, device location settings and stored GDPR answers, and
 * ends in `navigateToNextScreen` or the GDPR consent screen. Screen-time analytics are paired: a
 * start event in `onResume`, or after a state switch, and an end event in `onPause`, or before
 * leaving a state. The video player is rebuilt in each `onResume`, attached to the `SurfaceView`
 * through a holder callback, and released in `onDestroy`.
 */
package com.jalreria.android.app.ui.registration

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.SurfaceHolder
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.NavHostFragment

import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.Priority
import com.jalreria.android.app.JalreriaApp
import com.jalreria.android.app.R
import com.jalreria.android.app.databinding.FragmentLandingScreenBinding
import com.jalreria.android.app.repository.ConfigurationRepository
import com.jalreria.android.app.service.SharedPreferencesStorage
import com.jalreria.android.app.service.StorageKey
import com.jalreria.android.app.service.auth.SignInError
import com.jalreria.android.app.service.auth.SocialAuthProvider
import com.jalreria.android.app.ui.activity.LoginSignUpActivity
import com.jalreria.android.app.ui.activity.RegistrationViewModel
import com.jalreria.android.app.ui.custom.LoginActionType
import com.jalreria.android.app.ui.dialog.LocationRequestDialog
import com.jalreria.android.app.utils.GdprChecker
import com.jalreria.android.app.utils.getScreenHeight
import com.jalreria.android.app.utils.getScreenWidth
import com.jalreria.android.app.viewModel.LoginViewModel

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.launch

import org.json.JSONObject

import timber.log.Timber

class LandingScreenFragment : BaseRegistrationFragment(), View.OnClickListener {

    /**
     * Selects which panel `refreshState` shows and which screen name `endScreenTimeEvent` reports.
     */
    enum class State {
        Home, Login
    }

    /**
     * Non-null only between `onCreateView` and `onDestroyView`, so most code reaches views through
     * `?.` and does nothing once the view is gone.
     */
    private var mBinding: FragmentLandingScreenBinding? = null
    /**
     * Replaced by a fresh instance on every `initVideoPlayer` call, meaning each resume, and
     * released in `onDestroy`.
     */
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Kept so that the next `initVideoPlayer` can remove the old callback before adding a new one,
     * which keeps the holder from calling several callbacks at once.
     */
    private var surfaceCallback: SurfaceHolder.Callback2? = null
    /**
     * Built by the factory from the application's dependency graph, and scoped to this fragment
     * rather than the activity.
     */
    private val viewModel: LoginViewModel by viewModels {
        JalreriaApp.from(requireContext()).graph.loginViewModelFactory()
    }

    /**
     * Starts as Home, and `onViewCreated` turns it to Login when the shared registration flow is
     * already sign-in.
     */
    private var state: State = State.Home

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentLandingScreenBinding.inflate(inflater, container, false)
        return mBinding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here means later callbacks, such as the media player's prepared
        // listener, find a null binding instead of holding views from a destroyed view tree.
        mBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding?.apply {
            localiseViews(
                tvTitle,
                tvSubTitle,
                btnLogin,
                btnSignUp,
                tvEmail,
                tvFacebook,
                tvGoogle,
                tvBack,
                tvSignTitle,
                mtvSignInWith,
                btnTryApp
            )
            // The underline span covers the whole localised text, from index 0 to its length, so
            // the try-the-app button reads like a link.
            val spanableString = SpannableString(localiseString(R.string.try_the_app))
            spanableString.setSpan(UnderlineSpan(), 0, spanableString.length, 0)
            btnTryApp.text = spanableString
        }

        // Tied to viewLifecycleOwner, so the callback is removed along with the view and is not
        // added twice after the view is recreated.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // In Login, back returns to the Home panel instead of leaving the screen.
                    if (state == State.Login) {
                        setState(State.Home)
                    } else {
                        // The callback must be disabled before re-dispatching, or the dispatcher
                        // would call this same callback again and loop; the next enabled callback
                        // or the activity then handles back.
                        isEnabled = false
                        requireActivity().onBackPressedDispatcher.onBackPressed()
                    }
                }
            })
        initView()
        // A null value is treated as false, so the force-update prompt only shows on an explicit
        // true.
        viewModel.showForceUpdate.observe(viewLifecycleOwner) { shouldShowForceUpdate ->
            showForceUpdate(
                shouldShowForceUpdate ?: false,
                localiseString(R.string.localise_mospace_force_update_title),
                localiseString(R.string.localise_mospace_force_update_content),
                localiseString(R.string.localise_mospace_force_update_btn_close),
                localiseString(R.string.localise_mospace_force_update_btn_update),
            )
        }
        viewModel.checkAppVersion(requireContext())

        // Sets the field directly and relies on the following `refreshState` call to update the
        // views.
        if (registrationViewModel.isSignInFlow()) {
            state = State.Login
        }
        refreshState()

        //handle padding
        if (activity is LoginSignUpActivity){
            mBinding?.flLaunchScreen?.let {
                (activity as LoginSignUpActivity).applySystemBarMargins(it)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        viewModel.track(
            event = "screenName", parameter = mapOf(
                Pair("screen_name", "Welcome To Jalreria Screen"),
                Pair("screen_class", LandingScreenFragment::class.java.simpleName)
            )
        )
    }

    override fun onPause() {
        super.onPause()
        // Pausing here, paired with the player being rebuilt in `onResume`, keeps the video from
        // playing while the screen is not in the foreground.
        mediaPlayer?.pause()
        endScreenTimeEvent()
    }

    /**
     * Closes the screen-time event opened by `viewModel.startScreenTimeEvent`, and names the
     * screen from the current state: "Log In" with "Welcome Screen" as the previous screen, or
     * "Welcome Screen" with an empty previous name.
     */
    private fun endScreenTimeEvent() {
        if (state == State.Login) {
            val jsonObj = JSONObject()
            jsonObj.put("screen_name", "Log In")
            jsonObj.put("previous_screen_name", "Welcome Screen")
            jsonObj.put("context", "SignUp_Login")
            // Create a SimpleDateFormat object
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US)
            // Format the current date and time
            jsonObj.put("view_date", sdf.format(Date()))
            viewModel.endScreenTimeEvent(jsonObj)
        } else {
            val jsonObj = JSONObject()
            jsonObj.put("screen_name", "Welcome Screen")
            jsonObj.put("previous_screen_name", "")
            jsonObj.put("context", "SignUp_Login")
            // Create a SimpleDateFormat object
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US)
            // Format the current date and time
            jsonObj.put("view_date", sdf.format(Date()))
            viewModel.endScreenTimeEvent(jsonObj)
        }
    }

    override fun onResume() {
        super.onResume()
        // The player is created again on each resume, so a video that was paused in `onPause`
        // restarts from the beginning on a new player.
        initVideoPlayer()
        refreshLocalisations()
        (activity as LoginSignUpActivity).setBlackStatusBarUpdated()
        viewModel.startScreenTimeEvent()
        // A pending try-app action (a stored LoginActionType name) is run once and then cleared,
        // so returning from the try-app session continues straight into login or sign-up.
        viewModel.getTryAppNavigationAction()?.let {
            if (it.isNotEmpty()) {
                // `valueOf` throws IllegalArgumentException for any non-empty string that is not a
                // LoginActionType name.
                val actionType = LoginActionType.valueOf(it)
                when (actionType) {
                    LoginActionType.LOGIN -> {
                        viewModel.saveTryAppSession(false)
                        buttonLoginListener()
                    }

                    LoginActionType.SING_UP -> {
                        viewModel.saveTryAppSession(false)
                        signUpButtonClickAction()
                    }
                }
                // Clearing it to "" makes the `isNotEmpty` check skip this block on the next
                // resume.
                viewModel.saveNavigationActionType("")
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mediaPlayer?.release()
        mediaPlayer = null
    }

    private fun refreshLocalisations() {
        mBinding?.apply {
            tvTitle.text = localiseString(R.string.localise_welcome_title)
            tvSubTitle.text = localiseString(R.string.localise_welcome_page_description)
            btnLogin.text = localiseString(R.string.localise_welcome_existinguser_button)
            btnSignUp.text = localiseString(R.string.localise_welcome_new_user_button)

            tvEmail.text = localiseString(R.string.localise_login_emaillogin)
            tvFacebook.text = localiseString(R.string.localise_login_facebooklogin)
            tvGoogle.text = localiseString(R.string.localise_login_googlelogin)
        }
    }

    /**
     * INVISIBLE rather than GONE keeps each layout's space, so switching panels does not move the
     * other views.
     */
    private fun refreshState() {
        mBinding?.apply {
            tvBack.visibility =
                if (state == State.Login) View.VISIBLE else View.INVISIBLE
            lytEmail.visibility =
                if (state == State.Login) View.VISIBLE else View.INVISIBLE
            lytSso.visibility =
                if (state == State.Home) View.VISIBLE else View.INVISIBLE
        }
    }

    private fun initView() {
        mBinding?.apply {
            // Binds this fragment as the layout's click handler, so every clickable view in the
            // layout is routed to `onClick`.
            clickHandler = this@LandingScreenFragment
            // Each sign-in button's visibility comes from the view model's view of the configured
            // auth platforms.
            btnGoogle.visibility = viewModel.getVisibility(ConfigurationRepository.AuthPlatform.GOOGLE)
            btnFacebook.visibility = viewModel.getVisibility(ConfigurationRepository.AuthPlatform.FACEBOOK)
            btnEmail.visibility = viewModel.getVisibility(ConfigurationRepository.AuthPlatform.EMAIL)
        }
    }

    /**
     * Internal so that other classes in the module can switch the panel; every change goes through
     * here so the views stay in step with the field.
     */
    internal fun setState(state: State) {
        this.state = state
        refreshState()
    }

    private fun initVideoPlayer() {
        // Releases any previous player before replacing it, because a MediaPlayer holds native
        // resources until it is released.
        mediaPlayer?.release()
        mediaPlayer = MediaPlayer()
        val videoView = mBinding?.videoView
        // Removes the callback from the previous call so that the old callback, which refers to
        // `mediaPlayer` through the fragment, does not fire as well.
        surfaceCallback?.let { videoView?.holder?.removeCallback(it) }
        val callback = object : SurfaceHolder.Callback2 {

            // Playback can only start once a surface exists, so the video opens here when the
            // surface is first created.
            override fun surfaceCreated(holder: SurfaceHolder) {
                mediaPlayer?.setDisplay(holder)
                openVideo()
            }

            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
                mediaPlayer?.setDisplay(holder)
            }

            override fun surfaceDestroyed(holder: SurfaceHolder) {
                mediaPlayer?.setDisplay(holder)

            }

            override fun surfaceRedrawNeeded(holder: SurfaceHolder) {
                mediaPlayer?.setDisplay(holder)
            }
        }
        surfaceCallback = callback
        videoView?.holder?.addCallback(callback)
        // When the surface is already valid, for example on a resume where it was never destroyed,
        // `surfaceCreated` will not fire, so the display is set and the video opened directly.
        videoView?.holder?.let { holder ->
            if (holder.surface?.isValid == true) {
                mediaPlayer?.setDisplay(holder)
                openVideo()
            }
        }
    }

    private fun openVideo() {
        // Builds an android.resource URI from the package name and the raw resource id, which lets
        // MediaPlayer read the bundled video.
        val videoURI =
            "android.resource://" + context?.packageName + "/" + R.raw.splash_video
        context?.let {
            // The data source must be set before `prepareAsync`; when the fragment is detached and
            // context is null, no source is set.
            mediaPlayer?.setDataSource(
                it,
                Uri.parse(videoURI)
            )
        }
        mediaPlayer?.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING)
        // Playback starts only once asynchronous preparation is done, and only then are the
        // video's real dimensions known for sizing the view.
        mediaPlayer?.setOnPreparedListener { mp ->
            mp.start()
            val videoWidth = mp.videoWidth
            val videoHeight = mp.videoHeight
            val screenWidth = activity?.getScreenWidth() ?: 0
            val screenHeight = activity?.getScreenHeight() ?: 0
            calculateSurfaceViewSize(videoWidth, videoHeight, screenWidth, screenHeight)
        }
        mediaPlayer?.isLooping = true
        mediaPlayer?.prepareAsync()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_sign_up -> {
                viewModel.saveTryAppSession(false)
                signUpButtonClickAction()
            }

            R.id.btn_login -> {
                viewModel.saveTryAppSession(false)
                buttonLoginListener()
            }

            R.id.btn_email -> {
                emailButtonClickAction()
            }

            R.id.btn_facebook -> {
                facebookButtonClickAction()
            }

            R.id.btn_google -> {
                googleButtonClickAction()
            }

            // Back from the Login panel closes the Login timing event, switches to Home, and opens
            // a new event for Home; on Home the tap is ignored.
            R.id.tv_back -> {
                if (state == State.Login) {
                    endScreenTimeEvent()
                    setState(State.Home)
                    viewModel.startScreenTimeEvent()
                }
            }
            R.id.btn_try_app ->{
                tryTheAppButtonClickAction()
            }
        }
    }

    private fun tryTheAppButtonClickAction() {
        // Stores the try-app flag as true before leaving, the opposite of the login and sign-up
        // paths, which set it to false.
        viewModel.saveTryAppSession(true)
        LoginSignUpActivity.routeToAppFromFragment(this@LandingScreenFragment)
    }

    /**
     * Sends a click event through `track` and a button event through `trackMixPanel`, then starts
     * social sign-in; the Google and email actions below follow the same pattern.
     */
    private fun facebookButtonClickAction() {
        viewModel.track(
            event = "click_cta",
            parameter = mapOf(
                Pair("button_text", "Facebook"),
                Pair("screen_name", "Welcome To Jalreria Screen"),
            )
        )
        viewModel.trackMixPanel(
            event = "button_clicked", parameter = mapOf(
                Pair("screen_name", "Log In"),
                Pair("button_text", "Facebook"),
                Pair("context", "SignUp_Login"),
            )
        )
        authenticateUser(SocialAuthProvider.FACEBOOK)
    }

    private fun googleButtonClickAction() {
        viewModel.track(
            event = "click_cta",
            parameter = mapOf(
                Pair("button_text", "Google"),
                Pair("screen_name", "Welcome To Jalreria Screen"),
            )
        )
        viewModel.trackMixPanel(
            event = "button_clicked", parameter = mapOf(
                Pair("screen_name", "Log In"),
                Pair("button_text", "Google"),
                Pair("context", "SignUp_Login"),
            )
        )
        authenticateUser(SocialAuthProvider.GOOGLE)
    }

    private fun emailButtonClickAction() {
        viewModel.track(
            event = "click_cta",
            parameter = mapOf(
                Pair("button_text", "Email"),
                Pair("screen_name", "Welcome To Jalreria Screen"),
            )
        )
        viewModel.trackMixPanel(
            event = "button_clicked", parameter = mapOf(
                Pair("screen_name", "Log In"),
                Pair("button_text", "Email Address"),
                Pair("context", "SignUp_Login"),
            )
        )
        navigateLoginEmailScreen()
    }

    /**
     * Sign-up sets the SIGN_UP flow before the GDPR and location checks, and
     * `navigateToNextScreen` reads that flow to choose the sign-up graph.
     */
    private fun signUpButtonClickAction() {
        viewModel.track(
            event = "click_cta",
            parameter = mapOf(
                Pair("button_text", "I'm new to Jalreria"),
                Pair("screen_name", "Welcome To Jalreria Screen"),
            )
        )
        viewModel.trackMixPanel(
            event = "button_clicked", parameter = mapOf(
                Pair("screen_name", "Welcome Screen"),
                Pair("button_text", "Sign Up"),
                Pair("context", "SignUp_Login"),
            )
        )
        viewModel.trackMixPanel(
            event = "form_started", parameter = mapOf(
                Pair("form_name", "Register"),
                Pair("context", "SignUp"),
            )
        )
        registrationViewModel.setFlow(RegistrationViewModel.Flow.SIGN_UP)
        checkGdprWithPermission()
    }

    /**
     * Public, and also called from `onResume` for a pending login action; it ends the current
     * screen-time event before the checks, which may switch the panel to Login.
     */
    fun buttonLoginListener() {
        viewModel.track(
            event = "click_cta",
            parameter = mapOf(
                Pair("button_text", "I've done Jalreria before"),
                Pair("screen_name", "Welcome To Jalreria Screen"),
            )
        )
        viewModel.trackMixPanel(
            event = "button_clicked", parameter = mapOf(
                Pair("screen_name", "Welcome Screen"),
                Pair("button_text", "Login"),
                Pair("context", "SignUp_Login"),
            )
        )
        endScreenTimeEvent()
        registrationViewModel.setFlow(RegistrationViewModel.Flow.SIGN_IN)
        checkGdprWithPermission()
    }

    /**
     * The loader is shown before the request and hidden on each result. Observing with
     * viewLifecycleOwner drops the observer when the view is destroyed.
     */
    private fun authenticateUser(authPlatform: SocialAuthProvider) {
        showLoader(true)
        activity?.let {
            viewModel.signIn(authPlatform, it).observe(viewLifecycleOwner) { result ->
                showLoader(false)
                // Any error marks the user status true, but only UNREGISTERED_USER shows a
                // message; other errors are only logged.
                if (result.error != null) {
                    registrationViewModel.updateUserStatus(true)
                    Timber.e("Login failed: ${result.error}")
                    if (result.error == SignInError.UNREGISTERED_USER) {
                        mBinding?.let {
                            showSnackbarError(getString(R.string.localise_login_authentication_unregisterd_user_error))
                        }
                    }
                } else if (result.reactivation == null) {
                    registrationViewModel.updateUserStatus(false)
                    LoginSignUpActivity.routeToAppFromFragment(this)
                } else {
                    // For reactivation, the member, reactivation data and social profile are put
                    // on the shared registrationViewModel before navigating, so the login graph
                    // can read them.
                    registrationViewModel.updateUserStatus(true)
                    registrationViewModel.updateLiveDataWithMember(result.member)
                    registrationViewModel.reactivationLiveData.value = result.reactivation
                    registrationViewModel.setFlow(RegistrationViewModel.Flow.SOCIAL_REACTIVATION)
                    registrationViewModel.reactivationRequired.value = true
                    registrationViewModel.socialAuthProfileLiveData.value = result.socialAuthProfile
                    findNavController().navigate(
                        LandingScreenFragmentDirections.actionLandingScreenFragmentToLoginNavigation(),
                    )
                }
            }
        }
    }

    /**
     * Records performance and functional consent as given and marks consent saved before opening
     * the sign-up graph.
     */
    private fun navigateToSignUpScreen(context: Context) {
        GdprChecker.markPerformanceConsentSaved(context, true)
        GdprChecker.markFunctionalConsentSaved(context, true)
        GdprChecker.markConsentSaved(context)
        findNavController().navigate(
            LandingScreenFragmentDirections.actionLandingScreenFragmentToSignNavigation(),
        )
    }

    private fun navigateToGdprConsentScreen() {
        // Stores that the user is treated as a GDPR-country user before showing the consent
        // screen.
        SharedPreferencesStorage(requireContext()).save(
            StorageKey.KEY_IS_GDPR_COUNTRY,
            true
        )

        lifecycleScope.launch(localMainScope) {
            // The nav controller is looked up from the activity's nav_login host fragment rather
            // than through this fragment; nothing happens when the activity or host is missing.
            activity?.supportFragmentManager?.findFragmentById(R.id.nav_login)?.let {
                NavHostFragment.findNavController(it).navigate(
                    LandingScreenFragmentDirections.actionLandingScreenFragmentToGdprConsentSignupFragment()
                )
            }
        }
    }

    private fun navigateLoginEmailScreen() {
        findNavController().navigate(
            LandingScreenFragmentDirections.actionLandingScreenFragmentToLoginNavigation()
        )
    }

    /**
     * A saved consent preference skips all location and GDPR checks and goes on as a non-GDPR
     * user.
     */
    private fun checkGdprWithPermission() {
        val gdprConsentPrefSaved = GdprChecker.isGdprConsentPrefSaved(requireContext())
        if (gdprConsentPrefSaved) {
            navigateToNextScreen(false)
            return
        }
        when {
            // The location-request dialog has been answered before, so its stored answer decides
            // the route instead of asking again.
            GdprChecker.isRationalDialogShown(requireContext()) -> {
                if (GdprChecker.isRationalDialogAllow(requireContext())) {
                    if (isLocationPermissionGranted()) {
                        // With location permission granted and device location on, GdprChecker
                        // decides whether the user needs the GDPR screen.
                        if (GdprChecker.isUserGpsLocationEnabled(requireContext())) {
                            GdprChecker.shouldShowGdprDialog(requireContext()) {
                                navigateToNextScreen(it)
                            }
                        } else if (GdprChecker.isGdprUserCountry(requireContext())) {
                            when {
                                gdprConsentPrefSaved -> navigateToNextScreen(
                                    false
                                )

                                else -> navigateToGdprConsentScreen()
                            }
                        } else {
                            when {
                                // With no GDPR country found, the user continues as non-GDPR only
                                // when a country key has been stored; otherwise the consent screen
                                // is shown.
                                GdprChecker.hasGdprUserCountryKey(requireContext()) -> navigateToNextScreen(
                                    false
                                )

                                else -> navigateToGdprConsentScreen()
                            }
                        }
                    } else {
                        // The user allowed the dialog but has not granted the system permission,
                        // which leads to `navigateToNextScreen(true)`, and so to the consent
                        // screen.
                        when {
                            gdprConsentPrefSaved -> navigateToNextScreen(
                                false
                            )

                            else -> navigateToNextScreen(true)
                        }
                    }
                } else {
                    // The user declined the location dialog, which leads to the consent screen.
                    when {
                        gdprConsentPrefSaved -> navigateToNextScreen(false)
                        else -> navigateToGdprConsentScreen()
                    }
                }
            }

            // The dialog was never answered but permission is already granted, so the flow moves
            // on to checking device location settings.
            isLocationPermissionGranted() -> {
                promptEnableLocationIfNeeded()
            }

            else -> {
                // The first time, the app's own dialog explains the request before the system
                // permission prompt; nothing is shown when the activity is gone.
                val dialog = activity?.let { act -> LocationRequestDialog(act) }
                dialog?.startLocationRequestDialog(
                    "",
                    localiseString(R.string.location_request_message),
                    localiseString(R.string.cancel),
                    localiseString(R.string.location_request_allow)
                )
                // The answer is stored, so a later call takes the `isRationalDialogShown` branch;
                // declining goes straight to the consent screen.
                dialog?.dialogListener = { status ->
                    GdprChecker.saveGdprRationalDialogResponse(requireContext(), status)
                    if (status) {
                        requestPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
                    } else {
                        lifecycleScope.launch(localMainScope) {
                            navigateToGdprConsentScreen()
                        }
                    }
                }
            }
        }
    }

    private fun isLocationPermissionGranted(): Boolean {
        return ContextCompat.checkSelfPermission(
            requireContext(), Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Registered as a property initializer, so it exists before the fragment is created, as
     * registerForActivityResult requires.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean ->
            SharedPreferencesStorage(requireContext()).save(
                StorageKey.KEY_IS_LOCATION_ACCESS_ALLOWED,
                isGranted
            )
            // The permission outcome is stored first; a denial shows the consent screen, and a
            // grant moves on to the device location settings check.
            if (!isGranted) {
                navigateToGdprConsentScreen()
            } else {
                promptEnableLocationIfNeeded()
            }
        }

    /**
     * Asks Google Play services whether device location settings allow a high-accuracy request
     * with a 1000 ms interval; the request is built only for this check and is never used to get
     * updates.
     */
    private fun promptEnableLocationIfNeeded() {
        // If it's already enabled, just proceed
        if (GdprChecker.isUserGpsLocationEnabled(requireContext())) {
            onLocationEnabledResult(true)
            return
        }

        val locationRequest = LocationRequest.Builder(
            Priority.PRIORITY_HIGH_ACCURACY,
            1000
        ).build()

        val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest)
        val client = LocationServices.getSettingsClient(requireContext())

        client.checkLocationSettings(builder.build())
            .addOnSuccessListener { _: LocationSettingsResponse ->
                // Already enabled
                onLocationEnabledResult(true)
            }
            .addOnFailureListener { e ->
                if (e is ResolvableApiException) {
                    try {
                        val intentSenderRequest = IntentSenderRequest.Builder(e.resolution).build()
                        locationEnableLauncher.launch(intentSenderRequest)
                    } catch (sendEx: Exception) {
                        // Couldn't show system dialog
                        onLocationEnabledResult(false)
                    }
                } else {
                    // Location settings can't be resolved automatically
                    onLocationEnabledResult(false)
                }
            }
    }

    /**
     * Also registered at construction time; only RESULT_OK continues the flow, and any other
     * result shows the consent screen.
     */
    private val locationEnableLauncher =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                onLocationEnabledResult(true)
            } else {
                // User declined or failed enabling
                navigateToGdprConsentScreen()
            }
        }

    /**
     * The flag is only logged; both true and false go on to GdprChecker, which decides whether the
     * user needs the GDPR screen.
     */
    private fun onLocationEnabledResult(isEnabled: Boolean) {
        Timber.tag("onLocationEnabledResult").d("isEnabled: $isEnabled")
        GdprChecker.shouldShowGdprDialog(requireContext()) { isGdprUser ->
            navigateToNextScreen(isGdprUser)
        }
    }

    /**
     * Runs on the lifecycle scope, so the navigation is dropped if the fragment's lifecycle ends
     * first.
     */
    private fun navigateToNextScreen(isGdprUser: Boolean) {
        lifecycleScope.launch(localMainScope) {
            when {
                isGdprUser -> navigateToGdprConsentScreen()

                else -> {
                    // Non-GDPR users are marked as consented before moving on, so a later
                    // `checkGdprWithPermission` returns early.
                    GdprChecker.markConsentSaved(requireContext())
                    // Sign-in stays on this screen and shows the Login panel with a new timing
                    // event, while sign-up navigates to its own graph.
                    if (registrationViewModel.isSignInFlow()) {
                        viewModel.startScreenTimeEvent()
                        setState(State.Login)
                    } else {
                        navigateToSignUpScreen(requireContext())
                    }
                }
            }
        }
    }

    /**
     * Scales the video view to fill the screen while keeping the video's aspect ratio. The
     * dimension that would leave a gap is grown, and the overflow is centred and cropped.
     */
    private fun calculateSurfaceViewSize(
        videoWidth: Int,
        videoHeight: Int,
        screenWidth: Int,
        screenHeight: Int
    ) {
        val screenProportion =
            screenWidth.toFloat() / screenHeight.toFloat()
        val videoProportion =
            videoWidth.toFloat() / videoHeight.toFloat()

        // The cast requires videoView to sit directly in a FrameLayout; otherwise it throws. Once
        // the view is destroyed nothing is resized.
        val lp = (mBinding ?: return).videoView.layoutParams as FrameLayout.LayoutParams
        // Example: a 1440x1920 screen (0.75) and a 720x1280 video (0.5625) give height = 1440 /
        // 0.5625 = 2560. A 1080x2340 screen (about 0.46) and a 1920x1080 video (about 1.78) give
        // width = 2340 × 1.78, about 4160.
        if (screenProportion > videoProportion) {
            lp.height = (screenWidth / videoProportion).toInt()
        } else {
            lp.width = (screenHeight * videoProportion).toInt()
        }
        // Centring splits the overflow evenly on both sides, so the middle of the video stays on
        // screen.
        lp.gravity = Gravity.CENTER
        // Assigning layoutParams again is what makes the view request a new layout with the
        // changed size.
        mBinding?.videoView?.layoutParams = lp
    }
}
