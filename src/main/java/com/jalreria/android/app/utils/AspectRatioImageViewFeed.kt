package com.jalreria.android.app.utils

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.jalreria.android.app.R

class AspectRatioImageViewFeed : AppCompatImageView {


    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        // The ratio defaults to 1, a square, when the attribute is unset; the typed array is
        // recycled once the value is read.
        aspectRatio =
            context.obtainStyledAttributes(attrs, R.styleable.AspectRatioImageViewFeed).run {
                return@run getFloat(
                    R.styleable.AspectRatioImageViewFeed_aspectRatio,
                    1f
                ).also { recycle() }
            }
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        aspectRatio =
            context.obtainStyledAttributes(attrs, R.styleable.AspectRatioImageViewFeed).run {
                return@run getFloat(
                    R.styleable.AspectRatioImageViewFeed_aspectRatio,
                    1f
                ).also { recycle() }
            }

    }

    /**
     * Aspect ratio of the viewable area of this view. It must be a
     * positive number.
     */
    private var aspectRatio: Float = 1F

    /**
     * Measure this view's size with respect to the intended aspect ratio.
     *
     * @param widthMeasureSpec
     * Horizontal space requirements as imposed by the parent.
     * @param heightMeasureSpec
     * Vertical space requirements as imposed by the parent.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // A zero or negative ratio leaves the parent's specs unchanged, since dividing by it gives
        // no usable height.
        if (aspectRatio > 0) {
            val width = MeasureSpec.getSize(widthMeasureSpec)
            val height = MeasureSpec.getSize(heightMeasureSpec)

            // Width wins when both are known: height is width / ratio, so 300 px at ratio 1.5
            // gives exactly 200 px, truncated.
            if (width > 0) {
                super.onMeasure(
                    widthMeasureSpec,
                    MeasureSpec.makeMeasureSpec((width / aspectRatio).toInt(), MeasureSpec.EXACTLY)
                )
            } else if (height > 0) {
                // With no width, the width is derived as height * ratio.
                super.onMeasure(
                    MeasureSpec.makeMeasureSpec((height * aspectRatio).toInt(), MeasureSpec.EXACTLY),
                    heightMeasureSpec
                )
            } else {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            }
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    /**
     * Set the image view's aspect ratio.
     *
     * @param newAspectRatio
     * The aspect ratio, as represented by the quotient of the width
     * over the height.
     */
   fun setAspectRatio(newAspectRatio: Float) {
        // Re-measures so onMeasure picks up the new ratio.
        aspectRatio = newAspectRatio
        requestLayout()
    }


}
