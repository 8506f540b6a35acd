// Stand-in for the GetStream chat UI search result list (io.getstream:stream-chat-android-ui-components), not
// served here: a plain container.
package io.getstream.chat.android.ui.feature.search.list

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class SearchResultListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr)
