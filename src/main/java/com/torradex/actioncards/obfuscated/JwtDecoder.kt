/*
 * Splits a JWT, decodes its header and payload from URL-safe Base64 into text, and passes the
 * payload to DecodedJWT, returning an empty string whenever no claim value can be read.
 */
package com.torradex.actioncards.obfuscated

import android.util.Base64

import java.nio.charset.Charset

class JwtDecoder {

    private fun getStoredToken(): String? {
        return TokenStore.getToken()
    }

    private fun decodeSegment(strEncoded: String): String {
        val bytes =
            Base64.decode(strEncoded, Base64.URL_SAFE)
        val charset = Charset.defaultCharset()
        return String(bytes, charset)
    }

    fun decodeParts(jwt: String): Pair<String, String> {
        // A token with no dot makes parts[1] throw IndexOutOfBoundsException. Any part after the
        // second is not read.
        val parts = jwt.split(".")
        val header = parts[0]
        val body = parts[1]

        return Pair(decodeSegment(header), decodeSegment(body))
    }

    // Reads the claim named by the stored token, or falls back to the subject claims.
    fun extractClaim(jwt: String): String {
        if (jwt.isEmpty()) return ""

        val pair = decodeParts(jwt)
        val jwtUser = DecodedJWT.decode(pair.second)

        val storedToken = getStoredToken()

        return if (storedToken != null) {
            // A null from DecodedJWT.decode or from getClaim yields an empty string.
            jwtUser?.getClaim(storedToken) ?: return ""
        } else {
            jwtUser?.atomicSub ?: jwtUser?.sub ?: return ""
        }
    }
}
