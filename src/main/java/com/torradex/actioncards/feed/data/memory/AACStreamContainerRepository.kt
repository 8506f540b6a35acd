package com.torradex.actioncards.feed.data.memory

import com.torradex.actioncards.sdk.AACStreamContainer

import java.util.UUID

internal class AACStreamContainerRepository() {

    // Used as an in-memory storage for SDK Stream Containers
    private val elements: MutableMap<String, AACStreamContainer> = mutableMapOf()

    /**
     * Generates a [UUID] to uniquely identify [AACStreamContainer].
     */
    private fun makeId(): String = UUID.randomUUID().toString()

    /**
     * Gets the [AACStreamContainer] by identifier.
     */
    fun get(id: String): AACStreamContainer = elements[id] ?: AACStreamContainer("")

    /**
     * Inserts an [AACStreamContainer], returning the generated identifier.
     */
    fun insert(container: AACStreamContainer): String {
        // Every insert gets a fresh id, so the same container inserted twice is stored under two
        // ids.
        val id = makeId()
        elements[id] = container
        return id
    }

    /**
     * Removes container by identifier.
     */
    fun remove(id: String) {
        // Removing an unknown id does nothing.
        elements.remove(id)
    }

    /**
     * Clears all currently loaded containers.
     */
    fun reset() {
        // Ids handed out earlier then resolve to the empty-id placeholder from get.
        elements.clear()
    }
}
