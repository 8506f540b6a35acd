/*
 * A custom card view that shows a team's distance against its move target, the team's activity
 * types and its top movers, and reports taps through one callback as a Route. Construction
 * inflates the binding, sets default visibilities, builds both lists and wires the click listeners
 * before any data arrives. Callers then push data through updateTarget, updateActivitiesList,
 * updateTopMoversList and localizationViews, each of which only changes views and adapters. Taps
 * do nothing until physicalCardListener is assigned, and every binding access is safe-called.
 */
package com.jalreria.android.app.ui.teams.dashboard

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalreria.android.app.R
import com.jalreria.android.app.databinding.LayoutTeamPhysicalCardBinding
import com.jalreria.android.app.model.MoveStats
import com.jalreria.android.app.model.MyowActivityUnit
import com.jalreria.android.app.ui.activity.JalreriaViewModel
import com.jalreria.android.app.ui.adapter.ActivityTypeData
import com.jalreria.android.app.ui.adapter.DistanceData
import com.jalreria.android.app.ui.adapter.TeamMoveActivityTypesAdapter
import com.jalreria.android.app.ui.adapter.TeamTopMoversListAdapter
import kotlin.math.roundToInt

class TeamPhysicalCard : ConstraintLayout {

    /**
     * Only MINIMOSPACE is sent with a DistanceData, from a tapped top-mover row; every other route
     * is sent with null.
     */
    enum class Route {
        LEADERBOARD,
        EDIT,
        ADD,
        MINIMOSPACE
    }

    constructor(context: Context) : super(context) { init() }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) { init() }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) { init() }

    private var mBinding: LayoutTeamPhysicalCardBinding? = null
    /**
     * Left null, every tap is ignored, because each invocation is safe-called.
     */
    var physicalCardListener: ((Route, data: DistanceData?) -> Unit)? = null

    private var topMoversListAdapter: TeamTopMoversListAdapter? = null
    private var teamActivityTypesAdapter: TeamMoveActivityTypesAdapter? = null

    private fun init() {
        // Passing this with attachToParent true makes the inflated layout the card's own children.
        mBinding = LayoutTeamPhysicalCardBinding.inflate(LayoutInflater.from(context), this, true)
        initView()
        clickListeners()
    }

    private fun initView() {
        // The goal banner and edit icon start hidden; updateTarget decides later whether they
        // show.
        mBinding?.tvBannerGoalReached?.visibility = View.GONE
        mBinding?.viewTopMargin?.visibility = View.VISIBLE
        mBinding?.ivEdit?.visibility = View.GONE
        initRecycler()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun clickListeners() {
        mBinding?.ivEdit?.setOnClickListener { physicalCardListener?.invoke(Route.EDIT, null) }
        // Three views lead to EDIT: the edit icon, the empty-target prompt and the target-reached
        // message.
        mBinding?.llEmptyMoveTarget?.setOnClickListener { physicalCardListener?.invoke(Route.EDIT, null) }
        mBinding?.tvTargetReachedMessage?.setOnClickListener { physicalCardListener?.invoke(Route.EDIT, null) }
        mBinding?.tvMoveLeaderboard?.setOnClickListener { physicalCardListener?.invoke(Route.LEADERBOARD, null) }
        mBinding?.tvAddMorePeople?.setOnClickListener { physicalCardListener?.invoke(Route.ADD, null) }
        // The seekbar only displays progress, so all touches are consumed
        mBinding?.distanceSeekbar?.setOnTouchListener { _, _ -> true }
    }

    private fun initRecycler() {
        // The adapter starts empty and gets its list only when two or more activity types arrive.
        teamActivityTypesAdapter = TeamMoveActivityTypesAdapter(ArrayList())
        mBinding?.rvActivitiesCurrent?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = teamActivityTypesAdapter
        }

        // The row tap hands the tapped member's DistanceData on with the MINIMOSPACE route.
        topMoversListAdapter = TeamTopMoversListAdapter { model ->
            this.physicalCardListener?.invoke(Route.MINIMOSPACE, model)
        }

        mBinding?.rvTopMovers?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = topMoversListAdapter
        }
    }

    fun updateTarget(moveStats: MoveStats?, localiseString: (Int) -> String, isTeamCaptain: Boolean) {

        // Null stats or a null target return before any view changes, so the card keeps its
        // previous state.
        val target = moveStats?.target ?: return
        // The empty-target prompt shows only to a captain whose target is zero or less.
        mBinding?.llEmptyMoveTarget?.visibility = if (target.value > 0 || !isTeamCaptain) View.GONE else View.VISIBLE

        // With no unit on the target, distances use Kilometres and the label falls back to the
        // short kilometre string.
        val unit = target.unit?:MyowActivityUnit.Kilometres
        val target_unit = localiseString(target.unit?.localisationResId ?: R.string.localise_kilometres_short).uppercase()
        // The target is rounded for display, so 12.6 with a "KM" label gives "13 KM".
        val distanceUnit = if (target.value > 0) "${target.value.roundToInt()} $target_unit" else ""

        if(target.value > 0)
        {
            val distanceTraveledTotalOfTarget = moveStats.formatDistanceWithoutUnit(unit).uppercase() + " / " + distanceUnit
            // The "%1$s" placeholder gets the percentage truncated to a whole number, so 87.9
            // shows as 87.
            val moveProgressPercentage = localiseString(R.string.team_percentage_of_target).replace("%1\$s", moveStats.teamMoveProgressPercentage.toInt().toString())
            mBinding?.distanceSeekbar?.apply {
                valueTo = 100f
                // The seekbar scale runs to 100 and is set to the truncated team progress
                // percentage.
                value = moveStats.teamProgressPercentage.toInt().toFloat()
            }

            mBinding?.tvTeamDistanceCovered?.text = distanceTraveledTotalOfTarget.uppercase()
            mBinding?.tvMoveProgressPercentage?.text = moveProgressPercentage
        }
        else
        {
            // Without a positive target, the distance is shown on its own with its unit and no
            // slash.
            val distanceTraveledTotal= moveStats.formatDistance(localiseString, unit).uppercase()
            mBinding?.tvTeamDistanceCovered?.text = distanceTraveledTotal.uppercase()
        }

        mBinding?.ivEdit?.visibility = if (isTeamCaptain) View.VISIBLE else View.GONE
        mBinding?.distanceSeekbar?.visibility = if (target.value > 0) View.VISIBLE else View.GONE
        mBinding?.tvMoveProgressPercentage?.visibility = if (target.value > 0) View.VISIBLE else View.GONE

        // The percentage is truncated before the check, so 99.9 gives 99 and does not count as
        // reached.
        val moveTargetReached = target.value > 0 && moveStats.teamMoveProgressPercentage.toInt() >= 100
        mBinding?.tvTargetReachedMessage?.visibility = if (moveTargetReached) View.VISIBLE else View.GONE
        mBinding?.tvBannerGoalReached?.visibility = if (moveTargetReached) View.VISIBLE else View.GONE
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateActivitiesList(physicalList: List<ActivityTypeData>) {
        // Visibilities are reset first so each call starts from the same state whatever the last
        // list size was.
        mBinding?.rvActivitiesCurrent?.visibility = View.VISIBLE
        mBinding?.tvActivityType?.visibility = View.GONE

        // An empty list hides both views; one item shows its name as plain text; two or more
        // refill the adapter and redraw it.
        when (physicalList.size) {
            0 -> {
                mBinding?.rvActivitiesCurrent?.visibility = View.GONE
                mBinding?.tvActivityType?.visibility = View.GONE
            }
            1 -> {
                mBinding?.rvActivitiesCurrent?.visibility = View.GONE
                mBinding?.tvActivityType?.visibility = View.VISIBLE
                mBinding?.tvActivityType?.text = physicalList[0].activityName
            }
            else -> {
                teamActivityTypesAdapter?.apply {
                    list = physicalList
                    notifyDataSetChanged()
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateTopMoversList(userId: String, members: List<DistanceData>, spannableString: String, teamMembersCount: Int) {
        // Every call starts from the full leaderboard layout; list sizes other than one or two
        // keep it.
        mBinding?.tvMoveLeaderboard?.visibility = View.VISIBLE
        mBinding?.tvTopMovers?.visibility = View.VISIBLE
        mBinding?.tvAddMorePeople?.visibility = View.GONE
        mBinding?.tvAddMorePeople?.text = spannableString
        mBinding?.rvTopMovers?.visibility = View.VISIBLE

        // One member shows only the add-more-people prompt; two members keep the list and title
        // but swap the leaderboard link for that prompt.
        when (members.size) {
            1 -> {
                mBinding?.tvMoveLeaderboard?.visibility = View.GONE
                mBinding?.tvTopMovers?.visibility = View.GONE
                mBinding?.tvAddMorePeople?.visibility = View.VISIBLE
                mBinding?.rvTopMovers?.visibility = View.GONE
            }
            2 -> {
                mBinding?.tvMoveLeaderboard?.visibility = View.GONE
                mBinding?.tvAddMorePeople?.visibility = View.VISIBLE
            }
        }

        // The team count is checked apart from the list size, so a team of exactly three also
        // hides the leaderboard link.
        if (teamMembersCount == 3) mBinding?.tvMoveLeaderboard?.visibility = View.GONE

        topMoversListAdapter?.apply {
            // The current user id is set on the adapter before the new members are passed in.
            currentUserId = userId
            updateList(members, true)
            notifyDataSetChanged()
        }
    }

    fun localizationViews(viewModel: JalreriaViewModel, isTeamCaptain: Boolean) {
        mBinding?.run {
            viewModel.localiseViews(
                tvNoMoveTargetTitle,
                tvAddMoveTarget,
                tvCardTitle,
                tvTopMovers,
                tvBannerGoalReached,
                tvMoveLeaderboard
            )

            // Captains and members get different target-reached messages, chosen by isTeamCaptain.
            tvTargetReachedMessage.text =
                viewModel.localiseString(
                    context,
                    if (isTeamCaptain)
                        R.string.teams_captain_move_target_reached_message
                    else
                        R.string.teams_member_move_target_reached_message
                )
        }
    }
}
