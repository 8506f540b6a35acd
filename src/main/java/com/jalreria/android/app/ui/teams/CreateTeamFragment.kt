/*
 * Runs the team-creation screen. The binding exists only between onCreateView and onDestroyView,
 * and observers on the view model's name, motivation and error LiveData keep the
 * remaining-character labels and error snackbar current. Tapping confirm records a click event,
 * checks that the name is not blank and calls save(). On a true result it reloads the current
 * member, waits three seconds, then either pops back or opens fundraising category selection,
 * depending on whether the member already has a category.
 */
package com.jalreria.android.app.ui.teams

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.jalreria.android.app.R
import com.jalreria.android.app.databinding.FragmentCreateTeamBinding
import com.jalreria.android.app.utils.hideKeyboard
import com.jalreria.android.app.utils.isNotNullOrBlank
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

class CreateTeamFragment : BaseTeamFragment(), View.OnClickListener {
  /**
   * Built lazily by the factory from graph on first access, and scoped to this fragment.
   */
  private val viewModel by viewModels<CreateTeamViewModel> { graph.createTeamViewModelFactory() }

  /**
   * Non-null only while the view exists, so every access uses ?. and a late callback does nothing.
   */
  private var mBinding: FragmentCreateTeamBinding? = null

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    mBinding = FragmentCreateTeamBinding.inflate(inflater, container, false)
    return mBinding?.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Dropping the binding stops the fragment holding the destroyed view hierarchy.
    mBinding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    initView()
    // Hands the view model to the data-binding layout after initView has wired the button and
    // hints.
    mBinding?.createTeamViewModel = viewModel
    viewModel.motivationMutableLiveData.observe(viewLifecycleOwner) {
      mBinding?.tvMotivationLimit?.text = viewModel.getMotivationCharactersRemainingText()
    }
    viewModel.nameMutableLiveData.observe(viewLifecycleOwner) {
      mBinding?.tvHeadlineLimit?.text = (viewModel.getNameCharacterRemainingText())
    }
    viewModel.error.observe(viewLifecycleOwner) {
      showLoader(false)
      showSnackbarError(it.orEmpty())
    }
    // Posting empty strings resets both fields each time the view is created and fires both
    // observers, so the limit labels show their starting counts.
    viewModel.nameMutableLiveData.postValue("")
    viewModel.motivationMutableLiveData.postValue("")
  }

  override fun onStart() {
    super.onStart()
    jalreriaViewModel.track(
      "screenName",
      mapOf(
        Pair(
          "screen_name",
          "Create Team Screen"
        ),
        Pair(
          "screen_class",
          CreateTeamFragment::class.java.simpleName
        )
      )
    )
  }

  private fun initView() {
    mBinding?.btnCreateTeamConfirm?.setOnClickListener(this)
    mBinding?.apply {
      localiseViews(
        tvTitle, tilName, tvDesc,
        etMotivation, btnCreateTeamConfirm
      )
      val placeholder =
        localiseString(R.string.localise_team_what_motivates_you_title)
      etMotivation.hint = placeholder
      // The view model also gets the localised hint, alongside the EditText.
      viewModel.motivationHintMutableLiveData.postValue(placeholder)

    }
  }

  override fun onClick(v: View?) {
    when (v?.id) {
      R.id.btn_create_team_confirm -> {
        viewModel.track(
          "click_cta",
          mapOf(
            Pair(
              "button_text",
              "Create a team"
            ),
            Pair(
              "screen_name",
              "Create Team Screen"
            )
          )
        )
        createNewTeamAction()
      }
    }
  }

  private fun createNewTeamAction() {
    // A null or blank name posts the localised error, which the error observer shows as a
    // snackbar, and returns before the loader appears.
    if (viewModel.nameMutableLiveData.value.isNullOrBlank()) {
      viewModel.error.postValue(localiseString(R.string.localise_registration_participation_createteam_error))
      return
    }
    showLoader(true)
    // Keyboards are hidden on any result, but only a true result is acted on here.
    viewModel.save().observe(viewLifecycleOwner) { saveResult ->
      mBinding?.tieName?.hideKeyboard()
      mBinding?.etMotivation?.hideKeyboard()
      if (saveResult) {
        showLoader(false)
        var msg = getString(R.string.localise_team_create_success)
        showSnackbarSuccess(msg)
        jalreriaViewModel.reloadCurrentMember()
        // The coroutine is tied to the view lifecycle, so leaving the screen during the 3000 ms
        // delay cancels navigation.
        viewLifecycleOwner.lifecycleScope.launch {
          delay(3000)
          try {
            // A non-blank fundraising category means setup is done, so the screen just pops;
            // otherwise the user must first choose a category.
            if (getCurrentMember()?.fundraisingCategory.isNotNullOrBlank()) {
              findNavController().popBackStack()
            } else {
              navigateToCategorySelection()
            }
          } catch (exception: Exception) {
            Timber.e("createNewTeamAction error: ${exception.message}")
          }
        }
      }
    }
  }

  private fun navigateToCategorySelection() {
    findNavController().navigate(
      CreateTeamFragmentDirections.actionCreateTeamFragmentToTeamFundraisingCategorySelectFragment()
    )
  }
}
