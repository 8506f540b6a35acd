// Stand-in for the GetStream chat UI avatar view (io.getstream:stream-chat-android-ui-components), not served
// here: an image view that shows a user's picture.
package io.getstream.chat.android.ui.avatar

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import io.getstream.chat.android.models.User

open class AvatarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatImageView(context, attrs, defStyleAttr) {

    /** Shows [image] (a URL) described by [name]; a blank image clears the picture. */
    protected fun showImage(image: String, name: String) {
        contentDescription = name
        if (image.isBlank() || image == "null") setImageDrawable(null)
        else Glide.with(this).load(image).circleCrop().into(this)
    }

    open fun setUserData(user: User) = showImage(user.image, user.name)
}
