package com.torradex.actioncards.sdk

/**
 * The SDK's connection settings: the API host, the API key and the environment id that requests
 * and the WebSocket URL are built from.
 */
object AACSDKConfig {
    var apiHost: String = ""
    var apiKey: String = ""
    var environmentId: String = ""
}
