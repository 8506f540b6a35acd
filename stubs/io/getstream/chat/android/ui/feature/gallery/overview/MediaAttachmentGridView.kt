// Stand-in for the GetStream chat UI media grid (io.getstream:stream-chat-android-ui-components), not served
// here: a plain container.
package io.getstream.chat.android.ui.feature.gallery.overview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class MediaAttachmentGridView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr)
