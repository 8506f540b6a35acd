/*
 * Turns a JSON claims string into a DecodedJWT, keeping exp, iat, atomic_sub and sub as fields and
 * the whole parsed map for getClaim lookups.
 */
package com.torradex.actioncards.obfuscated

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

@JsonClass(generateAdapter = false)
data class DecodedJWT(val exp: Long, private val iat: Long, val atomicSub: String?, val sub: String?, private val allFields: Map<String, @JvmSuppressWildcards Any>) {

    /**
     * Returns a claim only when its value is a JSON string; numbers, booleans, objects and missing
     * keys all give null.
     */
    fun getClaim(key: String): String? {
        return when (val claim = allFields[key]) {
            is String -> claim
            else -> null
        }
    }

    companion object {
        fun decode(json: String): DecodedJWT? {
            if (json.isNotBlank()) {
                val memberType = Types.newParameterizedType(Map::class.java, String::class.java, Object::class.java)
                val moshi = Moshi.Builder().build()
                val adapter: JsonAdapter<Map<String, Any>> = moshi.adapter(memberType)
                val data: Map<String, Any> = adapter.fromJson(json) ?: return null
                return DecodedJWT(
                        (data["exp"] as? Double)?.toLong() ?: return null,
                        (data["iat"] as? Double)?.toLong() ?: return null,
                        data["atomic_sub"] as? String,
                        data["sub"] as? String,
                        data
                )
            } else return null
        }
    }
}
