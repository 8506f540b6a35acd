package com.torradex.actioncards.obfuscated

/** The SDK's state as AacsdkGlobal keeps it: the entries registered with it so far. */
class AACSDKState(val entries: List<Any>)
