/*
 * Shows the team's other captain and lets the user take away that member's captaincy or cancel. It
 * reads the captain from TeamManageViewModel, which is scoped to the activity, so the member
 * picked on the team manage screen is the one shown here. A click on remove shows the loader and
 * observes the LiveData from RemoveCaptainRoleViewModel. A null result means success: the fragment
 * pops back, shows a localised snackbar and refreshes the shared team list. Any non-null result
 * shows an error instead.
 */
package com.jalreria.android.app.ui.teams.removeCaptainRole

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.jalreria.android.app.JalreriaApp
import com.jalreria.android.app.R
import com.jalreria.android.app.databinding.FragmentRemoveCaptainRoleBinding
import com.jalreria.android.app.ui.teams.BaseTeamFragment
import com.jalreria.android.app.ui.teams.manage.TeamManageViewModel
import com.jalreria.android.app.utils.showSnackbar
import com.jalreria.android.app.utils.toDp

class RemoveCaptainRoleFragment : BaseTeamFragment() {

  private val viewModel: RemoveCaptainRoleViewModel by viewModels { graph.removeCaptainRoleViewModelFactory() }

  /**
   * Activity-scoped, so it is the same instance the manage screen uses; both getOtherCaptain and
   * fetchTeamList act on that shared state.
   */
  private val teamManageViewModel: TeamManageViewModel by activityViewModels { JalreriaApp.from(requireContext()).graph.teamManageViewModelFactory() }

  /**
   * Set only in onCreateView; reading it before then throws.
   */
  private lateinit var binding: FragmentRemoveCaptainRoleBinding

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    // Uses the fragment's own layoutInflater rather than the passed inflater, and does not attach
    // to the container.
    binding = FragmentRemoveCaptainRoleBinding.inflate(layoutInflater)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    initView()
    initLocalization()
  }

  private fun initLocalization() {
    with(jalreriaViewModel) {
      localiseViews(
        binding.tvAction,
        binding.tvLabelOtherCaptain,
        binding.tvDesc,
        binding.mtvRemoveCaptaincy,
        binding.tvViewCancel
      )
    }
  }

  private fun initView() {
    // When this is null the header views keep their layout defaults, yet the remove click still
    // passes null on to attemptRemoveCaptaincy.
    val otherCaptain = teamManageViewModel.getOtherCaptain()
    otherCaptain?.let { captainInfo ->
        binding.tvName.text = captainInfo.memberNameDefault
        binding.tvCaptain.text = captainInfo.captainText
        binding.tvCaptain.isVisible = captainInfo.isCaptain
        // Disk caching is off, so the picture is fetched again on each visit; the placeholder
        // drawable is used when loading fails.
        Glide.with(binding.root)
            .load(captainInfo.imageUrl)
            .override(200.toDp)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .error(R.drawable.profile_picture_mobro)
            .circleCrop()
            .into(binding.ivProfilePicture)
    }

    binding.mtvRemoveCaptaincy.setOnClickListener {
      showLoader(true)
      // Each click adds a new observer, bound to viewLifecycleOwner so it is dropped when the view
      // is destroyed.
      viewModel.attemptRemoveCaptaincy(otherCaptain).observe(viewLifecycleOwner) {
        if (it != null) {
          showLoader(false)
          showError()
        } else {
          showLoader(false)
          // Pops twice, so the screen beneath this dialog is closed as well.
          findNavController().popBackStack()
          findNavController().popBackStack()
          view?.rootView.showSnackbar(
            localiseString(
              R.string.localize_captain_removed_message
            ),
            false
          )
          // Refetches the team list so the manage screen shows the captaincy change.
          teamManageViewModel.fetchTeamList(requireContext())
        }
      }
    }
    binding.tvViewCancel.setOnClickListener {
      findNavController().popBackStack()
    }
  }

}
