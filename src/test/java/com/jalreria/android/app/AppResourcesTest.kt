/*
 * Runs under Robolectric with a plain Application in place of the app's own. It inflates a layout
 * through its generated binding and checks that the app's string and id resources resolve.
 */
package com.jalreria.android.app

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import com.jalreria.android.app.databinding.AdapterMenuItemBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The app's resource table loads and a layout inflates through its own binding class. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppResourcesTest {
    @Test
    fun inflatesALayoutThroughItsBinding() {
        // Wrapping the application in R.style.AppTheme makes the layout inflate with the app's
        // theme rather than the bare application's.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val binding = AdapterMenuItemBinding.inflate(LayoutInflater.from(context))
        binding.tvTitle.text = context.getString(R.string.app_name)
        // Passes only if app_name resolves to "Jalreria", so this also proves the string table
        // loaded.
        assertEquals("Jalreria", binding.tvTitle.text.toString())
        assertNotNull(binding.ivNav)
        assertEquals(R.id.tv_description, binding.tvDescription.id)
    }
}
