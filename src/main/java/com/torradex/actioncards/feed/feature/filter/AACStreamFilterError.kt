/*
 * Thrown for invalid filter input; because it is an Error, catch (e: Exception) does not catch it.
 */
package com.torradex.actioncards.feed.feature.filter

class AACStreamFilterError(message: String) : Error(message)
