/*
 * Text view that paints a solid block of backgroundTextColor behind each laid-out line before
 * drawing the text; setting that color invalidates the view so it redraws.
 */
package com.jalreria.android.app.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.jalreria.android.app.R

class BgColorTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /** Set the background color  */
    var backgroundTextColor: Int =
        ContextCompat.getColor(context, R.color.mo_registration_background)
        set(value) {
            field = value
            invalidate()
        }

    override fun draw(canvas: Canvas) {
        if (layout == null) {
            super.draw(canvas)
            return
        }
        val count = layout.lineCount
        val paint = Paint()

        val rect = Rect()
        paint.color = backgroundTextColor
        for (ii in 0 until count) {
            rect.top = layout.getLineTop(ii)
            // Extra line spacing is trimmed from every line but the last, so blocks of
            // neighbouring lines stay apart: with spacingAdd 10 and a line bottom of 60, the block
            // ends at 50.
            rect.bottom = layout.getLineBottom(ii) -
                    (if (ii == count - 1) 0 else layout.spacingAdd.toInt())
            // 8px padding around the colored background
            rect.left = layout.getLineLeft(ii).toInt() - 8
            rect.right = layout.getLineRight(ii).toInt() + 8

            canvas.drawRect(rect, paint)
        }
        // Text is drawn after the rectangles so it sits on top of them.
        super.draw(canvas)
    }
}
