/*
 * Maps each gender to a lowercase string, and initWith turns that string back into the enum.
 */
package com.garlerex.sdk.model.user

enum class Gender {
    MALE,
    FEMALE,
    GENDERLESS;

    val string: String
        get() {
            return when (this) {
                MALE -> "male"
                FEMALE -> "female"
                GENDERLESS -> "genderless"
            }
        }

    companion object {
        /**
         * Matching is exact and case-sensitive: "male" gives MALE, while "Male", null or any other
         * text gives null.
         */
        fun initWith(string: String?): Gender? = when (string) {
            MALE.string -> MALE
            FEMALE.string -> FEMALE
            GENDERLESS.string -> GENDERLESS

            else -> null
        }
    }
}
