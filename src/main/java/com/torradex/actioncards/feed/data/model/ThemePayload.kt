/*
 * Holds a light theme, read from the JSON key theme, and an optional alternate theme. It also
 * holds an interface style, not stored by Room, which chooses between them.
 */
package com.torradex.actioncards.feed.data.model

import android.os.Parcelable
import androidx.room.Ignore
import com.torradex.actioncards.sdk.AACInterfaceStyle
import com.torradex.actioncards.sdk.AACStreamContainer
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class ThemePayload(
    @Json(name = "theme")
    val lightTheme: Themes? = null,
    val alternate: AlternateTheme? = null,

    @Ignore
    var interfaceStyle: AACInterfaceStyle = AACInterfaceStyle.LIGHT
) : Parcelable {
    /**
     * Returns alternate.dark only when it exists and interfaceStyle is DARK. In every other case,
     * AUTOMATIC included, it returns the light theme, which may itself be null.
     */
    fun getTheme(): Themes? {

        return if (alternate?.dark != null) {
            when (interfaceStyle) {
                AACInterfaceStyle.DARK -> alternate.dark
                else -> lightTheme
            }
        } else {
            lightTheme
        }
    }

    fun updateInterfaceStyle(
        aacStreamContainer: AACStreamContainer,
        isSystemInDarkMode: Boolean
    ) {
        // AUTOMATIC is resolved against the system flag, so afterwards interfaceStyle is only ever
        // LIGHT or DARK. getTheme reflects the container's setting only after this call.
        val aacInterfaceStyle =
            when (aacStreamContainer.interfaceStyle) {
                AACInterfaceStyle.LIGHT -> AACInterfaceStyle.LIGHT
                AACInterfaceStyle.DARK -> AACInterfaceStyle.DARK
                AACInterfaceStyle.AUTOMATIC ->
                    if (isSystemInDarkMode) {
                        AACInterfaceStyle.DARK
                    } else {
                        AACInterfaceStyle.LIGHT
                    }
            }

        interfaceStyle = aacInterfaceStyle
    }
}
