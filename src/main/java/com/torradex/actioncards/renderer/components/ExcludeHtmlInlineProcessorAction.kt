/*
 * Configures the inline parser plugin that this action is passed to, so that it leaves out the
 * HTML inline processor.
 */
package com.torradex.actioncards.renderer.components

import io.noties.markwon.MarkwonPlugin
import io.noties.markwon.inlineparser.HtmlInlineProcessor
import io.noties.markwon.inlineparser.MarkwonInlineParserPlugin

internal object ExcludeHtmlInlineProcessorAction : MarkwonPlugin.Action<MarkwonInlineParserPlugin> {
    override fun apply(plugin: MarkwonInlineParserPlugin) {
        // With it excluded, inline tag-like text stays ordinary Markdown text.
        plugin.factoryBuilder()
            .excludeInlineProcessor(HtmlInlineProcessor::class.java)
    }
}
