/*
 * A container that inflates the comment section layout into itself on construction and lets a
 * JalreriaViewModel localize its done button.
 */
package com.jalreria.android.app.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.jalreria.android.app.databinding.LayoutCommentSectionBinding
import com.jalreria.android.app.ui.activity.JalreriaViewModel

class CommentSection : ConstraintLayout {

    private var mBinding: LayoutCommentSectionBinding?= null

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
        // The inflated views are attached directly to this ConstraintLayout, and all three
        // constructors call this, so the binding is ready before localizeViews.
        mBinding = LayoutCommentSectionBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun localizeViews(jalreriaViewModel: JalreriaViewModel){
        mBinding?.apply {
            // Only btnDone is passed to the view model for localization.
            jalreriaViewModel.localiseViews(btnDone)
        }
    }
}
