package com.torradex.actioncards.feed.lib

/** Severity of a [Logger] line. */
enum class LogType { DEBUG, INFO, WARNING, ERROR }
