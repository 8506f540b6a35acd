/*
 * Shows a member's profile screen: a header with the profile, motivation text, fundraising and
 * distance progress and action buttons, above a three-tab pager of posts, fundraising and badges.
 * Member data comes from the activity-scoped MiniMoSpaceViewModel. onViewCreated stores the
 * USER_ID argument and builds the tabs, and onResume requests the member. The memberLiveData
 * observer then either fills the header through updatedValuesToUi or, once the request has
 * answered with no member, shows a not-found alert. clearUserDetails is called in onCreate,
 * onViewCreated, onResume and onDestroy. Tab icons are removed when the app bar is fully collapsed
 * and restored otherwise, and analytics go through jalreriaViewModel.
 */
package com.jalreria.android.app.ui.minimospace

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.jalreria.android.app.JalreriaApp
import com.jalreria.android.app.R
import com.jalreria.android.app.analytics.MixpanelConstants
import com.jalreria.android.app.databinding.FragmentMiniMoSpaceBinding
import com.jalreria.android.app.model.Member
import com.jalreria.android.app.model.MoveStats
import com.jalreria.android.app.model.Target
import com.jalreria.android.app.ui.dialog.MiniMoSpaceShareDialog
import com.jalreria.android.app.ui.dialog.SameUserActionAlertDialog
import com.jalreria.android.app.ui.minimospace.badges.MiniBadgesFragment
import com.jalreria.android.app.ui.minimospace.fundraising.MiniFundraisingFragment
import com.jalreria.android.app.ui.minimospace.posts.MiniMoTabPostsFragment
import com.jalreria.android.app.ui.settings.UTMAppender
import com.jalreria.android.app.ui.teams.BaseTeamFragment
import com.jalreria.android.app.utils.HtmlUiMessage
import com.jalreria.android.app.utils.UriHelper
import com.jalreria.android.app.utils.createDrawableFromProgressBar
import com.jalreria.android.app.utils.createDrawableFromTextView
import com.jalreria.android.app.utils.createShareIntent
import com.jalreria.android.app.utils.dpToPx
import com.jalreria.android.app.utils.getResDrawable
import com.jalreria.android.app.utils.openInBrowser
import org.json.JSONObject
import timber.log.Timber
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt

/**
 * These three positions must match the order in which setTabLayout adds tabs and fragments.
 */
private const val POST_PAGE_INDEX = 0

private const val FUNDRAISING_PAGE_INDEX = 1

private const val BADGES_PAGE_INDEX = 2

@SuppressLint("NotifyDataSetChanged")
class MiniMoSpaceFragment : BaseTeamFragment(), TabLayout.OnTabSelectedListener {
    /**
     * Scoped to the host activity, so state such as currentTab and selectedTab is shared with
     * other fragments and outlives this fragment's view.
     */
    private val viewModel: MiniMoSpaceViewModel by activityViewModels {
        JalreriaApp.from(requireContext()).graph.miniMoSpaceViewModelFactory()
    }
    /**
     * Null before onCreateView, so every use goes through a safe call.
     */
    private var mBinding: FragmentMiniMoSpaceBinding? = null
    /**
     * Assigned in onAttach. Inflating, drawables and dialogs all rely on it, so they only work
     * once the fragment is attached.
     */
    private lateinit var mContext: Context
    /**
     * Lets the app bar listener restore the icons only once after the bar leaves its fully
     * collapsed state, instead of on every scroll step.
     */
    private var isIconsVisible = true
    private var pagerAdapter: MyPagerAdapter? = null
    /**
     * Views from a layout that is inflated but never attached. The view model is given them to
     * produce the badge and fundraising tab icons.
     */
    private var tabIconBadges: TextView? = null
    private var tabIconFundraising: ProgressBar? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.clearUserDetails()
    }

    /**
     * Saves the selected tab into the view model and closes the screen-time event opened in
     * onResume, so each resume and pause pair reports one timed event.
     */
    override fun onPause() {
        super.onPause()
        val selectedTabIndex = if (mBinding != null && mBinding?.tabLayoutMiniMo != null) {
            mBinding?.tabLayoutMiniMo?.selectedTabPosition
        } else {
            1
        }
        viewModel.currentTab = selectedTabIndex!!
        endTrackScreenTimeEvent()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentMiniMoSpaceBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    /**
     * Order on each resume: hide the activity toolbar after 300 ms, clear the shared member
     * details, ask for the member again, then open a new screen-time event.
     */
    override fun onResume() {
        super.onResume()
        Handler(Looper.getMainLooper()).postDelayed({
            getJalreriaActivity()?.setToolbarVisibility(false)
        }, 300)
        viewModel.clearUserDetails()
        mBinding?.vpMiniMoTabs?.invalidate()
        fetchInitialValues()
        startTrackScreenTimeEvent()
    }

    /**
     * Leaving the view resets the shared tab position to the first tab.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.currentTab = 0
    }

    /**
     * Logs a screen view with this screen's name and class each time the fragment starts.
     */
    override fun onStart() {
        super.onStart()
        jalreriaViewModel.track(
            "screenName",
            mapOf(
                Pair("screen_name", "Mini Mo Space Screen"),
                Pair("screen_class", MiniMoSpaceFragment::class.java.simpleName)
            )
        )
    }

    /**
     * The root stays hidden until updatedValuesToUi shows it. userId is assigned from the
     * arguments before setIsCurrentUser and initView are called.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.clearUserDetails()
        mBinding?.root?.visibility = View.GONE
        // Layout-change animations stay inside the root and are not passed up to its ancestors.
        mBinding?.root?.layoutTransition?.setAnimateParentHierarchy(false)
        viewModel.userId = arguments?.getString("USER_ID")
        viewModel.setIsCurrentUser()
        initView()
        setClickListeners()
    }


    /**
     * The share and chat icons run the same actions as their text buttons, but only the text
     * buttons and donate log a button_clicked event.
     */
    private fun setClickListeners() {
        mBinding?.ivShareMoSpace?.setOnClickListener { shareMOSpace() }
        mBinding?.tvActionShare?.setOnClickListener {
            (jalreriaViewModel).trackMixPanel(
                "button_clicked",
                mapOf(
                    Pair("screen_name", "Fundraiser Details"),
                    Pair("button_text", "Share"),
                    Pair("context", "Fundraiser_Details")
                )
            )
            shareMOSpace()
        }
        mBinding?.ivStartChat?.setOnClickListener { launchUserToChat() }
        mBinding?.tvActionChat?.setOnClickListener {
            (jalreriaViewModel).trackMixPanel(
                "button_clicked",
                mapOf(
                    Pair("screen_name", "Fundraiser Details"),
                    Pair("button_text", "Chat"),
                    Pair("context", "Fundraiser_Details")
                )
            )
            launchUserToChat()
        }
        mBinding?.tvDonate?.setOnClickListener {
            (jalreriaViewModel).trackMixPanel(
                "button_clicked",
                mapOf(
                    Pair("screen_name", "Fundraiser Details"),
                    Pair("button_text", "Donate"),
                    Pair("context", "Fundraiser_Details")
                )
            )
            launchDonateWeb()
        }
        mBinding?.ivFollow?.setOnClickListener { launchFollowAction() }
        mBinding?.ivBack?.setOnClickListener {
            requireActivity().onBackPressed()
        }
    }

    /**
     * Only viewing your own profile does anything here: a dialog explains you cannot follow
     * yourself. For another member the tap has no effect in this method.
     */
    private fun launchFollowAction() {
        if (viewModel.isCurrentUser) {
            showSameUserFollowDialog()
        }
    }

    /**
     * Does nothing if no member is loaded or it has no donate URI. Otherwise UTM parameters are
     * appended and the result is opened in the browser, unless appending returns null.
     */
    private fun launchDonateWeb() {
        viewModel.memberLiveData.value?.donateUri?.let { donateUri ->
            with(UTMAppender) { donateUri.appendMiniMoSpaceDonateUTMParameters() }
                ?.openInBrowser(mContext)
        }
    }


    /**
     * For another member, the loader shows while the view model resolves a chat channel id. A
     * non-empty id navigates to that chat, and an empty one only hides the loader.
     */
    private fun launchUserToChat() {
        if (viewModel.isCurrentUser) {
            showSameUserChatDialog()
        } else {
            showLoader(true)
            // Each tap adds another observer, tied to the view lifecycle so it is removed with the
            // view.
            viewModel.getChatCID().observe(viewLifecycleOwner) {
                showLoader(false)
                if (it!!.isNotEmpty()) {
                    activity?.findNavController(R.id.fragm_nav)?.navigate(
                        MiniMoSpaceFragmentDirections.openMoUserChat(
                            it
                        )
                    )
                }
            }
        }
    }


    /**
     * Builds the dialog from a localised title, message and OK label and shows it through
     * childFragmentManager, so it belongs to this fragment. showSameUserFollowDialog below works
     * the same way with the follow strings.
     */
    private fun showSameUserChatDialog() {
        val dialog = SameUserActionAlertDialog.newInstance(
            jalreriaViewModel.localiseString(mContext, R.string.same_user_chat_title),
            jalreriaViewModel.localiseString(mContext, R.string.same_user_chat_message),
            jalreriaViewModel.localiseString(mContext, R.string.localise_ok)
        )
        dialog.show(childFragmentManager, dialog.javaClass.name)
    }

    private fun showSameUserFollowDialog() {
        val dialog = SameUserActionAlertDialog.newInstance(
            jalreriaViewModel.localiseString(mContext, R.string.same_user_follow_title),
            jalreriaViewModel.localiseString(mContext, R.string.same_user_follow_message),
            jalreriaViewModel.localiseString(mContext, R.string.localise_ok)
        )
        dialog.show(childFragmentManager, dialog.javaClass.name)
    }

    /**
     * The only place where a loaded member makes the root visible and hides the loader. It fills
     * the profile, motivation, action labels, progress lines, self-view banner and tab icons.
     */
    private fun updatedValuesToUi(userDetails: Member) {
        showLoader(false)
        mBinding?.root?.visibility = View.VISIBLE
        mBinding?.clUserView?.updateData(userDetails.miniProfile)
        mBinding?.tvProfileMotivation?.maxLines = 3
        // motivationText has line breaks removed for the three-line preview. motivation keeps them
        // for the expanded text.
        val motivationText = userDetails.motivation.replace("\n", "").trim()
        val motivation = userDetails.motivation
        mBinding?.tvProfileMotivation?.text = motivationText
        try {
            // Posted so the check runs after the TextView has laid out the new text. If layout
            // were still null, layoutText.toString() would give "null", which differs from the
            // text, so "more" would show.
            mBinding?.tvProfileMotivation?.post {
                // The text is fully shown when the laid out text equals the whole motivation
                val layoutText = mBinding?.tvProfileMotivation?.layout?.text
                val isShowMore = layoutText.toString() == motivationText
                mBinding?.tvProfileMotivationMore?.visibility = if (isShowMore) View.GONE else View.VISIBLE
                mBinding?.tvProfileMotivationMore?.text = jalreriaViewModel.localiseString(mContext, R.string.more)
                if (!isShowMore) {
                    mBinding?.tvProfileMotivation?.maxLines = 3
                    mBinding?.tvProfileMotivation?.text = motivationText
                    mBinding?.tvProfileMotivationMore?.text = jalreriaViewModel.localiseString(mContext, R.string.more)
                }
            }
        } catch (e: Exception) {
            Timber.tag("updatedValuesToUi").e(e)
        }
        // maxLines equal to Int.MAX_VALUE marks the expanded state. Expanding shows the original
        // text with its line breaks and the label "less", and collapsing goes back to three lines
        // of flattened text and "more".
        mBinding?.tvProfileMotivationMore?.setOnClickListener {
            if (mBinding?.tvProfileMotivation?.maxLines == Int.MAX_VALUE) {
                mBinding?.tvProfileMotivation?.maxLines = 3
                mBinding?.tvProfileMotivation?.text = motivationText
                mBinding?.tvProfileMotivationMore?.text = jalreriaViewModel.localiseString(mContext, R.string.more)
            } else {
                mBinding?.tvProfileMotivation?.maxLines = Integer.MAX_VALUE
                mBinding?.tvProfileMotivation?.text = motivation
                mBinding?.tvProfileMotivationMore?.text = jalreriaViewModel.localiseString(mContext, R.string.less)
            }
        }
        mBinding?.tvActionChat?.text = jalreriaViewModel.localiseString(mContext, R.string.chat)
        mBinding?.tvActionShare?.text = jalreriaViewModel.localiseString(mContext, R.string.share)
        mBinding?.tvDonate?.text = jalreriaViewModel.localiseString(mContext, R.string.donate)

        val targetAmount = userDetails.targetAmount
        val fundraisedAmount = userDetails.fundraising
        // A target counts only when it is above zero, and a missing amount counts as 0.0. The
        // distance target below follows the same rule.
        val isTargetValid = (userDetails.targetAmount?.amount ?: 0.0) > 0.0 == true
        mBinding?.tvFundraisingTrack?.visibility =
            if (isTargetValid) View.VISIBLE else View.GONE

        val moveStats: MoveStats? = userDetails.moveStats
        val moveStatsTarget: Target? = moveStats?.target
        val isDistanceTargetValid = (moveStatsTarget?.value ?: 0.0) > 0.0
        mBinding?.tvDistanceTrack?.visibility = if (isDistanceTargetValid) View.VISIBLE else View.GONE

        // The same separator is the first argument of both progress messages. It is "<br>" only
        // when both lines are shown, and empty otherwise.
        val separator = if (isTargetValid && isDistanceTargetValid) HtmlUiMessage("<br>") else HtmlUiMessage("")
        mBinding?.viewDividerTrack?.visibility = if (isTargetValid && isDistanceTargetValid) View.VISIBLE else View.GONE

        // The status block is hidden only when neither the fundraising target nor the distance
        // target is set.
        mBinding?.llFundStatusView?.visibility = if (!isTargetValid && !isDistanceTargetValid) View.GONE else View.VISIBLE

        if (isTargetValid) {
            val targetAmountValue = targetAmount?.amount ?: 0.0
            val fundraisedAmountValue: Double = fundraisedAmount?.amount ?: 0.0
            // Example with target 500: raised 0 gives the "raising" message with the target, 200
            // gives "raised x of y", exactly 500 gives "reached target", and 650 gives "raised x"
            // with only the raised amount. The comparisons use exact Double equality.
            val fundraisingHtmlMessage = when {
                fundraisedAmountValue == 0.0 -> {
                    HtmlUiMessage(
                        strId = R.string.mini_mo_space_raising_x_amount,
                        args = listOf(separator, HtmlUiMessage(targetAmount?.getRoundDownInt(), bold = true)),
                        localiseString = ::localiseString
                    )
                }

                fundraisedAmountValue < targetAmountValue -> {
                    HtmlUiMessage(
                        strId = R.string.mini_mo_space_raised_x_of_y_amount,
                        args = listOf(
                            separator,
                            HtmlUiMessage(fundraisedAmount?.getRoundDownInt(), bold = true),
                            HtmlUiMessage(targetAmount?.getRoundDownInt(), bold = true)
                        ),
                        localiseString = ::localiseString
                    )
                }

                fundraisedAmountValue == targetAmountValue -> {
                    HtmlUiMessage(
                        strId = R.string.mini_mo_space_reached_target_amount,
                        args = listOf(separator, HtmlUiMessage(targetAmount?.getRoundDownInt(), bold = true)),
                        localiseString = ::localiseString
                    )
                }

                else -> { // fundraisedAmountValue > targetAmountValue
                    HtmlUiMessage(
                        strId = R.string.mini_mo_space_raised_x_amount,
                        args = listOf(separator, HtmlUiMessage(fundraisedAmount?.getRoundDownInt(), bold = true)),
                        localiseString = ::localiseString
                    )
                }
            }
            mBinding?.tvFundraisingTrack?.text = fundraisingHtmlMessage.resolve(context)
        }

        if (isDistanceTargetValid) {
            // A missing currentTotal counts as 0.0 and selects the "moving" message. The target is
            // rounded to the nearest integer and followed by the localised unit, so 26.7 becomes
            // "27 " plus the unit. The moved distance goes through roundValue.
            val distanceMoved = moveStats?.target?.currentTotal ?: 0.0
            // When the target has no unit, resource id 0 is passed to localiseString.
            val unit = moveStatsTarget?.unit?.localisationResId ?: 0
            val distanceUnit = localiseString(unit)
            val targetMile = "${moveStatsTarget?.value?.roundToInt()} $distanceUnit"
            val distanceHtmlMessage =
                if (distanceMoved == 0.0) {
                    HtmlUiMessage(
                        strId = R.string.mini_mo_space_moving_x_distance,
                        args = listOf(separator, HtmlUiMessage(targetMile, bold = true)),
                        localiseString = ::localiseString
                    )
                } else {
                    HtmlUiMessage(
                        strId = R.string.mini_mo_space_moved_x_of_y_distance,
                        args = listOf(separator,
                            HtmlUiMessage(roundValue(distanceMoved), bold = true),
                            HtmlUiMessage(targetMile, bold = true)
                        ),
                        localiseString = ::localiseString
                    )
                }
            mBinding?.tvDistanceTrack?.text = distanceHtmlMessage.resolve(context)
        }

        mBinding?.tvBannerSelfView?.text = localiseString(R.string.self_view_banner_text)
        // The self-view banner shows only when the profile belongs to the current user.
        mBinding?.tvBannerSelfView?.visibility = if (viewModel.isCurrentUser) View.VISIBLE else View.GONE
        // Tab icons are rebuilt every time member data arrives.
        setTabIcons()
    }

    private fun fetchInitialValues() {
        viewModel.getUserDetailsById()
    }

    /**
     * Order matters here. The member observer is registered first, the pager adapter is created
     * before setTabLayout adds fragments to it, and the icon views are inflated before the tabs
     * ask for icons.
     */
    private fun initView() {
        showLoader(true)
        // false means the member request has not answered yet. While that holds, a null member
        // keeps the loader showing.
        viewModel.isGetUserApiResponse.postValue(false)
        viewModel.memberLiveData.observe(viewLifecycleOwner) {
            if (it == null) {
                mBinding?.root?.visibility = View.GONE
                showLoader(viewModel.isGetUserApiResponse.value != true)
                // Once the request has answered and there is still no member, the flag is posted
                // as null before the alert. A later null emission then finds no true value and
                // does not show the alert again.
                if (viewModel.isGetUserApiResponse.value == true) {
                    viewModel.isGetUserApiResponse.postValue(null)
                    showUserNotExistAlert()
                }
            }
            if (it != null) {
                updatedValuesToUi(it)
            }
        }

        pagerAdapter = MyPagerAdapter(this)
        setIconInflaters()
        setTabLayout()
        // verticalOffset equals -totalScrollRange only when the app bar is fully collapsed, and
        // then every tab icon is removed. Any other offset restores the icons once, because
        // isIconsVisible turns the later calls into no-ops.
        mBinding?.appbarMiniMo?.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            when (verticalOffset) {
                -appBarLayout.totalScrollRange -> {
                    updateTabIcons(true)
                }

                else -> {
                    if (isIconsVisible) return@OnOffsetChangedListener
                    updateTabIcons(false)
                }
            }
        })

        // The chat text, chat icon and their spacer always share one visibility.
        viewModel.isChatVisible.observe(viewLifecycleOwner) { isVisible ->
            mBinding?.tvActionChat?.visibility = if (isVisible) View.VISIBLE else View.GONE
            mBinding?.ivStartChat?.visibility = if (isVisible) View.VISIBLE else View.GONE
            mBinding?.actionSpace2?.visibility = if (isVisible) View.VISIBLE else View.GONE
        }

        viewModel.isShareVisible.observe(viewLifecycleOwner) { isVisible ->
            mBinding?.tvActionShare?.visibility = if (isVisible) View.VISIBLE else View.GONE
            mBinding?.ivShareMoSpace?.visibility = if (isVisible) View.VISIBLE else View.GONE

            // When neither chat nor follow is visible, share becomes a wrap-content button with
            // 30dp side padding. Otherwise it takes an equal weighted share of the row with no
            // side padding. This check runs only when isShareVisible emits.
            if (viewModel.isChatVisible.value == false && viewModel.isFollowVisible.value == false) {
                val shareButtonParams =
                    mBinding?.tvActionShare?.layoutParams as LinearLayout.LayoutParams
                shareButtonParams.width = LinearLayout.LayoutParams.WRAP_CONTENT
                shareButtonParams.weight = 0f
                mBinding?.tvActionShare?.layoutParams = shareButtonParams
                mBinding?.tvActionShare?.setPadding(30.dpToPx(), 5.dpToPx(), 30.dpToPx(), 6.dpToPx())
            } else {
                val shareButtonParams =
                    mBinding?.tvActionShare?.layoutParams as LinearLayout.LayoutParams
                shareButtonParams.width = 0
                shareButtonParams.weight = 1f
                mBinding?.tvActionShare?.layoutParams = shareButtonParams
                mBinding?.tvActionShare?.setPadding(0.dpToPx(), 5.dpToPx(), 0.dpToPx(), 6.dpToPx())
            }
        }

        // A valid tab index scrolls the pager to that tab. Any other value, including null, falls
        // back to the first tab. Both the pager and currentTab are updated.
        viewModel.switchedTab.observe(viewLifecycleOwner) {
            if (it == POST_PAGE_INDEX || it == FUNDRAISING_PAGE_INDEX || it == BADGES_PAGE_INDEX) {
                mBinding?.vpMiniMoTabs?.setCurrentItem(it!!, true)
                viewModel.currentTab = it
            } else {
                mBinding?.vpMiniMoTabs?.setCurrentItem(0, true)
                viewModel.currentTab = 0
            }
            pagerAdapter?.notifyDataSetChanged()
        }

        // The request is used up by posting false, and the app bar expands 400 ms later.
        viewModel.scrollToTop.observe(viewLifecycleOwner) {
            if (it == true) {
                viewModel.scrollToTop.postValue(false)
                Handler(Looper.getMainLooper()).postDelayed({
                    mBinding?.appbarMiniMo?.setExpanded(true, true)
                }, 400)
            }
        }
    }

    /**
     * The alert cannot be dismissed without pressing OK. OK closes it and navigates up, and any
     * exception from showing or navigating is logged rather than thrown.
     */
    private fun showUserNotExistAlert() {
        val builder = MaterialAlertDialogBuilder(mContext, R.style.AlertDialogTheme)
            .setMessage(localiseString(R.string.minimo_user_not_exist))
            .setCancelable(false)
            .setPositiveButton(localiseString(R.string.localise_ok)) { dialog, _ ->
                try {
                    dialog.cancel()
                    findNavController().navigateUp()
                } catch (e: Exception) {
                    Timber.tag("showUserNotExistAlert:setPositiveButton").e(e)
                }
            }
        try {
            builder.show()
        } catch (e: Exception) {
            Timber.tag("showUserNotExistAlert").e(e)
        }
    }

    /**
     * Inflates the fundraising tab item layout with no parent and keeps its badge text and
     * progress bar, reset to empty text and zero progress. The drawables returned by the two
     * create calls are not kept.
     */
    private fun setIconInflaters() {
        try {
            val layoutInflater: LayoutInflater =
                mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val tabIcons = layoutInflater.inflate(R.layout.layout_tab_item_fundraising, null)
            tabIconBadges = tabIcons?.findViewById(R.id.tv_tab_badge)
            tabIconFundraising = tabIcons?.findViewById(R.id.progressBar)
            tabIconBadges?.text = ""
            tabIconFundraising?.progress = 0
            tabIconFundraising?.createDrawableFromProgressBar()
            tabIconBadges?.createDrawableFromTextView()
        } catch (e: Exception) {
            Timber.tag("setIconInflaters").e(e)
        }
    }

    /**
     * Hiding clears the icon of every existing tab. Showing rebuilds icons for the three fixed
     * positions, the same way setTabIcons does.
     */
    private fun updateTabIcons(isIconsHide: Boolean) {
        if (isIconsHide) {
            val iconCount = mBinding?.tabLayoutMiniMo?.tabCount ?: 0
            for (i in 0 until iconCount) {
                mBinding?.tabLayoutMiniMo?.getTabAt(i)?.icon = null
            }
            isIconsVisible = false
            return
        } else {
            for (i in 0 until 3) {
                val tab = mBinding?.tabLayoutMiniMo?.getTabAt(i)
                when (i) {
                    POST_PAGE_INDEX -> tab?.icon = mContext.getResDrawable(R.drawable.ic_tab_posts)
                    FUNDRAISING_PAGE_INDEX -> tab?.icon = getFundraisingIcon()
                    BADGES_PAGE_INDEX -> tab?.icon = getBadgesIcon()
                }
            }
        }
        isIconsVisible = true
    }

    /**
     * Adds a tab and a fragment for posts, fundraising and badges, in the index order of the
     * constants. The fundraising and badge fragments get the same USER_ID argument as this screen.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun setTabLayout() {
        val colorStateList: ColorStateList? =
            ContextCompat.getColorStateList(mContext, R.color.tab_icon_color)
        mBinding?.tabLayoutMiniMo?.setTabIconTint(colorStateList)
        mBinding?.tabLayoutMiniMo?.newTab()?.let { mBinding?.tabLayoutMiniMo?.addTab(it) }
        pagerAdapter?.addFragment(MiniMoTabPostsFragment.newInstance())

        mBinding?.tabLayoutMiniMo?.newTab()?.let { mBinding?.tabLayoutMiniMo?.addTab(it) }
        pagerAdapter?.addFragment(MiniFundraisingFragment.newInstance(arguments?.getString("USER_ID")))

        mBinding?.tabLayoutMiniMo?.newTab()?.let { mBinding?.tabLayoutMiniMo?.addTab(it) }
        pagerAdapter?.addFragment(MiniBadgesFragment.newInstance(arguments?.getString("USER_ID")))

        mBinding?.tabLayoutMiniMo?.addOnTabSelectedListener(this)

        mBinding?.vpMiniMoTabs?.adapter = pagerAdapter
        // A limit of 3 keeps all three pages alive next to the current one.
        mBinding?.vpMiniMoTabs?.offscreenPageLimit = 3
        // Attaches a TabLayoutMediator that takes each tab's title and icon from its position. It
        // is attached only when the binding, tab layout and pager all exist. On attach, the
        // mediator fills the tab layout from the adapter, with one tab per fragment.
        mBinding?.let { binding ->
            binding.tabLayoutMiniMo?.let {
                binding.vpMiniMoTabs?.let { viewPager ->
                    TabLayoutMediator(
                        it,
                        viewPager
                    ) { tab: TabLayout.Tab, position: Int ->
                        tab.text = getTabTitle(position)
                        tab.icon = getTabIcon(position)
                    }
                }
            }
        }?.attach()
        // After 300 ms the pager jumps to the first page without animation, the adapter is
        // refreshed, and the pager container is made visible.
        mBinding?.vpMiniMoTabs?.postDelayed({
            activity?.runOnUiThread {
                viewModel.currentTab = 0
                mBinding?.vpMiniMoTabs?.setCurrentItem(0, false)
                pagerAdapter?.notifyDataSetChanged()
                mBinding?.viewPagerContainer?.visibility = View.VISIBLE
            }
        }, 300)
    }

    /**
     * Valid only for positions 0 to 2. Any other position throws IndexOutOfBoundsException, which
     * is also true of getTabIcon.
     */
    private fun getTabTitle(position: Int): String? {
        return when (position) {
            POST_PAGE_INDEX -> localiseString(R.string.posts)
            FUNDRAISING_PAGE_INDEX -> localiseString(R.string.fundraising)
            BADGES_PAGE_INDEX -> localiseString(R.string.badges)
            else -> throw IndexOutOfBoundsException()
        }
    }

    private fun getTabIcon(position: Int): Drawable? {
        return when (position) {
            POST_PAGE_INDEX -> mContext.getResDrawable(R.drawable.ic_tab_posts)
            FUNDRAISING_PAGE_INDEX -> getFundraisingIcon()
            BADGES_PAGE_INDEX -> getBadgesIcon()
            else -> throw IndexOutOfBoundsException()
        }
    }

    /**
     * If the view model throws while building the badge icon, the static badges drawable is used.
     * getFundraisingIcon falls back to the static fundraising drawable in the same way.
     */
    private fun getBadgesIcon(): Drawable? {
        return try {
            viewModel.getBadgesCount(tabIconBadges)
        } catch (ex: Exception) {
            Timber.tag("getBadgesIcon").e(ex)
            mContext.getResDrawable(R.drawable.ic_tab_badges)
        }
    }

    private fun getFundraisingIcon(): Drawable? {
        return try {
            viewModel.getFundraisingProgress(tabIconFundraising)
        } catch (ex: Exception) {
            Timber.tag("getFundraisingIcon").e(ex)
            mContext.getResDrawable(R.drawable.ic_tab_fundraising)
        }
    }

    /**
     * Sets icons on the tabs that exist without reading or changing isIconsVisible.
     */
    private fun setTabIcons() {
        val iconCount = mBinding?.tabLayoutMiniMo?.tabCount ?: 0
        for (i in 0 until iconCount) {
            val tab = mBinding?.tabLayoutMiniMo?.getTabAt(i)
            when (i) {
                POST_PAGE_INDEX -> tab?.icon = mContext.getResDrawable(R.drawable.ic_tab_posts)
                FUNDRAISING_PAGE_INDEX -> tab?.icon = getFundraisingIcon()
                BADGES_PAGE_INDEX -> tab?.icon = getBadgesIcon()
            }
        }
    }

    /**
     * Records this screen as the previous screen for analytics, then builds the share URL from the
     * member's mospaceUri, which may be absent if no member is loaded. The dialog's callback opens
     * a system share intent with that same URL.
     */
    private fun shareMOSpace() {
        MixpanelConstants.MP_PREVIOUS_SCREEN = "Fundraiser Details"
        val memberDetails = viewModel.memberLiveData.value
        val shareUrl = UriHelper.parseShareMoSpaceUrl(memberDetails?.mospaceUri).toString()
        val dialog = MiniMoSpaceShareDialog.newInstance(
            shareUrl = shareUrl,
            isShareMiniMoSpace = true,
            miniProfile = viewModel.memberLiveData.value?.miniProfile
        )
        dialog.dialogListener = {
            startActivity(
                createShareIntent(
                    "MoSpaceSharing",
                    shareUrl
                )
            )
        }
        dialog.show(childFragmentManager, MiniMoSpaceShareDialog::class.java.name)
    }

    private fun roundValue(value: Double): String {
        // Keeps at most one decimal and drops a trailing zero: 12.34 gives "12.3", 3.0 gives "3"
        // and 0.04 gives "0".
        val decimalFormat = DecimalFormat("#.#")
        return decimalFormat.format(value)
    }

    /**
     * Keeps fragment instances in the order they were added. createFragment returns the stored
     * instance for a position, and the item count is the size of the list.
     */
    class MyPagerAdapter(fragment: Fragment) :
        FragmentStateAdapter(fragment) {
        private val fragmentList = ArrayList<Fragment>()

        override fun getItemCount(): Int {
            return fragmentList.size
        }

        override fun createFragment(position: Int): Fragment {
            return fragmentList[position]
        }

        fun addFragment(fragment: Fragment) {
            fragmentList.add(fragment)
        }
    }

    /**
     * Logs only when the position differs from the view model's selectedTab, so choosing the
     * position already stored logs nothing. A missing tab counts as position 0, and an unknown
     * position is logged as "Posts".
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        val position = tab?.position ?: 0
        if (viewModel.selectedTab != position) {
            viewModel.selectedTab = position
            val tabName = when (position) {
                POST_PAGE_INDEX -> "Posts"
                FUNDRAISING_PAGE_INDEX -> "Fundraising"
                BADGES_PAGE_INDEX -> "Badges"
                else -> "Posts"
            }
            (jalreriaViewModel).trackMixPanel(
                "button_clicked",
                mapOf(
                    Pair("screen_name", "Fundraiser Details"),
                    Pair("button_text", tabName),
                    Pair("context", "Fundraiser_Details")
                )
            )
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.clearUserDetails()
    }

    private fun startTrackScreenTimeEvent() {
        jalreriaViewModel.startScreenTimeEvent()
        // The properties are kept on jalreriaViewModel so that endTrackScreenTimeEvent can pass
        // them back. view_date uses US-locale digits and a numeric time zone offset.
        jalreriaViewModel.properties = (JSONObject().apply {
            put(
                "screen_name",
                "Fundraiser Details"
            )
            put("previous_screen_name", MixpanelConstants.MP_PREVIOUS_SCREEN)
            put("context", "Fundraiser_Details")
            put(
                "view_date",
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).format(Date())
            )
        })
    }

    private fun endTrackScreenTimeEvent() {
        val properties: JSONObject? = jalreriaViewModel.properties
        // Does nothing when no screen-time properties were stored.
        if (properties != null) {
            jalreriaViewModel.endScreenTimeEvent(properties)
        }
    }
}
