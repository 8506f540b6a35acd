/*
 * Renders a member's fundraising state into an inflated layout and reports taps and the
 * goal-reached state through one callback. Construction inflates the binding, attaches an empty
 * donation adapter and wires click listeners, so updateData can be called any number of times
 * afterwards. updateData chooses between a target layout with a read-only progress bar and a
 * no-target layout with a raised-so-far figure. It also fills the amount texts, toggles the
 * donation list or its empty state, and swaps the adapter's list. localizationViews hands the
 * card's text views to the view model for translation.
 */
package com.jalreria.android.app.ui.custom

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalreria.android.app.R
import com.jalreria.android.app.databinding.LayoutFundRaiserBinding
import com.jalreria.android.app.model.Member
import com.jalreria.android.app.ui.activity.JalreriaViewModel
import com.jalreria.android.app.ui.adapter.MoFundAdapter
import com.jalreria.android.app.utils.roundDownToInteger
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import timber.log.Timber

/**
 * Card showing a member's fundraising progress, recent donations and the Facebook fundraiser entry.
 */
class FundraiserCard : ConstraintLayout {

  /**
   * Receives a flag and a Result; click handlers always pass false, and only the FUND_GOAL_REACHED
   * calls from updateData carry a meaningful flag.
   */
  var fundCardListener: ((isMsg: Boolean, result: Result) -> Unit)? = null

  private var moFundAdapter: MoFundAdapter? = null
  /**
   * Set by init, which every constructor calls, and read null-safely by all other methods.
   */
  private var mBinding: LayoutFundRaiserBinding? = null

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

  /**
   * Redraws the whole card from one member snapshot; a null target counts as 0 and selects the
   * no-target layout, and a null raised amount counts as 0.0.
   */
  @SuppressLint("NotifyDataSetChanged")
  fun updateData(
      member: Member,
      donationList: List<MoFundAdapter.DonationData>,
      localiseString: (Int) -> String,
      facebookFundraiserEnabled: Boolean,
  ) {
    val target = 
        member.fundraisingTarget?.value ?: 0
        
    if (target <= 0) {
      refreshVisibility(false)
    }

    val targetDouble = target.toDouble()
    val current = member.fundraising?.amount ?: 0.0

    // For example, target 500 and current 620.4 give 500, and current -3 gives 0, so the seekbar
    // value always falls inside 0..target.
    val currentByTarget =
        Math.rint(min(max(0.0, current), targetDouble)) //clamp the raised amount to the target.

    mBinding?.apply {
      mtvThanks.visibility = if (donationList.isNotEmpty()) View.VISIBLE else View.GONE
      rvDonation.visibility = if (donationList.isNotEmpty()) View.VISIBLE else View.GONE
      clNoDonation.visibility = if (donationList.isNotEmpty()) View.GONE else View.VISIBLE
      spBottom.visibility = if (donationList.isNotEmpty()) View.GONE else View.VISIBLE

      // Listeners therefore see false before the real state, and when the target is 0 or less this
      // is the only goal-reached call they get.
      fundCardListener?.invoke(false, Result.FUND_GOAL_REACHED) //set default value for graphic first.

      mtvFundraisedAmount.text = member.fundraising?.getFormattedInt()
      mtvNoTargetAmount.text = member.fundraising?.getFormattedInt()
      mtvFundsGoalAmount.text = member.fundraising?.formatInt(targetDouble)
      // The to-go figure is 0 once the raised amount meets or exceeds the target, and abs keeps it
      // from showing negative.
      mtvToGoAmount.text = member.fundraising?.formatInt(
          abs(if (current < targetDouble) targetDouble - current.roundDownToInteger() else 0.0)
      )
      //max number is used for the donation seekbar.

      if (target > 0) {
        val startAmount = 0.0f
        val finalAmount = targetDouble.toFloat()

        if (startAmount == finalAmount) {
          Timber.w("FundraiserCard: startAmount and targetAmount are same")
          Timber.w("FundraiserCard: startAmount $startAmount, targetAmount $targetDouble")
        }
        // The range is set before the value so the clamped value lies inside it; any exception
        // from these setters is logged instead of propagating.
        try {
          seekbar.valueFrom = startAmount
          seekbar.valueTo = finalAmount
          seekbar.value = currentByTarget.roundToInt()
              .toFloat()
        } catch (e: Exception) {
          Timber.e("FundraiserCard: seekbar error: ${e.message}")
        }
      }
      val showTargetLayout = target > 0

      clDonationTracker.visibility = if (showTargetLayout) View.VISIBLE else View.GONE
      donationTracker.visibility = if (showTargetLayout) View.GONE else View.VISIBLE

      clNoTarget.visibility = if (showTargetLayout) View.GONE else View.VISIBLE
      mtvNoTargetAmount.visibility = if (showTargetLayout) View.GONE else View.VISIBLE
      mtvRaisedSoFarLabel.visibility = if (showTargetLayout) View.GONE else View.VISIBLE

      if (showTargetLayout) {
        // The goal counts as reached at exactly the target as well as above it.
        val goalReachedGraphic = current.roundDownToInteger() >= target
        mtvDonateMessage.visibility = if (goalReachedGraphic) View.VISIBLE else View.GONE
        fundCardListener?.invoke(goalReachedGraphic, Result.FUND_GOAL_REACHED)
      }

      // The label reads manage when the member already has a fundraiser, otherwise create.
      val manageFbTxt = if (member.hasFacebookFundraiser) {
        R.string.teams_manage
      } else R.string.mospace_create
      tvManageFbFundraiser.text = localiseString(manageFbTxt)
      clFacebookFundraiser.visibility = if (facebookFundraiserEnabled) View.VISIBLE else View.GONE
      fbFundraiserDivider.visibility = if (facebookFundraiserEnabled) View.VISIBLE else View.GONE

      refreshVisibility(showTargetLayout)
    }
    // Replaces the whole list and redraws every row, since no item-level diff is computed.
    moFundAdapter?.apply {
      list = donationList
      notifyDataSetChanged()
    }
  }

  /**
   * Inflation must come first, because initView and initListener both work through mBinding.
   */
  private fun init() {
    mBinding = LayoutFundRaiserBinding.inflate(LayoutInflater.from(context), this, true)
    initView()
    initListener()
  }

  private fun initView() {
    initRecycler()
    refreshVisibility(false)
  }

  private fun initRecycler() {
    // Starts empty; rows appear only after updateData supplies a list.
    moFundAdapter = MoFundAdapter(arrayListOf(), false)
    mBinding?.apply {
      rvDonation.apply {
        layoutManager = LinearLayoutManager(context)
        adapter = moFundAdapter
      }
    }
  }

  @SuppressLint("ClickableViewAccessibility")
  private fun initListener() {
    // Three views lead to FUNDRAISING_TARGET; each of the others maps to its own Result.
    mBinding?.also {
      it.clMotivation.setOnClickListener {
        fundCardListener?.invoke(false, Result.FUNDRAISING_TARGET)
      }
      it.mtvDonateMessage.setOnClickListener {
        fundCardListener?.invoke(false, Result.FUNDRAISING_TARGET)
      }
      it.ivEdit.setOnClickListener {
        fundCardListener?.invoke(false, Result.FUNDRAISING_TARGET)
      }
      it.mtvThanks.setOnClickListener {
        fundCardListener?.invoke(false, Result.VIEW_ALL_DONATIONS)
      }
      it.tvDonateYourself.setOnClickListener {
        fundCardListener?.invoke(false, Result.ASK_FOR_DONATIONS)
      }
      it.clFacebookFundraiser.setOnClickListener {
        fundCardListener?.invoke(false, Result.FACEBOOK_FUNDRAISER)
      }
      it.seekbar.setOnTouchListener { _, _ -> true } // consume touches so the seekbar can't be dragged
    }
  }

  /**
   * Shows either the amount tracker with its edit icon or the motivation prompt, never both.
   */
  private fun refreshVisibility(hasTarget: Boolean) {
    mBinding?.apply {
      if (hasTarget) {
        cvAmountTracker.visibility = View.VISIBLE
        ivEdit.visibility = View.VISIBLE
        clMotivation.visibility = View.GONE
      } else {
        ivEdit.visibility = View.GONE
        cvAmountTracker.visibility = View.GONE
        clMotivation.visibility = View.VISIBLE
      }
    }
  }

  fun localizationViews(jalreriaViewModel: JalreriaViewModel) {
    mBinding?.apply {
      jalreriaViewModel.localiseViews(
          tvName,
          tvDonations, tvMotivation, mtvMotivationMessage, mtvDonateMessage,
          mtvDonationMessage, tvDonateYourself,
          mtvFundraisedLabel, mtvFundsGoalLabel,mtvToGoLabel, tvName, tvInfo,
          mtvRaisedSoFarLabel, mtvThanks, tvTitleFbFundraiser
      )
    }
  }

  /**
   * Tells the listener which action a tap asked for, or that the goal-reached state is being
   * reported.
   */
  enum class Result {
    FUNDRAISING_TARGET,
    ASK_FOR_DONATIONS,
    VIEW_ALL_DONATIONS,
    FUND_GOAL_REACHED,
    FACEBOOK_FUNDRAISER
  }
}
