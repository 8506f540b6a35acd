/*
 * Reads and writes UpdateUserProfilePayload as a JSON object with eight keys: seven strings that
 * share one adapter, plus customFields as a string-to-string map. fromJson fills local variables,
 * skips unknown keys and tracks the keys it saw in a bitmask. The mask decides whether the plain
 * constructor or a cached reflective default-argument constructor builds the result. toJson writes
 * all eight keys in a fixed order.
 */
package com.torradex.actioncards.services.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi generated JsonAdapter for the UpdateUserProfilePayload data class.
 */
class UpdateUserProfilePayloadJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UpdateUserProfilePayload>() {

    /**
     * The indexes 0 to 7 returned by selectName follow this order and map to bits 1, 2, 4 and so
     * on up to 128 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "external_id",
        "name",
        "email",
        "phone",
        "city",
        "country",
        "region",
        "customFields"
    )

    /**
     * Shared by all seven string keys, even though it was created with external_id as its field
     * label.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "external_id"
    )

    /**
     * Builds Map<String, String> as a runtime parameterized type so Moshi picks a map adapter with
     * string keys and values.
     */
    private val customFieldsAdapter: JsonAdapter<Map<String, String>?> = moshi.adapter(
        Types.newParameterizedType(
            Map::class.java,
            String::class.java,
            String::class.java
        ),
        emptySet(),
        "customFields"
    )

    @Volatile
    private var constructorRef: Constructor<UpdateUserProfilePayload>? = null

    override fun fromJson(reader: JsonReader): UpdateUserProfilePayload {
        var externalId: String? = null
        var name: String? = null
        var email: String? = null
        var phone: String? = null
        var city: String? = null
        var country: String? = null
        var region: String? = null
        var customFields: Map<String, String>? = null
        // All bits start set, and reading key i clears bit 2^i. For example,
        // {"email":"a@b","city":"X"} clears 4 and 16, leaving -21.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null still clears the bit, so an explicit null counts as present.
                    externalId = stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    email = stringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    phone = stringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    city = stringAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    country = stringAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    region = stringAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }
                7 -> {
                    customFields = customFieldsAdapter.fromJson(reader)
                    mask = mask and 128.inv()
                }
            }
        }
        reader.endObject()

        // -256 means the low eight bits are all cleared, so every key was present. Every default
        // in UpdateUserProfilePayload is null, so both branches give the same field values; the
        // mask only chooses how the object is built.
        return if (mask == -256) {
            UpdateUserProfilePayload(
                external_id = externalId,
                name = name,
                email = email,
                phone = phone,
                city = city,
                country = country,
                region = region,
                customFields = customFields
            )
        } else {
            // This parameter list must match the synthetic constructor: eight values, then the Int
            // mask, then the marker. A set bit tells the constructor to use that parameter's
            // default.
            val ctor = constructorRef ?: UpdateUserProfilePayload::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Map::class.java,
                java.lang.Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }

            // The trailing null fills the marker slot. With mask -21 from the example above, every
            // field except email and city takes its default.
            @Suppress("UNCHECKED_CAST")
            ctor.newInstance(
                externalId,
                name,
                email,
                phone,
                city,
                country,
                region,
                customFields,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: UpdateUserProfilePayload?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Each key is written even when its value is null. Whether a null pair appears in the
        // output depends on the writer's serializeNulls setting.
        writer.name("external_id")
        stringAdapter.toJson(writer, value_.external_id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("phone")
        stringAdapter.toJson(writer, value_.phone)
        writer.name("city")
        stringAdapter.toJson(writer, value_.city)
        writer.name("country")
        stringAdapter.toJson(writer, value_.country)
        writer.name("region")
        stringAdapter.toJson(writer, value_.region)
        writer.name("customFields")
        customFieldsAdapter.toJson(writer, value_.customFields)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UpdateUserProfilePayload)"
}
