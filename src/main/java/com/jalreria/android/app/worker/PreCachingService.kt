/*
 * Runs on the IO dispatcher and pulls each URL through a cache-backed HTTP source until it is
 * fully stored. A URL that fails is logged and skipped, and the work still reports success.
 */
package com.jalreria.android.app.worker

import android.content.Context
import android.net.Uri
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.CacheWriter
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.jalreria.android.app.JalreriaApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Downloads the video URLs given under "KEY_STORY_DATA" into the app's media cache
 * (JalreriaApp.simpleCache), so the onboarding player can start them from disk.
 */
class PreCachingService(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        // Without the shared cache there is nowhere to write, so the work fails. Missing input, on
        // the next line, counts as nothing to do and succeeds.
        val cache = JalreriaApp.simpleCache ?: return@withContext Result.failure()
        val urls = inputData.getStringArray("KEY_STORY_DATA") ?: return@withContext Result.success()
        // Reads go through the cache and fall back to HTTP. FLAG_IGNORE_CACHE_ON_ERROR bypasses
        // the cache after a cache-related error.
        val dataSource = CacheDataSource.Factory()
            .setCache(cache)
            .setUpstreamDataSourceFactory(DefaultHttpDataSource.Factory())
            .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
            .createDataSource()
        urls.forEach { url ->
            try {
                CacheWriter(dataSource, DataSpec(Uri.parse(url)), null, null).cache()
            } catch (e: Exception) {
                Timber.tag("PreCachingService").e(e, "Could not cache %s", url)
            }
        }
        Result.success()
    }
}
