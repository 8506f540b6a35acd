/*
 * Attaches a data source id and data type to the error, overwriting existing metadata fields in
 * place or creating new metadata, and returns the same error object.
 */
package com.garlerex.sdk.util

import com.garlerex.sdk.model.GarlerexDataType
import com.garlerex.sdk.model.GarlerexError

fun addMetaData(
  error: GarlerexError, syncSource: Int, dataType: GarlerexDataType
): GarlerexError = error.apply {
  if (hasMetaData) {
    metaData?.dataSourceId = syncSource
    metaData?.dataType = dataType
  } else {
    metaData = GarlerexError.MetaData(
      dataSourceId = syncSource,
      dataType = dataType,
    )
  }
}
