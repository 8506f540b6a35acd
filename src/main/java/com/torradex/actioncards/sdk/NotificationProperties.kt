/*
 * Defines six compile-time string constants in a stateless singleton object, for use as
 * notification property keys.
 */
package com.torradex.actioncards.sdk

/**
 * Keys for notification properties.
 */
object NotificationProperties {
    const val streamContainerId = "streamContainerId"
    const val source = "source"
    const val detail = "detail"

    const val sourceValue = "io.atomic"
    const val atomic = "atomic"

    const val cardInstanceId = "cardInstanceId"
}
