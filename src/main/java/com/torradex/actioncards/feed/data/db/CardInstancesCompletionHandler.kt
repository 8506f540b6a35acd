package com.torradex.actioncards.feed.data.db

import com.torradex.actioncards.feed.data.model.AACCardInstance

/** Called by the host app with the card instances once it has resolved their runtime variables. */
typealias CardInstancesCompletionHandler = (List<AACCardInstance>) -> Unit
