/*
 * Writes a form's default values into the card's shared state and renders only a blank spacer
 * view. onCreate creates the spacer that render sizes, so render must follow onCreate.
 */
package com.torradex.actioncards.renderer.components

import android.view.View

import androidx.annotation.Keep
import androidx.constraintlayout.widget.ConstraintLayout

import com.torradex.actioncards.renderer.components.attributes.ComponentAttributes
import com.torradex.actioncards.renderer.components.attributes.FormAttributes

@Keep
class Form(attributes: ComponentAttributes) : Component(attributes) {
    val props: FormAttributes = FormAttributes(attributes)
    var spacer: View? = null

    override fun invalidate() {
        super.invalidate()
    }

    override fun onCreate() {
        super.onCreate()
        spacer = View(context)

        for ((k, v) in props.defaultValues.entries) {
            stateManager.setState(attributes.cardInstanceId, k, v)
        }
    }

    override fun render(): View? {
        // Full parent width and a fixed height of 20 pixels.
        spacer!!.layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, 20)
        return spacer
    }
}
