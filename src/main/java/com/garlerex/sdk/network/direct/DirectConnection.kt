/*
 * Builds the connect and revoke page URLs. It swaps the selection page name in dataSourceUrl for
 * the target page and appends query pairs. Both builders start from a map holding dataSource and
 * add redirect_uri only when it is non-empty. The pairs are joined as key=value with no URL
 * encoding.
 */
package com.garlerex.sdk.network.direct

object DirectConnection {

    private const val DATA_SOURCE_SELECTION_END_POINT = "dataSourceSelection.html"
    private const val DIRECT_CONNECTION_END_POINT = "dataSourceDirectConnection.html"
    private const val DIRECT_REVOKE_END_POINT = "dataSourceDirectRevoke.html"

    fun buildConnectionUrl(
            dataSourceUrl: String,
            dataSourceType: Int,
            redirectUri: String? = null
    ): String {
        val baseUrl = configureUrl(dataSourceUrl, DIRECT_CONNECTION_END_POINT)
        val params = getParameterMap(dataSourceType)

        redirectUri?.let {
            if (it.isNotEmpty()) {
                params["redirect_uri"] = it
            }
        }

        // Joins with "&", so the base URL must already carry a query string. For example, a base
        // ending in dataSourceSelection.html?a=1 with type 3 and redirect cb becomes
        // dataSourceDirectConnection.html?a=1&dataSource=3&redirect_uri=cb.
        return ("$baseUrl&${params.toQuery()}")
    }

    fun buildRevokeUrl(
            dataSourceUrl: String,
            dataSourceType: Int,
            redirectUri: String? = null,
            requireUserAction: Boolean
    ): String {
        val baseUrl = configureUrl(dataSourceUrl, DIRECT_REVOKE_END_POINT)
        val params = getParameterMap(dataSourceType)

        if (!requireUserAction) {
            // When user action is required, the flag is left out entirely rather than sent as
            // false.
            params["direct"] = true
        }

        redirectUri?.let {
            if (it.isNotEmpty()) {
                params["redirect_uri"] = it
            }
        }

        return ("$baseUrl&${params.toQuery()}")
    }

    private fun getParameterMap(dataSourceType: Int): MutableMap<String, Any> = mutableMapOf(
            "dataSource" to dataSourceType
    )

    /**
     * If the selection page name is absent, the URL comes back unchanged.
     */
    private fun configureUrl(dataSourceUrl: String, newEndPoint: String) =
            dataSourceUrl.replace(DATA_SOURCE_SELECTION_END_POINT, newEndPoint)

    private fun Map<String, Any>.toQuery() = map { "${it.key}=${it.value}" }.joinToString("&")

}
