package com.torradex.actioncards.feed.data.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * This class represents a file upload state
 */
@Parcelize
@JsonClass(generateAdapter = true)
@AlwaysSerializeNulls
data class FileUploadState(
    /**
     * This variable refers to a file name
     */
    var fileName: String,
    /**
     * This field refers to a target bucket ID
     */
    var targetBucketId: String?
) : Parcelable
