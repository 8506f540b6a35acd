/*
 * Wraps the feed API's calls for reading, creating, editing, flagging and deleting posts, turning
 * failures into null, false or a returned Exception instead of a thrown one. Most methods make one
 * API call inside try/catch, log through Timber and return null on any exception; fetched posts
 * are mapped into Move or NewsFeedItemResponse. Video posts take two calls in order:
 * createVideoPost supplies an upload URL, then uploadVideo sends the file there with the access
 * key. updateNewsFeed runs through tryCatchRequest, which yields null on success or an Exception
 * whose message comes from the HTTP error body when that body can be read.
 */
package com.jalreria.android.app.service.feed

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.jalreria.android.app.model.Move
import com.jalreria.android.app.model.NewsFeedItemResponse
import com.jalreria.android.app.model.NewsFeedLikeResponse
import com.jalreria.android.app.network.api.CreateNewsfeed
import com.jalreria.android.app.network.api.NewsFeedApi
import com.jalreria.android.app.network.api.NewsFeedResponse
import java.io.File
import java.time.LocalDate
import java.time.ZoneId
import javax.inject.Inject
import kotlin.math.roundToInt
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.HttpException
import timber.log.Timber

class NewsFeedService @Inject constructor(
    private val newsFeedApi: NewsFeedApi
) {

    /**
     * A null API response makes the !! throw inside the inner try, so a missing post, a failed
     * Move construction and a network error all end as null.
     */
    suspend fun getNewsFeedById(id: String?, entityType: Int, memberId : String, limit : Int? = null) : Move? {
        try {
            val newsFeed = newsFeedApi.getNewsFeedById(id, entityType.toString(), memberId, limit)

            try {
                return Move(newsFeed!!)
            } catch (e: Exception) {
                Timber.tag("Exception").e(e)
            }

            return null
        } catch (e: Exception) {
            Timber.tag("Exception").e(e)
        }

        return null
    }

    suspend fun getNewsFeed(
        entityType: Int,
        memberId: String,
        start: Int? = null,
        limit: Int? = null,
        filter: String? = null,
        beforeDate: String? = null,
    ): List<NewsFeedItemResponse>? {
        try {
            return try {
                // The API takes beforeDate before filter, the reverse of this method's parameter
                // order.
                val newsfeed = newsFeedApi.getNewsFeed(entityType.toString(), memberId, start, limit, beforeDate, filter)

                // parse JsonArray to List<NewsFeedItemResponse>
                return newsfeed!!.mapNotNull { jsonElement ->
                    if (jsonElement.isJsonObject) {
                        NewsFeedItemResponse.parse(jsonElement.asJsonObject)
                    } else {
                        null
                    }
                }
            } catch (e: Exception) {
                Timber.tag("Exception").e(e)
                Timber.e(e)
                null
            }
        } catch (e: Exception) {
            Timber.tag("Exception").e(e)
            Timber.e(e)
        }

        return null
    }

    suspend fun getNewsFeedListing(entityType: Int, entityId : String, limit: Int? = null, mode: Int? = null, order: String?= null, page:Int?=null, beforeDate:String?=null, threadId:String? = null) : List<NewsFeedItemResponse>? {
        try{
            // When threadId is given, beforeDate is not sent; the thread listing and the
            // date-bounded listing are separate request shapes.
            val response = if (threadId != null) {
                newsFeedApi.getNewsFeedListing(entityType.toString(), entityId, limit, mode, order, page, threadId = threadId)
            } else newsFeedApi.getNewsFeedListing(entityType.toString(), entityId, limit, mode, order, page, beforeDate)

            return response
        } catch (e: Exception) {
            Timber.tag("Exception").e(e)
        }

        return null
    }


    /**
     * Returns null on any failure, so callers cannot tell a network error from a null response
     * body.
     */
    suspend fun flagNewsFeedPostById(entityType : Long, postId: String) : NewsFeedLikeResponse? {
        try {
            return newsFeedApi.flagNewsFeedById(entityType, postId)
        } catch (e: Exception) {
            Timber.tag("Exception").e(e)
        }
        return null
    }

    suspend fun flagCommentById(entityType : Long, postId: String) : NewsFeedLikeResponse? {
        try {
            return newsFeedApi.flagCommentById(entityType, postId)
        } catch (e: Exception) {
            Timber.tag("Exception").e(e)
        }
        return null
    }

    /**
     * Builds {"id", "entityType": 0, "entityId": 109, "content": {"body": description}}; the
     * entity fields are fixed here and do not come from the arguments.
     */
    suspend fun updateFeedDescription(id: String, description: String) : NewsFeedLikeResponse? {
        try {
            val data = JsonObject().apply {
                addProperty("id", id)
                addProperty("entityType", 0)
                addProperty("entityId", 109)
            }
            val content = JsonObject().apply {
                addProperty("body", description)
            }
            data.add("content", content)

            return newsFeedApi.updateFeedDescription(data)
        } catch (e: Exception) {
            Timber.tag("Exception").e(e)
        }
        return null
    }

    companion object {
        /**
         * A present, non-null "id" counts as success and yields null; otherwise the message, if
         * any, becomes the Exception text.
         */
        private fun parseResponse(response: JsonObject): Exception? {
            if (response.has("id") && !response.get("id").isJsonNull)
                return null

            if (response.has("message")) {
                var message = response.get("message").asString
                // For "bad_data" the text is replaced by errors.bad_data, so
                // {"message":"bad_data","errors":{"bad_data":"x"}} gives "API request failed: x";
                // if that path is missing, the text stays "bad_data".
                if(message == "bad_data") {
                    try {
                        message = response.get("errors").asJsonObject.get("bad_data").asString
                    }
                    catch (e: Exception) {

                        Timber.tag("Exception").e(e)
                    }
                }
                return Exception("API request failed: $message")
            }

            return Exception("API request failed")
        }

        /**
         * Falls back to the HttpException itself when there is no error body or the body is not a
         * JSON object; OkHttp's string() consumes the body, so it can be read only once.
         */
        private fun parseResponse(response: HttpException): Exception? {
            var exception: Exception? = response

            response.response()?.errorBody()?.string()?.apply {
                exception = try {
                    parseResponse(Gson().fromJson(this, JsonObject::class.java))
                } catch (e: Exception) {
                    response
                }
            }

            return exception
        }

        /**
         * Whatever the request lambda returns is passed through on success; HTTP errors are mapped
         * through the error body, and every other exception is logged and returned, not thrown.
         */
        private suspend fun tryCatchRequest(request: suspend () -> Exception?): Exception? {
            return try {
                request()
            } catch (e: HttpException) {
                parseResponse(e)
            } catch (e: Exception) {
                Timber.e(e, "API request failed ${e.message}")
                e
            }
        }
    }


      /**
       * A null response trips the !! and is caught like any other failure, so the caller gets
       * null.
       */
      suspend fun createNewsFeed(postContent: CreateNewsfeed): Move?{
          try {
              val content = newsFeedApi.createPost(postContent)
              return Move(content!!)
          } catch (e: Exception) {
                Timber.tag("ShareAPI").e(e)
                e.printStackTrace()
                return null
          }
    }
        /**
         * Same flow as createNewsFeed, but posts through the team endpoint.
         */
        suspend fun createTeamFeed(postContent: CreateNewsfeed): Move?{
            try {
                val content = newsFeedApi.createTeamPost(postContent)
                return Move(content!!)
            } catch (e: Exception) {
                Timber.tag("ShareAPI").e(e)
                e.printStackTrace()
                return null
            }
    }


suspend fun createVideoNewsFeed(
    file: File,
    content: String,
    memberId: String,
    duration: Int,
    accessKey: String
): JsonObject? {
    return try {
        // duration is in milliseconds and rounded to whole seconds, e.g. 61_499 becomes 61 and
        // 1_500 becomes 2.
        val lengthInSeconds = (duration / 1_000f).roundToInt()
        //create object

        val parameterBody = JsonObject().apply {
            addProperty("content", content)
            addProperty("entityType", "0")
            addProperty("entityId", memberId)
            addProperty("createVideoObject", true)
            addProperty("videoProvider", "bunny")
            addProperty("videoLengthInSeconds", lengthInSeconds)
        }

        val nf = newsFeedApi.createVideoPost(parameterBody)
        // If the response is not a NewsFeedVideoResponse, the cast throws ClassCastException,
        // which the catch below turns into null.
        val url =
            (nf as NewsFeedResponse.NewsFeedVideoResponse).videoUploadURL

        // The upload's result becomes the method's result, so a failed upload also returns null
        // even though the post was created.
        uploadVideo(file, url, accessKey)
    } catch (e: Exception) {
        Timber.tag("Exception").e(e)
        null
    }
}

    suspend fun createTeamVideoNewsFeed(
        file: File,
        content: String,
        duration: Int,
        accessKey: String,
        teamId: String ? = null
    ): JsonObject? {
        return try {
            val lengthInSeconds = (duration / 1_000f).roundToInt()
            //create object
            val parameterBody = JsonObject().apply {
                addProperty("content", content)
                addProperty("entityType", "team")
                // With a null teamId, Gson stores entityId as JSON null rather than leaving it
                // out.
                addProperty("entityId", teamId)
                addProperty("createVideoObject", true)
                addProperty("videoProvider", "bunny")
                addProperty("videoLengthInSeconds", lengthInSeconds)
            }

            val nf = newsFeedApi.createVideoPost(parameterBody)
            // The upload URL comes from the post-creation response, so the upload can only run
            // after createVideoPost succeeds.
            val url = (nf as NewsFeedResponse.NewsFeedVideoResponse).videoUploadURL
            uploadVideo(file, url, accessKey)
        } catch (e: Exception) {
            Timber.tag("Exception").e(e)
            null
        }
    }

    private suspend fun uploadVideo(
        file: File,
        videoUploadURL: String,
        videoUploadAuthToken: String
    ): JsonObject? {
        return try {
            // The file is sent as raw bytes with no multipart wrapping.
            val requestBody =
                file.asRequestBody("application/octet-stream".toMediaType())

            newsFeedApi.uploadVideo(videoUploadAuthToken, videoUploadURL, requestBody)
        } catch (e: Exception) {
            // Failures are logged at debug level, and only the message is kept, without the stack
            // trace.
            Timber.tag("uploadVideo").d(e.message.toString())
            null
        }
    }

    suspend fun deleteNewFeed(activityId: String?) : Boolean {
        try {
            // A null API result trips the !!, so both errors and a null result are reported as
            // false.
            return newsFeedApi.deleteNewsFeed(activityId)!!
        } catch (e: Exception) {
            Timber.tag("Exception").e(e)
        }
        return false
    }

    suspend fun updateNewsFeed(
        activityId : String? = "",
        content : String?,
        entityType : Int?,
        memberId : String?,
        moveTypeId : Int?,
        moveTypeName : String?,
        distance : Double?,
        distanceUnit : String?,
        duration : Double?,
        moveDate : LocalDate?
    ) = tryCatchRequest {
        val timeZone = ZoneId.systemDefault()
        // The date becomes local midnight in the device's time zone, then epoch seconds; a null
        // moveDate leaves moveDate as JSON null.
        val momentZonedTime = moveDate?.atStartOfDay(timeZone)
        val momentDate = momentZonedTime?.toEpochSecond()
        // Fractional durations are rounded to the nearest whole number, e.g. 12.5 becomes 13.
        val durationNullable = duration?.roundToInt()

        val moveData = JsonObject().apply {
            addProperty("moveTypeId", moveTypeId)
            addProperty("moveTypeName", moveTypeName)
            addProperty("distance", distance)
            addProperty("distanceUnit", distanceUnit)
            addProperty("duration", durationNullable)
            addProperty("moveDate", momentDate)
        }

        val parameterBody = JsonObject().apply {
            // A null or empty activityId means a new post, so no id is sent and the create
            // endpoint is used below.
            if (activityId != null && activityId.isNotEmpty()) {
                addProperty("id", activityId)
            }
            addProperty("content", content)
            addProperty("entityType", entityType)
            addProperty("entityId", memberId)
            add("moveData", moveData)
        }

        if (activityId != null && activityId.isNotEmpty()) {
            val contentData = JsonObject().apply {
                addProperty("body", content)
            }
            // On update, add replaces the plain-string content set above with an object {"body":
            // content}; create keeps the plain string.
            parameterBody.add("content", contentData)
            newsFeedApi.updateNewsFeed(parameterBody)
        } else {
            newsFeedApi.createNewsFeed(parameterBody)
        }
        // Returning null tells tryCatchRequest the call succeeded; the API's response body is
        // discarded.
        null
    }

    /**
     * Unlike createNewsFeed, this returns the raw response without wrapping it in Move, and only
     * prints the stack trace on failure.
     */
    suspend fun createTextNewsFeed(postContent: CreateNewsfeed): NewsFeedResponse? {
        try {
            return newsFeedApi.createPost(postContent)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }
}
