// Part of a stand-in replacement for the app's REST backend, for running the app on this machine:
// the seed data the server starts with (configuration, localisation, states, event types, camera
// assets). Only the keys the app reads are here; everything else the server holds is made at run time.
package local.backend

import com.google.gson.JsonObject
import java.time.LocalDate

internal object Seed {

    private fun country(code: String, name: String, tz: String, currency: String, hasState: Boolean, locale: String) =
        obj("code" to code, "name" to name, "status" to "1", "enabled" to "1", "timezone" to tz, "currency" to currency,
            "hasState" to if (hasState) "1" else "0", "locales" to listOf(locale))

    private fun link(site: String, path: String, type: String, menuOrder: Int? = null) =
        obj("url" to "$site$path", "type" to type,
            "appMenu" to menuOrder?.let { obj("enabled" to true, "order" to it) })

    fun configuration(root: String, site: String, streamKey: String, videoKey: String) = obj(
        "countries" to obj(
            "au" to country("AU", "Australia", "Australia/Sydney", "AUD", true, "en_AU"),
            "gb" to country("GB", "United Kingdom", "Europe/London", "GBP", false, "en_GB"),
        ),
        "languages" to listOf(mapOf("name" to "English", "locale" to "en_AU", "subdir" to "au")),
        "causes" to obj("mental-health" to "Mental health", "suicide-prevention" to "Suicide prevention"),
        "products" to obj(
            "grow" to obj("enabled" to true, "order" to 1), "move" to obj("enabled" to true, "order" to 2),
            "host" to obj("enabled" to true, "order" to 3), "myow" to obj("enabled" to true, "order" to 4),
        ),
        "registration" to obj(
            "phone" to obj("enabled" to true, "required" to false),
            "address" to obj("enabled" to true, "required" to false),
            "location" to obj("default" to obj("type" to "manual")),
            "subscriptions" to obj(
                "email" to obj("default" to true, "display" to true, "persist" to false),
                "sms" to obj("default" to false, "display" to true, "persist" to false),
            ),
            "participation" to obj(
                "categoryEnabled" to true, "categoryRequired" to false, "roleRequired" to false, "accountSearchEnabled" to true,
                "categories" to obj(
                    "friends" to obj("localisationKey" to "friends", "showPlace" to false, "roles" to listOf<String>()),
                    "workplace" to obj("localisationKey" to "workplace", "showPlace" to true, "roles" to listOf("employee", "organiser")),
                    "school" to obj("localisationKey" to "school", "showPlace" to true, "roles" to listOf("student", "teacher")),
                ),
            ),
        ),
        "targetDefaults" to obj("fundraising" to obj("value" to "500",
            "smartTarget" to obj("value" to 500, "min" to 10, "max" to 5000, "increment" to 50, "averageDonation" to 50))),
        "targets" to obj("myow" to obj("description" to obj("maxlength" to "140"))),
        "myowDescriptionMaxCharacterLength" to 140,
        "campaign" to obj("current" to obj("year" to "${LocalDate.now().year}", "campaignStart" to "${LocalDate.now().year}-01-01 00:00:00")),
        "android" to obj("minVersion" to "9.0"),
        "auth" to obj(
            "email" to obj("login" to obj("enabled" to "1"), "registration" to obj("enabled" to "1")),
            "facebook" to obj("login" to obj("enabled" to "1"), "registration" to obj("enabled" to "1")),
            "google" to obj("login" to obj("enabled" to "1"), "registration" to obj("enabled" to "1")),
        ),
        "links" to obj(
            "donate" to link(site, "donate", "external"),
            "facebook-fundraising" to link(site, "facebook-fundraising", "external"),
            "fundraising-resources" to link(site, "fundraising-resources", "webview"),
            "share-impact" to link(site, "share-impact", "webview"),
            "faq" to link(site, "faq", "webview", 1),
            "delete-account" to link(site, "delete-account", "webview", 2),
            "privacy" to link(site, "privacy", "webview", 3),
        ),
        "fundraisingResources" to listOf(mapOf("url" to "${site}resources/poster", "localisationKey" to "poster")),
        "feedbackForm" to obj("enabled" to true, "url" to "${site}feedback"),
        "facebook" to obj("fundraiser" to obj("enabled" to false)),
        "fitnessTracker" to obj("enabled" to "1"),
        "google" to obj("places" to obj("api" to obj("key" to "local-places-key"))),
        "getstream" to obj("api" to obj("key" to streamKey)),
        "newsfeed" to obj("video" to obj("provider" to obj("accessKey" to videoKey))),
        "atomic" to obj("environmentId" to "local", "api" to obj("baseUrl" to "$root/atomic/", "key" to "local-atomic-key"),
            "containers" to obj("default" to obj("id" to "local-container"))),
    )

    /** Keys beyond the bundled `<locale>.json` assets: the remote bundle only needs its meta and a few dates. */
    fun localisation() = obj(
        "date.friendly.today" to "Today", "date.friendly.yesterday" to "Yesterday",
        "date.friendly.few_days_ago" to "A few days ago", "date.friendly.last_week" to "Last week",
        "date.friendly.last_month" to "Last month",
    )

    val states = mapOf("au" to listOf("ACT" to "Australian Capital Territory", "NSW" to "New South Wales",
        "NT" to "Northern Territory", "QLD" to "Queensland", "SA" to "South Australia", "TAS" to "Tasmania",
        "VIC" to "Victoria", "WA" to "Western Australia"))

    fun eventTypes(imageUrl: String) = listOf("1" to "Walk", "2" to "Morning tea").map { (id, name) ->
        obj("id" to id, "name" to name, "has_terms" to 0, "created" to "2024-01-01 00:00:00",
            "updated" to "2024-01-01 00:00:00", "category_slug" to name.lowercase().replace(' ', '-'), "image" to imageUrl)
    }

    fun mobileAssets(imageUrl: String): List<JsonObject> = listOf("sticker" to "fun", "frame" to "campaign").mapIndexed { i, (type, tag) ->
        obj("id" to "${i + 1}", "platform" to "android", "locale" to listOf("en_AU"), "custom_activation" to listOf<String>(),
            "tag" to listOf(tag), "image" to imageUrl, "icon" to imageUrl, "tracking_name" to "$type-$tag",
            "active_date" to "2024-01-01 00:00:00", "expire_date" to "2099-12-31 00:00:00", "active" to true, "type" to type)
    }

    /** A 1x1 PNG: the placeholder art behind the seed event types and camera assets. */
    const val PIXEL_PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg=="
}
