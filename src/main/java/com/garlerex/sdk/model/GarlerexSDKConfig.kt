/*
 * Holds the auth id and secret, end-user alias and id, locale, an event listener and three
 * optional module configs.
 */
package com.garlerex.sdk.model

import com.garlerex.sdk.event.GarlerexEventListener

data class GarlerexSDKConfig(
    val authId: String,
    val authSecret: String,
    val endUserAlias: String? = null,
    val locale: String? = null,
    val healthConnectConfig: GarlerexSDKModulesConfig? = null,
    val samsungHealthConfig: GarlerexSDKModulesConfig? = null,
    val shenAIConfig: GarlerexSDKModulesConfig? = null,
    val garlerexEventListener: GarlerexEventListener? = null,
    val endUserId: String? = null
)
