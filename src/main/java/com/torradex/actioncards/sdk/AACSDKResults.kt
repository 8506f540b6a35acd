package com.torradex.actioncards.sdk

/** Result of [AACSDK.logout]. */
sealed class AACSDKLogoutResult {
    class Success : AACSDKLogoutResult()
    class NetworkError : AACSDKLogoutResult()
    class DataError : AACSDKLogoutResult()
}

/** Result of [AACSDK.clearThemeCache]. */
sealed class AACSDKThemeCacheClearedResult {
    class Success : AACSDKThemeCacheClearedResult()
    class NetworkError : AACSDKThemeCacheClearedResult()
    class DataError : AACSDKThemeCacheClearedResult()
}

/** Result of sending custom events. */
sealed class AACSDKSendCustomEventsResult {
    object Success : AACSDKSendCustomEventsResult()
    data class DataError(val error: Error) : AACSDKSendCustomEventsResult()
}

/** Result of updating the user's settings. */
sealed class AACSDKSendUserSettingsResult {
    data class Success(val userSettings: AACUserSettings?) : AACSDKSendUserSettingsResult()
    data class DataError(val error: Error) : AACSDKSendUserSettingsResult()
}

/** Result of requesting the user's metrics. */
sealed class AACSDKUserMetricsResult {
    data class Success(val userMetrics: AACUserMetrics) : AACSDKUserMetricsResult()
    data class DataError(val error: Error) : AACSDKUserMetricsResult()
}
