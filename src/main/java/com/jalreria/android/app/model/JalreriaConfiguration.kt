/*
 * Models app configuration: country, locale, campaign year and nested target settings.
 * Targets.parse passes the "myow" object to Myow.parse, which passes "description" to
 * Description.parse. A missing key, wrong type or bad number throws, each level catches it and
 * returns null, and !! turns a nested null into a throw, so any failure makes Targets.parse return
 * null.
 */
package com.jalreria.android.app.model

import com.google.gson.JsonObject

class JalreriaConfiguration {
    var country: String? = null
    var locale: String? = null

    var campaign: Campaign? = null

    class Campaign {
        var current: Details? = null

        class Details {
            var year: String? = null
        }
    }

    var targets: Targets? = null

    data class Targets(var myow: Myow? = null) {
        companion object {
            fun default() = Targets(Myow.default())

            fun parse(json: JsonObject): Targets? {
                return try {
                    val myow = Myow.parse(json.get("myow").asJsonObject)!!
                    Targets(myow = myow)
                } catch (e: Exception) {
                    null
                }
            }
        }
    }

    data class Myow(var description: Description? = null) {
        companion object {
            fun default() = Myow(Description.default())

            fun parse(json: JsonObject): Myow? {
                return try {
                    val description = Description.parse(json.get("description").asJsonObject)!!
                    Myow(description = description)
                } catch (e: Exception) {
                    null
                }
            }
        }
    }

    data class Description(var maxlength: Int? = null) {
        companion object {
            /**
             * Default maxlength is 0, so Targets.default() yields a Myow holding Description(0).
             */
            fun default() = Description(0)

            fun parse(json: JsonObject): Description? {
                return try {
                    // The value is read as a string and then converted, so "140" gives 140, while
                    // "abc" makes the whole chain fail.
                    val maxlength = json.get("maxlength").asString.toInt()
                    Description(maxlength = maxlength)
                } catch (e: Exception) {
                    null
                }
            }
        }
    }
}
