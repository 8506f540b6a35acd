/*
 * Appends " success" to the message, so "Upload" becomes "Upload success".
 */
package com.garlerex.sdk.commons

internal class SuccessSuffixLog(val message: String) : () -> Any {
    override fun invoke() = "$message success"
}
