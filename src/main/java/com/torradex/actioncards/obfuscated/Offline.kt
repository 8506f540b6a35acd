/*
 * A Gate subclass that adds and overrides no members.
 */
package com.torradex.actioncards.obfuscated

class Offline: Gate()
