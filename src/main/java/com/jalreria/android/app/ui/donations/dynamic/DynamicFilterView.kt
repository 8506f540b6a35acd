/*
 * A compound view that inflates its own layout into itself and shows a filter's value in either a
 * left or a right text view, chosen by the filter's location. It also fills a snippet with text
 * localised through the supplied view model. The constructor runs init, which looks up the views
 * that updateFilter relies on.
 */
package com.jalreria.android.app.ui.donations.dynamic

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.jalreria.android.app.R
import com.jalreria.android.app.ui.activity.JalreriaViewModel

class DynamicFilterView: ConstraintLayout {

    private var leftTextView: TextView? = null
    private var rightTextView: TextView? = null
    private var snippetTextView: AppCompatTextView? = null

    /**
     * This is the only constructor, and it takes attributes, so the view can be created from XML.
     */
    constructor(context: Context, attrs: AttributeSet?): super(context, attrs) {
        init(context)
    }

    private fun init(context: Context) {
        inflate(context, R.layout.dynamic_filter_view, this)
        leftTextView = findViewById(R.id.left_text_view)
        rightTextView = findViewById(R.id.right_text_view)
        snippetTextView = findViewById(R.id.snippet_text_view)
    }

    fun updateFilter(value: String?, filter: DynamicFilter, jalreriaViewModel: JalreriaViewModel) {

        // Any location other than LEFT (that is, RIGHT) uses the right view. The unused view is
        // set to GONE, so it takes no space in the layout.
        if (filter.textLocation == Location.LEFT) {
            rightTextView!!.visibility = View.GONE
            leftTextView!!.visibility = View.VISIBLE
            leftTextView!!.text = value
        } else {
            leftTextView!!.visibility = View.GONE
            rightTextView!!.visibility = View.VISIBLE
            rightTextView!!.text = value
        }
        // The snippet is null-checked, while the left and right views are force-unwrapped and
        // throw if the layout lacks them.
        snippetTextView?.let {
            it.text = jalreriaViewModel.localiseString(filter.localisationKey)
        }

    }
}
