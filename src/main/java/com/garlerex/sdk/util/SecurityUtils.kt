package com.garlerex.sdk.util

import android.os.Build
import java.io.File

internal object SecurityUtils {

    private val SU_PATHS = listOf(
        "/system/bin/su", "/system/xbin/su", "/sbin/su", "/su/bin/su",
        "/system/app/Superuser.apk", "/data/local/xbin/su", "/data/local/bin/su"
    )

    /**
     * True for a build signed with test keys or when an su binary or Superuser app is present.
     */
    fun isDeviceRooted(): Boolean =
        Build.TAGS?.contains("test-keys") == true || SU_PATHS.any { File(it).exists() }
}
