package com.torradex.actioncards.sdk

/**
 * This class wraps a custom event name and its properties.
 */

class AACCustomEvent(
        val eventName: String,
        val properties: Map<String, Any>
)
