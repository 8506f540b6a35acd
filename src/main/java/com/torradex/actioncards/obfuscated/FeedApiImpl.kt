/*
 * Implements the feed network API by turning each operation into one call on the Retrofit service
 * supplied by ApiServiceProvider, with the same API key, SDK version, device, time-zone and
 * instance values attached to the service calls apart from the file download and upload. Most
 * methods send a bearer token and put the user id taken from its claim by JwtDecoder into the call
 * details used for error reporting. Each HTTP status then goes through buildResult, which maps it
 * to UnknownFailure, DataSuccess, EmptySuccess or HttpErrorResult. Exceptions are logged and
 * turned into ExceptionResult, except in downloadStream and for exception types that uploadFile
 * does not catch. The feed, theme and user-metrics calls send an ETag and read the new one from
 * the response headers so the caller can send it on the next request.
 */
package com.torradex.actioncards.obfuscated

import android.os.Build
import com.torradex.actioncards.analytics.model.AnalyticsEventList
import com.torradex.actioncards.feed.data.db.StreamContainer
import com.torradex.actioncards.feed.data.db.ThemeEntity
import com.torradex.actioncards.feed.data.model.CardResponseFormat
import com.torradex.actioncards.feed.lib.Logger
import com.torradex.actioncards.feed.repositories.DismissRequestBody
import com.torradex.actioncards.feed.repositories.OkResponse
import com.torradex.actioncards.feed.repositories.SnoozeRequestBody
import com.torradex.actioncards.obfuscated.ApiResult.DataSuccess
import com.torradex.actioncards.obfuscated.ApiResult.EmptySuccess
import com.torradex.actioncards.obfuscated.ApiResult.ExceptionResult
import com.torradex.actioncards.obfuscated.ApiResult.HttpErrorResult
import com.torradex.actioncards.obfuscated.ApiResult.UnknownFailure
import com.torradex.actioncards.sdk.AACSDKConfig
import com.torradex.actioncards.sdk.AACUserMetrics
import com.torradex.actioncards.sdk.events.AACEventPayload
import com.torradex.actioncards.sdk.events.AACEventPayloadBody
import com.torradex.actioncards.sdk.events.AACEventResponse
import com.torradex.actioncards.services.model.NotificationRegistrationPayload
import com.torradex.actioncards.services.model.StreamContainerNotificationRegistrationPayload
import com.torradex.actioncards.services.model.StreamContainerNotificationRegistrationPayloadWithNotificationEnabled
import com.torradex.actioncards.services.model.UpdateUserPayload
import com.torradex.actioncards.feed.repositories.UploadUrlResponse
import java.io.File
import java.io.IOException
import java.io.InputStream
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody
import org.threeten.bp.ZoneId
import retrofit2.Response

/**
 * The provider and time zone can be passed in, which lets a caller supply its own service or zone;
 * when they are null, the Koin graph and the device's zone are used instead.
 */
internal class FeedApiImpl(
    dynamicRetrofit: ApiServiceProvider? = null,
    private val jwtUtil: JwtDecoder,
    private val timeZone: String? = null,
) : FeedApi, ActionCardKoinComponent {
    /**
     * Resolved once at construction. When no provider is passed, Koin must already be able to
     * supply an ApiServiceProvider, or construction fails.
     */
    private var dynamicRetrofit: ApiServiceProvider =
        dynamicRetrofit ?: getKoin().get<ApiServiceProvider>()

    /**
     * Sent as the SDK version on every service call and also written into the analytics debug log.
     */
    private val sdkVersion = "25.1.1"
    /**
     * Built once from the platform release and device model and sent as the device value on each
     * service call.
     */
    private val userAgent = "Android ${Build.VERSION.RELEASE}; ${Build.MODEL}"

    /**
     * Fetches one stream container's card feed. A response with the status handled as not modified
     * carries no data, and a success wraps the body together with the response ETag.
     */
    override suspend fun feed(
        siteId: String,
        token: String,
        eTag: String,
        streamContainerId: String,
        instanceId: String,
        filterTag: String?
    ): ApiResult<StreamContainer?> {
        // The claim is read before the request, so the user id is available both for the error
        // details and for the stored container.
        val claimedUserId = jwtUtil.extractClaim(token)
        // The early return in the catch means the code below only ever sees a response that
        // actually arrived.
        val response = try {
            dynamicRetrofit.getService().getFeed(
                apiKey = apiKey,
                sdkVersion = sdkVersion,
                sdkDevice = userAgent,
                sdkTimezone = getTimeZone(),
                authorization = "Bearer $token",
                etag = eTag,
                appInstanceId = instanceId,
                projectId = siteId,
                containerId = streamContainerId,
                filter = filterTag
            )
        } catch (e: Exception) {
            Logger.error(e)
            return ExceptionResult()
        }
        Logger.debug(message = "Feed update Received by Http")

        // The path is set to "feed/" plus the container id, so an HttpErrorResult tells which
        // container failed.
        return buildResult(
            code = response.code(),
            details = ApiCallDetails(
                response.code(),
                "feed/$streamContainerId",
                streamContainerId,
                userId = claimedUserId,
                siteId = siteId
            )
        ) {
            DataSuccess(
                data = response.body()?.let {
                    // A success with no body, such as a 204, gives DataSuccess with null data
                    // instead of an empty container. A missing ETag header is stored as an empty
                    // string.
                    StreamContainer(
                        containerId = streamContainerId,
                        cardFeed = it,
                        eTag = response.headers()["ETag"] ?: "",
                        instanceId = instanceId,
                        userId = claimedUserId
                    )
                }
            )
        }
    }



    /**
     * Returns the raw body stream without wrapping it in an ApiResult, so network errors reach the
     * caller as exceptions. The caller owns the stream and must close it.
     */
    override suspend fun downloadStream(url: String): InputStream {
        return dynamicRetrofit.getService().downloadFile(url).byteStream()
    }

    /**
     * Sends a list of custom events to the server.
     */
    override suspend fun sendEvents(
        siteId: String,
        instanceId: String,
        events: AnalyticsEventList
    ): ApiResult<Unit> {
        // The request and buildResult are both inside the try, so any exception turns into
        // ExceptionResult and is never rethrown.
        return try {
            val response = dynamicRetrofit.getService().sendCustomEvents(
                apiKey = apiKey,
                sdkVersion = sdkVersion,
                sdkDevice = userAgent,
                sdkTimezone = getTimeZone(),
                appInstanceId = instanceId,
                appVersion = getCurrentUserID(),
                projectId = siteId,
                analyticsEventsData = events.toCustomApiList()
            )
            Logger.debug(message = "Custom events Sent by Http")
            buildResult(
                code = response.code(),
                details = ApiCallDetails(
                    response.code(),
                    "analytics",
                    siteId = siteId
                )
            ) {
                DataSuccess(data = Unit)
            }
        } catch (e: Exception) {
            Logger.error(e)
            ExceptionResult()
        }
    }

    /**
     * Uploads a local file to a pre-signed url and yields the fixed string "Success" when the
     * status is 2xx. This method checks isSuccessful directly and does not use buildResult, so a
     * 3xx status becomes HttpErrorResult here.
     */
    override suspend fun uploadFile(url: String, file: File, destinationFileName: String): ApiResult<String> {
        Logger.debug(message = "File upload:", detail = "started")
        // Parsing happens outside the try, so a malformed url throws to the caller instead of
        // becoming ExceptionResult.
        val urlObj = java.net.URL(url)
        // Only the scheme and host are kept for the base address, so any port, path or query
        // string is dropped from it. The full url is passed to the upload call on its own.
        val actualUrl = "${urlObj.protocol}://${urlObj.host}/"

        // A separate client is created on each upload, built for the url's host and not for the
        // shared service.
        val fileUploadApi = FileUploadApi.create(actualUrl)
        // The body is always labelled as an image type, whatever the file holds.
        val requestFile = file.asRequestBody("image/*".toMediaTypeOrNull())
        // Only IOException and retrofit2.HttpException are caught below. Any other exception
        // thrown by the upload reaches the caller.
        return try {
            val response: Response<Unit> = fileUploadApi.uploadFile(destinationFileName, requestFile,url=url)
            Logger.debug(message = "File upload successful:", detail = response.isSuccessful.toString())
            Logger.debug(message = "File upload response code:", detail = response.code().toString())
            Logger.debug(message = "File upload response message:", detail = response.message().toString())
            if (response.isSuccessful) {
                DataSuccess("Success")
            } else {
                // The error details carry only the status code, with no path, container or user
                // id.
                HttpErrorResult(ApiCallDetails(response.code()))
            }

        } catch (e: IOException) {
            Logger.error(e)
            ExceptionResult()
        } catch (e: retrofit2.HttpException) {
            Logger.error(e)
            ExceptionResult()
        }
    }

    /**
     * Asks the server for a url to which a card attachment can later be sent through uploadFile.
     * The body returned is null when the server sends none.
     */
    override suspend fun requestUploadUrl(
        siteId: String,
        token: String,
        eTag: String,
        streamContainerId: String,
        instanceId: String,
        fileName: String,
        targetBucketId: String,
        cardInstanceId: String,
        overrideExtension: Boolean
    ): ApiResult<UploadUrlResponse?> {
        Logger.debug(message = "File upload url request:", detail = "started")
        // This shadows the Boolean parameter: true is sent as "1" in the jpegConvert argument and
        // false as null.
        val overrideExtension = if (overrideExtension) "1" else null // Convert boolean to String or null
        // The appVersion argument below is filled with the current user id from getCurrentUserID,
        // as elsewhere in this class.
        val response = try {
            dynamicRetrofit.getService().getFileUploadUrl(
                apiKey = apiKey,
                sdkVersion = sdkVersion,
                sdkDevice = userAgent,
                sdkTimezone = getTimeZone(),
                authorization = "Bearer $token",
                etag = eTag,
                appInstanceId = instanceId,
                appVersion = getCurrentUserID(),
                projectId = siteId,
                fileName = fileName,
                targetBucketId = targetBucketId,
                cardInstanceId = cardInstanceId,
                jpegConvert = overrideExtension
            )
        } catch (e: Exception) {
            Logger.error(e)
            return ExceptionResult()
        }
        // The whole body is turned into a string for the debug log, so a null body is logged as
        // "null".
        Logger.debug(message = "File upload url request response:", detail = response.body().toString())
        // The status code is passed through buildResult here, so only a 2xx response becomes
        // DataSuccess holding the body.
        return buildResult(
            code = response.code(),
            details = ApiCallDetails(response.code())
        ) {
            DataSuccess(response.body())
        }
    }

    /**
     * Fetches the metrics for the token's user. On a 2xx status it returns the body together with
     * the response's ETag so the next request can be conditional.
     */
    override suspend fun fetchUserMetrics(
        token: String,
        eTag: String,
        siteId: String
    ): ApiResult<AACUserMetrics?> {
        return try {
            val response = dynamicRetrofit.getService().getUserMetrics(
                apiKey = apiKey,
                sdkVersion = sdkVersion,
                sdkDevice = userAgent,
                sdkTimezone = getTimeZone(),
                authorization = "Bearer $token",
                etag = eTag,
                projectId = siteId
            )
            // OkHttp compares header names without regard to case, so asking for "eTag" also finds
            // an "ETag" header. A NullPointerException here is logged and treated as having no
            // tag.
            val newTag = try {
                response.headers()["eTag"]
            } catch (e: NullPointerException) {
                Logger.error(e, "User Metrics received by Http")
                null
            }
            Logger.debug(message = "User Metrics received by Http")
            // Unlike feed, this call reads the user id claim only while the result is built. An
            // exception from the decoder is caught by the outer try.
            buildResult(
                code = response.code(),
                details = ApiCallDetails(
                    response.code(),
                    "user-metrics",
                    siteId = siteId,
                    userId = jwtUtil.extractClaim(token)
                )
            ) {
                // A missing tag becomes an empty string, so the caller never receives a null eTag.
                DataSuccess(
                    data = response.body(),
                    eTag = newTag ?: ""
                )
            }
        } catch (e: Exception) {
            Logger.error(e)
            ExceptionResult()
        }
    }


    /**
     * Fetches the theme for the named container and wraps it in a ThemeEntity. This call sends no
     * bearer token, so no user id appears in its details.
     */
    override suspend fun fetchStreamContainer(
        siteId: String,
        streamContainerName: String,
        eTag: String,
        instanceId: String
    ): ApiResult<ThemeEntity?> {
        val response = try {
            dynamicRetrofit.getService().getTheme(
                apiKey = apiKey,
                sdkVersion = sdkVersion,
                sdkDevice = userAgent,
                sdkTimezone = getTimeZone(),
                etag = eTag,
                appInstanceId = instanceId,
                projectId = siteId,
                containerId = streamContainerName
            )
        } catch (e: Exception) {
            Logger.error(e)
            return ExceptionResult()
        }
        // The tag is read before the status is checked, but it is only used when a body exists.
        var newTag: String? = null
        try {
            newTag = response.headers()["ETag"]
        } catch (e: NullPointerException) {
            // Without headers the theme is stored with an empty tag
        }
        // The entity is built ahead of buildResult. For a status outside 2xx it is thrown away,
        // since only the success path returns it.
        val themeEntity =
            response.body()?.let { ThemeEntity(streamContainerName, theme = it, eTag = newTag ?: "") }
        Logger.debug(message = "Theme received by Http")
        return buildResult(
            code = response.code(),
            details = ApiCallDetails(
                response.code(),
                "theme/$streamContainerName",
                streamContainerName,
                siteId = siteId
            )
        ) {
            DataSuccess(data = themeEntity)
        }
    }

    /**
     * Sends a user profile update. On an error status it also parses the error body, so the
     * HttpErrorResult can carry the server's field errors.
     */
    override suspend fun updateUser(
        siteId: String,
        token: String,
        payload: UpdateUserPayload
    ): ApiResult<Unit?> {
        return try {
            val response = dynamicRetrofit.getService().updateUser(
                apiKey = apiKey,
                sdkVersion = sdkVersion,
                sdkDevice = userAgent,
                sdkTimezone = getTimeZone(),
                authorization = "Bearer $token",
                projectId = siteId,
                userPayload = payload
            )

            Logger.debug(message = "Update User Sent by Http")

            // Parse errors from error body
            val errors = if (response.code() >= 400 && response.errorBody() != null) {
                // When the error body cannot be parsed, this falls back to an empty array. For a
                // status below 400 errors stays null, which tells "no error list" apart from "an
                // error with no entries".
                dynamicRetrofit.parseError(response.errorBody()!!)?.errors ?: emptyArray()
            } else null

            // ErrorApiCallDetails is used here in place of ApiCallDetails so that the parsed
            // errors travel with the HttpErrorResult.
            buildResult(
                code = response.code(),
                details = ErrorApiCallDetails(
                    response.code(),
                    "user-update",
                    siteId = siteId,
                    userId = jwtUtil.extractClaim(token),
                    errors = errors
                )
            ) {
                DataSuccess(data = response.body())
            }
        } catch (e: Exception) {
            Logger.error(e)
            ExceptionResult()
        }
    }

    /**
     * Registers the listed stream containers for notifications. The result is built the same way
     * as in registerStreamContainerNotificationsEnabled and registerNotifications.
     */
    override suspend fun registerStreamContainerNotifications(
        siteId: String,
        authToken: String,
        instanceId: String,
        payload: StreamContainerNotificationRegistrationPayload
    ): ApiResult<OkResponse> {
        return try {
            val response = dynamicRetrofit.getService().registerContainers(
                apiKey = apiKey,
                sdkVersion = sdkVersion,
                sdkDevice = userAgent,
                sdkTimezone = getTimeZone(),
                authorization = "Bearer $authToken",
                appInstanceId = instanceId,
                projectId = siteId,
                tokenData = payload
            )
            Logger.debug(message = "Registration for Stream Notifications Sent by Http")

            buildResult(
                code = response.code(),
                details = ApiCallDetails(
                    response.code(),
                    "register-containers",
                    siteId = siteId,
                    userId = jwtUtil.extractClaim(authToken)
                )
            ) {
                // A 2xx response with no body is reported as ok = false, not as a failure.
                val ok = response.body()?.ok ?: false
                DataSuccess(data = OkResponse(ok = ok))
            }
        } catch (e: Exception) {
            Logger.error(e)
            ExceptionResult()
        }
    }

    /**
     * Does the same as registerStreamContainerNotifications but with the payload that carries the
     * notification-enabled flag. It reports under the same "register-containers" path.
     */
    override suspend fun registerStreamContainerNotificationsEnabled(
        siteId: String,
        authToken: String,
        instanceId: String,
        payload: StreamContainerNotificationRegistrationPayloadWithNotificationEnabled
    ): ApiResult<OkResponse> {
        return try {
            val response =
                dynamicRetrofit.getService().registerContainersWithNotifications(
                    apiKey = apiKey,
                    sdkVersion = sdkVersion,
                    sdkDevice = userAgent,
                    sdkTimezone = getTimeZone(),
                    authorization = "Bearer $authToken",
                    appInstanceId = instanceId,
                    projectId = siteId,
                    tokenData = payload
                )
            Logger.debug(message = "Registration for Stream Notifications With Notification Enablement Sent by Http")

            buildResult(
                code = response.code(),
                details = ApiCallDetails(
                    response.code(),
                    "register-containers",
                    siteId = siteId,
                    userId = jwtUtil.extractClaim(authToken)
                )
            ) {
                val ok = response.body()?.ok ?: false
                DataSuccess(data = OkResponse(ok = ok))
            }
        } catch (e: Exception) {
            Logger.error(e)
            ExceptionResult()
        }
    }

    /**
     * Removes this instance's push token. The payload is converted into the deregistration shape
     * before sending, and no user id is put into the details.
     */
    override suspend fun deregisterNotifications(
        siteId: String,
        authToken: String,
        instanceId: String,
        payload: NotificationRegistrationPayload
    ): ApiResult<OkResponse> {
        return try {
            val response = dynamicRetrofit.getService().deregisterToken(
                apiKey = apiKey,
                sdkVersion = sdkVersion,
                sdkDevice = userAgent,
                sdkTimezone = getTimeZone(),
                authorization = "Bearer $authToken",
                appInstanceId = instanceId,
                projectId = siteId,
                tokenRemovalData = payload.toDeregistrationPayload()
            )
            Logger.debug(message = "De-registration token for notifications Sent by Http")
            buildResult(
                code = response.code(),
                details = ApiCallDetails(
                    response.code(),
                    "deregister",
                    siteId = siteId
                )
            ) {
                // As in the registration calls, a missing body gives ok = false inside a
                // DataSuccess.
                val ok = response.body()?.ok ?: false
                DataSuccess(data = OkResponse(ok = ok))
            }
        } catch (e: Exception) {
            Logger.error(e)
            ExceptionResult()
        }
    }

    /**
     * Registers the push token for this instance. The server's ok flag is passed back in an
     * OkResponse, and a missing body counts as false.
     */
    override suspend fun registerNotifications(
        siteId: String,
        authToken: String,
        instanceId: String,
        payload: NotificationRegistrationPayload
    ): ApiResult<OkResponse> {
        return try {
            val response = dynamicRetrofit.getService().registerNotifications(
                apiKey = apiKey,
                sdkVersion = sdkVersion,
                sdkDevice = userAgent,
                sdkTimezone = getTimeZone(),
                authorization = "Bearer $authToken",
                appInstanceId = instanceId,
                projectId = siteId,
                notificationTokenData = payload
            )
            Logger.debug(message = "Registration for Notifications Sent by Http")

            buildResult(
                code = response.code(),
                details = ApiCallDetails(
                    response.code(),
                    "register",
                    siteId = siteId,
                    userId = jwtUtil.extractClaim(authToken)
                )
            ) {
                val ok = response.body()?.ok ?: false
                DataSuccess(data = OkResponse(ok = ok))
            }
        } catch (e: Exception) {
            Logger.error(e)
            ExceptionResult()
        }
    }


    /**
     * Sends one SDK event, with environmentId used as the project id. The server's parsed errors
     * are attached to the call details so that error handling can read them.
     */
    override suspend fun sendSdkEvent(
        environmentId: String,
        authToken: String,
        instanceId: String,
        payload: AACEventPayload
    ): ApiResult<AACEventResponse?> {
        return try {
            // The payload is wrapped in the request body shape that the service expects.
            val body = AACEventPayloadBody(eventPayload = payload)
            val response = dynamicRetrofit.getService().sendEvent(
                apiKey = apiKey,
                sdkVersion = sdkVersion,
                sdkDevice = userAgent,
                sdkTimezone = getTimeZone(),
                authorization = "Bearer $authToken",
                appInstanceId = instanceId,
                projectId = environmentId,
                eventData = body
            )

            // 🟢 Parse error body if HTTP error
            val errResponse = if (response.code() >= 400 && response.errorBody() != null) {
                // Wrap in AACEventResponse
                AACEventResponse(
                    errors = dynamicRetrofit.parseError(response.errorBody()!!)?.errors ?: emptyArray()
                )
            } else {
                // Below 400, or when there is no error body, the details get the normal body,
                // which is null for a 3xx status.
                response.body() // Success case
            }

            // The details always carry an event response: the wrapped errors on failure, or the
            // body on success.
            val result = buildResult(
                code = response.code(),
                details = EventApiCallDetails(
                    response.code(),
                    path = "event",
                    userId = jwtUtil.extractClaim(authToken),
                    siteId = environmentId,
                    eventResponse = errResponse
                )
            ) {
                // The success data is read from response.body() again, not from errResponse.
                DataSuccess(data = response.body())
            }

            // The log line is written after the result is built, so an exception thrown while
            // building skips it.
            Logger.debug(
                message = "Event Sent by Http",
                detail = payload.toString()
            )
            result
        } catch (e: Exception) {
            Logger.error(e)
            ExceptionResult()
        }
    }

    /**
     * Sends the standard analytics batch, using toApiList. sendEvents does the same for custom
     * events, using toCustomApiList and another endpoint, and neither call sends a bearer token.
     */
    override suspend fun sendAnalyticsEvents(
        siteId: String,
        instanceId: String,
        events: AnalyticsEventList
    ): ApiResult<Unit> {
        return try {
            val response = dynamicRetrofit.getService().sendAnalyticsEvents(
                apiKey = apiKey,
                sdkVersion = sdkVersion,
                sdkDevice = userAgent,
                sdkTimezone = getTimeZone(),
                appInstanceId = instanceId,
                appVersion = getCurrentUserID(),
                projectId = siteId,
                analyticsEventsData = events.toApiList()
            )
            Logger.debug(message = "Analytics events Sent by Http, SDK version $sdkVersion")
            buildResult(
                code = response.code(),
                details = ApiCallDetails(
                    response.code(),
                    "analytics",
                    siteId = siteId
                )
            ) {
                DataSuccess(data = Unit)
            }
        } catch (e: Exception) {
            Logger.error(e)
            ExceptionResult()
        }
    }


    /**
     * Submits a user's answer to a card and returns the server's ok flag. The container id is
     * added to the result so the caller knows which stream to refresh.
     */
    override suspend fun saveCardResponse(
        siteId: String,
        authToken: String,
        cardResponse: CardResponseFormat,
        streamContainerId: String,
        instanceId: String
    ): ApiResult<Boolean> {

        // This changes the caller's CardResponseFormat object in place, so the container id stays
        // set on it after the call returns.
        cardResponse.streamContainerId = streamContainerId
        val response = try {
            dynamicRetrofit.getService().submitCardResponse(
                apiKey = apiKey,
                sdkVersion = sdkVersion,
                sdkDevice = userAgent,
                sdkTimezone = getTimeZone(),
                authorization = "Bearer $authToken",
                appInstanceId = instanceId,
                projectId = siteId,
                cardResponseData = cardResponse
            )
        } catch (e: Exception) {
            Logger.error(e)
            return ExceptionResult()
        }
        Logger.debug(message = "Send card Sent by Http")

        return buildResult(
            code = response.code(),
            details = ApiCallDetails(
                response.code(),
                "response",
                streamContainerId,
                userId = jwtUtil.extractClaim(authToken),
                cardInstanceId = cardResponse.cardInstanceId,
                siteId = siteId
            )
        ) {
            // A 2xx response with no body gives false; it is not treated as a failure.
            DataSuccess(
                data = response.body()?.ok ?: false,
                containerId = streamContainerId
            )
        }
    }

    /**
     * Dismisses one card instance in a container. The request body pairs the card id with the
     * container id, and the result carries the ok flag along with the container id.
     */
    override suspend fun dismissCard(
        siteId: String,
        authToken: String,
        cardId: String,
        streamContainerId: String,
        instanceId: String
    ): ApiResult<Boolean> {
        val response = try {
            dynamicRetrofit.getService().dismissCard(
                apiKey = apiKey,
                sdkVersion = sdkVersion,
                sdkDevice = userAgent,
                sdkTimezone = getTimeZone(),
                authorization = "Bearer $authToken",
                appInstanceId = instanceId,
                projectId = siteId,
                dismissRequestData = DismissRequestBody(
                    cardInstanceId = cardId,
                    streamContainerId = streamContainerId,
                )
            )
        } catch (e: Exception) {
            Logger.error(e)
            return ExceptionResult()
        }
        Logger.debug(message = "Dismiss card Sent by Http")
        return buildResult(
            code = response.code(),
            details = ApiCallDetails(
                response.code(),
                "dismiss",
                streamContainerId,
                userId = jwtUtil.extractClaim(authToken),
                cardInstanceId = cardId,
                siteId = siteId
            )
        ) {
            DataSuccess(
                data = response.body()?.ok ?: false,
                containerId = streamContainerId
            )
        }
    }

    /**
     * Snoozes a card. The date string is sent unchanged as the interval field, so its format is
     * whatever the caller passes in.
     */
    override suspend fun snoozeCard(
        siteId: String,
        authToken: String,
        cardId: String,
        date: String,
        streamContainerId: String,
        instanceId: String
    ): ApiResult<Boolean> {
        val response = try {
            dynamicRetrofit.getService().snoozeCard(
                apiKey = apiKey,
                sdkVersion = sdkVersion,
                sdkDevice = userAgent,
                sdkTimezone = getTimeZone(),
                authorization = "Bearer $authToken",
                appInstanceId = instanceId,
                projectId = siteId,
                snoozedCardData = SnoozeRequestBody(
                    cardInstanceId = cardId,
                    interval = date,
                    streamContainerId = streamContainerId
                )
            )
        } catch (e: Exception) {
            Logger.error(e)
            return ExceptionResult()
        }

        Logger.debug(message = "Snooze card Sent by Http")
        return buildResult(
            code = response.code(),
            details = ApiCallDetails(
                response.code(),
                "snooze",
                streamContainerId,
                userId = jwtUtil.extractClaim(authToken),
                cardInstanceId = cardId,
                siteId = siteId
            )
        ) {
            DataSuccess(
                data = response.body()?.ok ?: false,
                containerId = streamContainerId
            )
        }
    }

    /**
     * Maps a raw HTTP status to an ApiResult. The success builder runs only for a 2xx status, so a
     * body is never read to build data for any other status.
     */
    private fun <T> buildResult(
        code: Int,
        details: ApiCallDetails,
        buildSuccessData: () -> DataSuccess<T>
    ): ApiResult<T> =
        when {
            // Informational codes such as 100 or 101 have no usable result and map to
            // UnknownFailure.
            code in 0..199 -> UnknownFailure
            // For example, a 200 or a 204 runs the builder, while a 404 or a 500 falls through to
            // HttpErrorResult with the call details.
            code in 200..299 -> buildSuccessData()
            // A 304 lands here, as when a feed request's eTag still matches, so the caller gets
            // EmptySuccess with no data and keeps what it already has. Negative codes and codes
            // from 400 up fall to the else branch.
            code in 300..399 -> EmptySuccess
            else -> HttpErrorResult(details)
        }

    /**
     * If the global SDK instance or its user id is null, the literal "unknown" is used instead.
     */
    private fun getCurrentUserID() = AacsdkGlobal.instance?.currentUserId
        ?: "unknown"

    companion object

    /**
     * The key is read from AACSDKConfig on each access, not cached, so a later change to the
     * config applies to the next request.
     */
    private val apiKey: String
        get() {
            return AACSDKConfig.apiKey
        }

    /**
     * The zone passed to the constructor takes precedence. Otherwise the device's current default
     * zone id is read on each call, so a change to the device's time zone shows up in later
     * requests.
     */
    private fun getTimeZone(): String {
        return timeZone ?: ZoneId.systemDefault().toString()
    }
}
