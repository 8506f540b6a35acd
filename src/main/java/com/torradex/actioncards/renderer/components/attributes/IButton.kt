package com.torradex.actioncards.renderer.components.attributes

/**
 * Both properties are var, so implementers may replace either after creation.
 */
interface IButton{
    var attributes: ComponentAttributes
    var props: ButtonComponentAttributes
}
