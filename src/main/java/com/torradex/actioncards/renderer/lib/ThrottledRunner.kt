/*
 * Debounces work: each run call cancels the pending job and schedules a new one on the main thread
 * after interval milliseconds, so only the last call in a burst runs.
 */
package com.torradex.actioncards.renderer.lib

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ThrottledRunner(private val interval: Long) {

  private var job: Job? = null

  fun run(runnable: Runnable, completionHandler: () -> Unit) {
    // Cancelling during the delay drops both that runnable and its completionHandler.
    job?.cancel()

    job = GlobalScope.launch(Dispatchers.Main) {
      delay(interval)
      runnable.run()
      completionHandler.invoke()
    }
  }
}
