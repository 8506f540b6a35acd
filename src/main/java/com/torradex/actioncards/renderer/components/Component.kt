/*
 * Defines the base for renderable components: a factory builds one from its attributes, then
 * initialise injects the context, event dispatch, form state, inflater, image loader and stream
 * container, after which render can produce the view. Subclasses override the open hooks, whose
 * defaults do nothing; render and containerView default to null.
 */
package com.torradex.actioncards.renderer.components

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import androidx.annotation.Keep

import com.torradex.actioncards.feed.state.FormStateManager
import com.torradex.actioncards.renderer.components.attributes.ComponentAttributes
import com.torradex.actioncards.renderer.events.EventCallback
import com.torradex.actioncards.renderer.lib.DimensionsHelper
import com.torradex.actioncards.renderer.theme.ThemeManager
import com.torradex.actioncards.sdk.AACStreamContainer
import com.squareup.picasso.Picasso

// This is abstract class to be subclassed by all the other components.

@Keep
abstract class Component(val attributes: ComponentAttributes) {
    /**
     * These lateinit fields are set only by initialise, so reading any of them earlier throws
     * UninitializedPropertyAccessException; a component must be initialised before any hook that
     * uses them runs.
     */
    protected lateinit var stateManager: FormStateManager
    lateinit var context: Context
    protected lateinit var layoutInflater: LayoutInflater
    protected lateinit var picasso: Picasso
    protected lateinit var dispatch: EventCallback
    protected lateinit var streamContainer: AACStreamContainer
    var isMultiCardFeed: Boolean = false
    var index: Int = 0
    open val containerView: View?
        get() = null

    /**
     * Built on first access from the context's display metrics, so it must not be read before
     * initialise; it is created once per component and then reused.
     */
    val dimensionsHelper: DimensionsHelper by lazy {
        val metrics = context.resources.displayMetrics
        DimensionsHelper(metrics)
    }

    fun initialise(
        ctx: Context,
        dispatch: EventCallback,
        stateManager: FormStateManager,
        layoutInflater: LayoutInflater,
        picasso: Picasso,
        isMultiCardFeed: Boolean,
        streamContainer: AACStreamContainer,
        index: Int
    ) {
        this.context = ctx
        this.dispatch = dispatch
        this.stateManager = stateManager
        this.layoutInflater = layoutInflater
        this.picasso = picasso
        this.isMultiCardFeed = isMultiCardFeed
        this.streamContainer = streamContainer
        this.index = index
    }

    open fun applyTheme(theme: ThemeManager) {
        // Initializes the theme
    }

    /**
     * Returns null by default, so a subclass that does not override it produces no view.
     */
    open fun render(): View? {
        return null
    }


    open fun componentDidRender(rootView: View) {
        // Called after and only if the component rendered successfully
    }

    open fun onCreate() {
        // Called before fully created
    }

    open fun onReappear() {
        // Called on reappear
    }

    open fun onAttributesUpdate(newAttributes: ComponentAttributes) {
        // Called when the attributes are updated
    }

    open fun invalidate() {
        // Invalidates attributes
    }

}
