/*
 * Holds the text of a new post, checks it against empty and length rules, and sends it to either
 * the personal or the team feed through the member repository. A validation failure posts a
 * localised error message for the screen to observe. Each send method reads the current text from
 * postTextMutableLiveData, launches a coroutine, and reports true when the repository returns a
 * non-null result. The nested factory builds the model from injected repositories.
 */
package com.jalreria.android.app.ui.newsfeed.textpost

import android.content.Context
import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.jalreria.android.app.repository.AnalyticsRepository
import com.jalreria.android.app.repository.LocalisationRepository
import com.jalreria.android.app.repository.MemberRepository
import com.jalreria.android.app.viewModel.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

class TextPostCreateViewModel(
    private val memberRepository: MemberRepository,
    private val localisationRepository: LocalisationRepository,
    analyticsRepository: AnalyticsRepository,
    ) : BaseViewModel(analyticsRepository) {

    companion object {
        /**
         * The limit is compared with String.length, which counts UTF-16 code units: 5000 passes
         * and 5001 fails.
         */
        const val MAX_POST_CHARS = 5000
    }

    var postErrorMutableLiveData = MutableLiveData<String>()

    var postTextMutableLiveData = MutableLiveData<String>()

    val postFeedLiveData = MutableLiveData<Boolean>()

    val postTeamFeedLiveData = MutableLiveData<Boolean>()

    fun localiseString(key: String) = localisationRepository.string(key)

    fun localiseString(context: Context, @StringRes resId: Int): String {
        // The resolved resource text is used as a localisation key rather than shown directly.
        return localisationRepository.string(context.getString(resId))
    }

    fun isTextPostValid(postText: String?): Boolean {
        // Null, empty and whitespace-only text all fail here. The error value is not cleared when
        // a later check passes.
        if (postText.isNullOrBlank()) {
            postErrorMutableLiveData.postValue(localiseString("create.textpost.empty_text"))
            return false
        } else if(postText.length > MAX_POST_CHARS) {
            postErrorMutableLiveData.postValue(localiseString("create.textpost.text_limit_exceeds"))
            return false
        }
        return true
    }

    fun postTextFeed() {
        viewModelScope.launch {
            // Text that was never set is sent as an empty string. Nothing is validated here, so
            // isTextPostValid should be called first.
            val result = memberRepository.createTextPost(postTextMutableLiveData.value ?: "")
            postFeedLiveData.postValue((result != null))
        }
    }

    fun postTeamTextFeed() {
        viewModelScope.launch {
            val result = memberRepository.createTeamTextPost(postTextMutableLiveData.value ?: "")
            // This mirrors postTextFeed but reports on a separate LiveData, so the personal and
            // team outcomes are observed independently.
            postTeamFeedLiveData.postValue((result != null))

        }
    }

    class Factory @Inject constructor(private val memberRepository: MemberRepository, private val localisationRepository: LocalisationRepository, private val analyticsRepository: AnalyticsRepository) :
        ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // isAssignableFrom also accepts a request for any supertype of this model.
            if (modelClass.isAssignableFrom(TextPostCreateViewModel::class.java)) {
                return TextPostCreateViewModel(memberRepository, localisationRepository, analyticsRepository) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class.")
        }
    }
}
