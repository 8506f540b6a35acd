package com.garlerex.sdk.network

import java.util.Locale

/**
 * Enum representing available Data Sources.
 */
@Suppress("EnumEntryName")
enum class Source(val rawValue: Int) {
    /**
     * rawValue numbers have gaps (no 4, 10, 13…), so rawValue and ordinal differ; initWith matches
     * by rawValue only.
     */
    FITBIT(1),
    GARMIN(2),
    POLAR(3),
    APPLE(5),
    SAMSUNG(6),
    MISFIT(7),
    WITHINGS(8),
    GARLEREX_CONNECTOR(9),
    STRAVA(11),
    GFIT_API(12),
    OMRON(16),
    SUUNTO(17),
    OURA(18),
    IHEALTH(21),
    ISENS(23),
    SLEEPASANDROID(24),
    OMRONWELLNESS(29),
    BBRAUN(35),
    ROCHE_ACCUCHEK(36),
    HUAWEI(38),
    GFIT_NATIVE(40),
    HEALTH_CONNECT(44),
    SHEN_AI(47);

    /**
     * Maps a DataSource to its preference key.
     *
     * @return String - preference key
     */
    fun getPrefKey(): String {
        // These entries use fixed keys; every other source uses its lowercased enum name, e.g.
        // GARMIN gives "garmin", using locale-independent case rules.
        return when (this) {
            GARLEREX_CONNECTOR -> "GarlerexConnector"
            GFIT_NATIVE -> "GoogleFitNative"
            SAMSUNG -> "Shealth"
            ISENS -> "Isens"
            BBRAUN -> "Braun"
            ROCHE_ACCUCHEK -> "Roche"
            HEALTH_CONNECT -> "HealthConnect"
            SHEN_AI -> "ShenAI"
            else -> this.name.lowercase(
                Locale.ROOT
            )
        }
    }

    /**
     * Check if given [Source] is a native data source read on the device.
     *
     * @return Boolean true if [this] is a native data source
     * @see Source
     */
    fun isNativeDataSource(): Boolean {
        return when (this) {
            // Only these four sources count as native; every other source is read through the
            // backend.
            GFIT_NATIVE, SAMSUNG, HEALTH_CONNECT, SHEN_AI -> {
                true
            }

            else -> {
                false
            }
        }
    }

    companion object {

        /**
         * Initialize an instance of Source when supplied with a raw value
         *
         * @param id Raw value of [Source]
         */
        fun initWith(id: Int): Source {
            // Any id not listed, such as 4 or 10, throws IllegalArgumentException. A new enum
            // entry needs its own branch here, or its raw value cannot be parsed.
            return when (id) {
                FITBIT.rawValue -> FITBIT
                GARMIN.rawValue -> GARMIN
                POLAR.rawValue -> POLAR
                APPLE.rawValue -> APPLE
                SAMSUNG.rawValue -> SAMSUNG
                MISFIT.rawValue -> MISFIT
                WITHINGS.rawValue -> WITHINGS
                GARLEREX_CONNECTOR.rawValue -> GARLEREX_CONNECTOR
                STRAVA.rawValue -> STRAVA
                GFIT_API.rawValue -> GFIT_API
                OMRON.rawValue -> OMRON
                SUUNTO.rawValue -> SUUNTO
                OURA.rawValue -> OURA
                IHEALTH.rawValue -> IHEALTH
                ISENS.rawValue -> ISENS
                SLEEPASANDROID.rawValue -> SLEEPASANDROID
                OMRONWELLNESS.rawValue -> OMRONWELLNESS
                BBRAUN.rawValue -> BBRAUN
                ROCHE_ACCUCHEK.rawValue -> ROCHE_ACCUCHEK
                HUAWEI.rawValue -> HUAWEI
                GFIT_NATIVE.rawValue -> GFIT_NATIVE
                HEALTH_CONNECT.rawValue -> HEALTH_CONNECT
                SHEN_AI.rawValue -> SHEN_AI
                else -> throw IllegalArgumentException("Unknown data source")
            }
        }
    }
}
