/*
 * Lets a user pick Facebook, Google or email to begin registration, showing only the buttons the
 * view model marks visible for each platform. A tap on a social button logs analytics, runs
 * viewModel.signUp and observes its result. On success, the social profile and names are written
 * into registrationViewModel and the signup page opens with "SSO" true, while email opens it with
 * "SSO" false. Screen-time analytics start in onResume and end in onPause, and the two calls share
 * the properties object stored on registrationViewModel.
 */
package com.jalreria.android.app.ui.registration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.jalreria.android.app.R
import com.jalreria.android.app.databinding.FragmentSignSsoBinding
import com.jalreria.android.app.repository.ConfigurationRepository
import com.jalreria.android.app.service.auth.SignUpError
import com.jalreria.android.app.service.auth.SocialAuthProfile
import com.jalreria.android.app.service.auth.SocialAuthProvider
import com.jalreria.android.app.ui.activity.LoginSignUpActivity
import com.jalreria.android.app.viewModel.SignUpViewModel
import org.json.JSONObject
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Registration Fragment that allows a user to choose a signup provider.
 * [SignSSOFragment] handles the SSO registration and passes the social user profile to the [SignUpPageFragment]
 */
class SignSSOFragment: BaseRegistrationFragment(), View.OnClickListener{

    /**
     * Nullable because the binding exists only between onCreateView and onDestroyView, so every
     * use goes through a safe call.
     */
    private var mBinding: FragmentSignSsoBinding? = null

    val viewModel: SignUpViewModel by viewModels { getGraph().signUpViewModelFactory() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentSignSsoBinding.inflate(inflater, container, false )
        return mBinding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding releases the destroyed view hierarchy, since the fragment itself
        // can outlive its view.
        mBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mBinding?.apply{
            localiseViews(tvTitle, tvEmail, tvFacebook, tvGoogle)
            localiseNavigation(tvBack)
        }
        initView()

        // System-bar margins are applied only when the host is LoginSignUpActivity; under any
        // other host the root layout is left unchanged.
        if (activity is LoginSignUpActivity) {
            mBinding?.clSignSso?.let {
                (activity as LoginSignUpActivity).applySystemBarMargins(view = it)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        startTrackScreenTimeEvent()
    }

    private fun initView(){
        // Routes clicks from the layout to onClick, which dispatches on the view id.
        mBinding?.setClickHandler(this)
        mBinding?.let {
            // Each button's visibility is decided by the view model for its own platform.
            it.btnFacebook.visibility = viewModel.getVisibility(ConfigurationRepository.AuthPlatform.FACEBOOK)
            it.btnGoogle.visibility = viewModel.getVisibility(ConfigurationRepository.AuthPlatform.GOOGLE)
            it.btnEmail.visibility = viewModel.getVisibility(ConfigurationRepository.AuthPlatform.EMAIL)

        }
    }

    override fun onStart() {
        super.onStart()
        viewModel.track("screenName", mapOf("screen_name" to "Social Sign Up Screen", "screen_class" to SignSSOFragment::class.java.simpleName))
    }

    override fun onClick(v: View?) {
        // A null view or an id not listed here matches no branch and does nothing.
        when (v?.id){
            R.id.btn_facebook -> {
                viewModel.track("click_cta", mapOf("button_text" to "Facebook", "screen_name" to "Social Sign Up Screen"))
                viewModel.trackMixPanel("button_clicked", mapOf("screen_name" to "Sign Up", "button_text" to "Facebook", "context" to "SignUp_Login"))
                registerUser(SocialAuthProvider.FACEBOOK)
            }
            R.id.btn_google -> {
                viewModel.track("click_cta", mapOf("button_text" to "Google", "screen_name" to "Social Sign Up Screen"))
                viewModel.trackMixPanel("button_clicked", mapOf("screen_name" to "Sign Up", "button_text" to "Google", "context" to "SignUp_Login"))
                registerUser(SocialAuthProvider.GOOGLE)
            }
            R.id.btn_email -> {
                viewModel.track("click_cta", mapOf("button_text" to "Email", "screen_name" to "Social Sign Up Screen"))
                viewModel.trackMixPanel("button_clicked", mapOf("screen_name" to "Sign Up", "button_text" to "Email Address", "context" to "SignUp_Login"))
                // Email skips social sign-up and opens the signup page with "SSO" false.
                navigateNext()
            }
            R.id.tv_back -> {
                viewModel.track("click_cta", mapOf("button_text" to "Back", "screen_name" to "Social Sign Up Screen"))
                activity?.onBackPressed()
            }
        }
    }
    /**
     * Register User using [SocialAuthProvider]
     *
     */
    private fun registerUser(provider: SocialAuthProvider) {
        showLoader(true)
        // signUp needs the host activity; without one, the method returns before sign-up starts.
        val activity = activity ?: return

        val result = viewModel.signUp(provider, activity)
        // Observed with the view lifecycle, so results are not delivered after the view is
        // destroyed; the loader is hidden on every result before branching.
        result.observe(viewLifecycleOwner) {
            showLoader(false)

            // A returning user cannot sign up again
            if (it.error == null && it.returningUser!!) {
                showLocalisedError(R.string.localize_existing_user_error)
                viewModel.logout()
                return@observe
            }

            if (it.error == null) {
                // The profile is set synchronously before navigating, so it is already stored when
                // the next page opens, while the names below use postValue and are applied later
                // on the main thread.
                registrationViewModel.socialAuthProfileLiveData.value = it.profile
                getRegisterName(it.profile)
                navigateNext(true)
            } else {
                Timber.e("Registration rejected: ${it.error}")
                showLocalisedError(
                    when (it.error) {
                        // Only USER_EXISTS gets the duplicate-email message; every other error
                        // shows the generic retry message.
                        SignUpError.USER_EXISTS -> R.string.localise_registration_duplicate_email_error
                        else -> R.string.localise_retry
                    }
                )
            }
        }
    }

    /**
     *  Store first name and  Last Name to the RegistrationViewModel
     */
    private fun getRegisterName(profile: SocialAuthProfile?) {
        // A name is posted as null when the profile is null or lacks that field.
        registrationViewModel.firstNameLiveData.postValue(profile?.givenName)
        registrationViewModel.lastNameLiveData.postValue(profile?.familyName)

    }


    private fun navigateNext(sso: Boolean = false) {
        val bundle = Bundle().apply {
            putBoolean("SSO", sso)
        }
        findNavController().navigate(R.id.action_signSSOFragment_to_signUpPageFragment, bundle)
    }

    override fun onPause() {
        super.onPause()
        endTrackScreenTimeEvent()
    }

    private fun startTrackScreenTimeEvent() {
        registrationViewModel.startScreenTimeEvent()
        // Rebuilt on every resume, so view_date records each return to the foreground, with a
        // numeric zone offset and US locale digits.
        val properties = JSONObject()
        properties.put("screen_name", "Sign Up")
        properties.put("previous_screen_name", "Fundraising Target")
        properties.put("context", "SignUp_Login")
        properties.put("view_date", SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).format(Date()))
        registrationViewModel.setProperties(properties)
    }
    private fun endTrackScreenTimeEvent() {
        // If no properties were stored, no end event is sent.
        registrationViewModel.properties?.let {
            registrationViewModel.endScreenTimeEvent(properties = it)
        }
    }

}
