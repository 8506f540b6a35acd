/*
 * An image view that acts as a two-state checkbox, showing one drawable when unchecked and another
 * when checked. init reads the starting drawables and state from XML attributes and registers the
 * view as its own click listener. A click does not toggle anything: it only reports the inverted
 * state to the OnCheckedChangeListener, which must call setChecked to commit it. setChecked stores
 * the state, then either swaps the image at once or runs a two-stage flip that swaps it at the
 * midpoint.
 */
package com.jalreria.android.app.ui.custom

import android.animation.Animator
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.jalreria.android.app.R
import kotlin.properties.Delegates

class CheckBoxImageView : AppCompatImageView, View.OnClickListener {

    private var defImageRes = 0
    private var checkedImageRes = 0
    private var checked = false

    val isChecked: Boolean
        get() = checked

    /**
     * The field is written before the image is chosen, so both the immediate swap and the later
     * swap in onAnimationEnd read the new state.
     */
    fun setChecked(checked: Boolean) {
        this.checked = checked
        if (animate){
            animateView()
        }else{
        setImageResource(if (checked) checkedImageRes else defImageRes)
    }
    }

    // Flips the view halfway, swaps the image, then completes the flip
    private fun animateView(){
        // Rotates from 0 to 270 degrees in 400 ms, where the view is edge-on and the swap is
        // hidden, then by 90 more to 360 in 250 ms. A later call starts from 360, so its first
        // stage turns back by 90 to 270.
        animate()?.rotationY(270f)?.setDuration(400)?.apply {
            setListener(object : Animator.AnimatorListener{
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    // animate() returns the same animator for the second stage, so the listener is
                    // cleared first; otherwise the end of the second stage would run this callback
                    // again and keep flipping.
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

    private var animate: Boolean = false
    private var onCheckedChangeListener: OnCheckedChangeListener? =  null

    constructor(context: Context) : super(context)
    /**
     * -1 tells init to use the overload without a default style. The one-argument constructor
     * skips init, so it gets no images, no starting state and no click listener.
     */
    constructor(context: Context, attr: AttributeSet) : super(context, attr) {
        init(attr, -1)
    }
    constructor(context: Context, attr: AttributeSet, defStyle: Int) : super(context, attr, defStyle) {
        init(attr,  defStyle)
    }

    // Assigning this property updates the checked state and image
    var setChecked by Delegates.observable(false) { _, _, new ->
        setChecked(new)
    }


    private fun init(attributeSet: AttributeSet, defStyle: Int) {
        val a: TypedArray? = if (defStyle == -1) {
            context?.obtainStyledAttributes(attributeSet, R.styleable.CheckBoxImageView)
        } else {
            context?.obtainStyledAttributes(attributeSet, R.styleable.CheckBoxImageView, defStyle, R.style.JalreriaTheme)
        }
        // A missing attribute or a null TypedArray leaves the id at 0.
        defImageRes = a?.getResourceId(R.styleable.CheckBoxImageView_default_img, 0) ?: 0
        checkedImageRes = a?.getResourceId(R.styleable.CheckBoxImageView_checked_img, 0) ?: 0
        checked = if (a == null) false else a.getBoolean(R.styleable.CheckBoxImageView_checked, false)

        a?.recycle()
        setImageResource(if (checked) checkedImageRes else defImageRes)
        setOnClickListener(this)
    }

    /**
     * Only stored here, so the shown image changes at the next setChecked.
     */
    fun setCheckedImageResource(resId:Int){
        checkedImageRes = resId
    }

    fun setDefaultImageResource(resId:Int){
        defImageRes = resId
        setImageResource(resId)
    }

    /**
     * Passes !checked without changing the state, and disabled views ignore the click.
     */
    override fun onClick(v: View) {
        if (isEnabled) {
            onCheckedChangeListener?.onCheckedChanged(this, !checked)
        }
    }

    fun setOnCheckedChangeListener(onCheckedChangeListener: OnCheckedChangeListener?) {
        this.onCheckedChangeListener = onCheckedChangeListener
    }

    interface OnCheckedChangeListener {
        fun onCheckedChanged(buttonView: CheckBoxImageView?, isChecked: Boolean)
    }

}
