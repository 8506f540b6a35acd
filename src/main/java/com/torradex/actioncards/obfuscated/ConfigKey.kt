package com.torradex.actioncards.obfuscated

/**
 * Enum representing the keys used to store configuration data.
 */
enum class ConfigKey {
    API_HOST,
    ENVIRONMENT_ID,
    API_KEY,
    AUTH_TOKEN,
}
