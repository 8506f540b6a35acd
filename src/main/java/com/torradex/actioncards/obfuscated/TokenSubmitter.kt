package com.torradex.actioncards.obfuscated

class TokenSubmitter {

    /**
     * Resets the API host first, then applies the token to the object that call returns.
     */
    fun submitToken(token: String) {
        AacsdkGlobal.instance?.setAuthToken(token)
    }
}
