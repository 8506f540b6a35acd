package com.torradex.actioncards.renderer.components

import com.torradex.actioncards.obfuscated.TextComponentBinding
import com.torradex.actioncards.renderer.theme.IconColor
import com.torradex.actioncards.renderer.theme.TextColor
import com.torradex.actioncards.renderer.theme.ThemeManager
import io.noties.markwon.AbstractMarkwonPlugin
import io.noties.markwon.MarkwonConfiguration
import io.noties.markwon.MarkwonPlugin
import io.noties.markwon.MarkwonSpansFactory
import io.noties.markwon.MarkwonVisitor
import io.noties.markwon.core.CorePlugin
import io.noties.markwon.core.CoreProps
import io.noties.markwon.inlineparser.MarkwonInlineParserPlugin
import org.commonmark.node.HtmlBlock
import org.commonmark.node.ListItem
import org.commonmark.node.SoftLineBreak
import org.commonmark.parser.Parser

/**
 * A custom Markwon plugin for parsing and rendering Markdown within the [Text] composite view.
 *
 * This plugin tailors the Markdown rendering behavior to match the look and feel of the ActionCards
 * design system. It sets up entities that are important for proper styling, such as:
 *
 * - Filtering and configuring the set of enabled block types
 * - Custom link resolver for handling clickable links
 * - Extended list item spans for bullets and numbers
 * - Theme-based color and layout adjustments
 * - Visitor overrides for node-specific behavior (e.g., line breaks)
 * - Inline HTML exclusion to prevent unsafe content rendering
 *
 * These customizations ensure visual consistency, proper spacing, and alignment with
 * platform-specific styling (e.g., icons, typography, colors).
 *
 * @property theme The theme manager used to retrieve theme-aware color values and styling.
 * @property binding View binding for the [Text] component, needed for dynamic sizing.
 * @property text The [Text] composite view instance this plugin operates on.
 *
 * @see io.noties.markwon.AbstractMarkwonPlugin
 */
internal class MarkdownParserPlugin(
    private val theme: ThemeManager,
    private val binding: TextComponentBinding,
    private val text: Text
) : AbstractMarkwonPlugin() {
    override fun configure(registry: MarkwonPlugin.Registry) {
        // Requiring the inline parser plugin guarantees it is registered, and the action runs
        // against it to drop inline HTML.
        registry.require(MarkwonInlineParserPlugin::class.java, ExcludeHtmlInlineProcessorAction)
    }

    override fun configureConfiguration(builder: MarkwonConfiguration.Builder) {
        builder.linkResolver(TextLinkResolver(text))
    }

    override fun configureParser(builder: Parser.Builder) {
        val enabledBlockTypes = CorePlugin.enabledBlockTypes()

        // Ensure that even if a character like '<' appears to be the beginning of an HTML block,
        // it is treated as regular Markdown and not interpreted as raw HTML.
        enabledBlockTypes.remove(HtmlBlock::class.java)

        builder.enabledBlockTypes(enabledBlockTypes)
    }

    override fun configureSpansFactory(builder: MarkwonSpansFactory.Builder) {
        // The previous factory is captured before it is replaced, so list types other than bullet
        // and ordered still get their usual spans. Without one, null means no span.
        val original = builder.getFactory(ListItem::class.java)
        builder.setFactory(ListItem::class.java) { configuration, props ->
            when {
                // require throws if the prop is missing, so a list item must carry its type and
                // its level or number.
                CoreProps.LIST_ITEM_TYPE.require(props) == CoreProps.ListItemType.BULLET -> {
                    val level = CoreProps.BULLET_LIST_ITEM_LEVEL.require(props)
                    Text.ExtendedBulletListItemSpan(configuration.theme(), level, 45)
                }

                CoreProps.LIST_ITEM_TYPE.require(props) == CoreProps.ListItemType.ORDERED -> {
                    val number = CoreProps.ORDERED_LIST_ITEM_NUMBER.require(props)
                    // The non-breaking space keeps the marker, such as "3.", on the same line as
                    // the item's first word.
                    Text.ExtendedOrderListItemSpan(configuration.theme(), "$number.\u00A0", 20)
                }

                original != null -> {
                    original.getSpans(configuration, props)
                }

                else -> null
            }
        }
    }

    override fun configureTheme(builder: io.noties.markwon.core.MarkwonTheme.Builder) {
        // The defaults are applied first so that the setters below override them.
        super.configureTheme(builder)
        builder.listItemColor(theme.getIconColor(IconColor.bullet))
        // Bullet width is a quarter of the body text size in px. For example, 48 px text gives 12
        // px bullets.
        builder.bulletWidth(binding.aacTextContent.textSize.toInt() / 4)
        builder.linkColor(theme.getTextColor(TextColor.link))
        builder.blockMargin(70)
    }

    override fun configureVisitor(builder: MarkwonVisitor.Builder) {
        builder.on(SoftLineBreak::class.java, SoftLineBreakVisitor)
        builder.blockHandler(BlockSpacingHandler())
    }
}
