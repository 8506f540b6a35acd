/*
 * A Gate that keeps the inherited isOpen, so it is always closed.
 */
package com.torradex.actioncards.obfuscated

internal class Blocked : Gate()
