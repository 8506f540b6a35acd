/*
 * Keeps a map of localised strings in memory, fills it from the service's local copy, a remote
 * fetch or a bundled copy, and falls back to per-key values in shared preferences. setup loads the
 * local copy and then calls reload; if there is no local copy it calls update with the device
 * locale instead. reload fetches the desired locale and retries with the stored locale when the
 * response has no meta object. save refreshes the map first, then persists the bundle, and finally
 * records its version, locale and a timestamp. The date helpers turn recent times into localised
 * phrases looked up under "date.friendly." keys.
 */
package com.jalreria.android.app.repository

import android.content.Context
import android.net.Uri
import androidx.annotation.StringRes
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.jalreria.android.app.service.LocalisationService
import com.jalreria.android.app.service.SharedPreferencesStorage
import com.jalreria.android.app.service.StorageKey
import com.jalreria.android.app.utils.MoDateUtils
import com.jalreria.android.app.utils.UriHelper
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import timber.log.Timber

@Singleton
class LocalisationRepository @Inject constructor(
    private val localisationService: LocalisationService,
    private val storage: SharedPreferencesStorage
) {
    /**
     * Only refreshCurrent writes to this map, and it only adds or overwrites. Keys from a
     * previously loaded locale stay here until a new bundle replaces them.
     */
    private val mutableCurrent = mutableMapOf<String, String>()

    /**
     * Save all localisation to preference.
     *
     * @param [localisation] [JsonObject]
     */
    private fun saveToPreference(localisation: JsonObject) {

        // The Gson tree is rebuilt as an org.json object so its keys can be iterated. Reading
        // meta.version or meta.locale throws if meta is missing; save catches that exception.
        val convertedObject: JSONObject = JSONObject(Gson().toJson(localisation).toString())
        val keys = convertedObject.keys()
        val savedVersion = localisation.get("meta").asJsonObject.get("version").asString
        val storedLocale = localisation.get("meta").asJsonObject.get("locale").asString
        // The write is skipped when the version and locale match the stored values and the
        // saved-once flag is set. save records version and locale only after this call, so the
        // comparison is against the previous save.
        if (savedVersion == storage.string(StorageKey.LOCALISATION_VERSION) && storage.bool(StorageKey.LOCALISATION_SAVED_ONCE,false) && storedLocale == storage.string(
                StorageKey.LOCALISATION_STORED_LOCALE
            )
        ) {

        } else {
            while (keys.hasNext()) {
                val key = keys.next()
                // meta is not stored as a key. optString stores a non-string value as its JSON
                // text.
                if (key != "meta") {
                    val value = convertedObject.optString(key, "")
                    storage.save(key, value.toString())
                }
                // An object with no keys leaves the saved-once flag unset.
                storage.save(StorageKey.LOCALISATION_SAVED_ONCE,true)
            }
        }
    }

    val current: Map<String, String>
        get() = mutableCurrent

    /**
     * Only the in-memory map is checked, not preferences, so this can be false while string(key)
     * still finds a saved value.
     */
    fun exists(key: String): Boolean {
        return current[key] != null
    }

    fun string(context: Context, @StringRes id: Int): String {
        return context.resources.getString(id).let { string(it) }
    }

    fun string(key: String): String {
        // The map is filled from the local copy on first use when it is empty.
        if (current.isEmpty()) {
            localisationService.getLocal()?.also { refreshCurrent(it) }
        }
        // The lookup order is memory, then preferences, then the key itself. "|||" marks a line
        // break, so "a|||b" becomes "a" and "b" on two lines.
        return current[key]?.replace("|||", "\n") ?: storage.getSavedString(key)
            ?.replace("|||", "\n") ?: key.also {
            Timber.w("Failed to retrieve localised value for key $it")
        }
    }

    fun uri(key: String): Uri {
        // A missing key yields Uri.EMPTY without checking preferences. A value that is found goes
        // through UriHelper.parseSecureUrl.
        return (current[key] ?: return Uri.EMPTY.also {
            Timber.e("No value for key \"$key\"")
        })
            .let(UriHelper::parseSecureUrl)
    }
    fun friendlyShortDate(zonedDateTime: ZonedDateTime?): String {

        return if (zonedDateTime == null) "" else {
            // toLocalDateTime keeps the wall-clock time of the value's own zone, which is then
            // compared with the device's LocalDateTime.now().
            val localDateTime = zonedDateTime.toLocalDateTime()
            friendlyShortDate(localDateTime) ?: MoDateUtils.shortDate(zonedDateTime)
        }
    }

    fun readableDayMonth(zonedDateTime: ZonedDateTime?): String {
        return if (zonedDateTime == null) "" else {
            val localDateTime = zonedDateTime.toLocalDateTime()
            readableShortDate(localDateTime) ?: MoDateUtils.shortDate(zonedDateTime)
        }
    }

    private fun readableShortDate(localDateTime: LocalDateTime): String? {
        // The time is shifted one second forward. Anything in the future, or within the last
        // second, makes buffer later than now, so the method returns null and the caller uses
        // MoDateUtils.shortDate.
        val buffer = localDateTime.plusSeconds(1)
        val now = LocalDateTime.now()
        if (buffer.isAfter(now)) return null

        val startOfToday = now.toLocalDate().atStartOfDay()
        val startOfYesterday = now.minusDays(1).toLocalDate().atStartOfDay()
        when {
            buffer.isAfter(startOfToday) -> return dateFriendlyString("today")
            buffer.isAfter(startOfYesterday) -> return dateFriendlyString("yesterday")
        }
        // The year test uses buffer, not localDateTime. "d MMM" gives the day with no leading
        // zero, and the year is added only for earlier years.
        if (buffer.year == startOfToday.year) {
            val pattern = DateTimeFormatter.ofPattern("d MMM")
            return pattern.format(localDateTime)
        } else {
            val pattern = DateTimeFormatter.ofPattern("d MMM yyyy")
            return pattern.format(localDateTime)
        }
    }

    private fun dateFriendlyString(s: String): String {
       // For example, "today" looks up "date.friendly.today" through string(key), so it shares
       // that method's fallbacks.
       return string("date.friendly.$s")
    }

    fun readableOnlyDayMonth(zonedDateTime: ZonedDateTime?): String {
        return if (zonedDateTime == null) "" else {
            val localDateTime = zonedDateTime.toLocalDateTime()
            readableDateMonthFormat(localDateTime) ?: MoDateUtils.shortDate(zonedDateTime)
        }
    }
    /**
     * This works like readableShortDate but has no today or yesterday phrases and pads the day to
     * two digits.
     */
    private fun readableDateMonthFormat(localDateTime: LocalDateTime): String? {
        val buffer = localDateTime.plusSeconds(1)
        val now = LocalDateTime.now()

        if (buffer.isAfter(now)) return null
        val startOfToday = now.toLocalDate().atStartOfDay()
        if (buffer.year == startOfToday.year) {
            val pattern = DateTimeFormatter.ofPattern("dd MMM")
            return pattern.format(localDateTime)
        } else {
            val pattern = DateTimeFormatter.ofPattern("dd MMM yyyy")
            return pattern.format(localDateTime)
        }
    }
    private fun friendlyShortDate(localDateTime: LocalDateTime): String? {
        val buffer = localDateTime.plusSeconds(1)
        val now = LocalDateTime.now()

        if (buffer.isAfter(now)) return null
        val startOfToday = now.toLocalDate().atStartOfDay()

        // The first three limits are midnights (today, yesterday, and the day three days back).
        // The last two are exact instants 7 days and one month before now. A time at 10:00 two
        // days ago gives "few_days_ago"; anything older than a month returns null.
        when {
            buffer.isAfter(startOfToday) -> return dateFriendlyString("today")
            buffer.isAfter(now.minusDays(1).toLocalDate().atStartOfDay()) -> return dateFriendlyString("yesterday")
            buffer.isAfter(now.minusDays(3).toLocalDate().atStartOfDay()) -> return dateFriendlyString("few_days_ago")
            buffer.isAfter(now.minusWeeks(1)) -> return dateFriendlyString("last_week")
            buffer.isAfter(now.minusMonths(1)) -> return dateFriendlyString("last_month")
        }
        return null
    }


    suspend fun setup() {
        // With a local copy present, the map is ready before reload goes to the network.
        localisationService.getLocal()?.also {
            refreshCurrent(it)
            reload()
        } ?: run {
            update(deviceLocale)
        }
    }

    suspend fun reload(): Map<String, String> {
        // isValidLocale is true when the response carried a meta object.
        data class Result(
            val localisation: Map<String, String>,
            val isValidLocale: Boolean
        )

        suspend fun reloadFrom(
            locale: Locale,
        ): Result {
            return try {
                // A null response throws at !! and is caught below. On any failure isValidLocale
                // is set to true, so no retry with the stored locale is made.
                val remote = localisationService.getRemote(locale)!!
                val loadedFresh = remote.get("meta")?.isJsonObject == true
                if (loadedFresh) {
                    save(remote)
                }
                Result(current, loadedFresh)
            } catch (ex: Exception) {
                Timber.e(ex, "Failed to load localisation")
                Result(
                    current, true
                )
            }
        }

        val desired = desiredLocale.let {
            // With no readable desired locale, the current map is returned unchanged.
            it ?: return current.also {
                Timber.w("Not refreshing localisation")
            }
        }

        val result = reloadFrom(desired)
        // The retry happens only when the fetch succeeded but had no meta object.
        return if (result.isValidLocale) { result.localisation } else {
            val stored = storedLocale.let {
                it ?: return current.also {
                    Timber.w("Not refreshing localisation")
                }
            }
            val secondaryResult = reloadFrom(stored)
            secondaryResult.localisation
        }
    }

    suspend fun update(locale: Locale) {
        // The desired locale is recorded on every call. The bundled copy is loaded and reload runs
        // only when its toString, such as "en_GB", differs from the stored locale.
        storage.save(StorageKey.LOCALISATION_DESIRED_LOCALE, locale.toString())
        if (locale.toString() != storedLocale?.toString()) {
            localisationService.copyClosestBundled(locale)?.also { save(it) }

            reload()
        }
    }

    private fun parseStoredLocale(key: StorageKey): Locale? {
        val identifier = storage.string(key) ?: return null
        return try {
            // The identifier must look like "lang_COUNTRY". "en" throws on parts[1] and returns
            // null, while "en_GB_x" gives en and GB.
            val parts = identifier.split('_')
            Locale(parts[0], parts[1])
        } catch (ex: Exception) {
            null
        }
    }

    private val desiredLocale: Locale?
        get() = parseStoredLocale(StorageKey.LOCALISATION_DESIRED_LOCALE)
    private val storedLocale: Locale?
        get() = parseStoredLocale(StorageKey.LOCALISATION_STORED_LOCALE)
    private val deviceLocale: Locale
        get() = localisationService.defaultLocale

    private suspend fun save(localisation: JsonObject) {
        // The map is updated first, so it changes even if persisting fails.
        refreshCurrent(localisation)

        try {
            localisationService.setLocal(localisation)
            withContext(Dispatchers.IO) {
                saveToPreference(localisation)
            }
        } catch (ex: Exception) {
            Timber.e(ex, "Failed to save localisation")
        }

        // Metadata is written after saveToPreference so that its skip check compares against the
        // previous values. A missing meta leaves the stored version, locale and timestamp as they
        // were.
        try {
            localisation.get("meta").asJsonObject.also { metaObject ->
                val version = metaObject.get("version").asString
                storage.save(StorageKey.LOCALISATION_VERSION, version)

                val storedLocale = metaObject.get("locale").asString
                storage.save(StorageKey.LOCALISATION_STORED_LOCALE, storedLocale)

                val now = ZonedDateTime.now(ZoneOffset.UTC)
                storage.save(StorageKey.LOCALISATION_LAST_UPDATE_TIMESTAMP, now)
            }
        } catch (ex: Exception) {
            Timber.e(ex, "Failed to extract localisation metadata")
        }
    }

    private fun refreshCurrent(localisation: JsonObject) {
        for (localisationEntry in localisation.entrySet()) {
            // Only string primitives are copied. Numbers, booleans and objects such as meta are
            // skipped.
            if (localisationEntry.value.isJsonPrimitive && localisationEntry.value.asJsonPrimitive.isString) {
                mutableCurrent[localisationEntry.key] = localisationEntry.value.asString
            }
        }
    }
}
