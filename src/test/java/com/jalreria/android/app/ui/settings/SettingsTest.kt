package com.jalreria.android.app.ui.settings

import android.content.Context
import android.webkit.WebView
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
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.firebase.messaging.FirebaseMessaging
import local.chat.ChatServer
import org.json.JSONObject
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
 * From the main screen's More tab, the settings menu's "logout" signs the member out and returns to login;
 * a web-view link opens its page in the app's web view;
 * its app data permissions screen saves a changed consent choice; its notification settings, all turned off, take the
 * phone's push device off the chat server and save both choices.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private lateinit var backend: BackendServer

    @Before fun setUp() { ChatServer.reset(); backend = AppTestSupport.startBackend() }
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

    @Test fun webViewMenuLinkOpensItsPage() {
        backend.addMember("ann@example.org", "Secret123!", "Ann", "Lee")
        AppTestSupport.signIn("ann@example.org", "Secret123!")
        val activity = openMoreMenuItem("webview") // the first: the configuration's feedback form

        assertTrue(AppTestSupport.waitFor { activity.findViewById<WebView>(R.id.web_view) != null })
        val page = activity.findViewById<WebView>(R.id.web_view)!!
        assertEquals(backend.profileBaseUrl + "feedback", shadowOf(page).lastLoadedUrl)
        assertTrue((page.parent as android.view.View).findViewById<android.view.View>(R.id.progressBar)!!.isShown) // while it loads
    }

    /**
     * The phone already holds an FCM token from an earlier registration (Firebase's own token cache), as one with
     * Play services would: FCM's servers can't be reached here.
     */
    private fun cacheFcmToken(token: String) {
        val app = RuntimeEnvironment.getApplication()
        // Firebase keeps its token store in a static that outlives a test's application: a new one is opened here,
        // before the token goes in (a store new to the app clears what it finds).
        FirebaseMessaging::class.java.getDeclaredMethod("clearStoreForTest").apply { isAccessible = true }.invoke(null)
        FirebaseMessaging::class.java.getDeclaredMethod("getStore", Context::class.java).apply { isAccessible = true }.invoke(null, app)
        val version = app.packageManager.getPackageInfo(app.packageName, 0).versionCode.toString()
        val json = JSONObject(mapOf("token" to token, "appVersion" to version, "timestamp" to System.currentTimeMillis()))
        app.getSharedPreferences("com.google.android.gms.appid", 0).edit()
            .putString("|T|${app.getString(R.string.gcm_defaultSenderId)}|*", json.toString()).commit()
    }

    @Test fun allNotificationsOffRemovesThePushDeviceAndSavesBothChoices() {
        val annId = backend.addMember("ann@example.org", "Secret123!", "Ann", "Lee")
        AppTestSupport.postAs(backend, "ann@example.org", "team", """{"name":"Runners"}""") // team members get chat
        AppTestSupport.signIn("ann@example.org", "Secret123!")
        cacheFcmToken("fcm-token-1")
        val activity = openMoreMenuItem("settings")

        var dialog: MoreSettingsDialog? = null
        assertTrue(AppTestSupport.waitFor {
            dialog = activity.supportFragmentManager.fragments.filterIsInstance<MoreSettingsDialog>().firstOrNull()
            dialog?.view != null
        })
        // Chat notifications start on: the phone is a push device of the member on the chat server.
        assertTrue(AppTestSupport.waitFor { ChatServer.devices(annId).any { it.token == "fcm-token-1" } })
        val all = dialog!!.requireView().findViewById<SwitchMaterial>(R.id.sm_all_notification)!!
        assertTrue(all.isChecked)
        all.performClick()

        val storage = SharedPreferencesStorage(RuntimeEnvironment.getApplication())
        assertTrue(AppTestSupport.waitFor { ChatServer.devices(annId).isEmpty() && !storage.bool(StorageKey.CHAT_NOTIFICATION, true) })
        assertFalse(storage.bool(StorageKey.UPDATE_NOTIFICATION, true))
    }
}
