/*
 * Pairs an integer type code with its ValueType; DailyValue.create branches on valueType.
 */
package com.garlerex.sdk.model.data

data class Dynamic(
      val type: Int,
      val valueType: ValueType,
      val value: String? = null
)
