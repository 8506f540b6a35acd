/*
 * Runs the team screen. It shows a create-or-join panel when the current member has no team id,
 * and a set of team dashboard cards when they do; taps on the cards lead to navigation and
 * analytics events. Data arrives through LiveData observers registered in onViewCreated. The
 * shared member LiveData redraws the header, photo, physical and fund cards and asks this screen's
 * view model to fetch data. That view model's leaderboard, activity and member-list LiveData then
 * fill the remaining cards. A new team photo travels from the camera screen's saved-state result
 * through handleCropImageResult and a Glide bitmap decode to an upload. During that time the
 * updatePhoto and isUploading flags stop the member observer from drawing over the local preview.
 * Screen-time tracking works in pairs: startTrackScreenTimeEvent stores properties on the shared
 * view model, and endTrackScreenTimeEvent reports them.
 */
package com.jalreria.android.app.ui.teams

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.jalreria.android.app.JalreriaApp
import com.jalreria.android.app.R
import com.jalreria.android.app.analytics.MixpanelConstants
import com.jalreria.android.app.databinding.FragmentTeamsBinding
import com.jalreria.android.app.ui.activity.JalreriaActivity
import com.jalreria.android.app.ui.activity.JalreriaViewModel
import com.jalreria.android.app.ui.dialog.MoSpaceShareDialog
import com.jalreria.android.app.ui.dialog.TeamSpaceShareDialog
import com.jalreria.android.app.ui.donations.StickerViewModel
import com.jalreria.android.app.ui.donations.stickers.PostDialogOptionEnum
import com.jalreria.android.app.ui.newsfeed.NewsFeedFragment
import com.jalreria.android.app.ui.teams.dashboard.TeamPhysicalCard
import com.jalreria.android.app.utils.DialogCallback
import com.jalreria.android.app.utils.UriHelper
import com.jalreria.android.app.utils.createShareIntent
import com.jalreria.android.app.utils.hideKeyboard
import com.jalreria.android.app.utils.isNotNullOrBlank
import com.jalreria.android.app.utils.showAlert
import com.jalreria.android.app.utils.showSnackbar
import org.json.JSONObject
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Acts as the click listener for the create, search and back-to-top views; every other view gets a
 * lambda listener in initListener. It overrides handleCropImageResult and launchGlobalShareDialog
 * from BaseTeamFragment.
 */
class TeamsFragment : BaseTeamFragment(), View.OnClickListener {

    /**
     * Non-null only between onCreateView and onDestroyView. Outside onCreateView every access uses
     * safe calls, so observer and delayed callbacks that run after the view is gone do nothing to
     * the UI.
     */
    var mBinding: FragmentTeamsBinding? = null
    /**
     * Scoped to this fragment. It holds the leaderboards, activity list, member list, leave-team
     * and photo-upload calls for this screen.
     */
    private val viewModel by viewModels<TeamsContentViewModel> {
        getGraph().teamsContentViewModelFactory()
    }

    /**
     * Scoped to the activity, so other fragments in the same activity share this instance. The
     * camera launch writes the selected post type into it before opening the sticker screen.
     */
    private val stickerViewModel by activityViewModels<StickerViewModel> {
        JalreriaApp.from(requireContext()).graph.stickerViewModelFactory()
    }

    /**
     * Assigned in onAttach and passed to getTeamById and fetch. Reading it before onAttach would
     * throw.
     */
    private lateinit var mContext: Context

    /**
     * Checked by the delayed photo refresh in the member observer. It is true from the time a
     * cropped image is previewed until the upload result arrives or the image fails to load, so a
     * stale server thumbnail is not drawn over the new local image.
     */
    var isUploading = false
    /**
     * Delay in milliseconds before the member observer redraws the team photo. It starts at 0 and
     * is set to 1000 only in launchJalreriaCamera, and nothing resets it. After the first camera
     * launch, every later member emission waits one second before drawing the thumbnail.
     */
    private var postDelay:Long = 0
    /**
     * Set in handleCropImageResult and cleared when the upload result arrives or the image fails
     * to load. While it is true, the member observer skips every team view refresh, so the local
     * photo preview is not replaced by the old thumbnail.
     */
    private var updatePhoto = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentTeamsBinding.inflate(inflater, container, false)
        // The binding was assigned on the previous line, so the non-null assertion cannot fail
        // here.
        return mBinding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy while the fragment itself can stay on the back stack.
        mBinding = null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.mContext = context
    }

    override fun onStart() {
        super.onStart()

        // Drops screen-time properties left over from another screen, so an
        // endTrackScreenTimeEvent that runs before the member observer restarts tracking reports
        // nothing stale.
        jalreriaViewModel.properties = null

        jalreriaViewModel.track(
            "screenName",
            mapOf(
                "screen_name" to "Team Onboarding Screen",
                "screen_class" to TeamsFragment::class.java.simpleName
            )
        )
    }

    override fun onResume() {
        super.onResume()

        // A pending app link keeps the loader on screen. The member observer hides it, and
        // consumeAppLink acts on the link once the member has a team.
        if(jalreriaViewModel.appLinkAction != null) {
            showLoader(true)
        }

        // Reloading on every resume makes the member observer run again with fresh data after
        // returning from any child screen.
        jalreriaViewModel.reloadCurrentMember()

        // Posts the keyboard hide to the main looper 500 ms later. By then the activity or the
        // binding may already be gone, which is why both are reached through safe calls.
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            activity?.runOnUiThread {
                mBinding?.root?.let { view ->
                    view.hideKeyboard()
                }
            }

        }, 500)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()
        initLocalization()

        val member = jalreriaViewModel.memberLiveData

        // Runs on every member emission, so each UI and tracking step below repeats each time the
        // member is reloaded.
        member.observe(viewLifecycleOwner) { mem ->

            if(mem.teamJoinRequest != null && mem.teamJoinRequest?.status == "pending"){
                // A pending join request sends the user to the request screen. The rest of this
                // observer still runs for the same emission.
                findNavController().navigate(
                    TeamsFragmentDirections.actionTeamsFragmentToPrivateTeamRequestFragment()
                )
            }
            // Team views are not refreshed while a new team photo is being uploaded.
            if(!updatePhoto) {
                showLoader(false)

                // A null team gives a null id, which isNullOrEmpty treats like an empty id, so
                // both cases show the create-or-join panel.
                if (mem.team?.id.isNullOrEmpty()) {
                    mBinding?.clCreate?.visibility = View.VISIBLE
                    mBinding?.viewHeaderDivider?.visibility = View.GONE
                    mBinding?.clTeams?.visibility = View.GONE
                    mBinding?.btnShareTeamSpace?.visibility = View.GONE
                    // Restarts screen-time tracking under the "Create or Join A Team" name on each
                    // emission. Earlier start properties are overwritten rather than reported.
                    startTrackScreenTimeEvent(false)
                } else {
                    mBinding?.clCreate?.visibility = View.GONE
                    mBinding?.viewHeaderDivider?.visibility = View.VISIBLE
                    mBinding?.clTeams?.visibility = View.VISIBLE
                    mBinding?.btnShareTeamSpace?.visibility = View.VISIBLE

                    // App-link actions are handled only in this branch. While the member has no
                    // team, appLinkAction stays set and is checked again on later emissions.
                    consumeAppLink()
                    mem.team?.id?.let {
                        jalreriaViewModel.getTeamById(it, mContext)
                    }

                    startTrackScreenTimeEvent(true)
                }

                // Captain status is read again on every emission, so the header and leave button
                // follow role changes.
                mBinding?.clUser?.update(
                    mem.team,
                    isTeamCaptain(),
                    viewModel, ::localiseString
                )

                updateTeamLeaveButton()

                // isUploading is read when the delayed task fires, not when it is posted. With a
                // 1000 ms delay, an upload started within that second still keeps the old
                // thumbnail from being drawn.
                Handler(Looper.getMainLooper()).postDelayed({
                    if (!isUploading) {
                        mBinding?.clPhoto?.updatePhoto(
                            mem.team?.thumbURL,
                            mem.team?.defaultPicture,
                            isTeamCaptain()
                        )
                    }
                }, postDelay)

                mBinding?.clPhysical?.updateTarget(
                    mem.team?.moveStats,
                    ::localiseString,
                    isTeamCaptain()
                )

                // The fetch results come back through the view model LiveData observed below, not
                // through a return value.
                viewModel.fetch(mem.team?.amountRaised, mContext)
            }

            // This sits outside the updatePhoto guard, so the fund card is updated even while a
            // photo upload is running.
            getCurrentMember()?.let {
                mBinding?.clFund?.updateData(it, isTeamCaptain())
            }
        }

        viewModel.topFundraisersMutableLiveData.observe(viewLifecycleOwner) {
            // Exactly two entries selects the "add more people" text. Any other count, including
            // 0, 1 or 3 and more, selects the "add people to see leaderboard" text.
            val button =
                if (it.size == 2) localiseString(R.string.add_more_people_space_to_life)
                else localiseString(R.string.add_people_to_see_leaderboard)
            // Without a current member, the card receives an empty id and a member count of 0.
            mBinding?.clFund?.updateTopFundraisersList(
                getCurrentMember()?.id ?: "",
                it,
                button,
                getCurrentMember()?.team?.numMembers ?: 0
            )
        }

        viewModel.topMoversMutableLiveData.observe(viewLifecycleOwner) {
            val button =
                if (it.size == 2) localiseString(R.string.add_more_people_space_to_life)
                else localiseString(R.string.add_people_to_see_leaderboard)
            // Uses the same two-entry rule as the fundraiser list, applied to the movers list.
            mBinding?.clPhysical?.updateTopMoversList(
                getCurrentMember()?.id ?: "",
                it,
                button,
                getCurrentMember()?.team?.numMembers ?: 0
            )
        }

        viewModel.activityMutableLiveData.observe(viewLifecycleOwner) {
            mBinding?.clActivity?.updateData(it)
        }

        // Activities on the physical card come from the shared activity-scoped view model. The
        // activity card instead uses this screen's view model.
        val activity = jalreriaViewModel.teamActivityLiveData
        activity.observe(viewLifecycleOwner) { activityList ->
            mBinding?.clPhysical?.updateActivitiesList(activityList)
        }

        viewModel.teamListMutableLiveData.observe(viewLifecycleOwner) { members ->
            mBinding?.clTeamMembers?.update(members, isTeamCaptain())
        }

        // Receives the tapped member data, which may be null, together with the chosen action.
        mBinding?.clTeamMembers?.eventListener = { data, result ->
            when (result) {
                TeamMembersInfoCard.Action.TO_MINI_MOSPACE -> {
                    jalreriaViewModel.trackMixPanel(
                        "button_clicked",
                        mapOf(
                            Pair("screen_name", "Team Space"),
                            Pair("button_text", "Team Members"),
                            Pair("context", "Team_Space")
                        )
                    )
                    // A null member becomes an empty user id, and the mini profile screen is still
                    // opened with it.
                    navigateToMiniMoSpace(data?.userId ?: "")
                }
                TeamMembersInfoCard.Action.TO_MANAGE -> {
                    // Only this action checks captain status; the other actions run for every
                    // member.
                    if (isTeamCaptain()) navToManageTeam()
                }
                TeamMembersInfoCard.Action.TO_INVITE -> launchAddTeamMember()
                TeamMembersInfoCard.Action.TO_TEAM_CHAT -> {
                    jalreriaViewModel.trackMixPanel(
                        "button_clicked",
                        mapOf(
                            Pair("screen_name", "Team Space"),
                            Pair("button_text", "Message Team Members"),
                            Pair("context", "Team_Space")
                        )
                    )
                    navigateToTeamChat()
                }
                TeamMembersInfoCard.Action.TO_TEAM_SHARE -> {
                    jalreriaViewModel.track("click_cta",
                        mapOf(
                            Pair("button_text", "Share team space with supporters"),
                            Pair("screen_name", "Teams Landing Screen")
                        )
                    )
                    jalreriaViewModel.trackMixPanel(
                        "button_clicked",
                        mapOf(
                            Pair("screen_name", "Team Space"),
                            Pair("button_text", "Share Team Space with Supporters"),
                            Pair("context", "Team_Space")
                        )
                    )
                    shareTeamSpace()
                }
                TeamMembersInfoCard.Action.TO_TEAM_FEED -> {
                    jalreriaViewModel.trackMixPanel(
                        "button_clicked",
                        mapOf(
                            Pair("screen_name", "Team Space"),
                            Pair("button_text", "Check Out Team News Feed"),
                            Pair("context", "Team_Space")
                        )
                    )
                    navigateToTeamFeeds()
                }
            }
        }

        initJalreriaCameraNavigationHandler()
    }

    /**
     * The span covers the whole text (start 0, end length, flags 0). Captains never see the leave
     * button; every other member does.
     */
    private fun updateTeamLeaveButton() {
        val teamsLeaveButtonText = SpannableString(localiseString(R.string.teams_leave_button_text))
        teamsLeaveButtonText.setSpan(UnderlineSpan(), 0, teamsLeaveButtonText.length, 0)

        mBinding?.btnPositive?.text = teamsLeaveButtonText
        mBinding?.btnPositive?.visibility = if (isTeamCaptain()) View.GONE else View.VISIBLE
    }

    private fun invokeLeaveTeam() {
        // Shows the loader, which stays up until the leave result arrives.
        showLoader(true)

        // The team name is read before leaving, so the success message can still name the team
        // after the member data changes.
        val currentTeamName = jalreriaViewModel.memberLiveData.value?.team?.name
            // Each call observes a fresh LiveData returned by leaveTeam. The tracking event fires
            // when the result arrives, whether it succeeded or failed.
            viewModel.leaveTeam().observe(viewLifecycleOwner) { err ->
            showLoader(false)

            viewModel.track(
                "click_cta",
                mapOf(
                    Pair("button_text", "Leave Team"),
                    Pair("screen_name", "Team Onboarding Screen")
                )
            )

            when {
                // Only an error with a message counts as a failure. A null error, or an error
                // without a message, takes the success branch.
                err?.message != null -> {
                    view?.rootView.showSnackbar(err.message.toString(), true)
                }
                else -> {
                    // Replaces the {TEAM} placeholder with the saved name, matching case exactly.
                    // A missing name becomes an empty string.
                    val teamRemoved = localiseString(R.string.localise_team_removed_success).replace("{TEAM}", currentTeamName ?: "", false)
                    view?.rootView.showSnackbar(teamRemoved, true)
                    // Closes the team screen-time event and starts one under the no-team name,
                    // matching the panel the reload will show.
                    endTrackScreenTimeEvent()
                    startTrackScreenTimeEvent(false)
                }
            }
            // Reloads in both outcomes, so the member observer redraws the screen from the server
            // state.
            jalreriaViewModel.reloadCurrentMember()
        }
    }

    private fun shareTeamSpace() {
        // Both links are built from the team's join URL. Only the formatted link is put into the
        // share intent, together with the localised support message.
        val shareTeamFormattedUrl =
            UriHelper.parseShareTeamShortUrl(getCurrentMember()?.team?.joinURL).toString()
        val sharePreviewTeamMixedUrl =
            UriHelper.parseShareTeamPreviewShortUrl(getCurrentMember()?.team?.joinURL).toString()
        val dialog = TeamSpaceShareDialog.newInstance(shareTeamFormattedUrl, sharePreviewTeamMixedUrl, null, null, true)
        dialog.dialogListener = {
            startActivity(
                createShareIntent(
                    localiseString(R.string.message_support_our_fundraiser),
                    shareTeamFormattedUrl
                )
            )
        }
        dialog.show(childFragmentManager, TeamSpaceShareDialog::class.java.name)
    }

    private fun navigateToTeamFeeds() {
        // Sets the feed filter before switching tabs, so the news feed can open on the team
        // filter.
        jalreriaViewModel.newsFeedSelectedTabLiveData.postValue(NewsFeedFragment.FILTER.MY_TEAM)
        getJalreriaActivity()?.switchTab(R.id.newsFeedFragment)
    }

    private fun navigateToTeamChat() {
        // Does nothing when the team chat id is null or empty. Otherwise it hides the toolbar and
        // bottom navigation, then navigates through the activity's fragm_nav host.
        val teamCID = viewModel.getTeamChatCID()
        if (!teamCID.isNullOrEmpty()) {
            getJalreriaActivity()?.setToolbarVisibility(false)
            getJalreriaActivity()?.hideBottomNavigation()
            activity?.findNavController(R.id.fragm_nav)
                ?.navigate(
                    TeamsFragmentDirections.openMoUserChat(teamCID)
                )
        }
    }

    private fun initJalreriaCameraNavigationHandler() {
        // Watches the CAMERA_DATA path in the current back stack entry's saved state. The
        // saved-state LiveData keeps its value, so the upload result removes the key; without
        // that, a recreated view would upload the same image again.
        findNavController().currentBackStackEntry?.savedStateHandle?.let { saveStateHandle ->
            saveStateHandle.getLiveData<String?>("CAMERA_DATA")
                .observe(viewLifecycleOwner) { imagePath ->
                    if (!imagePath.isNullOrEmpty()) {
                        handleCropImageResult(imagePath)
                    }
                }
        }
    }

    private fun consumeAppLink() {
        // Every handled action sets appLinkAction to null, so each app link runs once. Team is
        // cleared without any other step. Unlisted values, including null, are left as they are.
        when (jalreriaViewModel.appLinkAction) {
            JalreriaViewModel.AppLinkAction.Team -> {
                jalreriaViewModel.appLinkAction = null
                return
            }
            JalreriaViewModel.AppLinkAction.TeamMotivation -> {
                launchEditTeam()
                jalreriaViewModel.appLinkAction = null
            }
            JalreriaViewModel.AppLinkAction.ShareTeamMospace -> {
                (activity as JalreriaActivity).shareMOSpace()
                jalreriaViewModel.appLinkAction = null
            }
            JalreriaViewModel.AppLinkAction.TeamPhotoUpdate -> {
                // The action is cleared even for non-captains, who do not get the camera.
                if (isTeamCaptain()) launchJalreriaCamera()
                jalreriaViewModel.appLinkAction = null
            }
            JalreriaViewModel.AppLinkAction.InviteTeamMember -> {
                launchAddTeamMember()
                jalreriaViewModel.appLinkAction = null
            }
            JalreriaViewModel.AppLinkAction.ViewAllTeamMembers -> {
                launchViewAllTeamFundRaiser()
                jalreriaViewModel.appLinkAction = null
            }
            JalreriaViewModel.AppLinkAction.SetIndividualChallenge -> {
                launchSetTeamPhysicalChallenge()
                jalreriaViewModel.appLinkAction = null
            }

            else -> return
        }
    }

    /**
     * Captain status is read once, when the view is created. Unlike the member observer updates,
     * this localisation is not redone if the member's role changes later.
     */
    private fun initLocalization() {
        mBinding?.let {
            it.clFund.localizationViews(jalreriaViewModel, isTeamCaptain())
            it.clPhysical.localizationViews(jalreriaViewModel, isTeamCaptain())
            it.clPhoto.localization(jalreriaViewModel, isTeamCaptain())
            it.clUser.localization(jalreriaViewModel, isTeamCaptain())
            it.clActivity.localization(jalreriaViewModel)
            it.clTeamMembers.localization(jalreriaViewModel)
            localiseViews(
                it.tvTitleTeams, it.tvSubTitle,
                it.btnCreateTeam, it.btnSearchTeam,
                it.mtvBackToTop, it.mtvBanner
            )
        }
    }

    /**
     * Three views share onClick. The leave button is first set here using the member data
     * available now, and the member observer sets it again on each emission.
     */
    private fun initViews() {
        mBinding?.btnCreateTeam?.setOnClickListener(this)
        mBinding?.btnSearchTeam?.setOnClickListener(this)
        mBinding?.mtvBackToTop?.setOnClickListener(this)
        updateTeamLeaveButton()
        initListener()
    }

    private fun initListener() {
        mBinding?.btnPositive?.setOnClickListener {
            jalreriaViewModel.trackMixPanel(
                "button_clicked",
                mapOf(
                    Pair("screen_name", "Team Space"),
                    Pair("button_text", "Leave Team or Join Another Team"),
                    Pair("context", "Team_Space")
                )
            )
            invokeLeaveTeam()
        }

        // editMode only chooses the analytics label. Non-captains cannot open the camera from the
        // photo card.
        mBinding?.clPhoto?.photoListener = { editMode ->
            if (isTeamCaptain()) launchJalreriaCamera(editMode)
        }

        mBinding?.clUser?.userInfoListener = { result ->
            when (result) {
                TeamsInfoCard.Route.ADD -> {
                    launchAddTeamMember()
                }
                TeamsInfoCard.Route.EDIT -> {
                    launchEditTeam()
                }
                TeamsInfoCard.Route.MANAGE -> {
                    navToManageTeam()
                }
            }
        }

        mBinding?.clFund?.fundCardListener = { empty, result ->
            when (result) {
                TeamFundraiserCard.Result.ADD -> {
                    launchAddTeamMember()
                }
                TeamFundraiserCard.Result.FUND_GOAL_REACHED -> {
                    // The card's empty flag alone decides whether the goal banner is shown.
                    mBinding?.mtvBanner?.visibility = if (empty) View.VISIBLE else View.GONE
                }
                TeamFundraiserCard.Result.VIEW_ALL_DONATIONS -> {
                    launchViewAllTeamFundRaiser()
                }
                TeamFundraiserCard.Result.FUNDRAISING_TARGET -> {
                    if (isTeamCaptain()) launchSetTeamFundRaiserTarget()
                }
                TeamFundraiserCard.Result.VIEW_LEADERBOARD -> {
                    jalreriaViewModel.trackMixPanel(
                        "button_clicked",
                        mapOf(
                            Pair("screen_name", "Team Space"),
                            Pair("button_text", "Top Fundraisers Leaderboard"),
                            Pair("context", "Team_Space")
                        )
                    )
                    launchFundRaisingLeaderboard()
                }
            }
        }
        // The tapped member's user id is passed as it is, with no empty-string fallback.
        mBinding?.clFund?.eventListener = { data ->
            navigateToMiniMoSpace(data.userId)
        }

        mBinding?.clPhysical?.physicalCardListener = { result, data ->
            when (result) {
                TeamPhysicalCard.Route.ADD -> {
                    launchAddTeamMember()
                }
                TeamPhysicalCard.Route.MINIMOSPACE -> {
                    navigateToMiniMoSpace(data?.userId ?: "")
                }
                TeamPhysicalCard.Route.EDIT -> {
                    if (isTeamCaptain()) launchSetTeamPhysicalChallenge()
                }
                TeamPhysicalCard.Route.LEADERBOARD -> {
                    jalreriaViewModel.trackMixPanel(
                        "button_clicked",
                        mapOf(
                            Pair("screen_name", "Team Space"),
                            Pair("button_text", "Top Movers Leaderboard"),
                            Pair("context", "Team_Space")
                        )
                    )
                    launchDistanceLeaderboard()
                }
            }
        }

        mBinding?.clActivity?.activityCardListener = {
            launchViewAllTeamActivity()
        }

        // Starts with no toolbar elevation, then adds elevation whenever the scroll view is
        // scrolled below the top (scrollY > 0).
        getJalreriaActivity()?.addElevation(false)

        mBinding?.nsv?.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            getJalreriaActivity()?.addElevation(scrollY > 0)
        }

        // The floating share button sends two analytics events and then opens the same share
        // dialog as the member card.
        mBinding?.btnShareTeamSpace?.setOnClickListener {
            jalreriaViewModel.track("click_cta",
                mapOf(
                    Pair("button_text", "Team Space Share Button Floating"),
                    Pair("screen_name", "Teams Landing Screen")
                )
            )
            jalreriaViewModel.trackMixPanel(
                "button_clicked",
                mapOf(
                    Pair("screen_name", "Team Space"),
                    Pair("button_text", "Share button"),
                    Pair("context", "Team_Space")
                )
            )
            shareTeamSpace()
        }
    }

    private fun navToManageTeam() {
        findNavController().navigate(TeamsFragmentDirections.actionTeamsFragmentToTeamManageFragment())
    }

    /**
     * USER_ID can be an empty string when the caller had no member data.
     */
    private fun navigateToMiniMoSpace(userId: String?) {
        val bundle = Bundle()
        bundle.putString("USER_ID", userId)
        findNavController().navigate(R.id.action_teamsFragment_to_miniMoSpaceFragment, bundle)
    }

    /**
     * Sets postDelay to 1000 and clears isUploading before navigating, so delayed thumbnail
     * redraws are allowed again until a new crop result arrives.
     */
    private fun launchJalreriaCamera(editMode:Boolean = false) {
        stickerViewModel.postDialogTypeSelected(PostDialogOptionEnum.TEAM_IMAGE)
        postDelay = 1000L
        isUploading = false
        val bundle = Bundle()
        // These flags and the current picture URI configure the sticker screen for a gallery-only
        // team image.
        bundle.putBoolean("IS_TAKE_PHOTO", true)
        bundle.putBoolean("IS_TEAM_IMAGE", true)
        bundle.putBoolean("IS_GALLERY_IMAGE_ONLY", true)
        bundle.putString("PROFILE_IMAGE_URI", viewModel.getTeamProfilePictureUri())
        bundle.putString("POSITIVE_BUTTON_NAME", "TEAM_PROFILE_PHOTO")
        jalreriaViewModel.trackMixPanel(
            "button_clicked",
            mapOf(
                Pair("screen_name", "Team Space"),
                Pair("button_text", if(editMode) "Edit Team Space Image" else "Add Team Space Image"),
                Pair("context", "Team_Space")
            )
        )
        // These shared analytics fields are written before navigating, so the camera screen's
        // events can read them.
        MixpanelConstants.MP_PREVIOUS_SCREEN = "Team Space"
        MixpanelConstants.MP_CURRENT_CONTEXT = "Team_Space_Edit_Team_Space_Image"
        findNavController().navigate(
            R.id.stickerFragment,
            bundle
        )
    }

    private fun launchEditTeam() {
        // Like the other launch methods below, this tracks a click_cta event on this screen's view
        // model and then navigates.
        viewModel.track(
            "click_cta",
            mapOf(
                Pair("button_text", "Edit Team Profile"),
                Pair("screen_name", "Team Onboarding Screen")
            )
        )
        findNavController().navigate(TeamsFragmentDirections.actionTeamsFragmentToTeamMotivateFragment())
    }

    private fun launchAddTeamMember() {
        viewModel.track(
            "click_cta",
            mapOf(
                Pair("button_text", "Add team member"),
                Pair("screen_name", "Team Onboarding Screen")
            )
        )
        findNavController().navigate(TeamsFragmentDirections.actionTeamsFragmentToAddTeamFragment())
    }

    /**
     * Callers check captain status first; this method does not check it.
     */
    private fun launchSetTeamFundRaiserTarget() {
        viewModel.track(
            "click_cta",
            mapOf(
                Pair("button_text", "Set Fundraising Target"),
                Pair("screen_name", "Team Onboarding Screen")
            )
        )
        jalreriaViewModel.trackMixPanel(
            "button_clicked",
            mapOf(
                Pair("screen_name", "Team Space"),
                Pair("button_text", "Team Fundraising"),
                Pair("context", "Team_Space")
            )
        )
        // Sets the shared analytics screen and context before the target screen opens.
        MixpanelConstants.MP_PREVIOUS_SCREEN = "Team Space"
        MixpanelConstants.MP_CURRENT_CONTEXT = "Team_Space"

        findNavController().navigate(TeamsFragmentDirections.actionTeamsFragmentToTeamSetFundTargetFragment())
    }

    private fun launchFundRaisingLeaderboard() {
        findNavController().navigate(
            TeamsFragmentDirections.actionTeamsFragmentToTeamFundraisingLeaderboardFragment()
        )
    }

    private fun launchDistanceLeaderboard() {
        findNavController().navigate(
            TeamsFragmentDirections.actionTeamsFragmentToTeamDistanceLeaderboardFragment()
        )
    }

    private fun launchSetTeamPhysicalChallenge() {
        viewModel.track(
            "click_cta",
            mapOf(
                Pair("button_text", "Add team physical challenge"),
                Pair("screen_name", "Team Onboarding Screen")
            )
        )
        findNavController().navigate(TeamsFragmentDirections.actionTeamsFragmentToSetTeamPhysicalFragment())
    }

    private fun launchViewAllTeamActivity() {
        viewModel.track(
            "click_cta",
            mapOf(
                Pair("button_text", "Open all team activity"),
                Pair("screen_name", "Team Onboarding Screen")
            )
        )
        findNavController().navigate(TeamsFragmentDirections.actionTeamsFragmentToTeamActivityFragment())
    }

    private fun launchViewAllTeamFundRaiser() {
        viewModel.track(
            "click_cta",
            mapOf(
                Pair("button_text", "Open all team fund raiser"),
                Pair("screen_name", "Team Onboarding Screen")
            )
        )
        findNavController().navigate(TeamsFragmentDirections.actionTeamsFragmentToTeamFundraiserFragment())
    }

    override fun handleCropImageResult(urlPath: String) {
        // Builds a file URI from the cropped image path.
        val uri = Uri.fromFile(File(urlPath))
        // Both flags are set before the preview is drawn. Member emissions that arrive during the
        // upload then skip the team refresh and the delayed thumbnail draw.
        updatePhoto = true
        isUploading = true
        mBinding?.clPhoto?.updatePhoto(uri, getCurrentMember()?.team?.defaultPicture, isTeamCaptain())
        updatePhoto(uri)
    }

    /**
     * Decodes the local file into a bitmap tied to the activity's lifecycle. The upload starts
     * only after the decode succeeds.
     */
    private fun updatePhoto(avatarUri: Uri) {
        Glide.with(requireActivity())
            .asBitmap()
            .load(avatarUri)
            .placeholder(R.drawable.ic_account)
            .error(R.drawable.ic_account)
            .into(object : CustomTarget<Bitmap>(){
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    // Shows the loader, which is hidden when the upload result arrives.
                    showLoader(true)

                    // Reloads the member first, so the new server thumbnail arrives once the flags
                    // are cleared below.
                    viewModel.updateProfilePhoto(resource).observe(viewLifecycleOwner) { isSuccess ->
                        jalreriaViewModel.reloadCurrentMember()

                        // The updatePhoto check means only the first result clears the flags and
                        // the CAMERA_DATA key, and only then can the success message appear.
                        if(updatePhoto) {
                            if (isSuccess) mBinding?.root?.showSnackbar(localiseString(R.string.localise_teams_picture_updated_success), false)
                            updatePhoto = false
                            isUploading = false
                            findNavController().currentBackStackEntry?.savedStateHandle?.remove<String>(
                                "CAMERA_DATA"
                            )
                        }

                        // A failure message is shown whenever the upload fails, even when
                        // updatePhoto was already cleared.
                        if (!isSuccess)
                            mBinding?.root?.showSnackbar(localiseString(R.string.localise_teams_photo_fail))
                        showLoader(false)
                    }
                }
                // A failed decode clears both flags so the member observer resumes. No upload and
                // no message follow.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    updatePhoto = false
                    isUploading = false
                }
                // No view shows this bitmap, so there is nothing to clear when Glide releases it.
                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }

    override fun onClick(v: View?) {
        // Create and search are matched by resource id. Back-to-top is matched by the bound view's
        // id and scrolls to the top over 1300 ms.
        when (v?.id) {
            R.id.btn_create_team -> launchCreateTeamScreen()
            R.id.btn_search_team -> navigateToTeamSearch()
            mBinding?.mtvBackToTop?.id -> {
                mBinding?.nsv?.smoothScrollTo(0, 0, 1300)
            }
        }
    }

    private fun navigateToTeamSearch() {
        viewModel.track(
            "click_cta",
            mapOf(
                Pair("button_text", "Search for a team"),
                Pair("screen_name", "Team Onboarding Screen")
            )
        )
        jalreriaViewModel.trackMixPanel(
            "button_clicked",
            mapOf(
                Pair("screen_name", "Create or Join A Team"),
                Pair("button_text", "Join a team"),
                Pair("context", "Team_Space")
            )
        )
       // The previous-screen value depends on whether the view model reports a team.
       val btnName = if(viewModel.hasTeam()) "Team Space" else "Create or Join A Team"
        MixpanelConstants.MP_PREVIOUS_SCREEN = btnName
        MixpanelConstants.MP_CURRENT_CONTEXT = "Team_Space"
        findNavController().navigate(TeamsFragmentDirections.actionTeamsFragmentToTeamSearchFragment())
    }

    private fun launchCreateTeamScreen() {
        viewModel.track(
            "click_cta",
            mapOf(
                Pair("button_text", "Create a team"),
                Pair("screen_name", "Team Onboarding Screen")
            )
        )
        jalreriaViewModel.trackMixPanel(
            "button_clicked",
            mapOf(
                Pair("screen_name", "Create or Join A Team"),
                Pair("button_text", "Create a team"),
                Pair("context", "Team_Space")
            )
        )
        // Records "Join Team" as the previous screen for the create-team flow.
        MixpanelConstants.MP_PREVIOUS_SCREEN = "Join Team"
        MixpanelConstants.MP_CURRENT_CONTEXT = "Team_Space"
        findNavController().navigate(TeamsFragmentDirections.actionTeamsFragmentToCreateTeamFragment())
    }

    override fun launchGlobalShareDialog(shareUrl: String, viewModel: JalreriaViewModel) {
        // A null or blank share URL shows the no-team alert instead of the dialog.
        if (shareUrl.isNotNullOrBlank()) {
            val dialog = MoSpaceShareDialog.newInstance(shareUrl, null, null, true)
            dialog.dialogListener = {
                startActivity(createShareIntent("TeamSpaceSharing", shareUrl))
            }
            dialog.show(childFragmentManager, MoSpaceShareDialog::class.java.name)
        } else showNoTeamAlert()
    }

    private fun showNoTeamAlert() {
        // A single-button alert. The second label is empty and both callbacks do nothing, so
        // closing the alert has no other effect.
        showAlert(
            localiseString(R.string.team_space_share_alert_title),
            localiseString(R.string.team_space_share_alert_message),
            localiseString(R.string.team_space_share_alert_button), "",
            object : DialogCallback {
                override fun leftButtonCallBack() {}

                override fun rightButtonCallBack() {}
            }
        )
    }

    /**
     * Ends the current screen-time event. Resuming reloads the member, and the member observer
     * starts a new event.
     */
    override fun onPause() {
        super.onPause()

        endTrackScreenTimeEvent()
    }

    /**
     * Starts the timer on the shared view model, then stores the properties that
     * endTrackScreenTimeEvent will report. Locale.US keeps the date digits Latin on every device;
     * the pattern produces a value such as 2000-01-01T09:30:00+0000.
     */
    private fun startTrackScreenTimeEvent(isTeam: Boolean) {
        jalreriaViewModel.startScreenTimeEvent()

        val btnName = if(isTeam) "Team Space" else "Create or Join A Team"
        val properties = JSONObject()
        properties.put("screen_name", btnName)
        properties.put("previous_screen_name", MixpanelConstants.MP_PREVIOUS_SCREEN)
        properties.put("context", "Team_Space")
        properties.put("view_date", SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).format(Date()))
        jalreriaViewModel.properties = properties
    }

    private fun endTrackScreenTimeEvent() {
        // Does nothing when properties are null, for example after onStart cleared them and before
        // any member emission.
        jalreriaViewModel.properties?.let { jalreriaViewModel.endScreenTimeEvent(it) }
    }
}
