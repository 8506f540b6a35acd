/*
 * Shows the password layout and copies the reset id and token from the launching intent into
 * static fields on ForgotPasswordFragment; onPause flushes pending view model events.
 */
package com.jalreria.android.app.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.viewModels

import com.jalreria.android.app.databinding.ActivityPasswordBinding
import com.jalreria.android.app.ui.registration.ForgotPasswordFragment

class PasswordActivity : BaseActivity() {
    /**
     * The view model is created lazily through the graph's factory on first access, which here is
     * in onPause.
     */
    private val viewModel: JalreriaViewModel by viewModels { graph.jalreriaViewModelFactory() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityPasswordBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)
        getBundleData()
    }

    private fun getBundleData() {
        // A missing extra stores "", replacing any value left from an earlier launch.
        ForgotPasswordFragment.RESET_ID = intent.getStringExtra("RESET_PASSWORD_ID") ?: ""
        ForgotPasswordFragment.RESET_TOKEN = intent.getStringExtra("RESET_PASSWORD_TOKEN") ?: ""
    }

    override fun onPause() {
        super.onPause()
        viewModel.flushEvents()
    }

    companion object {
        fun newIntent(context: Context): Intent = Intent(context, PasswordActivity::class.java)
    }
}
