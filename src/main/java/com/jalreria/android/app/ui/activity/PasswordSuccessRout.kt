/*
 * Shows a password screen whose layout holds a navigation container. onCreate inflates the binding
 * and calls showSuccessResponse, which shows any SUCCESS_MESSAGE extra in a snackbar. It then
 * schedules a delayed call that asks the container's current fragment, if it is a LoginFragment,
 * to show its password change label. The delayed task runs on a main-looper Handler that onDestroy
 * clears, and onPause tells the view model to flush its events.
 */
package com.jalreria.android.app.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.jalreria.android.app.R
import com.jalreria.android.app.databinding.ActivityPasswordRoutBinding
import com.jalreria.android.app.ui.registration.LoginFragment
import com.jalreria.android.app.utils.AppConstants
import com.jalreria.android.app.utils.showSnackbar

/**
 * Password Success Route.
 */
class PasswordSuccessRout : BaseActivity() {
  private val viewModel: JalreriaViewModel by viewModels { graph.jalreriaViewModelFactory() }

  var mBinding: ActivityPasswordRoutBinding? = null

  private val handler = Handler(Looper.getMainLooper())

  /** newIntent */
  companion object {

    // Adds no extras, so a screen started only this way shows no snackbar.
    fun newIntent(
        context: Context,
    ): Intent {
      return Intent(context, PasswordSuccessRout::class.java)
    }

  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    mBinding = ActivityPasswordRoutBinding.inflate(layoutInflater)
    setContentView(mBinding?.root)
    showSuccessResponse()
  }

  private fun showSuccessResponse() {
    intent.getStringExtra("SUCCESS_MESSAGE")?.let {
      mBinding?.root.showSnackbar(it)
    }
    // If the container has no child fragment, or the first child is not a LoginFragment when the
    // delay ends, the label call is skipped.
    handler.postDelayed({
      val fragment = getCurrentFragment()
      (fragment as? LoginFragment)?.showPasswordChangeLabel()
    }, AppConstants.DateTime.DELAY_500_IN_MILLIS)
  }

  /**
   * Retrieves the currently displayed fragment from the navigation fragment container.
   *
   * @return The currently displayed fragment, or null if no such fragment exists.
   */
  private fun getCurrentFragment(): Fragment? {
    val fragmentContainer = supportFragmentManager.findFragmentById(R.id.nav_password)
    // The first child of the host's child fragment manager is taken as the shown destination; the
    // result is null if no fragment has the R.id.nav_password id.
    return fragmentContainer?.childFragmentManager?.fragments?.firstOrNull()
  }

  override fun onPause() {
    super.onPause()
    viewModel.flushEvents()
  }

  override fun onDestroy() {
    handler.removeCallbacksAndMessages(null)
    super.onDestroy()
  }
}
