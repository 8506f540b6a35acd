/*
 * Event carrying a subview operation's outcome together with the renderer event it answers.
 */
package com.torradex.actioncards.feed.feature.subview

import com.torradex.actioncards.feed.ui.common.BaseEvent
import com.torradex.actioncards.renderer.events.Event

sealed class CardSubviewEvent : BaseEvent {
    class SendResponse(val result: SubViewCardOperationResult, val event: Event) : CardSubviewEvent()
}
