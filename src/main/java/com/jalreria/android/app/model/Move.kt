/*
 * Builds Move objects from news-feed responses and parses move metadata JSON into MoveMetaData,
 * converting metre distances to a display unit. A Parcel carries only id and content, while the
 * NewsFeedResponse constructor also fills created and movemetadata. MoveMetaData.parse reads a
 * Gson JsonObject key by key and resolves unit strings against MyowActivityUnit entries by their
 * value. It passes units_to_display to UnitsToDisplay.parse, and failures inside its try are
 * logged with Timber and give null.
 */
package com.jalreria.android.app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.jalreria.android.app.network.api.NewsFeedResponse
import com.jalreria.android.app.utils.MoDateUtils
import java.time.ZonedDateTime
import timber.log.Timber

class Move() : Parcelable  {
    var id: String? = null
    var content: String? = null
    var created: ZonedDateTime? = null
    var movemetadata: MoveMetaData? = null

    /**
     * Reads id then content, in the same order writeToParcel writes them; created and movemetadata
     * stay null.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        content = parcel.readString()
    }

    /**
     * Only created is transformed, through MoDateUtils.parseDate; the other fields are assigned
     * straight from the response.
     */
    constructor(feed: NewsFeedResponse) : this() {
        this.id = feed.id
        this.content = feed.content
        this.created = MoDateUtils.parseDate(feed.created)
        this.movemetadata = feed.moveMetaData
    }

    open class MoveMetaData(
        val distance: Double?,
        val duration: Double?,
        @SerializedName("units_to_display")
        val unitsToDisplay: UnitsToDisplay?,
        @SerializedName("distance_display_unit")
        val distanceDisplayUnit: String?,
        val name: String?,
        val steps: Int?,
        val moveTypeId: Int?,
    ) {
        /**
         * Returns the entry whose value equals distanceDisplayUnit, or null when none does.
         */
        fun getDistanceDisplayUnitEnum(): MyowActivityUnit? {
            return parseUnit(distanceDisplayUnit)
        }

        /**
         * Converts distance with parseDistance, e.g. 5000 with a Kilometres unit string gives 5.0;
         * a null distance gives null.
         */
        fun getDistanceInUnit(): Double? {
            return distance?.let { parseDistance(it, parseUnit(distanceDisplayUnit.toString())) }
        }

        open class UnitsToDisplay(
            val distance: String?,
            val duration: String?
        ) {
            companion object {
                /**
                 * Absent or non-object JSON gives null, as does any Gson exception, which is
                 * logged first.
                 */
                fun parse(jsonElement: JsonElement?): UnitsToDisplay? {
                    if (jsonElement == null) return null
                    if (!jsonElement.isJsonObject) return null

                    return try {
                        val gson = Gson()
                        gson.fromJson(jsonElement, UnitsToDisplay::class.java)
                    } catch (e: Exception) {
                        Timber.e(e)
                        null
                    }
                }
            }
        }

        companion object {
            private fun parseUnit(value: String?): MyowActivityUnit? {
                return MyowActivityUnit.entries.firstOrNull { it.value == value }
            }

            private fun parseDistance(
                value: Double,
                unit: MyowActivityUnit?,
            ): Double {
                // Input is in metres and Kilometres divides by 1000. For Miles, 5000 / 1609.344 is
                // 3.106856, times 10000 is 31068.56, rint gives 31069, so the result is 3.1069.
                // Other or null units return the value unchanged.
                return when (unit) {
                    MyowActivityUnit.Kilometres -> (value / 1000.0)
                    MyowActivityUnit.Miles -> {
                        /**
                         * Rounding to 4 decimal places
                         */
                        Math.rint(value / 1609.344 * 10000.0) / 10000.0
                    }
                    else -> value
                }
            }

            /**
             * Within the try, any exception, such as a missing name (get returns null) or a
             * JsonNull name, is logged and makes the whole result null.
             */
            fun parse(json: JsonElement?): MoveMetaData? {
                if (json == null) return null
                if (!json.isJsonObject) return null

                val jsonObject = json.asJsonObject
                // This runs outside the try; a missing or non-primitive "distance_display_unit"
                // gives a null unit.
                val distanceDisplayUnit = parseUnit(jsonObject.get("distance_display_unit")?.let { if (it.isJsonPrimitive) it.asString else null })
                // steps and distance are read before the try, so a non-numeric string in either
                // throws NumberFormatException out of parse.
                val steps: Int? = jsonObject.get("steps")?.let { if (it.isJsonPrimitive) it.asInt else null }
                val distance: Double? = jsonObject.getDouble("distance")
                return try {
                    val duration: Double? = jsonObject.getDouble("duration")
                    val unitsToDisplay = UnitsToDisplay.parse(jsonObject.get("units_to_display"))
                    // The enum goes back to a string via toString() and is matched again by value,
                    // and a null unit becomes "null". This same string is what distanceDisplayUnit
                    // stores.
                    val distanceDisplayUnitString: String = distanceDisplayUnit.toString()
                    val name: String = jsonObject.get("name").asString
                    val moveTypeId: Int? = jsonObject.get("moveTypeId")?.let { if (it.isJsonPrimitive) it.asInt else null }
                    MoveMetaData(
                        distance = distance?.let { parseDistance(it, parseUnit(distanceDisplayUnitString)) },
                        duration = duration,
                        unitsToDisplay = unitsToDisplay,
                        distanceDisplayUnit = distanceDisplayUnit.toString(),
                        name = name,
                        steps = steps,
                        moveTypeId = moveTypeId
                    )
                } catch (e: Exception) {
                    Timber.e(e)
                    null
                }
            }
            
            /**
             * Missing keys and non-primitives such as JsonNull, objects or arrays give null; a
             * non-numeric string throws from asDouble.
             */
            private fun JsonObject.getDouble(key: String): Double? {
                val value = this.get(key)
                return if (value != null && value.isJsonPrimitive) value.asDouble else null
            }
        }
    }

    open class CreatedFormat(
        val ago: Int?,
        val description: String?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(content)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Move> {
        override fun createFromParcel(parcel: Parcel): Move {
            return Move(parcel)
        }

        override fun newArray(size: Int): Array<Move?> {
            return arrayOfNulls(size)
        }
    }
}
