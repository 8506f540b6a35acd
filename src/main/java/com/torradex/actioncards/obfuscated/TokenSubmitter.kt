package com.torradex.actioncards.obfuscated

class TokenSubmitter {

    /**
     * Hands the token to the created SDK instance, whose socket client stores it and re-authenticates
     * with it when connected. Before the SDK is created this does nothing.
     */
    fun submitToken(token: String) {
        AacsdkGlobal.instance?.setAuthToken(token)
    }
}
