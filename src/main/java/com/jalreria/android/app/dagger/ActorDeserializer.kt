/*
 * Decodes an Actor from JSON for Gson, falling back to an empty Actor whenever the element is
 * missing or not a JSON object.
 */
package com.jalreria.android.app.dagger

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.jalreria.android.app.ui.newsfeed.data.feed.Actor
import java.lang.reflect.Type
import timber.log.Timber

class ActorDeserializer : JsonDeserializer<Actor> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Actor {
        return if (json != null && json.isJsonObject) {
            // A fresh Gson has no Actor adapter registered, so it decodes by reflection instead of
            // calling back into this deserializer.
            Gson().fromJson(json, Actor::class.java)
        } else {
            Timber.tag("ActorDeserializer").e("Expected JSON object for Actor")
            Actor()
        }
    }
}
