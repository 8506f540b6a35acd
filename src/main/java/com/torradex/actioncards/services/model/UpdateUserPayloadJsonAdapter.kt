/*
 * Converts UpdateUserPayload to and from JSON, where profile and preferences may each be absent.
 * While reading, a bitmask records which fields appeared. When both did, the constructor is called
 * directly; otherwise the Kotlin synthetic defaults constructor is found by reflection, cached,
 * and given the mask so omitted fields take their declared defaults.
 */
package com.torradex.actioncards.services.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class UpdateUserPayloadJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UpdateUserPayload>() {
  private val options: JsonReader.Options = JsonReader.Options.of("profile", "preferences")

  private val profileAdapter: JsonAdapter<UpdateUserProfilePayload?> =
      moshi.adapter(UpdateUserProfilePayload::class.java, emptySet(), "profile")

  private val preferencesAdapter: JsonAdapter<UpdateUserPreferencesPayload?> =
      moshi.adapter(UpdateUserPreferencesPayload::class.java, emptySet(), "preferences")

  @Volatile
  private var constructorRef: Constructor<UpdateUserPayload>? = null

  public override fun fromJson(reader: JsonReader): UpdateUserPayload {
    var profile: UpdateUserProfilePayload? = null
    var preferences: UpdateUserPreferencesPayload? = null
    // All bits start set; bit 0 stands for profile and bit 1 for preferences, and each is cleared
    // when its key is read, even if the value is null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          profile = profileAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          preferences = preferencesAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both bits cleared gives 0xfffffffc; e.g. reading only profile leaves -1 and 0xfffffffe =
    // 0xfffffffe, so the reflective path is taken.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return UpdateUserPayload(
          profile = profile,
          preferences = preferences
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST")
    val localConstructor = this.constructorRef ?:
        UpdateUserPayload::class.java.getDeclaredConstructor(UpdateUserProfilePayload::class.java,
        UpdateUserPreferencesPayload::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The trailing null fills the marker parameter that sets the synthetic constructor apart from
    // the public one.
    return localConstructor.newInstance(
        profile,
        preferences,
        mask0,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: UpdateUserPayload?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("profile")
    profileAdapter.toJson(writer, value.profile)
    writer.name("preferences")
    preferencesAdapter.toJson(writer, value.preferences)
    writer.endObject()
  }

  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("UpdateUserPayload").append(')')
  }
}
