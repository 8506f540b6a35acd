/*
 * Sets up process-wide services when the app starts. onCreate initialises the AACSDK, plants a
 * Timber tree that forwards logs to Crashlytics, configures Amplify with Cognito auth, and then
 * builds a Media3 SimpleCache in the companion's simpleCache. The Dagger graph is not built in
 * onCreate; it is built lazily on first read of graph. Code that reads simpleCache must run after
 * onCreate, because it is null until then.
 */
package com.jalreria.android.app

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.util.Log
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import com.amplifyframework.AmplifyException
import com.amplifyframework.auth.cognito.AWSCognitoAuthPlugin
import com.amplifyframework.core.Amplify
import com.torradex.actioncards.sdk.AACSDK
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jalreria.android.app.dagger.ApiModule
import com.jalreria.android.app.dagger.ApplicationGraph
import com.jalreria.android.app.dagger.DaggerApplicationGraph
import com.jalreria.android.app.dagger.ServiceModule
import com.jalreria.android.app.utils.AppConstants
import timber.log.Timber
import java.io.File

@SuppressLint("UnsafeOptInUsageError")
class JalreriaApp : Application() {

    private lateinit var cacheEvictor : LeastRecentlyUsedCacheEvictor
    private lateinit var exoplayerDatabaseProvider :StandaloneDatabaseProvider

    /**
     * Built on first access and then reused; ServiceModule receives this Application instance.
     */
    val graph: ApplicationGraph by lazy {
        DaggerApplicationGraph.builder()
            .apiModule(ApiModule())
            .serviceModule(ServiceModule(this))
            .build()
    }

    override fun onCreate() {
        super.onCreate()
        AACSDK.init(this)
        Timber.plant(CrashReportingTree())
        // If this throws, onCreate stops here, so the cache below is never created.
        setupAmplify()
        // 90 MiB; the least recently used entries are evicted past this size.
        cacheEvictor = LeastRecentlyUsedCacheEvictor(AppConstants.NumConstants.MAX_CACHE_SIZE_IN_BYTES)
        exoplayerDatabaseProvider = StandaloneDatabaseProvider(applicationContext)
        // simpleCache stays null until onCreate runs. SimpleCache locks its folder, so only one
        // instance may use that folder at a time.
        simpleCache = SimpleCache(File(cacheDir, "media"), cacheEvictor, exoplayerDatabaseProvider)
    }

    /**
     * The Cognito plugin must be added before configure, as Amplify requires. Any AmplifyException
     * is logged and rethrown as IllegalStateException, so a bad configuration crashes startup
     * instead of being ignored.
     */
    private fun setupAmplify(){
       try{
           Amplify.addPlugin(AWSCognitoAuthPlugin())
           Amplify.configure(applicationContext)
           Timber.d("Successfully initialized Amplify.")
       }catch (exception: AmplifyException) {
            Timber.e(exception,"Error occurred while initializing Amplify.")
          throw  IllegalStateException("Error occurred while initializing Amplify.", exception)
       }
    }

    companion object {
        fun from(context: Context): JalreriaApp {
            // Throws ClassCastException if the manifest's application class is not JalreriaApp.
            return context.applicationContext as JalreriaApp
        }

        /**
         * Shared across the process through the companion, so there is one cache per process;
         * callers must handle null.
         */
        var  simpleCache : SimpleCache? = null
    }

    /**
     * Drops VERBOSE and DEBUG. Every other message becomes a Crashlytics log line. Only ERROR with
     * a throwable is recorded as an exception: for example, Timber.w(e, "x") logs "x", but e is
     * not recorded.
     */
    class CrashReportingTree: Timber.Tree() {
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            if (priority == Log.VERBOSE || priority == Log.DEBUG) {
                return
            }

            FirebaseCrashlytics.getInstance().log(message)

            if (t != null && priority == Log.ERROR) {
                FirebaseCrashlytics.getInstance().recordException(t)
            }
        }
    }
}
