/*
 * Provides a custom card view that inflates its own binding in every constructor and shows team
 * activity rows in a vertical RecyclerView. Tapping the underlined "view all" text calls
 * activityCardListener with Route.ALL. Callers push rows through updateData and localise its two
 * texts through localization.
 */
package com.jalreria.android.app.ui.teams

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalreria.android.app.R
import com.jalreria.android.app.databinding.LayoutTeamActivityCardBinding
import com.jalreria.android.app.ui.activity.JalreriaViewModel
import com.jalreria.android.app.ui.adapter.TeamActivityAdapter
import com.jalreria.android.app.ui.custom.ItemDecoration

class TeamActivityCard : ConstraintLayout {
    enum class Route { ALL }

    private var mBinding: LayoutTeamActivityCardBinding? = null
    private var moFundAdapter: TeamActivityAdapter? = null

    /**
     * While this is null, taps on "view all" do nothing.
     */
    var activityCardListener: ((Route) -> Unit)? = null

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

    /**
     * Attaches the inflated layout to this card, so views exist before initView styles them.
     */
    private fun init() {
        mBinding = LayoutTeamActivityCardBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
        initView()
    }

    private fun initView() {
        // Adds the underline flag to the flags already set, keeping any that are present.
        mBinding?.tvViewAll?.paintFlags = mBinding?.tvViewAll?.paintFlags?.or(Paint.UNDERLINE_TEXT_FLAG) ?: 0

        initRecycler()

        // The listener is read at tap time, so it can be assigned after construction.
        mBinding?.tvViewAll?.setOnClickListener { activityCardListener?.invoke(Route.ALL) }
    }

    private fun initRecycler() {
        // Starts with an empty list until updateData supplies rows.
        moFundAdapter = TeamActivityAdapter(ArrayList())
        mBinding?.rvActivity?.run {
            layoutManager = LinearLayoutManager(context)
            adapter = moFundAdapter
            val mDivider =
                ContextCompat.getDrawable(context, R.drawable.ic_divider_light)
            addItemDecoration(ItemDecoration(mDivider, true, true, 0))
        }
    }

    fun updateData(physicalList: List<TeamActivityAdapter.ActivityData>) {
        // Replaces the whole list and redraws every row.
        moFundAdapter?.run {
            activityList = physicalList
            notifyDataSetChanged()
        }
    }

    fun localization(viewModel: JalreriaViewModel) {
        mBinding?.run {
            viewModel.localiseViews(tvName, tvViewAll)
        }
    }

}
