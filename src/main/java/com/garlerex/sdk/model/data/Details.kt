/*
 * Optional metadata attached to a DailyValue; every property defaults to null.
 */
package com.garlerex.sdk.model.data

data class Details(
      val generation: Generation? = null,
      val trustworthiness: Trustworthiness? = null,
      val medicalGrade: Boolean? = null,
      val origin: String? = null
)
