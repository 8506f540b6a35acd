/*
 * Enumerates component type names; ComponentFactory keys its lookups by plain strings rather than
 * this enum, and its switch key appears here as switch_.
 */
package com.torradex.actioncards.renderer.components

import androidx.annotation.Keep

@Keep
enum class ComponentType {
    button,
    cardDescription,
    checkbox,
    checkboxItem,
    datePicker,
    dropdown,
    form,
    headline,
    image,
    linkButton,
    list,
    markdownLinkButton,
    numberInput,
    submitButton,
    stepper,
    switch_,
    text,
    textInput,
    upload,
    video,
    timePicker,
    dismissButton,
    snoozeButton,
    voteUpButton,
    voteDownButton,
}
