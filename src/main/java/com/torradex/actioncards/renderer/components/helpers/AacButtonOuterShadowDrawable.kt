/*
 * Fills a blurred rounded rectangle in shadowColor. It is inset from the bounds by shadowRadius
 * plus 5 on each side, which leaves room for the blur to spread. With a zero radius no blur is
 * applied and the edge is sharp.
 */
package com.torradex.actioncards.renderer.components.helpers

import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable

internal class AacButtonOuterShadowDrawable : Drawable() {

    var shadowColor = 0
    var shadowRadius = 0f
    /**
     * Applied to the inset rect as given, without clamping.
     */
    var borderRadius = 0f

    override fun draw(canvas: Canvas) {
        val shadowPaint = Paint().apply {
            style = Paint.Style.FILL
            isAntiAlias = true
            if (shadowRadius > 0f) {
                maskFilter = BlurMaskFilter(
                    shadowRadius,
                    BlurMaskFilter.Blur.NORMAL
                )
            }
        }
        // For shadowRadius 10 on 200x60 bounds, the filled rect is (15,15,185,45).
        val offset = shadowRadius + 5
        val shadowRect = RectF(offset, offset, bounds.right - offset, bounds.bottom - offset)

        shadowPaint.color = shadowColor
        canvas.drawRoundRect(
            shadowRect,
            borderRadius,
            borderRadius,
            shadowPaint
        )

    }

    override fun setAlpha(alpha: Int) {}

    override fun setColorFilter(colorFilter: ColorFilter?) {}

    @Deprecated("Deprecated in Java", ReplaceWith("PixelFormat.UNKNOWN", "android.graphics.PixelFormat"))
    override fun getOpacity(): Int { return PixelFormat.UNKNOWN }
}
