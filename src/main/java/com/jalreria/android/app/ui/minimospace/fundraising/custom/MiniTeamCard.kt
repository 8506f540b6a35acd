/*
 * A custom card view that shows a team's name, member count, thumbnail, motivation text with a
 * more/less toggle, fundraising progress and a donate button. Every constructor inflates the
 * layout through init, and updateData then fills every part from a Member's team, while updateRank
 * sets the rank on its own. The more, less, over and to-go labels are empty until localizeViews
 * runs, so it should be called before updateData. Otherwise the to-go label and the toggle text
 * stay blank.
 */
package com.jalreria.android.app.ui.minimospace.fundraising.custom

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.jalreria.android.app.R
import com.jalreria.android.app.databinding.LayoutMiniTeamCardBinding
import com.jalreria.android.app.model.Member
import com.jalreria.android.app.ui.activity.JalreriaViewModel
import com.jalreria.android.app.utils.UriHelper
import com.jalreria.android.app.utils.toDp
import com.jalreria.android.app.utils.highlightText
import com.jalreria.android.app.utils.openInBrowser

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

import timber.log.Timber

class MiniTeamCard : ConstraintLayout {
    private lateinit var binding: LayoutMiniTeamCardBinding
    /**
     * These four labels are filled only by localizeViews. The toggle reads moreString and
     * lessString later, inside the posted check and the click handler.
     */
    private var moreString: String? = ""
    private var lessString: String? = ""
    private var overString: String? = ""
    private var toGoString: String? = ""

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(ctx: Context, attrs: AttributeSet?, def: Int) : super(ctx, attrs, def) {
        init()
    }

    /**
     * The binding attaches the inflated layout to this view. Every other method needs it, so each
     * constructor calls this first.
     */
    private fun init() {
        binding = LayoutMiniTeamCardBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun updateData(userDetails: Member) {
        binding.mtvTeamName.text = userDetails.team?.name
        binding.mtvMembersValue.text = userDetails.team?.totalNumMembers?.toString()
        // The thumbnail is loaded at a 128dp size with rounded corners. A failed load hides the
        // image view, and a successful load makes it visible again.
        Glide.with(binding.root)
            .asDrawable()
            .override(128.toDp)
            .timeout(60000)
            .transform(CenterCrop(), RoundedCorners(4.toDp))
            .load(userDetails.team?.thumbURL).into(object : CustomTarget<Drawable>() {
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    binding.sivTeamImage.visibility = VISIBLE
                    binding.sivTeamImage.setImageDrawable(resource)
                }

                // Setting the placeholder here drops the view's reference to the cleared drawable.
                override fun onLoadCleared(placeholder: Drawable?) {
                    binding.sivTeamImage.setImageDrawable(placeholder)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    binding.sivTeamImage.visibility = GONE
                }
            })

        binding.mtvDescription.visibility =
            if (userDetails.team?.motivation.isNullOrBlank()) GONE else VISIBLE
        binding.mtvMore.visibility =
            if (userDetails.team?.motivation.isNullOrBlank()) GONE else VISIBLE
        // Two texts are kept: the collapsed one has its newlines removed and is trimmed, and the
        // expanded one is the motivation as given.
        if (userDetails.team?.motivation.isNullOrBlank().not()) {
            // Newlines are removed for the collapsed text that is set on the view.
            val message = userDetails.team?.motivation?.replace("\n", "")?.trim() ?: ""
            val fullText = userDetails.team?.motivation
            binding.mtvDescription.text = message
            try {
                // Show the "more" toggle only when the laid-out text is truncated
                binding.mtvDescription.post {
                    // Posted so the check runs after layout, when line and ellipsis counts are known.
                    val layout = binding.mtvDescription.layout
                    // The value is true when nothing is cut off. For example, with maxLines 4 and
                    // a long text, lineCount is 4 and the last line has ellipsized characters, so
                    // the value is false and "more" is shown.
                    val value = layout == null || layout.lineCount == 0 ||
                        (layout.lineCount <= binding.mtvDescription.maxLines &&
                            layout.getEllipsisCount(layout.lineCount - 1) == 0)
                    binding.mtvMore.visibility = if (value) GONE else VISIBLE
                    binding.mtvMore.text = moreString
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            // maxLines serves as the toggle state: Integer.MAX_VALUE means expanded. Collapsing
            // always sets 4 lines, whatever the layout first set.
            binding.mtvMore.setOnClickListener {
                if (binding.mtvDescription.maxLines == Integer.MAX_VALUE) {
                    binding.mtvDescription.maxLines = 4
                    binding.mtvDescription.text = message
                    binding.mtvMore.text = moreString
                } else {
                    binding.mtvDescription.maxLines = Integer.MAX_VALUE
                    binding.mtvDescription.text = fullText
                    binding.mtvMore.text = lessString
                }
            }
        }


        // The target defaults to 0 and the amount raised defaults to 0.0. cal clamps the raised
        // amount into 0..target for the slider. For example, target 500 and raised 650 gives 500.
        val target = userDetails.team?.moveStats?.target?.fundraising ?: 0
        val targetAmount: Double = target.toDouble()
        val current = userDetails.team?.amountRaised?.convertedAmount ?: 0.0
        val cal = min(max(0.0, current), targetAmount)
        binding.mtvRaisedValue.text = userDetails.team?.amountRaised?.formatInt(current)

        // The section shows if there is a goal or any money raised. With no goal but money raised,
        // only the "so far" label is shown and the goal group is hidden.
        if (target > 0 || current > 0.0) {
            binding.groupAll.visibility = VISIBLE
            if (target <= 0 && current > 0.0) {
                binding.mtvFundraisedSoFarLabel.visibility = VISIBLE
                binding.group.visibility = View.GONE
            } else {
                binding.group.visibility = VISIBLE
                binding.mtvFundraisedSoFarLabel.visibility = View.GONE
            }
            // The slider is set up only for a nonzero target. Any error from setting its range or
            // value is logged, not thrown.
            if (targetAmount != 0.0) {
                try {
                    binding.seekbar.valueFrom = 0f
                    binding.seekbar.valueTo = targetAmount.toFloat()
                    binding.seekbar.value = cal.roundToInt().toFloat()
                } catch (e: Exception) {
                    Timber.e("updateData : ${e.message}")
                }
            }
            binding.mtvFundraisedAmount.text = userDetails.team?.amountRaised?.formatInt(current)
            binding.mtvFundsGoalAmount.text = userDetails.team?.amountRaised?.formatInt(targetAmount)
            // abs makes both a shortfall and an overshoot positive. For example, target 500 and
            // raised 650 gives 150, shown under the "over" label.
            binding.mtvToGoAmount.text =
                userDetails.team?.amountRaised?.formatInt(abs(targetAmount - current))

            // The raised amount is truncated before comparing. So 499.9 becomes 499, which is not
            // equal to 500, and the to-go amount is highlighted instead of the goal.
            binding.mtvFundsGoalAmount.highlightText(current.toInt() == target)
            binding.mtvToGoAmount.highlightText(current.toInt() != target)

            binding.mtvToGoLabel.text = if (current.toInt() > target) overString else toGoString
            // The progress slider disappears once the truncated amount reaches or passes the
            // target.
            binding.seekbar.visibility = if (current.toInt() < target) VISIBLE else GONE
        } else {
            binding.groupAll.visibility = GONE
        }

        // The URL is parsed on each click. If the team has no donate URL, the click does nothing.
        binding.tvDonate.setOnClickListener {
            userDetails.team?.donateURL?.let { donateUrl ->
                UriHelper.parseSecureUrl(donateUrl).openInBrowser(context)
            }
        }
    }

    /**
     * Localizes the static labels and caches the translated toggle and to-go strings that
     * updateData uses.
     */
    fun localizeViews(jalreriaViewModel: JalreriaViewModel) {
        jalreriaViewModel.localiseViews(
            binding.mtvTeamHeading,
            binding.mtvRanking,
            binding.mtvMembers,
            binding.mtvRaised,
            binding.mtvLifeTime,
            binding.tvDonate,
            binding.mtvFundraisedSoFarLabel,
            binding.mtvFundraisedLabel,
            binding.mtvFundsGoalLabel,
        )
        moreString = jalreriaViewModel.localiseString(context.getString(R.string.more))
        lessString = jalreriaViewModel.localiseString(context.getString(R.string.less))
        overString = jalreriaViewModel.localiseString(context.getString(R.string.over))
        toGoString = jalreriaViewModel.localiseString(context.getString(R.string.to_go))
    }

    /**
     * A null rank sets the text to null.
     */
    fun updateRank(rank: Int?) {
        binding.mtvRankingValue.text = rank?.toString()
    }
}
