/*
 * Shows a menu of content-creation actions. Each tap sends two analytics events, sets the shared
 * Mixpanel context strings and then navigates to a camera, poster, progress, text-post or update
 * screen. The two image actions open the camera screen with a bundle of flags. The chosen crop
 * path comes back under the "CAMERA_DATA" key of the current back-stack entry's saved state
 * handle, which init observes. A returned path is decoded to a bitmap and uploaded through either
 * the MoSpace or the Teams view model, chosen by userProfileImage. Screen-time tracking starts in
 * onResume and ends in onPause.
 */
package com.jalreria.android.app.ui.create

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.net.toUri
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.jalreria.android.app.JalreriaApp
import com.jalreria.android.app.R
import com.jalreria.android.app.analytics.MixpanelConstants
import com.jalreria.android.app.databinding.FragmentCreateBinding
import com.jalreria.android.app.ui.donations.StickerViewModel
import com.jalreria.android.app.ui.donations.stickers.PostDialogOptionEnum
import com.jalreria.android.app.ui.mospace.BaseMoSpaceFragment
import com.jalreria.android.app.ui.mospace.MoSpaceViewModel
import com.jalreria.android.app.ui.teams.TeamsContentViewModel
import com.jalreria.android.app.utils.toBitmap
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject

class CreateFragment : BaseMoSpaceFragment() {

    private var mContext: Context? = null
    private lateinit var binding: FragmentCreateBinding
    /**
     * Filled only by init from the activity's NavHostFragment. It stays null if that host is not
     * found, and then no CAMERA_DATA observer is registered. The launch methods use
     * findNavController() rather than this field.
     */
    var navController: NavController? = null
    /**
     * Defaults to false, so a crop result that arrives without the flag ever being set goes to the
     * team image upload in updatePhoto.
     */
    private var userProfileImage = false
    /**
     * Both view models are scoped to this fragment, so each is created from its factory on graph
     * and is discarded with the fragment.
     */
    private val mospaceViewModel: MoSpaceViewModel by viewModels {
        graph.moSpaceViewModelFactory()
    }
    private val teamViewModel: TeamsContentViewModel by viewModels {
        graph.teamsContentViewModelFactory()
    }

    /**
     * Activity-scoped, so any fragment in this activity that asks for StickerViewModel at activity
     * scope gets this same instance. That is how the selections made here before navigating can
     * reach the camera screen.
     */
    private val stickerViewModel by activityViewModels<StickerViewModel> {
        JalreriaApp.from(requireContext()).graph.stickerViewModelFactory()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On first creation the bundle is null and the default false stays. The key must match the
        // one written in onSaveInstanceState.
        savedInstanceState?.let {
            userProfileImage = it.getBoolean("USER_PROFILE_IMAGE", userProfileImage)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("USER_PROFILE_IMAGE", userProfileImage)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCreateBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The root starts hidden while init runs at once. It is made visible 300 ms later by a
        // coroutine in the fragment's lifecycleScope, not the view's.
        binding.root.visibility = View.INVISIBLE
        lifecycleScope.launch {
            delay(300)
            binding.root.visibility = View.VISIBLE
        }
        init()
    }

    override fun onResume() {
        super.onResume()
        // Paired with endTrackScreenTimeEvent in onPause, so each visible period gets its own
        // start and end.
        startTrackScreenTimeEvent()
    }

    override fun onStart() {
        super.onStart()
        // The GA4 screen event is sent on every onStart, including when the user returns from a
        // screen this fragment opened.
        jalreriaViewModel.track(
            "screenName", mapOf(
                Pair("screen_name", "Create Screen"),
                Pair(
                    "screen_class",
                    CreateFragment::class.java.simpleName
                )
            )
        )
    }

    private fun init() {
        // If there is no activity, or the fragment with id fragm_nav is not a NavHostFragment,
        // init returns here. Localisation, captain visibility and click listeners are then skipped
        // too.
        val navHostFragment: NavHostFragment =
            activity?.supportFragmentManager?.findFragmentById(R.id.fragm_nav) as? NavHostFragment
                ?: return
        navController = navHostFragment.navController

        // The observer is tied to viewLifecycleOwner, so it is removed when the view is destroyed.
        // LiveData hands its current value to a new observer, so a path still stored here is
        // handled again when the view is recreated. Null or empty values are ignored.
        navController?.currentBackStackEntry?.savedStateHandle?.getLiveData<String>(
            "CAMERA_DATA"
        )?.observe(viewLifecycleOwner) {
            if (!it.isNullOrEmpty()) {
                handleCropImageResult(it)
            }
        }

        applyLocalization()
        applyTeamCaptainLogic()
        clickListeners()
    }

    private fun clickListeners() {
        binding.cltSocialPost.setOnClickListener {
            trackButtonClickMixpanelEvent("Social Post")
            // MP_CURRENT_CONTEXT is a shared static. Every listener sets it before
            // attemptNavigation, so the next screen can read the context of the tapped action.
            MixpanelConstants.MP_CURRENT_CONTEXT = "Create_Social_Post"
            attemptNavigation(CreateActionType.SOCIAL_POST)
        }

        binding.cltStory.setOnClickListener {
            trackButtonClickMixpanelEvent("Story")
            MixpanelConstants.MP_CURRENT_CONTEXT = "Create_Story"
            attemptNavigation(CreateActionType.STORY)
        }

        binding.cltSquarePost.setOnClickListener {
            trackButtonClickMixpanelEvent("Square Post")
            MixpanelConstants.MP_CURRENT_CONTEXT = "Create_Square_Post"
            attemptNavigation(CreateActionType.SQUARE_POST)
        }

        binding.cltUpdate.setOnClickListener {
            trackButtonClickMixpanelEvent("Update")
            MixpanelConstants.MP_CURRENT_CONTEXT = "Create_Update_Profile"
            attemptNavigation(CreateActionType.UPDATE)
        }

        binding.cltProgress.setOnClickListener {
            trackButtonClickMixpanelEvent("Progress")
            MixpanelConstants.MP_CURRENT_CONTEXT = "Create_Progress"
            attemptNavigation(CreateActionType.PROGRESS)
        }

        binding.cltTextPost.setOnClickListener {
            trackButtonClickMixpanelEvent("Text Post")
            MixpanelConstants.MP_CURRENT_CONTEXT = "Create_Text_Post"
            attemptNavigation(CreateActionType.TEXT_POST)
        }
        binding.cltMogressUpdate.setOnClickListener {
            trackButtonClickMixpanelEvent("Mogress Update")
            MixpanelConstants.MP_CURRENT_CONTEXT = "Create_Mogress_Update"
            attemptNavigation(CreateActionType.MOGRESS_UPDATE)
        }

        binding.cltActionMospaceProfileImage.setOnClickListener {
            trackButtonClickMixpanelEvent("Mo Space Profile Image")
            MixpanelConstants.MP_CURRENT_CONTEXT = "Create_Mo_Space_Profile_Image"
            attemptNavigation(CreateActionType.MOSPACE_PROFILE_IMAGE)
        }

        binding.cltActionTeamSpaceImage.setOnClickListener {
            trackButtonClickMixpanelEvent("Team Space Image")
            MixpanelConstants.MP_CURRENT_CONTEXT = "Create_Team_Space_Image"
            attemptNavigation(CreateActionType.TEAM_SPACE_IMAGE)
        }
    }

    /**
     * Sends the Mixpanel "button_clicked" event. attemptNavigation then sends a separate GA4
     * "click_cta" event, so each tap produces both.
     */
    private fun trackButtonClickMixpanelEvent(buttonText: String) {
        jalreriaViewModel.trackMixPanel(
            "button_clicked", mapOf(
                Pair("screen_name", "Create"),
                Pair("button_text", buttonText),
                Pair("context", "Create")
            )
        )
    }

    /**
     * vSpace and space always get opposite visibility. The team-image action is shown only to team
     * captains.
     */
    private fun applyTeamCaptainLogic() {
        binding.vSpace.visibility = if (isTeamCaptain) View.VISIBLE else View.GONE
        binding.space.visibility = if (!isTeamCaptain) View.VISIBLE else View.GONE

        binding.cltActionTeamSpaceImage.visibility = if (isTeamCaptain) View.VISIBLE else View.GONE
    }

    private fun applyLocalization() {
        localiseViews(
            binding.createDescription,
            binding.tvActionSocialPost,
            binding.tvActionStory,
            binding.tvActionSquarePost,
            binding.tvActionUpdate,
            binding.tvActionProgress,
            binding.tvActionTextPost,
            binding.tvActionMogressUpdate,
            binding.tvActionMospaceProfileImage,
            binding.tvActionTeamSpaceImage

        )
    }

    /**
     * MP_PREVIOUS_SCREEN is set before any branch runs, so every destination sees "Create" as the
     * previous screen.
     */
    private fun attemptNavigation(actionType: CreateActionType) {
        MixpanelConstants.MP_PREVIOUS_SCREEN = "Create"
        when (actionType) {
            CreateActionType.SOCIAL_POST -> {
                trackButtonClickGA4Event("Social post")
                // For the three camera post types the bundle carries only "option_type". For
                // example, SOCIAL_POST passes PostDialogOptionEnum.SOCIAL_POST.option to the
                // sticker destination.
                val bundle = Bundle()
                bundle.putString(
                    "option_type",
                    PostDialogOptionEnum.SOCIAL_POST.option
                )
                launchJalreriaCamera(bundle)
            }
            CreateActionType.STORY -> {
                val bundle = Bundle()
                trackButtonClickGA4Event("Story")
                bundle.putString(
                    "option_type",
                    PostDialogOptionEnum.STORY.option
                )
                launchJalreriaCamera(bundle)
            }
            CreateActionType.SQUARE_POST -> {
                val bundle = Bundle()
                trackButtonClickGA4Event("Square post")
                bundle.putString(
                    "option_type",
                    PostDialogOptionEnum.SQUARE_POST.option
                )
                launchJalreriaCamera(bundle)
            }
            CreateActionType.UPDATE -> {
                trackButtonClickGA4Event("Update")
                launchPosterFragment()
            }

            CreateActionType.PROGRESS -> {
                trackButtonClickGA4Event("Progress")
                launchProgress()
            }
            CreateActionType.TEXT_POST -> {
                trackButtonClickGA4Event("Text post")
                launchTextPost()
            }
            CreateActionType.MOGRESS_UPDATE -> {
                trackButtonClickGA4Event("Mogress update")
                launchMogressUpdate()
            }
            CreateActionType.MOSPACE_PROFILE_IMAGE -> {
                trackButtonClickGA4Event("Mo Space profile image")
                // This flag decides which view model receives the cropped image in updatePhoto, so
                // it must be set before the camera opens. It is kept in the saved instance state
                // if the fragment instance is recreated.
                userProfileImage = true
                launchJalreriaCameraForProfileImage()
            }
            CreateActionType.TEAM_SPACE_IMAGE -> {
                trackButtonClickGA4Event("Team Space Image")
                // False sends the next cropped image to updateTeamProfileImage in updatePhoto.
                userProfileImage = false
                launchJalreriaCameraForTeamProfileImage()

            }
        }
    }

    private fun trackButtonClickGA4Event(btnText: String) {
        jalreriaViewModel.track(
            "click_cta", mapOf(
                Pair("button_text", btnText),
                Pair("screen_name", "Create Screen"),
            )
        )
    }

    private fun launchPosterFragment() {
        findNavController().navigate(R.id.action_createFragment_to_posterFragment)
    }

    private fun launchProgress() {
        findNavController().navigate(R.id.action_createFragment_to_fundraisingGenFragment)
    }

    private fun launchJalreriaCamera(
        bundle: Bundle
    ) {
        // Runs before navigating, so the shared StickerViewModel is reset before the camera
        // destination reads it.
        stickerViewModel.clearSavedMediaControls()

        // Uses the global action together with the activity's camera nav options. If
        // jalreriaActivity is null, the navigation runs with no options.
        findNavController().navigate(
            R.id.global_to_sticker,
            bundle,
            jalreriaActivity?.cameraNavOptions
        )
    }

    private fun launchMogressUpdate() {
        findNavController().navigate(CreateFragmentDirections.actionCreateFragmentToWatchMo())
    }

    private fun launchTextPost() {
        findNavController().navigate(CreateFragmentDirections.actionCreateFragmentToTextPostCreate())
    }

    /**
     * Marks the shared sticker state as PROFILE_IMAGE and sets isProfilePicUpdate on the
     * fragment-scoped MoSpace model. It then navigates straight to stickerFragment without the
     * camera nav options, passing the current profile picture URI and "PROFILE_PHOTO" as the
     * button name.
     */
    private fun launchJalreriaCameraForProfileImage() {
        stickerViewModel.postDialogTypeSelected(PostDialogOptionEnum.PROFILE_IMAGE)
        mospaceViewModel.isProfilePicUpdate.value = true
        val bundle = Bundle()
        bundle.putBoolean("IS_TAKE_PHOTO", true)
        bundle.putBoolean("IS_GALLERY_IMAGE_ONLY", true)
        bundle.putBoolean("IS_TEAM_IMAGE", false)
        bundle.putString("POSITIVE_BUTTON_NAME", "PROFILE_PHOTO")
        bundle.putString("PROFILE_IMAGE_URI", mospaceViewModel.getProfilePictureUri())
        findNavController().navigate(R.id.stickerFragment, bundle)
    }

    /**
     * Differs from the profile variant in a few ways: IS_TEAM_IMAGE is true, the team picture URI
     * and "TEAM_PROFILE_PHOTO" are passed, and isProfilePicUpdate is left untouched.
     */
    private fun launchJalreriaCameraForTeamProfileImage() {
        stickerViewModel.postDialogTypeSelected(PostDialogOptionEnum.TEAM_IMAGE)
        val bundle = Bundle()
        bundle.putBoolean("IS_TAKE_PHOTO", true)
        bundle.putBoolean("IS_TEAM_IMAGE", true)
        bundle.putBoolean("IS_GALLERY_IMAGE_ONLY", true)
        bundle.putString("PROFILE_IMAGE_URI", mospaceViewModel.getTeamProfilePictureUri())
        bundle.putString("POSITIVE_BUTTON_NAME", "TEAM_PROFILE_PHOTO")
        findNavController().navigate(R.id.stickerFragment, bundle)
    }

    /**
     * urlPath is treated as a local file path, so the Uri built here has the file scheme.
     */
    override fun handleCropImageResult(urlPath: String) {
        val uri = File(urlPath).toUri()
        updatePhoto(uri)
    }

    /**
     * If decoding the bitmap yields null, nothing happens. No loader or message is shown, and
     * CAMERA_DATA stays stored. The loader is shown only after a successful decode.
     */
    private fun updatePhoto(profileUri: Uri?) {
        profileUri?.let {
            val bitmap = it.toBitmap(requireContext())

            bitmap?.let {
                showLoader(true)
                if (userProfileImage) updateMoSpaceProfileImage(bitmap)
                else updateTeamProfileImage(bitmap)
            }
        }
    }

    /**
     * Each call adds a new observer on the returned LiveData, bound to the view lifecycle. The
     * loader is hidden on any emission, and a null emission shows no message. On success,
     * CAMERA_DATA is removed so the init observer does not upload the same file again.
     */
    private fun updateMoSpaceProfileImage(bitmap: Bitmap) {
        mospaceViewModel.updateProfilePhoto(bitmap)
            .observe(viewLifecycleOwner) {
                showLoader(false)
                it?.let {
                    if (it) {
                        val message = getString(R.string.localise_profile_picture_updated_success)
                        showSnackbarSuccess(message)
                        findNavController().currentBackStackEntry?.savedStateHandle?.remove<String>(
                            "CAMERA_DATA"
                        )
                    } else {
                        val message = getString(R.string.localise_mospace_photo_failure)
                        showSnackbarError(message)
                    }
                }
            }
    }

    /**
     * Mirrors updateMoSpaceProfileImage but goes through the Teams model and uses team-specific
     * messages. The stored path is cleared only on success, so after a failure it stays in the
     * saved state.
     */
    private fun updateTeamProfileImage(bitmap: Bitmap) {
        teamViewModel.updateProfilePhoto(bitmap)
            .observe(viewLifecycleOwner) {
                showLoader(false)
                it?.let {
                    if (it) {
                        val message = getString(R.string.localise_teams_picture_updated_success)
                        showSnackbarSuccess(message)
                        findNavController().currentBackStackEntry?.savedStateHandle?.remove<String>(
                            "CAMERA_DATA"
                        )
                    } else {
                        val message = getString(R.string.localise_teams_photo_fail)
                        showSnackbarError(message)
                    }
                }
            }
    }

    /**
     * Ends the screen-time event that onResume started.
     */
    override fun onPause() {
        super.onPause()
        endTrackScreenTimeEvent()
    }

    /**
     * Starts the timer and then stores the properties on jalreriaViewModel for
     * endTrackScreenTimeEvent to send. The previous screen is read from the shared static at
     * resume time. The date uses Locale.US with pattern Z, so the digits are ASCII and the zone is
     * a numeric offset such as +0000.
     */
    private fun startTrackScreenTimeEvent() {
        jalreriaViewModel.startScreenTimeEvent()
        val properties = JSONObject()
        properties.put("screen_name", "Create")
        properties.put("previous_screen_name", MixpanelConstants.MP_PREVIOUS_SCREEN)
        properties.put("context", "Create")
        properties.put(
            "view_date", SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ssZ", Locale.US
            ).format(Date())
        )
        jalreriaViewModel.setProperties(properties)
    }

    private fun endTrackScreenTimeEvent() {
        // The event is ended only when properties were stored. If they are null, onPause sends
        // nothing.
        jalreriaViewModel.properties?.let { jalreriaViewModel.endScreenTimeEvent(it) }
    }

}
