/*
 * Carries one card's feed context (its source, identity, status, layout, stream position, theme
 * manager, actions and expiry) as a Parcelable, so the value can be written to and restored from a
 * Parcel.
 */
package com.torradex.actioncards.feed.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.torradex.actioncards.analytics.model.ActionSource
import com.torradex.actioncards.renderer.theme.ThemeManager
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class CardFeedContext(
    val source: ActionSource,
    val containerInstanceId: String? = null,
    val cardId: String? = null,
    val cardStatus: String? = null,
    var layoutId: String? = null,
    val cardPositionInStream: Int? = null,
    val streamLength: Int? = null,
    val themeManager: ThemeManager,
    val cardActions: CardActions,
    val expires: String = ""
): Parcelable {

}
