/*
 * A card that inflates its layout into itself and forwards taps on clMotivation to eventListener.
 * localizeViews hands its name and motivation text views to a JalreriaViewModel for localization.
 */
package com.jalreria.android.app.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.jalreria.android.app.databinding.LayoutChooseActivityCardBinding
import com.jalreria.android.app.ui.activity.JalreriaViewModel

class ChooseActivityCard : ConstraintLayout {

    private var mBinding: LayoutChooseActivityCardBinding?= null
    /**
     * Assigned by the host; while it is null, taps on the card do nothing.
     */
    var eventListener: (()->Unit)? = null

    constructor(context: Context) : super(context) {
       init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        init()
    }

    private fun init(){
        // attachToParent true makes this ConstraintLayout the parent of the inflated views, and
        // every constructor runs init, so the binding is set before any other call.
        mBinding = LayoutChooseActivityCardBinding.inflate(LayoutInflater.from(context), this, true)
        mBinding?.clMotivation?.setOnClickListener {
            eventListener?.invoke()
        }
    }

    fun localizeViews(jalreriaViewModel: JalreriaViewModel){
        mBinding?.apply {
            jalreriaViewModel.localiseViews(tvName, tvMotivation)
        }
    }
}
