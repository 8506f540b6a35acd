package com.torradex.actioncards.renderer.components

import io.noties.markwon.BlockHandlerDef
import io.noties.markwon.MarkwonVisitor
import org.commonmark.node.BulletList
import org.commonmark.node.Node
import org.commonmark.node.OrderedList
import org.commonmark.node.Paragraph

/**
 * A Markwon block handler that controls spacing behavior between certain Markdown block elements.
 *
 * This handler customizes the rendering of block-level nodes to fine-tune how content is visually
 * separated. It ensures consistent spacing between:
 * - Any block and a following [BulletList]
 * - Lists ([BulletList] or [OrderedList]) and a following [Paragraph]
 * - A [Paragraph] followed by another [Paragraph] or non-list block
 *
 * It selectively inserts line breaks based on the relationship between adjacent block types.
 *
 * @see MarkwonVisitor
 * @see BlockHandlerDef
 * @see MarkwonVisitor.NodeVisitor
 */
internal class BlockSpacingHandler : BlockHandlerDef() {
    override fun blockEnd(visitor: MarkwonVisitor, node: Node) {
        // Any block before a bullet list gets just one line break, with no blank line.
        if (visitor.hasNext(node)
            && node.next is BulletList
        ) {
            visitor.ensureNewLine()
        }

        // A list followed by a paragraph is also kept to a single line break.
        if (visitor.hasNext(node)
            && (node is BulletList || node is OrderedList)
            && node.next is Paragraph
        ) {
            visitor.ensureNewLine()
        }

        // A paragraph before a non-list block gets a blank line, from ensureNewLine plus
        // forceNewLine. Before an ordered list it gets no break from this handler. The last block
        // never gets a trailing break.
        if (visitor.hasNext(node) && node is Paragraph) {
            if (node.next !is BulletList && node.next !is OrderedList
            ) {

                visitor.ensureNewLine()
                visitor.forceNewLine()
            }
        }
    }
}
