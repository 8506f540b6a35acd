/*
 * Keeps one process-wide nullable token in memory; null means unset.
 */
package com.torradex.actioncards.obfuscated

internal object TokenStore {
    private var token: String? = null

    fun getToken(): String? {
        return token
    }

    fun setToken(token: String?) {
        this.token = token
    }
}
