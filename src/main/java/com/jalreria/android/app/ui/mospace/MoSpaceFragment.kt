/*
 * Renders the MoSpace screen for the signed-in member and routes its card, button and deep-link
 * actions to other destinations. onViewCreated wires the listeners and then observes
 * jalreriaViewModel.memberLiveData. Each member emission refreshes the cards, re-checks products
 * and profile completion, starts a MoSpaceViewModel fetch and polls the fitness tracker through a
 * GarlerexSDK connector that is built once. The camera destination reports back through the
 * back-stack savedStateHandle key "CAMERA_DATA". The flags isProfilePicUpdate, updateMogressImage,
 * replace and position, set before navigating there, decide whether the returned path becomes the
 * profile picture or a Mogress slot image. In a try-app session the content is hidden, only the
 * login/sign-up card is shown, and initObservers is skipped.
 */
package com.jalreria.android.app.ui.mospace

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.jalreria.android.app.JalreriaApp
import com.jalreria.android.app.R
import com.jalreria.android.app.analytics.MixpanelConstants
import com.jalreria.android.app.databinding.FragmentMospaceBinding
import com.jalreria.android.app.model.Member
import com.jalreria.android.app.model.MyowType
import com.jalreria.android.app.model.NextStepRoute
import com.jalreria.android.app.model.Photo
import com.jalreria.android.app.model.ProfileItemType
import com.jalreria.android.app.ui.activity.LoginSignUpActivity
import com.jalreria.android.app.ui.activity.JalreriaActivity
import com.jalreria.android.app.ui.activity.JalreriaViewModel
import com.jalreria.android.app.ui.adapter.MoFundAdapter
import com.jalreria.android.app.ui.custom.EventCard
import com.jalreria.android.app.ui.custom.FundraiserCard
import com.jalreria.android.app.ui.custom.LoginActionType
import com.jalreria.android.app.ui.custom.PhysicalCard
import com.jalreria.android.app.ui.custom.ProgressType
import com.jalreria.android.app.ui.custom.ScreenType
import com.jalreria.android.app.ui.custom.UserInfoCard
import com.jalreria.android.app.ui.dialog.MoSpaceShareDialog
import com.jalreria.android.app.ui.dialog.MogressImageClickDialog
import com.jalreria.android.app.ui.dialog.ProfileCompletionDialog
import com.jalreria.android.app.ui.donations.StickerViewModel
import com.jalreria.android.app.ui.donations.stickers.PostDialogOptionEnum
import com.jalreria.android.app.ui.mospace.fitnesstracker.ConnectFitnessTrackerActivity
import com.jalreria.android.app.ui.mospace.fitnesstracker.FitnessTrackerConnectionViewModel
import com.jalreria.android.app.ui.mospace.fitnesstracker.GarlerexCredentials
import com.jalreria.android.app.ui.mospace.fitnesstracker.GarlerexSdkSingleton
import com.jalreria.android.app.ui.newsfeed.NewsFeedFragment
import com.jalreria.android.app.ui.registration.ProductSelectionViewModel
import com.jalreria.android.app.utils.AppConstants
import com.jalreria.android.app.utils.UriHelper
import com.jalreria.android.app.utils.createShareIntent
import com.jalreria.android.app.utils.deleteMoGressForIndex
import com.jalreria.android.app.utils.dpToPx
import com.jalreria.android.app.utils.isNotNullOrBlank
import com.jalreria.android.app.utils.navigateSafely
import com.jalreria.android.app.utils.openInBrowser
import com.jalreria.android.app.utils.showSnackbar
import com.jalreria.android.app.utils.toJpegByteArray
import com.garlerex.sdk.GarlerexSDK
import com.garlerex.sdk.model.GarlerexError
import com.garlerex.sdk.model.GarlerexResponse
import com.garlerex.sdk.network.CoreNetworkClient
import com.garlerex.sdk.rx.doInBackground
import io.getstream.chat.android.client.ChatClient
import kotlinx.coroutines.launch
import org.json.JSONObject
import timber.log.Timber
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * handleCropImageResult overrides a supertype member and is the single entry point for camera
 * results picked up by initJalreriaCameraNavigationHandler; graph, jalreriaViewModel,
 * jalreriaActivity, currentMember, showLoader and localiseString are used here without being
 * declared in this class.
 */
class MoSpaceFragment : BaseMoSpaceFragment() {

    /**
     * Fragment-scoped. It supplies the appId, appSecretKey and partnerUserId that
     * collectFitnessTrackerStatus passes to GarlerexSdkSingleton, and its sourceListLiveData
     * drives the tracker state shown on clPhysical.
     */
    private val fitnessViewModel: FitnessTrackerConnectionViewModel by viewModels {
        graph.fitnessTrackerConnectionViewModel()
    }
    /**
     * Activity-scoped, so the PROFILE_IMAGE or MOGRESS_IMAGE choice posted through
     * postDialogTypeSelected before launchJalreriaCamera lives in an instance shared with other
     * fragments of the same activity.
     */
    private val stickerViewModel: StickerViewModel by activityViewModels {
         JalreriaApp.from(requireContext()).graph.stickerViewModelFactory()
    }
    /**
     * Main data source of the screen: donations, events, activities, profile picture, next steps,
     * session validation and the isProfilePicUpdate flag that picks the camera mode.
     */
    private val viewModel: MoSpaceViewModel by viewModels {
       graph.moSpaceViewModelFactory()
    }

    /**
     * Used only by initMoSelection to decide whether btnFundRaise is shown.
     */
    private val productSelectionViewModel: ProductSelectionViewModel by viewModels {
        graph.productSelectionViewModelFactory()
    }
    /**
     * True from a profile-picture crop result until its upload reports success. While it is set,
     * profilePicture emissions do not overwrite the local preview and activity emissions leave the
     * loader on.
     */
    private var updatePhoto: Boolean = false
    /**
     * Set when a Mogress thumbnail is tapped. handleCropImageResult consumes it and resets it, so
     * only the next camera result is treated as a Mogress image.
     */
    private var updateMogressImage: Boolean = false
    /**
     * Set by the REPLACE dialog action. It changes the snackbar text after the crop and skips
     * removing "CAMERA_DATA" in that branch.
     */
    private var replace: Boolean = false
    /**
     * Index of the Mogress slot that the next camera result, delete or save applies to. It is
     * written before the camera is opened and read back in handleCropImageResult.
     */
    internal var position: Int = 0
    /**
     * Assigned in onCreateView; every access goes through safe calls, so UI updates become no-ops
     * whenever it is null.
     */
    private var mBinding: FragmentMospaceBinding? = null
    private var mContext: Context? = null
    /**
     * True while the profile photo upload in updatePhoto is in flight, which keeps the fetch
     * observer in onViewCreated from hiding the loader.
     */
    private var isCreateProfilePictureUpdate: Boolean = false
    /**
     * Built lazily by collectFitnessTrackerStatus once partnerUserId is non-blank; onResume
     * re-polls the tracker only when it is non-null.
     */
    private var connector: GarlerexSDK? = null
    /**
     * Whether at least one next step was unread at the last nextStepsLiveData emission;
     * handleStepsStatus compares it with the current list to detect that the last unread step was
     * just completed.
     */
    private var anyStepsLeft = false

    companion object{

        fun newInstance(): MoSpaceFragment {
            return MoSpaceFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        mBinding = FragmentMospaceBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    /**
     * The loader goes up first and is lowered by whichever data callback finishes. Listeners and
     * the camera-result observer are registered before any data arrives, and all observers use
     * viewLifecycleOwner, so they are re-registered for each new view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showLoader(true)
        initView()
        initJalreriaCameraNavigationHandler()
        initLocalization()
        // Each new source list is pushed into the physical card together with jalreriaViewModel's
        // localiser for its labels.
        fitnessViewModel.sourceListLiveData.observe(viewLifecycleOwner) { sourceList ->
            mBinding?.clPhysical?.updateFitnessTrackerConnection(sourceList, jalreriaViewModel::localiseString)
        }
        // The card refresh reads viewModel.member, while handleProductsUi receives the emitted
        // member itself. On each emission initMoSelection adds another observer, fetch() is called
        // and its returned LiveData is observed, and the fitness tracker is polled again.
        jalreriaViewModel.memberLiveData.observe(viewLifecycleOwner) { member ->
            mBinding?.clUser?.update(viewModel)
            viewModel.member?.let { member ->
                mBinding?.clPhoto?.updateFundAndMoveData(member = member) {
                    localiseString(it)
                }
                mBinding?.clFund?.updateData(
                    member,
                    viewModel.donationLiveData.value.orEmpty(), ::localiseString,
                    jalreriaViewModel.configurationRepository.facebookFundraiserEnabled
                )
            }
            // Profile completion is re-evaluated and next steps are recomputed before the product
            // cards and Mogress files are refreshed for the new member.
            checkProfileCompletion()
            viewModel.setNextSteps()
            handleFiles()
            handleProductsUi(member)

            initMoSelection()
            // The loader is shown unless a profile picture update is running; a null flag counts
            // as not running, so the loader shows.
            showLoader(viewModel.isProfilePicUpdate.value != true)
            viewModel.validateSession()
            // isSuccess is not read. The loader is lowered unless a profile photo upload is still
            // pending. Pending deep links are consumed only after the fetch answers, and the
            // localized team captain label is cached in AppConstants for other screens.
            viewModel.fetch().observe(viewLifecycleOwner) { isSuccess ->
                if (!isCreateProfilePictureUpdate) {
                    showLoader(false)
                }
                consumeAppLink()
                AppConstants.teamCaptainLocalizedString = localiseString(R.string.team_captain)
            }

            // Safe to call per emission: the connector is created only once, and later calls only
            // re-query the end user id and source list.
            collectFitnessTrackerStatus()
        }
        // Real sessions get the data observers; try-app sessions hide the scroll content and the
        // share button and show only the try-app card, and no data observers are attached.
        if (!jalreriaViewModel.isTryAppSession()) {
            initObservers()
            mBinding?.cvTryAppMoSpace?.visibility = View.GONE
        } else {
            showLoader(false)
            mBinding?.nsv?.visibility = View.GONE
            mBinding?.btnShareMoSpace?.visibility = View.GONE
            mBinding?.cvTryAppMoSpace?.visibility = View.VISIBLE
            mBinding?.cvTryAppMoSpace?.localizeView(jalreriaViewModel::localiseString, ScreenType.MO_SPACE)
            // The chosen action type is saved before navigating back; LOGIN and SING_UP leave the
            // screen in the same way, so the saved value is the only difference between them.
            mBinding?.cvTryAppMoSpace?.setClickListener { loginActionType ->
                jalreriaViewModel.saveNavigationActionType(loginActionType.toString())
                when (loginActionType) {
                    LoginActionType.LOGIN -> jalreriaActivity?.onBackPressedDispatcher?.onBackPressed()
                    LoginActionType.SING_UP -> jalreriaActivity?.onBackPressedDispatcher?.onBackPressed()
                }
            }
        }
    }

    /**
     * Registered only for non-try-app sessions from onViewCreated; it attaches the data observers
     * and starts the first profile picture load.
     */
    private fun initObservers() {
        // Donations are applied only when currentMember is non-null. The same list also toggles
        // the say-thanks link and its divider.
        viewModel.donationLiveData.observe(viewLifecycleOwner) { data ->
            currentMember?.apply {
                mBinding?.clFund?.updateData(this, data.toList(), ::localiseString, jalreriaViewModel.configurationRepository.facebookFundraiserEnabled)
                updateSayThanksVisibility(data.toList())
            }
        }

        viewModel.eventLiveData.observe(viewLifecycleOwner) { data ->
            mBinding?.clEvent?.updateData(data.toMutableList())
        }

        // The activity list normally ends the initial loading state; during a profile photo update
        // the loader stays up until the upload result arrives.
        viewModel.activityLivedata.observe(viewLifecycleOwner) { data ->
            mBinding?.clPhysical?.updateData(data.toList())
            if (!updatePhoto) showLoader(false)
        }

        // Each new picture re-checks profile completion, since the image is one of the completion
        // items. The chat avatar is updated only if the session is valid, and that check reads the
        // current value of sessionValidationLiveData rather than waiting for a new emission.
        viewModel.profilePicture.observe(viewLifecycleOwner) { profileImageUri ->
            checkProfileCompletion()
            if (!updatePhoto)  mBinding?.clPhoto?.imageData = profileImageUri
            viewModel.validateSession()
            if (viewModel.sessionValidationLiveData.value == true) viewModel.updateChatImage()
        }

        // Starts the first profile picture load after its observer is registered.
        viewModel.loadProfilePicture()

        // A null list or a list with every step read sets anyStepsLeft to false; one unread step
        // sets it to true.
        viewModel.nextStepsLiveData.observe(viewLifecycleOwner) {
            val info = it?.filter { !it.isRead }
            anyStepsLeft = info?.isNotEmpty() == true
        }

        // The value is posted back to null after the snackbar, and null is ignored by this
        // observer. This way a view recreated later does not replay the completion message from
        // the retained LiveData value.
        viewModel.nextBestCompletionLiveData.observe(viewLifecycleOwner) {
            it?.let {
                mBinding?.root?.showSnackbar(localiseString(R.string.localise_next_best_completed), false)
                viewModel.nextBestCompletionLiveData.postValue(null)
            }
        }

        // The action is cleared first so it is handled once. handleStepsStatus runs in
        // lifecycleScope afterwards to detect that the step just routed to was the last unread
        // one; SHARE_MOSPACE is excluded from that check.
        jalreriaViewModel.nextStepActionMutableLiveData.observe(viewLifecycleOwner) {
            it?.let {
                jalreriaViewModel.updateNextStepAction(null)
                routeToNextStep(it)
                if (it != NextStepRoute.SHARE_MOSPACE) {
                    lifecycleScope.launch {
                        handleStepsStatus()
                    }
                }
            }
        }

        // Null means no validation result yet. A false result logs the member out, except in
        // try-app sessions, which have no real session to validate.
        viewModel.sessionValidationLiveData.observe(viewLifecycleOwner) {
            it?.let {
                if(!it && !jalreriaViewModel.isTryAppSession()) {
                    handleLogoutUser()
                }
            }
        }
    }

    /**
     * getProfileCompletionCount returns null when nothing is left to complete; the completion link
     * is hidden in that case, otherwise its count text is resolved against the context and the
     * link is shown.
     */
    private fun checkProfileCompletion() {
        viewModel.getProfileCompletionCount(requireContext())?.let {
            mBinding?.mtvCompletionCount?.text = it.resolve(requireContext())
            mBinding?.clLink0?.visibility = View.VISIBLE
        } ?: run {
            mBinding?.clLink0?.visibility = View.GONE
        }
    }

    /**
     * The thank-donors link and the divider next to it are shown only when at least one donation
     * exists; an empty list hides both.
     */
    private fun updateSayThanksVisibility(donationList: List<MoFundAdapter.DonationData>) {
        mBinding?.clLink1?.visibility = if (donationList.isNotEmpty()) View.VISIBLE else View.GONE
        mBinding?.vMiddle?.visibility = if (donationList.isNotEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * consumeAppLink runs here and again after each fetch. Every branch clears appLinkAction, so a
     * pending deep link opens only once, whichever caller reaches it first.
     */
    override fun onStart() {
        super.onStart()
        jalreriaViewModel.track(
            "screenName",
            mapOf(
                "screen_name" to "Mospace Landing Screen",
                "screen_class" to MoSpaceFragment::class.java.simpleName
            )
        )
        consumeAppLink()
    }

    /**
     * The screen-time event started here is closed in onPause. Mogress files are reloaded because
     * images may have changed on another screen. The tracker is re-polled only once a connector
     * exists, since the first connector is built from the member observer.
     */
    override fun onResume() {
        super.onResume()
        startTrackScreenTimeEvent()
        handleFiles()
        if (connector != null) collectFitnessTrackerStatus()
    }

    /**
     * Example: with a blank partnerUserId no connector is built and nothing happens. With a
     * connector, getEndUserID is first called directly on the calling thread. A non-blank id goes
     * straight to the source list fetch. Otherwise the id is requested again inside
     * doInBackground; an IOException there is turned into an ACCESS_TOKEN_INVALID error response,
     * and only a successful response leads to the source list fetch.
     */
    private fun collectFitnessTrackerStatus() {
        Timber.tag("partnerUserId").d("collectFitnessTrackerStatus: %s", fitnessViewModel.partnerUserId)
        //Check if already initialized to avoid multiple instances
        if (connector == null && fitnessViewModel.partnerUserId.isNotNullOrBlank()) {
            connector = GarlerexSdkSingleton.getInstance(
                context?.applicationContext, GarlerexCredentials(
                    appId = fitnessViewModel.appId,
                    appSecretKey = fitnessViewModel.appSecretKey,
                    partnerUserId = fitnessViewModel.partnerUserId,
                ),
                null
            )
        }
        connector?.let {
            val accessTokenResponse = it.getEndUserID()
            val id = accessTokenResponse.data
            when {
                id != null && !id.isBlank() -> doInBackground { sourceListFrom(connector) }
                else -> doInBackground(background = {
                    try {
                        it.getEndUserID()
                    } catch (e: IOException) {
                        GarlerexResponse(
                            error = GarlerexError(
                                CoreNetworkClient.Companion.CoreErrorMap.ACCESS_TOKEN_INVALID.code,
                                message = e.localizedMessage
                            )
                        )
                    }
                }) { result ->
                    when {
                        result.successful -> doInBackground { sourceListFrom(connector) }
                        else -> Timber.e("Error getting access token: ${result.error}")
                    }
                }

            }
        }
    }

    /**
     * A null connector, null user information or missing connectedSources all pass a null list to
     * getSourceList, which publishes the result through sourceListLiveData.
     */
    private fun sourceListFrom(it: GarlerexSDK?) = fitnessViewModel.getSourceList(
        it?.getUserInformation()?.data?.connectedSources?.toList(),
        true
    )

    /**
     * The Garlerex singleton is torn down before the logout, so a later
     * GarlerexSdkSingleton.getInstance call is not served by the old instance. The host activity
     * is then finished after LoginSignUpActivity starts, which removes it from the back stack.
     */
    private fun handleLogoutUser() {
        GarlerexSdkSingleton.destroy()
        viewModel.logout()
        startActivity(LoginSignUpActivity.newIntent(requireActivity()))
        activity?.finish()
    }

    /**
     * Runs the deep-link action stored on the shared view model and then clears it. Donations and
     * ViewAllDonations lead to the same list screen. Actions not listed, including null, are
     * ignored.
     */
    private fun consumeAppLink() {
        when (jalreriaViewModel.appLinkAction) {
            JalreriaViewModel.AppLinkAction.Donations -> {
                launchDonationListFragment()
                jalreriaViewModel.appLinkAction = null
            }

            JalreriaViewModel.AppLinkAction.WaysToFundraise -> {
                launchWayYourWay()
                jalreriaViewModel.appLinkAction = null
            }

            JalreriaViewModel.AppLinkAction.SetFundraisingTarget -> {
                launchFundRaiseFragment()
                jalreriaViewModel.appLinkAction = null
            }

            JalreriaViewModel.AppLinkAction.ViewAllDonations -> {
                launchDonationListFragment()
                jalreriaViewModel.appLinkAction = null
            }

            JalreriaViewModel.AppLinkAction.Mogress -> {
                launchYourMogress()
                jalreriaViewModel.appLinkAction = null
            }

            JalreriaViewModel.AppLinkAction.SetIndividualTarget -> {
                launchSetPhysicalUI()
                jalreriaViewModel.appLinkAction = null
            }

            JalreriaViewModel.AppLinkAction.IndividualPhotoUpdate -> {
                launchJalreriaCamera()
                jalreriaViewModel.appLinkAction = null
            }

            JalreriaViewModel.AppLinkAction.UpdateMotivation -> {
                launchEditProfile()
                jalreriaViewModel.appLinkAction = null
            }

            JalreriaViewModel.AppLinkAction.ViewAllEvents -> {
                launchEditEvent()
                jalreriaViewModel.appLinkAction = null
            }
            JalreriaViewModel.AppLinkAction.CreateEvent -> {
                launchHostEvent()
                jalreriaViewModel.appLinkAction = null
            }

            JalreriaViewModel.AppLinkAction.ShareMospace -> {
                (activity as JalreriaActivity).shareMOSpace()
                jalreriaViewModel.appLinkAction = null
            }

            JalreriaViewModel.AppLinkAction.NotificationSettings -> {
                (activity as JalreriaActivity).showSettingsDialog {  }
                jalreriaViewModel.appLinkAction = null
            }

            JalreriaViewModel.AppLinkAction.Chat -> {
                // The chat destination opens only when ChatClient is initialized; the action is
                // cleared either way, so a chat link that arrives before initialization is
                // dropped.
                if (ChatClient.isInitialized) {
                    (activity as JalreriaActivity).navController?.navigateSafely(
                        R.id.launch_chat
                    )
                }
                jalreriaViewModel.appLinkAction = null
            }

            JalreriaViewModel.AppLinkAction.Notification -> {
                (activity as JalreriaActivity).navController?.navigateSafely(
                    R.id.global_to_atomic_notification
                )
                jalreriaViewModel.appLinkAction = null
            }

            JalreriaViewModel.AppLinkAction.MiniMoSpace -> {
                // USER_ID carries miniMoSpaceUserId as it stands, possibly null. Both fields are
                // cleared after navigating, so the id is not reused for a later link.
                val bundle = Bundle().apply {
                    putString("USER_ID", jalreriaViewModel.miniMoSpaceUserId)
                }
                (activity as JalreriaActivity).navController?.navigateSafely(
                    R.id.global_to_mini_mo_space,
                    bundle
                )
                jalreriaViewModel.appLinkAction = null
                jalreriaViewModel.miniMoSpaceUserId = null
            }

            JalreriaViewModel.AppLinkAction.FitnessTracker -> {
                launchConnectToFitnessTracker()
                jalreriaViewModel.appLinkAction = null
            }
            else -> {}
        }
    }

    /**
     * Example: anyStepsLeft is true and, after routing, every step is read. info becomes false and
     * differs, so true is posted and the completion snackbar shows; anyStepsLeft drops to false.
     * If an unread step remains, info stays true and nothing is posted. A null list also yields
     * false. When anyStepsLeft is already false, nothing happens.
     */
    internal fun handleStepsStatus() {
        if (anyStepsLeft) {
            val info = viewModel.nextStepsLiveData.value?.any { !it.isRead == true} == true
            if (anyStepsLeft != info) viewModel.nextBestCompletionLiveData.postValue(true)
            anyStepsLeft = info
        }
    }

    /**
     * Does nothing while the binding is null. Each card localizes its own labels through
     * jalreriaViewModel, and the physical card also learns whether fitness tracker support is
     * enabled.
     */
    private fun initLocalization() {
        mBinding?.let {
            mBinding?.clPhoto?.localizeView(jalreriaViewModel)
            mBinding?.clUser?.localization(jalreriaViewModel)
            mBinding?.clFund?.localizationViews(jalreriaViewModel)
            mBinding?.clMogress?.localizeViews(jalreriaViewModel)
            mBinding?.clPhysical?.localizeViews(jalreriaViewModel)
            mBinding?.clPhysical?.setFitnessTrackerEnabled(viewModel.isFitnessTrackerEnabled())
            mBinding?.clChooseActivity?.localizeViews(jalreriaViewModel)
            mBinding?.clEvent?.localizeViews(jalreriaViewModel)
            mBinding?.clDare?.localizeViews(jalreriaViewModel)
            mBinding?.clSomething?.localizeViews(jalreriaViewModel)
            jalreriaViewModel.localiseViews(
                it.btnFundRaise, it.mtvThanks, it.mtvDonations,
                it.mtvShareMo, it.mtvBanner, it.mtvBackToTop,
                it.mtvProfileCompletion, it.mtvComplete
            )
        }
    }

    private fun initView() {
        initListener()
    }

    /**
     * products is a snapshot taken once. setProducts then seeds each key with its current
     * selection state, which triggers the observer. Example: with A selected out of A, B and C,
     * filteredList holds B and C, availableSelectedTypes holds A's parsed type, and the fundraise
     * button is shown if B or C may still be chosen alongside it. Keys that parseKey cannot map
     * are dropped, and a null map leaves the button unchanged.
     */
    private fun initMoSelection() {
        val products:MutableList<ProductSelectionViewModel.ProductViewModel> = productSelectionViewModel.products.toMutableList()
        productSelectionViewModel.selectedProductsLiveData.observe(viewLifecycleOwner){ selectedProducts ->
            if(selectedProducts != null){
                val filteredList = products.filter {
                    !productSelectionViewModel.isItemSelected(it.key)
                }
                val availableSelectedTypes = selectedProducts.filterValues { it }.mapNotNull { (key, value) ->
                    ProductSelectionViewModel.parseKey(key)
                }

                val canSelectAProduct = filteredList.any { model ->
                    ProductSelectionViewModel.canSelectProduct(
                        ProductSelectionViewModel.parseKey(model.key),
                        availableSelectedTypes.toTypedArray()
                    )
                }
                mBinding?.btnFundRaise?.visibility  = if (canSelectAProduct) View.VISIBLE else View.GONE
            }
        }

        productSelectionViewModel.setProducts(
            products.associate {
                it.key to productSelectionViewModel.isItemSelected(it.key)
            }
        )
    }

    /**
     * The event card follows intentHost. Without moveStats or a target, no other card changes.
     * intentMyow takes precedence over intentMove: it shows exactly one of the four activity
     * cards, while intentMove only updates and shows the physical card and leaves the others as
     * they were.
     */
    private fun handleProductsUi(member: Member) {
        mBinding?.let { binding ->
            binding.clEvent.visibility = if (member.intentHost) View.VISIBLE  else View.GONE
            val moveStats = member.moveStats
            moveStats?.target?.let { target ->
                if (member.intentMyow) {
                    // Each apply returns the card itself, so visibleCard is the card just updated.
                    // An unmatched target type falls back to the choose-activity card without
                    // updating any card.
                    val visibleCard:View = when (target.type) {
                        MyowType.Physical -> {
                            binding.clPhysical.apply {
                                updateGraph(target) {
                                    localiseString(it)
                                }
                            }
                        }
                        MyowType.Dare -> {
                            binding.clDare.apply {
                                updateView(target)
                            }
                        }
                        MyowType.GiveUp -> {
                            binding.clSomething.apply {
                                updateView(target)
                            }
                        }
                        else -> binding.clChooseActivity
                    }
                    // Hides every activity card except the chosen one, so a type change between
                    // member emissions does not leave two cards visible.
                    arrayOf(
                        binding.clDare,
                        binding.clSomething,
                        binding.clPhysical,
                        binding.clChooseActivity,
                    ). forEach {
                        it.visibility = if (it == visibleCard) View.VISIBLE else View.GONE
                    }
                }else if(member.intentMove){
                    binding.clPhysical.apply {
                        updateGraph(target) {
                            localiseString(it)
                        }
                        visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    private fun initListener() {
        mBinding?.clLink0?.setOnClickListener {
            jalreriaViewModel.trackMixPanel(
                "button_clicked",
                mapOf(
                    "screen_name" to "Mo Space",
                    "button_text" to "Profile Completion",
                    "context" to "Mo_Space"
                )
            )
            launchProfileCompletionDialog()
        }

        // The activity's elevation is turned on as soon as the content is scrolled away from the
        // top and turned off again at scrollY 0.
        mBinding?.nsv?.setOnScrollChangeListener { _: NestedScrollView?, _: Int, scrollY: Int, _: Int, _: Int ->
            jalreriaActivity?.addElevation(scrollY > 0)
        }

        mBinding?.btnFundRaise?.setOnClickListener {
            jalreriaViewModel.trackMixPanel(
                "button_clicked",
                mapOf(
                    "screen_name" to "Mo Space",
                    "button_text" to "Add a Way to Fundraise",
                    "context" to "Mo_Space"
                )
            )
            launchWayYourWay()
        }

        mBinding?.clLink2?.setOnClickListener {
            jalreriaViewModel.trackMixPanel(
                "button_clicked",
                mapOf(
                    "screen_name" to "Mo Space",
                    "button_text" to "Share Mo Space and Get Donations",
                    "context" to "Mo_Space"
                )
            )
            jalreriaActivity?.shareMOSpace()
        }

        mBinding?.mtvThanks?.setOnClickListener { launchDonationListFragment() }
        mBinding?.mtvDonations?.setOnClickListener { launchDonationListFragment() }
        // NestedScrollView's three-argument smoothScrollTo takes a duration in milliseconds, so
        // this scroll to the top lasts 1300 ms.
        mBinding?.mtvBackToTop?.setOnClickListener { mBinding?.nsv?.smoothScrollTo(0, 0, 1300) }

        // Setting isProfilePicUpdate to true before launchJalreriaCamera makes the camera open in
        // PROFILE_PHOTO mode and makes handleCropImageResult take the profile branch. isAdd only
        // changes the tracked button text.
        mBinding?.clPhoto?.photoListener = { isAdd ->
            viewModel.isProfilePicUpdate.value = true
            jalreriaViewModel.track(
                "click_cta",
                mapOf(
                    "button_text" to "Upload profile picture",
                    "screen_name" to "Mospace Landing Screen"
                )
            )
            jalreriaViewModel.trackMixPanel(
                "button_clicked",
                mapOf(
                    "screen_name" to "Mo Space",
                    "button_text" to if (isAdd) "Add Profile Image" else "Edit Profile Image",
                    "context" to "Mo_Space"
                )
            )
            stickerViewModel.postDialogTypeSelected(PostDialogOptionEnum.PROFILE_IMAGE)
            MixpanelConstants.MP_PREVIOUS_SCREEN = "Mo Space"
            MixpanelConstants.MP_CURRENT_CONTEXT = "Profile_Image"
            launchJalreriaCamera()
        }

        // Scrolls to the physical card or the fundraising card, depending on which progress
        // indicator on the photo card was tapped.
        mBinding?.clPhoto?.progressListener = {
            when (it) {
                ProgressType.MOVE -> mBinding?.clPhysical?.let { child -> smoothScrollToChild(child) }
                ProgressType.FUND -> mBinding?.clFund?.let { child -> smoothScrollToChild(child) }
            }
        }

        mBinding?.clMogress?.photoCardListener = {
            jalreriaViewModel.trackMixPanel(
                "button_clicked",
                mapOf(
                    "screen_name" to "Mo Space",
                    "button_text" to "Add to your Mogress",
                    "context" to "Mo_Space"
                )
            )
            launchYourMogress()
        }
        // Sets the Mogress flag and clears the profile flag, so the next camera result fills the
        // tapped slot instead of replacing the profile picture.
        mBinding?.clMogress?.photoItemListener = { index, photoUri ->
            updateMogressImage = true
            viewModel.isProfilePicUpdate.value = false
            handleListener(index, photoUri)
        }
        // Passes whatever currentMember id exists at listener setup; it can still be null at this
        // point, because member data arrives later.
        mBinding?.clMogress?.updateMemberId(currentMember?.id)
        // FUND_GOAL_REACHED does not navigate; it only shows or hides the goal banner according to
        // isGoalReached.
        mBinding?.clFund?.fundCardListener = { isGoalReached, result ->
            when (result) {
                FundraiserCard.Result.FUNDRAISING_TARGET -> {
                    jalreriaViewModel.trackMixPanel(
                        "button_clicked",
                        mapOf(
                            "screen_name" to "Mo Space",
                            "button_text" to "My Fundraising",
                            "context" to "Mo_Space"
                        )
                    )
                    launchFundRaiseFragment()
                }
                FundraiserCard.Result.VIEW_ALL_DONATIONS -> launchDonationListFragment()
                FundraiserCard.Result.ASK_FOR_DONATIONS -> {
                    jalreriaViewModel.trackMixPanel(
                        "button_clicked",
                        mapOf(
                            "screen_name" to "Mo Space",
                            "button_text" to "Donate to Yourself",
                            "context" to "Mo_Space"
                        )
                    )
                    launchDonationFragment()
                }
                FundraiserCard.Result.FUND_GOAL_REACHED -> {
                    mBinding?.mtvBanner?.visibility = if (isGoalReached) View.VISIBLE else View.GONE
                }
                FundraiserCard.Result.FACEBOOK_FUNDRAISER -> {
                    jalreriaViewModel.track(
                        "click_cta",
                        mapOf(
                            "button_text" to "Create a Facebook fundraiser",
                            "screen_name" to "Mospace Landing Screen"
                        )
                    )
                    jalreriaViewModel.trackMixPanel(
                        "button_clicked",
                        mapOf(
                            "screen_name" to "Mo Space",
                            "button_text" to "Facebook Fundraiser",
                            "context" to "Mo_Space"
                        )
                    )
                    jalreriaActivity?.launchFBFundRaise()
                }
            }
        }

        // EDIT and CREATE track the same event and open the same edit profile screen; FEED
        // switches to the news feed tab filtered to the member's posts.
        mBinding?.clUser?.userInfoListener = { result ->
            when (result) {
                UserInfoCard.Route.EDIT -> {
                    jalreriaViewModel.trackMixPanel(
                        "button_clicked",
                        mapOf(
                            "screen_name" to "Mo Space",
                            "button_text" to "Add Motivation",
                            "context" to "Mo_Space"
                        )
                    )
                    launchEditProfile()
                }
                UserInfoCard.Route.CREATE -> {
                    jalreriaViewModel.trackMixPanel(
                        "button_clicked",
                        mapOf(
                            "screen_name" to "Mo Space",
                            "button_text" to "Add Motivation",
                            "context" to "Mo_Space"
                        )
                    )
                    launchEditProfile()
                }

                UserInfoCard.Route.FEED -> {
                    jalreriaViewModel.trackMixPanel(
                        "button_clicked",
                        mapOf(
                            "screen_name" to "Mo Space",
                            "button_text" to "Go to your feed",
                            "context" to "Mo_Space"
                        )
                    )
                    launchMyPosts()
                }
            }
        }


        mBinding?.clEvent?.eventListener = {
            when (it) {
                EventCard.Route.CREATE -> launchHostEvent()
                EventCard.Route.ALL_EVENT -> launchEditEvent()
            }
        }

        // The event link string is parsed as a Uri and opened in a browser; nothing happens if the
        // fragment has no context.
        mBinding?.clEvent?.eventItemClickListener = {
            context?.let { ctx -> Uri.parse(it).openInBrowser(ctx) }
        }

        // Each physical card route maps to one destination; FITNESS starts a separate activity
        // instead of a navigation destination.
        mBinding?.clPhysical?.physicalCardListener = {
            when (it) {
                PhysicalCard.Route.PHYSICAL -> launchSetPhysicalUI()
                PhysicalCard.Route.ACTIVITY -> launchSetActivity()
                PhysicalCard.Route.ALL -> launchAllPhysicalChallenge()
                PhysicalCard.Route.FITNESS -> launchConnectToFitnessTracker()
            }
        }

        mBinding?.clDare?.genCardListener = {
            launchDareFragment()
        }

        mBinding?.clSomething?.genCardListener = {
            launchGiveUpFragment()
        }

        mBinding?.clChooseActivity?.eventListener = {
            launchChooseActivityType()
        }

        mBinding?.btnShareMoSpace?.setOnClickListener {
            jalreriaViewModel.trackMixPanel(
                "button_clicked",
                mapOf(
                    "screen_name" to "Mo Space",
                    "button_text" to "Share",
                    "context" to "Mo_Space"
                )
            )
            jalreriaViewModel.track(
                "click_cta",
                mapOf(
                    "button_text" to "Mo Space Share Button Floating",
                    "screen_name" to "Mospace Landing Screen"
                )
            )
            jalreriaActivity?.shareMOSpace(true)
        }
    }

    /**
     * The dialog gets a snapshot of the completion data. Its listener tracks the tapped item, sets
     * the previous screen to "Complete Profile" (which endTrackScreenTimeEvent keeps), routes to
     * the matching flow and dismisses itself. The profile image item takes the same camera path as
     * tapping the photo card.
     */
    private fun launchProfileCompletionDialog() {
        val dialog = ProfileCompletionDialog.newInstance(viewModel.getProfileCompletionData())
        dialog.dialogListener = {
            val eventButtonText = when (it) {
                ProfileItemType.PROFILE_IMAGE -> "Add A Profile Image"
                ProfileItemType.FUNDRAISING_TARGET -> "Set Fundraising Target"
                ProfileItemType.MOTIVATION -> "Write Motivation"
            }
            jalreriaViewModel.trackMixPanel(
                "button_clicked",
                mapOf(
                    "screen_name" to "Complete Profile",
                    "button_text" to eventButtonText,
                    "context" to "Mo_Space"
                )
            )
            MixpanelConstants.MP_PREVIOUS_SCREEN = "Complete Profile"
            when (it) {
                ProfileItemType.PROFILE_IMAGE -> {
                    viewModel.isProfilePicUpdate.value = true
                    PostDialogOptionEnum.PROFILE_IMAGE.run { stickerViewModel.postDialogTypeSelected(
                        this
                    ) }
                    MixpanelConstants.MP_CURRENT_CONTEXT = "Profile_Image"
                    launchJalreriaCamera()
                }
                ProfileItemType.FUNDRAISING_TARGET -> {
                    val action =
                        MoSpaceFragmentDirections.actionMoSpaceFragmentToSetFundTargetFragment()
                    findNavController().navigate(action)
                }
                ProfileItemType.MOTIVATION -> launchEditProfile()
            }
            dialog.dismiss()
        }
        dialog.show(childFragmentManager, ProfileCompletionDialog::class.java.name)
    }

    /**
     * Records the upload event under the Mogress target screen name before choosing between the
     * options dialog and the camera.
     */
    private fun handleListener(pos: Int, photoData: Photo?) {
        jalreriaViewModel.track(
            "click_cta",
            mapOf(
                "button_text" to "Upload or take a photo",
                "screen_name" to "Mogress Target Screen"
            )
        )
        launchImagePicker(pos, photoData)
    }

    /**
     * A slot whose thumbnail is not Uri.EMPTY is treated as filled and opens the
     * replace/delete/save dialog. An empty slot goes straight to the camera with its position
     * stored. A null photoData also compares unequal to Uri.EMPTY, so it takes the dialog branch.
     */
    private fun launchImagePicker(pos: Int, photoData: Photo?) {
        if (photoData?.thumbnailURL != Uri.EMPTY) {
            val replaceText = localiseString(R.string.localise_mospace_yourmogress_replace)
            val deleteText = localiseString(R.string.localise_mospace_yourmogress_delete)
            val saveImage = localiseString(R.string.mogress_save_to_gallery)
            val dialog =
                MogressImageClickDialog.newInstance(replaceText, deleteText, saveImage, true)
            dialog.dialogListener = {
                handleDialogClick(dialog, it, pos, photoData)
            }
            dialog.show(childFragmentManager, MogressImageClickDialog::class.java.name)
        } else {
            PostDialogOptionEnum.MOGRESS_IMAGE.run { stickerViewModel.postDialogTypeSelected(this) }
            position = pos
            launchJalreriaCamera()
        }
    }

    /**
     * position is stored before the action, so a REPLACE result lands in the same slot. DELETE
     * removes the stored image for this member and index, then blanks the slot in the card. SAVE
     * acts only when the thumbnail has a file path; a missing file just lowers the loader.
     */
    private fun handleDialogClick(
        dialog: MogressImageClickDialog,
        actionType: MogressImageClickDialog.ACTIONTYPE,
        pos: Int,
        photoData: Photo?,
    ) {
        position = pos
        dialog.dismiss()
        when (actionType) {
            MogressImageClickDialog.ACTIONTYPE.REPLACE -> {
                PostDialogOptionEnum.MOGRESS_IMAGE.run { stickerViewModel.postDialogTypeSelected(this) }
                replace = true
                launchJalreriaCamera()
            }
            MogressImageClickDialog.ACTIONTYPE.DELETE -> {
                deleteMoGressForIndex(context, pos, currentMember?.id)
                updateFiles(position, Uri.EMPTY)
                val mogressImageDeleteText = localiseString(R.string.localise_mogress_image_delete)
                mBinding?.root?.showSnackbar(mogressImageDeleteText)
            }
            MogressImageClickDialog.ACTIONTYPE.SAVE -> {
                if (photoData?.thumbnailURL != Uri.EMPTY && photoData?.thumbnailURL?.path != null) {
                    showLoader(true)
                    val file = File(photoData.thumbnailURL!!.path)
                    if (file.exists()) {
                        val bitmap = BitmapFactory.decodeFile(file.path)
                        saveImage(bitmap)
                    } else {
                        showLoader(false)
                    }
                }
            }
        }
    }

    /**
     * On a write failure the loader is lowered, an error snackbar is shown and the method returns
     * before scanning. On success the media scanner is told about the new path, with no MIME types
     * and no callback, so the gallery can list the file.
     */
    private fun saveImage(finalBitmap: Bitmap) {
        val savedFile = try {
            saveBitmap(finalBitmap)
        } catch (e: Exception) {
            showLoader(false)
            showSnackbarError(getString(R.string.localise_mospace_photo_failure))
            return
        }
        MediaScannerConnection.scanFile(
            context,
            arrayOf(savedFile.toString()),
            null,
            null
        )
        showLoader(false)
        showSnackbar(R.string.localise_donation_sticker_save_success)
    }

    /**
     * The file is named Mogress_ followed by System.currentTimeMillis() and .jpg inside the public
     * Downloads directory; use closes the stream whether or not the write succeeds.
     */
    private fun saveBitmap(bitmap: Bitmap): File {
        val file = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath
                    + "/Mogress_" + System.currentTimeMillis() + ".jpg"
        )
        // Write errors are logged and rethrown, so the caller neither scans the path nor shows
        // the success snackbar.
        try {
            FileOutputStream(file).use { it.write(bitmap.toJpegByteArray()) }
        } catch (e: Exception) {
            Timber.tag("saveBitmap").e("Error: ${e.message}")
            throw e
        }
        return file
    }

    /**
     * A non-empty path stored under "CAMERA_DATA" on this back-stack entry is handed to
     * handleCropImageResult; null or empty values are ignored. The key is removed after a
     * successful profile upload or a non-replace Mogress save, so a recreated view does not find
     * the same path again.
     */
    private fun initJalreriaCameraNavigationHandler() {
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<String?>("CAMERA_DATA")
            ?.observe(viewLifecycleOwner) { path ->
                path?.let {
                    if (it.isNotEmpty()) {
                        handleCropImageResult(it)
                    }
                }
            }
    }

    /**
     * The mode follows isProfilePicUpdate. A null or false flag means SAVE_AS_MOGRESS.
     * PROFILE_PHOTO also passes the current profile picture URI and marks the image as not a team
     * image. Both modes allow taking a photo and restrict picking to gallery images.
     */
    private fun launchJalreriaCamera() {
        val cameraType =
            if (viewModel.isProfilePicUpdate.value == true) "PROFILE_PHOTO" else "SAVE_AS_MOGRESS"
        val bundle = Bundle().apply {
            putBoolean("IS_TAKE_PHOTO", true)
            putBoolean("IS_GALLERY_IMAGE_ONLY", true)
            if (cameraType == "PROFILE_PHOTO") {
                putString("PROFILE_IMAGE_URI", viewModel.getProfilePictureUri())
                putBoolean("IS_TEAM_IMAGE", false)
            }
            putString("POSITIVE_BUTTON_NAME", cameraType)
        }
        findNavController().navigate(R.id.stickerFragment, bundle)
    }

    /**
     * Maps each next-step route to its screen or action. SELECT_PRODUCT and SET_PERSONAL_URL do
     * nothing, and SET_PROFILE_PICTURE only scrolls the content back to the top.
     */
    private fun routeToNextStep(it: NextStepRoute) {
        when(it) {
            NextStepRoute.SHARE_PER_MESS -> launchPoster()
            NextStepRoute.SET_PROFILE_PICTURE -> mBinding?.nsv?.smoothScrollTo(0,0)
            NextStepRoute.SET_MOTIVATION -> launchEditProfile()
            NextStepRoute.SET_FUNDRAISING_TARGET -> launchFundRaiseFragment()
            NextStepRoute.CREATE_FACEBOOK_FUNDRAISER -> jalreriaActivity?.launchFBFundRaise()
            NextStepRoute.SELECT_PRODUCT -> {}
            NextStepRoute.SHARE_MOSPACE -> jalreriaActivity?.shareMOSpace()
            NextStepRoute.DONATE_TO_SELF -> jalreriaActivity?.launchDonateToSelf()
            NextStepRoute.SET_PHYSICAL_CHALLENGE -> launchSetPhysicalUI()
            NextStepRoute.CREATE_EVENT -> launchHostEvent()
            NextStepRoute.SET_PERSONAL_URL -> {}
            NextStepRoute.CREATE_JOIN_TEAM -> launchJoinTeam()
            NextStepRoute.CONFIRM_CONTACT_DETAILS -> launchConfirmContactDetails()
            NextStepRoute.VIEW_FUNDRAISING_TIPS -> jalreriaActivity?.launchFundRaise()
            NextStepRoute.SHARE_FUNDRAISING_TARGET -> launchFundShareUi()
            NextStepRoute.SHARE_IMPACT -> jalreriaActivity?.launchShareImpact()
            NextStepRoute.SHARE_PHOTO -> launchStickerFragment()
            NextStepRoute.SHARE_MOGRESS -> launchWatchMo()
            NextStepRoute.FITNESS_TRACKER -> launchConnectToFitnessTracker()
            NextStepRoute.SHARE_TEAM -> launchShareTeamDialog()
            NextStepRoute.LOG_MYOW -> launchSetActivity()
            NextStepRoute.ENABLE_PUSH_NOTIFICATIONS -> launchEnablePushNotifications()
        }
    }

    /**
     * The join URL of currentMember's team goes through UriHelper.parseShareTeamUrl. The dialog's
     * listener then starts a system share intent carrying the same URL.
     */
    private fun launchShareTeamDialog() {
        val shareUrl = UriHelper.parseShareTeamUrl(currentMember?.team?.joinURL).toString()
        val dialog = MoSpaceShareDialog.newInstance(shareUrl, isFromTeamScreen = true)
        dialog.dialogListener = {
            startActivity(createShareIntent(shareTitle = "MoSpaceSharing", shareLink = shareUrl))
        }
        dialog.show(childFragmentManager, MoSpaceShareDialog::class.java.name)
    }

    private fun launchWatchMo() {
        jalreriaViewModel.track(
            "click_cta",
            mapOf(
                "button_text" to "MoSpace- launch watch mo",
                "screen_name" to "Mospace Landing Screen"
            )
        )
        findNavController().navigate(R.id.global_to_watch_mo)
    }

    private fun launchPoster() {
        jalreriaViewModel.track(
            "click_cta",
            mapOf(
                "button_text" to "MoSpace- launch poster",
                "screen_name" to "Mospace Landing Screen"
            )
        )
        findNavController().navigate(R.id.global_to_poster)
    }

    private fun launchConfirmContactDetails() {
        jalreriaViewModel.track(
            "click_cta",
            mapOf(
                "button_text" to "MoSpace- launch account stage",
                "screen_name" to "Mospace Landing Screen"
            )
        )
        jalreriaActivity?.loadAccountPage()
    }

    private fun launchJoinTeam() {
        jalreriaViewModel.track(
            "click_cta",
            mapOf(
                "button_text" to "MoSpace- launch team",
                "screen_name" to "Mospace Landing Screen"
            )
        )
        jalreriaActivity?.launchTeamScreen()
    }

    private fun launchStickerFragment() {
        jalreriaViewModel.track(
            "click_cta",
            mapOf(
                "button_text" to "MoSpace- launch Sticker",
                "screen_name" to "Mospace Landing Screen"
            )
        )
        findNavController().navigate(R.id.global_to_sticker)
    }

    private fun launchFundShareUi() {
        jalreriaViewModel.track(
            "click_cta",
            mapOf(
                "button_text" to "Set fundraising target",
                "screen_name" to "Mospace Landing Screen"
            )
        )
        findNavController().navigate(R.id.global_to_fundraise)
    }

    private fun launchEditEvent() {
        jalreriaViewModel.track(
            "click_cta",
            mapOf(
                "button_text" to "MoSpace- Edit host event",
                "screen_name" to "Mospace Landing Screen"
            )
        )
        val action = MoSpaceFragmentDirections.actionMoSpaceFragmentToEditEventFragment()
        findNavController().navigate(action)
    }

    private fun launchHostEvent() {
        jalreriaViewModel.track(
            "click_cta",
            mapOf(
                "button_text" to "MoSpace- open host event",
                "screen_name" to "Mospace Landing Screen"
            )
        )
        val action = MoSpaceFragmentDirections.actionMoSpaceFragmentToHostEventFragment()
        findNavController().navigate(action)
    }

    private fun launchWayYourWay() {
        jalreriaViewModel.track(
            "click_cta",
            mapOf(
                "button_text" to "Add a way to fundraise",
                "screen_name" to "Mospace Landing Screen"
            )
        )
        val direction = MoSpaceFragmentDirections.actionMoSpaceFragmentToAddWayMoFragment()
        findNavController().navigate(direction)
    }

    /**
     * Shares one destination with launchDareFragment; the two differ only in the localized TITLE
     * and DARE_TEXT and in the serializable TYPE. The click event is tracked after navigation.
     */
    private fun launchGiveUpFragment() {
        val bundle = Bundle().apply {
            putString("TITLE", viewModel.localiseString(requireContext(), R.string.localise_mospace_giveup_title))
            putString("DARE_TEXT", viewModel.localiseString(requireContext(), R.string.localise_mospace_giveup_subtitle))
            putSerializable("TYPE", MyowType.GiveUp)
        }
        findNavController().navigate(R.id.action_moSpaceFragment_to_dareGiveUpFragment, bundle)
        jalreriaViewModel.track(
            "click_cta",
            mapOf(
                "button_text" to "MoSpace- launch dare give up",
                "screen_name" to "Mospace Landing Screen"
            )
        )
    }

    private fun launchDareFragment() {
        val bundle = Bundle().apply {
            putString("TITLE", viewModel.localiseString(requireContext(), R.string.localise_mospace_dare_title))
            putString("DARE_TEXT", viewModel.localiseString(requireContext(), R.string.localise_mospace_dare_subtitle))
            putSerializable("TYPE", MyowType.Dare)
        }
        findNavController().navigate(R.id.action_moSpaceFragment_to_dareGiveUpFragment, bundle)
        jalreriaViewModel.track(
            "click_cta",
            mapOf(
                "button_text" to "MoSpace- launch dare give up",
                "screen_name" to "Mospace Landing Screen"
            )
        )
    }

    /**
     * This can run from consumeAppLink while another destination is current. The generated action
     * is used only when this fragment is the current destination; otherwise the list is reached by
     * destination id. Nothing happens if the fragment is detached, and navigation exceptions are
     * logged instead of thrown.
     */
    private fun launchDonationListFragment() {
        jalreriaViewModel.track(
            "click_cta",
            mapOf(
                "button_text" to "Ask for donations",
                "screen_name" to "Mospace Landing Screen"
            )
        )
        try {
            if (this.isAdded) {
                if (findNavController().currentDestination?.id == R.id.moSpaceFragment) {
                    findNavController().navigate(MoSpaceFragmentDirections.actionMoSpaceFragmentToDonationListFragment())
                }else{
                    findNavController().navigate(R.id.donationListFragment)
                }
            }
        } catch (e: Exception) {
            timber.log.Timber.e("launchDonationListFragment : ${e.message}")
        }
    }

    private fun launchSetPhysicalUI() {
        jalreriaViewModel.track(
            "click_cta",
            mapOf(
                "button_text" to "MoSpace- physical challenge",
                "screen_name" to "Mospace Landing Screen"
            )
        )
        findNavController().navigate(MoSpaceFragmentDirections.actionMoSpaceFragmentToSetPhysicalFragment())
    }

    private fun launchAllPhysicalChallenge() {
        jalreriaViewModel.track(
            "click_cta",
            mapOf(
                "button_text" to "MoSpace- all physical challenge",
                "screen_name" to "Mospace Landing Screen"
            )
        )
        val action = MoSpaceFragmentDirections.actionMoSpaceFragmentToAllPhysicalChallengeFragment()
        findNavController().navigate(action)
    }

    /**
     * The route depends on the current destination: this fragment and the all-physical-challenge
     * screen each use their own generated action, and any other destination navigates by id.
     * Navigation is skipped when the fragment is detached, and exceptions are logged.
     */
    private fun launchSetActivity() {
        jalreriaViewModel.track(
            "click_cta",
            mapOf(
                "button_text" to "MoSpace- Log Activity",
                "screen_name" to "Mospace Landing Screen"
            )
        )
        jalreriaViewModel.trackMixPanel(
            "button_clicked",
            mapOf(
                "screen_name" to "Mo Space",
                "button_text" to "Log Activity",
                "context" to "Mo_Space"
            )
        )
        try {
            if (this.isAdded) {
                if (findNavController().currentDestination?.id == R.id.moSpaceFragment) {
                    findNavController().navigate(MoSpaceFragmentDirections.actionMoSpaceFragmentToSetActivityFragment())
                } else if (findNavController().currentDestination?.id == R.id.allPhysicalChallengeFragment) {
                    findNavController().navigate(AllPhysicalChallengeFragmentDirections.actionAllPhysicalChallengeFragmentToSetActivityFragment())
                } else {
                    findNavController().navigate(R.id.setActivityFragment)
                }
            }
        } catch (e: Exception) {
            timber.log.Timber.e("launchSetActivity : ${e.message}")
        }
    }

    private fun launchFundRaiseFragment() {
        jalreriaViewModel.track(
            "click_cta",
            mapOf(
                "button_text" to "Set fundraising target",
                "screen_name" to "Mospace Landing Screen"
            )
        )
        val action = MoSpaceFragmentDirections.actionMoSpaceFragmentToSetFundTargetFragment()
        findNavController().navigate(action)
    }

    /**
     * The click event is tracked even when navigation is then skipped because the fragment is not
     * visible. The two MixpanelConstants values are set before navigating, for the next screen's
     * analytics.
     */
    private fun launchYourMogress() {
        jalreriaViewModel.track(
            "click_cta",
            mapOf(
                "button_text" to "Add to your Mogress",
                "screen_name" to "Mospace Landing Screen"
            )
        )
        if(!isVisible) return
        MixpanelConstants.MP_PREVIOUS_SCREEN = "Mo Space"
        MixpanelConstants.MP_CURRENT_CONTEXT = "Mo_Space_Mogress"
        val action = MoSpaceFragmentDirections.actionMoSpaceFragmentToYourMogressFragment()
        findNavController().navigate(action)
    }


    private fun launchEditProfile() {
        jalreriaViewModel.track(
            "click_cta",
            mapOf(
                "button_text" to "MoSpace- edit profile",
                "screen_name" to "Mospace Landing Screen"
            )
        )
        findNavController().navigate(MoSpaceFragmentDirections.actionMoSpaceFragmentToEditProfileFragment())
    }

    /**
     * The MY_POST filter is posted to the shared LiveData before switching tabs, so the news feed
     * can read it once it is shown.
     */
    private fun launchMyPosts() {
        jalreriaViewModel.track(
            "click_cta",
            mapOf(
                "button_text" to "My Posts",
                "screen_name" to "Mospace Landing Screen"
            )
        )
        jalreriaViewModel.newsFeedSelectedTabLiveData.postValue(NewsFeedFragment.FILTER.MY_POST)
        jalreriaActivity?.switchTab(R.id.newsFeedFragment)
    }

    private fun launchChooseActivityType() {
        jalreriaViewModel.track(
            "click_cta",
            mapOf(
                "button_text" to "MoSpace- choose activity",
                "screen_name" to "Mospace Landing Screen"
            )
        )
        val action = MoSpaceFragmentDirections.actionMoSpaceFragmentToChooseActivityFragment()
        findNavController().navigate(action)
    }

    /**
     * Starts a separate activity. When the user returns, onResume re-polls the tracker if a
     * connector was already built.
     */
    private fun launchConnectToFitnessTracker() {
        jalreriaViewModel.track(
            "click_cta",
            mapOf(
                "button_text" to "MoSpace- Connect to tracker",
                "screen_name" to "Mospace Landing Screen"
            )
        )
        jalreriaViewModel.trackMixPanel(
            "button_clicked",
            mapOf(
                "screen_name" to "Mo Space",
                "button_text" to "Connect your fitness tracker",
                "context" to "Mo_Space"
            )
        )
        activity?.startActivity(
            Intent(
                getActivity(),
                ConnectFitnessTrackerActivity::class.java
            )
        )
    }

    private fun launchDonationFragment() {
        jalreriaViewModel.track(
            "click_cta",
            mapOf(
                "button_text" to "Donate to yourself",
                "screen_name" to "Mospace Landing Screen"
            )
        )
        jalreriaActivity?.launchDonateToSelf()
    }

    /**
     * The profile flag is checked first, so a profile update wins even if updateMogressImage is
     * still set. The Mogress branch resets its flag, fills the slot at position, shows the
     * replaced or saved message and generates the Mogress from the cropped file in localIOScope.
     * When neither flag is set, the result is ignored.
     */
    override fun handleCropImageResult(urlPath: String) {
        if(viewModel.isProfilePicUpdate.value == true) {
            showLoader(false)
            val uri = Uri.fromFile(File(urlPath))
            mBinding?.clPhoto?.imageData = uri
            updatePhoto = true
            updatePhoto(uri)
        } else if (updateMogressImage) {
            updateMogressImage = false
            val file = File(urlPath)
            val resizedUri = Uri.fromFile(file)
            updateFiles(position, resizedUri)
            if (replace) {
                replace = false
                val mogressImageReplacedText =
                    localiseString(R.string.localise_mogress_image_replaced)
                mBinding?.root?.showSnackbar(mogressImageReplacedText, false)
            } else {
                mBinding?.root?.showSnackbar(
                    localiseString(R.string.localise_image_saved_success),
                    false
                )
                findNavController().currentBackStackEntry?.savedStateHandle
                    ?.remove<String>("CAMERA_DATA")
            }

            lifecycleScope.launch(localIOScope) {
                generateMogressFromCroppedImage(file, resizedUri)
            }
        }
    }

    /**
     * Reloads the Mogress slot images for the current member id, which may be null before member
     * data arrives.
     */
    private fun handleFiles() {
        mBinding?.clMogress?.updateFilesList(currentMember?.id)
    }

    /**
     * Updates only the card's displayed image for the slot; Uri.EMPTY marks the slot as empty,
     * which launchImagePicker then treats as free.
     */
    private fun updateFiles(position: Int, photoUri: Uri) {
        mBinding?.clMogress?.updateImageList(position, photoUri)
    }

    /**
     * Glide decodes the cropped file to a bitmap and falls back to ic_account as placeholder and
     * error image. The upload result is observed on the view lifecycle. A null result is ignored.
     * On a result the picture is reloaded, the bitmap is shown, success or failure is reported,
     * the update view is disabled and the camera mode goes back to Mogress.
     */
    private fun updatePhoto(photoUri: Uri) {
        showLoader(false)
        mBinding?.clPhoto?.enableProfilePictureUpdateView()
        Glide.with(requireActivity())
            .asBitmap()
            .load(photoUri)
            .placeholder(R.drawable.ic_account)
            .error(R.drawable.ic_account)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {

                    isCreateProfilePictureUpdate = true
                    viewModel.updateProfilePhoto(bitmap).observe(viewLifecycleOwner) {
                        it?.let {
                            showLoader(false)
                            viewModel.loadProfilePicture()
                            isCreateProfilePictureUpdate = false
                            mBinding?.clPhoto?.imageData = bitmap

                            if (it) {
                                // The success message and the "CAMERA_DATA" cleanup are tied to
                                // updatePhoto, so they happen once per crop result and updatePhoto
                                // is reset here.
                                if (updatePhoto) {
                                    showSnackbarSuccess(getString(R.string.localise_profile_picture_updated_success))
                                    updatePhoto = false
                                    findNavController().currentBackStackEntry?.savedStateHandle
                                        ?.remove<String>("CAMERA_DATA")
                                }
                            } else {
                                showSnackbarError(getString(R.string.localise_mospace_photo_failure))
                            }
                            mBinding?.clPhoto?.disableProfilePictureUpdateView()
                            // Resetting the flag puts launchJalreriaCamera and
                            // handleCropImageResult back into Mogress mode.
                            viewModel.isProfilePicUpdate.value = false
                        }
                    }
                }

                // If Glide clears the target before a bitmap is delivered, the profile picture
                // update view is switched off again.
                override fun onLoadCleared(placeholder: Drawable?) {
                    mBinding?.clPhoto?.disableProfilePictureUpdateView()
                }
            })
    }

    /**
     * Uses the platform action for the app notification settings screen, with this package name as
     * the app package extra.
     */
    private fun launchEnablePushNotifications() {
        Intent().run {
            action = "android.settings.APP_NOTIFICATION_SETTINGS"
            putExtra("android.provider.extra.APP_PACKAGE", requireContext().packageName)
            startActivity(this)
        }
    }

    /**
     * Example: the child sits at window y 900 px and the scroll view is at scrollY 300, so targetY
     * is 1200. With 80 dp equal to 160 px at density 2, the view scrolls to 1040 over 1000 ms,
     * leaving a gap above the card.
     */
    private fun smoothScrollToChild(child: View) {
        val location = IntArray(2)
        child.getLocationInWindow(location)
        val targetY = location[1] + (mBinding?.nsv?.scrollY ?: 0)
        val offset = 80.dpToPx()
        mBinding?.nsv?.smoothScrollTo(0, targetY - offset, 1_000)
    }

    /**
     * Lowers any loader left up by a pending load and closes the screen-time event opened in
     * onResume.
     */
    override fun onPause() {
        showLoader(false)
        endTrackScreenTimeEvent()
        super.onPause()
    }

    /**
     * Tells the shared view model that the tooltip was shown each time this view is destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        jalreriaViewModel.toolTipShown()
    }

    override fun onDestroy() {
        showLoader(false)
        super.onDestroy()
    }

    /**
     * Starts the timer and stores the properties that endTrackScreenTimeEvent sends later.
     * view_date uses Locale.US and a numeric zone offset pattern, so the timestamp format does not
     * depend on the device locale.
     */
    private fun startTrackScreenTimeEvent() {
        jalreriaViewModel.startScreenTimeEvent()
        jalreriaViewModel.properties = (
            JSONObject().apply {
                put("screen_name", "Mo Space")
                put("previous_screen_name",MixpanelConstants.MP_PREVIOUS_SCREEN)
                put("context", "Mo_Space")
                put("view_date", SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).format(Date()))
            }
        )
    }

    /**
     * Sends nothing if no properties were stored. Afterwards the previous screen becomes "Mo
     * Space" unless the profile completion dialog set "Complete Profile", which is kept so the
     * next screen reports the dialog as its source.
     */
    private fun endTrackScreenTimeEvent() {
        jalreriaViewModel.properties?.let {
            jalreriaViewModel.endScreenTimeEvent(it)
            if(MixpanelConstants.MP_PREVIOUS_SCREEN != "Complete Profile")
                MixpanelConstants.MP_PREVIOUS_SCREEN = "Mo Space"
        }
    }
}
