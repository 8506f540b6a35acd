/*
 * Feature title, description and media link with its MediaType, all nullable and made Parcelable
 * by Parcelize.
 */
package com.jalreria.android.app.model.onboard

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FeatureModel(
    var featureTitle: String? = null,
    var featureDescription: String? = null,
    var mediaUrl: String? = null,
    var mediaType: MediaType? = null,
) : Parcelable
