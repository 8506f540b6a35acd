/*
 * Converts UpdateUserPreferencesPayload to and from a JSON object with the keys
 * notificationsEnabled and notifications, passing each value to a Moshi adapter built once in the
 * constructor. fromJson records in a bitmask which keys appeared, then builds the result with
 * either the plain constructor or a cached reflective default-argument constructor. toJson always
 * writes both keys.
 */
package com.torradex.actioncards.services.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi generated JsonAdapter for the UpdateUserPreferencesPayload data class.
 */
class UpdateUserPreferencesPayloadJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UpdateUserPreferencesPayload>() {

    /**
     * selectName returns the index in this list, so in the when below 0 means notificationsEnabled
     * and 1 means notifications.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "notificationsEnabled",
        "notifications"
    )

    /**
     * Uses the boxed Boolean type so a JSON null reads as null instead of failing.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "notificationsEnabled"
    )

    private val notificationsAdapter: JsonAdapter<UpdateUserNotifyDaysPayload> = moshi.adapter(
        UpdateUserNotifyDaysPayload::class.java,
        emptySet(),
        "notifications"
    )

    @Volatile
    private var constructorRef: Constructor<UpdateUserPreferencesPayload>? = null

    override fun fromJson(reader: JsonReader): UpdateUserPreferencesPayload {
        var notificationsEnabled: Boolean? = null
        var notifications: UpdateUserNotifyDaysPayload? = null
        // Every bit starts set, and reading a key clears its bit: 1 for notificationsEnabled, 2
        // for notifications. A repeated key clears the same bit again, and its later value wins.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    notificationsEnabled = booleanAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    notifications = notificationsAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
            }
        }
        reader.endObject()

        // -4 is -1 with bits 1 and 2 cleared, so both keys were present and no defaults are
        // needed. If only notifications arrived, mask is -3 and the reflective path runs.
        return if (mask == -4) {
            UpdateUserPreferencesPayload(
                notificationsEnabled = notificationsEnabled,
                notifications = notifications
            )
        } else {
            // Kotlin's synthetic constructor takes the values, the Int mask and a marker, and a
            // set bit tells it to use that parameter's default. It is looked up once and kept in
            // constructorRef.
            val ctor = constructorRef ?: UpdateUserPreferencesPayload::class.java.getDeclaredConstructor(
                Boolean::class.javaObjectType,
                UpdateUserNotifyDaysPayload::class.java,
                java.lang.Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }

            @Suppress("UNCHECKED_CAST")
            ctor.newInstance(
                notificationsEnabled,
                notifications,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: UpdateUserPreferencesPayload?) {
        // A null payload is rejected, so callers that need null wrap this adapter with nullSafe().
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("notificationsEnabled")
        booleanAdapter.toJson(writer, value_.notificationsEnabled)
        writer.name("notifications")
        notificationsAdapter.toJson(writer, value_.notifications)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UpdateUserPreferencesPayload)"
}
