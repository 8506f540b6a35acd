package com.torradex.actioncards.renderer.components.attributes

/**
 * props is var, so implementers may replace it after creation.
 */
interface IButton{
    val attributes: ComponentAttributes
    var props: ButtonComponentAttributes
}
