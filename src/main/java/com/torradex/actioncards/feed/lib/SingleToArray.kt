/*
 * Moshi qualifier and adapter that let a list field accept either a JSON array or one bare value.
 * FACTORY acts only on types that carry the qualifier, building a list adapter from the remaining
 * annotations and an adapter for the element type. Adapter chooses between those two by peeking at
 * the next token. Writing always goes through the list adapter, so lists are always written back
 * as arrays.
 */
package com.torradex.actioncards.feed.lib

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonQualifier
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import java.lang.reflect.Type

/**
 * Marks a list that the server may send as a single value: a lone element is read as a list of
 * one.
 */
@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD, AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY)
annotation class SingleToArray {

    class Adapter(private val delegateAdapter: JsonAdapter<List<Any?>>, private val elementAdapter: JsonAdapter<Any?>) :
        JsonAdapter<List<Any?>>() {

        override fun fromJson(reader: JsonReader): List<Any?>? =
            if (reader.peek() != JsonReader.Token.BEGIN_ARRAY) {
                listOf(elementAdapter.fromJson(reader))
            } else {
                delegateAdapter.fromJson(reader)
            }

        override fun toJson(writer: JsonWriter, value: List<Any?>?) {
            delegateAdapter.toJson(writer, value)
        }

        companion object {
            @JvmField
            val FACTORY: JsonAdapter.Factory = JsonAdapter.Factory { type, annotations, moshi ->
                val delegateAnnotations = Types.nextAnnotations(annotations, SingleToArray::class.java)
                    ?: return@Factory null
                // Only a raw type of exactly List is accepted; a Set or ArrayList field fails when
                // the adapter is created, not when JSON is read.
                if (Types.getRawType(type) != List::class.java) {
                    throw IllegalArgumentException("Only List can be annotated with @SingleToArray. Found: $type")
                }
                val elementType: Type = Types.collectionElementType(type, List::class.java)
                val delegateAdapter: JsonAdapter<List<Any?>> = moshi.adapter(type, delegateAnnotations)
                val elementAdapter: JsonAdapter<Any?> = moshi.adapter(elementType)
                Adapter(delegateAdapter, elementAdapter)
            }
        }
    }
}
