/*
 * Renders a tappable text link from media attributes and forwards each tap as a "click" event to
 * the component's dispatcher. Props are read once at construction. The binding is inflated in
 * onCreate, so render and applyTheme must run after it.
 */
package com.torradex.actioncards.renderer.components

import android.view.View
import androidx.annotation.Keep
import com.torradex.actioncards.obfuscated.MediaLinkBinding
import com.torradex.actioncards.renderer.components.attributes.ComponentAttributes
import com.torradex.actioncards.renderer.components.attributes.MediaAttributes
import com.torradex.actioncards.renderer.events.Event
import com.torradex.actioncards.renderer.theme.Text
import com.torradex.actioncards.renderer.theme.TextColor
import com.torradex.actioncards.renderer.theme.ThemeManager

@Keep
internal class TextImage(attributes: ComponentAttributes) : Component(attributes) {

    /**
     * Assigned once in init; this class does not rebuild it when attributes change.
     */
    private val props: MediaAttributes
    private var _binding: MediaLinkBinding? = null
    private val binding get() = _binding!!

    init {
        props = MediaAttributes(attributes)
    }

    override val containerView: View? get() {
        return binding.root;
    }

    override fun onCreate() {
        super.onCreate()
        _binding = MediaLinkBinding.inflate(layoutInflater)
    }

    override fun invalidate() {
        super.invalidate()
        binding.root.invalidate()
    }

    override fun render(): View? {
        binding.mediaLinkText.text = props.label

        binding.mediaLinkText.setOnClickListener {
            // Each tap builds a new Event carrying this component and its raw attributes, so the
            // handler can tell which link fired.
            Event(
                type = "click",
                target = this,
                targetAttributes = props.attributes,
            ).also {
                this.dispatch.handleEvent(it)
            }
        }

        return containerView
    }

    override fun applyTheme(theme: ThemeManager) {
        super.applyTheme(theme)
        val labelStyle = Text.body
        // Body text styling with the link color, so the label reads as tappable.
        val labelValueStyle = TextColor.link

        theme.applyTextStyling(binding.mediaLinkText, labelStyle, labelValueStyle)
    }
}
