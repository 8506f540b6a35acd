package com.torradex.actioncards.renderer.components

import android.view.View
import io.noties.markwon.LinkResolverDef
import java.util.Locale

/**
 * A custom [LinkResolverDef] that intercepts deep links within Markwon-rendered Markdown and
 * routes them accordingly.
 *
 * This resolver checks whether a given link is a subview link (e.g., `"subview://actionCardId"`).
 * If so, it delegates navigation to [Text.openSubViewFromLink]. All other links are passed to
 * [Text.sendLinkViaClickEvent] to be handled as external actions.
 *
 * @param text A reference to the containing [Text] composite view.
 *
 * @see Text.openSubViewFromLink
 * @see Text.sendLinkViaClickEvent
 */
internal class TextLinkResolver(private val text: Text) : LinkResolverDef() {
    override fun resolve(view: View, link: String) {
        // Locale.ROOT keeps the case-insensitive match independent of the device locale. Only
        // "subview:" is required, not "//". Any other scheme, or a plain path, goes to the click
        // event.
        if (link.lowercase(Locale.ROOT).startsWith("subview:")) {
            text.openSubViewFromLink(link)
        } else {
            text.sendLinkViaClickEvent(link)
        }
    }
}
