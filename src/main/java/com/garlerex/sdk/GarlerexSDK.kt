/*
 * Keeps one SDK object per process and builds it in two stages. getOrCreate holds a lock on the
 * companion and calls initializeSDK. That step checks the configured identity, or obtains one,
 * through CoreNetworkClient and KeychainAssistant, and only then has create build the modules and
 * a CoreConnector. The resulting object is stored in the companion, where get() can reach it.
 * Instance methods either forward to the CoreConnector or choose a module by Source. When no
 * module matches, they answer through the callback with MODULE_NOT_INITIALIZED or
 * UNSUPPORTED_OPERATION. get() and every instance method depend on getOrCreate having completed at
 * least once.
 */
package com.garlerex.sdk

import android.content.Context
import android.os.NetworkOnMainThreadException
import android.view.View
import androidx.activity.ComponentActivity
import androidx.annotation.VisibleForTesting
import androidx.appcompat.app.AppCompatActivity
import com.garlerex.sdk.auth.KeychainAssistant
import com.garlerex.sdk.exception.InitializationException
import com.garlerex.sdk.exception.NoCredentialsException
import com.garlerex.sdk.logger.Logger
import com.garlerex.sdk.logger.TAG
import com.garlerex.sdk.model.GarlerexCoreErrors
import com.garlerex.sdk.model.GarlerexDataType
import com.garlerex.sdk.model.GarlerexError
import com.garlerex.sdk.model.GarlerexResponse
import com.garlerex.sdk.model.GarlerexSDKConfig
import com.garlerex.sdk.model.GarlerexSDKModulesConfig
import com.garlerex.sdk.model.GarlerexSDKNativeModules
import com.garlerex.sdk.model.GarlerexSDKShenAIModule
import com.garlerex.sdk.model.user.User
import com.garlerex.sdk.network.CoreNetworkClient
import com.garlerex.sdk.network.Source
import com.garlerex.sdk.util.SourceConnectionCache
import java.io.IOException
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * The constructor is private, so instances come only from create. coreConnector is a var because
 * updateSDKConfig swaps in the connector of a rebuilt instance.
 */
class GarlerexSDK @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED) private constructor(
  private var coreConnector: CoreConnector
) {

  /**
   * Runs on the caller's thread and forwards to CoreConnector. The declared exceptions tell Java
   * callers to expect I/O failure and a main-thread network error.
   */
  @Throws(IOException::class, NetworkOnMainThreadException::class)
  internal fun getDataSourceWidgetUrl(): GarlerexResponse<String> =
    coreConnector.getDataSourceWidgetUrl()

  companion object {
    // Inside this class the name TAG resolves to this member before the imported logger TAG, so
    // every log line here uses this value.
    private const val TAG = "GarlerexSDK"
    // Written only at the end of initializeSDK. isInitialized on it is the test both get and
    // getOrCreate use to decide whether setup has happened.
    @VisibleForTesting
    @Volatile
    internal lateinit var instance: GarlerexSDK
    // Set by create. Instance methods such as getEndUserID and updateSDKConfig read it; they can
    // do so safely because an instance exists only after create has run.
    private lateinit var applicationContext: Context
    // Assigned in initializeSDK after the credential handlers succeed, and again in create.
    // getOrCreate compares it with each new config to decide on recreation.
    @VisibleForTesting
    @Volatile
    internal lateinit var currentGarlerexSDKConfig: GarlerexSDKConfig
    // The module fields live in the companion, so every GarlerexSDK instance shares them. Each
    // recreation in create overwrites them, and a field becomes null when the new config has no
    // matching module config.
    private var healthConnectModule: GarlerexSDKNativeModules? = null
    private var samsungHealthConnectModule: GarlerexSDKNativeModules? = null
    private var shenAIModule: GarlerexSDKShenAIModule? = null
    // The module configs are stored apart from the modules. Dispatch methods require both the
    // config and the module to be non-null, and updateModuleConfig can replace the ShenAI config
    // without rebuilding its module.
    private var currentGarlerexHealthConnectConfig: GarlerexSDKModulesConfig? = null
    private var currentGarlerexSamsungHealthConfig: GarlerexSDKModulesConfig? = null
    private var currentGarlerexShenAIConfig: GarlerexSDKModulesConfig? = null

    // Never creates anything. Before a successful getOrCreate it throws InitializationException
    // instead of returning a half-built object.
    fun get(): GarlerexSDK {
      if (!this::instance.isInitialized) throw InitializationException()
      Logger.i(TAG) { "Get GarlerexSDK!" }
      return instance
    }

    @Throws(InitializationException::class, InterruptedException::class)
    fun getOrCreate(garlerexSDKConfig: GarlerexSDKConfig, context: Context): GarlerexSDK {
      // Locks on the companion, so concurrent callers run initialization one at a time. The
      // network and keychain work inside initializeSDK happens while the lock is held. The three
      // helpers are constructed on every call, including calls where the config is unchanged.
      synchronized(this) {
        val applicationContext = context.applicationContext
        val coreNetworkClient = CoreNetworkClient(applicationContext)
        val keychainAssistant = KeychainAssistant(context)
        val sourceConnectionCache = SourceConnectionCache.create(context)

        // There are three outcomes. On the first call the SDK is initialized. If the config
        // differs from the stored one, it is initialized again. If the config is equal, nothing is
        // done, so a second call with an equal config does no network or keychain work.
        when {
          !this@Companion::instance.isInitialized -> {
            Logger.d(TAG) { "Creating new SDK instance" }
            initializeSDK(
              context = context,
              client = coreNetworkClient,
              keychainAssistant = keychainAssistant,
              sourceConnectionCache = sourceConnectionCache,
              garlerexSDKConfig = garlerexSDKConfig
            )
            Logger.d(TAG) { "Successfully created new SDK instance" }
          }
          // Equality here uses GarlerexSDKConfig.equals, so what counts as a change depends on how
          // that type defines equality.
          currentGarlerexSDKConfig != garlerexSDKConfig -> {
            Logger.d(TAG) { "Config changed, recreating SDK instance" }
            initializeSDK(
              context = context,
              client = coreNetworkClient,
              keychainAssistant = keychainAssistant,
              sourceConnectionCache = sourceConnectionCache,
              garlerexSDKConfig = garlerexSDKConfig
            )
            Logger.d(TAG) { "Successfully recreated SDK instance" }
          }
          else -> {
            Logger.d(TAG) { "SDK instance already initialized and config unchanged" }
          }
        }
      }
      // This is read after the lock is released. If initializeSDK threw, the exception propagates
      // before this line and any previous instance stays in place, because instance is assigned
      // only as the last step of initialization.
      return this@Companion.instance
    }

    @VisibleForTesting
    @Throws(InitializationException::class, InterruptedException::class)
    internal fun initializeSDK(
      context: Context,
      client: CoreNetworkClient,
      keychainAssistant: KeychainAssistant,
      sourceConnectionCache: SourceConnectionCache,
      garlerexSDKConfig: GarlerexSDKConfig
    ) {
      // Both identities set and non-empty is rejected. For example, endUserId "abc" with alias ""
      // passes, but "abc" with "x" throws. A null or empty value on either side skips the
      // rejection.
      val endUserId = garlerexSDKConfig.endUserId
      val endUserAlias = garlerexSDKConfig.endUserAlias
      if (endUserId != null && endUserAlias != null) {
        if (endUserId.isNotEmpty() && endUserAlias.isNotEmpty()) {
          Logger.e(TAG) { "Init not successful - endUserId and endUserAlias cannot be used at the same time" }
          throw InitializationException()
        }
        Logger.d(TAG) { "Init successful" }
      }

      // runBlocking blocks the calling thread, which may be the main thread, until the handlers
      // finish. The handlers themselves run on the IO dispatcher. If the waiting thread is
      // interrupted, runBlocking raises the declared InterruptedException.
      runBlocking(Dispatchers.IO) {
        // An empty endUserId is treated like a missing one, so "" falls through to the alias or
        // anonymous path.
        if (!garlerexSDKConfig.endUserId.isNullOrEmpty()) {
          handleExistingEndUserIdOrThrowError(
            coreNetworkClient = client,
            keychainAssistant = keychainAssistant,
            sourceConnectionCache = sourceConnectionCache,
            garlerexSDKConfig = garlerexSDKConfig,
            endUserId = garlerexSDKConfig.endUserId
          )
        } else {
          handleNoEndUserIdOrThrowError(
            coreNetworkClient = client,
            keychainAssistant = keychainAssistant,
            sourceConnectionCache = sourceConnectionCache,
            garlerexSDKConfig = garlerexSDKConfig
          )
        }
      }

      // Runs only after the handler returned without throwing. A failed validation therefore
      // leaves both the stored config and the instance as they were, although keychain writes made
      // before the failure remain.
      currentGarlerexSDKConfig = garlerexSDKConfig
      instance = create(
        context = context,
        garlerexSDKConfig = garlerexSDKConfig
      )
    }

    @Throws(InitializationException::class)
    internal fun handleExistingEndUserIdOrThrowError(
      coreNetworkClient: CoreNetworkClient,
      keychainAssistant: KeychainAssistant,
      sourceConnectionCache: SourceConnectionCache,
      garlerexSDKConfig: GarlerexSDKConfig,
      endUserId: String
    ) {
      // Missing stored credentials are not an error here; they just mean there is no previous id
      // to compare against.
      var existingEndUserId: String? = null
      try {
        existingEndUserId = keychainAssistant.getEndUserId()
      } catch (e: NoCredentialsException) {
      }

      // Same id as last time: return at once, with no validation request, no keychain writes and
      // no cache clearing.
      if (existingEndUserId != null && existingEndUserId == endUserId) {
        Logger.d(TAG) { "User is using the same SDK user id as previously" }
        return
      }

      Logger.d(TAG) { "Validating access credentials..." }
      // The supplied endUserId is sent as the access token. A successful user-information response
      // is what counts as proof that it is valid.
      val validationResult = coreNetworkClient.getUserInformation(
        accessToken = endUserId,
        appId = garlerexSDKConfig.authId,
        appSecret = garlerexSDKConfig.authSecret
      )

      // Throwing here happens before any keychain write, so a rejected id never replaces the
      // stored credentials.
      if (!validationResult.successful) {
        Logger.e(TAG) { "Access credentials validation failed. Error: $validationResult" }
        throw InitializationException()
      }
      Logger.d(TAG) { "Access credentials validation successful" }

      // The id is stored with the same save call that createAndSaveNewEndUserId uses for a freshly
      // fetched token.
      saveCredentialsToKeychain(keychainAssistant, endUserId, garlerexSDKConfig.authId, garlerexSDKConfig.authSecret)

      // init rejects a non-empty alias next to an endUserId, so the hash is saved with an empty
      // alias.
      val endUserAlias = garlerexSDKConfig.endUserAlias
      saveUserCredentialsHash(keychainAssistant, endUserAlias ?: "", garlerexSDKConfig.authId,
        garlerexSDKConfig.authSecret, garlerexSDKConfig.locale)

      // Caches are cleared only when a different id was stored before. For example, stored "A" and
      // configured "B" leads to validation, saving "B" and clearing caches. With nothing stored,
      // the id is saved and no caches are cleared.
      if (existingEndUserId != null) {
        Logger.d(TAG) { "Clearing old access token and user info" }

        // A false result from clearAllCaches only logs a warning; initialization continues.
        if (sourceConnectionCache.clearAllCaches()) {
          Logger.d(TAG) { "Cache cleared successfully" }
        } else {
          Logger.w(TAG) { "Cache might not be cleared successfully" }
        }
      }
    }

    @Throws(InitializationException::class)
    internal fun handleNoEndUserIdOrThrowError(
      coreNetworkClient: CoreNetworkClient,
      keychainAssistant: KeychainAssistant,
      sourceConnectionCache: SourceConnectionCache,
      garlerexSDKConfig: GarlerexSDKConfig
    ) {
      // Covers two cases, an alias supplied and neither id nor alias supplied. Each ends with a
      // stored token and a saved credentials hash unless it returns early or throws.
      Logger.d(TAG) { "No end user ID use case started" }

      val endUserAlias = garlerexSDKConfig.endUserAlias
      // Any non-null alias takes this branch, including "", which is not the same as a null alias.
      if (endUserAlias != null) {
        Logger.d(TAG) { "Found an end user alias so the user wants to use aliases" }

        // KeychainAssistant is asked whether the alias, auth id, secret and locale all match what
        // was stored earlier by saveUserCredentialsHash.
        val credentialsMatch = keychainAssistant.doCredentialsMatch(
          partnerUserId = endUserAlias,
          appId = garlerexSDKConfig.authId,
          appSecret = garlerexSDKConfig.authSecret,
          language = garlerexSDKConfig.locale
        )

        // The only early exit is a match with a token already present, which needs no network. A
        // match without a token falls through and fetches a new token but does not clear caches.
        if (credentialsMatch) {
          Logger.d(TAG) { "End user alias $endUserAlias and credentials match - user already exists" }

          val hasAccessToken = keychainAssistant.hasAccessToken()
          if (hasAccessToken) {
            Logger.d(TAG) { "Access token already available, done with init, exiting..." }
            return
          }
        } else {
          Logger.d(TAG) { "Alias or credentials do not match with previously saved ones, need to fetch new access token" }
          // A mismatch means different inputs from last time. Caches are cleared before the new
          // token is requested, and the result of the clear is not checked here.
          sourceConnectionCache.clearAllCaches()
        }
      }

      Logger.d(TAG) { "Creating a new access token..." }
      createAndSaveNewEndUserId(coreNetworkClient, keychainAssistant, garlerexSDKConfig)

      // With no alias, every initialization fetches a new token and then clears caches. Taken
      // together: alias "u1" matching with a token makes no request; "u1" matching without a token
      // fetches only; "u2" not matching clears and then fetches; null fetches and then clears.
      if (endUserAlias == null) {
        sourceConnectionCache.clearAllCaches()
      }
      // A null alias is stored as "", so the next doCredentialsMatch is compared against an empty
      // alias.
      saveUserCredentialsHash(keychainAssistant, endUserAlias ?: "", garlerexSDKConfig.authId,
        garlerexSDKConfig.authSecret, garlerexSDKConfig.locale)
      Logger.d(TAG) { "No end user ID use case has ended" }
    }

    @Throws(InitializationException::class)
    private fun createAndSaveNewEndUserId(
      coreNetworkClient: CoreNetworkClient,
      keychainAssistant: KeychainAssistant,
      garlerexSDKConfig: GarlerexSDKConfig
    ) {
      // endUserAlias may be null here, in which case the request carries no alias.
      val response = coreNetworkClient.getAccessToken(
        partnerUserId = garlerexSDKConfig.endUserAlias,
        language = garlerexSDKConfig.locale,
        appId = garlerexSDKConfig.authId,
        appSecret = garlerexSDKConfig.authSecret
      )

      // After this check the compiler smart-casts response.data to a non-null String, which the
      // save call below depends on.
      if (!response.successful || response.data.isNullOrEmpty()) {
        Logger.e(TAG) { "Failed with access token. Message: $response" }
        throw InitializationException()
      }

      saveCredentialsToKeychain(keychainAssistant, response.data, garlerexSDKConfig.authId, garlerexSDKConfig.authSecret)
    }

    // Turns a false result from the keychain into InitializationException, so no caller continues
    // after a failed credential write.
    @Throws(InitializationException::class)
    private fun saveCredentialsToKeychain(keychainAssistant: KeychainAssistant, accessToken: String,
                                         authId: String, authSecret: String) {
      Logger.d(TAG) { "Saving credentials to Keychain" }
      val success = keychainAssistant.save(accessToken, authId, authSecret)
      if (!success) {
        Logger.e(TAG) { "Failed to save credentials" }
        throw InitializationException()
      }
      Logger.d(TAG) { "Credentials saved successfully" }
    }

    // Same contract for the alias and credentials hash. locale may be null and is passed on
    // unchanged.
    @Throws(InitializationException::class)
    private fun saveUserCredentialsHash(keychainAssistant: KeychainAssistant, endUserAlias: String,
                                       authId: String, authSecret: String, locale: String?) {
      Logger.d(TAG) { "Saving user alias and credentials hash to Keychain" }
      val success = keychainAssistant.saveUserCredentialsHash(endUserAlias, authId, authSecret, locale)
      if (!success) {
        Logger.e(TAG) { "Failed to save user alias and credentials hash" }
        throw InitializationException()
      }
      Logger.d(TAG) { "User alias and credentials hash saved successfully" }
    }

    // Does no network work and does not set instance; initializeSDK assigns the returned object.
    // The module fields and configs it writes are shared by every instance, old and new.
    @VisibleForTesting
    internal fun create(
      context: Context,
      garlerexSDKConfig: GarlerexSDKConfig
    ): GarlerexSDK {
      applicationContext = context.applicationContext
      currentGarlerexSDKConfig = garlerexSDKConfig
      currentGarlerexHealthConnectConfig = garlerexSDKConfig.healthConnectConfig
      currentGarlerexSamsungHealthConfig = garlerexSDKConfig.samsungHealthConfig
      currentGarlerexShenAIConfig = garlerexSDKConfig.shenAIConfig

      // A module is built only when its config is present. The cast throws ClassCastException if
      // initModule returns another type. A null config leaves the field null, and the dispatch
      // methods then report MODULE_NOT_INITIALIZED.
      healthConnectModule = currentGarlerexHealthConnectConfig?.let {
        it.initModule(applicationContext) as GarlerexSDKNativeModules
      }

      samsungHealthConnectModule = currentGarlerexSamsungHealthConfig?.let {
        it.initModule(applicationContext) as GarlerexSDKNativeModules
      }

      shenAIModule = currentGarlerexShenAIConfig?.let {
        it.initModule(applicationContext) as GarlerexSDKShenAIModule
      }

      // The connector is built from the fields just stored in currentGarlerexSDKConfig, so it
      // reflects the config this call received.
      return GarlerexSDK(
        CoreConnector(
          context = applicationContext,
          authId = currentGarlerexSDKConfig.authId,
          authSecret = currentGarlerexSDKConfig.authSecret,
          endUserAlias = currentGarlerexSDKConfig.endUserAlias,
          locale = currentGarlerexSDKConfig.locale,
          garlerexEventListener = currentGarlerexSDKConfig.garlerexEventListener,
        )
      )
    }
  }

  /**
   * This receiver takes the CoreConnector of the instance getOrCreate returns, so its later calls
   * use the new config, as do those on the instance reachable through get().
   */
  @Throws(InitializationException::class, InterruptedException::class)
  fun updateSDKConfig(garlerexSDKConfig: GarlerexSDKConfig) {
    // If getOrCreate throws, the assignment never happens and this object keeps its old connector.
    // With an equal config it gets back the connector of the current instance.
    coreConnector = getOrCreate(garlerexSDKConfig, applicationContext).coreConnector
  }

  /**
   * Like the other forwarding methods below, this runs on the caller's thread and returns whatever
   * CoreConnector returns.
   */
  @Throws(IOException::class, NetworkOnMainThreadException::class)
  fun getDataSourceScreenUrl() = coreConnector.getDataSourceScreenUrl()

  @Throws(IOException::class, NetworkOnMainThreadException::class)
  fun getConnectDataSourceUrl(dataSourceId: Int, redirectUri: String? = null) =
    coreConnector.getConnectDataSourceUrl(dataSourceId, redirectUri)

  @Throws(IOException::class, NetworkOnMainThreadException::class)
  fun getRevokeDataSourceUrl(
    dataSourceId: Int,
    redirectUri: String? = null,
    requireUserAction: Boolean = true,
  ) = coreConnector.getRevokeDataSourceUrl(dataSourceId, redirectUri, requireUserAction)

  @Throws(NetworkOnMainThreadException::class)
  fun getUserInformation() = coreConnector.getUserInformation()

  @Throws(NetworkOnMainThreadException::class)
  fun uploadDailyDynamicValue(
    date: Date,
    type: Int,
    value: Any,
  ) = coreConnector.uploadDailyDynamicValue(date, type, value)

  @Throws(NetworkOnMainThreadException::class)
  fun uploadUserInformation(data: User) = coreConnector.uploadUserInformation(data)

  /**
   * Never throws an Exception to the caller; failures are turned into error responses. A new
   * KeychainAssistant is created for each call, using the stored application context.
   */
  fun getEndUserID(): GarlerexResponse<String> {
    return try {
      val keychainAssistant = KeychainAssistant(applicationContext)
      val endUserId = keychainAssistant.getEndUserId()

      GarlerexResponse(endUserId)
    } catch (e: NoCredentialsException) {
      GarlerexResponse<String>(
        errors = listOf(
          GarlerexError(
            code = CoreNetworkClient.Companion.CoreErrorMap.ACCESS_TOKEN_INVALID.code,
            message = e.message
          )
        )
      )
    } catch (e: Exception) {
      GarlerexResponse<String>(
        errors = listOf(
          GarlerexError(
            code = CoreNetworkClient.Companion.CoreErrorMap.UNKNOWN_ERROR.code,
            message = e.message
          )
        )
      )
    }
  }

  /**
   * Returns immediately. A new MainScope is created on each call, but the launched work runs on
   * the IO dispatcher, so the loading call is not on the main thread.
   */
  fun showGarlerexConnectionWidget(
    activity: AppCompatActivity,
    redirectUri: String = "",
    callback: (GarlerexResponse<View>) -> Unit
  ) {
    MainScope().launch(Dispatchers.IO) {
      showGarlerexConnectionWidgetLoad(
        callback = callback,
        activity = activity,
        redirectUri = redirectUri
      )
    }
  }

  /**
   * The callback is optional, so failures with a null callback are silent. If the Health Connect
   * or Samsung config exists but its dataTypes is null, the module is not called and the callback
   * is never invoked. Only the unsupported branch returns data = false; the not-initialized
   * replies carry no data.
   */
  fun synchronize(dataSource: Source, callback: ((GarlerexResponse<Boolean>) -> Unit)?) {
    when (dataSource) {
      Source.HEALTH_CONNECT -> if (currentGarlerexHealthConnectConfig != null && healthConnectModule != null) {
        currentGarlerexHealthConnectConfig?.dataTypes?.let { dataTypes ->
          healthConnectModule!!.synchronize(dataTypes, callback)
        }
      } else callback?.invoke(
        GarlerexResponse(
          errors = listOf(
            GarlerexError(
              code = GarlerexCoreErrors.MODULE_NOT_INITIALIZED.code,
              message =  "HealthConnect module is not initialized"
            )
          )
        )
      )
      Source.SAMSUNG -> if (currentGarlerexSamsungHealthConfig != null && samsungHealthConnectModule != null) {
        currentGarlerexSamsungHealthConfig?.dataTypes?.let { dataTypes ->
          samsungHealthConnectModule!!.synchronize(dataTypes, callback)
        }
      } else callback?.invoke(
        GarlerexResponse(
          errors = listOf(
            GarlerexError(
              code = GarlerexCoreErrors.MODULE_NOT_INITIALIZED.code,
              message =  "Samsung Health module is not initialized"
            )
          )
        )
      )
      else -> callback?.invoke(
        GarlerexResponse(
          data = false,
          errors = listOf(
            GarlerexError(
              code = GarlerexCoreErrors.UNSUPPORTED_OPERATION.code,
              message = "The operation synchronize is not supported for data source $dataSource"
            )
          )
        )
      )
    }
  }

  /**
   * endDate defaults to the time of the call. An empty dataTypes list falls back to the module
   * config's types. For example, [] with config types [X, Y] sends [X, Y], while [Z] sends [Z]. If
   * the list is empty and the config types are null, no module call and no callback happen.
   */
  fun backfillEpoch(
    dataSource: Source,
    startDate: Date,
    endDate: Date = Date(),
    dataTypes: List<GarlerexDataType> = emptyList(),
    callback: (GarlerexResponse<Boolean>) -> Unit
  ) {
    when (dataSource) {
      Source.HEALTH_CONNECT -> {
        if (currentGarlerexHealthConnectConfig == null || healthConnectModule == null) {
          callback(
            GarlerexResponse(
              errors = listOf(
                GarlerexError(
                  code = GarlerexCoreErrors.MODULE_NOT_INITIALIZED.code,
                  message = "HealthConnect module is not initialized"
                )
              )
            )
          )
          return
        }
        // ifEmpty returns the given list when it has elements; otherwise it returns the config's
        // possibly-null list, so dataTypesToUse can be null.
        val dataTypesToUse = dataTypes.ifEmpty { currentGarlerexHealthConnectConfig?.dataTypes }
        dataTypesToUse?.let {
          healthConnectModule!!.backfillEpoch(startDate, endDate, it, callback)
        }
      }
      Source.SAMSUNG -> {
        if (currentGarlerexSamsungHealthConfig == null || samsungHealthConnectModule == null) {
          callback(
            GarlerexResponse(
              errors = listOf(
                GarlerexError(
                  code = GarlerexCoreErrors.MODULE_NOT_INITIALIZED.code,
                  message = "Samsung Health module is not initialized"
                )
              )
            )
          )
          return
        }
        val dataTypesToUse = dataTypes.ifEmpty { currentGarlerexSamsungHealthConfig?.dataTypes }
        dataTypesToUse?.let {
          samsungHealthConnectModule!!.backfillEpoch(startDate, endDate, it, callback)
        }
      }
      else -> callback(
        GarlerexResponse(
          data = false,
          errors = listOf(
            GarlerexError(
              code = GarlerexCoreErrors.UNSUPPORTED_OPERATION.code,
              message = "The operation backfillEpoch is not supported for data source $dataSource"
            )
          )
        )
      )
    }
  }

  /**
   * Follows the same source checks and data-type fallback as backfillEpoch but calls the module's
   * daily variant. No ordering check between startDate and endDate is made here.
   */
  fun backfillDaily(
    dataSource: Source,
    startDate: Date,
    endDate: Date = Date(),
    dataTypes: List<GarlerexDataType> = emptyList(),
    callback: (GarlerexResponse<Boolean>) -> Unit
  ) {
    when (dataSource) {
      Source.HEALTH_CONNECT -> {
        if (currentGarlerexHealthConnectConfig == null || healthConnectModule == null) {
          callback(
            GarlerexResponse(
              errors = listOf(
                GarlerexError(
                  code = GarlerexCoreErrors.MODULE_NOT_INITIALIZED.code,
                  message = "HealthConnect module is not initialized"
                )
              )
            )
          )
          return
        }
        val dataTypesToUse = dataTypes.ifEmpty { currentGarlerexHealthConnectConfig?.dataTypes }
        dataTypesToUse?.let {
          healthConnectModule!!.backfillDaily(startDate, endDate, it, callback)
        }
      }
      Source.SAMSUNG -> {
        if (currentGarlerexSamsungHealthConfig == null || samsungHealthConnectModule == null) {
          callback(
            GarlerexResponse(
              errors = listOf(
                GarlerexError(
                  code = GarlerexCoreErrors.MODULE_NOT_INITIALIZED.code,
                  message = "Samsung Health module is not initialized"
                )
              )
            )
          )
          return
        }
        val dataTypesToUse = dataTypes.ifEmpty { currentGarlerexSamsungHealthConfig?.dataTypes }
        dataTypesToUse?.let {
          samsungHealthConnectModule!!.backfillDaily(startDate, endDate, it, callback)
        }
      }
      else -> callback(
        GarlerexResponse(
          data = false,
          errors = listOf(
            GarlerexError(
              code = GarlerexCoreErrors.UNSUPPORTED_OPERATION.code,
              message = "The operation backfillDaily is not supported for data source $dataSource"
            )
          )
        )
      )
    }
  }

  /**
   * start, synchronize, the backfill methods and arePermissionsAcquired accept only Health Connect
   * and Samsung. SHEN_AI falls to the unsupported branch for these operations.
   */
  fun start(activity: ComponentActivity, dataSource: Source, callback: (GarlerexResponse<Boolean>) -> Unit) {
    when (dataSource) {
      Source.HEALTH_CONNECT -> if (currentGarlerexHealthConnectConfig != null && healthConnectModule != null) {
        // As in synchronize, a null dataTypes in the config means neither the module nor the
        // callback is called.
        currentGarlerexHealthConnectConfig?.dataTypes?.let { dataTypes ->
          healthConnectModule!!.start(activity, dataTypes, callback)
        }
      } else callback(
        GarlerexResponse(
          errors = listOf(
            GarlerexError(
              code = GarlerexCoreErrors.MODULE_NOT_INITIALIZED.code,
              message =  "HealthConnect module is not initialized"
            )
          )
        )
      )
      Source.SAMSUNG -> if (currentGarlerexSamsungHealthConfig != null && samsungHealthConnectModule != null) {
        currentGarlerexSamsungHealthConfig?.dataTypes?.let { dataTypes ->
          samsungHealthConnectModule!!.start(activity, dataTypes, callback)
        }
      } else callback(
        GarlerexResponse(
          errors = listOf(
            GarlerexError(
              code = GarlerexCoreErrors.MODULE_NOT_INITIALIZED.code,
              message =  "Samsung Health module is not initialized"
            )
          )
        )
      )
      else -> callback(
        GarlerexResponse(
          data = false,
          errors = listOf(
            GarlerexError(
              code = GarlerexCoreErrors.UNSUPPORTED_OPERATION.code,
              message = "The operation start is not supported for data source $dataSource"
            )
          )
        )
      )
    }
  }

  /**
   * stop, isActive, isAvailable and getAcquiredPermissions accept all three module sources. They
   * pass no data types, so a present module is always called.
   */
  fun stop(dataSource: Source, callback: (GarlerexResponse<Boolean>) -> Unit) {
    when (dataSource) {
      Source.HEALTH_CONNECT -> if (currentGarlerexHealthConnectConfig != null && healthConnectModule != null) {
        healthConnectModule!!.stop(callback)
      } else callback(
        GarlerexResponse(
          errors = listOf(
            GarlerexError(
              code = GarlerexCoreErrors.MODULE_NOT_INITIALIZED.code,
              message =  "HealthConnect module is not initialized"
            )
          )
        )
      )
      Source.SAMSUNG -> if (currentGarlerexSamsungHealthConfig != null && samsungHealthConnectModule != null) {
        samsungHealthConnectModule!!.stop(callback)
      } else callback(
        GarlerexResponse(
          errors = listOf(
            GarlerexError(
              code = GarlerexCoreErrors.MODULE_NOT_INITIALIZED.code,
              message =  "Samsung Health module is not initialized"
            )
          )
        )
      )
      Source.SHEN_AI -> if (currentGarlerexShenAIConfig != null && shenAIModule != null) {
        shenAIModule!!.stop(callback)
      } else callback(
        GarlerexResponse(
          errors = listOf(
            GarlerexError(
              code = GarlerexCoreErrors.MODULE_NOT_INITIALIZED.code,
              message =  "ShenAI module is not initialized"
            )
          )
        )
      )
      else -> callback(
        GarlerexResponse(
          data = false,
          errors = listOf(
            GarlerexError(
              code = GarlerexCoreErrors.UNSUPPORTED_OPERATION.code,
              message = "The operation stop is not supported for data source $dataSource"
            )
          )
        )
      )
    }
  }

  /**
   * The module is responsible for answering through the callback; this method only forwards it or
   * reports why it cannot.
   */
  fun isActive(dataSource: Source, callback: (GarlerexResponse<Boolean>) -> Unit) {
    when (dataSource) {
      Source.HEALTH_CONNECT -> if (currentGarlerexHealthConnectConfig != null && healthConnectModule != null) {
        healthConnectModule!!.isActive(callback)
      } else callback(
        GarlerexResponse(
          errors = listOf(
            GarlerexError(
              code = GarlerexCoreErrors.MODULE_NOT_INITIALIZED.code,
              message =  "HealthConnect module is not initialized"
            )
          )
        )
      )
      Source.SAMSUNG -> if (currentGarlerexSamsungHealthConfig != null && samsungHealthConnectModule != null) {
        samsungHealthConnectModule!!.isActive(callback)
      } else callback(
        GarlerexResponse(
          errors = listOf(
            GarlerexError(
              code = GarlerexCoreErrors.MODULE_NOT_INITIALIZED.code,
              message =  "Samsung Health module is not initialized"
            )
          )
        )
      )
      Source.SHEN_AI -> if (currentGarlerexShenAIConfig != null && shenAIModule != null) {
        shenAIModule!!.isActive(callback)
      } else callback(
        GarlerexResponse(
          errors = listOf(
            GarlerexError(
              code = GarlerexCoreErrors.MODULE_NOT_INITIALIZED.code,
              message =  "ShenAI module is not initialized"
            )
          )
        )
      )
      else -> callback(
        GarlerexResponse(
          data = false,
          errors = listOf(
            GarlerexError(
              code = GarlerexCoreErrors.UNSUPPORTED_OPERATION.code,
              message = "The operation isActive is not supported for data source $dataSource"
            )
          )
        )
      )
    }
  }

  /**
   * The nullable callback is passed to the module unchanged, so the module must handle null
   * itself.
   */
  fun isAvailable(dataSource: Source, callback: ((GarlerexResponse<Boolean>) -> Unit)?) {
    when (dataSource) {
      Source.HEALTH_CONNECT -> if (currentGarlerexHealthConnectConfig != null && healthConnectModule != null) {
        healthConnectModule!!.isAvailable(callback)
      } else callback?.invoke(
        GarlerexResponse(
          errors = listOf(
            GarlerexError(
              code = GarlerexCoreErrors.MODULE_NOT_INITIALIZED.code,
              message =  "HealthConnect module is not initialized"
            )
          )
        )
      )
      Source.SAMSUNG -> if (currentGarlerexSamsungHealthConfig != null && samsungHealthConnectModule != null) {
        samsungHealthConnectModule!!.isAvailable(callback)
      } else callback?.invoke(
        GarlerexResponse(
          errors = listOf(
            GarlerexError(
              code = GarlerexCoreErrors.MODULE_NOT_INITIALIZED.code,
              message =  "Samsung Health module is not initialized"
            )
          )
        )
      )
      Source.SHEN_AI -> if (currentGarlerexShenAIConfig != null && shenAIModule != null) {
        shenAIModule!!.isAvailable(callback)
      } else callback?.invoke(
        GarlerexResponse(
          errors = listOf(
            GarlerexError(
              code = GarlerexCoreErrors.MODULE_NOT_INITIALIZED.code,
              message =  "ShenAI module is not initialized"
            )
          )
        )
      )
      else -> callback?.invoke(
        GarlerexResponse(
          data = false,
          errors = listOf(
            GarlerexError(
              code = GarlerexCoreErrors.UNSUPPORTED_OPERATION.code,
              message = "The operation isAvailable is not supported for data source $dataSource"
            )
          )
        )
      )
    }
  }

  /**
   * The unsupported branch answers with an empty map as data next to the error, unlike the Boolean
   * methods, which use false.
   */
  fun getAcquiredPermissions(
    dataSource: Source,
    callback: (GarlerexResponse<Map<GarlerexDataType, Boolean>>) -> Unit
  ) {
    when (dataSource) {
      Source.HEALTH_CONNECT -> if (currentGarlerexHealthConnectConfig != null && healthConnectModule != null) {
        healthConnectModule!!.getAcquiredPermissions(callback)
      } else callback(
        GarlerexResponse(
          errors = listOf(
            GarlerexError(
              code = GarlerexCoreErrors.MODULE_NOT_INITIALIZED.code,
              message =  "HealthConnect module is not initialized"
            )
          )
        )
      )
      Source.SAMSUNG -> if (currentGarlerexSamsungHealthConfig != null && samsungHealthConnectModule != null) {
        samsungHealthConnectModule!!.getAcquiredPermissions(callback)
      } else callback(
        GarlerexResponse(
          errors = listOf(
            GarlerexError(
              code = GarlerexCoreErrors.MODULE_NOT_INITIALIZED.code,
              message =  "Samsung Health module is not initialized"
            )
          )
        )
      )
      Source.SHEN_AI -> if (currentGarlerexShenAIConfig != null && shenAIModule != null) {
        shenAIModule!!.getAcquiredPermissions(callback)
      } else callback(
        GarlerexResponse(
          errors = listOf(
            GarlerexError(
              code = GarlerexCoreErrors.MODULE_NOT_INITIALIZED.code,
              message =  "ShenAI module is not initialized"
            )
          )
        )
      )
      else -> callback(
        GarlerexResponse(
          data = emptyMap(),
          errors = listOf(
            GarlerexError(
              code = GarlerexCoreErrors.UNSUPPORTED_OPERATION.code,
              message = "The operation getAcquiredPermissions is not supported for data source $dataSource"
            )
          )
        )
      )
    }
  }

  /**
   * Error answers here follow the same split as elsewhere: not initialized carries no data, while
   * unsupported carries false.
   */
  fun arePermissionsAcquired(dataSource: Source, callback: (GarlerexResponse<Boolean>) -> Unit) {
    when (dataSource) {
      Source.HEALTH_CONNECT -> if (currentGarlerexHealthConnectConfig != null && healthConnectModule != null) {
        healthConnectModule!!.arePermissionsAcquired(callback)
      } else callback(
        GarlerexResponse(
          errors = listOf(
            GarlerexError(
              code = GarlerexCoreErrors.MODULE_NOT_INITIALIZED.code,
              message =  "HealthConnect module is not initialized"
            )
          )
        )
      )
      Source.SAMSUNG -> if (currentGarlerexSamsungHealthConfig != null && samsungHealthConnectModule != null) {
        samsungHealthConnectModule!!.arePermissionsAcquired(callback)
      } else callback(
        GarlerexResponse(
          errors = listOf(
            GarlerexError(
              code = GarlerexCoreErrors.MODULE_NOT_INITIALIZED.code,
              message =  "Samsung Health module is not initialized"
            )
          )
        )
      )
      else -> callback(
        GarlerexResponse(
          data = false,
          errors = listOf(
            GarlerexError(
              code = GarlerexCoreErrors.UNSUPPORTED_OPERATION.code,
              message = "The operation arePermissionsAcquired is not supported for data source $dataSource"
            )
          )
        )
      )
    }
  }

  /**
   * Has no callback, so failures are only logged. Only HEALTH_CONNECT is handled; SAMSUNG is
   * logged as unsupported like any other source.
   */
  fun setLastSyncDate(dataSource: Source, date: Date) = when (dataSource) {
    Source.HEALTH_CONNECT -> if (currentGarlerexHealthConnectConfig != null && healthConnectModule != null) {
      healthConnectModule!!.setLastSyncDate(date)
    } else Logger.e(TAG) { "HealthConnect module is not initialized" }
    else -> Logger.e(TAG) { "The operation setLastSyncDate is not supported for data source $dataSource" }
  }

  /**
   * measure, calibrate and finish default to SHEN_AI and reject every other source with
   * UNSUPPORTED_OPERATION.
   */
  fun measure(
    activity: ComponentActivity,
    dataSource: Source = Source.SHEN_AI,
    callback: (GarlerexResponse<Boolean>) -> Unit
  ) {
    when (dataSource) {
      Source.SHEN_AI -> if (currentGarlerexShenAIConfig != null && shenAIModule != null) {
        shenAIModule!!.measure(activity, callback)
      } else callback(
        GarlerexResponse(
          errors = listOf(
            GarlerexError(
              code = GarlerexCoreErrors.MODULE_NOT_INITIALIZED.code,
              message =  "ShenAI module is not initialized"
            )
          )
        )
      )
      else -> callback(
        GarlerexResponse(
          data = false,
          errors = listOf(
            GarlerexError(
              code = GarlerexCoreErrors.UNSUPPORTED_OPERATION.code,
              message = "The operation measure is not supported for data source $dataSource"
            )
          )
        )
      )
    }
  }

  /**
   * The module is reached only when both the ShenAI config and its module are present; the
   * activity is passed through unchanged.
   */
  fun calibrate(
    activity: ComponentActivity,
    dataSource: Source = Source.SHEN_AI,
    callback: (GarlerexResponse<Boolean>) -> Unit
  ) {
    when (dataSource) {
      Source.SHEN_AI -> if (currentGarlerexShenAIConfig != null && shenAIModule != null) {
        shenAIModule!!.calibrate(activity, callback)
      } else callback(
        GarlerexResponse(
          errors = listOf(
            GarlerexError(
              code = GarlerexCoreErrors.MODULE_NOT_INITIALIZED.code,
              message =  "ShenAI module is not initialized"
            )
          )
        )
      )
      else -> callback(
        GarlerexResponse(
          data = false,
          errors = listOf(
            GarlerexError(
              code = GarlerexCoreErrors.UNSUPPORTED_OPERATION.code,
              message = "The operation calibrate is not supported for data source $dataSource"
            )
          )
        )
      )
    }
  }

  /**
   * The ShenAI config is stored even when the module is null. The next create, run by getOrCreate
   * on a config change, overwrites it with the SDK config's value. Other sources are ignored
   * without a log.
   */
  fun updateModuleConfig(source: Source = Source.SHEN_AI, config: GarlerexSDKModulesConfig) {
    when (source) {
      Source.SHEN_AI -> {
        currentGarlerexShenAIConfig = config
        shenAIModule?.let {
          it.updateConfig(config)
        } ?: Logger.e(TAG) { "ShenAI module is not initialized" }
      }
      else -> {}
    }
  }

  /**
   * finish() takes no callback, so success is reported as soon as that call returns without
   * throwing.
   */
  fun finish(dataSource: Source = Source.SHEN_AI, callback: (GarlerexResponse<Boolean>) -> Unit) {
    when (dataSource) {
      Source.SHEN_AI -> if (currentGarlerexShenAIConfig != null && shenAIModule != null) {
        shenAIModule!!.finish()
        callback(
          GarlerexResponse(data = true)
        )
      } else callback(
        GarlerexResponse(
          errors = listOf(
            GarlerexError(
              code = GarlerexCoreErrors.MODULE_NOT_INITIALIZED.code,
              message =  "ShenAI module is not initialized"
            )
          )
        )
      )
      else -> callback(
        GarlerexResponse(
          data = false,
          errors = listOf(
            GarlerexError(
              code = GarlerexCoreErrors.UNSUPPORTED_OPERATION.code,
              message = "The operation finish is not supported for data source $dataSource"
            )
          )
        )
      )
    }
  }
}
