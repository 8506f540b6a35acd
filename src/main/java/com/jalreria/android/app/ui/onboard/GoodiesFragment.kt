/*
 * Shows an onboarding screen that lists six localised strings, with one button leading to the
 * onboard home screen and another leading to the login set screen. When the view is created it
 * localises the text views, connects the view model and an EventHandler to the data-binding
 * layout, fills the list, and warms caches: Glide downloads four images and WorkManager gets a job
 * for one video. Analytics follow the lifecycle: onStart logs a screen view, onResume starts a
 * screen-time event with a property set, and onPause ends it using those stored properties.
 */
package com.jalreria.android.app.ui.onboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.bumptech.glide.Glide
import com.jalreria.android.app.R
import com.jalreria.android.app.analytics.MixpanelConstants
import com.jalreria.android.app.databinding.FragmentGoodiesBinding
import com.jalreria.android.app.ui.activity.LoginSignUpActivity
import com.jalreria.android.app.ui.adapter.GoodiesListAdapter
import com.jalreria.android.app.ui.teams.BaseTeamFragment
import com.jalreria.android.app.ui.teams.TeamActivityFragment
import com.jalreria.android.app.worker.PreCachingService
import org.json.JSONObject
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class GoodiesFragment : BaseTeamFragment() {

    /**
     * Built once in onCreate, so it outlives each view created on a return from the back stack.
     */
    private var goodiesListAdapter: GoodiesListAdapter? = null
    /**
     * Non-null only from onCreateView to onDestroyView, and every use goes through ?., so calls
     * made with no view do nothing.
     */
    private var mBinding: FragmentGoodiesBinding? = null
    /**
     * Scoped to this fragment and built by the factory the graph supplies.
     */
    private val viewModel: GoodiesViewModel by viewModels { graph.onGoodiesViewModelFactory() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        goodiesListAdapter = GoodiesListAdapter()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = FragmentGoodiesBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the long-lived adapter so it is not left attached to the destroyed
        // RecyclerView.
        mBinding?.rvGoodies?.adapter = null
        mBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        mBinding?.onboardViewModel = viewModel
        // Using the view lifecycle makes LiveData observers in the layout stop when the view is
        // destroyed, not when the fragment is.
        mBinding?.lifecycleOwner = viewLifecycleOwner
        mBinding?.eventHandlers = EventHandler()
        mBinding?.rvGoodies?.adapter = goodiesListAdapter
        // The list comes from string resources, not from fragment arguments.
        setStoryFromArgument()
        // Runs on every view creation, so coming back to this screen queues another caching job.
        cacheImageVideo()

        // System-bar margins are applied only when LoginSignUpActivity hosts the screen; any other
        // host leaves the layout unchanged.
        if(activity is LoginSignUpActivity){
            mBinding?.clGoodies?.let{
                (activity as LoginSignUpActivity).applySystemBarMargins(it)
            }
        }
    }


    override fun onResume() {
        super.onResume()
        startTrackScreenTimeEvent()
    }

    // Pre-downloads the onboarding images and queues the onboarding video for caching
    private fun cacheImageVideo() {
        val imageUrls = arrayOf(
            jalreriaViewModel.localiseString(
                requireContext(),
                R.string.onboard_feed_image_url
            ),
            jalreriaViewModel.localiseString(
                requireContext(),
                R.string.onboard_camera_image_url
            ),
            jalreriaViewModel.localiseString(
                requireContext(),
                R.string.onboard_team_image_url
            ),
            jalreriaViewModel.localiseString(
                requireContext(),
                R.string.onboard_more_image_url
            )
        )
        // One try covers both Glide and WorkManager, so a failure is only logged and the screen
        // still shows.
        try {
            for (item in imageUrls) {
                // The returned future is never awaited, so each load runs in the background and
                // only fills Glide's cache at 320x320.
                Glide.with(requireContext())
                    .downloadOnly()
                    .load(item)
                    .submit(320, 320)
            }

            // Only one video URL is cached, unlike the four images.
            val dataList =
                arrayListOf(
                    jalreriaViewModel.localiseString(
                        requireContext(),
                        R.string.onboard_camera_video_url
                    )
                )

            startPreCaching(dataList)
        } catch (exception: Exception) {
            Timber.tag("cacheImageVideo").e("Exception: $exception")
        }

    }

    private fun startPreCaching(dataList: ArrayList<String>) {
        // The worker gets the URLs as a string array under this key.
        val workData = Data.Builder()
            .putStringArray(
                "KEY_STORY_DATA",
                dataList.toTypedArray()
            )
            .build()

        // A one-time request with no constraints, so WorkManager may run it at once.
        val preCachingWorkRequest =
            OneTimeWorkRequest.Builder(PreCachingService::class.java)
                .setInputData(workData)
                .build()

        // Plain enqueue, not unique work, so each call adds another job.
        WorkManager.getInstance(requireContext()).enqueue(preCachingWorkRequest)
    }

    private fun setStoryFromArgument() {
        val dataList = createGoodiesData()
        // createGoodiesData always returns six entries, so the list is always submitted.
        if (dataList.isNotEmpty()) {
            goodiesListAdapter?.submitList(dataList)
        }
    }

    /**
     * The order of these strings sets the order of the rows.
     */
    private fun createGoodiesData(): List<String> {
        return arrayListOf(
            jalreriaViewModel.localiseString(
                requireContext(),
                R.string.goodies_list_item1
            ),
            jalreriaViewModel.localiseString(
                requireContext(),
                R.string.goodies_list_item2
            ),
            jalreriaViewModel.localiseString(
                requireContext(),
                R.string.goodies_list_item3
            ),
            jalreriaViewModel.localiseString(
                requireContext(),
                R.string.goodies_list_item4
            ),
            jalreriaViewModel.localiseString(
                requireContext(),
                R.string.goodies_list_item5
            ),
            jalreriaViewModel.localiseString(
                requireContext(),
                R.string.goodies_list_item6
            )
        )
    }

    private fun initView() {
        mBinding?.let {
            localiseViews(it.btnPositive, it.tvTitle, it.tvDescription, it.tvSkip)
        }
    }

    /**
     * Inner so its handlers can call the fragment's navigation methods; the layout reaches it
     * through the eventHandlers binding variable.
     */
    inner class EventHandler {
        fun nextClick() {
            navigateToOnboardFragment()
        }

        fun skipClick() {
            navigateToLoginSignUpSetFragment()
        }
    }

    /**
     * Sends two events with different labels: the generic one names "Goodies Screen", while the
     * second uses the "More Features" name found in the screen-time properties.
     */
    private fun navigateToOnboardFragment() {
        viewModel.track(
            "click_cta", mapOf(
                "button_text" to "Learn more",
                "screen_name" to "Goodies Screen"
            )
        )
        viewModel.trackMixPanel(
            event = "button_clicked",
            parameter = mapOf(
                "screen_name" to "More Features",
                "button_text" to "Learn about features",
                "context" to "SignUp_Login"
            )
        )
        findNavController().navigate(GoodiesFragmentDirections.actionGoodiesFragmentToOnboardHomeFragment())

    }

    /**
     * Unlike the next path, skip sends only the generic click event.
     */
    private fun navigateToLoginSignUpSetFragment() {
        viewModel.track(
            "click_cta", mapOf(
                "button_text" to "Skip",
                "screen_name" to "Goodies Screen"
            )
        )

        findNavController().navigate(GoodiesFragmentDirections.actionGoodiesFragmentToLoginSetFragment())
    }

    override fun onStart() {
        super.onStart()
        // Uses the shared jalreriaViewModel, not this screen's viewModel.
        jalreriaViewModel.track(
            event = "screenName", parameter = mapOf(
                "screen_name" to "Goodies Screen",
                "screen_class" to GoodiesFragment::class.java.simpleName
            )
        )
    }

    override fun onPause() {
        super.onPause()
        // Ends on pause the event started on resume, so each visible period is timed on its own.
        endTrackScreenTimeEvent()
    }

    /**
     * The properties are stored on the view model so endTrackScreenTimeEvent can read them back.
     */
    private fun startTrackScreenTimeEvent() {
        viewModel.startScreenTimeEvent()
        val properties = JSONObject()
        properties.put("screen_name", "More Features")
        properties.put("previous_screen_name", MixpanelConstants.MP_PREVIOUS_SCREEN)
        properties.put("context", "SignUp_Login")
        properties.put(
            "view_date",
            SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ssZ",
                Locale.US
            ).format(Date())
        )
        viewModel.setProperties(properties)
    }

    private fun endTrackScreenTimeEvent() {
        // If no properties were stored, no end event is sent.
        viewModel.getProperties()?.let { viewModel.endScreenTimeEvent(it) }
    }

}
