/*
 * Uploads values the same way as ValueUploadConnection, but to the dynamicEpochValue path.
 */
package com.garlerex.sdk.commons.networking

import android.content.Context
import com.garlerex.sdk.network.Http

internal class PartnerDataUploadConnection(context: Context?) : ValueUploadConnection(context) {
    /**
     * Returns the payload and content type unchanged, so no encryption step applies.
     */
    override fun encryptPayload(payload: String, contentType: Http.HeaderValue): Pair<String, Http.HeaderValue> {
        return Pair(payload, contentType)
    }

    override fun getPath(): String {
        return "dynamicEpochValue"
    }
}
