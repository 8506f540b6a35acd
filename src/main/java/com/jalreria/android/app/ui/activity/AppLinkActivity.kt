/*
 * Routes an incoming app link to JalreriaActivity when logged in, or to LaunchScreenActivity
 * otherwise. It forwards the link's URI as the APP_LINK extra, then finishes so this activity
 * leaves no screen behind.
 */
package com.jalreria.android.app.ui.activity

import android.content.Intent
import android.os.Bundle

import androidx.activity.viewModels

import com.jalreria.android.app.R

class AppLinkActivity : BaseActivity() {

    private val viewModel by viewModels<AppLinkViewModel> { graph.appLinkViewModelFactory() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_app_link)

        val intent = if (viewModel.isLoggedIn()) {
            JalreriaActivity.newIntent(this)
        } else {
            LaunchScreenActivity.newIntent(this)
        }
        // Only the logged-in path clears the existing task, leaving JalreriaActivity as its root;
        // the launch screen is started on the current task.
        if (viewModel.isLoggedIn()) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
        // Holds null when the activity was started without a data URI.
        intent.putExtra("APP_LINK", getIntent().data)
        startActivity(intent)
        finish()
    }
}
