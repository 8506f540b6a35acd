package com.jalreria.android.app

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.amplifyframework.core.Amplify
import com.amplifyframework.core.category.Category
import com.amplifyframework.util.UserAgent
import com.google.firebase.FirebaseApp
import com.google.firebase.provider.FirebaseInitProvider
import com.jalreria.android.app.ui.activity.JalreriaActivity
import com.jalreria.android.app.ui.activity.LaunchScreenActivity
import com.jalreria.android.app.ui.activity.LoginSignUpActivity
import local.backend.BackendServer
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import org.robolectric.shadows.ShadowLooper
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

/** Test helpers: the replacement backend on this machine, and a fresh Amplify for each new application. */
object AppTestSupport {
    /** Starts the replacement backend and points the app's base URLs at it. */
    fun startBackend(): BackendServer {
        startFirebase()
        return BackendServer.start().useForApp()
    }

    /** Sends [body] ([method], POST unless told) to the replacement backend's API at [path] as the member with [email], as the app's own call would; the reply's body. */
    fun postAs(backend: BackendServer, email: String, path: String, body: String, method: String = "POST"): String =
        (URL(backend.apiBaseUrl + path).openConnection() as HttpURLConnection).run {
            requestMethod = method; doOutput = true
            setRequestProperty("Authorization", "Bearer " + backend.issueIdToken(backend.findMemberByEmail(email)!!.sub))
            setRequestProperty("Content-Type", "application/json")
            outputStream.use { it.write(body.toByteArray()) }
            check(responseCode == 200)
            inputStream.bufferedReader().readText()
        }

    /** Signs in through the app's own login (AuthRepository), as the login screen does. */
    fun signIn(email: String, password: String) =
        runBlocking { JalreriaApp.from(RuntimeEnvironment.getApplication()).graph.authRepository().loginUser(email, password) }

    /** Signs in as [email] and opens the main screen's news feed tab once the main screen has settled. */
    fun openFeedAs(email: String, password: String): JalreriaActivity {
        signIn(email, password)
        val activity = Robolectric.buildActivity(JalreriaActivity::class.java).setup().get()
        waitFor(3_000) { false }
        activity.switchTab(R.id.newsFeedFragment)
        return activity
    }

    /** Ann and Bob each have a post on [backend]; Ann opens the news feed, which shows both. */
    fun openFeedWithAnnsAndBobsPosts(backend: BackendServer): JalreriaActivity {
        backend.addMember("ann@example.org", "Secret123!", "Ann", "Lee")
        backend.addMember("bob@example.org", "Secret123!", "Bob", "Ray")
        postAs(backend, "ann@example.org", "newsfeed", """{"content":"Ann's morning walk"}""")
        postAs(backend, "bob@example.org", "newsfeed", """{"content":"Bob's hill run"}""")
        val activity = openFeedAs("ann@example.org", "Secret123!")
        org.junit.Assert.assertTrue(waitFor { shows(activity.window.decorView, "Bob's hill run") && shows(activity.window.decorView, "Ann's morning walk") })
        return activity
    }

    /**
     * Android creates the manifest's content providers before the app starts; Robolectric's tests don't: this one
     * starts Firebase for this test's application (FirebaseApp is static, so the previous test's one goes first).
     */
    fun startFirebase() {
        FirebaseApp.getApps(RuntimeEnvironment.getApplication()).forEach { it.delete() }
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.jalreria.android.app.firebaseinitprovider")
    }

    /**
     * Amplify keeps its configuration in static fields, which outlive one test's application in the same class
     * loader; JalreriaApp.onCreate configures it once per application, so each test starts from a clean state.
     */
    fun resetAmplify() {
        UserAgent.reset()
        field(Amplify::class.java, "CONFIGURATION_LOCK").let { (it.get(null) as AtomicBoolean).set(false) }
        val state = Class.forName("com.amplifyframework.core.category.Category\$State").enumConstants.first { (it as Enum<*>).name == "NOT_CONFIGURED" }
        for (category in Amplify.getCategoriesMap().values) {
            (field(Category::class.java, "plugins").get(category) as MutableMap<*, *>).clear()
            @Suppress("UNCHECKED_CAST")
            (field(Category::class.java, "state").get(category) as AtomicReference<Any>).set(state)
            (field(Category::class.java, "categoryInitializationResult").get(category) as AtomicReference<*>).set(null)
        }
    }

    /** Runs the main looper, its clock keeping pace with real time, until [done] holds or [timeoutMs] passes, while background work (network) goes on. */
    fun waitFor(timeoutMs: Long = 10_000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            if (done()) return true
            Thread.sleep(20)
        }
        return done()
    }

    /** The first shown text view under [root] that [match]es. */
    fun find(root: View, match: (TextView) -> Boolean): TextView? = when (root) {
        is TextView -> root.takeIf { it.isShown && match(it) }
        is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it), match) }
        else -> null
    }

    /** Whether a shown text view under [root] reads [text]. */
    fun shows(root: View, text: String): Boolean = find(root) { it.text.toString() == text } != null

    /** The list row (a RecyclerView's child) under [root] that shows [text]. */
    fun rowOf(root: View, text: String): View {
        var row: View = find(root) { it.text.toString() == text }!!
        while (row.parent !is RecyclerView) row = row.parent as View
        return row
    }

    /** The launcher routes a signed-out user to the landing screen (LoginSignUpActivity); its controller. */
    fun openLandingController(): ActivityController<LoginSignUpActivity> {
        val launch = Robolectric.buildActivity(LaunchScreenActivity::class.java).setup().get()
        waitFor { shadowOf(launch).peekNextStartedActivity() != null }
        return Robolectric.buildActivity(LoginSignUpActivity::class.java, shadowOf(launch).nextStartedActivity).setup()
    }

    /** The launcher routes a signed-in member to the main screen (JalreriaActivity); that screen. */
    fun openMain(): JalreriaActivity {
        val launch = Robolectric.buildActivity(LaunchScreenActivity::class.java).setup().get()
        waitFor { shadowOf(launch).peekNextStartedActivity() != null }
        return Robolectric.buildActivity(JalreriaActivity::class.java, shadowOf(launch).nextStartedActivity).setup().get()
    }

    /** The landing screen, opened as [openLandingController] does. */
    fun openLanding(): LoginSignUpActivity = openLandingController().get()

    /** Resets Amplify before each test's application is created (registered in META-INF/services). */
    class ResetAmplifyPlugin : TestEnvironmentLifecyclePlugin {
        override fun onSetupApplicationState() = resetAmplify()
    }

    private fun field(type: Class<*>, name: String) = type.getDeclaredField(name).apply { isAccessible = true }
}
