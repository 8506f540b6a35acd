/*
 * Paints a rounded button background inside the drawable's bounds: the card colour, then the
 * button colour, then an optional inner shadow and an optional border band. The inner shadow is a
 * very wide ring stroke whose inner edge traces the border's inner edge. The ring is shifted by
 * the shadow offset, so the shadow shows along the opposite sides. Callers set the public fields
 * before the drawable is drawn.
 */
package com.torradex.actioncards.renderer.components.helpers

import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable
import kotlin.math.max
import kotlin.math.min

internal class AacButtonDrawable : Drawable() {

    /**
     * Requested corner radius; draw clamps it to half of bounds.bottom, so 40 on a 48-high button
     * becomes 24.
     */
    var rawBorderRadius = 0f
    private var borderRadius = 0f
    var cardBackgroundColor = Color.WHITE
    var buttonBackgroundColor = 0
    var shadowColor = 0
    var borderColor = 0
    var shadowRadius = 0f
    var shadowOffsetX = 0f
    var shadowOffsetY = 0f

    var borderWidth = 0f

    var hasInnerShadow: Boolean = false

    override fun draw(canvas: Canvas) {
        borderRadius = min(rawBorderRadius, bounds.bottom / 2f)

        val cardPaint = Paint().apply {
            style = Paint.Style.FILL
            isAntiAlias = true
            color = cardBackgroundColor
        }

        val buttonPaint = Paint().apply {
            style = Paint.Style.FILL
            isAntiAlias = true
            color = buttonBackgroundColor
        }

        val shadowStrokeWidth = max(bounds.right, bounds.bottom).toFloat()

        val shadowPaint = Paint().apply {
            style = Paint.Style.STROKE
            strokeWidth = shadowStrokeWidth
            isAntiAlias = true
            color = shadowColor
        }

        val borderPaint = Paint().apply {
            style = Paint.Style.STROKE
            isAntiAlias = true
            color = borderColor
            strokeWidth = borderWidth
        }

        // card area
        val card = RectF(0f, 0f, bounds.right.toFloat(), bounds.bottom.toFloat())

        // area of the wide stroke that draws the inner shadow
        val clippingArea = RectF(0f, 0f, bounds.right.toFloat(), bounds.bottom.toFloat()).apply {
            inset(borderWidth, borderWidth)
            // Outsetting by half the stroke puts the stroke's inner edge on the border's inner
            // edge. For 200x48 with border 2, the stroke is 200 wide, the path is
            // (-98,-98,298,146) and the visible inner edge is (2,2,198,46).
            inset(-shadowStrokeWidth / 2, -shadowStrokeWidth / 2)
        }

        // Adding half the stroke keeps the corner radius of that inner edge equal to borderRadius.
        val clippingAreaRadius = borderRadius + shadowStrokeWidth / 2

        // 1. draw shape
        canvas.drawRoundRect(card, borderRadius, borderRadius, cardPaint)
        // The button colour is laid over the card colour, so a translucent button colour blends
        // with it.
        canvas.drawRoundRect(card, borderRadius, borderRadius, buttonPaint)

        // 2. draw shadow
        if (hasInnerShadow) {
            // Shifting the ring shifts its hole too, so positive offsets let the stroke reach
            // inside along the left and top edges.
            clippingArea.left += shadowOffsetX
            clippingArea.right += shadowOffsetX
            clippingArea.top += shadowOffsetY
            clippingArea.bottom += shadowOffsetY

            if (shadowRadius > 0f) {
                shadowPaint.maskFilter = BlurMaskFilter(
                    shadowRadius,
                    BlurMaskFilter.Blur.NORMAL
                )
            }

            canvas.drawRoundRect(clippingArea, clippingAreaRadius, clippingAreaRadius, shadowPaint)
        }

        // 3. draw border
        if (borderWidth > 0) {
            // Half the stroke lies outside the path. A radius of 24 with width 2 gives a path
            // inset by 1 with radius 23, which keeps the outer edge on the fill's corners.
            val adjustedBorderRadius = borderRadius - borderWidth / 2

            val newBorderRadius = max(adjustedBorderRadius, 0f)

            val borderRect = RectF(0f, 0f, bounds.right.toFloat(), bounds.bottom.toFloat()).apply {
                inset(borderWidth / 2, borderWidth / 2)
            }

            // The band is painted in card, then button, then border colour, so a translucent
            // border composites over the same layers as the fill and covers the shadow beneath.
            borderPaint.color = cardBackgroundColor
            canvas.drawRoundRect(borderRect, newBorderRadius, newBorderRadius, borderPaint)
            borderPaint.color = buttonBackgroundColor
            canvas.drawRoundRect(borderRect, newBorderRadius, newBorderRadius, borderPaint)
            borderPaint.color = borderColor
            canvas.drawRoundRect(borderRect, newBorderRadius, newBorderRadius, borderPaint)
        }
    }

    override fun setAlpha(alpha: Int) {}

    override fun setColorFilter(colorFilter: ColorFilter?) {}

    @Deprecated("Deprecated in Java", ReplaceWith("PixelFormat.UNKNOWN", "android.graphics.PixelFormat"))
    override fun getOpacity(): Int { return PixelFormat.UNKNOWN }
}
