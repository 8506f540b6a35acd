/*
 * Shows team members in a six-column grid with a row of team actions, and reports every tap
 * through one callback as an Action, with the member or null. Each constructor calls init, which
 * inflates the layout into this view, builds the adapter and wires the click listeners. Those
 * listeners read eventListener when tapped, so it can be set before or after init. update shows or
 * hides the captain-only controls and feeds the member list, and localization passes the text
 * views to the shared view model.
 */
package com.jalreria.android.app.ui.teams

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.jalreria.android.app.databinding.LayoutTeamMembersInfoCardBinding
import com.jalreria.android.app.ui.activity.JalreriaViewModel
import com.jalreria.android.app.ui.adapter.TeamMemberListAdapter
import com.jalreria.android.app.ui.teams.data.TeamMemberData

class TeamMembersInfoCard: ConstraintLayout {

    /**
     * Set only by init, which every constructor runs, so update and localization can read it
     * safely.
     */
    private lateinit var binding: LayoutTeamMembersInfoCardBinding

    private var memberListAdapter: TeamMemberListAdapter? = null

    var eventListener: ((TeamMemberData?, Action) -> Unit)? = null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    fun init() {
        binding = LayoutTeamMembersInfoCardBinding.inflate(LayoutInflater.from(context), this, true)

        // Elvis binds tighter than ==, so a null or 0 extra opens the member's mini space; any
        // other value, for example 2, goes to TO_MANAGE.
        memberListAdapter = TeamMemberListAdapter { data ->
            eventListener?.invoke(
                data, if (data.extra ?: 0 == 0)
                    Action.TO_MINI_MOSPACE
                else
                    Action.TO_MANAGE
            )
        }
        binding.rvMembers.apply {
            layoutManager = GridLayoutManager(context, 6)
            adapter = memberListAdapter
        }

        // Team-wide controls send null because they refer to no single member; each icon and its
        // label share one Action.
        binding.mtvManage.setOnClickListener { eventListener?.invoke(null, Action.TO_MANAGE) }
        binding.mtvInvite.setOnClickListener { eventListener?.invoke(null, Action.TO_INVITE) }
        binding.ivInvite.setOnClickListener { eventListener?.invoke(null, Action.TO_INVITE) }
        binding.mtvTeamChat.setOnClickListener { eventListener?.invoke(null, Action.TO_TEAM_CHAT) }
        binding.ivTeamChat.setOnClickListener { eventListener?.invoke(null, Action.TO_TEAM_CHAT) }
        binding.mtvTeamFeed.setOnClickListener { eventListener?.invoke(null, Action.TO_TEAM_FEED) }
        binding.ivTeamFeed.setOnClickListener { eventListener?.invoke(null, Action.TO_TEAM_FEED) }
        binding.mtvShareTeam.setOnClickListener { eventListener?.invoke(null, Action.TO_TEAM_SHARE) }
        binding.ivTeamShare.setOnClickListener { eventListener?.invoke(null, Action.TO_TEAM_SHARE) }
    }

    /**
     * With isCaptain false, manage, invite and the v2 view are hidden. A null list hides the grid
     * and still hands the adapter an empty list.
     */
    fun update(memberList: List<TeamMemberData>?, isCaptain: Boolean) {
        binding.mtvManage.visibility = if (isCaptain) View.VISIBLE else View.GONE
        binding.mtvInvite.visibility = if (isCaptain) View.VISIBLE else View.GONE
        binding.ivInvite.visibility = if (isCaptain) View.VISIBLE else View.GONE
        binding.v2.visibility = if (isCaptain) View.VISIBLE else View.GONE
        binding.rvMembers.visibility = if (memberList.isNullOrEmpty()) View.GONE else View.VISIBLE
        memberListAdapter?.updateList(memberList ?: emptyList(), true)
    }

    fun localization(jalreriaViewModel: JalreriaViewModel) {
        jalreriaViewModel.localiseViews(
            binding.mtvHeading,
            binding.mtvManage,
            binding.mtvInvite,
            binding.mtvTeamChat,
            binding.mtvTeamFeed,
            binding.mtvShareTeam
        )
    }

    enum class Action {
        TO_MINI_MOSPACE,
        TO_MANAGE,
        TO_INVITE,
        TO_TEAM_CHAT,
        TO_TEAM_FEED,
        TO_TEAM_SHARE
    }
}
