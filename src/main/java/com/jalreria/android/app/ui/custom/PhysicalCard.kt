/*
 * A ConstraintLayout card that inflates its own layout and shows three things: progress toward a
 * target on a slider, a list of donation rows, and whether a fitness tracker is connected. Every
 * constructor runs init, which inflates the binding and then sets up the list, the click handlers
 * and the initial no-data state, in that order. After that, host code pushes target, list, tracker
 * and localisation data through the public update methods. Taps go out only as Route values
 * through physicalCardListener, which the host must assign.
 */
package com.jalreria.android.app.ui.custom

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalreria.android.app.R
import com.jalreria.android.app.databinding.LayoutPhysicalCardBinding
import com.jalreria.android.app.model.Target
import com.jalreria.android.app.ui.activity.JalreriaViewModel
import com.jalreria.android.app.ui.adapter.MoFundAdapter
import com.jalreria.android.app.ui.mospace.fitnesstracker.model.SourceItem
import timber.log.Timber
import kotlin.math.roundToInt

class PhysicalCard : ConstraintLayout {

    /**
     * Set once in init. Every access uses a safe call because the property is nullable.
     */
    private var mBinding: LayoutPhysicalCardBinding? = null
    /**
     * Created empty in initRecycler. updateData later replaces its list wholesale.
     */
    private var moFundAdapter: MoFundAdapter? = null

    /**
     * Receives a Route for each handled tap. While it is null, taps are ignored.
     */
    var physicalCardListener: ((Route) -> Unit)? = null

    /**
     * Several views share a route: the motivation area and the edit icon both send PHYSICAL, and
     * the fitness button and the connected-tracker container both send FITNESS.
     */
    enum class Route {
        PHYSICAL,
        ACTIVITY,
        FITNESS,
        ALL
    }

    /**
     * Each constructor calls init after the superclass constructor, so the binding exists before
     * any public method can run.
     */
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
     * This method initialises Physical card.
     */
    private fun init() {
        // Passing true attaches the inflated views as children of this card.
        mBinding = LayoutPhysicalCardBinding.inflate(LayoutInflater.from(context), this, true)
        initView()
    }

    /**
     * This methods initialises physical card child views and layout properties.
     */
    private fun initView() {
        // Adds the underline flag to the existing flags rather than replacing them.
        mBinding?.tvViewAll?.apply {
            paintFlags = paintFlags.or(Paint.UNDERLINE_TEXT_FLAG)
        }
        initRecycler()
        initListener()
        // Starts in the no-data state, so the fund section stays hidden until updateGraph receives
        // a positive target value.
        refreshVisibility(false)
    }

    /**
     * This method initialises click actions of Physical card.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun initListener() {
        mBinding?.apply {
            clMotivation?.setOnClickListener {
                physicalCardListener?.invoke(Route.PHYSICAL)
            }
            ivEdit?.setOnClickListener {
                physicalCardListener?.invoke(Route.PHYSICAL)
            }
            btnActivity?.setOnClickListener {
                physicalCardListener?.invoke(Route.ACTIVITY)
            }
            btnFitness?.setOnClickListener {
                physicalCardListener?.invoke(Route.FITNESS)
            }
            cltContainer?.setOnClickListener {
                physicalCardListener?.invoke(Route.FITNESS)
            }
            tvViewAll?.setOnClickListener {
                physicalCardListener?.invoke(Route.ALL)
            }
            // Disable SeekBar touch
            seekbar?.apply {
                // Returning true consumes every touch, so the user cannot drag the slider. Its
                // value changes only through updateGraph.
                setOnTouchListener { _, _ -> true }
            }
        }
    }

    /**
     * This method initialises RecyclerView for activities.
     */
    private fun initRecycler() {
        moFundAdapter = MoFundAdapter(mutableListOf(), false)
        mBinding?.rvActivity?.run {
            layoutManager = LinearLayoutManager(context)
            adapter = moFundAdapter
            val divider: Drawable? = ContextCompat.getDrawable(context, R.drawable.ic_divider_light)
            // The divider is a nullable Drawable, because getDrawable can return null.
            addItemDecoration(ItemDecoration(divider, true, true, 0))
        }
    }

    /**
     * This method updates visibility of card children view e.g. physical card or empty view.
     */
    private fun refreshVisibility(hasPhysicalData: Boolean) {
        mBinding?.apply {
            // The two branches are exact inverses: either the fund section and edit icon are
            // visible, or only the motivation prompt is.
            if (hasPhysicalData) {
                clFund.visibility = View.VISIBLE
                ivEdit.visibility = View.VISIBLE
                clMotivation.visibility = View.GONE
            } else {
                ivEdit.visibility = View.GONE
                clFund.visibility = View.GONE
                clMotivation.visibility = View.VISIBLE
            }
        }
    }

    /**
     * This method updates Graph as per current target status.
     */
    fun updateGraph(target: Target?, localiseString: (Int) -> String) {
        // A null target leaves the card unchanged.
        target?.let { target ->
            mBinding?.apply {
                // A target value of 0 or less switches the card to the motivation prompt, but the
                // labels below are still filled in.
                refreshVisibility(target.value > 0)
                // When the unit is missing, resource id 0 is passed to localiseString.
                val unit = localiseString(target.unit?.localisationResId ?: 0)
                val startTarget = "0 ${unit}"
                // Only the end label is rounded. A value of 7.6 shows as 8, while currentTotal is
                // printed as is.
                val endTarget = "${target.value.roundToInt()} $unit"
                val currentProgress = "${target.currentTotal} $unit"
                val progress = Target.parseCurrentTotal(target.currentTotal, target.value)
                // When the slider's start equals the target value the range would be empty, so the
                // slider is left untouched and the case is only logged.
                if (seekbar.valueFrom == target.value.toFloat()) {
                    Timber.w("PhysicalCard: startDistance and targetDistance are same")
                    Timber.w("PhysicalCard: startDistance ${seekbar.valueFrom}, targetDistance ${target.value}")
                } else {
                    try {
                        // The upper bound is set before the value, so the new value is placed
                        // within the new range. Progress is clamped to 0..target and then
                        // truncated: 12.7 against a target of 10 gives 10, and 3.9 gives 3.
                        seekbar.valueTo = target.value.toFloat()
                        seekbar.value = progress.coerceAtLeast(0.0)
                            .coerceAtMost(target.value.toDouble()).toInt().toFloat()
                    } catch (e: Exception) {
                        // Any failure here is logged and swallowed, so the text labels below are
                        // still updated.
                        Timber.e("PhysicalCard: Exception: ${e.message}")
                    }
                }

                // The labels update on both paths of the slider check.
                mBinding?.tvValue?.text = currentProgress
                tvProgress.text = localiseString(target.progressMessage)
                tvStart.text = startTarget
                tvEnd.text = endTarget
            }
        }
    }

    /**
     * This method updates Activities list.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateData(list: List<MoFundAdapter.DonationData>) {
        // Only show see all button if there is list data.
        mBinding?.tvViewAll?.visibility = if (list.isNotEmpty()) View.VISIBLE else View.GONE
        // The whole list is swapped and every row is redrawn, with no diffing.
        moFundAdapter?.list = list
        moFundAdapter?.notifyDataSetChanged()
    }

    /**
     * This method updates fitness tracker connection.
     */
    fun updateFitnessTrackerConnection(
        sourceList: List<SourceItem>,
        localiseString: (Context, Int) -> String
    ) {
        // The first source with isRevoke set decides what is shown, and any later matches are
        // ignored.
        val fitnessTrackers = sourceList.find { it.isRevoke }
        // Exactly one of the tracker container and the connect button is visible after either
        // branch.
        if (fitnessTrackers != null) {
            mBinding?.cltContainer?.visibility = View.VISIBLE
            mBinding?.btnFitness?.visibility = View.GONE
            mBinding?.root?.context?.let { context ->
                mBinding?.ivSource?.setImageResource(fitnessTrackers.sourceImage)
                mBinding?.mtvSource?.text = localiseString(context, fitnessTrackers.sourceName)
            }
        } else {
            mBinding?.cltContainer?.visibility = View.GONE
            mBinding?.btnFitness?.visibility = View.VISIBLE
        }
    }

    /**
     * This method enables/disables fitness card visibility.
     */
    fun setFitnessTrackerEnabled(fitnessTrackerEnabled: Boolean) {
        // Shows or hides the whole fitness section, independent of the tracker state set by
        // updateFitnessTrackerConnection.
        mBinding?.cltFitness?.visibility = if (fitnessTrackerEnabled) View.VISIBLE else View.GONE
    }

    /**
     * This method localizes applicable views on physical card.
     */
    fun localizeViews(jalreriaViewModel: JalreriaViewModel) {
        mBinding?.apply {
            // Hands these views to the view model, which localises their text.
            jalreriaViewModel.localiseViews(tvName, tvViewAll, tvMotivation, btnFitness, btnActivity, btnManage)
        }
    }
}
