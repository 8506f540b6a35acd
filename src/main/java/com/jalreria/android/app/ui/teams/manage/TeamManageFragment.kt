/*
 * Shows a team's member list and runs the captain's member actions: promote, demote, remove,
 * replace, resign, join and leave. The member list comes from the activity-scoped
 * TeamManageViewModel, whose LiveData fills the adapter and clears the loader. Each action either
 * navigates or calls one of three fragment-scoped view models, observes the LiveData it returns,
 * shows a snackbar and on success asks for the list again. A captain who would leave a team with
 * no other captain and no other member first gets a confirmation, then demotes themselves, then
 * leaves, then navigates away after a delay.
 */
package com.jalreria.android.app.ui.teams.manage

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalreria.android.app.JalreriaApp
import com.jalreria.android.app.R
import com.jalreria.android.app.databinding.FragmentTeamManageBinding
import com.jalreria.android.app.model.MenuActionTag
import com.jalreria.android.app.model.UserMenuActionResponse
import com.jalreria.android.app.ui.adapter.TeamMembersListAdapter
import com.jalreria.android.app.ui.dialog.TeamUserActionDialog
import com.jalreria.android.app.ui.teams.BaseTeamFragment
import com.jalreria.android.app.ui.teams.data.TeamMemberData
import com.jalreria.android.app.ui.teams.removeCaptainRole.RemoveCaptainRoleViewModel
import com.jalreria.android.app.ui.teams.removeMembers.RemoveTeamMembersViewModel
import com.jalreria.android.app.utils.DialogCallback
import com.jalreria.android.app.utils.isNotNullOrBlank
import com.jalreria.android.app.utils.showAlert
import com.jalreria.android.app.utils.showSnackbar

/**
 * Placeholder inside the localised confirmation messages that is replaced with the member's name.
 */
private const val ARG1 = "{ARG1}"

class TeamManageFragment : BaseTeamFragment() {
    private var mBinding: FragmentTeamManageBinding? = null
    /**
     * Set in onAttach and used as the Context for localising strings and for fetch calls made
     * after attachment.
     */
    private lateinit var mContext: Context
    private var memberListAdapter: TeamMembersListAdapter? = null

    /**
     * These three view models are scoped to this fragment, so their state is dropped together with
     * it.
     */
    private val viewModelCaptain: CaptainViewModel by viewModels { graph.captainManageViewModelFactory() }
    private val viewModelRemoveCaptain: RemoveCaptainRoleViewModel by viewModels { graph.removeCaptainRoleViewModelFactory() }
    private val viewModelRemoveMembers: RemoveTeamMembersViewModel by viewModels { graph.removeTeamMembersViewModelFactory() }
    /**
     * Scoped to the activity, so the team list and messages it holds outlive this fragment and can
     * be shared with other screens of the same activity.
     */
    private val viewModel: TeamManageViewModel by activityViewModels {
        JalreriaApp.from(requireContext()).graph.teamManageViewModelFactory()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentTeamManageBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter is created in initView before setListeners starts observing, so list updates
        // always find an adapter to fill.
        initView()
        setListeners()
        fetchTeamList()
    }

    private fun fetchTeamList() {
        viewModel.fetchTeamList(mContext)
        // The loader is hidden once teamListMutableLiveData delivers a list or error a failure.
        showLoader(true)
    }

    private fun initView() {
        mBinding?.let {
            it.tvToolbarTitle.text = jalreriaViewModel.localiseString(mContext, R.string.manage_team)
            it.btnManageTeam.text = jalreriaViewModel.localiseString(mContext, R.string.add_team_members)

            // The action is matched by its enum name; any name other than MENU or MINIMOSPACE is
            // ignored.
            memberListAdapter = TeamMembersListAdapter { data, participantAction ->
                when (participantAction.name) {
                    "MENU" -> showMenuAction(data)
                    "MINIMOSPACE" -> navigateToMiniMoSpace(data)
                }
            }

            val manager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            mBinding?.rvTeamMembers?.run {
                layoutManager = manager
                adapter = memberListAdapter
            }
        }
    }

    private fun setListeners() {
        mBinding?.ivBack?.run {
            setOnClickListener {
                findNavController().popBackStack()
            }
        }

        mBinding?.ivTeamSettings?.run {
            setOnClickListener {
                findNavController().navigate(TeamManageFragmentDirections.actionTeamManageFragmentToTeamSettingsFragment())
            }
        }

        mBinding?.llAddTeamMembers?.run {
            setOnClickListener {
                findNavController().navigate(TeamManageFragmentDirections.actionTeamManageFragmentToAddTeamFragment())
            }
        }

        // Each error clears the loader and shows the message as an error snackbar.
        viewModel.error.observe(viewLifecycleOwner) {
            showLoader(false)
            mBinding?.root.showSnackbar(it, isError = true)
        }

        viewModel.teamListMutableLiveData.observe(viewLifecycleOwner) {
            updateTeamMembersList(it)
        }

        // The label is hidden when the message is null or blank, so an empty text never takes
        // space.
        viewModel.teamMessage.observe(viewLifecycleOwner) { teamMessage ->
            mBinding?.tvAddMoreAndSettings?.text = teamMessage
            mBinding?.tvAddMoreAndSettings?.isVisible = teamMessage.isNotNullOrBlank()
        }
    }

    /**
     * The add-members row is shown only once a list arrives, including an empty list.
     */
    private fun updateTeamMembersList(data: List<TeamMemberData>) {
        mBinding?.llAddTeamMembers?.isVisible = true
        showLoader(false)
        memberListAdapter?.updateList(data, true)
    }


    /**
     * The options in the dialog come from getUserAction for that member, and the listener below
     * maps the tag of the chosen option to a flow.
     */
    private fun showMenuAction(data: TeamMemberData) {
        val userActionDialog = TeamUserActionDialog.newInstance(
            data,
            viewModel.getUserAction(data, mContext)
        )

        // Every branch dismisses the dialog, either after starting its flow or, for CANCEL, alone.
        userActionDialog.dialogListener = { response ->
            when (response.action.tag) {
                MenuActionTag.RESIGN_AS_CAPTAIN -> {
                    captainResignAction()
                    userActionDialog.dismiss()
                }
                MenuActionTag.JOIN_A_TEAM -> {
                    joinOrLeaveTeam("CAPTAIN_JOIN")
                    userActionDialog.dismiss()
                }
                MenuActionTag.LEAVE_THIS_TEAM -> {
                    joinOrLeaveTeam("CAPTAIN_LEAVE")
                    userActionDialog.dismiss()
                }
                MenuActionTag.REPLACE_CAPTAIN -> {
                    captainReplaceAction()
                    userActionDialog.dismiss()
                }
                MenuActionTag.PROMOTE_TO_CAPTAIN -> {
                    // When the team already has more than one captain, promoting goes to the
                    // replace-captain screen instead of the add-captain confirmation.
                    if (viewModel.hasMultipleCaptain()) {
                        captainReplaceAction()
                    } else {
                        showAddCaptainConfirmDialog(response)
                    }
                    userActionDialog.dismiss()
                }
                MenuActionTag.DEMOTE_TO_MEMBER -> {
                    showDemoteCaptainConfirmDialog(response)
                    userActionDialog.dismiss()
                }
                MenuActionTag.REMOVE_FROM_TEAM -> {
                    removeMemberAction(response)
                    userActionDialog.dismiss()
                }
                MenuActionTag.CANCEL -> userActionDialog.dismiss()
            }
        }

        userActionDialog.show(childFragmentManager, TeamUserActionDialog::class.java.name)
    }

    /**
     * The left button is Yes and the right is No; No does nothing beyond closing the alert.
     */
    private fun showAddCaptainConfirmDialog(response: UserMenuActionResponse) {
        showAlert(
            title = localiseString(R.string.localize_are_you_sure),
            message = localiseString(R.string.team_management_new_confirmation_captain_message).replace(
                ARG1,
                response.data.memberNameDefault.orEmpty()
            ),
            rightButtonLabel = localiseString(R.string.localize_no),
            leftButtonLabel = localiseString(R.string.localize_yes),
            object : DialogCallback {
                override fun leftButtonCallBack() {
                    showLoader(true)
                    // addCoCaptain returns LiveData of a success flag; on false a generic error is
                    // shown, and on either result the team list is fetched again.
                    viewModelCaptain.addCoCaptain(response.data.userId)
                        .observe(viewLifecycleOwner) { isSuccess ->
                            showLoader(false)
                            if (!isSuccess) showError()
                            else view?.rootView.showSnackbar(
                                localiseString(R.string.localise_assigned_captain_success),
                                isError = false
                            )

                            viewModel.fetchTeamList(requireContext())
                        }
                }

                override fun rightButtonCallBack() {
                }
            })
    }

    private fun showDemoteCaptainConfirmDialog(response: UserMenuActionResponse) {
        showAlert(
            title = localiseString(R.string.localize_are_you_sure),
            message = localiseString(R.string.team_manage_demote_captain_confirmation_message).replace(
                ARG1,
                response.data.memberNameDefault.orEmpty()
            ),
            rightButtonLabel = localiseString(R.string.localize_no),
            leftButtonLabel = localiseString(R.string.localize_yes),
            object : DialogCallback {
                override fun leftButtonCallBack() {
                    showLoader(true)

                    // A null value means the removal worked and a non-null value is an error; the
                    // list is fetched again only on success.
                    viewModelRemoveCaptain.attemptRemoveCaptaincy(response.data)
                        .observe(viewLifecycleOwner) { it ->
                            if (it != null) {
                                showLoader(false)
                                showError()
                                return@observe
                            }

                            showLoader(false)

                            view?.rootView.showSnackbar(
                                localiseString(R.string.localize_captain_removed_message),
                                isError = false
                            )

                            viewModel.fetchTeamList(requireContext())
                        }
                }

                override fun rightButtonCallBack() { }
            })
    }

    private fun captainReplaceAction() {
        findNavController().navigate(TeamManageFragmentDirections.actionTeamManageFragmentToReplaceCaptainFragment())
    }

    /**
     * The remove call takes a list of user ids, so this single member's id is wrapped in a
     * one-item list.
     */
    private fun removeMemberAction(response: UserMenuActionResponse) {
        showLoader(true)
        val removeUsersRequest = arrayListOf<String>()
        removeUsersRequest.add(response.data.userId)

        viewModelRemoveMembers.attemptRemoveUsers(removeUsersRequest)
            .observe(viewLifecycleOwner) { error ->
                if (error != null) {
                    showLoader(false)

                    showError()
                    return@observe
                }

                showLoader(false)

                view?.rootView.showSnackbar(
                    localiseString(R.string.user_removed_success_message),
                    isError = false
                )

                viewModel.fetchTeamList(mContext)
            }
    }


    /**
     * Sends CAPTAIN_RESIGN under the CAPTAIN_JOIN_LEAVE key, the same key that the join and leave
     * flows use for the same destination.
     */
    private fun captainResignAction() {
        val bundle = Bundle()
        bundle.putString("CAPTAIN_JOIN_LEAVE", "CAPTAIN_RESIGN")
        findNavController().navigate(R.id.action_teamManageFragment_to_captainJoinOrLeaveFragment, bundle)
    }

    private fun joinOrLeaveTeam(captainAction: String) {
        // The alert path is taken only for CAPTAIN_LEAVE when there is a single captain and no
        // other members; for example, a lone captain leaving an empty team gets the alert, while a
        // JOIN goes straight to navigation.
        if (!viewModel.hasMultipleCaptain() && !viewModel.hasMembersOtherThanCaptain()
            && captainAction == "CAPTAIN_LEAVE") {

            showAloneCaptainLeaveTeam(captainAction)
        } else {
            val bundle = Bundle()
            bundle.putString("CAPTAIN_JOIN_LEAVE", captainAction)
            findNavController().navigate(R.id.action_teamManageFragment_to_captainJoinOrLeaveFragment, bundle)
        }
    }

    private fun navigateToMiniMoSpace(data: TeamMemberData) {
        val bundle = Bundle()
        bundle.putString("USER_ID", data.userId)
        findNavController().navigate(R.id.action_teamManageFragment_to_miniMoSpaceFragment, bundle)
    }

    /**
     * On Yes the captain role is removed first; a null result means it worked and the leave step
     * follows, while a non-null result is shown as an error and nothing else happens.
     */
    private fun showAloneCaptainLeaveTeam(captainAction: String) {
        showAlert(
            localiseString(R.string.alert_title_leave_team),
            message = localiseString(R.string.alert_message_leave_team),
            rightButtonLabel = localiseString(R.string.localize_no),
            leftButtonLabel = localiseString(R.string.localize_yes),
            object : DialogCallback {
                override fun leftButtonCallBack() {
                    showLoader(true)

                    viewModel.demoteSelfCaptain().observe(viewLifecycleOwner, {
                        if (it == null) {
                            removeSelfCaptainFromTeam(captainAction)
                        } else {
                            showLoader(false)
                            mBinding?.root.showSnackbar(it.toString(), isError = true)
                        }
                    })
                }

                override fun rightButtonCallBack() { }
            })
    }

    /**
     * leaveSelfCaptain signals success with null; any other value is printed with toString in an
     * error snackbar.
     */
    private fun removeSelfCaptainFromTeam(captainAction: String) {
        val response = viewModel.leaveSelfCaptain()
        response.observe(viewLifecycleOwner, { isSuccess ->
            if (isSuccess == null) {
                // Navigate away after a one second delay
                Handler(Looper.getMainLooper()).postDelayed({
                    // After the one second wait the fragment may no longer be attached, and
                    // navigating from it then would fail, so the callback stops early.
                    if (!isAdded) return@postDelayed
                    showLoader(false)

                    if (captainAction == "CAPTAIN_JOIN") {
                        val bundle = Bundle()
                        // This screen is popped first, then the team search screen is opened with
                        // a flag that asks it to clear the back stack.
                        findNavController().popBackStack()
                        bundle.putBoolean("IS_CLEAR_ALL_BACK_STACK", true)
                        findNavController().navigate(R.id.teamSearchFragment, bundle)
                    } else if (captainAction == "CAPTAIN_LEAVE") {
                        // After this screen is popped, the stack is popped down to teamsFragment
                        // with inclusive false, so teamsFragment stays on top.
                        findNavController().popBackStack()
                        findNavController().popBackStack(R.id.teamsFragment, false)
                    }
                }, 1000)
            } else {
                showLoader(false)
                mBinding?.root.showSnackbar(isSuccess.toString(), isError = true)
            }
        })
    }
}
