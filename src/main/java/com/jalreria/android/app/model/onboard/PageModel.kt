/*
 * A page holding at most one FeatureModel, made Parcelable through Parcelize.
 */
package com.jalreria.android.app.model.onboard

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PageModel(
    var media: FeatureModel? = null
) : Parcelable
