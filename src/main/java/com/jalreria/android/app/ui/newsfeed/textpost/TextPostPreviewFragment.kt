/*
 * Shows a preview of a text post and lets the user share it to their own feed, to their team feed,
 * or to another app. The text and the post results come from a TextPostCreateViewModel that is
 * scoped to the activity. A share tap starts postTextFeed or postTeamTextFeed and shows a loader,
 * and the result arrives as true or false through postFeedLiveData or postTeamFeedLiveData. On
 * success a message fades out over 1500 ms, and a completion flag then turns the next tap on that
 * button into navigation. The shared LiveData is reset to null on leaving, so a later visit does
 * not replay old values.
 */
package com.jalreria.android.app.ui.newsfeed.textpost

import android.annotation.SuppressLint
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.jalreria.android.app.JalreriaApp
import com.jalreria.android.app.R
import com.jalreria.android.app.databinding.FragmentTextPostPreviewBinding
import com.jalreria.android.app.ui.custom.CameraActionBarView
import com.jalreria.android.app.ui.donations.BaseDonationFragment
import com.jalreria.android.app.ui.newsfeed.NewsFeedFragment
import com.jalreria.android.app.utils.createShareMessageIntent
import com.jalreria.android.app.utils.getColorFromRes
import com.jalreria.android.app.utils.showSnackbar
import com.jalreria.android.app.utils.trimAndCollapseText
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class TextPostPreviewFragment : BaseDonationFragment() {

  /**
   * Set in onCreateView and cleared in onDestroyView; every use goes through ?. so callbacks that
   * arrive after the view is gone change nothing.
   */
  private var mBinding: FragmentTextPostPreviewBinding? = null
  /**
   * Kept from onAttach for the failure snackbar text and the completed-button colour.
   */
  private lateinit var mContext: Context
  /**
   * Scoped to the activity, so this screen sees the text entered on the previous screen in the
   * same instance; the app graph supplies the factory.
   */
  private val viewModel: TextPostCreateViewModel by activityViewModels {
    JalreriaApp.from(requireContext()).graph.textPostCreateViewModel()
  }

  /**
   * Set to true on the first share tap and not cleared here, so later hide calls also pass the
   * guard in showShareMoSpaceLoader.
   */
  private var isApiCallInProgress: Boolean = false
  /**
   * Once true, a tap on the matching share button navigates to the feed instead of posting again.
   */
  private var isShareToMoSpaceCompleted = false
  private var isShareToTeamSpaceCompleted = false

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    mBinding = FragmentTextPostPreviewBinding.inflate(inflater, container, false)
    return mBinding?.root
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    mContext = context
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    initLocalization()
    initView()
    initListeners()
  }

  override fun onResume() {
    super.onResume()
    startTrackScreenTimeEvent()
  }

  private fun initLocalization() {
    mBinding?.let { binding ->
      localiseViews(
        binding.btnShareMoSpace,
        binding.btnShareTeam,
        binding.btnShareElse,
        binding.textShareMoSpaceLoading,
        binding.btnViewMoSpacePost,
        binding.textPostedMoSpaceSuccess,
        binding.textShareTeamSpaceLoading,
        binding.btnViewTeamSpacePost,
        binding.textPostedTeamSpaceSuccess
      )
    }
    mBinding?.cvCameraAction?.localizeViews(jalreriaViewModel)
  }

  /**
   * isTeamPost picks the team row or the own-feed row. Showing the loader hides the button with
   * INVISIBLE, which keeps its space. Hiding the loader does not bring the button back; the
   * failure observer and the completed-view methods do that.
   */
  private fun showShareMoSpaceLoader(isVisible: Boolean, isTeamPost: Boolean) {
    if (!isTeamPost) {
      if (isApiCallInProgress) {
        mBinding?.textShareMoSpaceLoading?.visibility = if (isVisible) View.VISIBLE else View.GONE
        mBinding?.loaderIndicator?.visibility = if (isVisible) View.VISIBLE else View.GONE
        if (isVisible) {
          mBinding?.btnShareMoSpace?.visibility = View.INVISIBLE
        }
      }
    } else {
      if (isApiCallInProgress) {
        mBinding?.textShareTeamSpaceLoading?.visibility =
          if (isVisible) View.VISIBLE else View.GONE
        mBinding?.loaderIndicatorTeam?.visibility = if (isVisible) View.VISIBLE else View.GONE
        if (isVisible) {
          mBinding?.btnShareTeam?.visibility = View.INVISIBLE
        }
      }
    }
  }

  @SuppressLint("SetTextI18n")
  private fun initListeners() {
    // The global layout listener runs after every layout pass, including those it triggers itself.
    mBinding?.tvText?.viewTreeObserver.apply {
      this?.addOnGlobalLayoutListener {

        // Falls back to 0 when the binding is gone, which selects the centred branch.
        val lineCount = mBinding?.tvText?.lineCount ?: 0
        val sd = mBinding?.mcvText?.layoutParams
        // The listener outlives the view; once the binding is cleared there is nothing to lay out.
        val layout = sd as? FrameLayout.LayoutParams ?: return@addOnGlobalLayoutListener
        val oldGravity = layout.gravity

        // Long text fills the card vertically, short text stays centred
        if (lineCount > 15) {
          layout.gravity = Gravity.FILL_VERTICAL
        } else {
          layout.gravity = Gravity.CENTER
        }
        // Re-laid out only when the gravity changes: setting the params asks for another layout pass.
        if (layout.gravity == oldGravity) return@addOnGlobalLayoutListener

        mBinding?.mcvText?.layoutParams = layout
        mBinding?.mcvText?.requestLayout()
      }
    }

    context?.let {
      mBinding?.tvMore?.text = jalreriaViewModel.localiseString(it, R.string.more)
    }

    mBinding?.cvCameraAction?.eventListener = ::cameraActionBarActions

    mBinding?.tvMore?.setOnClickListener {
      // A maxLines of 5 marks the collapsed state set by the text observer; expanding removes the
      // line limit and the ellipsis and switches the label to "less".
      if (mBinding?.tvText?.maxLines == 5) {
        mBinding?.tvText?.maxLines = Int.MAX_VALUE
        mBinding?.tvText?.ellipsize = null
        context?.let {
          mBinding?.tvMore?.text = jalreriaViewModel.localiseString(it, R.string.less)
        }
      } else {
        mBinding?.tvText?.maxLines = 5
        mBinding?.tvText?.ellipsize = TextUtils.TruncateAt.END
        context?.let {
          mBinding?.tvMore?.text = jalreriaViewModel.localiseString(it, R.string.more)
        }
      }
    }

    // A null value, as posted on reset, shows no snackbar.
    viewModel.postErrorMutableLiveData.observe(viewLifecycleOwner) {
      it?.let { message -> mBinding?.root?.let { root -> root.showSnackbar(message, true, true) } }
    }

    viewModel.postTextMutableLiveData.observe(viewLifecycleOwner) {
      it?.let { text ->
        val trimmedText = trimAndCollapseText(text)
        mBinding?.tvText?.text = trimAndCollapseText(text)

        // The length of the untrimmed text decides the style: 90 characters gives 24sp centred
        // text, while 91 gives 20sp, start-aligned and ellipsized.
        if (text.length <= 90) {
          mBinding?.tvText?.apply {
            textSize = 24F
            gravity = Gravity.CENTER
          }
        } else {
          mBinding?.tvText?.apply {
            textSize = 20F
            gravity = Gravity.START
            ellipsize = TextUtils.TruncateAt.END
          }
        }

        try {
          // Runs after the TextView has laid out. If its layout text differs from trimmedText, the
          // More toggle is shown and the text is clamped to five lines, the state the toggle
          // checks for.
          mBinding?.tvText?.post {
            val str = mBinding?.tvText?.layout?.text
            val isEqual = str.toString().trim() == trimmedText
            mBinding?.tvMore?.isVisible = !isEqual
            if (!isEqual) {
              mBinding?.tvText?.maxLines = 5
            }
          }
        } catch (e: Exception) {
          e.printStackTrace()
        }
      }
    }

    // The value can be true, false or null; null arrives after a reset and falls to the empty else
    // branch.
    viewModel.postFeedLiveData.observe(viewLifecycleOwner) {
      showLoader(false)
      when (it) {
        true -> {
          showShareMoSpaceLoader(false, false)
          setPostToMoSpaceSuccess()
        }

        false -> {
          showShareMoSpaceLoader(false, false)
          // Brings the button back so the user can retry; isShareToMoSpaceCompleted stays false,
          // so the next tap posts again.
          mBinding?.btnShareMoSpace?.visibility = View.VISIBLE
          mBinding?.root.showSnackbar(
            viewModel.localiseString(mContext, R.string.localise_donation_sticker_post_failed),
            true,
            false
          )
        }

        else -> {}
      }
    }

    viewModel.postTeamFeedLiveData.observe(viewLifecycleOwner) {
      showLoader(false)
      when (it) {
        true -> {
          showShareMoSpaceLoader(false, true)
          setPostToTeamSpaceSuccess()
        }

        false -> {
          showShareMoSpaceLoader(false, true)
          mBinding?.btnShareTeam?.visibility = View.VISIBLE
          mBinding?.root.showSnackbar(
            viewModel.localiseString(mContext, R.string.localise_donation_sticker_post_failed),
            true,
            false
          )
        }

        else -> {}
      }
    }
  }

  /**
   * Fades the team success text from alpha 1 to 0 over 1500 ms. Only when the fade ends is the
   * button switched to its completed state.
   */
  private fun setPostToTeamSpaceSuccess() {
    mBinding?.textPostedTeamSpaceSuccess?.let {
      it.visibility = View.VISIBLE
      ObjectAnimator.ofFloat(
        it, "alpha", 1f, 0f
      ).apply {
        duration = 1500
        addListener(object : AnimatorListenerAdapter() {
          override fun onAnimationEnd(animation: Animator) {
            setTeamSpacePostCompletedView()
          }
        })
        start()
      }
    }
  }

  private fun initView() {
    mBinding?.apply {
      loaderIndicator.visibility = View.GONE
      textShareMoSpaceLoading.visibility = View.GONE
      btnShareMoSpace.visibility = View.VISIBLE
      // Clears any earlier Glide request on the view before loading the animated GIF loader.
      loaderIndicator.let {
        Glide.with(it)
          .clear(it)
        Glide.with(it)
          .asGif()
          .load(R.drawable.profile_loader)
          .into(it)
      }

      loaderIndicatorTeam.visibility = View.GONE
      textShareTeamSpaceLoading.visibility = View.GONE
      btnShareTeam.visibility = View.VISIBLE
      loaderIndicatorTeam.let {
        Glide.with(it)
          .clear(it)
        Glide.with(it)
          .asGif()
          .load(R.drawable.profile_loader)
          .into(it)
      }

      // The team share row and its divider appear only when the current member has a team.
      clShareTeamSpace.isVisible = currentMember?.team != null
      viewDivider2.isVisible = currentMember?.team != null
    }


    mBinding?.btnShareMoSpace?.setOnClickListener {
      if (!isShareToMoSpaceCompleted) {
        jalreriaViewModel.trackMixPanel("button_clicked", mapOf("screen_name" to "Share Post", "button_text" to "Share to Your Mo Space Feed", "context" to "Create_Text_Post"))
        viewModel.postTextFeed()
        // Set before showShareMoSpaceLoader, which does nothing while the flag is false.
        isApiCallInProgress = true
        showShareMoSpaceLoader(true, false)
      } else {
        navigateToMoSpacePost(false)
      }
    }
    mBinding?.btnShareTeam?.setOnClickListener {
      if (!isShareToTeamSpaceCompleted) {
        viewModel.postTeamTextFeed()
        // Set before the loader call for the same reason as the own-feed button.
        isApiCallInProgress = true
        showShareMoSpaceLoader(true, true)
        jalreriaViewModel.trackMixPanel("button_clicked", mapOf("screen_name" to "Share Post", "button_text" to "Share to Your Team Feed", "context" to "Create_Text_Post"))
      } else {
        navigateToMoSpacePost(true)
      }
    }
    mBinding?.btnShareElse?.setOnClickListener {
      jalreriaViewModel.trackMixPanel("button_clicked", mapOf("screen_name" to "Share Post", "button_text" to "Share Text Elsewhere", "context" to "Create_Text_Post"))
      context?.let { ctx ->
        ctx.startActivity(createShareMessageIntent(null, viewModel.postTextMutableLiveData.value ?: ""))
      }
    }
    mBinding?.btnViewMoSpacePost?.setOnClickListener {
      navigateToMoSpacePost(false)
    }
    mBinding?.btnViewTeamSpacePost?.setOnClickListener {
      navigateToMoSpacePost(true)
    }
  }

  private fun setMoSpacePostCompletedView() {
    // Set only after the fade ends. Until then the button is INVISIBLE, so it cannot be tapped.
    isShareToMoSpaceCompleted = true
    mBinding?.loaderIndicator?.visibility = View.GONE
    mBinding?.textShareMoSpaceLoading?.visibility = View.GONE
    mBinding?.textPostedMoSpaceSuccess?.visibility = View.GONE
    mBinding?.btnShareMoSpace?.visibility = View.VISIBLE
    mBinding?.btnViewMoSpacePost?.visibility = View.VISIBLE
    // A grey colour and no compound drawables mark the button as done; it stays visible, and taps
    // now navigate.
    mBinding?.btnShareMoSpace?.setTextColor(mContext.getColorFromRes(R.color.no_data_message_color))
    mBinding?.btnShareMoSpace?.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
  }

  private fun setPostToMoSpaceSuccess() {
    mBinding?.textPostedMoSpaceSuccess?.let {
      it.visibility = View.VISIBLE
      ObjectAnimator.ofFloat(
        it, "alpha", 1f, 0f
      ).apply {
        duration = 1500
        addListener(object : AnimatorListenerAdapter() {
          override fun onAnimationEnd(animation: Animator) {
            setMoSpacePostCompletedView()
          }
        })
        start()
      }
    }
  }

  private fun setTeamSpacePostCompletedView() {
    isShareToTeamSpaceCompleted = true
    mBinding?.loaderIndicatorTeam?.visibility = View.GONE
    mBinding?.textShareTeamSpaceLoading?.visibility = View.GONE
    mBinding?.textPostedTeamSpaceSuccess?.visibility = View.GONE
    mBinding?.btnShareTeam?.visibility = View.VISIBLE
    mBinding?.btnViewTeamSpacePost?.visibility = View.VISIBLE
    mBinding?.btnShareTeam?.setTextColor(mContext.getColorFromRes(R.color.no_data_message_color))
    mBinding?.btnShareTeam?.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
  }

  private fun navigateToMoSpacePost(isTeamPost: Boolean) {
    // Tells the news feed which tab to select: the team tab or the user's own posts.
    val filter = if (isTeamPost) NewsFeedFragment.FILTER.MY_TEAM else NewsFeedFragment.FILTER.MY_POST
    // LiveData hands its latest value to new observers, so clearing these keeps a later visit from
    // replaying this post's text or result.
    viewModel.postErrorMutableLiveData.postValue(null)
    viewModel.postTextMutableLiveData.postValue(null)
    viewModel.postFeedLiveData.postValue(null)
    viewModel.postTeamFeedLiveData.postValue(null)
    jalreriaViewModel.newsFeedSelectedTabLiveData.postValue(filter)
    // Pops two destinations, this preview and the one beneath it, and then switches the bottom tab
    // to the news feed.
    findNavController().popBackStack()
    findNavController().popBackStack()
    jalreriaActivity?.switchTab(R.id.newsFeedFragment)
  }

  /**
   * BACK goes up one destination, while CLOSE goes up two and also leaves the screen beneath.
   */
  private fun cameraActionBarActions(it: CameraActionBarView.CameraActionType) {
    when (it) {
      CameraActionBarView.CameraActionType.BACK -> {
        findNavController().navigateUp()
      }
      CameraActionBarView.CameraActionType.CLOSE -> {
        findNavController().navigateUp()
        findNavController().navigateUp()
      }
      else -> {
        // Do nothing
      }
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // The same reset as before navigation, so leaving by back or close also clears the shared
    // state.
    viewModel.postErrorMutableLiveData.postValue(null)
    viewModel.postTextMutableLiveData.postValue(null)
    viewModel.postFeedLiveData.postValue(null)
    viewModel.postTeamFeedLiveData.postValue(null)
    mBinding = null
  }

  override fun onPause() {
    super.onPause()
    endTrackScreenTimeEvent()
  }

  private fun startTrackScreenTimeEvent() {
    jalreriaViewModel.startScreenTimeEvent()
    // These properties, with the screen names and context, are sent when the screen-time event
    // ends in onPause.
    jalreriaViewModel.properties = JSONObject().apply {
      put("screen_name", "Share Post")
      put("previous_screen_name", "Text Post")
      put("context", "Create_Text_Post")
      // Locale.US keeps the timestamp digits and format the same whatever the device locale is.
      put("view_date", SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).format(Date()))
    }
  }

  private fun endTrackScreenTimeEvent() {
    jalreriaViewModel.properties.let {
      // Ends the event only when properties were set, which startTrackScreenTimeEvent does on
      // every resume.
      if (it != null) jalreriaViewModel.endScreenTimeEvent(it)
    }
  }
}
