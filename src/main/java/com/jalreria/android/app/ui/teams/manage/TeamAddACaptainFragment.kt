/*
 * Shows the team members who are not captains as suggestions, lets the user pick one and assign
 * them as captain, then returns to the team management screen. The member list comes from the
 * activity-scoped TeamManageViewModel, and is filtered and sorted into the suggestion view.
 * Picking a member stores it in a field. The card listener later reads that field to call the
 * fragment-scoped CaptainViewModel. The loader is shown at start and hidden when a list, an error
 * or an assignment result arrives.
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
import com.jalreria.android.app.databinding.FragmentTeamAddACaptainBinding
import com.jalreria.android.app.ui.adapter.CaptainSuggestionAdapter
import com.jalreria.android.app.ui.teams.BaseTeamFragment
import com.jalreria.android.app.ui.teams.data.TeamMemberData
import com.jalreria.android.app.utils.showSnackbar

/**
 * <b> Description :Fragment to show Add a captain page. </b>
 *
 */
class TeamAddACaptainFragment : BaseTeamFragment() {

    private lateinit var mContext: Context
    /**
     * Scoped to the activity, so the team list and errors observed here are shared with the other
     * screens of that activity.
     */
    private val viewModel: TeamManageViewModel by activityViewModels {
        JalreriaApp.from(requireContext()).graph.teamManageViewModelFactory()
    }

    /**
     * Scoped to this fragment, so it is recreated each time the screen is opened.
     */
    private val viewModelCaptain: CaptainViewModel by viewModels {
        graph.captainManageViewModelFactory()
    }

    private var mBinding: FragmentTeamAddACaptainBinding? = null
    private var membersList: List<TeamMemberData>? = null
    private var isFirstPage = true
    /**
     * The member picked last in the suggestion view. It stays null until the user picks one, and
     * assignCaptain reads it when the card is tapped.
     */
    private var teamMemberData: TeamMemberData? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentTeamAddACaptainBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    /**
     * The loader is switched on before the observers are registered, so the first list or error
     * that arrives turns it off.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolBar()
        initView()
        handleListeners()
        initViewModel()
        observeViewModel()
    }

    private fun initView() {
        mBinding?.captainSuggestion?.let {
            it.updateLocalization(viewModel = jalreriaViewModel)
        }
    }

    /**
     * Sets up toolbar
     */
    private fun setupToolBar() {


        mBinding?.tvToolbarTitle?.text =
            context?.let {
                jalreriaViewModel.localiseString(it, R.string.localise_team_add_a_captain)

            }
        mBinding?.ivBack?.setOnClickListener {
            findNavController().popBackStack()
        }
    }

    private fun initViewModel() {
        showLoader(true)
    }

    private fun observeViewModel() {
        viewModel.error.observe(viewLifecycleOwner) {
            showLoader(false)
            mBinding?.root.showSnackbar(it, true)
        }

        // Each new list replaces the whole set of suggestions.
        viewModel.teamListMutableLiveData.observe(viewLifecycleOwner) {
            showLoader(false)
            updateSearchResults(it)
        }
    }


    private fun handleListeners() {
        mBinding?.captainSuggestion?.eventListener = { teamMemberData, action ->
            handleCaptainSelected(teamMemberData, action)
        }
        mBinding?.captainSuggestion?.captainSuggestionCardListener = {
            assignCaptain(teamMemberData)
        }
    }

    private fun assignCaptain(teamMemberData: TeamMemberData?) {

        showLoader(true)

        // Each call observes a new LiveData, so a single tap triggers one assignment request and
        // one result.
        val liveData = viewModelCaptain.addCoCaptain(teamMemberData?.userId ?: "")
        liveData.observe(viewLifecycleOwner) { response ->
            showLoader(false)
            if (!response) {
                showError()
            } else {
                view?.rootView.showSnackbar(localiseString(R.string.localise_assigned_captain_success),)
            }
            // Runs after 100 ms whether or not the assignment succeeded. It reloads the current
            // member, then pops back to teamManageFragment and keeps that screen on the stack.
            Handler(Looper.getMainLooper()).postDelayed({
                requireActivity().runOnUiThread {
                    jalreriaViewModel.reloadCurrentMember()
                    findNavController().popBackStack(R.id.teamManageFragment, false)
                }
            }, 100)
        }
    }

    private fun handleCaptainSelected(
        teamMemberData: TeamMemberData,
        action: CaptainSuggestionAdapter.Action
    ) {
        // Qualified because the parameter shadows the field of the same name.
        this@TeamAddACaptainFragment.teamMemberData = teamMemberData
        mBinding?.captainSuggestion?.handleCaptainAddButton(action)
    }

    /**
     * Captains are dropped and names are compared in lowercase, so "bob" sorts before "Carl". The
     * full, unfiltered list is kept in membersList.
     */
    private fun updateSearchResults(list: List<TeamMemberData>) {
        mBinding?.captainSuggestion?.updateData(
            list.filter { !it.isCaptain }
                .sortedBy { it.memberNameDefault?.lowercase().toString() }.toMutableList(),
            isFirstPage
        )
        membersList = list
    }

}
