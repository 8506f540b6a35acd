/*
 * Describes an SDK failure by numeric code, optional HTTP status, message and cause, with metadata
 * that can be attached later.
 */
package com.garlerex.sdk.model

import com.garlerex.sdk.network.Source

data class GarlerexError(
    val code: Int,
    val httpCode: Int? = null,
    val message: String?,
    val throwable: Throwable? = null,
    var metaData: MetaData? = null
) {
    val hasMetaData: Boolean
        get() {
            return metaData != null
        }

    data class MetaData(
        val userMessage: String? = null,
        val traceId: String? = null,
        var dataSourceId: Int? = null,
        var dataType: GarlerexDataType? = null
    ) {
        /**
         * Resolved on each read through Source.initWith, so it follows later changes to
         * dataSourceId.
         */
        val dataSourceName: String?
            get() = dataSourceId?.let { Source.initWith(it).name }
    }
}
