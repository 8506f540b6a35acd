package com.torradex.actioncards.analytics.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/** Context of the host app sent with analytics events; it carries no fields of its own. */
@Keep
@JsonClass(generateAdapter = true)
class HostContext
