/*
 * A card view that shows a team's raised money against its fundraising target and lists its top
 * fundraisers. Every constructor runs init, which inflates the layout into this card, sets up the
 * fundraiser list and wires taps. Callers then push state in through updateData,
 * updateTopFundraisersList and localizationViews. Taps and goal state go out through
 * fundCardListener, and taps on list rows go out through eventListener. Every view is reached
 * through mBinding, which init assigns.
 */
package com.jalreria.android.app.ui.teams

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalreria.android.app.R
import com.jalreria.android.app.databinding.LayoutTeamFundRaiserCardBinding
import com.jalreria.android.app.model.Member
import com.jalreria.android.app.ui.activity.JalreriaViewModel
import com.jalreria.android.app.ui.adapter.DonationData
import com.jalreria.android.app.ui.adapter.TeamTopFundraisersListAdapter
import com.jalreria.android.app.utils.roundDownToInteger
import timber.log.Timber
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

class TeamFundraiserCard : ConstraintLayout {

    /**
     * Actions reported to fundCardListener; only FUND_GOAL_REACHED is ever sent with a true flag.
     */
    enum class Result {
        FUNDRAISING_TARGET, VIEW_ALL_DONATIONS, VIEW_LEADERBOARD, FUND_GOAL_REACHED, ADD
    }

    private var mBinding: LayoutTeamFundRaiserCardBinding? = null
    private var topFundraisersListAdapter: TeamTopFundraisersListAdapter? = null

    /**
     * The Boolean is the target-reached flag from updateData; click handlers always pass false.
     */
    var fundCardListener: ((isTarget: Boolean, action: Result) -> Unit)? = null
    /**
     * Set from outside; the adapter callback reads it at tap time, so it may be assigned after
     * construction.
     */
    var eventListener: ((data: DonationData) -> Unit)? = null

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
     * The binding must be inflated first, because the later steps reach every view through
     * mBinding; attachToRoot true adds the layout as a child of this card.
     */
    private fun init() {
        mBinding = LayoutTeamFundRaiserCardBinding.inflate(LayoutInflater.from(context), this, true)
        initView()
        initRecycler()
        setClickListeners()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setClickListeners() {
        mBinding?.ivEdit?.setOnClickListener {
            fundCardListener?.invoke(false, Result.FUNDRAISING_TARGET)
        }
        mBinding?.tvInfo?.setOnClickListener {
            fundCardListener?.invoke(false, Result.FUNDRAISING_TARGET)
        }
        mBinding?.tvFundLeaderboard?.setOnClickListener {
            fundCardListener?.invoke(false, Result.VIEW_LEADERBOARD)
        }
        mBinding?.tvAddMorePeople?.setOnClickListener {
            fundCardListener?.invoke(false, Result.ADD)
        }
        mBinding?.mtvDonateMessage?.setOnClickListener {
            fundCardListener?.invoke(false, Result.FUNDRAISING_TARGET)
        }
        // The seekbar only displays progress, so all touches are consumed
        mBinding?.seekbar?.setOnTouchListener { _, _ -> true }
    }

    private fun initView() {
        mBinding?.tvAddMorePeople?.visibility = GONE
    }

    private fun initRecycler() {
        topFundraisersListAdapter = TeamTopFundraisersListAdapter { data ->
            eventListener?.invoke(data)
        }
        mBinding?.rvTopMovers?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = topFundraisersListAdapter
        }
    }

    fun updateData(member: Member, isTeamCaptain: Boolean) {

        var isTarget = false
        // A missing target becomes 0.0, which later switches the card into its no-target layout.
        val targetCartAmount =
            member.team?.moveStats?.target?.fundraising?.toDouble()
                ?: 0.0
        val raisedCartAmount = member.team?.amountRaised
        val raisedTeamDirect = member.team?.amountRaisedTeamDirect
        val raisedTeamMemberTotal = member.team?.amountRaisedTeamMembers
        // Clamped to the range 0 to target: raised 150 with target 100 gives 100, a negative
        // amount gives 0, and with no target the result is 0.
        val seekBarProgress: Double = min(
            max(0.0, raisedCartAmount?.convertedAmount ?: 0.0),
            targetCartAmount
        )
        try {
            mBinding?.let { binding ->
                fundCardListener?.invoke(false, Result.FUND_GOAL_REACHED)
                binding.mtvFundraisedAmount.text = raisedCartAmount?.formattedInt
                binding.mtvNoTargetAmount.text = raisedCartAmount?.formattedInt
                binding.mtvTeamDonationValue.text =
                    raisedCartAmount?.formatInt(raisedTeamDirect?.originalAmount ?: 0.0)
                binding.mtvMemberDonationValue.text =
                    raisedCartAmount?.formatInt(raisedTeamMemberTotal?.originalAmount ?: 0.0)
                binding.mtvFundsGoalAmount.text =
                    raisedCartAmount?.formatInt(targetCartAmount)
                // With target 500 and raised 600, the else branch gives 0. Below target, the
                // raised amount is first passed through roundDownToInteger and then subtracted
                // from the target.
                binding.mtvToGoAmount.text = raisedCartAmount?.formatInt(
                    abs(
                        if (
                            (raisedCartAmount?.convertedAmount ?: 0.0) < targetCartAmount
                        ) {
                            (targetCartAmount - (raisedCartAmount?.convertedAmount
                                ?: 0.0).roundDownToInteger())
                        } else {
                            0.0
                        }
                    )
                )
                // The slider range and value are only set when there is a positive target, so
                // valueTo is never set to 0, equal to valueFrom; the clamped progress keeps the
                // value within the range.
                if (targetCartAmount > 0) {
                    binding.seekbar.valueFrom = 0f
                    binding.seekbar.valueTo = targetCartAmount.toFloat()
                    binding.seekbar.value =
                        seekBarProgress.roundToInt().toFloat()
                }
                // Chooses between the donation tracker group and the no-target group, which carry
                // opposite visibilities.
                isTarget = targetCartAmount > 0
                binding.clDonationTracker.visibility = if (isTarget) VISIBLE else GONE
                binding.clNoTarget.visibility = if (isTarget) GONE else VISIBLE
                binding.mtvNoTargetAmount.visibility = if (isTarget) GONE else VISIBLE
                binding.mtvRaisedSoFarLabel.visibility = if (isTarget) GONE else VISIBLE
                binding.tvInfo.visibility =
                    if (isTeamCaptain) VISIBLE else GONE
                if (isTarget) {
                    // Compares the rounded-down raised amount with the target, so the rounding
                    // applied to the to-go value also decides whether the goal counts as reached.
                    val isTargetReached =
                        (raisedCartAmount?.convertedAmount
                            ?: 0.0).roundDownToInteger() >= targetCartAmount.toDouble()
                    binding.mtvDonateMessage.visibility =
                        if (isTargetReached) VISIBLE else GONE
                    fundCardListener?.invoke(isTargetReached, Result.FUND_GOAL_REACHED)
                }
            }
        } catch (e: Exception) {
            // Failures are only logged, so the card may be left partly updated.
            Timber.e(e, "updateData")
        }
        // Sits outside the try block, so the edit icon still follows the captain flag when the
        // update above throws.
        mBinding?.ivEdit?.visibility = if (isTeamCaptain) VISIBLE else GONE
    }

    /**
     * Each call first resets the header, prompt and list visibility to their defaults, so earlier
     * calls leave no trace. One member shows only the add-more-people prompt, two members hide the
     * leaderboard link and show the prompt, and any other size keeps the defaults.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateTopFundraisersList(
        userId: String,
        members: List<DonationData>,
        spannableString: String,
        teamMembersCount: Int
    ) {
        mBinding?.tvFundLeaderboard?.visibility = VISIBLE
        mBinding?.tvTopFundraisers?.visibility = VISIBLE
        mBinding?.tvAddMorePeople?.visibility = GONE
        // Set even while the prompt is hidden, so the text is already in place when a later branch
        // shows it.
        mBinding?.tvAddMorePeople?.text = spannableString
        mBinding?.rvTopMovers?.visibility = VISIBLE
        when (members.size) {
            1 -> {
                mBinding?.tvFundLeaderboard?.visibility = GONE
                mBinding?.tvTopFundraisers?.visibility = GONE
                mBinding?.tvAddMorePeople?.visibility = VISIBLE
                mBinding?.rvTopMovers?.visibility = GONE
            }

            2 -> {
                mBinding?.tvFundLeaderboard?.visibility = GONE
                mBinding?.tvAddMorePeople?.visibility = VISIBLE
            }
        }
        // Decided by the team size, not by the list size, and applied after the size rules.
        if (teamMembersCount == 3) {
            mBinding?.tvFundLeaderboard?.visibility = GONE
        }
        topFundraisersListAdapter?.apply {
            // Set before updateList so the adapter has the current user before the full refresh
            // that follows.
            this.currentUserId = userId
            updateList(members, true)
            notifyDataSetChanged()
        }
    }

    /**
     * Labels are localised by the view model; the donate and title messages are chosen by role.
     */
    fun localizationViews(viewModel: JalreriaViewModel, isTeamCaptain: Boolean) {
        mBinding?.apply {
            viewModel.localiseViews(
                mtvFundraisedLabel,
                mtvFundsGoalLabel,
                mtvToGoLabel,
                tvName,
                mtvTeamDonationLabel,
                mtvMemberDonationLabel,
                tvInfo,
                mtvRaisedSoFarLabel,
                tvTopFundraisers,
                tvFundLeaderboard
            )
            // Captains and members get different goal-reached texts here.
            mtvDonateMessage.text = viewModel.localiseString(
                context, if (isTeamCaptain) R.string.teams_captain_fund_target_reached_message
                else R.string.teams_member_fund_target_reached_message
            )
            // Title text shown in the no-target layout, again chosen by role.
            tvTitle.text = viewModel.localiseString(
                context,
                if (isTeamCaptain) R.string.teams_captain_no_target_message else R.string.teams_member_no_target_message
            )
        }
    }
}
