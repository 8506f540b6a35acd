/*
 * Models a feed card parsed from JSON: its views, identifier, metadata, actions and runtime
 * variables, plus a state that Moshi leaves out of serialization. Variables can be read as a
 * name-to-value map, substituted into strings via VariableResolver, or copied into an
 * AACCardInstance. Cards compare and hash by instance id alone.
 */
package com.torradex.actioncards.feed.data.model

import androidx.annotation.Keep
import com.torradex.actioncards.feed.lib.VariableResolver
import com.squareup.moshi.JsonClass
import java.util.HashMap

@JsonClass(generateAdapter = true)
@Keep
class Card constructor(
    val defaultView: CardView = CardView(),
    val subviews: Map<String, CardSubview> = HashMap(),
    val instance: CardIdentifier = CardIdentifier(),
    val metadata: CardMetadata = CardMetadata(),
    val actions: CardActions = CardActions(),
    var runtimeVariables: List<RuntimeVariable> = arrayListOf(),
    @Transient var cardState: CardState = CardState.Active,
) {

    companion object {

        @JvmStatic
        fun createWithId(id: String): Card = Card(instance = CardIdentifier(id))

        @JvmStatic
        fun createWithIdAndStatus(id: String, status: String): Card =
            Card(instance = CardIdentifier(id,  status = status))
    }

    // Functions
    fun runtimeVariablesAsMap(): Map<String, String> {
        // Names are keys, so a later variable with a repeated name overwrites an earlier one.
        val dict: MutableMap<String, String> = HashMap()
        for (v in runtimeVariables) {
            dict[v.name] = v.resolvedValue
        }
        return dict
    }

    fun stringWithResolvedVariables(`object`: Any?): String {
        // Anything other than a String, including null, yields an empty string.
        return when (`object`) {
            is String -> {
                VariableResolver.resolveVariablesInString(`object`, runtimeVariables)
            }
            else -> {
                ""
            }
        }
    }

    /**
     * Cards with the same id are equal whatever their other fields; hashCode uses the same id to
     * stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is Card) return false
        return other.instance.id == this.instance.id
    }

    override fun hashCode(): Int {
        return instance.id.hashCode()
    }

    /**
     * Each copied variable starts unresolved with its default as text, so resolved values are not
     * carried over.
     */
    fun toAACCardInstance(): AACCardInstance {
        return AACCardInstance(
            id = instance.id,
            eventName = instance.eventName,
            lifecycleIdentifier = instance.lifecycleId,
            variables = this.runtimeVariables.map { tmp -> AACRuntimeVariable(tmp.name, tmp.defaultValueAsString()) }
        )
    }
}
