/*
 * Carries a card's identity and runtime variables, and lets a caller set one variable's resolved
 * value by name.
 */
package com.torradex.actioncards.feed.data.model

data class AACCardInstance(
    internal val id: String,
    val eventName: String = "",
    val lifecycleIdentifier: String = "",
    val variables: List<AACRuntimeVariable>
) {

    fun resolveVariableWithNameAndValue(name:String?, value:String?) {
        // A null or unknown name changes nothing.
        val variable = variables.firstOrNull{x -> x.name == name} ?: return
        variable.resolvedVariable = value ?: ""
    }
}
