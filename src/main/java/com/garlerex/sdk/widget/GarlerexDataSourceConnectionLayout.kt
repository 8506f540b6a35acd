/*
 * Reads a redirectURL attribute from XML and, on the main thread, adds the data source connection
 * widget built from it. If building fails, setupView reschedules itself every three seconds and
 * gives up after 101 failures; reload removes the current children and tries again at once.
 */
package com.garlerex.sdk.widget

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.garlerex.sdk.logger.Logger
import com.garlerex.sdk.logger.TAG
import com.undgesund.R

class GarlerexDataSourceConnectionLayout : LinearLayout {
  private val mainHandler = Handler(Looper.getMainLooper())
  private var redirectURL: String = ""
  private var processSetupViewCycle = 0

  private var processSetupView: Runnable = Runnable { setupView() }

  constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
    val array =
      context?.obtainStyledAttributes(attrs,
        R.styleable.GarlerexDataSourceConnectionLayout)
    redirectURL =
      array?.getString(R.styleable.GarlerexDataSourceConnectionLayout_redirectURL)
        .orEmpty()
    array?.recycle()
    mainHandler.post(processSetupView)
  }

  private fun setupView() {
    try {
      addView(GarlerexDataSourceConnectionWidget.build(context as AppCompatActivity, redirectURL))
      // Cancels any retry still queued, so that a success reached through reload does not add a
      // second widget.
      mainHandler.removeCallbacks(processSetupView)
    } catch (e: Exception) {
      Logger.e(TAG, e) { "GarlerexDataSourceConnectionLayout failed to load. " }
      mainHandler.postDelayed(processSetupView, 3000)
      processSetupViewCycle++
      if (processSetupViewCycle > 100) {
        mainHandler.removeCallbacks(processSetupView)
        Logger.d(TAG) { "GarlerexDataSourceConnectionLayout failed to load: GarlerexSDK was not initialized" }
      }
    }

  }

  fun reload() {
    this.removeAllViews()
    setupView()
  }
}
