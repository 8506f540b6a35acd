/*
 * Builds the option list for a dropdown from the raw values attribute, after reading its labels as
 * variable-resolved strings.
 */
package com.torradex.actioncards.renderer.components.attributes

import androidx.annotation.Keep

@Keep
class DropdownAttributes(attributes:ComponentAttributes)
{
    val label:String = attributes.getVariableString("label")
    val name:String = attributes.getVariableString("name")
    val thumbnailSrc:String = attributes.getVariableString("thumbnailSrc")
    val defaultValue: String = attributes.getVariableString("defaultValue")
    val placeholder: String = attributes.getVariableString("placeholder")
    val values: ArrayList<DropdownOption> = arrayListOf()
    val format: String = attributes.getAttribute<String>("format") ?: "inline"

    init {
        // Null when values is absent or not an ArrayList, which leaves only the placeholder
        // option.
        val valuesRaw = attributes.getAttribute<ArrayList<Map<String,String>>>("values")
        // The placeholder is always the first option and carries no value.
        values.add(DropdownOption(placeholder, null ))
        if(valuesRaw!=null)
        {
            for (item in valuesRaw)
            {
                val title = item.get("title")
                val value = item.get("value")

                // Items that lack a title or a value are dropped, so for [{title: A, value: a},
                // {title: B}] the list is the placeholder followed by A alone.
                if(title==null || value == null)  continue

                values.add(DropdownOption(title,value))
            }
        }
    }
    inner class DropdownOption(
        val title: String,
        val value:String?
    )
}
