/*
 * Keeps the app's remote configuration as one Gson JsonObject and turns parts of it into typed
 * values for the rest of the app. preloadAll fetches the configuration through
 * ConfigurationService, retrying a fixed number of times, then fills cameraItems from
 * MediaFileService. A successful download is stored in memory, saved as raw text under
 * StorageKey.CONFIG_VALUES and post-processed into a few extra storage entries. If every attempt
 * fails, the saved text is restored instead. The getters read configurationJson, and some fall
 * back to the saved copy when isReady is false; most catch parse failures and return an empty or
 * default value, while registration throws.
 */
package com.jalreria.android.app.repository

import android.net.Uri
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.jalreria.android.app.model.JalreriaConfiguration
import com.jalreria.android.app.model.SmartTarget
import com.jalreria.android.app.network.api.StateItem
import com.jalreria.android.app.service.ConfigurationService
import com.jalreria.android.app.service.MediaFileService
import com.jalreria.android.app.service.RegionService
import com.jalreria.android.app.service.SharedPreferencesStorage
import com.jalreria.android.app.service.StorageKey
import com.jalreria.android.app.utils.AppConstants
import com.jalreria.android.app.utils.AppVersion
import com.jalreria.android.app.utils.LocaleHelper
import com.jalreria.android.app.utils.MoDateUtils
import com.jalreria.android.app.utils.UriHelper
import com.jalreria.android.app.utils.isNotNullOrBlank
import com.otaliastudios.cameraview.controls.Facing
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * A singleton, so every injected user shares one configurationJson and one cameraItems list; the
 * loaded state lasts as long as the injection graph.
 */
@Singleton
class ConfigurationRepository @Inject constructor(
    private val configurationService: ConfigurationService,
    private val mediaFileService: MediaFileService,
    private val regionService: RegionService,
    internal val storage: SharedPreferencesStorage
) {

    /**
     * Only reloadConfiguration assigns this. Until then, reading it throws
     * UninitializedPropertyAccessException, which the getters that have a catch block turn into
     * their fallback value.
     */
    private lateinit var configurationJson: JsonObject

    /**
     * Empty until preloadAll has run reloadCameraItems; it is replaced as a whole on each preload
     * and never changed in place.
     */
    var cameraItems: List<MediaFileService.MobileAsset> = listOf()
        private set

    data class Cause(val key: String, val value: String)

    data class Country(
        val code: String,
        val name: String,
        val status: String,
        val timezone: String,
        val currency: String,
        val hasState: Boolean,
        val locales: ArrayList<Locale>,
    ) {
        companion object {
            /**
             * Every field is required: a missing key makes json[...] null, the .asString call
             * throws, and the catch turns that into null. Locale strings that
             * LocaleHelper.fromString maps to null are dropped instead of failing the country.
             */
            fun parse(json: JsonObject): Country? {
                try {
                    val code = json["code"].asString
                    val locales = ArrayList(json["locales"].asJsonArray.mapNotNull {
                        LocaleHelper.fromString(it.asString)
                    })
                    val name = json["name"].asString
                    val status = json["status"].asString
                    val timezone = json["timezone"].asString
                    val currency = json["currency"].asString
                    // The flag is compared as a string, so "1" gives true, while "0", "true" or a
                    // JSON true all give false.
                    val hasState = json["hasState"].asString == "1"

                    return Country(code, name, status, timezone, currency, hasState, locales)
                }
                catch (e: Exception) {
                    timber.log.Timber.e(e, "Failed to parse country")
                    return null
                }
            }
        }
    }

    data class CountryState(val name: String, val value: String) {
        companion object {
            /**
             * Rejects null or empty text on either side, so getStates' mapNotNull drops that row;
             * a blank string such as " " is not empty and still passes.
             */
            fun build(name: String?, value: String?): CountryState? {
                if (name == null || name.isEmpty()) {
                    return null
                }

                if (value == null || value.isEmpty()) {
                    return null
                }

                return CountryState(name, value)
            }
        }
    }

    data class Language(val name: String, val locale: Locale, val subdir: String) {
        companion object {
            /**
             * Any missing name, locale or subdir ends in the catch, so the entry is logged and
             * skipped by the languages getter.
             */
            fun parse(json: JsonObject): Language? {
                return try {
                    val name = json["name"].asString
                    val localeStr = json["locale"].asString
                    val locale = LocaleHelper.fromString(localeStr)
                    val subdir = json["subdir"].asString

                    Language(name, locale, subdir)
                } catch (e: Exception) {
                    Timber.tag("parse-Language").e(e)
                    null
                }
            }
        }
    }

    data class Link(val key: String, var type: String, val uri: Uri, val order: Int = -1) {
        companion object {
            /**
             * Values starting with "http" go through UriHelper.parseExternalUrl, and all others
             * are parsed as they are with Uri.parse. A missing "type" or "url" gives null, and
             * order falls back to -1 when the caller passes none.
             */
            fun parse(key: String, json: JsonObject, order: Int? = null): Link? {
                return try {
                    val url = json["url"].asString
                    val uri = if (url.startsWith("http")) {
                        UriHelper.parseExternalUrl(url)
                    } else {
                        Uri.parse(url)
                    }
                    // Drops a link whose parsed Uri is Uri.EMPTY, so callers never receive an
                    // empty destination.
                    if(uri == Uri.EMPTY) return null
                    val type = json["type"].asString
                    val itemOrder = order ?: -1
                    Link(key, type, uri, itemOrder)
                } catch (e: Exception) {
                    Timber.tag("parse-Link").e(e)
                    null
                }
            }
        }
    }

    data class Product(val key: String, val isEnabled: Boolean, val order: Int)

    data class Registration(
        val phone: FieldState,
        val address: FieldState,
        val participation: Participation,
        val subscriptions: Subscriptions?,
        val location: LocationState,
    ) {
        data class FieldState(val isEnabled: Boolean, val isRequired: Boolean) {
            companion object {
                /**
                 * When "enabled" is false the && stops before "required" is read, so that key may
                 * be absent; the result is then (false, false) even if "required" is true. A
                 * missing "enabled" throws, since there is no catch here.
                 */
                fun parse(json: JsonObject): FieldState {
                    val enabled = json["enabled"].asBoolean
                    return FieldState(enabled, enabled && json["required"].asBoolean)
                }
            }
        }

        data class LocationState(
            val default: DefaultLocState,
        ) {
            companion object {
                fun parse(json: JsonObject): LocationState {
                    return LocationState(DefaultLocState.parse(json.getAsJsonObject("default")))
                }
            }
        }

        data class DefaultLocState(
            val type: String,
        ) {
            companion object {
                fun parse(json: JsonObject): DefaultLocState {
                    // A missing "type" key gives the string "unknown" instead of failing the
                    // registration getter.
                    return DefaultLocState(json["type"]?.asString ?: "unknown")
                }
            }
        }

        data class Subscriptions(val email: SubscriptionState?, val sms: SubscriptionState?) {
            companion object {
                /**
                 * An empty object gives both sides null. getAsJsonObject returns null for an
                 * absent "email" or "sms" key, so each channel can be missing on its own.
                 */
                fun parse(json: JsonObject): Subscriptions {
                    if (json.isEmpty || json.isJsonNull) {
                        return Subscriptions(null, null)
                    }
                    val emailJson = json.getAsJsonObject("email")
                    val smsJson = json.getAsJsonObject("sms")
                    val emailState = emailJson?.let { SubscriptionState.parse(it) }
                    val smsState = smsJson?.let { SubscriptionState.parse(it) }
                    return Subscriptions(emailState, smsState)
                }
            }
        }

        data class SubscriptionState(
            val default: Boolean?,
            val display: Boolean?,
            val persist: Boolean?,
        ) {
            companion object {
                /**
                 * An empty object gives a state with all three values null. Otherwise "default",
                 * "display" and "persist" must all be present; a missing one throws out through
                 * the registration getter.
                 */
                fun parse(json: JsonObject): SubscriptionState? {
                    if (json.isEmpty || json.isJsonNull) {
                        return SubscriptionState(null, null, null)
                    }
                    return SubscriptionState(
                        json["default"].asBoolean,
                        json["display"].asBoolean,
                        json["persist"].asBoolean,
                    )
                }
            }
        }

        data class Participation(
            val categories: ArrayList<Category>,
            val categoryEnabled: Boolean,
            val categoryRequired: Boolean,
            val roleRequired: Boolean,
            val accountSearchEnabled: Boolean,
        ) {
            data class Category(
                val key: String,
                val localisationKey: String,
                val showPlace: Boolean,
                val roles: ArrayList<String>,
            )
        }
    }

    data class TargetDefaults(val fundraising: Fundraising) {
        data class Fundraising(val value: Int, val smartTarget: SmartTarget) {
            companion object {
                /**
                 * Takes the amount from SmartTarget.default().value, so the fallback value and its
                 * smart target always agree.
                 */
                fun default(): Fundraising {
                    val smartTarget = SmartTarget.default()
                    return Fundraising(smartTarget.value, smartTarget)
                }

                /**
                 * The value is read as a string and then converted, so both 10 and "10" give 10,
                 * while "abc" throws NumberFormatException and gives null. A null from
                 * SmartTarget.parse becomes an exception through !! and so also gives null.
                 */
                fun parse(json: JsonObject): Fundraising? {
                    try {
                        val value = json["value"].asString.toInt()
                        val smartTarget = json["smartTarget"].asJsonObject
                        return Fundraising(value, SmartTarget.parse(smartTarget)!!)
                    } catch (e: Exception) {
                        Timber.tag("parse-Fundraising").e(e)
                        return null
                    }
                }
            }
        }

        companion object {
            fun default(): TargetDefaults {
                return TargetDefaults(Fundraising.default())
            }

            /**
             * A missing "fundraising" object or an unparsable one gives null, and the
             * targetDefaults getter replaces that with TargetDefaults.default().
             */
            fun parse(json: JsonObject): TargetDefaults? {
                try {
                    val fundraisingJson = json["fundraising"].asJsonObject

                    val fundraising = Fundraising.parse(fundraisingJson)
                    return TargetDefaults(fundraising!!)
                } catch (e: Exception) {
                    Timber.tag("parse-TargetDefaults").e(e)
                    return null
                }
            }
        }
    }


    /**
     * Builds one Link per element of "fundraisingResources", keyed by its localisationKey, with
     * type "external" and order -1. Unlike Link.parse there is no Uri.EMPTY check, and the try
     * wraps the whole loop, so one bad element returns an empty list instead of skipping that
     * element.
     */
    val fundraisingMenu: List<Link>
        get() {
            try {
                val jsonArray = configurationJson.getAsJsonArray("fundraisingResources")
                val list = ArrayList<Link>()
                for (el in jsonArray) {
                    val json = el.asJsonObject
                    val url = json["url"].asString
                    val uri = if(url.startsWith("http")) {
                        UriHelper.parseExternalUrl(url)
                    } else {
                        Uri.parse(url)
                    }
                    val link = Link(json["localisationKey"].asString, "external", uri, -1)
                    list.add(link)
                }
                return list
            } catch (e: Exception) {
                Timber.tag("getFundraisingMenu").e(e)
                return emptyList()
            }
        }

    /**
     * Works before preloadAll by reading the saved copy. "causes" must be an object of key to
     * string, so {"a":"Alpha"} gives [Cause("a","Alpha")]. A missing or non-object value gives an
     * empty array, and so does any value that is not a string, because asString throws inside the
     * try.
     */
    val causeList: Array<Cause>
        get() {
            val cfg = if (isReady) configurationJson else savedConfigJson

            return try {
                if (!cfg.has("causes")) {
                    return arrayOf()
                }

                val jsonElement = cfg["causes"]
                if (!jsonElement.isJsonObject) {
                    return arrayOf()
                }

                val entrySet = jsonElement
                    .asJsonObject
                    .entrySet()
                val causeList = entrySet.map {
                    val key = it.key
                    val value = it.value.asString
                    ConfigurationRepository.Cause(key, value)
                }
                causeList.toTypedArray()
                
            } catch (e: Exception) {
                Timber.tag("getCauseList - ConfigurationRepository").e(e)
                Timber.e(e)
                arrayOf()
            }
        }

    /**
     * Needs the loaded configuration; before load the outer catch returns an empty array. Each
     * entry has its own try, so one malformed country only drops itself, and only entries whose
     * "enabled" is the string "1" are parsed. The result keeps the entry order of the JSON object.
     */
    val countries: Array<Country>
        get() {
            try {
                val json = configurationJson.getAsJsonObject("countries")
                val entrySet = json.entrySet()

                return entrySet.map { row ->
                    try {
                        val countryJson = row.value.asJsonObject

                        if (countryJson["enabled"].asString == "1") {
                            Country.parse(countryJson)
                        }
                        else {
                            Timber.w("Country ${row.key} is not enabled")
                            null
                        }

                    } catch (e: Exception) {
                        Timber.e(e, "Failed to parse country list for key `${row.key}`")
                        null
                    }

                }.filterNotNull().toTypedArray()

            } catch (e: Exception) {
                Timber.e(e, "Failed to parse country list")
                return arrayOf()
            }
        }

    /**
     * Uses the live configuration when loaded and the saved copy otherwise. An entry missing
     * "enabled" or "order" is dropped through return@let null. A "products" value that is absent
     * or not an object, or an entry that is not an object, throws and empties the whole result.
     */
    fun getProducts(): Array<Product> {
        val cfg = if(isReady) configurationJson else savedConfigJson
        return try {
            cfg["products"]
                .asJsonObject
                .entrySet()
                .map { (key, value) ->
                    value.asJsonObject?.let { json ->
                        val isEnabled = json["enabled"]?.asBoolean ?: return@let null
                        val order = json["order"]?.asInt ?: return@let null
                        Product(key, isEnabled, order)
                    }
                }
                .filterNotNull()
                .toTypedArray()
        }
        catch (e: Exception) {
            Timber.tag("GetProducts - ConfigurationRepository").e(e)
            arrayOf()
        }
    }

    /**
     * Reads region data from RegionService rather than the configuration. The first region whose
     * "value" equals locale.country, ignoring case, is used, so en_US matches "us". A null locale
     * or no match gives an empty array, and rows with an empty name or value are dropped by
     * CountryState.build.
     */
    fun getStates(locale: Locale?): Array<CountryState> {
        val regionsJson = regionService.getRegions().asJsonArray
        var countryJson: JsonElement? = null

        for (el in regionsJson) {
            val json = el.asJsonObject
            val key = json["value"].asString
            if (key.equals(locale?.country, ignoreCase = true)) {
                countryJson = el
                break
            }
        }

        if (countryJson == null) {
            return arrayOf()
        }

        val statesJson = countryJson.asJsonObject.getAsJsonArray("states")

        val states = statesJson.mapNotNull { it ->
            val json = it.asJsonObject

            CountryState.build(
                name = json["text"].asString,
                value = json["value"].asString
            )
        }

        return states.toTypedArray()
    }

    /**
     * True once reloadConfiguration has assigned configurationJson, either from a download or from
     * the saved copy.
     */
    val isReady: Boolean
        get() = ::configurationJson.isInitialized

    /**
     * Follows a four-level path; a missing level, or a call made before load, returns "".
     */
    val googlePlacesApiKey: String
        get() {
            try {
                return configurationJson["google"].asJsonObject["places"]
                    .asJsonObject["api"]
                    .asJsonObject["key"].asString
            } catch (e: Exception) {
                Timber.tag("googlePlacesApiKey").e(e)
                return ""
            }
        }

    /**
     * Each category's localisationKey falls back to its entry key when absent. There is no catch
     * here, so a missing flag, "showPlace" or "roles" throws out to the caller of registration.
     */
    private fun buildParticipation(participation: JsonObject): Registration.Participation {
        val participationCategoriesJson = participation["categories"]
            .asJsonObject.entrySet()

        val participationCategories = participationCategoriesJson.map {
            val json = it.value.asJsonObject

            Registration.Participation.Category(
                key = it.key,
                localisationKey = if(json.has("localisationKey"))
                                        json["localisationKey"].asString
                                    else it.key ?: "",
                showPlace = json["showPlace"].asBoolean,
                roles = ArrayList(json["roles"].asJsonArray.map { it.asString })
            )
        }

        return Registration.Participation(
            ArrayList(participationCategories),
            participation.getAsJsonPrimitive("categoryEnabled").asBoolean,
            participation.getAsJsonPrimitive("categoryRequired").asBoolean,
            participation.getAsJsonPrimitive("roleRequired").asBoolean,
            participation.getAsJsonPrimitive("accountSearchEnabled").asBoolean
        )
    }

    /**
     * Has no fallback to the saved copy, so reading it before the configuration is loaded throws.
     */
    private val registrationJson: JsonObject
        get() {
            return configurationJson["registration"].asJsonObject
        }


    /**
     * A registration object without "subscriptions" gives both channels null, the same result
     * Subscriptions.parse gives for an empty object.
     */
    private fun getSubscriptionDataFromObject(
        registrationJson: JsonObject,
    ): Registration.Subscriptions {
        if (registrationJson.has("subscriptions")) {
            return Registration.Subscriptions.parse(registrationJson.getAsJsonObject("subscriptions"))
        } else {
            return Registration.Subscriptions(null, null)
        }
    }

    /**
     * Has no catch: callers must only read this after a successful preload and with
     * "participation", "phone", "address" and "location" all present, or the exception reaches
     * them.
     */
    val registration: Registration
        get() {
            val participation = buildParticipation(registrationJson["participation"].asJsonObject)
            val phone = Registration.FieldState.parse(registrationJson["phone"].asJsonObject)
            val address = Registration.FieldState.parse(registrationJson["address"].asJsonObject)
            val subscriptions = getSubscriptionDataFromObject(registrationJson)
            val location = Registration.LocationState.parse(registrationJson["location"].asJsonObject)

            return Registration(phone, address, participation, subscriptions, location)
        }

    /**
     * Has three fallbacks: the saved copy when not loaded, TargetDefaults.default() when parse
     * returns null, and the same default when "targetDefaults" is missing, since json[...] is then
     * null and .asJsonObject throws.
     */
    val targetDefaults: TargetDefaults
        get() {
            val json = if(isReady) configurationJson else savedConfigJson
            try {
                val value = json["targetDefaults"]

                val td = TargetDefaults.parse(value.asJsonObject)

                return td ?: TargetDefaults.default()
            }catch(e: java.lang.Exception) {
                Timber.e(e)
                Timber.tag("targetDefaults - ConfigurationRepository").e(e.message.toString())
                return TargetDefaults.default()
            }
        }

    /**
     * The ?. chain gives false when either object level or the "enabled" primitive is absent. A
     * value of the wrong JSON type throws instead and is also turned into false.
     */
    val facebookFundraiserEnabled: Boolean
        get() {
            val json = if(isReady) configurationJson else savedConfigJson
            try {
                val facebookJson = json.getAsJsonObject("facebook")
                val fundraiserJson = facebookJson?.getAsJsonObject("fundraiser")
                val enabledBoolean = fundraiserJson?.getAsJsonPrimitive("enabled")?.asBoolean ?: false
                return enabledBoolean
            } catch (e: java.lang.Exception) {
                Timber.e(e)
                Timber.tag("facebookFundraiserEnabled - ConfigurationRepository")
                    .e(e.message.toString())
                return false
            }
        }

    /**
     * Falls back to JalreriaConfiguration.Targets.default() both when parse returns null and when
     * "targets" is missing or the configuration is not loaded.
     */
    val targets: JalreriaConfiguration.Targets
        get() {
            try {
                val targets =
                    configurationJson["targets"]
                return JalreriaConfiguration.Targets.parse(targets.asJsonObject)
                    ?: JalreriaConfiguration.Targets.default()
            } catch (e: Exception) {
                Timber.tag("targets - ConfigurationRepository").e(e)
                return JalreriaConfiguration.Targets.default()
            }
        }

    /**
     * Skips non-object entries, and Language.parse drops entries it cannot read; a missing
     * "languages" array throws at filter and gives an empty list.
     */
    val languages: List<Language>
        get() {
            try {
                return configurationJson.getAsJsonArray("languages")
                    .filter { it.isJsonObject }
                    .mapNotNull { it.asJsonObject }
                    .mapNotNull { Language.parse(it) }
            }
            catch (e: Exception) {
                Timber.tag("getLanguages").e(e)
                return emptyList()
            }
        }

    /**
     * Returns "" when any level of the path is missing or the configuration is not loaded.
     */
    val getStreamKey: String
        get() {
            try {
                return configurationJson["getstream"].asJsonObject["api"]
                    .asJsonObject["key"].asString
            } catch (e: Exception) {
                Timber.tag("getStreamKey").e(e)
                return ""
            }
        }

    data class FeedBackForm(val enabled: Boolean?, val url: String?) {
        companion object {
            fun build(enabled: Boolean?, url: String?): FeedBackForm {
                return FeedBackForm(enabled, url)
            }
        }
    }

    /**
     * "enabled" defaults to false when absent and "url" may be null. The whole form is null when
     * "feedbackForm" is missing or the configuration is not loaded.
     */
    val getFeedbackForm: FeedBackForm?
        get() {
            try {
                return configurationJson["feedbackForm"].asJsonObject.let {
                    FeedBackForm.build(
                        it["enabled"]?.asBoolean ?: false,
                        it["url"]?.asString
                    )
                }
            } catch (e: Exception) {
                Timber.tag("getFeedbackForm").e(e)
                return null
            }
        }


    /**
     * Needs the loaded configuration; unlike atomicApiHost, there is no saved-copy fallback, so
     * before load it returns "".
     */
    val atomicApiKey: String
        get() {
            try {
                return configurationJson["atomic"]
                    .asJsonObject["api"]
                    .asJsonObject["key"].asString
            } catch (e: Exception) {
                Timber.tag("getLanguages").e(e)
                return ""
            }
        }

    /**
     * Reads the saved copy when not loaded, so the host can be known before preloadAll finishes.
     */
    val atomicApiHost: String
        get() {
            val json = if(isReady) configurationJson else savedConfigJson
            try {
                return json["atomic"]
                    .asJsonObject["api"]
                    .asJsonObject["baseUrl"].asString
            } catch (e: Exception) {
                Timber.tag("atomicApiHost - ConfigurationRepository").e(e)
                return ""
            }
        }

    /**
     * Four levels deep; any missing level, or a call before load, returns "".
     */
    val atomicContainerId: String
        get() {
            try {
                return configurationJson["atomic"]
                    .asJsonObject["containers"]
                    .asJsonObject["default"]
                    .asJsonObject["id"].asString
            } catch (e: Exception) {
                Timber.tag("atomicContainerId").e(e)
                return ""
            }
        }

    /**
     * Like atomicApiHost, falls back to the saved configuration when nothing is loaded yet.
     */
    val atomicEnvironmentId: String
        get() {
            val json = if(isReady) configurationJson else savedConfigJson
            try {
                return json["atomic"]
                    .asJsonObject["environmentId"].asString
            } catch (e: Exception) {
                Timber.tag("atomicEnvironmentId - ConfigurationRepository").e(e)
                return ""
            }
        }

    /**
     * A key that is missing from "links" makes get(key) null and throws, so this returns null. No
     * order is passed, so the link's order is -1.
     */
    fun getLink(key: String): Link? {
        try {
            val item = configurationJson["links"]
                .asJsonObject.get(key).asJsonObject

            return Link.parse(key, item)

        } catch (e: Exception) {
            Timber.tag("getLink").e(e)
            return null
        }
    }

    /**
     * Returns null rather than "" on failure, so callers must handle a missing key.
     */
    val accessKey:String?
        get() {
            try {
                return configurationJson["newsfeed"].asJsonObject["video"]
                    .asJsonObject["provider"].asJsonObject["accessKey"].asString
            }
            catch (e: Exception) {
                Timber.tag("getAccessKey").e(e)
                return null
            }
        }


    /**
     * Keeps only links whose appMenu.enabled is true. The "privacy" and "delete-account" keys take
     * fixed positions from AppConstants, and every other key needs appMenu.order, whose absence
     * throws and empties the whole list. For example, a(order 2), b(disabled) and c(order 1) give
     * [c, a]; sortedBy is stable, so equal orders keep JSON order.
     */
    val menuLinks: List<Link>
        get() {
            try {
                return configurationJson.getAsJsonObject("links").entrySet()
                    .map { (key, value) ->
                        val item = if(value.isJsonObject) value.asJsonObject else null
                        if (item == null) {
                            return@map null
                        }
                        val appMenu = if(item.has("appMenu")) item.getAsJsonObject("appMenu") else null

                        if (appMenu == null || !appMenu.has("enabled") || appMenu["enabled"].asBoolean == false) {
                            return@map null
                        }

                        val order = when (key) {
                            "privacy" -> AppConstants.NumConstants.MORE_MENU_ORDER_PRIVACY
                            "delete-account" -> AppConstants.NumConstants.MORE_MENU_ORDER_DELETE_ACCOUNT
                            else -> appMenu["order"].asInt
                        }

                        Link.parse(key, item, order)
                    }
                    .filterNotNull()
                    .sortedBy { it.order }

            } catch (e: Exception) {
                Timber.tag("getMenuLinks ").d(e.message.toString())
                return listOf()
            }
        }

    /**
     * The auth string is the key read under the "auth" object in isAuthEnabled.
     */
    enum class AuthPlatform(val auth: String) {
        FACEBOOK("facebook"),
        GOOGLE("google"),
        EMAIL("email")
    }

    /**
     * Reads auth.<platform>.<method>.enabled as a string and converts it to an integer. So "1" or
     * a JSON 1 gives true, "0" gives false, and a non-numeric value or a missing level throws and
     * gives false.
     */
    private fun isAuthEnabled(platform: AuthPlatform, method: String): Boolean {
        try {
            val enabled = configurationJson["auth"]
                .asJsonObject[platform.auth]
                .asJsonObject[method]
                .asJsonObject["enabled"].asString.toInt()
            return enabled == 1
        } catch (e: Exception) {
            Timber.e(e, "isAuthEnabled: ${platform.auth}, ${method}")
            return false
        }
    }

    fun isAuthLoginEnabled(auth: AuthPlatform): Boolean {
        return isAuthEnabled(auth, "login")
    }

    fun isAuthRegistrationEnabled(auth: AuthPlatform): Boolean {
        return isAuthEnabled(auth, "registration")
    }


    /**
     * Uses the locale's country part as the country code for the request.
     */
    suspend fun preloadAll(locale: Locale): Boolean {
        return preloadAll(locale.country, locale)
    }

    /**
     * Runs the configuration download and then the camera item reload in order. The result is true
     * when a download succeeded or a saved copy existed after the retries ran out, and false
     * otherwise.
     */
    suspend fun preloadAll(countryCode: String, locale: Locale): Boolean {
        reloadConfiguration(countryCode, locale, 0)
        reloadCameraItems()

        try {
            withContext(Dispatchers.IO) {
            }
        } catch (e: InterruptedException) {
            // an interrupted background step does not fail the preload
        }
        Timber.tag("fetchConfiguration ").d("configurationJson.isInitialized")
        return isReady
    }

    /**
     * Fetches a configuration without storing it: neither configurationJson nor the saved copy
     * changes.
     */
    suspend fun getConfiguration(countryCode: String, locale: String): JsonObject? {
        val data = configurationService.getConfiguration(countryCode, locale)
        if (data == null) {
            timber.log.Timber.e("Failed to download configuration data")
            return null
        }

        return data
    }

    /**
     * Any exception from the service is logged and becomes null, so null means the request failed.
     */
    suspend fun fetchStates(countryCode: String): List<StateItem>? {
        try {
            return configurationService.getState(countryCode, "false", "false")
        } catch (e: Exception) {
            Timber.tag("getStates").e(e)
            return null
        }
    }

    /**
     * minVersion stays null when the path is missing or the configuration is not loaded, and that
     * null goes to AppVersion.parse.
     */
    val androidMinVersion: AppVersion
        get() {
            var minVersion: String? = null
            try {
                minVersion = configurationJson["android"].asJsonObject["minVersion"].asString
            }
            catch (e: Exception) {
                Timber.tag("getAndroidMinVersion").e(e)
            }

            return AppVersion.parse(minVersion)
        }


    /**
     * Retries by calling itself with retry + 1 and no delay, and preloadAll starts at 0, so there
     * are CONFIG_RETRY_COUNT + 1 requests in all; with a count of 3, retries 0 to 3 make four
     * requests. After the last failure the saved text is restored if it is not blank; otherwise
     * configurationJson stays unset and isReady stays false.
     */
    private suspend fun reloadConfiguration(countryCode: String, locale: Locale, retry: Int) {
        val data =
            configurationService.getConfiguration(countryCode, locale.toString())


        if (data == null) {
            if (retry >= AppConstants.NumConstants.CONFIG_RETRY_COUNT) {
                if(storage.string(StorageKey.CONFIG_VALUES).isNotNullOrBlank()) {
                    configurationJson =
                        JsonParser.parseString(storage.string(StorageKey.CONFIG_VALUES)).asJsonObject
                    processConfigApiResponse(configurationJson)
                }
                Timber.tag("reloadConfiguration").e(
                    "retry: $retry, " +
                            " $countryCode/$locale "
                )
                Timber.tag("reloadConfiguration")
                    .e("Failed to download configuration data for $countryCode/$locale")
            } else {
                Timber.tag("reloadConfiguration").d("reloadConfiguration: retry: $retry")
                reloadConfiguration(countryCode, locale, retry + 1)
            }
        } else {
            // Assigned before the save, so getters see the new configuration even while the IO
            // block is still writing.
            configurationJson = data
            withContext(Dispatchers.IO) {
                storage.save(StorageKey.CONFIG_VALUES, data.toString())
                // Runs processConfigApiResponse on the IO dispatcher after a download, while the
                // restore path above runs it on the caller's context.
                processConfigApiResponse(data)
            }
        }
        Timber.tag("fetchConfiguration ").d("after reloadConfiguration")

    }

    /**
     * Runs two independent steps, so a failed campaign date does not stop the length limit from
     * being saved.
     */
    internal fun processConfigApiResponse(json: JsonObject) {
        try {
            val campaignObj = json["campaign"].asJsonObject["current"].asJsonObject
            val campaignStartStr = campaignObj["campaignStart"].asJsonPrimitive.asString

            // !! turns an unparsable date into an exception, so no start date is saved in that
            // case.
            val campaignStart = MoDateUtils.parseDate(campaignStartStr)!!

            storage.save(StorageKey.JALRERIA_CAMPAIGN_START_DATE, campaignStart)

        } catch (e: Exception) {
            Timber.tag("processConfigApiResponse").e(e)
            timber.log.Timber.e("Failed to parse campaign start date")
        }

        val maxCharLength = try {
            val myowDescriptionMaxCharacterLength = json["myowDescriptionMaxCharacterLength"].asJsonPrimitive.asInt
            // Only a positive value is kept: 150 stays 150, while 0, a negative number or a
            // missing key falls back to 80.
            if(myowDescriptionMaxCharacterLength > 0) myowDescriptionMaxCharacterLength
            else DEFAULT_MYOW_DESCRIPTION_MAX_CHARACTER_LENGTH
        }
        catch (e: Exception) {
            Timber.tag("fetchConfiguration ").d(e.message.toString())
            DEFAULT_MYOW_DESCRIPTION_MAX_CHARACTER_LENGTH
        }
        storage.save(StorageKey.MYOW_DESCRIPTION_MAX_CHARACTER_LENGTH, maxCharLength)
    }

    private suspend fun reloadCameraItems() {
        cameraItems = mediaFileService.reloadCameraItems()
    }

    /**
     * Parses the stored text again on every access without caching it. Blank or unparsable text
     * gives an empty JsonObject, so the getters that read it reach their own empty or default
     * results.
     */
    private val savedConfigJson: JsonObject
        get() {
            return try {
                val cfg = if (storage.string(StorageKey.CONFIG_VALUES).isNotNullOrBlank())
                    JsonParser.parseString(storage.string(StorageKey.CONFIG_VALUES)).asJsonObject
                else
                    JsonObject()
                cfg
            }
            catch(e: Exception) {
                Timber.tag("getSavedConfigJson").e(e)
                JsonObject()
            }
        }

    fun isFitnessTrackerEnabled(): Boolean {
        val enabled = try {
            configurationJson["fitnessTracker"].asJsonObject["enabled"].asString
        }
        catch(e: Exception) {
            Timber.tag("isFitnessTrackerEnabled").e(e)
            ""
        }
        // Trims the value, so " 1 " also counts as enabled; any failure has already turned it into
        // "", which gives false.
        return enabled?.trim() == "1"
    }

    /**
     * Returns the raw "android" entry under devicesEnabled, or "" when any level is missing or the
     * configuration is not loaded.
     */
    fun getFitnessDevices(): String {
        return try {
            configurationJson["fitnessTracker"].asJsonObject["devicesEnabled"].asJsonObject["android"].asString
        } catch(e: Exception) {
            Timber.tag("getFitnessDevices").e(e)
            ""
        } ?: ""
    }

    /**
     * The stored integer is compared with Facing ordinals; a value that matches neither FRONT nor
     * BACK gives FRONT.
     */
    fun getCameraFacing(): Facing {
        val lens = storage.int(StorageKey.CAMERA_LENS)
        val frontIdx = Facing.FRONT.ordinal
        val backIdx = Facing.BACK.ordinal
        return when(lens) {
            frontIdx -> Facing.FRONT
            backIdx -> Facing.BACK
            else -> Facing.FRONT
        }
    }

    /**
     * Stores the enum ordinal, the same number that getCameraFacing compares against.
     */
    fun setCameraFacing(lens: Facing) {
        storage.save(StorageKey.CAMERA_LENS, lens.ordinal)
    }


    /**
     * Compares whole Locale objects for equality. The loop never breaks, so when several countries
     * list the same locale, the last one in countries order is returned; a null locale or no match
     * returns null.
     */
    fun getCountryUsingLocale(userLocale: Locale?): Country? {
        var searchedCountry: Country? = null

        val countries = this.countries
        for (country in countries) {
            for (countryLocale in country.locales) {
                if (countryLocale == userLocale) {
                    searchedCountry = country
                }
            }
        }
        return searchedCountry
    }

    companion object {
        /**
         * Fallback used by processConfigApiResponse when the configured description length is
         * missing or not positive.
         */
        private const val DEFAULT_MYOW_DESCRIPTION_MAX_CHARACTER_LENGTH = 80
    }
}
