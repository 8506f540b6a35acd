/*
 * Defines an unchecked exception with no message or cause, kept by @Keep through code shrinking.
 */
package com.jalreria.android.app.network.exception

import androidx.annotation.Keep

@Keep
class AccountMismatchException() : RuntimeException()
