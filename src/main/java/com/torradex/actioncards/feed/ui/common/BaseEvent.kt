package com.torradex.actioncards.feed.ui.common

/** Marker for the one-off events a view model sends to its screen. */
interface BaseEvent
