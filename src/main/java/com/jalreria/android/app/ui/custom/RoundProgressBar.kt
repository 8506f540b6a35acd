/*
 * Draws a ring: a full grey background circle, then a darker arc whose sweep is progress out of
 * maxProgress. Both use the same stroke width, and their colours are fixed once in init.
 */
package com.jalreria.android.app.ui.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

class RoundProgressBar(context: Context, attrs: AttributeSet) : View(context, attrs) {
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var progress = 0
    private var maxProgress = 100
    /**
     * Measured in raw pixels and shared by both paints and the radius calculation.
     */
    private val strokeWidth = 25f

    init {
        progressPaint.color = Color.parseColor("#2E2E34")
        progressPaint.style = Paint.Style.STROKE
        progressPaint.strokeWidth = strokeWidth

        backgroundPaint.color = Color.parseColor("#DADAE4")
        backgroundPaint.style = Paint.Style.STROKE
        backgroundPaint.strokeWidth = strokeWidth
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val centerX = width / 2f
        val centerY = height / 2f
        // The stroke is centred on the path, so half of it is taken off each side to keep it
        // inside the smaller dimension. A 200×300 view gives a radius of 87.5, with the outer edge
        // at 100.
        val radius = (width.coerceAtMost(height) - strokeWidth) / 2f

        val oval = RectF(centerX - radius, centerY - radius, centerX + radius, centerY + radius)

        canvas.drawArc(oval, 0f, 360f, false, backgroundPaint)

        // With progress 25 of 100 the sweep is 90°. It starts at −180°, the leftmost point, and
        // runs clockwise over the background circle.
        val sweepAngle = 360f * progress / maxProgress
        canvas.drawArc(oval, -180f, sweepAngle, false, progressPaint)
    }
}
