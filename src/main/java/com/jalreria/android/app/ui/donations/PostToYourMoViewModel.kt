/*
 * Backs a screen that posts an image or a video, with the text in shareTextMutableLiveData, either
 * to the member's own feed or to the team feed. Each create method launches a coroutine in
 * viewModelScope and calls MemberRepository. It then posts a Pair to postFeedLiveData or
 * postTeamFeedLiveData: the first value says whether a response came back, and the second is true
 * only for team posts. Video posts also need the configuration access key, and without it they
 * report failure without calling the repository. Factory builds the ViewModel from the three
 * injected repositories.
 */
package com.jalreria.android.app.ui.donations

import android.content.Context
import android.net.Uri
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.jalreria.android.app.model.Member
import com.jalreria.android.app.repository.ConfigurationRepository
import com.jalreria.android.app.repository.LocalisationRepository
import com.jalreria.android.app.repository.MemberRepository
import com.jalreria.android.app.ui.donations.stickers.PostDialogOptionEnum
import com.jalreria.android.app.utils.appendUTMParameter
import com.jalreria.android.app.utils.toBase64String
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.launch

class PostToYourMoViewModel(
        private val memberRepository: MemberRepository,
        private val localisationRepository: LocalisationRepository,
        private val configurationRepository: ConfigurationRepository
) : ViewModel() {

    /**
     * Exposes userDetailsMutableLiveData as read-only LiveData, so observers cannot set it.
     */
    val memberLiveData: LiveData<Member>
        get() = userDetailsMutableLiveData

    private val userDetailsMutableLiveData: MutableLiveData<Member> = MutableLiveData()
    val shareTextMutableLiveData: MutableLiveData<String> = MutableLiveData()
    /**
     * First value is true when the repository returned a non-null result, and the second is false
     * for own-feed posts. postValue lets the result be set from any thread.
     */
    val postFeedLiveData = MutableLiveData<Pair<Boolean, Boolean>>()
    /**
     * Same Pair shape as postFeedLiveData, but every write in this class sets the second value to
     * true.
     */
    val postTeamFeedLiveData = MutableLiveData<Pair<Boolean, Boolean>>()
    val postTextMutableLiveData = MutableLiveData<String>()

    /**
     * Sends the image as a Base64 string with the current share text, which may be null here,
     * while the video paths fall back to an empty string.
     */
    fun createNewsPost(scaledJpgFile: File) {
        viewModelScope.launch {
            val move = memberRepository.createPost(
                    true,
                    scaledJpgFile.toBase64String(),
                    shareTextMutableLiveData.value
            )
            timber.log.Timber.tag("ShareAPI").e("Move $move")
            // A null result from createPost is reported as failure, for example Pair(false,
            // false).
            postFeedLiveData.postValue(Pair(move != null, false))
        }
    }

    fun createNewsTeamPost(scaledJpgFile: File) {
        viewModelScope.launch {
            val move = memberRepository.createTeamPost(
                    true,
                    scaledJpgFile.toBase64String(),
                    shareTextMutableLiveData.value
            )
            timber.log.Timber.tag("ShareAPI").e("Move $move")
            postTeamFeedLiveData.postValue(Pair(move != null, true))
        }
    }

    // Each post type tags the short MoSpace link with its own UTM code
    fun getMoSpaceUrlWithMcLink(postType: PostDialogOptionEnum?): Uri? {
        // A null or unlisted postType returns the plain short link. A missing member or link gives
        // null through the safe calls. For example, SQUARE_POST appends the code "92".
        return when (postType) {
            PostDialogOptionEnum.STORY -> memberRepository.getMember()?.mospaceUriShort?.appendUTMParameter("91")
            PostDialogOptionEnum.SQUARE_POST -> memberRepository.getMember()?.mospaceUriShort?.appendUTMParameter("92")
            PostDialogOptionEnum.SOCIAL_POST -> memberRepository.getMember()?.mospaceUriShort?.appendUTMParameter("90")
            else -> memberRepository.getMember()?.mospaceUriShort
        }
    }

    fun createMoVideoFeed(scaledMp4file: File, duration: Int) {
        viewModelScope.launch {
            // The access key is read once per call. When it is null, nothing is uploaded and
            // failure is posted.
            val accessKey = configurationRepository.accessKey
            if (accessKey != null) {
                val moVideoPostResponse = memberRepository.createVideoPost(scaledMp4file, duration, shareTextMutableLiveData.value ?: "", accessKey)
                // Any non-null response counts as success, and its contents are not inspected.
                moVideoPostResponse?.let {
                    postFeedLiveData.postValue(Pair(true, false))
                } ?: run {
                    postFeedLiveData.postValue(Pair(false, false))
                }

            } else {
                postFeedLiveData.postValue(Pair(false, false))
            }

        }
    }
    /**
     * Works like createMoVideoFeed but calls createTeamVideoPost and reports to
     * postTeamFeedLiveData, with true as the second value.
     */
    fun createTeamVideoFeed(scaledMp4file: File, duration: Int) {
        viewModelScope.launch {
            val accessKey = configurationRepository.accessKey
            if (accessKey != null) {
                val moVideoPostResponse = memberRepository.createTeamVideoPost(scaledMp4file, duration, shareTextMutableLiveData.value ?: "",accessKey)
                moVideoPostResponse?.let {
                    postTeamFeedLiveData.postValue(Pair(true, true))
                } ?: run {
                    postTeamFeedLiveData.postValue(Pair(false, true))
                }

            } else {
                postTeamFeedLiveData.postValue(Pair(false, true))
            }

        }
    }
    /**
     * Resolves the resource to text first, then passes that text, not the id, to
     * localisationRepository.string and returns its result.
     */
    fun localiseString(context: Context, @StringRes resId : Int)  =
            context.getString(resId).run { localisationRepository.string(this) }



    class Factory @Inject constructor(
            private val memberRepository: MemberRepository,
            private val localisationRepository: LocalisationRepository,
            private val configurationRepository: ConfigurationRepository
    ) : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // isAssignableFrom also accepts a request for a supertype such as ViewModel itself.
            // Any unrelated class throws IllegalArgumentException, and the cast to T is unchecked.
            return if (modelClass.isAssignableFrom(PostToYourMoViewModel::class.java)) {
                PostToYourMoViewModel(memberRepository, localisationRepository, configurationRepository) as T
            } else {
                throw IllegalArgumentException("Unknown ViewModel class")
            }
        }

    }
}
