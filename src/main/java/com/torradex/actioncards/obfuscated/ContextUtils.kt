package com.torradex.actioncards.obfuscated

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings

/** The app and device identifiers that push registration is sent with. */
class ContextUtils {
    fun getAppId(context: Context): String = context.packageName

    @SuppressLint("HardwareIds")
    fun getDeviceId(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
}
