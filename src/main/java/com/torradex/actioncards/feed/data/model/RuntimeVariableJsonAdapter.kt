/*
 * Reads and writes RuntimeVariable as a JSON object with keys name, defaultValue, resolvedValue
 * and resolvedVariable. fromJson collects the fields and records in a bit mask which defaulted
 * parameters appeared. It then calls either the plain constructor or a reflective one that fills
 * in defaults, and assigns resolvedVariable afterwards. toJson always writes all four keys.
 */
package com.torradex.actioncards.feed.data.model

import com.torradex.actioncards.feed.lib.SingleToArray
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RuntimeVariableJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RuntimeVariable>() {
  /**
   * Key order fixes the indices selectName returns: 0 for name through 3 for resolvedVariable, and
   * -1 for unknown keys.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "defaultValue",
      "resolvedValue", "resolvedVariable")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * defaultValue goes through the adapter Moshi resolves for List<String> with the SingleToArray
   * qualifier, not a plain list adapter.
   */
  private val listOfStringAtSingleToArrayAdapter: JsonAdapter<List<String>> =
      moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java),
      setOf(SingleToArray()), "defaultValue")

  /**
   * Cached after the first reflective lookup; volatile so other threads see the stored reference.
   */
  @Volatile
  private var constructorRef: Constructor<RuntimeVariable>? = null

  override fun fromJson(reader: JsonReader): RuntimeVariable {
    var name: String? = null
    var defaultValue: List<String>? = null
    var resolvedValue: String? = null
    var resolvedVariable: String? = null
    // All bits start set; bit 1 is cleared once defaultValue is read and bit 2 once resolvedValue
    // is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("name", "name", reader)
        1 -> {
          defaultValue = listOfStringAtSingleToArrayAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("defaultValue", "defaultValue", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          resolvedValue = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("resolvedValue", "resolvedValue", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> resolvedVariable = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("resolvedVariable", "resolvedVariable", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff9 is -1 with bits 1 and 2 cleared, meaning both values were present, so the primary
    // constructor is used.
    val result = if (mask0 == 0xfffffff9.toInt()) {
      @Suppress("UNCHECKED_CAST")
      RuntimeVariable(
        name =  name ?: throw Util.missingProperty("name", "name", reader),
        defaultValue = defaultValue as List<String>,
        resolvedValue = resolvedValue as String
      )
    } else {
      // Example: only name and resolvedValue given leaves mask0 at 0xfffffffb; bit 1 still set
      // makes the synthetic constructor use defaultValue's declared default, and the trailing null
      // fills the marker parameter.
      val localConstructor: Constructor<RuntimeVariable> = this.constructorRef ?:
      RuntimeVariable::class.java.getDeclaredConstructor(String::class.java,
          List::class.java, String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          name ?: throw Util.missingProperty("name", "name", reader),
          defaultValue,
          resolvedValue,
          mask0,
          null
      )
    }
    // resolvedVariable is not a constructor argument; if JSON omits it, the instance keeps its own
    // initial value.
    result.resolvedVariable = resolvedVariable ?: result.resolvedVariable
    return result
  }

  override fun toJson(writer: JsonWriter, value_: RuntimeVariable?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("defaultValue")
    listOfStringAtSingleToArrayAdapter.toJson(writer, value_.defaultValue)
    writer.name("resolvedValue")
    stringAdapter.toJson(writer, value_.resolvedValue)
    writer.name("resolvedVariable")
    stringAdapter.toJson(writer, value_.resolvedVariable)
    writer.endObject()
  }

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("RuntimeVariable").append(')') }
}
