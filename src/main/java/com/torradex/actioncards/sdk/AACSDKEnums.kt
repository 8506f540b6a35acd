package com.torradex.actioncards.sdk

/** Light, dark or following the system. */
enum class AACInterfaceStyle { AUTOMATIC, LIGHT, DARK }

/** Whether cards in the stream show their overflow action button. */
enum class PresentationMode { WITH_ACTION_BUTTON, WITHOUT_ACTION_BUTTON }

/** Which voting options cards offer. */
enum class VotingOption { None, Useful, NotUseful }

/** Font weights, matched by the theme's weight names ("bold", "700", ...). */
enum class AACFontWeight(private val value: Int) {
    None(400), Thin(100), ExtraLight(200), Light(300), Regular(400), Medium(500),
    SemiBold(600), Bold(700), ExtraBold(800), Black(900);

    fun toInt(): Int = value

    companion object {
        @JvmStatic
        fun fromString(weight: String?): AACFontWeight {
            val name = weight?.trim()?.lowercase() ?: return None
            return when (name) {
                "thin", "100" -> Thin
                "extralight", "extra-light", "200" -> ExtraLight
                "light", "300" -> Light
                "regular", "normal", "400" -> Regular
                "medium", "500" -> Medium
                "semibold", "semi-bold", "600" -> SemiBold
                "bold", "700" -> Bold
                "extrabold", "extra-bold", "800" -> ExtraBold
                "black", "heavy", "900" -> Black
                else -> None
            }
        }
    }
}
