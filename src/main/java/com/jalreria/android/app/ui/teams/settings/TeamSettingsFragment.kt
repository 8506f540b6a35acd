/*
 * Shows a team's settings as a list and sends each tapped entry to a captain or member management
 * screen. An activity-scoped manage view model holds the team list. Each time that list emits, the
 * fragment asks its own settings view model to rebuild the entries from two checks: whether there
 * are members other than the captain, and whether there are several captains. The resulting list
 * is then pushed into the adapter. Resign, join and leave go to a shared join-or-leave screen,
 * except a lone captain leaving, who confirms in a dialog, is demoted, then removed before
 * navigating back.
 */
package com.jalreria.android.app.ui.teams.settings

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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalreria.android.app.JalreriaApp
import com.jalreria.android.app.R
import com.jalreria.android.app.databinding.FragmentTeamSettingsBinding
import com.jalreria.android.app.model.TeamSettings
import com.jalreria.android.app.model.TeamSettingsTag
import com.jalreria.android.app.ui.adapter.TeamSettingsAdapter
import com.jalreria.android.app.ui.teams.BaseTeamFragment
import com.jalreria.android.app.ui.teams.manage.TeamManageViewModel
import com.jalreria.android.app.utils.DialogCallback
import com.jalreria.android.app.utils.capitalizeWords
import com.jalreria.android.app.utils.showAlert
import com.jalreria.android.app.utils.showSnackbar

class TeamSettingsFragment : BaseTeamFragment() {

    /**
     * Set in onCreateView and reached only through safe calls, so code running without a view does
     * nothing instead of throwing.
     */
    private var mBinding: FragmentTeamSettingsBinding? = null
    private var settingsAdapter: TeamSettingsAdapter? = null
    private val viewModel: TeamSettingsViewModel by viewModels { graph.teamSettingsViewModelFactory() }
    private lateinit var mContext: Context
    /**
     * Scoped to the activity, so the team list and the captain checks here read the same state
     * that the other team screens change.
     */
    private val viewModelManage: TeamManageViewModel by activityViewModels {
        JalreriaApp.from(requireContext()).graph.teamManageViewModelFactory()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Kept for localisation, the adapter and the settings request, all of which need a context
        // after attach.
        mContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentTeamSettingsBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must build the adapter before setListeners can deliver a settings list, because
        // updateSearchResults uses a safe call and would drop a list that arrives first.
        initView()
        setListeners()
        observeMembersList()
    }

    private fun observeMembersList() {
        // LiveData delivers its latest value to each new observer, so the settings are rebuilt
        // whenever the view is recreated and whenever the team list changes.
        viewModelManage.teamListMutableLiveData.observe(viewLifecycleOwner) {
            viewModel.getTeamSettings(
                mContext,
                viewModelManage.hasMembersOtherThanCaptain(),
                viewModelManage.hasMultipleCaptain()
            )
        }
    }

    private fun initView() {
        mBinding?.let { binding ->
            binding.tvToolbarTitle.text =
                jalreriaViewModel.localiseString(
                    mContext,
                    R.string.team_settings
                ).capitalizeWords()
            settingsAdapter = TeamSettingsAdapter(mContext) { data ->
                when (data.tag) {
                    TeamSettingsTag.REMOVE_TEAM_MEMBER -> {
                        findNavController().navigate(
                            TeamSettingsFragmentDirections.actionTeamSettingsFragmentToRemoveTeamMembersFragment()
                        )
                    }

                    TeamSettingsTag.ADD_CAPTAIN -> {
                        findNavController().navigate(
                            if (viewModelManage.hasMultipleCaptain()) {
                                TeamSettingsFragmentDirections.actionTeamSettingsFragmentToReplaceCaptainFragment()
                            } else {
                                TeamSettingsFragmentDirections.actionTeamSettingsFragmentToAddACaptainFragment()
                            }
                        )
                    }

                    TeamSettingsTag.REMOVE_CAPTAIN -> {
                        findNavController().navigate(
                            TeamSettingsFragmentDirections.actionTeamSettingsFragmentToRemoveCaptainRoleFragment()
                        )
                    }

                    // Three tags share joinOrLeaveTeam and differ only in the action string they
                    // pass.
                    TeamSettingsTag.RESIGN_AS_CAPTAIN -> {
                        joinOrLeaveTeam(
                            "CAPTAIN_RESIGN"
                        )
                    }

                    TeamSettingsTag.JOIN_NEW_TEAM -> {
                        joinOrLeaveTeam(
                            "CAPTAIN_JOIN"
                        )
                    }

                    TeamSettingsTag.LEAVE_TEAM -> {
                        joinOrLeaveTeam(
                            "CAPTAIN_LEAVE"
                        )
                    }
                }
            }

            val layoutManager =
                LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            binding.rvTeamSettings?.layoutManager = layoutManager
            binding.rvTeamSettings?.adapter = settingsAdapter
        }
    }

    private fun joinOrLeaveTeam(captainAction: String) {
        // Only a leave by a captain who is the sole captain and has no other members takes the
        // dialog path. For example, a lone captain choosing join still goes to the join-or-leave
        // screen.
        if (!viewModelManage.hasMultipleCaptain() && !viewModelManage.hasMembersOtherThanCaptain() && captainAction == "CAPTAIN_LEAVE") {
            showAloneCaptainLeaveTeam(captainAction)
        } else {
            val bundle = Bundle()
            // The destination reads the action from this argument key.
            bundle.putString("CAPTAIN_JOIN_LEAVE", captainAction)
            findNavController()
                .navigate(R.id.action_teamSettingsFragment_to_captainJoinOrLeaveFragment, bundle)
        }
    }

    private fun showAloneCaptainLeaveTeam(captainAction: String) {
        showAlert(
            title = localiseString(R.string.alert_title_leave_team),
            message = localiseString(R.string.alert_message_leave_team),
            rightButtonLabel = localiseString(R.string.localize_no),
            leftButtonLabel = localiseString(R.string.localize_yes),
            object : DialogCallback {
                // The left button carries the "yes" label, so this callback is the confirmation;
                // the "no" callback does nothing.
                override fun leftButtonCallBack() {
                    // The loader stays visible until demotion fails or the delayed navigation
                    // after removal hides it.
                    showLoader(true)

                    // A null exception means success. Each confirmation adds a new observer on the
                    // returned LiveData.
                    viewModelManage.demoteSelfCaptain().observe(viewLifecycleOwner) { exception ->
                        if (exception == null) {
                            // Leaving runs only after the captain role has been dropped, so the
                            // two calls happen in order.
                            removeSelfCaptainFromTeam(captainAction)
                        } else {
                            showLoader(false)
                            mBinding?.root.showSnackbar(
                                exception.toString(),
                                true,
                                false
                            )
                        }
                    }
                }

                override fun rightButtonCallBack() {}
            })
    }

    private fun removeSelfCaptainFromTeam(captainAction: String) {
        viewModelManage.leaveSelfCaptain().observe(viewLifecycleOwner) { exception ->
            if (exception == null) {
                // Navigation waits one second. The guard skips it if the fragment was detached or
                // its view destroyed in the meantime.
                Handler(Looper.getMainLooper()).postDelayed({
                    if (!isAdded || view == null) return@postDelayed
                    showLoader(false)
                    // From the dialog path only CAPTAIN_LEAVE arrives, which pops back to
                    // teamsFragment and keeps that entry because inclusive is false.
                    if (captainAction == "CAPTAIN_JOIN") {
                        val bundle = Bundle()
                        // Tells the team search destination to clear the back stack.
                        bundle.putBoolean("IS_CLEAR_ALL_BACK_STACK",true)
                        findNavController().navigate(
                            R.id.teamSearchFragment,
                            bundle
                        )
                    } else if (captainAction == "CAPTAIN_LEAVE") {
                        findNavController().popBackStack(R.id.teamsFragment, false)
                    }
                }, 1000)
            } else {
                showLoader(false)
                mBinding?.root.showSnackbar(
                    exception.toString(),
                    true,
                    false
                )
            }
        }
    }

    private fun setListeners() {
        mBinding?.ivBack?.setOnClickListener {
            findNavController().popBackStack()
        }
        viewModel.error.observe(viewLifecycleOwner) {
            // The !! assumes the error LiveData never emits null; a null would crash here.
            mBinding?.root.showSnackbar(it!!, true, false)
        }
        viewModel.teamSettingsMutableLiveData.observe(viewLifecycleOwner) { settings ->
            updateSearchResults(settings!!)
        }
    }

    private fun updateSearchResults(data: List<TeamSettings>) {
        // Every settings update hides the loader, including one shown by the leave flow.
        showLoader(false)
        settingsAdapter?.updateSettings(data)
    }
}
