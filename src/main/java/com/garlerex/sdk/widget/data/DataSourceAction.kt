/*
 * Maps the action strings found in JSON payloads to connect or disconnect actions, and back
 * through jsonValue.
 */
package com.garlerex.sdk.widget.data

enum class DataSourceAction(val jsonValue: String) {
    CONNECT_DATA_SOURCE("CREATE_DATA_SOURCE_CONNECTION"),
    DISCONNECT_DATA_SOURCE("CREATE_DATA_SOURCE_DISCONNECTION");

    companion object {
        fun fromJsonValue(jsonValue: String): DataSourceAction {
            // The match is exact and case-sensitive, so any string with no match throws
            // IllegalArgumentException.
            return entries.find { it.jsonValue == jsonValue }
                ?: throw IllegalArgumentException("Invalid DataSourceAction value: $jsonValue")
        }
    }
}
