package com.torradex.actioncards.obfuscated

/**
 * Facts about the host app that go with every WebSocket connection: the client app version set
 * through AACSDK.setClientAppVersion.
 */
class ClientInfo private constructor() {
    var clientAppVersion: String? = null

    companion object {
        private val instance = ClientInfo()

        @JvmStatic
        fun getInstance(): ClientInfo? = instance
    }
}
