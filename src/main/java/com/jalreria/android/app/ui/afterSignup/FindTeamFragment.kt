/*
 * Shows the post-signup Join Team step, with a header image and three buttons. Find your team
 * opens team search with a bundle of signup flags. Skip and Create or join a team later share one
 * route: fundraising group selection when categories are enabled, otherwise the goodies screen.
 * Screen-time tracking is paired across the lifecycle: onResume stores event properties on the
 * view model and starts the timer, and onPause ends the timer with those stored properties. The
 * shared MixpanelConstants context and previous-screen values are set before team search opens and
 * again when the fragment is destroyed.
 */
package com.jalreria.android.app.ui.afterSignup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.jalreria.android.app.R
import com.jalreria.android.app.analytics.MixpanelConstants
import com.jalreria.android.app.databinding.FragmentFindTeamBinding
import com.jalreria.android.app.ui.activity.LoginSignUpActivity
import com.jalreria.android.app.ui.teams.BaseTeamFragment
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.json.JSONObject

class FindTeamFragment : BaseTeamFragment() {
  private lateinit var binding: FragmentFindTeamBinding
  private val viewModel: FindTeamViewModel by viewModels { graph.findTeamViewModelFactory() }
  /**
   * This stays null until onViewCreated, then becomes an empty string if the SOURCE_SCREEN
   * argument is missing. It is forwarded unchanged to both onward screens.
   */
  private var sourceScreen: String? = null

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    // This inflates with the fragment's own layoutInflater and no container, so the inflater and
    // container parameters go unused.
    binding = FragmentFindTeamBinding.inflate(layoutInflater)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    initLocalization()
    // The same drawable shows while the image loads and when loading fails. DiskCacheStrategy.NONE
    // keeps the result out of Glide's disk cache.
    val requestBuilder = Glide.with(requireActivity())
      .load(viewModel.getImageURL(context))
      .diskCacheStrategy(DiskCacheStrategy.NONE)
      .placeholder(R.drawable.img_find_team)
      .error(R.drawable.img_find_team)
    requestBuilder.into(binding.ivTeam)
    setListeners()
    // Listeners are set first, but they run only on a later click, so sourceScreen is assigned
    // before any navigation reads it.
    sourceScreen = arguments?.getString("SOURCE_SCREEN") ?: ""
    // Root margins for system bars are applied only when the host is LoginSignUpActivity.
    if (activity is LoginSignUpActivity) {
      val clFindTeam = binding.clFindTeam
      (activity as LoginSignUpActivity).applySystemBarMargins(clFindTeam)
    }
  }

  override fun onResume() {
    super.onResume()
    startTrackScreenTimeEvent()
  }

  private fun setListeners() {
    binding.tvSkip.setOnClickListener {
      navigateToMayBeLater()
    }
    binding.btnFindTeam.setOnClickListener {
      viewModel.trackMixPanel(
        "button_clicked",
        mapOf(
          "screen_name" to "Join Team",
          "button_text" to "Find your team",
          "context" to "SignUp_Login"
        )
      )
      navigateToTeamSearch()
    }
    binding.btnLater.setOnClickListener {
      viewModel.trackMixPanel(
        "button_clicked",
        mapOf(
          "screen_name" to "Join Team",
          "button_text" to "Create or join a team later",
          "context" to "SignUp_Login"
        )
      )
      navigateToMayBeLater()
    }
  }

  private fun initLocalization() {
    jalreriaViewModel.localiseViews(
      binding.mtvDescription,
      binding.mtvDescriptionNoTeam,
      binding.tvBack,
      binding.tvSkip,
      binding.tvTitle,
      binding.btnFindTeam,
      binding.btnLater
    )
  }

  private fun navigateToTeamSearch() {
    val member = jalreriaViewModel.memberLiveData.value
    val b = Bundle()
    b.putBoolean("IS_FROM_SIGNUP", true)
    b.putString("SOURCE_SCREEN", sourceScreen)
    // This is true only when the member exists and has a team. A missing member or team gives
    // false.
    b.putBoolean("IS_HAVE_LAST_CAMPAIGN", member?.team != null)
    // These globals are written before navigate so the next screen's tracking can read them.
    MixpanelConstants.MP_CURRENT_CONTEXT = "SignUp_Login"
    MixpanelConstants.MP_PREVIOUS_SCREEN = "Join Team"
    findNavController().navigate(R.id.teamSearchFragment, b)
  }

  private fun navigateToMayBeLater() {
    val isCategoryEnabled = viewModel.isCategoryEnabled()
    if (isCategoryEnabled) {
      val b = Bundle()
      b.putString("SOURCE_SCREEN", sourceScreen)
      findNavController().navigate(R.id.fundraisingGroupSelectionFragment, b)
    } else {
      findNavController().navigate(R.id.goodiesFragment)
    }
  }

  override fun onPause() {
    super.onPause()
    endTrackScreenTimeEvent()
  }

  override fun onDestroy() {
    // Marks this screen as the previous one for whichever screen next builds its tracking
    // properties.
    MixpanelConstants.MP_PREVIOUS_SCREEN = "Join Team"
    super.onDestroy()
  }

  private fun startTrackScreenTimeEvent() {
    viewModel.startScreenTimeEvent()
    jalreriaViewModel.setMixpanelUserId()
    // Properties are rebuilt on each resume, so view_date reflects the latest return. The pattern
    // ends with a numeric offset such as +0100.
    viewModel.properties = JSONObject().apply {
      put("screen_name", "Join Team")
      put("previous_screen_name", MixpanelConstants.MP_PREVIOUS_SCREEN)
      put("context", "SignUp_Login")
      put("view_date", SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).format(Date()))
    }
  }

  private fun endTrackScreenTimeEvent() {
    // If properties were never set, no end event is sent.
    viewModel.properties?.let { viewModel.endScreenTimeEvent(it) }
  }
}
