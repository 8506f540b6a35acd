/*
 * Shows a screen for replacing a co-captain: a header for the team's other captain and a list of
 * non-captain members to choose from. The team list and the other captain come from the
 * activity-scoped TeamManageViewModel, so the list shows whatever that shared model last loaded.
 * Selection and the replace request go through this screen's own ReplaceCaptainViewModel. initView
 * must run before initListeners, because the team-list observer writes into the adapter that
 * initView creates. A successful replacement navigates to team management and asks the shared
 * model to reload the team list.
 */
package com.jalreria.android.app.ui.teams.replaceCoCaptain

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.jalreria.android.app.JalreriaApp
import com.jalreria.android.app.R
import com.jalreria.android.app.databinding.FragmentReplaceCaptainBinding
import com.jalreria.android.app.ui.teams.BaseTeamFragment
import com.jalreria.android.app.ui.teams.manage.TeamManageViewModel
import com.jalreria.android.app.ui.teams.replaceCoCaptain.adapter.CaptainReplaceAdapter
import com.jalreria.android.app.utils.showSnackbar
import com.jalreria.android.app.utils.toDp

class ReplaceCaptainFragment : BaseTeamFragment() {

    /**
     * Scoped to the activity so it shares team data with the team management screen; it is built
     * from the app graph's factory.
     */
    private val teamManageViewModel: TeamManageViewModel by activityViewModels {
        JalreriaApp.from(requireContext()).graph.teamManageViewModelFactory()
    }

    private val viewModel: ReplaceCaptainViewModel
            by viewModels { graph.replaceCaptainViewModelFactory() }
    private lateinit var binding: FragmentReplaceCaptainBinding
    private lateinit var memberListAdapter: CaptainReplaceAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentReplaceCaptainBinding.inflate(layoutInflater)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
        initLocalization()
        initListeners()
    }

    private fun initLocalization() {
        jalreriaViewModel.localiseViews(
            binding.mtvDescription,
            binding.mtvReplaceLabel,
            binding.mtvWithLabel,
            binding.tvReplace,
            binding.tvCancel
        )
    }

    private fun initListeners() {
        // Captains are not offered as replacement candidates
        teamManageViewModel.teamListMutableLiveData.observe(viewLifecycleOwner) {
            memberListAdapter.updateList(it.filter { member -> !member.isCaptain }, true)
        }

        // The replace button is hidden, not just disabled, while the view model reports that it
        // should be disabled.
        viewModel.disableReplaceButtonLiveData.observe(viewLifecycleOwner) {
            binding.tvReplace.isVisible = !it
        }

        binding.tvCancel.setOnClickListener {
            findNavController().popBackStack()
        }

        binding.tvReplace.setOnClickListener {
            showLoader(true)
            // Each tap registers a new observer on the returned LiveData; a non-null value is
            // treated as a failure and null as success.
            viewModel.attemptReplaceCaptain().observe(viewLifecycleOwner) {
                if (it != null) {
                    showLoader(false)
                    showError()
                } else {
                    showLoader(false)
                    // Navigation happens before the snackbar and the reload; the reload goes
                    // through the shared model so the management screen receives the updated
                    // members.
                    navigateToManageTeam()
                    view?.rootView.showSnackbar(
                        localiseString(R.string.localize_captain_replaced_message),
                        false
                    )
                    teamManageViewModel.fetchTeamList(requireContext())
                }
            }
        }
    }

    private fun navigateToManageTeam() {
        findNavController().navigate(
            ReplaceCaptainFragmentDirections.actionReplaceCaptainFragmentToTeamManageFragment()
        )
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initView() {
        // When no other captain is returned, the header views keep the values they were inflated
        // with.
        teamManageViewModel.getOtherCaptain()?.let {
            binding.tvName.text = it.memberNameDefault
            binding.tvCaptain.text = it.captainText

            binding.tvCaptain.isVisible = it.isCaptain

            // Disk caching is off, so the picture is fetched from its URL instead of read from
            // disk; the default profile drawable shows if loading fails.
            Glide.with(binding.root)
                .load(it.imageUrl)
                .override(200.toDp)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .error(R.drawable.profile_picture_mobro)
                .circleCrop()
                .into(binding.ivProfilePicture)
        }

        memberListAdapter = CaptainReplaceAdapter {
            viewModel.selectedUser(it)
            // The whole list is rebound after each pick so that every row can redraw against the
            // new selection.
            memberListAdapter.notifyDataSetChanged()
        }

        binding.rvMembers.apply {
            layoutManager = LinearLayoutManager(
                this@ReplaceCaptainFragment.context,
                LinearLayoutManager.VERTICAL,
                false
            )
            adapter = memberListAdapter
        }
    }
}
