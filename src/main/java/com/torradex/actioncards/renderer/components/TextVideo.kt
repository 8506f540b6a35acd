/*
 * Shows a media link as a tappable text label. Tapping it dispatches a "click" Event that carries
 * the current props' attributes. The layout is inflated in onCreate. Both render and attribute
 * updates rerun renderLink, which resets the label and the click listener from props.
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
class TextVideo(attributes: ComponentAttributes) : Component(attributes) {

    /**
     * Set only in onCreate; the getter throws if it is read earlier.
     */
    private var _binding: MediaLinkBinding? = null
    private val binding: MediaLinkBinding
        get() = _binding!!

    var props: MediaAttributes = MediaAttributes(attributes)

    override fun onCreate() {
        super.onCreate()
        _binding = MediaLinkBinding.inflate(this.layoutInflater)
    }


    override fun render(): View? {
        this.renderLink()
        return containerView
    }

    /**
     * Also invalidates the inflated root so the view is redrawn.
     */
    override fun invalidate() {
        super.invalidate()
        binding.root.invalidate()
    }

    override val containerView: View? get() {
        return binding.root
    }

    override fun onAttributesUpdate(newAttributes: ComponentAttributes) {
        // Props are rebuilt from the new attributes before the label is redrawn.
        props = MediaAttributes(newAttributes)
        this.renderLink()
    }

    override fun applyTheme(theme: ThemeManager) {
        super.applyTheme(theme)
        theme.applyTextStyling(binding.mediaLinkText, Text.body, TextColor.link)
    }

    private fun renderLink() {
        binding.mediaLinkText.text = props.label
        // The lambda reads props when clicked, so the event carries whatever attributes are
        // current at that moment.
        binding.mediaLinkText.setOnClickListener {
            dispatch.handleEvent(
                    Event("click", this, props.attributes)
            )
        }
    }
}
