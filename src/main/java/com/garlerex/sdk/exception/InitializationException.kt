/*
 * Signals a failed initialization as an IOException with a fixed message.
 */
package com.garlerex.sdk.exception

import java.io.IOException

internal class InitializationException : IOException("Initialization Error")
