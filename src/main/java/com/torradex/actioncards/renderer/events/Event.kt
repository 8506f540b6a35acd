package com.torradex.actioncards.renderer.events

import com.torradex.actioncards.renderer.components.Component
import com.torradex.actioncards.renderer.components.attributes.ComponentAttributes

/**
 * Something a rendered component reports, such as "click", "videoPlayed" or "gallery": the event
 * [type], the [target] component and that component's attributes.
 */
class Event(
    val type: String,
    val target: Component,
    val targetAttributes: ComponentAttributes
) {
    /** The layout type of the component that sent the event, e.g. "submitButton". */
    val componentType: String
        get() = targetAttributes.getComponentType()
}

/** Receives the events of rendered components. */
fun interface EventCallback {
    fun handleEvent(event: Event)
}

/** Hands each dispatched event to the handlers registered for its type, in order of registration. */
class EventBus {
    private val handlers = mutableMapOf<String, MutableList<(Event) -> Unit>>()

    fun register(eventType: String, callback: (Event) -> Unit) {
        handlers.getOrPut(eventType) { mutableListOf() }.add(callback)
    }

    fun dispatch(event: Event) {
        handlers[event.type]?.toList()?.forEach { it(event) }
    }
}
