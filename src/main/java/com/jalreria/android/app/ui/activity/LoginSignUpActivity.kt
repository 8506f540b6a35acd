/*
 * Hosts the login and sign-up flow inside the R.id.nav_login nav host. It paints a black status
 * bar with light icons on create and again on each resume. When started with the NAVIGATION extra
 * set to LOGIN_OPTION, it waits 300 ms and then asks the landing fragment to open its login
 * option. Fragments leave the flow through routeToAppFromFragment, which starts the main activity
 * and finishes this one unless the view model reports a try-app session. Pending view-model events
 * are flushed whenever the activity pauses.
 */
package com.jalreria.android.app.ui.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import com.jalreria.android.app.R
import com.jalreria.android.app.databinding.ActivityLoginBinding
import com.jalreria.android.app.ui.registration.LandingScreenFragment
import com.jalreria.android.app.utils.AppConstants

class LoginSignUpActivity : BaseActivity() {

    /**
     * Created lazily on first access and scoped to this activity, using the factory supplied by
     * graph.
     */
    private val viewModel: JalreriaViewModel by viewModels { graph.jalreriaViewModelFactory() }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        intent?.let { intent ->
            if (intent.getStringExtra("NAVIGATION") == "LOGIN_OPTION") {
                // Give the landing screen time to attach before opening the login option
                Handler(Looper.getMainLooper()).postDelayed({
                    // Runs 300 ms after onCreate and relies on the nav host's first child being
                    // LandingScreenFragment by then; with a missing or different fragment
                    // nothing is opened.
                    val currentFragment = getCurrentFragment()
                    (currentFragment as? LandingScreenFragment)?.buttonLoginListener()
                }, AppConstants.DateTime.DELAY_300_IN_MILLIS)
            }
        }
        setBlackStatusBarUpdated()
    }

    override fun onResume() {
        super.onResume()
        // Repeated here so the bar colours are reapplied whenever the user returns to this
        // activity.
        setBlackStatusBarUpdated()
    }



    fun setBlackStatusBarUpdated() {
        // With decor fitting system windows, content is laid out inside the status and navigation
        // bars rather than behind them.
        WindowCompat.setDecorFitsSystemWindows(window, true)
        @Suppress("DEPRECATION")
        window.setBackgroundDrawable(null)
        window.statusBarColor = ContextCompat.getColor(this, R.color.background_black)
        // False selects light status-bar icons, which keeps them readable on the black background.
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = false
    }


    /**
     * Modifies the view to handle system bar insets (e.g., status bar, navigation bar).
     * Adds bottom and top margins
     */
    fun applySystemBarMargins(view: View) {
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Requires the view to sit in a parent that gives it margin layout params; any other
            // type throws ClassCastException here.
            val layoutParams = v.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.bottomMargin = insets.bottom
            layoutParams.topMargin = insets.top
            v.layoutParams = layoutParams
            // Consuming the insets stops them from reaching the view's children, so those children
            // get no extra padding.
            WindowInsetsCompat.CONSUMED
        }
    }

    private fun getCurrentFragment(): Fragment? {
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_login)
        // Looks only at the first child of the nav host, which is where the visible destination is
        // expected to be.
        return navHostFragment?.childFragmentManager?.fragments?.firstOrNull()
    }

    /*
    Opens the main app screen; this activity stays open during a try-app session.
     */
    fun routeToApp() {
        startActivity(JalreriaActivity.newIntent(this))
        // In a try-app session this activity stays on the back stack, so back returns here.
        if (viewModel.isTryAppSession()) {
            //do nothing
        } else {
            finish()
        }
    }

    fun openInBrowser(uri: Uri) {
        // Kotlin assert checks only when JVM assertions are enabled.
        assert(uri != Uri.EMPTY) { "No uri specified" }
        assert(uri.toString().startsWith("https://")) { "Do not launch url without https:// prefix" }
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = uri
        startActivity(intent)
    }

    override fun onPause() {
        super.onPause()
        // Flushing on pause sends queued events before the activity can go to the background or be
        // killed.
        viewModel.flushEvents()
    }

    companion object {
        fun newIntent(context: Context): Intent {
            return Intent(context, LoginSignUpActivity::class.java)
        }

        /**
         * The cast throws if the fragment is hosted by any activity other than
         * LoginSignUpActivity.
         */
        fun routeToAppFromFragment(fragment: Fragment) {
            (fragment.requireActivity() as LoginSignUpActivity).routeToApp()
        }
    }
}
