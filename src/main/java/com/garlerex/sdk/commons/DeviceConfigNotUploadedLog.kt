package com.garlerex.sdk.commons

/**
 * Log message for a device configuration upload skipped because no endUserId is stored.
 */
internal object DeviceConfigNotUploadedLog : () -> Any {
    override fun invoke(): Any =
        "No EndUserId stored: the device configuration is not uploaded."
}
