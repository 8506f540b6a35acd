/*
 * A text view that every constructor tilts 10 degrees counterclockwise, so views made in XML or in
 * code get the same slant.
 */
package com.jalreria.android.app.ui.custom

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class TiltedTextView: AppCompatTextView {

    constructor(
        context: Context,
        attr: AttributeSet,
        defStyle: Int
    ) : super(context, attr, defStyle) {
        init()
    }

    constructor(context: Context, attr: AttributeSet) : super(context, attr) {
        init()
    }

    constructor(context: Context) : super(context) {
        init()
    }


    private fun init() {
        // Negative rotation turns counterclockwise around the view's pivot, its center by default.
        rotation=-10f
    }


}
