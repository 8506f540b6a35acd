/*
 * A fragment screen where a team captain picks one Action: resign as captain, leave the team, or
 * leave and then join another team. onCreateView inflates the binding, and onViewCreated then sets
 * up the toolbar, observes the activity-scoped team list to fill the embedded leaveOrJoinTeam
 * view, and registers that view's positive-button callback. Pressing the button shows a loader and
 * calls captainLeaveTeam for the current member. On success, after a 100 ms delay, the member is
 * reloaded and the chosen Action decides between popping back to the teams screen, or calling
 * leaveTeam and then navigating.
 */
package com.jalreria.android.app.ui.teams.manage

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.jalreria.android.app.JalreriaApp
import com.jalreria.android.app.R
import com.jalreria.android.app.databinding.FragmentCaptainLeaveJoinTeamBinding
import com.jalreria.android.app.ui.activity.JalreriaViewModel
import com.jalreria.android.app.ui.teams.BaseTeamFragment
import com.jalreria.android.app.ui.teams.TeamsContentViewModel
import com.jalreria.android.app.utils.showSnackbar

class CaptainJoinOrLeaveTeam : BaseTeamFragment() {
    private val viewModelMemberRepo: JalreriaViewModel by viewModels {
        graph.jalreriaViewModelFactory()
    }
    private val viewModelCaptain: CaptainViewModel by viewModels {
        graph.captainManageViewModelFactory()
    }
    private val viewModelTeamContent: TeamsContentViewModel by viewModels {
        graph.teamsContentViewModelFactory()
    }
    /**
     * Scoped to the activity, so the team list loaded by other fragments of the same activity is
     * seen here.
     */
    private val viewModelMembers: TeamManageViewModel by activityViewModels {
        JalreriaApp.from(requireContext()).graph.teamManageViewModelFactory()
    }

    /**
     * Every view access goes through safe calls on this nullable binding.
     */
    private var mBinding: FragmentCaptainLeaveJoinTeamBinding? = null
    private lateinit var mContext: Context

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentCaptainLeaveJoinTeamBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolBar()
        getBundleData()
        handleListener()
    }

    private fun handleListener() {
        mBinding?.leaveOrJoinTeam?.positiveButtonListener = {
            showLoader(true)
            demoteACaptain(it)
        }
    }

    /**
     * The current member must be stored, because the !! throws if getMember returns null.
     */
    private fun demoteACaptain(action: Action) {
        viewModelCaptain
            .captainLeaveTeam(
                viewModelMemberRepo.memberRepository.getMember()?.id!!
            )
            .observe(viewLifecycleOwner) {
                // On failure the loader is hidden here; on success it stays visible until
                // captainLeaveOrJoin hides it.
                if (it) {
                    // Runs on the main looper after 100 ms, so the member reload and the next step
                    // happen on the UI thread.
                    Handler(Looper.getMainLooper()).postDelayed({
                        this@CaptainJoinOrLeaveTeam.requireActivity().runOnUiThread {
                            jalreriaViewModel.reloadCurrentMember()
                            captainLeaveOrJoin(action)
                        }
                    }, 100)
                } else {
                    showError()
                    showLoader(false)
                }

            }
    }

    private fun captainLeaveOrJoin(action: Action) {
        // Resigning needs only the captain step, so no leaveTeam call is made; popBackStack with
        // inclusive false keeps teamsFragment itself on the stack.
        if (action == Action.RESIGN_AS_CAPTAIN) {
            showLoader(false)
            findNavController().popBackStack(R.id.teamsFragment, false)
            viewModelMemberRepo.reloadCurrentMember()
        } else {
            // The observer runs for each emission of leaveTeam, tracking a click event each time.
            viewModelTeamContent.leaveTeam().observe(viewLifecycleOwner) {
                viewModelMemberRepo.track(
                    "click_cta",
                    mapOf(
                        "button_text" to "Leave Team",
                        "screen_name" to "Team Onboarding Screen"
                    )
                )
                // A non-null message counts as failure: it is shown in a snackbar and no
                // navigation happens, but the loader is still hidden and the member reloaded.
                if (it?.message != null) {
                    view?.rootView.showSnackbar(it.message.toString(), true)
                } else {
                    when (action) {
                        Action.LEAVE_TEAM -> {
                            findNavController().popBackStack(R.id.teamsFragment, false)
                        }

                        Action.JOIN_NEW_TEAM -> {
                            findNavController().navigate(R.id.action_captainJoinOrLeaveFragment_to_teamSearchFragment)
                        }

                        else -> {
                        }
                    }
                }

                showLoader(false)
                jalreriaViewModel.reloadCurrentMember()
            }
        }
    }

    private fun getBundleData() {
        // The localization step below is skipped when this argument is missing.
        val from = arguments?.getString("CAPTAIN_JOIN_LEAVE")
        viewModelMembers.teamListMutableLiveData.observe(viewLifecycleOwner) { it ->
            val captains = it?.filter { it.isCaptain }?.filter {
                it.userId != viewModelMemberRepo.memberRepository.getMember()?.id
            }?.let {
                ArrayList(it)
            }

            if (!captains.isNullOrEmpty()) {
                mBinding?.leaveOrJoinTeam?.updateCoCaptain(captains.first())
            }

            from?.let {
                mBinding?.leaveOrJoinTeam?.updateLocalization(
                    it,
                    jalreriaViewModel,
                    viewModelMembers.hasMultipleCaptain()
                )
            }
        }
    }

    /**
     * The title is set only while a context is attached; the back button pops one entry.
     */
    private fun setupToolBar() {
        mBinding?.tvToolbarTitle?.text =
            context?.let {
                jalreriaViewModel.localiseString(
                    it,
                    R.string.localise_toolbar_teams
                )
            }

        mBinding?.ivBack?.setOnClickListener {
            findNavController().popBackStack()
        }
    }

    enum class Action {
        LEAVE_TEAM,
        JOIN_NEW_TEAM,
        RESIGN_AS_CAPTAIN
    }
}
