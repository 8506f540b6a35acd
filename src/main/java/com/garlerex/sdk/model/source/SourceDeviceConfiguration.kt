/*
 * Describes one device of a data source by name; its configuration map is set after construction
 * and uses ConfigurationKey strings as keys.
 */
package com.garlerex.sdk.model.source

class SourceDeviceConfiguration(val dataSource: Int, val deviceName: String) {
    var configuration: Map<String, String>? = null

    enum class ConfigurationKey(val key: String) {
        OS_TYPE("OS_type"),
        OS_VERSION("OS_version"),
        DEVICE_CUSTOM_NAME("model"),
        DEVICE_TYPE("type"),
        DEVICE_MANUFACTURER("manufacturer"),
        DEVICE_IDENTIFIER("identifier");

        /**
         * String templates give the key, so DEVICE_CUSTOM_NAME prints as "model".
         */
        override fun toString() = key
    }
}
