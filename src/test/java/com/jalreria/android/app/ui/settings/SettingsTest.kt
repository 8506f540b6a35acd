package com.jalreria.android.app.ui.settings

import androidx.recyclerview.widget.RecyclerView
import com.jalreria.android.app.AppTestSupport
import com.jalreria.android.app.JalreriaApp
import com.jalreria.android.app.R
import com.jalreria.android.app.ui.activity.JalreriaActivity
import com.jalreria.android.app.ui.activity.LoginSignUpActivity
import com.jalreria.android.app.ui.adapter.MenuAdapter
import local.backend.BackendServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 16: from the main screen's More tab, the settings menu's "logout" signs the member out and returns to login. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private lateinit var backend: BackendServer

    @Before fun setUp() { backend = AppTestSupport.startBackend() }
    @After fun tearDown() { backend.stop() }

    @Test fun logoutFromTheMoreMenuSignsOutAndOpensLogin() {
        backend.addMember("ann@example.org", "Secret123!", "Ann", "Lee")
        AppTestSupport.signIn("ann@example.org", "Secret123!")
        val activity = Robolectric.buildActivity(JalreriaActivity::class.java).setup().get()
        AppTestSupport.waitFor { activity.findViewById<android.view.View>(R.id.moreFragment) != null }
        activity.switchTab(R.id.moreFragment)
        var menu: RecyclerView? = null
        AppTestSupport.waitFor {
            menu = activity.findViewById(R.id.rv_menu)
            (menu?.adapter as? MenuAdapter)?.list?.any { it.type == "logout" } == true
        }
        val rv = menu!!
        val index = (rv.adapter as MenuAdapter).list.indexOfFirst { it.type == "logout" }
        rv.scrollToPosition(index)
        AppTestSupport.waitFor { rv.findViewHolderForAdapterPosition(index) != null }
        rv.findViewHolderForAdapterPosition(index)!!.itemView.performClick()

        val auth = JalreriaApp.from(RuntimeEnvironment.getApplication()).graph.authRepository()
        assertTrue(AppTestSupport.waitFor { !auth.isLoggedIn() })
        assertEquals(LoginSignUpActivity::class.java.name, shadowOf(activity).peekNextStartedActivity()?.component?.className)
        assertTrue(activity.isFinishing)
    }
}
