// Stand-in for the GetStream chat user query (stream-chat-android-client), not served here.
package io.getstream.chat.android.client.api.models

import io.getstream.chat.android.models.FilterObject
import io.getstream.chat.android.models.User
import io.getstream.chat.android.models.querysort.QuerySortByField

data class QueryUsersRequest(
    val filter: FilterObject,
    val offset: Int,
    val limit: Int,
    val querySort: QuerySortByField<User>? = null,
    val presence: Boolean = false,
)
