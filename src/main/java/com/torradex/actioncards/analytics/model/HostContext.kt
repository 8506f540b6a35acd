package com.torradex.actioncards.analytics.model

import androidx.annotation.Keep

/** Context of the host app sent with analytics events; it carries no fields of its own. */
@Keep
class HostContext
