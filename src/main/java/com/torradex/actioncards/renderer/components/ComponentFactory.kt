/*
 * Maps layout node types to Component subclasses and builds them. createComponent picks a class
 * from the node's type: image and video nodes are also keyed by their format attribute, and listed
 * button types inside a subview become SubviewButton. constructComponent then instantiates the
 * class reflectively through its ComponentAttributes constructor and calls initialise. A lookup
 * miss or a construction failure ends in null rather than an exception.
 */
package com.torradex.actioncards.renderer.components

import android.content.Context
import android.view.LayoutInflater

import androidx.annotation.Keep

import com.torradex.actioncards.feed.data.model.LayoutNode
import com.torradex.actioncards.feed.lib.Logger
import com.torradex.actioncards.feed.state.FormStateManager
import com.torradex.actioncards.renderer.components.attributes.ComponentAttributes
import com.torradex.actioncards.renderer.events.EventCallback
import com.torradex.actioncards.sdk.AACStreamContainer
import com.squareup.picasso.Picasso

import java.util.HashMap

@Keep
object ComponentFactory {
    /**
     * Lookup keyed by node type. Several button kinds share FeedButton, and image and video are
     * absent because they resolve through the format maps below.
     */
    private val componentMap: HashMap<String, Class<out Component>> = hashMapOf(
        "button" to FeedButton::class.java,
        "headline" to Headline::class.java,
        "form" to Form::class.java,
        "linkButton" to FeedButton::class.java,
        "list" to List::class.java,
        "submitButton" to FeedButton::class.java,
        "text" to Text::class.java,
        "textInput" to TextInput::class.java,
        "numberInput" to NumberInput::class.java,
        "cardDescription" to CardDescription::class.java,
        "switch" to Switch::class.java,
        "stepper" to Stepper::class.java,
        "dropdown" to Dropdown::class.java,
        "datePicker" to DatePicker::class.java,
        "timePicker" to TimePicker::class.java,
        "checkbox" to CheckBoxGroup::class.java,
        "checkboxItem" to CheckBoxItem::class.java,
        "upload" to UploadFile::class.java,
        "dismissButton" to FeedButton::class.java,
        "snoozeButton" to FeedButton::class.java,
        "voteUpButton" to FeedButton::class.java,
        "voteDownButton" to FeedButton::class.java
    )

    /**
     * Keyed by the node's format attribute, not its type; the video and image maps use the same
     * four format keys.
     */
    private val videoComponentMap: HashMap<String, Class<out Component>> = hashMapOf(
        "banner" to BannerVideo::class.java,
        "inline" to InlineVideo::class.java,
        "thumbnail" to ThumbnailVideo::class.java,
        "text" to TextVideo::class.java
    )

    private val imageComponentMap: HashMap<String, Class<out Component>> = hashMapOf(
        "banner" to BannerImage::class.java,
        "inline" to InlineImage::class.java,
        "thumbnail" to ThumbnailImage::class.java,
        "text" to TextImage::class.java
    )

    /**
     * Only these button types become SubviewButton inside a subview; voteUpButton and
     * voteDownButton are not listed, so they still resolve to FeedButton there.
     */
    private val possibleSubviewButtons = listOf(
        "button",
        "submitButton",
        "linkButton",
        "dismissButton",
        "snoozeButton"
    )

    /**
     * Chooses the format map from the type, then looks up the string form of format. For example,
     * type image with format thumbnail gives ThumbnailImage, while a missing or unknown format, or
     * any other type, gives null.
     */
    private fun getMediaClass(node: LayoutNode): Class<out Component>? {
        val map: HashMap<String, Class<out Component>>
        if (node.type == "image") {
            map = imageComponentMap
        } else if (node.type == "video") {
            map = videoComponentMap
        } else {
            return null
        }
        val key = node.attributes["format"]?.toString() ?: return null
        return map[key]
    }

    private fun getWorkflowComponent(node: LayoutNode): Class<out Component>? {
        return when {
            // Checked before the media and plain lookups, so in a subview a listed button type
            // never reaches componentMap.
            possibleSubviewButtons.contains(node.type) -> SubviewButton::class.java
            isMediaComponent(node.type) -> getMediaClass(node)
            else -> componentMap[node.type]
        }
    }

    private fun isMediaComponent(nodeType: String): Boolean {
        return nodeType == "video" || nodeType == "image"
    }

    /**
     * True for any image or video node whatever its format, so a true result does not guarantee
     * that createComponent returns a component.
     */
    fun canRender(node: LayoutNode): Boolean {
        return node.type in componentMap || isMediaComponent(node.type)
    }

    fun constructComponent(
        ctx: Context,
        dispatch: EventCallback,
        stateManager: FormStateManager,
        componentClass: Class<out Component>,
        attributes: ComponentAttributes,
        layoutInflater: LayoutInflater,
        picasso: Picasso,
        isMultiCardFeed: Boolean,
        streamContainer: AACStreamContainer,
        index: Int
    ): Component? {
        // getConstructor needs a public constructor taking exactly ComponentAttributes. A missing
        // one, or an exception thrown inside it, is caught here, logged and turned into null.
        return try {
            componentClass
                .getConstructor(ComponentAttributes::class.java)
                .newInstance(attributes)
                .apply {
                    initialise(
                        ctx,
                        dispatch,
                        stateManager,
                        layoutInflater,
                        picasso,
                        isMultiCardFeed = isMultiCardFeed,
                        streamContainer,
                        index
                    )
                }
        } catch (e: Exception) {
            Logger.error(
                Error("Could not create component with error: ${e.message}")
            )
            null
        }
    }

    fun createComponent(
        node: LayoutNode,
        ctx: Context,
        attributes: ComponentAttributes,
        dispatch: EventCallback,
        stateManager: FormStateManager,
        isSubview: Boolean,
        layoutInflater: LayoutInflater,
        picasso: Picasso,
        isMultiCardFeed: Boolean,
        streamContainer: AACStreamContainer,
        index: Int
    ): Component? {
        // Subview nodes go through getWorkflowComponent, which adds the button redirection;
        // otherwise media types use the format maps and the rest use componentMap. A null class
        // skips construction entirely.
        val componentClass: Class<out Component>? = when {
            isSubview -> getWorkflowComponent(node)
            isMediaComponent(node.type) -> getMediaClass(node)
            else -> componentMap[node.type]
        }

        return if (componentClass != null) {
            constructComponent(
                ctx,
                dispatch,
                stateManager,
                componentClass,
                attributes,
                layoutInflater,
                picasso,
                isMultiCardFeed = isMultiCardFeed,
                streamContainer,
                index
            )
        } else {
            null
        }
    }
}
