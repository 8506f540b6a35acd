/*
 * Lays out a row holding a text label and, optionally, an icon with the icon placed before or
 * after the text. The icon is drawn either as an SVG image or as a glyph in an icon font. The
 * child views are created once in init but are only attached by addAndConstraintTextViews. That
 * method rebuilds the row from the current iconUrl, icon, text and alignment values. Those values
 * must be set before the call; changing them afterwards does not re-run the layout.
 */
package com.torradex.actioncards.renderer.components.helpers

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.torradex.actioncards.renderer.lib.DimensionsHelper
import com.torradex.actioncards.renderer.lib.icons.IconManager
import com.torradex.actioncards.renderer.theme.ButtonIconAlignment
import com.caverock.androidsvg.SVGImageView

//This view is made to handle SVG and Icon font

class AacIconAndTextView(context: Context) : LinearLayout(context) {

    private val dimensionsHelper by lazy {
        DimensionsHelper(context.resources.displayMetrics)
    }

    var iconContainer: LinearLayout
    var textView: TextView
    var iconTextView: TextView
    var imageView: SVGImageView
    /**
     * Decides whether the icon goes before the text (left) or after it (any other value).
     */
    var alignment = ButtonIconAlignment.left

    //Shared params of the icon container, margins are updated in place
    private val layoutIconContainer = LayoutParams(
        LayoutParams.WRAP_CONTENT,
        LayoutParams.MATCH_PARENT
    )

    private var _iconUrl = ""
    /**
     * A non-empty value selects the SVG branch in addAndConstraintTextViews; the setter only
     * stores the string.
     */
    var iconUrl: String = ""
        set(value) {
            _iconUrl = value
            field = value
        }

    init {
        id = View.generateViewId()

        // iconTextView renders its text with this typeface, so icon holds characters of the icon
        // font.
        val dirIcon = IconManager.getHelper().getIconTypeface(context)

        iconContainer = LinearLayout(context).apply {
            id = View.generateViewId()
            gravity = Gravity.CENTER_VERTICAL
            layoutParams = layoutIconContainer
        }

        textView = TextView(context).apply {
            id = View.generateViewId()
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
        }

        iconTextView = TextView(context).apply {
            id = View.generateViewId()
            setLines(1)
            typeface = dirIcon
            gravity = Gravity.CENTER_VERTICAL
        }

        imageView = SVGImageView(context).apply {
           id = View.generateViewId()
        }

        gravity = Gravity.CENTER_VERTICAL
    }

    fun addAndConstraintTextViews(iconHeight: Int, iconWith: Int, isFeed: Boolean = true) {
        // Clearing both containers first makes repeated calls rebuild the row, rather than
        // re-adding views that already have a parent.
        removeAllViews()
        iconContainer.removeAllViews()

        // The SVG wins over the font icon: the glyph is used only when iconUrl is empty. With
        // neither set, only the text is added.
        if(iconUrl.isNotEmpty()) {
            val iconContainerParams = LayoutParams(
                iconWith,
                iconHeight
            )
            iconContainer.addView(imageView)
            if(alignment == ButtonIconAlignment.left) {
                addView(iconContainer)
                addView(textView)

                // Margins and the width cap are set only when there is text; otherwise the shared
                // params keep whatever margins an earlier call left.
                if(text.isNotEmpty()) {
                    textView.maxWidth = dimensionsHelper.px(300f)
                    if(isFeed) {
                        // The non-feed variant keeps the same gap and adds a top margin of
                        // dimensionsHelper.px(1f).
                        layoutIconContainer.setMargins(0, 0, dimensionsHelper.px(12f), 0)
                    } else {
                        layoutIconContainer.setMargins(0, dimensionsHelper.px(1f), dimensionsHelper.px(12f), 0)
                    }
                }
            } else {
                addView(textView)
                addView(iconContainer)

                if(text.isNotEmpty()) {
                    textView.maxWidth = dimensionsHelper.px(300f)
                    if(isFeed) {
                        // After the text the gap is 10 for an SVG, versus 6 for a font icon below.
                        layoutIconContainer.setMargins(dimensionsHelper.px(10f), 0, 0, 0)
                    } else {
                        layoutIconContainer.setMargins(dimensionsHelper.px(10f), dimensionsHelper.px(1f), 0, 0)
                    }
                }
            }
            // The SVG gets the caller's fixed size, while a font icon below wraps its width and
            // fills the row height.
            imageView.layoutParams = iconContainerParams
        } else if(icon.isNotEmpty()) {
            val iconParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT
            )
            iconContainer.addView(iconTextView)
            if(alignment == ButtonIconAlignment.left) {
                addView(iconContainer)
                addView(textView)
                if(text.isNotEmpty()) {
                    textView.maxWidth = dimensionsHelper.px(300f)
                    if(isFeed) {
                        layoutIconContainer.setMargins(0, 0, dimensionsHelper.px(12f), 0)
                    } else {
                        layoutIconContainer.setMargins(0, dimensionsHelper.px(1f), dimensionsHelper.px(12f), 0)
                    }
                }
            } else {
                addView(textView)
                addView(iconContainer)

                if(text.isNotEmpty()) {
                    textView.maxWidth = dimensionsHelper.px(300f)
                    if(isFeed) {
                        layoutIconContainer.setMargins(dimensionsHelper.px(6f), 0, 0, 0)
                    } else {
                        layoutIconContainer.setMargins(dimensionsHelper.px(6f), dimensionsHelper.px(1f), 0, 0)
                    }
                }
            }
            iconTextView.layoutParams = iconParams
        } else {
            addView(textView)
        }
    }

    /**
     * Backed by textView, so the text checks in addAndConstraintTextViews read what is currently
     * shown.
     */
    var text: String
        get() = textView.text.toString()
        set(value) {
            textView.text = value
        }

    var icon: String
        get() = iconTextView.text.toString()
        set(value) {
            iconTextView.text = value
        }
}
