/*
 * Shows a team's members other than the captain in a list, lets the user mark members for removal
 * and then submits the removal. Marks flow from the adapter callback into
 * RemoveTeamMembersViewModel, while the member list comes from the activity-scoped
 * TeamManageViewModel, which the manage screen shares. On success the fragment navigates to the
 * manage screen and asks the shared model to fetch the team list again.
 */
package com.jalreria.android.app.ui.teams.removeMembers

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalreria.android.app.JalreriaApp
import com.jalreria.android.app.R
import com.jalreria.android.app.databinding.FragmentRemoveTeamMembersBinding
import com.jalreria.android.app.ui.teams.BaseTeamFragment
import com.jalreria.android.app.ui.teams.manage.TeamManageViewModel
import com.jalreria.android.app.ui.teams.removeMembers.adapter.TeamMembersRemoveAdapter
import com.jalreria.android.app.utils.showSnackbar

class RemoveTeamMembersFragment: BaseTeamFragment() {

    private val viewModel by viewModels<RemoveTeamMembersViewModel> { graph.removeTeamMembersViewModelFactory() }
    /**
     * Scoped to the activity, so the refetch after a removal reaches the same instance the manage
     * screen observes.
     */
    private val teamManageViewModel by activityViewModels<TeamManageViewModel> { JalreriaApp.from(requireContext()).graph.teamManageViewModelFactory() }
    private lateinit var binding: FragmentRemoveTeamMembersBinding
    private lateinit var mContext : Context
    private lateinit var memberListAdapter : TeamMembersRemoveAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRemoveTeamMembersBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Kept here so a Context can be passed to fetchTeamList.
        mContext = context
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initLocalization()
        // initView must run first: the observer set up in initListeners uses memberListAdapter,
        // and reading that lateinit before it is assigned throws.
        initListeners()
    }

    private fun initLocalization() {
        jalreriaViewModel.localiseViews(binding.mtvDescription, binding.tvRemove, binding.tvCancel )
    }

    private fun initListeners() {
        teamManageViewModel.teamListMutableLiveData.observe(viewLifecycleOwner){
           // Captains are left out, so they can never be marked for removal.
           val filteredList = it.filter { member -> !member.isCaptain }
            memberListAdapter.updateList(filteredList,true)
        }
        viewModel.disableRemoveButtonLiveData.observe(viewLifecycleOwner){
            // The button is hidden rather than disabled whenever the view model emits true.
            binding.tvRemove.isGone = it
        }
        binding.tvRemove.setOnClickListener {
            showLoader(true)
            // Each click starts a fresh attempt and observes its result: null means success, and
            // any non-null value is treated as an error. The loader is hidden on both paths.
            viewModel.attemptRemoveUsers().observe(viewLifecycleOwner){
                error ->
                if(error!=null){
                    showLoader(false)
                    showError()

                }else{
                    showLoader(false)
                    navigateToManageTeam()
                    view?.rootView.showSnackbar(localiseString(R.string.user_removed_success_message), isError = false)
                    teamManageViewModel.fetchTeamList(mContext)
                }
            }
        }
        binding.tvCancel.setOnClickListener {
            findNavController().popBackStack()
        }
    }

    private fun navigateToManageTeam() {
       findNavController().navigate(
            RemoveTeamMembersFragmentDirections.actionRemoveTeamMembersFragmentToTeamManageFragment()
        )
    }


    private fun initView() {
        // ADD and REMOVE map to true and false in updateRemoveList, which adds a member to or
        // drops one from the removal selection.
        memberListAdapter = TeamMembersRemoveAdapter{ data, action ->
            when(action){
                TeamMembersRemoveAdapter.Action.ADD -> viewModel.updateRemoveList(data,true)
                TeamMembersRemoveAdapter.Action.REMOVE -> viewModel.updateRemoveList(data,false)
            }
        }
        val layoutManager = LinearLayoutManager(context,RecyclerView.VERTICAL,false)
        binding.rvMembers.layoutManager = layoutManager
        binding.rvMembers.adapter = memberListAdapter
    }

}
