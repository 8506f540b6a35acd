package com.garlerex.sdk.commons

import android.content.pm.PackageManager
import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

@Keep
internal object PermissionManager {
    /**
     * Permission results come back to the activity's onRequestPermissionsResult with this code.
     */
    private const val PERMISSION_REQUEST_CODE = 100

    /**
     * @return `true` if all [permissions] are granted, otherwise `false`
     */
    fun check(activity: AppCompatActivity, permissions: Array<String>): Boolean {
        // Any permission below PERMISSION_GRANTED fails the whole check. An empty array returns
        // true.
        permissions.forEach { permission ->
            if (ContextCompat.checkSelfPermission(activity.applicationContext, permission) < PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }

    /**
     * Requests all [permissions] unless a rationale should be shown to the user for every one of them.
     */
    fun request(activity: AppCompatActivity, permissions: Array<String>) {
        // The first permission that needs no rationale triggers one request for the full array,
        // then stops. If every permission needs a rationale, nothing is requested.
        permissions.forEach { permission ->
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                ActivityCompat.requestPermissions(activity,
                    permissions,
                    PERMISSION_REQUEST_CODE
                )
                return
            }
        }
    }
}
