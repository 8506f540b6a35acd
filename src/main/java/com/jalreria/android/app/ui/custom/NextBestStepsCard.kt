/*
 * A custom card layout that inflates its own view binding, shows next-step rows in a vertical list
 * with dividers, and has an underlined "see all" link. Each constructor calls init, which inflates
 * the layout into this view and then sets up the list and the link. Callers fill the list and set
 * the row-click callback through updateData, which hides the content when the list is empty. Text
 * is translated through the optional view model, falling back to the raw key.
 */
package com.jalreria.android.app.ui.custom

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jalreria.android.app.databinding.LayoutNextBestStepBinding
import com.jalreria.android.app.model.NextStepRoute
import com.jalreria.android.app.ui.activity.JalreriaViewModel
import com.jalreria.android.app.ui.adapter.NextStepsAdapter

class NextBestStepsCard : ConstraintLayout {
    /**
     * Must be set before rows bind for localise to translate, because localise reads this field on
     * each call.
     */
    var jalreriaViewModel: JalreriaViewModel? = null
    private var mBinding: LayoutNextBestStepBinding? = null
    private var nextStepsAdapter: NextStepsAdapter? = null
    var seeAllBestStepsListener: (() -> Unit)? = null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
            context,
            attrs,
            defStyleAttr
    ) {
        init()
    }

    private fun init() {
        val inflater = LayoutInflater.from(context)
        mBinding = LayoutNextBestStepBinding.inflate(inflater, this, true)

        initRecyclerView()
        initListener()
    }

    // Falls back to the key itself when no view model or translation is available
    fun localise(key: String): String {
        return jalreriaViewModel?.localiseString(key) ?: key
    }

    private fun initRecyclerView() {
        // The adapter starts with no rows and no click listener. localise is passed as a function
        // reference, so setting the view model later still applies to new rows.
        nextStepsAdapter = NextStepsAdapter(mutableListOf(), null, ::localise)
        mBinding?.rvMotivation?.run {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
            adapter = nextStepsAdapter
        }
    }

    private fun initListener() {
        // ORs the underline flag into the existing paint flags, keeping the text's other flags.
        mBinding?.tvSeeAll?.paintFlags = mBinding?.tvSeeAll?.paintFlags?.or(Paint.UNDERLINE_TEXT_FLAG) ?: 0
        mBinding?.tvSeeAll?.setOnClickListener {
            // The callback is read at click time, so it can be set after construction. A null
            // callback makes the click do nothing.
            seeAllBestStepsListener?.invoke()
        }
    }

    private fun refreshNextBestStepVisibility(hasData: Boolean) {
        // GONE rather than INVISIBLE, so an empty card takes no layout space.
        mBinding?.root?.visibility = if (hasData) View.VISIBLE else View.GONE
    }

    fun updateData(list: List<NextStepsAdapter.StepsData>, listener: (NextStepRoute?) -> Unit) {
        refreshNextBestStepVisibility(list.isNotEmpty())
        nextStepsAdapter?.nextStepsList = list
        // The listener is replaced before the notify, so rows rebound by the notify get the new
        // listener.
        nextStepsAdapter?.motivationListener = listener
        nextStepsAdapter?.notifyDataSetChanged()
    }

    /**
     * The parameter shadows the field and is not stored, so localise keeps using the field's view
     * model.
     */
    fun localizeViews(jalreriaViewModel: JalreriaViewModel) {
        mBinding?.run {
            jalreriaViewModel.localiseViews(
                tvName,
                tvSeeAll,
            )
        }
    }
}
