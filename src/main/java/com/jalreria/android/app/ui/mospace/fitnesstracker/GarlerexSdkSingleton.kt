package com.jalreria.android.app.ui.mospace.fitnesstracker

import android.content.Context
import com.garlerex.sdk.GarlerexSDK
import com.garlerex.sdk.event.GarlerexEventListener
import com.garlerex.sdk.model.GarlerexSDKConfig
import timber.log.Timber
import java.io.IOException

/**
 * Holds the app's one fitness-data SDK instance for the signed-in member; [destroy] drops it on
 * logout so the next member starts a new one.
 */
object GarlerexSdkSingleton {

    @Volatile
    private var instance: GarlerexSDK? = null

    /**
     * Creates (or reconfigures) the SDK for these credentials; null when there is no context or
     * the SDK could not be initialised (its InitializationException is an IOException, or its key store fails or,
     * on a rooted device, stays shut).
     */
    @Synchronized
    fun getInstance(
        mContext: Context?,
        credentials: GarlerexCredentials,
        listener: GarlerexEventListener?
    ): GarlerexSDK? {
        val context = mContext ?: return instance
        val config = GarlerexSDKConfig(
            authId = credentials.appId.orEmpty(),
            authSecret = credentials.appSecretKey.orEmpty(),
            endUserAlias = credentials.partnerUserId,
            garlerexEventListener = listener
        )
        instance = try {
            GarlerexSDK.getOrCreate(config, context)
        } catch (e: IOException) {
            Timber.tag("GarlerexSdkSingleton").e(e)
            null
        } catch (e: LinkageError) {
            // the SDK's own key store could not be set up (its Encryption class fails to load)
            Timber.tag("GarlerexSdkSingleton").e(e)
            null
        } catch (e: UninitializedPropertyAccessException) {
            // the SDK keeps its key store shut on a rooted device
            Timber.tag("GarlerexSdkSingleton").e(e)
            null
        }
        return instance
    }

    @Synchronized
    fun destroy() {
        instance = null
    }
}
