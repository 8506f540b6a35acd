/*
 * Exposes the form's defaultValues map, or an empty map when it is absent or not a HashMap.
 */
package com.torradex.actioncards.renderer.components.attributes

import androidx.annotation.Keep

@Keep
class FormAttributes(attributes: ComponentAttributes)
{
    val defaultValues: HashMap<String,String> =
        attributes.getAttribute<HashMap<String,String>>("defaultValues") ?: HashMap()
}
