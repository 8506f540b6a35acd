package com.jalreria.android.app.ui.registration

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import com.jalreria.android.app.ui.activity.AppLinkActivity
import com.jalreria.android.app.ui.activity.PasswordActivity
import com.jalreria.android.app.ui.activity.PasswordSuccessRout
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertNotNull
import com.jalreria.android.app.AppTestSupport
import com.jalreria.android.app.R
import com.jalreria.android.app.ui.activity.JalreriaActivity
import com.jalreria.android.app.ui.activity.LaunchScreenActivity
import local.backend.BackendServer
import local.backend.addSocialAccount
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import androidx.navigation.Navigation
import org.robolectric.shadows.ShadowDialog
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Log in from the app's start, here with a social (Google) account of a registered member, or try the app first. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    private lateinit var backend: BackendServer

    @Before fun setUp() {
        backend = AppTestSupport.startBackend()
    }
    @After fun tearDown() { backend.stop() }

    @Test fun memberLogsInWithGoogle() {
        val sub = backend.addSocialAccount("Google", "ann@example.org", "Ann", "Lee")
        backend.addMember("ann@example.org", "Secret123!", "Ann", "Lee", sub = sub)
        val landing = AppTestSupport.openLanding()
        landing.findViewById<View>(R.id.btn_google)!!.performClick()
        AppTestSupport.waitFor { shadowOf(landing).peekNextStartedActivity() != null }
        assertEquals(JalreriaActivity::class.java.name, shadowOf(landing).peekNextStartedActivity()?.component?.className)
    }

    /** The reset link from the "forgot password" mail opens the reset screen, and the new password takes. */
    @Test fun resetLinkSetsANewPassword() {
        backend.addMember("ann@example.org", "Secret123!", "Ann", "Lee")
        // The request the forgot-password dialog makes (that dialog sits on the email form, which the fitness SDK stops)
        (URL("${backend.apiBaseUrl}reset-password?email=ann%40example.org").openConnection() as HttpURLConnection)
            .apply { requestMethod = "POST" }.responseCode
        val link = Intent(Intent.ACTION_VIEW, Uri.parse(backend.resetLink("ann@example.org")))
        val appLink = Robolectric.buildActivity(AppLinkActivity::class.java, link).setup().get()
        val launch = Robolectric.buildActivity(LaunchScreenActivity::class.java, shadowOf(appLink).nextStartedActivity).setup().get()
        AppTestSupport.waitFor { shadowOf(launch).peekNextStartedActivity() != null }
        val reset = Robolectric.buildActivity(PasswordActivity::class.java, shadowOf(launch).nextStartedActivity).setup().get()
        AppTestSupport.waitFor { reset.findViewById<View>(R.id.et_password) != null }
        reset.findViewById<EditText>(R.id.et_password)!!.setText("NewSecret456!")
        reset.findViewById<View>(R.id.btn_continue)!!.performClick()
        AppTestSupport.waitFor { shadowOf(reset).peekNextStartedActivity() != null }
        assertEquals(PasswordSuccessRout::class.java.name, shadowOf(reset).peekNextStartedActivity()?.component?.className)
        assertNotNull(backend.checkPassword("ann@example.org", "NewSecret456!"))
    }

    /** The installed build (9.5) is older than the backend's Android minimum (9.10): the landing screen asks to update. */
    @Test fun outdatedBuildIsAskedToUpdateOnLanding() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "9.5"
        backend.configuration.getAsJsonObject("android").addProperty("minVersion", "9.10")
        AppTestSupport.openLanding()
        assertTrue(AppTestSupport.waitFor { ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<View>(R.id.btn_update) != null } })
    }

    /** "Try the app" opens the main screen without an account; its Mo Space card's "sign up" returns to sign-up. */
    @Test fun tryTheAppThenSignUpFromMoSpace() {
        val landing = AppTestSupport.openLandingController()
        landing.get().findViewById<View>(R.id.btn_try_app)!!.performClick()
        val next = shadowOf(landing.get()).nextStartedActivity
        assertEquals(JalreriaActivity::class.java.name, next?.component?.className)
        assertFalse(landing.get().isFinishing)
        landing.pause().stop()

        val main = Robolectric.buildActivity(JalreriaActivity::class.java, next).setup().get()
        assertTrue(AppTestSupport.waitFor { main.findViewById<View>(R.id.cv_try_app_mo_space)?.isShown == true })
        main.findViewById<View>(R.id.btn_try_app_sign_up)!!.performClick()
        assertTrue(AppTestSupport.waitFor { main.isFinishing })

        landing.restart().start().resume()
        // The landing screen replays the choice: sign-up starts with the location prompt, then consent.
        assertTrue(AppTestSupport.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true })
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_close)!!.performClick()
        val nav = Navigation.findNavController(landing.get(), R.id.nav_login)
        assertTrue(AppTestSupport.waitFor { nav.currentDestination?.id == R.id.gdprConsentSignupFragment })
    }
}
