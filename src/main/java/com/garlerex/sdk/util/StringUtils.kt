/*
 * Builds random alphanumeric tokens, joins an iterable into one string, and turns a lambda's
 * result into text, logging instead of throwing when that conversion fails.
 */
package com.garlerex.sdk.util

import android.util.Log
import com.garlerex.sdk.logger.TAG
import kotlin.random.Random

internal fun shortRandomAlphanumeric() = randomAlphanumeric(8)
/**
 * Draws each character from the 62 letters and digits using Kotlin's default Random; a length of
 * zero or less gives an empty string.
 */
fun randomAlphanumeric(length: Int): String {
  val charPool: List<Char> = ('A'..'Z') + ('a'..'z') + ('0'..'9')
  return (1..length)
    .map { charPool.random(Random) }
    .joinToString("")
}

internal fun <T> Iterable<T>.concatenate(separator: CharSequence = ",", transform: ((T) -> String)? = null): String {
  val buffer = StringBuilder()

  buffer.ensureCapacity(MINIMUM_STRING_BUILDER_CAPACITY)
  val iterator = iterator()
  while (iterator.hasNext()) {
    val element = iterator.next()
    // Enums use their name and Strings use themselves unless a transform is given. Exceptions in
    // those branches propagate out of appendString; only the fallback branch catches them, logs,
    // and stops the join, returning what was built so far.
    val append = when (element) {
      is Enum<*> -> appendString(buffer, TAG,
        transform?.invoke(element)
          ?: element.name
      )
      is String -> appendString(buffer, TAG,
        transform?.invoke(element) ?: element
      )
      else -> {
        try {
          appendString(buffer, TAG,
            transform?.invoke(element) ?: element.toString()
          )
        } catch (e: Exception) {
          Log.e(TAG, "Error while converting data to string to Log! ${e.message}")
          false
        }
      }
    }
    if (!append) {
      break
    }
    if (iterator.hasNext()) {
      buffer.append(separator)
    }
  }
  buffer.trimToSize()
  return buffer.toString()
}

internal fun (() -> Any?).toReadableString(tag: String?): String {
  return try {
    // A null result becomes the text "null", not an empty string.
    invoke().toString()
  } catch (exception: Exception) {
    Log.e(tag, "Unable to convert Logger input to String ${exception.stackTrace}")
    ""
  }
}

fun appendString(builder: StringBuilder, tag: String, text: String): Boolean {
  try {
    with(builder) { append(text) }
    return true
  } catch (e: Throwable) {
    Log.e(tag, "Exception while concatenating the dynamic message: " + e.message + " ")
    throw e
  }
}

const val MINIMUM_STRING_BUILDER_CAPACITY = 40
