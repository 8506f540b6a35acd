/*
 * Loads pages of stream feed activities, single activities and their comments through the feeds
 * repository, marks which posts the user has liked, builds a comment label for each post, and
 * publishes all results to screens through MutableLiveData fields. Likes, comments, moderation
 * calls and comment drafts go through the same ViewModel. Feed list calls publish a list that
 * later like, unlike and comment-count calls edit in place. deleteLike, updateOwnReaction and
 * updateCommentCount only find posts after fetchGetStreamFeed has filled feedListLiveData.
 * Coroutines run in viewModelScope, so results are published with postValue, while resets use
 * setValue from the caller's thread.
 */
package com.jalreria.android.app.ui.newsfeed

import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.jalreria.android.app.R
import com.jalreria.android.app.repository.AnalyticsRepository
import com.jalreria.android.app.repository.ConfigurationRepository
import com.jalreria.android.app.repository.GetstreamFeedsRepository
import com.jalreria.android.app.repository.LocalisationRepository
import com.jalreria.android.app.repository.MemberRepository
import com.jalreria.android.app.service.SharedPreferencesStorage
import com.jalreria.android.app.ui.donations.stickers.PostDialogOptionEnum
import com.jalreria.android.app.ui.newsfeed.data.comment.PostReaction
import com.jalreria.android.app.ui.newsfeed.data.comment.StreamComment
import com.jalreria.android.app.ui.newsfeed.data.feed.Like
import com.jalreria.android.app.ui.newsfeed.data.feed.StreamFeed
import com.jalreria.android.app.utils.appendUTMParameter
import com.jalreria.android.app.viewModel.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Built by the nested Factory, which passes in the injected repositories and storage;
 * analyticsRepository is only handed to BaseViewModel.
 */
class GetStreamViewModel (private val memberRepository: MemberRepository,
                          private val getstreamRepository: GetstreamFeedsRepository,
                          private val localisationRepository: LocalisationRepository,
                          analyticsRepository: AnalyticsRepository,
                          private val configurationRepository: ConfigurationRepository,
                          private val storage: SharedPreferencesStorage): BaseViewModel(analyticsRepository) {



    // Feed Live data
    val errorDismissProgress = MutableLiveData<Boolean>()
    val showEmptyView = MutableLiveData<Boolean>()
    val activityLivedataDeleteReaction = MutableLiveData<Boolean>()
    val enableFeedPagination = MutableLiveData<Boolean>()
    val commentUpdatedId = MutableLiveData<String>()
    val feedListLiveData = MutableLiveData<MutableList<StreamFeed>?>()
    val feedDetailsLivedata = MutableLiveData<MutableList<StreamFeed>?>()
    val storeAllFeedsToLocal = MutableLiveData<MutableList<StreamFeed>?>()
    val loadFeedsFromLocal = MutableLiveData<Boolean>()


    val activityLivedataComments = MutableLiveData<List<StreamComment>?>()

    val activityLivedataPostComment = MutableLiveData<StreamComment?>()
    val activityLivedataEditComment = MutableLiveData<StreamComment?>()

    val selectedFilter = MutableLiveData<NewsFeedFragment.FILTER>()

    val tempOffset = MutableLiveData<Int>()
    val lastCommentId = MutableLiveData<String>()
    var currentReactedPosition: Int = -1
    /**
     * Set by getStreamSingleFeed to the list position whose video status is being checked, so the
     * screen knows which row to refresh when isVideoStatusPending turns true.
     */
    var pendingVideoPosition: Int? = null

    /**
     * Holds the latest feed-page request so that a new fetchGetStreamFeed call can cancel the one
     * still running.
     */
    private var feedJob: Job? = null
    val enableCommentsPagination = MutableLiveData<Boolean>()

    // flag to prevent double-tap adding multiple like
    private var isPostLikeAPIProcessing = false
    /**
     * Each flag is true only while its like or unlike request is waiting for the repository, and
     * it is reset on both success and failure.
     */
    private var isDeleteLikeAPIProcessing = false
    /**
     * Reset to -1 by clearCommentsLiveData.
     */
    var currentCommentPosition: MutableLiveData<Int> = MutableLiveData()
    val singleFeedDetails: MutableLiveData<StreamFeed?> = MutableLiveData()
    /**
     * Set to null when a check starts and to true when the video is available; nothing here ever
     * posts false.
     */
    val isVideoStatusPending: MutableLiveData<Boolean?> = MutableLiveData()

    /**
     * Fetches a page of 20 activities at the given offset for feedGroup, sorted by rankingMethod,
     * and hands them to processReaction with isFeedDetails false.
     */
    fun fetchGetStreamFeed(ctx: Context, offset: Int, feedGroup: String?, rankingMethod: String?) {
        feedJob?.cancel() // Cancel the current job

        // Clears the list at once so observers drop the old page before the new one arrives.
        feedListLiveData.value = null

        feedJob = viewModelScope.launch {
            try {
                val streamFeedsReaction = getstreamRepository.getStreamFeedList(feedGroup, configurationRepository.getStreamKey, offset, 20, rankingMethod)
                // If the stored job is no longer active, the response is dropped and only the
                // empty view is hidden.
                if (null != feedJob && feedJob?.isActive != true){
                    showEmptyView.postValue(false)
                } else {
                    processReaction(ctx, false, offset, streamFeedsReaction?.toMutableList())
                }

            } catch (e : CancellationException) {
                // Rethrown so that a cancelled fetch ends quietly instead of falling into the
                // generic handler and showing the empty view.
                throw e
            } catch (e : Exception) {
                Timber.tag("getStreamFeedList").e("Exception: %s", e)
                // Any other failure is logged and shown as an empty feed.
                showEmptyView.postValue(true)
            }
        }
    }

    /**
     * Loads one activity by id and routes it through processReaction with isFeedDetails true, so
     * the result goes to feedDetailsLivedata and pagination flags are left alone.
     */
    fun getStreamFeedDetails(ctx: Context, offset: Int, feedId : String?) {
        viewModelScope.launch  {
            val streamFeedsReaction = getstreamRepository.getStreamFeedDetails(configurationRepository.getStreamKey, feedId)
            processReaction(ctx, true, offset, streamFeedsReaction?.toMutableList())
        }
    }

    fun getStreamSingleFeed(feedId: String?, feedPosition: Int) {
        // Posting null first clears an earlier true, so an observer can tell this check apart from
        // the last one.
        isVideoStatusPending.postValue(null)
        pendingVideoPosition = feedPosition
        viewModelScope.launch  {
            val streamFeedsReaction = getstreamRepository.getStreamFeedDetails(configurationRepository.getStreamKey, feedId)
            val videoStatus = streamFeedsReaction?.firstOrNull()?.data?.video?.status
            // Only the exact status string "available" sets the flag; any other status, or a
            // missing activity or video, leaves it null.
            if(videoStatus == "available"){
                isVideoStatusPending.postValue(true)
            }
        }
    }

    // fetch all the comments
    fun fetchAllComments(activityId: String, idGreaterThan: String?) {

        // Requests up to 20 comments, using idGreaterThan as a cursor taken from lastCommentId of
        // the previous page.
        viewModelScope.launch {
            val streamFeedsReaction = getstreamRepository.getStreamFeedsComments(activityId, configurationRepository.getStreamKey, 20, idGreaterThan)
            processCommentsList(streamFeedsReaction)
        }
    }

    /**
     * Updates the comment paging state from one page and then publishes the page, even if it is
     * null or empty.
     */
    private fun processCommentsList(streamFeedsReaction: List<StreamComment>?) {

        val responseCount = streamFeedsReaction?.size ?: 0
        if (streamFeedsReaction != null && streamFeedsReaction.isNotEmpty()) {
            // Posts true only when a non-empty page has fewer than 20 comments, e.g. 12 gives true
            // and 20 gives false; a null or empty page leaves the flag as it was.
            enableCommentsPagination.postValue(responseCount < 20)
        }

        if (streamFeedsReaction != null && streamFeedsReaction.isNotEmpty()) {
            // Set synchronously so the next fetchAllComments call can read the cursor straight
            // away.
            lastCommentId.value = streamFeedsReaction.last().id
        }

        activityLivedataComments.postValue(streamFeedsReaction)
    }

    /**
     * Turns the reaction returned by the server into a Like and appends it to the own likes of
     * every listed post with that activity id. The list is changed in place and feedListLiveData
     * is not posted again.
     */
    private fun updateOwnReaction(streamComment: StreamComment) {
        feedListLiveData.value?.let { list ->
            for (feed in list) {
                if (feed.id == streamComment.activityId) {
                    feed.ownReactions?.like?.add(
                            Like(
                                    createdAt = streamComment.createdAt,
                                    updatedAt = streamComment.updatedAt,
                                    id = streamComment.id,
                                    userId = streamComment.userId,
                                    kind = streamComment.kind,
                                    activityId = streamComment.activityId,
                                    parent = streamComment.parent
                            )

                    )
                }
            }
        }
    }


    fun postReaction(reactionData: PostReaction) {

        // Prevent double-tap adding multiple likes
        if (isPostLikeAPIProcessing) {
            return
        }
        viewModelScope.launch {

            // Clears the last posted comment so observers do not act on it again.
            activityLivedataPostComment.value = null

            isPostLikeAPIProcessing = true
            val streamFeedsReaction = getstreamRepository.postReaction(reactionData, configurationRepository.getStreamKey)

            // A null response means the post failed: the guard is released and the screen is told
            // to dismiss its progress.
            if (streamFeedsReaction == null) {
                isPostLikeAPIProcessing = false
                errorDismissProgress.postValue(true)
            } else {
                // if reactionData is comment, post comment reaction or update own reaction
                if (reactionData.kind == "comment") {
                    activityLivedataPostComment.postValue(streamFeedsReaction)
                } else {
                    updateOwnReaction(streamFeedsReaction)
                }
                isPostLikeAPIProcessing = false
            }
        }
    }

    /**
     * Finds the given post in the current feed list and removes its first own like, first on the
     * server and then, after the server confirms it, locally.
     */
    fun deleteLike(streamFeed: StreamFeed?) {

        // Prevent double-tap deleting multiple likes
        if (isDeleteLikeAPIProcessing) {
            return
        }
        feedListLiveData.value?.let {list ->
            for (feed in list) {
                if (feed.id == streamFeed?.id) {
                    val owner = feed.ownReactions?.like

                    owner?.apply {
                        // A post with no own likes has nothing to delete, so no request is made.
                        if (this.isEmpty()){ return@apply }  // if nothing to delete then dont process it
                        viewModelScope.launch {
                            // delete the like API call
                            val likeId = this@apply[0].id ?: return@launch
                            isDeleteLikeAPIProcessing = true
                            val success = getstreamRepository.deleteReaction(likeId, configurationRepository.getStreamKey)
                            // Checked again because the list may have been emptied while the
                            // request was suspended.
                            if (this@apply.isNotEmpty()) {
                                // The like's activityId is passed, which removeLikeFromViewModel
                                // matches against post ids.
                                removeLikeFromViewModel(success, this@apply[0].activityId)
                            }
                            isDeleteLikeAPIProcessing = false
                        }
                    }
                }
            }
        }
    }


    fun deleteComment(reactionId: String?) {
        viewModelScope.launch {
            // Publishes the repository's Boolean result directly, so false means the delete
            // failed.
            activityLivedataDeleteReaction.postValue(getstreamRepository.deleteReaction(reactionId, configurationRepository.getStreamKey))
        }
    }

    fun editComment(reactionId: String?, editedData: PostReaction) {
        viewModelScope.launch {
            val comment = getstreamRepository.editComment(reactionId, configurationRepository.getStreamKey, editedData)
            // A null result is treated as failure; otherwise the edited comment is handed to
            // updateItem.
            if (comment == null) {
                errorDismissProgress.postValue(true)
            } else {
                updateItem(comment)                          // posting the updated data to listen by observer
            }
        }
    }

     private fun updateItem(updatedData: StreamComment) {
        activityLivedataEditComment.postValue(updatedData)
    }

    /**
     * remove the like from the viewmodel object and notify adapter
     */

    private fun removeLikeFromViewModel(response: Boolean, reactionId: String?) {
        if (!response) {
            errorDismissProgress.postValue(true)
        }else{
            feedListLiveData.value?.let { list ->
                for (feed in list) {
                    if (feed.id == reactionId) {
                        val owner = feed.ownReactions?.like
                        owner?.apply {
                            if (this.isEmpty()) return@apply

                            // clear the like from the local array
                            this.removeAt(0)
                            activityLivedataDeleteReaction.postValue(true)
                        }
                    }
                }
            }
        }
    }


    /**
     * Decides between an empty page, an empty feed and real data. Real data then gets its liked
     * flag and comment label before it is published.
     */
    private fun processReaction(ctx: Context, isFeedDetails: Boolean, offset: Int, streamFeeds: MutableList<StreamFeed>?) {
        // When loading more (offset above 0), a null result posts true so paging stays on, while
        // an empty list posts false; e.g. offset 40 with 0 items stops paging.
        if (streamFeeds.isNullOrEmpty() && offset != 0){                                    // Empty page while loading more
            enableFeedPagination.postValue(streamFeeds == null)
            return
        } else if (streamFeeds.isNullOrEmpty() && offset == 0){                             // Empty feed list for normal screen load
            showEmptyView.postValue(true)
            return
        }else{
            showEmptyView.postValue(false)
        }

        // modify the reaction boolean for feeding to recycler view
        streamFeeds?.forEach { streamFeed ->
            val likesList = streamFeed.ownReactions?.like
            // True when any of the post's own likes refers to this post's id; no likes or a null
            // list give false.
            streamFeed.ownReactionLike = likesList?.any { it.activityId == streamFeed.id } == true
        }

        processReactionLabel(ctx, isFeedDetails, streamFeeds)

    }

    /**
     * Sets each post's commentsLabel from its comment count and then publishes the list to the
     * details or feed observers.
     */
    private fun processReactionLabel(ctx: Context, isFeedDetails: Boolean, streamFeeds: MutableList<StreamFeed>?) {

        streamFeeds?.forEach {
            var label = ""

            it.reactionCounts?.apply {
                // 0 gives the add-a-comment text, 1 the singular text with the placeholder
                // replaced by "1", and any other count the plural text with the count, e.g. 7
                // gives the plural text with "7". Posts without reactionCounts get no label.
                when (this.comment) {
                    0 -> {
                        label = localisationRepository.string(ctx, R.string.localise_stream_feed_label_add_a_comment)
                    }
                    1 -> {
                        label = localisationRepository.string(ctx, R.string.localise_stream_feed_label_view_comment)
                        // The placeholder to replace is the text of the mo_replace_comment_count
                        // resource.
                        label = label.replace(ctx.getString(R.string.mo_replace_comment_count), "1")
                    }
                    else -> {
                        label = localisationRepository.string(ctx, R.string.localise_stream_feed_label_view_comments)
                        label = label.replace(ctx.getString(R.string.mo_replace_comment_count), it.reactionCounts?.comment.toString())

                    }
                }

                it.commentsLabel = label
            }
        }

        // Feed details data post for comments page
        if(isFeedDetails) {
            feedDetailsLivedata.postValue(streamFeeds)
        } else {
            val responseCount = streamFeeds?.size ?: 0
            if (streamFeeds != null && streamFeeds.isNotEmpty()) {
                // A full page of 20 or more posts means there may be another page, so paging stays
                // on; e.g. 13 posts turn it off.
                enableFeedPagination.postValue(responseCount >= 20)
            }
            // The list is set to null at once and the new list is posted later, so observers see a
            // cleared state before the new data.
            feedListLiveData.value = null
            feedListLiveData.postValue(streamFeeds)
        }

    }

    fun updateData(newData: MutableList<StreamFeed>) {
        // Uses setValue, so it must be called on the main thread.
        storeAllFeedsToLocal.value = newData
    }

    fun flagNewsFeed(postFeedId: String): LiveData<Boolean> {
        // Each call returns its own LiveData, which gets one value once the repository answers.
        val response = MutableLiveData<Boolean>()
        viewModelScope.launch {
            response.postValue(memberRepository.flagNewsFeedPostById(postFeedId))
        }
        return response
    }

    fun flagOrDeleteComment(commentId: String): LiveData<Boolean> {
        val response = MutableLiveData<Boolean>()
        viewModelScope.launch {
            response.postValue(memberRepository.flagCommentById(commentId))
            // Posted whether or not the flag call succeeded, so the comments screen refreshes
            // either way.
            activityLivedataDeleteReaction.postValue(true)
        }
        return response
    }

    fun updateFeedDescription(id: String, description: String): LiveData<Boolean> {
        val response = MutableLiveData<Boolean>()
        viewModelScope.launch {
            response.postValue(memberRepository.updateFeedDescription(id, description))
            // Also triggers the delete-reaction observer, whatever the update result.
            activityLivedataDeleteReaction.postValue(true)
        }
        return response
    }

    fun deleteFeedPost(postFeedId: String?): LiveData<Boolean> {
        val response = MutableLiveData<Boolean>()
        viewModelScope.launch {
            response.postValue(memberRepository.deleteActivity(postFeedId))
        }
        return response
    }

    // Clear all the comments related livedata
    // To clear the loaded data from memory
    fun clearCommentsLiveData() {

        activityLivedataComments.value = null
        lastCommentId.value = null
        currentCommentPosition.value = -1
        singleFeedDetails.value = null
        feedDetailsLivedata.value = null
        activityLivedataPostComment.value = null
        enableFeedPagination.value = true

    }

    /**
     * Returns the saved draft for this post, or an empty string when there is no entry or the
     * stored value is not a String.
     */
    fun getCommentDraft(feedId: String): String {
        val savedDrafts = storage.getHashMap("DRAFT")
        if(savedDrafts.containsKey(feedId)){
            val commentDraft = savedDrafts[feedId]
            return (commentDraft as? String) ?: ""
        }
        return ""
    }

    fun saveCommentDraft(feedId: String, comment: String) {
        storage.saveDraftComment(feedId, comment)
    }

    fun removeCommentDraft(feedId: String) {
        storage.removeCommentDraft(feedId)
    }

    /**
     * Writes the new count into every listed post with the comment's activity id, with a null
     * count stored as 0. The list is changed in place and not posted again.
     */
    fun updateCommentCount(itemCount: Int?, streamComment: StreamComment) {
        feedListLiveData.value?.let {
            for (feed in it) {
                if (feed.id == streamComment.activityId) {
                    feed.reactionCounts?.comment = itemCount ?: 0
                }
            }
        }
    }


    /**
     * Adds a different UTM code to the member's short link for each post type; any other type, or
     * null, returns the link unchanged, and a missing member gives null.
     */
    fun getMoSpaceUrlWithMcLink(postType: PostDialogOptionEnum?): Uri? {
        return when (postType) {
            PostDialogOptionEnum.STORY -> memberRepository.getMember()?.mospaceUriShort?.appendUTMParameter("91")
            PostDialogOptionEnum.SQUARE_POST -> memberRepository.getMember()?.mospaceUriShort?.appendUTMParameter("92")
            PostDialogOptionEnum.SOCIAL_POST -> memberRepository.getMember()?.mospaceUriShort?.appendUTMParameter("90")
            else -> memberRepository.getMember()?.mospaceUriShort
        }
    }

    /**
     * Lets a ViewModelProvider build this ViewModel with dependencies that the injector supplies.
     */
    class Factory @Inject constructor(private val memberRepository: MemberRepository,
                                      private val getstreamRepository: GetstreamFeedsRepository,
                                      private val localisationRepository: LocalisationRepository,
                                      private val analyticsRepository: AnalyticsRepository,
                                      private val configurationRepository: ConfigurationRepository,
                                      private val storage: SharedPreferencesStorage) : ViewModelProvider.Factory {


        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Any class that GetStreamViewModel cannot be assigned to is rejected, so the
            // unchecked cast below only runs for this ViewModel.
            if (!modelClass.isAssignableFrom(GetStreamViewModel::class.java))
            {
                throw IllegalArgumentException("Unknown ViewModel class")
            }
            return GetStreamViewModel( memberRepository, getstreamRepository,localisationRepository, analyticsRepository, configurationRepository, storage) as T

        }
    }

    /**
     * Clears the feed list and stored copy and turns off loading from local storage; it uses
     * setValue, so it must run on the main thread.
     */
    fun resetMiniMoSpace() {
        feedListLiveData.value = null
        storeAllFeedsToLocal.value = null
        feedListLiveData.value = null
        loadFeedsFromLocal.value = false
    }

}
