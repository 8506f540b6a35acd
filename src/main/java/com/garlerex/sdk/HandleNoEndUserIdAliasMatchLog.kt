/*
 * Lazily builds a message naming the end user alias whose stored credentials matched.
 */
package com.garlerex.sdk

/** Helper functions for GarlerexSDK logging. */
internal class HandleNoEndUserIdAliasMatchLog(private val endUserAlias: String) : () -> Any {

    override fun invoke(): Any = "ℹ️ Credentials match for end user alias: `$endUserAlias` → Using existing credentials."
}
