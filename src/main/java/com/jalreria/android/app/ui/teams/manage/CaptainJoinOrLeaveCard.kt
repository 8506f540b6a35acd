/*
 * Builds a confirmation card for a captain leaving, joining or resigning from a team. It fills the
 * card's texts with localised strings chosen by an action string and reports the confirm tap
 * through a callback. Every constructor runs init, which inflates the layout into this view and
 * wires Cancel to pop the navigation back stack. updateLocalization must then be called to set the
 * title, description, labels and the positive button's click listener; until then this class gives
 * the positive button no listener. updateCoCaptain fills the member photo and name on its own,
 * separately from the action.
 */
package com.jalreria.android.app.ui.teams.manage

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.findNavController

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.jalreria.android.app.R
import com.jalreria.android.app.databinding.LayoutJoinOrLeaveCaptainBinding
import com.jalreria.android.app.ui.activity.JalreriaViewModel
import com.jalreria.android.app.ui.teams.data.TeamMemberData
import com.jalreria.android.app.utils.HtmlUiMessage
import com.jalreria.android.app.utils.toDp

class CaptainJoinOrLeaveCard : ConstraintLayout {

    /**
     * Holds the layout inflated in init; every access goes through ?. so any call made while it is
     * null does nothing.
     */
    private var mBinding: LayoutJoinOrLeaveCaptainBinding? = null

    /**
     * Read only when the positive button is tapped, not when its click listener is installed, so
     * it may be assigned before or after updateLocalization; while null, a tap does nothing.
     */
    var positiveButtonListener: ((CaptainJoinOrLeaveTeam.Action) -> Unit)? = null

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
        // attachToParent is true, so the layout's views become children of this card rather than a
        // separate root.
        mBinding = LayoutJoinOrLeaveCaptainBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
        // Cancel is wired once here and works for every action, whereas the positive button is
        // rewired on each updateLocalization call.
        handleListeners()
    }

    fun updateLocalization(
        captainAction: String,
        viewModel: JalreriaViewModel,
        hasMultipleCaptain: Boolean
    ) {
        // Default label; the CAPTAIN_JOIN branch below overwrites it.
        mBinding?.tvLabelNewCaptain?.text =
            viewModel.localiseString(context, R.string.localise_captain_leave_or_join_team_label)
        setActionTitle(captainAction, viewModel)
        setActionDescription(captainAction, viewModel)

        // Matches exact action strings; any other value leaves the positive button's text and
        // click listener as an earlier call set them.
        when (captainAction) {
            "CAPTAIN_LEAVE" -> {
                mBinding?.tvViewPositiveAction?.text = viewModel.localiseString(
                    context, R.string.localise_captain_leave_positive_button
                )
                mBinding?.tvViewPositiveAction?.setOnClickListener {
                    positiveButtonListener?.invoke(CaptainJoinOrLeaveTeam.Action.LEAVE_TEAM)
                }
            }

            "CAPTAIN_JOIN" -> {
                // For example, hasMultipleCaptain false picks the yes-join button text and
                // switches the label to the team archive message, while true uses the leave-join
                // button text and keeps the default label.
                mBinding?.tvViewPositiveAction?.text = if (hasMultipleCaptain) {
                    viewModel.localiseString(
                        context, R.string.localise_captain_leave_join_positive_button
                    )
                } else {
                    viewModel.localiseString(
                        context, R.string.localise_captain_yes_join_positive_button
                    )
                }
                if (!hasMultipleCaptain) {
                    mBinding?.tvLabelNewCaptain?.text =
                        viewModel.localiseString(context, R.string.localize_team_archive_message)


                } else {
                    mBinding?.tvLabelNewCaptain?.text =
                        viewModel.localiseString(
                            context,
                            R.string.localise_captain_leave_or_join_team_label
                        )

                }

                mBinding?.tvViewPositiveAction?.setOnClickListener {
                    positiveButtonListener?.invoke(CaptainJoinOrLeaveTeam.Action.JOIN_NEW_TEAM)
                }
            }

            "CAPTAIN_RESIGN" -> {
                mBinding?.tvViewPositiveAction?.text = viewModel.localiseString(
                    context, R.string.resign_as_captain_positive_button
                )
                mBinding?.tvViewPositiveAction?.setOnClickListener {
                    positiveButtonListener?.invoke(CaptainJoinOrLeaveTeam.Action.RESIGN_AS_CAPTAIN)
                }
            }
        }
        mBinding?.tvViewCancel?.text =
            viewModel.localiseString(context, R.string.localise_cancel)
    }

    private fun setActionDescription(
        captainAction: String,
        viewModel: JalreriaViewModel
    ) {
        when (captainAction) {
            "CAPTAIN_LEAVE" -> mBinding?.tvDesc?.text =
                viewModel.localiseString(context, R.string.localise_captain_leave_team_desc)

            "CAPTAIN_JOIN" -> {
                val hmUiMessage = HtmlUiMessage(
                    viewModel.localiseString(
                        context, R.string.localise_captain_join_team_desc1
                    )
                )
                // The two localised parts are joined with HtmlUiMessage's plus operator and then
                // resolved against the context into the description text.
                val descString = hmUiMessage + HtmlUiMessage(
                    viewModel.localiseString(
                        context, R.string.localise_captain_join_team_desc2
                    )
                )

                mBinding?.tvDesc?.text = descString.resolve(context)
            }

            "CAPTAIN_RESIGN" -> mBinding?.tvDesc?.text =
                viewModel.localiseString(context, R.string.resign_as_captain_message)
        }
    }

    private fun setActionTitle(captainAction: String, viewModel: JalreriaViewModel) {
        // An unmatched action clears the title to an empty string, while setActionDescription
        // leaves the description unchanged for the same input.
        mBinding?.tvAction?.text = when (captainAction) {
            "CAPTAIN_LEAVE" -> viewModel.localiseString(context, R.string.localise_captain_leave_team)
            "CAPTAIN_JOIN" -> viewModel.localiseString(context, R.string.localise_captain_join_new_team)
            "CAPTAIN_RESIGN" -> viewModel.localiseString(context, R.string.resign_as_captain)
            else -> ""
        }
    }

    fun updateCoCaptain(memberData: TeamMemberData) {
        // Skipped entirely when the binding is null; the root view is handed to Glide so the
        // request is scoped to whatever hosts this card.
        mBinding?.let { mBinding ->
            mBinding.root.let {
                // The photo is not written to Glide's disk cache, is circle-cropped, and falls
                // back to the default profile drawable if loading fails.
                Glide.with(it)
                    .load(memberData.imageUrl)
                    .override(200.toDp)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .error(R.drawable.profile_picture_mobro)
                    .circleCrop()
                    .into(mBinding.ivImage)
            }
        }

        mBinding?.tvCaptainName?.text = memberData.memberNameDefault
    }

    private fun handleListeners() {
        mBinding?.tvViewCancel?.setOnClickListener {
            // Requires the card to sit inside a navigation host's view hierarchy, since
            // findNavController looks the controller up from this view.
            this.findNavController().popBackStack()
        }
    }
}
