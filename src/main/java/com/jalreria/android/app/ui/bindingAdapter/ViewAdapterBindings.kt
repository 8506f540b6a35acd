package com.jalreria.android.app.ui.bindingAdapter

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingAdapter
import com.jalreria.android.app.utils.toDp

/** Binding adapters the sticker layouts use: a size limit in dp for a view inside a ConstraintLayout. */
object ViewAdapterBindings {

    /** A null value leaves the current limit. */
    @JvmStatic
    @BindingAdapter("constraintMaxHeight")
    fun setConstraintMaxHeight(view: View, maxHeight: Int?) {
        val params = view.layoutParams as? ConstraintLayout.LayoutParams ?: return
        params.matchConstraintMaxHeight = (maxHeight ?: return).toDp
        view.layoutParams = params
    }

    @JvmStatic
    @BindingAdapter("constraintMaxWidth")
    fun setConstraintMaxWidth(view: View, maxWidth: Int?) {
        val params = view.layoutParams as? ConstraintLayout.LayoutParams ?: return
        params.matchConstraintMaxWidth = (maxWidth ?: return).toDp
        view.layoutParams = params
    }
}
