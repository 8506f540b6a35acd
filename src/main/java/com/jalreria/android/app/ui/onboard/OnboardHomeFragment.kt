/*
 * Shows a fixed onboarding flow of four stories in a ViewPager2, with a list of story tabs kept in
 * step with the pager. createStoriesData builds the stories, and setStoryFromArgument puts them
 * into the view model's dataList and the pager adapter. Page changes come back through
 * setSelection, so the tab list, which observes dataList, highlights the current story. The Next
 * button and the pager's completion callback both call moveNext, which moves one page forward or,
 * after the last page, goes to the login screen. Screen-time tracking wraps each page change in
 * endTrackScreenTimeEvent and startTrackScreenTimeEvent, sharing properties, screenName and
 * previousScreenName on the view model.
 */
package com.jalreria.android.app.ui.onboard

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.OptIn
import androidx.fragment.app.viewModels
import androidx.media3.common.util.UnstableApi
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.jalreria.android.app.R
import com.jalreria.android.app.databinding.FragmentOnboardHomeBinding
import com.jalreria.android.app.model.onboard.FeatureModel
import com.jalreria.android.app.model.onboard.MediaType
import com.jalreria.android.app.model.onboard.PageModel
import com.jalreria.android.app.model.onboard.StoryModel
import com.jalreria.android.app.model.onboard.StoryType
import com.jalreria.android.app.ui.activity.LoginSignUpActivity
import com.jalreria.android.app.ui.adapter.StoriesPagerAdapter
import com.jalreria.android.app.ui.adapter.StoriesTypeListAdapter
import com.jalreria.android.app.ui.adapter.StoryTypeClickListener
import com.jalreria.android.app.ui.teams.BaseTeamFragment
import com.jalreria.android.app.utils.isNotNullOrEmpty
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class OnboardHomeFragment : BaseTeamFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so every access uses ?. and does nothing
     * outside the view's lifetime.
     */
    private var mBinding: FragmentOnboardHomeBinding? = null
    /**
     * Assigned only when setStoryFromArgument gets a non-empty story list.
     */
    private lateinit var storiesPagerAdapter: StoriesPagerAdapter
    /**
     * Created in onCreate, so it outlives each view; tapping a tab scrolls the pager to that
     * position through loadPage.
     */
    private var storiesListAdapter: StoriesTypeListAdapter? = null
    /**
     * Reused backing list: createStoriesData refills it and returns it, so dataList, the pager
     * adapter and nextClick all work on this same instance.
     */
    var storyModel = ArrayList<StoryModel>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.setProperties(null)
        storiesListAdapter = StoriesTypeListAdapter(StoryTypeClickListener { _, position -> loadPage(position) })
    }

    /**
     * The delegate creates the view model lazily on first access, so onCreate can use it even
     * though it is declared below; the factory comes from getGraph().
     */
    private val viewModel: OnboardHomeViewModel by viewModels {
        getGraph().onBoardingHomeViewModelFactory()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentOnboardHomeBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onDestroyView() {
        // The adapter belongs to the fragment rather than the view, so it is detached first; this
        // unregisters the old RecyclerView from it before the binding is dropped.
        mBinding?.rvStories?.adapter = null
        mBinding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Localises the button and back text before the binding variables and adapters are
        // attached.
        initView()
        mBinding?.onboardViewModel = viewModel
        mBinding?.lifecycleOwner = viewLifecycleOwner
        mBinding?.eventHandlers = EventHandler()
        mBinding?.rvStories?.adapter = storiesListAdapter
        // Observers and the page callback are registered before setStoryFromArgument publishes the
        // stories, so its dataList update and later page selections reach them.
        observeStoryData()
        observeViewPageChange()
        setStoryFromArgument()
        // Only a LoginSignUpActivity host applies system-bar margins to the root layout; with any
        // other host this step does nothing.
        when (val currentActivity = activity) {
            is LoginSignUpActivity -> {
                mBinding?.clOnboard?.let { currentActivity.applySystemBarMargins(it) }
            }
        }
    }

    private fun observeViewPageChange() {
        mBinding?.viewPagerStories?.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                // Only prints the scroll state; nothing else reacts to it.
                println(state)
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Updates the tab highlight first, then records the screen-time switch for the new
                // page.
                setSelection(position)
                setScreenViewEvent(position)
            }
        })
    }

    private fun setSelection(position: Int) {
        val mData = viewModel.dataList.value
        // Move the selection flag from the currently selected story to the one at position
        mData?.first { it.isSelected == true }?.isSelected = false
        if (mData != null) {
            mData[position].isSelected = true
        }
        // The items were changed in place, so the same list is assigned again to make LiveData
        // notify its observers.
        viewModel.dataList.value = mData
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun observeStoryData() {
        viewModel.dataList.observe(viewLifecycleOwner) { it ->
            storiesListAdapter?.submitList(it.toMutableList())
            storiesListAdapter?.notifyDataSetChanged()
        }
    }

    @OptIn(UnstableApi::class)
    private fun setStoryFromArgument() {
        // The first story is built with isSelected true, so tab 0 starts highlighted once the list
        // is published.
        val mediaList = createStoriesData()
        viewModel.dataList.value = mediaList
        if (mediaList.isNotNullOrEmpty()) {
            // When a story finishes playing, the adapter's listener calls moveNext with this same
            // list, so the pager advances on its own.
            storiesPagerAdapter =
                StoriesPagerAdapter(this, mediaList, object : OnboardFragment.StoryViewCompleteListener {
                    override fun onCompleted() {
                        moveNext(mediaList)
                    }
                })

            mBinding?.viewPagerStories?.adapter = storiesPagerAdapter
            // Starts on the first story; setCurrentItem animates the scroll.
            loadPage(0)
        }
    }

    /**
     * Builds four single-page stories in a fixed order: Feed, Create, Team, More. All text and
     * media URLs come from localiseString with requireContext(), so this must run while the
     * fragment is attached.
     */
    private fun createStoriesData(): List<StoryModel> {
        val storyModel1 = StoryModel(
            pages = arrayListOf(
                PageModel(
                    FeatureModel(
                        featureTitle = jalreriaViewModel.localiseString(
                            requireContext(),
                            R.string.onboard_feed_heading
                        ),
                        featureDescription = jalreriaViewModel.localiseString(
                            requireContext(),
                            R.string.onboard_feed_description
                        ),
                        mediaUrl = jalreriaViewModel.localiseString(
                            requireContext(),
                            R.string.onboard_feed_image_url
                        ),
                        mediaType = MediaType.IMAGE
                    )
                )
            ),
            storyType = StoryType.Feed.value,
            storyTitle = jalreriaViewModel.localiseString(requireContext(), R.string.onboard_feed_title),
            isSelected = true,
        )

        val storyModel2: StoryModel
        // The Create story uses the video URL only when isGrowSelected is true; false and null
        // both pick the image version.
        if (viewModel.isGrowSelected.value == true) {
            storyModel2 = StoryModel(
                pages = arrayListOf(
                    PageModel(
                        FeatureModel(
                            featureTitle = jalreriaViewModel.localiseString(
                                requireContext(),
                                R.string.onboard_create_heading
                            ),
                            featureDescription = jalreriaViewModel.localiseString(
                                requireContext(),
                                R.string.onboard_create_description
                            ),
                            mediaUrl = jalreriaViewModel.localiseString(
                                requireContext(),
                                R.string.onboard_camera_video_url
                            ),
                            mediaType = MediaType.VIDEO
                        )
                    )
                ),
                storyType = StoryType.Create.value,
                storyTitle = jalreriaViewModel.localiseString(
                    requireContext(),
                    R.string.create_menu_title
                ),
            )
        } else {
            storyModel2 = StoryModel(
                pages = arrayListOf(
                    PageModel(
                        FeatureModel(
                            featureTitle = jalreriaViewModel.localiseString(
                                requireContext(),
                                R.string.onboard_create_heading
                            ),
                            featureDescription = jalreriaViewModel.localiseString(
                                requireContext(),
                                R.string.onboard_create_description
                            ),
                            mediaUrl = jalreriaViewModel.localiseString(
                                requireContext(),
                                R.string.onboard_camera_image_url
                            ),
                            mediaType = MediaType.IMAGE
                        )
                    )
                ),
                storyType = StoryType.Create.value,
                storyTitle = jalreriaViewModel.localiseString(
                    requireContext(),
                    R.string.create_menu_title
                ),
            )
        }

        val storyModel3 = StoryModel(
            pages = arrayListOf(
                PageModel(
                    FeatureModel(
                        featureTitle = jalreriaViewModel.localiseString(
                            requireContext(),
                            R.string.onboard_team_heading
                        ),
                        featureDescription = jalreriaViewModel.localiseString(
                            requireContext(),
                            R.string.onboard_team_description
                        ),
                        mediaUrl = jalreriaViewModel.localiseString(
                            requireContext(),
                            R.string.onboard_team_image_url
                        ),
                        mediaType = MediaType.IMAGE
                    )
                )
            ),
            storyType = StoryType.Team.value,
            storyTitle = jalreriaViewModel.localiseString(requireContext(), R.string.onboard_team_title),
        )
        val storyModel4 = StoryModel(
            pages = arrayListOf(
                PageModel(
                    FeatureModel(
                        featureTitle = jalreriaViewModel.localiseString(
                            requireContext(),
                            R.string.onboard_more_heading
                        ),
                        featureDescription = jalreriaViewModel.localiseString(
                            requireContext(),
                            R.string.onboard_more_description
                        ),
                        mediaUrl = jalreriaViewModel.localiseString(
                            requireContext(),
                            R.string.onboard_more_image_url
                        ),
                        mediaType = MediaType.IMAGE
                    )
                )
            ),
            storyType = StoryType.More.value,
            storyTitle = jalreriaViewModel.localiseString(requireContext(), R.string.more_menu_title),
        )
        // Clearing first means each call, one per onViewCreated, leaves exactly four stories
        // instead of appending more.
        storyModel.clear()
        storyModel.add(storyModel1)
        storyModel.add(storyModel2)
        storyModel.add(storyModel3)
        storyModel.add(storyModel4)
        return storyModel
    }

    private fun loadPage(position: Int) {
        mBinding?.viewPagerStories?.setCurrentItem(position, true)
    }

    private fun initView() {
        mBinding?.let {
            localiseViews(
                it.btnPositive, it.tvBack
            )
        }
    }

    /**
     * Logs a Next button event, using "Guide" as the screen name while none is set, then moves
     * forward one page. For example, with 4 stories, current item 2 becomes 3 and the last story
     * loads; current item 3 becomes 4, which is not below 4, so tracking ends and navigation to
     * the login set screen follows.
     */
    fun moveNext(mediaList: List<StoryModel>) {
        viewModel.trackMixPanel(
            "button_clicked", mapOf(
                "screen_name" to (viewModel.screenName.value ?: "Guide"),
                "button_text" to "Next",
                "context" to "SignUp_Login"
            )
        )
        // With no binding, the current item counts as 0, so the target becomes page 1.
        var position = mBinding?.viewPagerStories?.currentItem ?: 0
        val pageSize = mediaList.size
        position++
        if (position < pageSize) {
            loadPage(position)
        } else {
            // onPageSelected will not fire when leaving the screen, so the open screen-time event
            // is closed here before navigating.
            endTrackScreenTimeEvent()
            findNavController().navigate(R.id.action_onboardHomeFragment_to_loginSetFragment)
        }
    }

    private fun onBackButtonClick() {
        findNavController().navigateUp()
    }

    /**
     * The layout reaches these handlers through the eventHandlers binding variable set in
     * onViewCreated.
     */
    inner class EventHandler {

        fun backPressed() {
            onBackButtonClick()
        }

        fun nextClick() {
            moveNext(storyModel)
        }
    }

    private fun setScreenViewEvent(position: Int) {
        // Ends the previous page's timing before screenName changes, so the end event still
        // carries the old name.
        endTrackScreenTimeEvent()
        // Positions map as 0 Feed, 1 Gallery, 2 Mo Teams, 3 Guide; any other position falls back
        // to Feed.
        viewModel.screenName.value = when (position) {
            0 -> "Feed"
            1 -> "Gallery"
            2 -> "Mo Teams"
            3 -> "Guide"
            else -> "Feed"
        }
        startTrackScreenTimeEvent()
    }

    private fun startTrackScreenTimeEvent() {
        viewModel.startScreenTimeEvent()
        // Builds a snapshot that includes the current and previous screen names. It is stored in
        // viewModel.properties and sent later by endTrackScreenTimeEvent.
        val properties = JSONObject().apply {
            put("screen_name", viewModel.screenName.value)
            put("previous_screen_name", viewModel.previousScreenName.value)
            put("context", "SignUp_Login")
            // Local time in ISO-like form with a numeric zone offset such as +0000; Locale.US
            // keeps the digits and format stable across device locales.
            put(
                "view_date",
                SimpleDateFormat(
                    "yyyy-MM-dd'T'HH:mm:ssZ", Locale.US
                ).format(Date())
            )
        }
        viewModel.properties = properties
    }

    private fun endTrackScreenTimeEvent() {
        // Does nothing until some properties exist. Otherwise it ends the event and copies the
        // current name into previousScreenName, so the next start reports it as the previous
        // screen.
        viewModel.properties?.let {
            viewModel.endScreenTimeEvent(it)
            viewModel.previousScreenName.value = viewModel.screenName.value
        }
    }
}
