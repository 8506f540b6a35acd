/*
 * Decides whether a GDPR consent dialog should be shown and stores the user's consent choices. It
 * does this by checking whether the SIM country, the device locale country, or a reverse-geocoded
 * location country is in a fixed set of country codes. The country check first reads a cached
 * flag. If no location provider is on, it uses only SIM and locale; otherwise it takes a
 * last-known or fresh network location and geocodes it. Results come back through callbacks
 * because the location path is asynchronous, and the wait for a fix is bounded by a main-looper
 * timeout. The remaining methods are synchronous preference reads and writes, and saving
 * performance consent also switches Crashlytics and Analytics collection.
 */
package com.jalreria.android.app.utils

import android.annotation.SuppressLint
import android.content.Context
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.telephony.TelephonyManager
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.crashlytics.crashlytics
import com.jalreria.android.app.service.SharedPreferencesStorage
import com.jalreria.android.app.service.StorageKey
import java.util.Locale
import timber.log.Timber

object GdprChecker {
    /**
     * Matching is exact against uppercase two-letter codes, so every source is uppercased with
     * Locale.ROOT first; an undetermined country comes back as "", which is not in this set and so
     * counts as non-GDPR.
     */
    private val gdprCountries = setOf(
        "AT",
        "BE",
        "BG",
        "HR",
        "CY",
        "CZ",
        "DK",
        "EE",
        "FI",
        "FR",
        "DE",
        "GR",
        "HU",
        "IE",
        "IT",
        "LV",
        "LT",
        "LU",
        "MT",
        "NL",
        "PL",
        "PT",
        "RO",
        "SK",
        "SI",
        "ES",
        "SE",
        "IS",
        "LI",
        "NO",
        "GB",

    )
    /**
     * Yields "" when the telephony service is unavailable or simCountryIso is null.
     */
    private fun getCountryFromSim(context: Context): String {
        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        return tm?.simCountryIso?.uppercase(Locale.ROOT) ?: ""
    }

    /**
     * Uses only the first configured locale; a locale with no region part has an empty country and
     * never matches.
     */
    private fun getCountryFromLocale(context: Context): String {
        return context.resources.configuration.locales[0].country.uppercase(Locale.ROOT)
    }

    /**
     * Either provider being enabled counts as on; if LocationManager is unavailable, both checks
     * fall back to false, which sends isUserInGdprCountry down the SIM-plus-locale path.
     */
    fun isUserGpsLocationEnabled(context: Context): Boolean {
        val locationManager =
            context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
        val isGpsEnabled = locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER) ?: false
        val isNetworkEnabled =
            locationManager?.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ?: false
        return (isGpsEnabled || isNetworkEnabled)
    }

    /**
     * Sources are combined with OR, so one match is enough: SIM "US", locale "DE", GPS "US" gives
     * true.
     */
    private fun isUserInGdprCountry(context: Context, prefs: SharedPreferencesStorage, onResult: (Boolean) -> Unit) {

        // 0️⃣ cached decision
        if (prefs.bool(StorageKey.KEY_IS_GDPR_COUNTRY, false)) {
            Timber.tag("Country").e("KEY_IS_GDPR_COUNTRY: true")
            onResult(true)
            return
        }

        // Only a stored true short-circuits above; a stored false or a missing key re-runs
        // detection, and this method does not write its result back to KEY_IS_GDPR_COUNTRY.
        val simCountry = getCountryFromSim(context)
        val localeCountry = getCountryFromLocale(context)

        // 1️⃣ GPS OFF → SIM + locale only
        if (!isUserGpsLocationEnabled(context)) {
            // In this branch onResult runs synchronously on the caller's thread, while the else
            // branch may call it later from a listener, the geocoder or the timeout Handler.
            val result =
                simCountry in gdprCountries || localeCountry in gdprCountries

            Timber.tag("Country").e("Location OFF → simCountry: $simCountry localeCountry: $localeCountry")

            onResult(result)

        } else {

            // 2️⃣ GPS ON → full logic
            getCountryFromLocation(context) { gpsCountry ->

                val result =
                    simCountry in gdprCountries ||
                            localeCountry in gdprCountries ||
                            gpsCountry in gdprCountries
                Timber.tag("Country")
                    .e("simCountry: $simCountry\t localeCountry:$localeCountry\t gpsCountry:$gpsCountry")
                Timber.tag("Country").e("result : $result")
                onResult(result)
            }
        }
    }

    /**
     * A SecurityException from missing location permission is caught by the surrounding try and
     * reported as "".
     */
    @SuppressLint("MissingPermission")
    private fun getCountryFromLocation(
        context: Context,
        maxWaitMs: Long = 2500L,
        callback: (String) -> Unit
    ) {
        val locationManager =
            context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager

        // Captured by the listener, the geocoder callbacks and the timeout, so whichever reports
        // first wins and later reports are dropped.
        var completed = false

        // Ensure callback executes only once
        fun safeCallback(value: String) {
            if (!completed) {
                completed = true
                callback(value)
            }
        }

        try {
            // --- 1. Try cached location first ---
            val cached =
                locationManager?.getLastKnownLocation(LocationManager.GPS_PROVIDER)
                    ?: locationManager?.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)

            // The cached path returns before any listener or timeout is set up, so its result
            // depends on the geocoder alone.
            if (cached != null) {
                resolveCountryFromLocation(context, cached) { country ->
                    safeCallback(country)
                }
                return
            }

            // --- 2. Request a fresh location once ---
            val listener = object : LocationListener {
                override fun onLocationChanged(loc: Location) {
                    // Updates are removed before geocoding so no further fixes reach this
                    // listener.
                    locationManager?.removeUpdates(this)
                    resolveCountryFromLocation(context, loc) { country ->
                        safeCallback(country)
                    }
                }

                override fun onProviderEnabled(provider: String) {}
                // A disabled provider reports "" at once instead of waiting for the timeout.
                override fun onProviderDisabled(provider: String) {
                    locationManager?.removeUpdates(this)
                    safeCallback("")
                }

                override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}
            }

            // Only the network provider is asked for a fix; with a null looper, Android delivers
            // the update on the calling thread's looper, so that thread must have one.
            locationManager?.requestSingleUpdate(
                LocationManager.NETWORK_PROVIDER,
                listener,
                null
            )

            // Timeout safety
            Handler(Looper.getMainLooper()).postDelayed({
                // Fires after maxWaitMs (default 2500 ms) even if a fix arrived; a fix at 2400 ms
                // whose geocoding finishes after 2500 ms loses, and the caller gets "" instead.
                locationManager?.removeUpdates(listener)
                safeCallback("")
            }, maxWaitMs)

        } catch (e: Exception) {
            Timber.tag("getCountryFromLocation").e(e)
            // Any failure still produces a result, so callers waiting on onResult are not left
            // hanging.
            safeCallback("")
        }
    }

    /**
     * Requests a single address for the coordinates and reports its country code uppercased, or ""
     * when none can be found.
     */
    private fun resolveCountryFromLocation(
        context: Context,
        location: Location,
        callback: (String) -> Unit
    ) {
        val geocoder = Geocoder(context, Locale.getDefault())

        try {
            // On API 33 and above the result arrives through GeocodeListener, and an error is
            // reported as "".
            if (Build.VERSION.SDK_INT >= 33) {
                // ---------- 1. New async geocoder (API 33+) ----------
                geocoder.getFromLocation(
                    location.latitude,
                    location.longitude,
                    1,
                    object : Geocoder.GeocodeListener {
                        override fun onGeocode(addresses: MutableList<android.location.Address>) {
                            // An empty address list or a missing country code both end as "".
                            val code = addresses.firstOrNull()
                                ?.countryCode
                                ?.uppercase(Locale.ROOT)

                            callback(code ?: "")
                        }

                        override fun onError(errorMessage: String?) {
                            callback("")
                        }
                    }
                )
            } else {
                // ---------- 2. Old deprecated geocoder (API < 33) ----------
                @Suppress("DEPRECATION")
                val list = geocoder.getFromLocation(
                    location.latitude,
                    location.longitude,
                    1
                )

                // The pre-33 call runs synchronously on the calling thread and may return null or
                // an empty list; both give "".
                val code = list?.firstOrNull()?.countryCode
                callback(code?.uppercase(Locale.ROOT) ?: "")
            }

        } catch (e: Exception) {
            Timber.tag("resolveCountryFromLocation").e(e)
            callback("")
        }
    }

    /**
     * Consent is read once before the asynchronous check. A GDPR country with nothing saved gives
     * true; once KEY_IS_GDPR_SAVED is true, the result is false whatever the country.
     */
    fun shouldShowGdprDialog(context: Context, onResult: (Boolean) -> Unit) {
        // Read saved consent state
        val prefs = SharedPreferencesStorage(context)
        val consentSaved = prefs.bool(StorageKey.KEY_IS_GDPR_SAVED, false)

        // GDPR country check
        isUserInGdprCountry(context, prefs) { isGdpr ->

            // Show only if GDPR country AND not saved yet
            val result = isGdpr && !consentSaved

            onResult(result)
        }
    }

    fun markConsentSaved(context: Context) {
        val prefs = SharedPreferencesStorage(context)
        // After this, shouldShowGdprDialog returns false.
        prefs.save(StorageKey.KEY_IS_GDPR_SAVED, true)
    }

    /**
     * If the key exists, the stored value is returned. If it is absent, the country-check result
     * is returned instead, so a user with no saved key in a GDPR country gets true.
     */
    fun isGdprConsentSaved(context: Context, onResult: (Boolean) -> Unit) {

        val prefs = SharedPreferencesStorage(context)

        // 1️⃣ Already saved → return saved value
        if (prefs.hasKey(StorageKey.KEY_IS_GDPR_SAVED)) {
            onResult(prefs.bool(StorageKey.KEY_IS_GDPR_SAVED, false))
            return
        }

        // 2️⃣ Not saved → check country
        isUserInGdprCountry(context, prefs) { isGdpr ->
            onResult(isGdpr)
        }
    }

    /**
     * Returns the stored flag, or false when the key was never written.
     */
    fun isGdprConsentPrefSaved(context: Context): Boolean {
        val prefs = SharedPreferencesStorage(context)

        if (prefs.hasKey(StorageKey.KEY_IS_GDPR_SAVED)) {
            return prefs.bool(StorageKey.KEY_IS_GDPR_SAVED, false)
        } else {
            return false
        }
    }

    /**
     * Reads only the stored flag and runs no detection; absent counts as false.
     */
    fun isGdprUserCountry(context: Context): Boolean {
        val prefs = SharedPreferencesStorage(context)
        return prefs.bool(StorageKey.KEY_IS_GDPR_COUNTRY, false)
    }

    /**
     * Tells a never-written flag apart from a stored false.
     */
    fun hasGdprUserCountryKey(context: Context): Boolean {
        val prefs = SharedPreferencesStorage(context)
        return prefs.hasKey(StorageKey.KEY_IS_GDPR_COUNTRY)
    }

    /**
     * Treated as shown once the key exists, which saveGdprRationalDialogResponse writes whether
     * the user allowed or not.
     */
    fun isRationalDialogShown(context: Context): Boolean {
        val prefs = SharedPreferencesStorage(context)
        return prefs.hasKey(StorageKey.KEY_IS_GDPR_ALERT_SHOWN)
    }

    fun isRationalDialogAllow(context: Context): Boolean {
        val prefs = SharedPreferencesStorage(context)
        return prefs.bool(StorageKey.KEY_IS_GDPR_ALERT_ALLOW, false)
    }

    fun saveGdprRationalDialogResponse(context: Context, isAllow: Boolean) {
        val prefs = SharedPreferencesStorage(context)
        // The shown flag is always set to true, so a refusal still counts as shown.
        prefs.save(StorageKey.KEY_IS_GDPR_ALERT_SHOWN, true)
        prefs.save(StorageKey.KEY_IS_GDPR_ALERT_ALLOW, isAllow)
    }

    /**
     * Saves the choice and applies it to Crashlytics and Analytics collection straight away.
     */
    fun markPerformanceConsentSaved(context: Context, isAllowed: Boolean) {
        val prefs = SharedPreferencesStorage(context)
        prefs.save(StorageKey.KEY_IS_PERFORMANCE_DATA_SAVED, isAllowed)
        Firebase.crashlytics.isCrashlyticsCollectionEnabled = isAllowed
        Firebase.analytics.setAnalyticsCollectionEnabled(isAllowed)
    }

    /**
     * Only stores the choice; no SDK collection setting is changed here.
     */
    fun markFunctionalConsentSaved(context: Context, isAllowed: Boolean) {
        val prefs = SharedPreferencesStorage(context)
        prefs.save(StorageKey.KEY_IS_FUNCTIONAL_DATA_SAVED, isAllowed)
    }
}
