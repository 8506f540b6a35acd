/*
 * Pairs a file size with whether the file passed validation.
 */
package com.torradex.actioncards.renderer.components

import androidx.annotation.Keep

@Keep
data class FileValidation(val size: Long, val isValid: Boolean)
