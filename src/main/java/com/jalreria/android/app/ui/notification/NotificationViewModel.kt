/*
 * Builds the rows for a notification list and keeps their read state. fetchNewsFeed loads
 * notifications from the member repository inside a coroutine. It reads the stored viewed ids
 * once, maps each item to a NotificationData with a styled title chosen by its viewtype, and posts
 * the list to notificationLiveData. setNewsFeedId stores an id and marks matching rows as read in
 * place. Factory builds the view model for ViewModelProvider.
 */
package com.jalreria.android.app.ui.notification

import android.content.Context
import android.graphics.Typeface
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.jalreria.android.app.R
import com.jalreria.android.app.model.NewsFeedItemResponse
import com.jalreria.android.app.repository.AnalyticsRepository
import com.jalreria.android.app.repository.LocalisationRepository
import com.jalreria.android.app.repository.MemberRepository
import com.jalreria.android.app.ui.adapter.NotificationAdapter
import com.jalreria.android.app.utils.LocalisationHelper
import com.jalreria.android.app.viewModel.BaseViewModel
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch

class NotificationViewModel(
        private val memberRepository: MemberRepository,
        private val localisationRepository: LocalisationRepository,
        analyticsRepository: AnalyticsRepository
) : BaseViewModel(analyticsRepository) {

    /**
     * Null is posted at creation, so observers see null until the first fetch finishes; after that
     * a null repository result is posted as an empty list.
     */
    val notificationLiveData = MutableLiveData<List<NotificationAdapter.NotificationData>>().apply {
        postValue(null)
    }

    fun localiseViews(vararg views: View?) {
        // Null views are dropped first, and each localisation key is resolved through
        // localisationRepository.
        LocalisationHelper.localiseViews({ key: String -> localisationRepository.string(key) }, *views.filterNotNull().toTypedArray())
    }

    fun fetchNewsFeed(context: Context?) {
        viewModelScope.launch {
            // The viewed ids are read once, and each item's isRead is just a membership test
            // against them.
            val allViewedId = fetchViewedId()
            val notificationList = memberRepository.getNotification()?.map {
                NotificationAdapter.NotificationData(
                        id = it.id,
                        title = context?.run { getTitle(context, it) } ?: SpannableString(""),
                        date = it.localiseDate(localisationRepository),
                        isRead = allViewedId.contains(it.id),
                        viewType = it.viewtype
                )
            }?.toList()

            notificationLiveData.postValue(notificationList ?: emptyList())
        }
    }

    private fun getTitle(context: Context, it: NewsFeedItemResponse): Spanned? {
        val spannable: Spanned = when (it.viewtype) {
            "official", "announcement" -> {
                // Content is parsed as HTML in legacy mode, so markup in it becomes spans.
                Html.fromHtml(it.content, Html.FROM_HTML_MODE_LEGACY)
            }
            "image", "video", "post", "youtube", "move", "news" -> {
                SpannableString(it.content)
            }
            "team" -> {
                // A missing metadata name leaves only a leading space before the localised suffix.
                val text = (it.metadata?.name?.uppercase(Locale.ROOT) ?: "") + " " + localisationRepository.string(context, R.string.localise_notifications_teamjoin)
                val sb = SpannableString(text)
                makeBold(sb, text, (it.metadata?.name ?: "").uppercase(Locale.ROOT))
                sb
            }
            "donation" -> {

                var content = SpannableString("")
                val amount = it.metadata?.let {it.amount} ?: 0.0
                // The localised template must split on "||" into at least three parts. For
                // template "A||B||C", name "Sam", symbol "$" and amount 5.0, the result is "Sam
                // A$5.00C". The middle part is not used, and fewer than three parts give an empty
                // title.
                val split = localisationRepository.string(context, R.string.localise_mospace_postdonation).split("||").toTypedArray()
                val name = if (it.metadata?.anonymous == true) {
                    "Anonymous"
                } else {
                    it.metadata?.donor?.name ?: "Anonymous"
                }
                if (split.size >= 3) {
                    // The "%.2f" format follows the default locale, so the decimal separator may
                    // differ.
                    val amountString = "${it.metadata?.currencySymbol ?: ""}${"%.2f".format(amount)}"
                    val contentString = "$name ${split[0]}$amountString${split[2]}"
                    val sb = SpannableString(contentString)
                    makeBold(sb, contentString, name)
                    makeBold(sb, contentString, amountString)

                    content = sb
                }

                content
            }
            "reward" -> {
                SpannableString("")
            }
            else -> {
                SpannableString("")
            }
        }

        return spannable
    }

    /**
     * Callers always build fullText so that it contains section. indexOf picks its first
     * occurrence, and an empty section gives a zero-length span at 0.
     */
    private fun makeBold(span: SpannableString, fullText: String, section: String) {
        val start = fullText.indexOf(section)
        val end = start + section.length
        span.setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    private fun fetchViewedId(): List<String> {
        return memberRepository.fetchNewsFeedId()
    }

    fun setNewsFeedId(id: String) {
        memberRepository.saveNewsFeedId(id)
        // Rows are changed in place and no new value is posted, so observers are not notified of
        // the change.
        notificationLiveData.value?.filter {
            it.id == id
        }?.forEach {
            it.isRead = true
        }
    }

    class Factory @Inject constructor(
            private val memberRepository: MemberRepository,
            private val localisationRepository: LocalisationRepository,
            private val analyticsRepository: AnalyticsRepository
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Only NotificationViewModel and its supertypes are accepted. Any other class throws.
            if (modelClass.isAssignableFrom(NotificationViewModel::class.java)) {
                return NotificationViewModel(
                        memberRepository,
                        localisationRepository,
                        analyticsRepository
                ) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }

    }
}
