package com.garlerex.sdk.network

/**
 * This class provides the callback for the Connector.
 */
abstract class ConnectorCallback {

    /**
     * This method is called when the connection succeeded.
     *
     * @param accessToken The access token.
     * @param url The URL.
     * @param dataSourceType The type of the dataSource.
     * @param connected A boolean, if connected, the result will be true, false if not.
     * @param message The message.
     */
    abstract fun onResult(accessToken: String?, url: String?, dataSourceType: Int, connected: Boolean, message: String?)

    /**
     * This method is called when the connection failed.
     *
     * @param accessToken The access token.
     * @param url The URL.
     * @param dataSourceType The type of the dataSource.
     * @param message The error message.
     */
    abstract fun onError(accessToken: String?, url: String?, dataSourceType: Int, message: String?)

    /**
     * This method is called when a social login error occurs.
     *
     * @param accessToken The access token.
     * @param url The URL.
     * @param dataSourceType The type of the dataSource.
     * @param message The error message.
     */
    abstract fun onSocialLoginError(accessToken: String?, url: String?, dataSourceType: Int, message: String?)
}
