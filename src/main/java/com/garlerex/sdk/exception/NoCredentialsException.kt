/*
 * Signals missing OAuth credentials as an IOException with a fixed hint.
 */
package com.garlerex.sdk.exception

import java.io.IOException

internal class NoCredentialsException : IOException(
    "No oAuth credentials found. Remember to call getAccessToken before!"
)
