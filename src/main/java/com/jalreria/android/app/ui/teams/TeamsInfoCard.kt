/*
 * A ConstraintLayout card that shows one team's name, member count, motivation text, amount raised
 * and fundraising and move progress, and reports taps as a Route through one callback.
 * Construction inflates the bound layout and wires the click listeners. The host then calls
 * localization to fill the more/less labels and the no-motivation title, and update to push team
 * data. update sets the captain flag first, which picks the collapsed line limit (2 for captains,
 * 4 otherwise) used by both the show-more toggle and handleMotivation. Whether the show-more link
 * appears is decided after layout, through either a one-shot global layout listener or a delayed
 * post.
 */
package com.jalreria.android.app.ui.teams

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import com.jalreria.android.app.R
import com.jalreria.android.app.databinding.LayoutTeamsInfoCardBinding
import com.jalreria.android.app.model.Team
import com.jalreria.android.app.ui.activity.JalreriaViewModel
import com.jalreria.android.app.utils.HtmlUiMessage
import com.jalreria.android.app.utils.UiColor
import com.jalreria.android.app.utils.editable
import com.jalreria.android.app.utils.isEllipse
import com.jalreria.android.app.utils.reset
import java.util.Locale
import kotlin.math.roundToInt

class TeamsInfoCard : ConstraintLayout {

    /**
     * All three constructors run init, so the card is inflated and wired the same way whether it
     * is built in code or from XML.
     */
    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        init()
    }

    /**
     * Set once in init; every access goes through safe calls, so a missing binding turns each view
     * update into a no-op.
     */
    private var mBinding: LayoutTeamsInfoCardBinding? = null

    /**
     * ADD comes from the add-member button, EDIT from the edit icon or the info text, and MANAGE
     * from the manage-team button.
     */
    enum class Route {
        ADD, EDIT, MANAGE
    }

    /**
     * While this is null, taps are consumed and ignored.
     */
    var userInfoListener: ((Route) -> Unit)? = null

    private fun init() {

        // attachToParent is true, so the inflated layout's views become children of this card.
        mBinding = LayoutTeamsInfoCardBinding.inflate(LayoutInflater.from(context), this, true)

        initListener()
    }

    private fun initListener() {
        mBinding?.btnAddMember?.setOnClickListener {
            userInfoListener?.invoke(Route.ADD)
        }
        mBinding?.ivEdit?.setOnClickListener {
            userInfoListener?.invoke(Route.EDIT)
        }
        mBinding?.tvInfo?.setOnClickListener {
            userInfoListener?.invoke(Route.EDIT)
        }
        mBinding?.btnManageTeam?.setOnClickListener {
            userInfoListener?.invoke(Route.MANAGE)
        }
        // Toggles the motivation text between collapsed and fully expanded
        mBinding?.tvShowMore?.setOnClickListener {
            // Compares the current maxLines with the collapsed limit. For example, a captain at 2
            // lines expands to Int.MAX_VALUE and the label shows showLess. Any other value takes
            // the else branch and collapses, including a stale limit left over from before the
            // captain flag changed.
            if ((mBinding?.tvMotivation?.maxLines
                    ?: 0) == (if (isTeamCaptain) 2 else 4)
            ) {
                mBinding?.tvMotivation?.maxLines = Int.MAX_VALUE
                mBinding?.tvShowMore?.text = showLess
            } else {
                mBinding?.tvMotivation?.maxLines = if (isTeamCaptain) 2 else 4
                mBinding?.tvShowMore?.text = showMore
            }
        }

    }

    /**
     * Stays false until update runs, and is read at click time by the show-more toggle.
     */
    private var isTeamCaptain = false

    /**
     * A null team stores the captain flag but leaves every view as it was. localiseString resolves
     * the HtmlUiMessage templates and the unit names.
     */
    fun update(
        team: Team?,
        isTeamCaptain: Boolean,
        viewModel: TeamsContentViewModel,
        localiseString: (Int) -> String
    ) {
        this.isTeamCaptain = isTeamCaptain
        team ?: return

        // Fills the {NUM} placeholder with numMembers; for example, a template with {NUM} and 5
        // members yields the text with 5 in its place.
        val members = viewModel.localiseString(context, R.string.localise_teams_members_value)
            .replace("{NUM}", team.numMembers.toString())

        handleName(team.name ?: "")
        handleHeadLine(members)

        handleMotivation(team.motivation ?: "")

        // When formattedValue is null, handleAmount is skipped and the amount view keeps its
        // previous text.
        team.amountRaised?.formattedValue?.let {
            handleAmount(it)
        }

        mBinding?.ivEdit?.visibility = if (isTeamCaptain) View.VISIBLE else View.GONE
        mBinding?.tvInfo?.visibility = if (isTeamCaptain) View.VISIBLE else View.GONE

        // update hides both buttons on every call, so their listeners are only reachable if
        // something else makes them visible.
        mBinding?.btnAddMember?.visibility = View.GONE
        mBinding?.btnManageTeam?.visibility = View.GONE
        // A motivation that is only whitespace counts as missing. In that case the edit icon is
        // hidden even for captains, overriding the visibility set just above.
        if (team.motivation?.trim().isNullOrEmpty()) {
            mBinding?.clNoMotivation?.visibility = View.VISIBLE
            mBinding?.spTopMargin?.visibility = View.VISIBLE

            mBinding?.tvMotivation?.visibility = View.GONE
            mBinding?.ivEdit?.visibility = View.GONE
            mBinding?.tvShowMore?.visibility = View.GONE
        } else {
            mBinding?.clNoMotivation?.visibility = View.GONE
            mBinding?.spTopMargin?.visibility = View.GONE

            mBinding?.tvMotivation?.visibility = View.VISIBLE
            mBinding?.ivEdit?.visibility = if (isTeamCaptain) View.VISIBLE else View.GONE
        }

        // A missing fundraising target becomes 0, which selects the no-target message. For
        // example, a target of 500 with 120.0 raised fills localize_team_amount with both values
        // formatted by formatInt.
        val target = (team.moveStats?.target?.fundraising ?: 0).toDouble()
        val amountRaised = team.amountRaised?.convertedAmount ?: 0.0

        if (target > 0.0) {
            mBinding?.mtvFundRaisedDetails?.setText(
                HtmlUiMessage(
                    strId = R.string.localize_team_amount,
                    args = listOf(
                        HtmlUiMessage(
                            message = team.amountRaised?.formatInt(amountRaised),
                            bold = true,
                            color = UiColor(resInt = R.color.mini_mo_text_black)
                        ),
                        HtmlUiMessage(
                            message = team.amountRaised?.formatInt(target),
                            bold = true,
                            color = UiColor(resInt = R.color.mini_mo_text_black)
                        )
                    ),
                    color = UiColor(resInt = R.color.mini_mo_text_black),
                    localiseString = localiseString
                ).resolve(context)
            )
        } else {
            mBinding?.mtvFundRaisedDetails?.setText(
                HtmlUiMessage(
                    strId = R.string.localize_team_amount_no_target,
                    args = listOf(
                        HtmlUiMessage(
                            message = team.amountRaised?.formatInt(amountRaised),
                            bold = true,
                            color = UiColor(resInt = R.color.mini_mo_text_black)
                        )
                    ),
                    color = UiColor(resInt = R.color.mini_mo_text_black),
                    localiseString = localiseString
                ).resolve(context)
            )
        }

        val targetValue = team.moveStats?.target
        val unit: String? = targetValue?.unit?.let { localiseString.invoke(it.localisationResId) }

        // Uppercasing with Locale.ROOT keeps the casing independent of the device locale. For
        // example, a value of 4.6 with a unit that resolves to "km" gives "5 KM".
        val targetString = "${targetValue?.value?.roundToInt()} $unit".uppercase(Locale.ROOT)

        // The branch uses the rounded target, so a target of 0.4 rounds to 0 and shows the
        // no-target message. The target branch formats distance without a unit, because the unit
        // already appears in targetString.
        if ((targetValue?.value?.roundToInt() ?: 0) > 0) {
            val actualString =
                team.moveStats?.formatDistanceWithoutUnit(unit = targetValue?.unit)
                    ?.uppercase(Locale.ROOT)

            mBinding?.mtvMoveDetails?.text =
                HtmlUiMessage(
                    strId = R.string.localize_team_move,
                    args = listOf(
                        HtmlUiMessage(
                            message = actualString,
                            bold = true,
                            color = UiColor(resInt = R.color.mini_mo_text_black)
                        ),
                        HtmlUiMessage(
                            message = targetString,
                            bold = true,
                            color = UiColor(resInt = R.color.mini_mo_text_black)
                        ),
                    ),
                    color = UiColor(resInt = R.color.mini_mo_text_black),
                    localiseString = localiseString
                ).resolve(context)
        } else {
            val actualString = team.moveStats?.formatDistance(
                localiseString,
                targetValue?.unit
            )?.uppercase(Locale.ROOT)

            mBinding?.mtvMoveDetails?.text =
                HtmlUiMessage(
                    strId = R.string.localize_team_move_no_target,
                    args = listOf(
                        HtmlUiMessage(
                            message = actualString,
                            bold = true,
                            color = UiColor(resInt = R.color.mini_mo_text_black)
                        )
                    ),
                    color = UiColor(resInt = R.color.mini_mo_text_black),
                    localiseString = localiseString
                ).resolve(context)
        }
    }

    /**
     * An empty name leaves the previous text in place; nothing is reset.
     */
    private fun handleName(name: String) {
        if (name.isNotEmpty()) {
            mBinding?.tvName?.text = name
            mBinding?.tvName?.editable()
        }
    }

    /**
     * Non-empty text gets 16sp and editable(); empty text falls back to 14sp and reset().
     */
    private fun handleHeadLine(headline: String) {
        if (headline.isNotEmpty()) {
            mBinding?.tvHeadline?.text = headline
            mBinding?.tvHeadline?.textSize = 16f
            mBinding?.tvHeadline?.editable()
        } else {
            mBinding?.tvHeadline?.textSize = 14f
            mBinding?.tvHeadline?.reset()
        }
    }

    /**
     * Every update re-collapses the text and restores the showMore label, so an expansion from
     * earlier data does not carry over.
     */
    private fun handleMotivation(motivation: String) {
        mBinding?.tvMotivation?.maxLines = if (isTeamCaptain) 2 else 4
        mBinding?.tvShowMore?.text = showMore

        if (motivation.isNotEmpty()) {
            mBinding?.tvMotivation?.text = motivation
            mBinding?.tvMotivation?.textSize = 16f
            mBinding?.tvMotivation?.editable()
        } else {
            mBinding?.tvMotivation?.textSize = 14f
            mBinding?.tvMotivation?.reset()
        }

        // Before the first measure, ellipsis cannot be judged yet. The blank flag is therefore
        // stored in the field for layoutListener to read, and only the latest value is kept.
        if (this.measuredHeight == 0 || this.measuredWidth == 0) {
            // Not measured yet, wait for the next layout pass
            pendingMotivationEmpty = motivation.trim().isEmpty()
            mBinding?.tvMotivation?.viewTreeObserver?.addOnGlobalLayoutListener(layoutListener)
        } else {
            // When the card is already measured, the check waits 500 ms so the new text and
            // maxLines can be laid out first.
            mBinding?.tvMotivation?.postDelayed({
                handleMotivation(motivation.trim().isEmpty())
            }, 500)

        }
    }

    /**
     * The link shows only when the view reports ellipsis and the text is not blank; otherwise it
     * is hidden.
     */
    private fun handleMotivation(isMotivationEmpty: Boolean) {
        if (mBinding?.tvMotivation?.isEllipse() == true && !isMotivationEmpty) {
            mBinding?.tvShowMore?.visibility = View.VISIBLE
        } else {
            mBinding?.tvShowMore?.visibility = View.GONE
        }
    }

    /**
     * Same pattern as the name and headline: 16sp with editable() for text, 14sp with reset() for
     * empty.
     */
    private fun handleAmount(amount: String) {
        mBinding?.tvAmount?.let { tv ->
            if (amount.isNotEmpty()) {
                tv.text = amount
                tv.textSize = 16f
                tv.editable()
            } else {
                tv.textSize = 14f
                tv.reset()
            }
        }
    }

    /**
     * Defaults to true, so the link stays hidden if the listener fires before any value is stored.
     */
    private var pendingMotivationEmpty = true

    /**
     * Removes itself on its first callback, so each registration fires at most once, then checks
     * the ellipsis as the measured path does.
     */
    private val layoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            mBinding?.tvMotivation?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
            handleMotivation(pendingMotivationEmpty)
        }
    }

    /**
     * Both stay empty until localization runs; if update comes first, the toggle label is set to
     * empty text.
     */
    private var showMore = ""
    private var showLess = ""
    /**
     * The isTeamCaptain parameter only picks the no-motivation message and is not stored. The
     * collapse limit still follows the flag passed to update.
     */
    fun localization(viewModel: JalreriaViewModel, isTeamCaptain: Boolean) {
        mBinding?.run {
            viewModel.localiseViews(
                tvMotivation,
                btnAddMember,
                tvShowMore,
                btnManageTeam,
                tvInfo
            )

            noMotivationTitle.text = if (isTeamCaptain) {
                viewModel.localiseString(context, R.string.localize_no_motivation_captain_message)
            } else {
                viewModel.localiseString(context, R.string.localize_no_motivation_user_message)
            }

            showMore = viewModel.localiseString(context, R.string.more)
            showLess = viewModel.localiseString(context, R.string.less)

        }

    }
}
