package com.garlerex.sdk.logger

/**
 * This is the receiver's simple class name, used as a log tag.
 */
internal val <T> T.TAG: String
    get() {
        // A null receiver is tagged with the Unknown class name
        return (this ?: Unknown()).javaClass.simpleName
    }
