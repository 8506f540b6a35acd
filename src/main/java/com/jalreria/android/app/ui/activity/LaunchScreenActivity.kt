/*
 * Decides where the app goes at launch and forwards the incoming intent's data there. onCreate
 * calls routeInToApplication, which, when isNetworkAvailable reports true, observes the LiveData
 * from viewModel.prepare; otherwise it shows a no-network dialog. The observed result picks a
 * Route, and route reads the launching intent's extras and APP_LINK URI. A matching password-reset
 * link short-circuits to navigateToForgotPasswordScreen; otherwise navigateToMainScreens opens the
 * main or login screen. Every navigation path finishes this activity, and both retry dialogs
 * re-enter routeInToApplication.
 */
package com.jalreria.android.app.ui.activity

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.ViewGroup
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import com.torradex.actioncards.sdk.AACSDK
import com.jalreria.android.app.R
import com.jalreria.android.app.databinding.ActivityWelcomeBinding
import com.jalreria.android.app.utils.isNotNullOrBlank
import com.jalreria.android.app.utils.AppConstants
import com.jalreria.android.app.viewModel.LaunchViewModel
import timber.log.Timber

@SuppressLint("CustomSplashScreen")
class LaunchScreenActivity : BaseActivity() {

    /**
     * Built by the graph's factory and scoped to this activity, so the same instance survives
     * configuration changes.
     */
    private val viewModel: LaunchViewModel by viewModels { graph.launchViewModelFactory() }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        // Saved state with no retained non-configuration instance means the activity is being
        // restored rather than recreated after a rotation. It then relaunches the package's
        // launcher intent and finishes every activity in the task.
        if (savedInstanceState != null && lastNonConfigurationInstance == null) {
            startActivity(packageManager.getLaunchIntentForPackage(packageName))
            finishAffinity()
        }
        val binding = ActivityWelcomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        routeInToApplication()
        setDisplayPaddingForVersionCompatibility(binding)
    }

    private fun setDisplayPaddingForVersionCompatibility(binding: ActivityWelcomeBinding) {
        // System bar insets become top and bottom margins on clWelcome. Returning CONSUMED stops
        // the insets from reaching its children.
        ViewCompat.setOnApplyWindowInsetsListener(binding.clWelcome) { v, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            val mlp = v.layoutParams as ViewGroup.MarginLayoutParams
            mlp.bottomMargin = insets.bottom
            mlp.topMargin = insets.top
            v.layoutParams = mlp
            WindowInsetsCompat.CONSUMED
        }
        WindowCompat.setDecorFitsSystemWindows(window, true)
    }

    private fun routeInToApplication() {
        if (isNetworkAvailable()) {
            // A null error means preparation succeeded. InvalidAuthorization sends the user to
            // onboarding. Any other error shows a retry dialog that runs this whole method again,
            // which calls prepare again and adds another observer.
            viewModel.prepare(applicationContext).observe(this) {
                when (it) {
                    null -> route(LaunchViewModel.Route.APPLICATION)
                    LaunchViewModel.PreparationError.InvalidAuthorization -> route(LaunchViewModel.Route.ONBOARDING)
                    else -> {
                        AlertDialog.Builder(this)
                            .setTitle(viewModel.localise(this, R.string.localise_error))
                            .setMessage(viewModel.localise(this, R.string.localise_member_retrieval_error_message))
                            .setPositiveButton(viewModel.localise(this, R.string.localise_retry)) { _, _ -> routeInToApplication() }
                            .create()
                            .show()
                    }
                }
            }
        } else {
            showNetworkUnavailableDialog()
        }
    }

    private fun showNetworkUnavailableDialog() {
        val dialog = AlertDialog.Builder(this, R.style.AlertDialogCustom)
            .setTitle(R.string.no_network_title)
            .setMessage(R.string.no_network_message)
            .setPositiveButton(R.string.retry_button) { _, _ -> routeInToApplication()}
            .create()
        // The button is recoloured in the show listener because the positive button is only styled
        // once the dialog is showing.
        dialog.setOnShowListener(DialogInterface.OnShowListener {
            dialog
                .getButton(AlertDialog.BUTTON_POSITIVE)
                .setTextColor(getColor(R.color.mini_mo_text_black))
        })
        dialog.show()
    }

    private fun route(route: LaunchViewModel.Route) {
        // Kotlin's infix `and` binds tighter than `!=`, so this tests whether the
        // launched-from-history bit is set.
        val fromHistory = intent != null && intent.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY != 0
        // A push payload recognised by AACSDK only counts when the launch did not come from
        // recents. In that case the forwarded action becomes "from_atomic" instead of the intent's
        // own action.
        val fromAtomic = AACSDK.notificationFromPushNotificationPayload(intent) != null && !fromHistory
        val fromAtomicAction = if (fromAtomic) "from_atomic" else intent.action
        // API 33 and above use the typed getter; older versions fall back to the deprecated
        // untyped one with a safe cast.
        val fromAtomicLink =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra("APP_LINK", Uri::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra<Parcelable>("APP_LINK") as? Uri
            }
        if (fromAtomicLink == null) {
            // do nothing
        } else {
            // For a link path like /en/new-password/a/b/c/d the segments are [en, new-password, a,
            // b, c, d]. The size is 6 and segment 1 matches, so the password screen opens.
            val deepLinks = fromAtomicLink.pathSegments
            val expectedLanguage = arrayOf("en", "fr", "de", "es")

            // Only auth links or links starting with a known language are inspected
            if (deepLinks.size > 1 &&
                (deepLinks.first().lowercase() == "auth" ||
                deepLinks.first().lowercase() in expectedLanguage)
            ) {
                when {
                    // Both branches need more than five segments so that the reset id and token
                    // indices from AppConstants can be read. The reset keyword may sit at segment
                    // 1 or segment 2.
                    deepLinks.size > 5 && deepLinks[1].lowercase() == "new-password" -> {
                        navigateToForgotPasswordScreen(deepLinks)
                        // The return skips navigateToMainScreens, because
                        // navigateToForgotPasswordScreen has already finished this activity.
                        return
                    }
                    deepLinks.size > 2 -> when {
                        deepLinks.size > 5 && deepLinks[2].lowercase() == "new-password" -> {
                            navigateToForgotPasswordScreen(deepLinks)
                            return
                        }
                    }
                }

                when (deepLinks[0].lowercase()) {
                    "mospace" -> {
                        if (deepLinks[1].isNotNullOrBlank()) {
                            JalreriaActivity.newIntent(this).putExtra("APP_LINK", fromAtomicLink)
                        }
                    }
                }
            }
        }
        // The title stays null when there are no extras. When extras exist but have no
        // EXTRA_TITLE, getString also yields null.
        var title: String?
        if (intent.extras != null) {
            val extras = intent.extras
            Timber.w("Has Extras ${extras!!.getString(EXTRA_TITLE)}")
            title = extras.getString(EXTRA_TITLE)
        } else {
            title = null
            Timber.w("Has Extras No title extras in the intent.")
        }
        navigateToMainScreens(route, title, fromAtomicAction)
    }

    private fun navigateToMainScreens(
        route: LaunchViewModel.Route,
        title: String?,
        fromAtomicAction: String?,
    ) {
        // Only APPLICATION forwards data. It copies APP_LINK, the channel and message extras, the
        // title and the chosen action. Every other route opens LoginSignUpActivity with a bare
        // intent.
        startActivity(
            when (route) {
                LaunchViewModel.Route.APPLICATION -> JalreriaActivity
                    .newIntent(this)
                    .putExtra("APP_LINK", if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        intent.getParcelableExtra("APP_LINK", Uri::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        intent.getParcelableExtra<Parcelable>("APP_LINK") as? Uri
                    })
                    .putExtra(EXTRA_CHANNEL_ID, intent.getStringExtra(EXTRA_CHANNEL_ID))
                    .putExtra(EXTRA_MESSAGE_ID, intent.getStringExtra(EXTRA_MESSAGE_ID))
                    .putExtra(EXTRA_CHANNEL_TYPE, intent.getStringExtra(EXTRA_CHANNEL_TYPE))
                    .putExtra(EXTRA_TITLE, title)
                    .setAction(fromAtomicAction)
                else -> LoginSignUpActivity.newIntent(this)
        },
        )
        // Finishing removes the launch screen, so Back from the next screen does not return here.
        finish()
    }

    private fun navigateToForgotPasswordScreen(deepLinks: List<String>) {
        val passwordIntent = PasswordActivity.newIntent(this)
            .putExtra("RESET_PASSWORD_ID", deepLinks[AppConstants.ExtraKeys.RESET_PASSWORD_ID_INDEX])
            .putExtra("RESET_PASSWORD_TOKEN", deepLinks[AppConstants.ExtraKeys.RESET_PASSWORD_TOKEN_INDEX])
        // NEW_TASK with CLEAR_TASK empties the current task, making the password screen its only
        // activity.
        passwordIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(passwordIntent)
        finish()
    }

    override fun onPause() {
        super.onPause()
        // Runs on every pause, including the pause caused by navigating away.
        viewModel.flushEvents()
    }

    companion object {

        fun newIntent(context: Context): Intent {
            return Intent(context, LaunchScreenActivity::class.java)
        }

        /**
         * navigateToMainScreens reads these extras and forwards them to JalreriaActivity.
         */
        fun createLaunchIntent(
            context: Context,
            messageId: String,
            channelType: String,
            channelId: String,
        ): Intent {
            // No title is set here, so route forwards a null title for intents built by this
            // method.
            val intent = Intent(context, LaunchScreenActivity::class.java)
            intent.putExtra(EXTRA_CHANNEL_ID, channelId)
            intent.putExtra(EXTRA_CHANNEL_TYPE, channelType)
            intent.putExtra(EXTRA_MESSAGE_ID, messageId)
            return intent
        }

        /**
         * These keys are shared by createLaunchIntent, route and the intent forwarded to
         * JalreriaActivity. The receiving side reads the same names.
         */
        const val EXTRA_CHANNEL_ID = "extra_channel_id"
        const val EXTRA_CHANNEL_TYPE = "extra_channel_type"
        const val EXTRA_MESSAGE_ID = "extra_message_id"
        const val EXTRA_TITLE = "title"
    }
}
