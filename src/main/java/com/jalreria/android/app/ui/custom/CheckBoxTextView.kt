/*
 * A text view that acts as a two-state checkbox by switching its background drawable between an
 * unchecked and a checked resource. It reads the same styleable attributes as CheckBoxImageView in
 * init, which also makes the view its own click listener. A click only reports the inverted state
 * to the OnCheckedChangeListener; the state changes when setChecked is called, either swapping the
 * background at once or halfway through a flip animation.
 */
package com.jalreria.android.app.ui.custom

import android.animation.Animator
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.jalreria.android.app.R
import kotlin.properties.Delegates

class CheckBoxTextView : AppCompatTextView, View.OnClickListener {

    private var defImageRes = 0
    private var checkedImageRes = 0
    private var checked = false
    private var animate: Boolean = false

    val isChecked: Boolean
        get() = checked

    fun setChecked(checked: Boolean) {
        this.checked = checked
        if (animate){
            animateView()
        }else{
            setImageResource(if (checked) checkedImageRes else defImageRes)
        }
    }

    /**
     * Maps the image-style calls onto setBackgroundResource, so the drawable replaces the
     * background behind the text rather than being drawn as content.
     */
    internal fun setImageResource(imageResId: Int){
        setBackgroundResource(imageResId)
    }

    // Flips the view halfway, swaps the background, then completes the flip
    private fun animateView(){
        // The first stage turns the view to 270 degrees in 400 ms, the background is swapped while
        // the view is edge-on, then a 250 ms turn by 90 ends at 360.
        animate()?.rotationY(270f)?.setDuration(400)?.apply {
            setListener(object : Animator.AnimatorListener{
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    // The same animator instance runs the second stage, so the listener is removed
                    // to stop this callback firing again when that stage ends.
                    setListener(null)
                    setImageResource(if (checked) checkedImageRes else defImageRes)
                    animate()?.rotationYBy(90f)?.setDuration(250)?.start()
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {

                }
            })
            start()
        }
    }

    private var onCheckedChangeListener: OnCheckedChangeListener? =  null

    constructor(context: Context) : super(context)
    constructor(context: Context, attr: AttributeSet) : super(context, attr) {
        // The one-argument constructor does not call init, so such a view has no backgrounds, no
        // starting state and no click handling.
        init(attr, -1)
    }
    constructor(context: Context, attr: AttributeSet, defStyle: Int) : super(context, attr, defStyle) {
        init(attr,  defStyle)
    }

    // Assigning this property updates the checked state and background
    var setChecked by Delegates.observable(false) { _, _, new ->
        setChecked(new)
    }


    private fun init(attributeSet: AttributeSet, defStyle: Int) {
        val a: TypedArray? = if (defStyle == -1) {
            context?.obtainStyledAttributes(attributeSet, R.styleable.CheckBoxImageView)
        } else {
            context?.obtainStyledAttributes(attributeSet, R.styleable.CheckBoxImageView, defStyle, R.style.JalreriaTheme)
        }
        defImageRes = a?.getResourceId(R.styleable.CheckBoxImageView_default_img, 0) ?: 0
        checkedImageRes = a?.getResourceId(R.styleable.CheckBoxImageView_checked_img, 0) ?: 0
        // A null TypedArray leaves the view unchecked with both resource ids at 0.
        checked = if (a == null) false else a.getBoolean(R.styleable.CheckBoxImageView_checked, false)

        a?.recycle()
        setImageResource(if (checked) checkedImageRes else defImageRes)
        setOnClickListener(this)
    }

    override fun onClick(v: View) {
        if (isEnabled) {
            // Disabled views ignore clicks, and checked itself is left unchanged here.
            onCheckedChangeListener?.onCheckedChanged(this, !checked)
        }
    }

    fun setOnCheckedChangeListener(onCheckedChangeListener: OnCheckedChangeListener?) {
        this.onCheckedChangeListener = onCheckedChangeListener
    }

    interface OnCheckedChangeListener {
        fun onCheckedChanged(buttonView: CheckBoxTextView?, isChecked: Boolean)
    }

}
