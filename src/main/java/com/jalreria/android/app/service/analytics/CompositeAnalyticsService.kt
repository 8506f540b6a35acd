/*
 * Sends analytics to Firebase and Mixpanel, reading consent flags from SharedPreferencesStorage.
 * Firebase event and user-property calls first check isGdprPerformanceDataAllowed and switch
 * collection on or off to match. The Mixpanel tracking, timing and flush calls send without that
 * check. identifyUser also branches on consent: it either uses the member id with a full profile
 * or falls back to a stored anonymous UUID.
 */
package com.jalreria.android.app.service.analytics

import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.logEvent
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.jalreria.android.app.analytics.GTMConstants
import com.jalreria.android.app.analytics.MPUserProperties
import com.jalreria.android.app.service.SharedPreferencesStorage
import com.jalreria.android.app.service.StorageKey
import java.util.UUID
import javax.inject.Inject
import org.json.JSONObject

class CompositeAnalyticsService @Inject constructor(
    private val mixpanelAPI: MixpanelAPI,
    private val storage: SharedPreferencesStorage
) : AnalyticsService {
    /**
     * Collection is set on every call, so a change in consent takes effect at the next event.
     */
    override fun track(key: String, params: Map<String, String>) {
        if (isGdprPerformanceDataAllowed()) {
            Firebase.analytics.setAnalyticsCollectionEnabled(true)
            Firebase.analytics.logEvent(key) {
                params.forEach { (key, value) ->
                    param(key, value)
                }
            }
        } else {
            Firebase.analytics.setAnalyticsCollectionEnabled(false)
        }
    }

    override fun configureUserParams(params: Map<GTMConstants.GAUserParam, String>) {
        if (isGdprPerformanceDataAllowed()) {
            Firebase.analytics.setAnalyticsCollectionEnabled(true)
            params.forEach { (key, value) ->
                Firebase.analytics.setUserProperty(key.paramName, value)
            }
        } else {
            // Without consent, stored Firebase data is cleared before collection is turned off.
            Firebase.analytics.resetAnalyticsData()
            Firebase.analytics.setAnalyticsCollectionEnabled(false)
        }
    }

    override fun trackMixPanel(key: String, params: Map<String, String>) {
        mixpanelAPI.track(key, mapToJson(params))
    }

    override fun setMixPanelUserParams(params: Map<MPUserProperties, String>) {
        // The given params are not sent; an empty property set is used instead
        mixpanelAPI.people.set(JSONObject())
    }

    override fun startScreenTimeEvent() {
        // Starts a Mixpanel timer; the next track of "screen_viewed" in endScreenTimeEvent carries
        // the elapsed time, so the two must be called in that order.
        mixpanelAPI.timeEvent("screen_viewed")
    }

    override fun endScreenTimeEvent(properties: JSONObject) {
        mixpanelAPI.track("screen_viewed", properties)
    }

    override fun flushEvents() {
        mixpanelAPI.flush()
    }

    override fun identifyUser(memberId: String, properties: MPUserProperties) {
        if (!isGdprPerformanceDataAllowed()) {
            // The UUID is created once and saved, so a user without consent keeps the same
            // anonymous id across launches; no profile or super properties are sent for them.
            var randomUUID: String? = storage.string(StorageKey.KEY_RANDOM_UUID)
            if (randomUUID == null) {
                randomUUID = UUID.randomUUID().toString()
                storage.save(StorageKey.KEY_RANDOM_UUID, randomUUID)
            }
            mixpanelAPI.identify(randomUUID)

            return
        }

        mixpanelAPI.identify(memberId)

        // Mixpanel adds super properties to every later event from this install.
        val superProperty = JSONObject()
        superProperty.put("memberId", memberId)
        superProperty.put("platform", "Android")
        superProperty.put("appVersion", "9.11")
        mixpanelAPI.registerSuperProperties(superProperty)

        val people = mixpanelAPI.people

        val user = JSONObject()
        user.put("\$first_name", properties.firstName)
        user.put("\$last_name", properties.lastName)
        user.put("memberId", properties.memberId)
        user.put("teamId", properties.teamId)
        user.put("gender", properties.gender)
        user.put("mospaceFullURL", properties.mospaceFullURL)
        user.put("countryCode", properties.countryCode)
        user.put("country", properties.country)
        user.put("currencyCode", properties.currencyCode)
        user.put("locale", properties.locale)
        user.put("dateRegistered", properties.dateRegistered)
        user.put("type", properties.type)
        user.put("team", properties.team)
        user.put("amountRaised", properties.amountRaised)
        user.put("lifetimeAmountRaised", properties.lifetimeAmountRaised)
        user.put("lastCampaignAmountRaised", properties.lastCampaignAmountRaised)
        user.put("isPlatinum", properties.isPlatinum)
        user.put("participationNumYears", properties.participationNumYears)
        user.put("intent_grow", properties.intentGrow)
        user.put("intent_move", properties.intentMove)
        user.put("intent_host", properties.intentHost)
        user.put("intent_myow", properties.intentMyOW)
        user.put("fundraisingCategory", properties.fundraisingCategory)
        user.put("targetAmount", properties.targetAmount)

        people.set(user)
    }

    override fun resetUser() {
        // Flushing first sends queued events under the current identity before reset clears that
        // identity.
        mixpanelAPI.flush()
        mixpanelAPI.reset()
    }

    private fun mapToJson(map: Map<String, String>): JSONObject {
        val json = JSONObject()
        map.forEach {
            json.put(it.key, it.value)
        }
        return json
    }

    /**
     * Outside a GDPR country (a missing flag counts as false) tracking is allowed. Inside one, it
     * is denied until a choice is saved and then follows the performance flag; for example, GDPR
     * true, choice saved and performance false gives false.
     */
    private fun isGdprPerformanceDataAllowed(): Boolean {
        if (!storage.bool(StorageKey.KEY_IS_GDPR_COUNTRY)) return true
        if (!storage.hasKey(StorageKey.KEY_IS_GDPR_SAVED)) return false
        return storage.bool(StorageKey.KEY_IS_PERFORMANCE_DATA_SAVED)
    }
}
