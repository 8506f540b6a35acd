/*
 * Carries a message-only error as an AACSDKException subtype.
 */
package com.torradex.actioncards.obfuscated

import com.torradex.actioncards.sdk.AACSDKException

class SdkMessageException(msg: String) : AACSDKException(msg)
