/*
 * Names the places from which a user can trigger a card action.
 */
package com.torradex.actioncards.analytics.model

enum class ActionSource {
    swipeMenu,
    overflowMenu,
    cardButton,
    videoPreview,
    cameraMenu
}
