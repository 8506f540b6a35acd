package com.jalreria.android.app.ui.settings

import androidx.recyclerview.widget.RecyclerView
import com.jalreria.android.app.AppTestSupport
import com.jalreria.android.app.JalreriaApp
import com.jalreria.android.app.R
import com.jalreria.android.app.ui.activity.JalreriaActivity
import com.jalreria.android.app.ui.activity.LoginSignUpActivity
import com.jalreria.android.app.ui.adapter.MenuAdapter
import com.jalreria.android.app.ui.custom.CheckBoxImageView
import com.jalreria.android.app.service.SharedPreferencesStorage
import com.jalreria.android.app.service.StorageKey
import com.jalreria.android.app.utils.GdprChecker
import androidx.navigation.Navigation
import local.backend.BackendServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Job 16: from the main screen's More tab, the settings menu's "logout" signs the member out and returns to login;
 * its app data permissions screen saves a changed consent choice.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private lateinit var backend: BackendServer

    @Before fun setUp() { backend = AppTestSupport.startBackend() }
    @After fun tearDown() { backend.stop() }

    /** Opens the main screen's More tab and taps the settings menu item of [type]. */
    private fun openMoreMenuItem(type: String): JalreriaActivity {
        val activity = Robolectric.buildActivity(JalreriaActivity::class.java).setup().get()
        AppTestSupport.waitFor { activity.findViewById<android.view.View>(R.id.moreFragment) != null }
        activity.switchTab(R.id.moreFragment)
        var menu: RecyclerView? = null
        AppTestSupport.waitFor {
            menu = activity.findViewById(R.id.rv_menu)
            (menu?.adapter as? MenuAdapter)?.list?.any { it.type == type } == true
        }
        val rv = menu!!
        val index = (rv.adapter as MenuAdapter).list.indexOfFirst { it.type == type }
        rv.scrollToPosition(index)
        AppTestSupport.waitFor { rv.findViewHolderForAdapterPosition(index) != null }
        rv.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
        return activity
    }

    @Test fun logoutFromTheMoreMenuSignsOutAndOpensLogin() {
        backend.addMember("ann@example.org", "Secret123!", "Ann", "Lee")
        AppTestSupport.signIn("ann@example.org", "Secret123!")
        val activity = openMoreMenuItem("logout")

        val auth = JalreriaApp.from(RuntimeEnvironment.getApplication()).graph.authRepository()
        assertTrue(AppTestSupport.waitFor { !auth.isLoggedIn() })
        assertEquals(LoginSignUpActivity::class.java.name, shadowOf(activity).peekNextStartedActivity()?.component?.className)
        assertTrue(activity.isFinishing)
    }

    @Test fun appDataPermissionsSavesTheChangedConsent() {
        backend.addMember("ann@example.org", "Secret123!", "Ann", "Lee")
        AppTestSupport.signIn("ann@example.org", "Secret123!")
        val app = RuntimeEnvironment.getApplication()
        GdprChecker.markConsentSaved(app) // the member answered the consent dialog before (all optional data refused)
        val activity = openMoreMenuItem("app-data-permissions")

        val nav = Navigation.findNavController(activity, R.id.fragm_nav)
        assertTrue(AppTestSupport.waitFor { nav.currentDestination?.id == R.id.moreAppDataPermissionFragment })
        val performance = activity.findViewById<CheckBoxImageView>(R.id.sm_tv_performance_data)!!
        performance.performClick()
        assertTrue(performance.isChecked)
        activity.findViewById<android.view.View>(R.id.btn_save_exit)!!.performClick()

        assertTrue(AppTestSupport.waitFor { nav.currentDestination?.id == R.id.moreFragment })
        val storage = SharedPreferencesStorage(app)
        assertTrue(storage.bool(StorageKey.KEY_IS_PERFORMANCE_DATA_SAVED))
        assertFalse(storage.bool(StorageKey.KEY_IS_FUNCTIONAL_DATA_SAVED))
    }
}
