/*
 * Turns each Markdown soft line break into a real line break in the rendered text.
 */
package com.torradex.actioncards.renderer.components

import io.noties.markwon.MarkwonVisitor
import org.commonmark.node.SoftLineBreak

internal object SoftLineBreakVisitor : MarkwonVisitor.NodeVisitor<SoftLineBreak> {
    override fun visit(
        visitor: MarkwonVisitor,
        `object`: SoftLineBreak
    ) {
        // Appends a newline unconditionally, unlike ensureNewLine.
        visitor.forceNewLine()
    }
}
