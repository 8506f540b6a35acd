// Stand-in for the GetStream chat query sort (stream-chat-android-client), not served here.
package io.getstream.chat.android.models.querysort

/** Sorts records by one field; the local chat server reads [fieldName] and [ascending]. */
class QuerySortByField<T : Any> private constructor(val fieldName: String, val ascending: Boolean) {
    companion object {
        fun <T : Any> ascByName(fieldName: String): QuerySortByField<T> = QuerySortByField(fieldName, true)
    }
}
