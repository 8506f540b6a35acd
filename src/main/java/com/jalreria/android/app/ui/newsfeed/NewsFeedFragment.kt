/*
 * Shows a paged social feed with three tabs (everything, my posts, team posts), plus the post
 * actions and analytics events around it. The tab UI helper reports each tab choice back through a
 * callback. The fragment then resets the list and asks the activity-scoped stream view model for a
 * page of 20 posts. Results come back through LiveData observers, which fill the adapter and clear
 * the shared `requesting` flag. A cached list and offset in the stream view model let the feed be
 * restored instead of refetched when `loadFeedsFromLocal` is true. Screen-time tracking starts on
 * tab change or resume and ends on pause.
 */
package com.jalreria.android.app.ui.newsfeed

import android.animation.ValueAnimator
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jalreria.android.app.JalreriaApp
import com.jalreria.android.app.R
import com.jalreria.android.app.analytics.MixpanelConstants
import com.jalreria.android.app.databinding.FragmentNewsfeedBinding
import com.jalreria.android.app.ui.activity.JalreriaActivity
import com.jalreria.android.app.ui.activity.JalreriaViewModel
import com.jalreria.android.app.ui.adapter.StreamFeedAdapter
import com.jalreria.android.app.ui.adapter.card.handleFeedFilterUI
import com.jalreria.android.app.ui.adapter.card.switchToMyPostTab
import com.jalreria.android.app.ui.adapter.card.switchToTeamsTab
import com.jalreria.android.app.ui.custom.LoginActionType
import com.jalreria.android.app.ui.custom.ScreenType
import com.jalreria.android.app.ui.dialog.StreamDeleteCommentDialog
import com.jalreria.android.app.ui.dialog.StreamFeedEditOwnPostDialog
import com.jalreria.android.app.ui.dialog.StreamReportFeedDialog
import com.jalreria.android.app.ui.fragment.BaseFragment
import com.jalreria.android.app.ui.newsfeed.data.feed.Actor
import com.jalreria.android.app.ui.newsfeed.data.feed.Donor
import com.jalreria.android.app.ui.newsfeed.data.feed.FeedAdapterMetaData
import com.jalreria.android.app.ui.newsfeed.data.feed.StreamFeed
import com.jalreria.android.app.utils.getScreenWidth
import com.jalreria.android.app.utils.showToast
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import timber.log.Timber

class NewsFeedFragment : BaseFragment() {
    /**
     * Tab that the pagination listener follows. It stays null until the first tab is chosen, and
     * in that case scrolling to the bottom only logs "no type found".
     */
    private var filterOptions: FILTER? = null
    private lateinit var mContext: Context
    /**
     * Nullable because onDestroyView clears it. That is why every view access goes through `?.`.
     */
    private var mBinding: FragmentNewsfeedBinding? = null
    private var rvStreamFeed: RecyclerView? = null
    private var streamFeedAdapter: StreamFeedAdapter? = null
    /**
     * Offset of the next page, moving in steps of 20. resetList sets it back to 0, and it is
     * restored from `tempOffset` when the cached feed is reloaded.
     */
    private var offset = 0
    /**
     * Scoped to this fragment. The two view models below are scoped to the activity, so their feed
     * cache, filter and offset outlive this fragment while it navigates to comments or another
     * user's space and back.
     */
    private val viewModel: NewsFeedViewModel by viewModels {
        graph.newsFeedViewModelFactory()
    }

    internal val streamViewModel: GetStreamViewModel by activityViewModels {
        JalreriaApp.from(requireContext()).graph.streamViewModelFactory()
    }

    internal val jalreriaViewModel: JalreriaViewModel by activityViewModels {
        JalreriaApp.from(requireContext()).graph.jalreriaViewModelFactory()
    }
    var eventListener: ((StreamFeed, Int, REACTION) -> Unit)? = null


    companion object{
        /**
         * Guards against overlapping feed requests. It lives in the companion, so one value is
         * shared by every instance of this fragment. The fetch methods set it. The result, empty
         * and error observers clear it, and so do forced tab switches.
         */
        var requesting = false
    }

    /**
     * Only used to drop pending callbacks in onDestroy.
     */
    val handler: Handler = Handler(Looper.getMainLooper())
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching, because the fragment manager adds the returned root itself.
        mBinding = FragmentNewsfeedBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Kept for the localisation calls in initRecycler, addRecyclerToParentView and
        // streamDeletePost.
        mContext = context
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning to this screen logs the screen view again.
        viewModel.track(
            "screenName",
            mapOf(
                "screen_name" to "Newsfeed Landing Screen", "screen_class" to NewsFeedFragment::class.java.simpleName
            )
        )
    }

    //init view
    private fun initView() {
        // The try-app banner shows only for a try-app session. The same check repeats per tab in
        // getLocalOrAPIData.
        if(!jalreriaViewModel.isTryAppSession()){
            mBinding?.cvTryAppNewsFeed?.visibility = View.GONE
        }else{
            mBinding?.cvTryAppNewsFeed?.visibility = View.VISIBLE
        }
        // Clearing the stored analytics properties makes onResume start a new screen-time event,
        // unless a tab callback has already started one.
        jalreriaViewModel.properties = (null)
        try {
            // Tapping the toolbar title scrolls the feed back to the top. The cast throws if the
            // host is not a JalreriaActivity, and that is swallowed below. If the toolbar's first
            // child is not a TextView, no listener is set.
            val toolbar =
                (requireActivity() as JalreriaActivity).findViewById<com.google.android.material.appbar.MaterialToolbar>(
                    R.id.toolbar
                )
            val tv = toolbar?.getChildAt(0) as? TextView
            tv?.setOnClickListener {
                val nsv = mBinding?.nsv
                // Animates scrollY from its current value down to 0 over 500 ms. The app bar is
                // expanded after 400 ms, so it opens near the end of the scroll.
                val animator = ValueAnimator.ofInt(nsv?.scrollY ?: 0, 0)
                animator.addUpdateListener { valueAnimator ->
                    val value = valueAnimator.animatedValue as Int
                    nsv?.scrollTo(0, value)
                }
                animator.duration = 500
                animator.start()
                Handler(Looper.getMainLooper()).postDelayed({
                    mBinding?.appbarLayout?.setExpanded(true, true)
                }, 400)
            }
        } catch (ex: Exception) {
            //Do nothing;
        }
        observeStreamListener()
        localizeViews()

        // The footer always becomes visible. It reads "loading" while pagination is enabled, and
        // "no more posts" for false or null.
        streamViewModel.enableFeedPagination.observe(viewLifecycleOwner){
            if (it == true) {
                mBinding?.txtNoMoreResults?.text = viewModel.localiseString(getString(R.string.localise_stream_feed_loading))
            } else {
                mBinding?.txtNoMoreResults?.text = viewModel.localiseString(getString(R.string.localise_stream_feed_no_more_posts))
            }
            mBinding?.txtNoMoreResults?.visibility = View.VISIBLE
        }

        // The adapter must exist before the cache restore in getLocalOrAPIData pushes a list into
        // it. The observers registered above only deliver once the view lifecycle reaches STARTED,
        // which is after this runs.
        initRecycler()
        initScrollListener()
        getLocalOrAPIData()
        listenTabSelectionChanges()
    }

    /**
     * Handles tab switches requested from elsewhere through the shared view model. The flag is
     * cleared first so the fetch cannot be skipped. The offset is not reset here. Posting
     * EVERYTHING afterwards makes later emissions fall through both branches, so the same request
     * is not handled twice.
     */
    private fun listenTabSelectionChanges() {
        jalreriaViewModel.newsFeedSelectedTabLiveData.observe(viewLifecycleOwner){
            if (it == FILTER.MY_TEAM) {
                filterOptions = it
                requesting = false
                streamViewModel.selectedFilter.postValue(it)
                switchToTeamsTab(mBinding)
                fetchStreamMyTeamFeed(offset)
                jalreriaViewModel.newsFeedSelectedTabLiveData.postValue(FILTER.EVERYTHING)
            } else  if (it == FILTER.MY_POST) {
                filterOptions = it
                requesting = false
                streamViewModel.selectedFilter.postValue(it)
                switchToMyPostTab(mBinding)
                fetchStreamMyFeed(offset)
                jalreriaViewModel.newsFeedSelectedTabLiveData.postValue(FILTER.EVERYTHING)
            }
            // Reset on every emission, including the EVERYTHING value this observer posts back.
            jalreriaViewModel.isFromCreatePost.postValue(false)
        }
    }

    private fun localizeViews() {
        mBinding?.run {
            viewModel.localiseViews(
                txtLoading,
                txtNoMoreResults
            )
        }
    }


    //check if any active list
    private fun getLocalOrAPIData() {
        // The lambda runs once for each tab selection the helper reports. Every selection clears
        // the list, shows the loading text and starts a new screen-time event before deciding
        // whether to fetch.
        handleFeedFilterUI(
            requireContext(),
            mBinding,
            jalreriaViewModel,
            streamViewModel
        ) { feedFilter ->
            filterOptions = feedFilter
            streamViewModel.selectedFilter.value = feedFilter
            mBinding?.txtLoading?.visibility = View.VISIBLE
            mBinding?.txtEmpty?.visibility = View.GONE
            mBinding?.txtNoMoreResults?.visibility = View.GONE
            // Sets offset to 0 and rebuilds the RecyclerView, so the fetch below always asks for
            // the first page.
            resetList()
            startTrackScreenTimeEvent(feedFilter)
            // Both login and sign-up save the chosen action type in the view model and then finish
            // the activity.
            mBinding?.cvTryAppNewsFeed?.setClickListener {
                jalreriaViewModel.saveNavigationActionType(it.toString())
                when (it) {
                    LoginActionType.LOGIN -> {
                        (activity as? JalreriaActivity)?.finish()
                    }

                    LoginActionType.SING_UP -> {
                        (activity as? JalreriaActivity)?.finish()
                    }
                }
            }
            // Logged-in sessions fetch the first page of the chosen tab. Try-app sessions show
            // only the localised banner and never fetch.
            when (feedFilter) {
                FILTER.MY_POST -> {
                    if (!jalreriaViewModel.isTryAppSession()) {
                        mBinding?.cvTryAppNewsFeed?.visibility = View.GONE
                        // The fetch is skipped only when local loading is requested and a cached
                        // list exists. For example, loadFeedsFromLocal true with a non-null cache
                        // leaves the restore block below to fill the list.
                        if (streamViewModel.loadFeedsFromLocal.value == null ||
                            streamViewModel.loadFeedsFromLocal.value == false ||
                            streamViewModel.storeAllFeedsToLocal.value == null
                        )
                            fetchStreamMyFeed(offset)
                    } else {
                        mBinding?.cvTryAppNewsFeed?.visibility = View.VISIBLE
                        mBinding?.cvTryAppNewsFeed?.localizeView(
                            jalreriaViewModel::localiseString,
                            ScreenType.NEWS_FEED_MY_POST
                        )
                    }
                }

                FILTER.MY_TEAM -> {
                    if (!jalreriaViewModel.isTryAppSession()) {
                        mBinding?.cvTryAppNewsFeed?.visibility = View.GONE
                        if (streamViewModel.loadFeedsFromLocal.value == null ||
                            streamViewModel.loadFeedsFromLocal.value == false ||
                            streamViewModel.storeAllFeedsToLocal.value == null
                        )
                            fetchStreamMyTeamFeed(offset)
                    } else {
                        mBinding?.cvTryAppNewsFeed?.visibility = View.VISIBLE
                        mBinding?.cvTryAppNewsFeed?.localizeView(
                            jalreriaViewModel::localiseString,
                            ScreenType.NEWS_FEED_TEAM_POST
                        )
                    }
                }



                FILTER.EVERYTHING -> {
                    if (!jalreriaViewModel.isTryAppSession()) {
                        mBinding?.cvTryAppNewsFeed?.visibility = View.GONE
                        if (streamViewModel.loadFeedsFromLocal.value == null ||
                            streamViewModel.loadFeedsFromLocal.value == false ||
                            streamViewModel.storeAllFeedsToLocal.value == null
                        )
                            fetchStreamEverythingFeed(offset)
                    } else {
                        mBinding?.cvTryAppNewsFeed?.visibility = View.VISIBLE
                        mBinding?.cvTryAppNewsFeed?.localizeView(
                            jalreriaViewModel::localiseString,
                            ScreenType.NEWS_FEED_EVERYTHING
                        )
                    }
                }
            }
        }

        // Restores the cached feed and its offset. updateStreamFeedData then clears the cache, so
        // a snapshot is used only once.
        if (streamViewModel.loadFeedsFromLocal.value == true) {
            offset = streamViewModel.tempOffset.value ?: 0
            val list = streamViewModel.storeAllFeedsToLocal.value
            list?.let { feeds ->
                updateStreamFeedData(
                    feeds
                )
            }
            // If a comment changed on a post while the user was away, that post's details are
            // refreshed at the restored offset.
            if (streamViewModel.commentUpdatedId.value != null) {
                streamViewModel.getStreamFeedDetails(requireContext(),
                    offset,
                    streamViewModel.commentUpdatedId.value
                )
            }
        } else {
            // Any stale cache is dropped when no local load was requested.
            streamViewModel.storeAllFeedsToLocal.value = null
        }

    }

    //observe streamlistener
    private fun observeStreamListener() {
        // A failed request hides the loading text and frees the guard, so the next scroll or tab
        // change can fetch again.
        streamViewModel.errorDismissProgress.observe(viewLifecycleOwner) {
            mBinding?.txtLoading?.visibility = View.GONE
            requesting = false
        }
        // The guard is freed whether or not the result is empty.
        streamViewModel.showEmptyView.observe(viewLifecycleOwner) {
            if (it) {
                showEmptyView()
            } else {
                mBinding?.txtEmpty?.visibility = View.GONE
            }
            requesting = false
        }
        // Each page from the view model replaces the adapter's list through updateStreamFeedData.
        streamViewModel.feedListLiveData.observe(viewLifecycleOwner) {
            it?.let { feeds ->
                updateStreamFeedData(
                    feeds
                )
            }
        }


        // Setting null first means observers of the cache see it cleared before the list returned
        // by updateVideoFeed is stored. A missing pending position is passed as -1.
        streamViewModel.isVideoStatusPending.observe(viewLifecycleOwner){
            if(it == true){
                streamViewModel.storeAllFeedsToLocal.value = null
                streamViewModel.storeAllFeedsToLocal.value  = streamFeedAdapter?.updateVideoFeed(streamViewModel.pendingVideoPosition?:-1)
            }
        }
    }

    /**
     * The message follows whichever tab checkbox is checked. If none is, it returns early, leaving
     * the empty view visible with its previous text.
     */
    private fun showEmptyView() {
        mBinding?.let {
            it.txtEmpty.visibility = View.VISIBLE
            it.txtLoading.visibility = View.GONE
            val context = requireContext()
            val message = when {
                it.checkEverything.isChecked -> {
                    jalreriaViewModel.localiseString(
                        context,
                        R.string.localise_stream_feed_everything_empty
                    )
                }
                it.checkMyPost.isChecked -> {
                    jalreriaViewModel.localiseString(
                        context,
                        R.string.localise_stream_feed_my_post_empty
                    )
                }
                it.checkTeamPost.isChecked -> {
                    jalreriaViewModel.localiseString(
                        context,
                        R.string.localise_stream_feed_team_post_empty
                    )
                }
                else -> return
            }
            it.txtEmpty.text = message
            // Allows long localised messages to wrap onto several lines.
            it.txtEmpty.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
        }
    }

    /**
     * Hides the loading text, frees the request guard and clears the cache before replacing the
     * adapter's list.
     */
    private fun updateStreamFeedData(activityPost: List<StreamFeed>) {
        mBinding?.txtLoading?.visibility = View.GONE
        requesting = false

        streamViewModel.storeAllFeedsToLocal.value = null
        streamFeedAdapter?.updateList(activityPost)
    }

    /**
     * Implements scrolling paging for streamfeed api.
     * */
    private fun initScrollListener() {
        // Does nothing if the binding is gone when this runs.
        val nsv = mBinding?.nsv ?: return
        nsv.setOnScrollChangeListener { _, _, nestedScrollY, _, _ ->
            if (!requesting) {
                // Largest scroll offset is the content height minus the viewport height. For
                // example, 3000 − 1800 = 1200, so the next page is requested only when scrollY is
                // exactly 1200.
                val maxScrollChild = mBinding?.nsv?.let { scrollView ->
                    scrollView.getChildAt(0)?.measuredHeight?.minus(scrollView.measuredHeight)
                } ?: 0
                if (nestedScrollY == maxScrollChild) {
                    // A count that is a multiple of 20 means the last page was full. For example,
                    // 40 items moves the offset to 40, while 35 items stops paging. tempOffset is
                    // stored so a later cache restore resumes from here.
                    if ((streamFeedAdapter?.getItemCount() ?: 0) % 20 == 0 && streamViewModel.enableFeedPagination.value == true) {
                        offset += 20
                        streamViewModel.tempOffset.value = offset
                        when (filterOptions) {
                            FILTER.EVERYTHING -> {
                                fetchStreamEverythingFeed(offset)
                            }

                            FILTER.MY_POST -> {
                                fetchStreamMyFeed(offset)
                            }

                            FILTER.MY_TEAM -> {
                                fetchStreamMyTeamFeed(offset)
                            }

                            else -> Timber.tag("observe: NewsFeedFragment").d("no type found")
                        }
                    }
                }
            }
        }
    }

    /**
     * A null feed id is sent as an empty string.
     */
    private fun postLike(feedId: String?) {
        // PostLikeAction runs in the fragment's lifecycle scope without holding the calling thread.
        lifecycleScope.launch { PostLikeAction(feedId.orEmpty(), this@NewsFeedFragment).invoke() }
    }

    private fun deleteLike(feed: StreamFeed) {
        lifecycleScope.launch {
            // The delete call runs on Dispatchers.Default without holding the calling thread.
            withContext(Dispatchers.Default) {
                DeleteLikeAction(this@NewsFeedFragment, feed).invoke()
            }
        }
    }

    //Init the adapter
    private fun initRecycler() {
        // A new adapter is created each time, including from resetList, so earlier adapter state
        // does not carry over.
        val title = jalreriaViewModel.localiseString(
            mContext,
            R.string.localise_more_menu_title
        )
        val message = jalreriaViewModel.localiseString(
            mContext,
            R.string.localise_mospacemotivationless
        )
        // Width is 0 when the fragment has no activity.
        val deviceWidth = activity?.let { ctx -> ctx.getScreenWidth() } ?: 0
        streamFeedAdapter = StreamFeedAdapter(
            jalreriaViewModel,
            lifecycle, metaData = FeedAdapterMetaData(
                false,
                title,
                message,
                deviceWidth
            ),{ streamData, position, reaction, isShowMinimoSpace ->

                when (reaction) {
                    // The reacted position is recorded only for likes, before the like request
                    // starts.
                    REACTION.LIKE -> {
                        streamViewModel.currentReactedPosition = position
                        postLike(streamData.id)
                        setLikeButtonClickEvent()
                    }

                    REACTION.DELETE_LIKE -> {
                        setLikeButtonClickEvent()
                        deleteLike(streamData)
                    }


                    // The post is stored in the shared view model before navigating. onResume
                    // clears it when the user comes back.
                    REACTION.ALL_COMMENTS -> {
                        setCommentButtonClickEvent()
                        //open comments screen
                        streamViewModel.singleFeedDetails.value = streamData
                        val bundle = Bundle()
                        bundle.putString("ACTIVITY_ID", streamData.id)
                        findNavController().navigate(
                            R.id.action_newsFeedFragment_to_streamFeedComments, bundle
                        )
                    }

                    REACTION.OWN_POST -> {
                        setMyPostEditClickEvent()
                        handleOwnPost(streamData, position)
                    }

                    REACTION.OTHERS_POST -> {
                        setPostMoreOptionsClickEvent()
                        handleOthersPost(streamData, position)
                    }

                    REACTION.SHOW_MINIMO_SPACE -> {
                        navigateToMiniMoSpace(streamData, isShowMinimoSpace)
                    }

                    // These reactions need no handling at this level.
                    REACTION.COMMENT, REACTION.EDIT_COMMENT, REACTION.DELETE_OWN_COMMENT, REACTION.DELETE_OTHERS_COMMENT, REACTION.EDIT_DESCRIPTION_COMMENT, REACTION.DELETE_POST, REACTION.REPORT_COMMENT -> {
                        //Do nothing
                    }
                }
            },
            //fetch the details of a single feed
            { streamData: StreamFeed, position: Int ->
                fetchSingleFeedDetails(streamData.id ?: "", position)
            }
        )
        // The RecyclerView is inflated and added to the container fresh each time.
        // removeRecyclerFromParent removes it again on reset.
        rvStreamFeed = addRecyclerToParentView()
        rvStreamFeed?.layoutManager = LinearLayoutManager(
            rvStreamFeed!!.context
        )
        rvStreamFeed?.adapter = streamFeedAdapter
        (rvStreamFeed?.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = true
    }

    /**
     * Analytics for the more-options button on others' posts. A null filter counts as the
     * everything tab. Only the team tab uses the button text "More".
     */
    private fun setPostMoreOptionsClickEvent() {
        val screenName = when (streamViewModel.selectedFilter.value) {
            null -> "Feed"
            FILTER.EVERYTHING -> "Feed"
            FILTER.MY_POST -> "My Posts"
            FILTER.MY_TEAM -> "Team Posts"
        }
        val contextValue = when (streamViewModel.selectedFilter.value) {
            null -> "Feed_Everything"
            FILTER.EVERYTHING -> "Feed_Everything"
            FILTER.MY_POST -> "Feed_My_Posts"
            FILTER.MY_TEAM -> "Feed_Team_Posts"
        }
        val buttonText = when (streamViewModel.selectedFilter.value) {
            null -> "Post More Options"
            FILTER.EVERYTHING -> "Post More Options"
            FILTER.MY_POST -> "Post More Options"
            FILTER.MY_TEAM -> "More"
        }

        jalreriaViewModel.trackMixPanel(
            "button_clicked",
            mapOf(
                "screen_name" to screenName,
                "button_text" to buttonText,
                "context" to contextValue
            )
        )
    }

    /**
     * Same screen and context mapping as the other click events, with the button text "Edit".
     */
    private fun setMyPostEditClickEvent() {
        val screenName = when (streamViewModel.selectedFilter.value) {
            null -> "Feed"
            FILTER.EVERYTHING -> "Feed"
            FILTER.MY_POST -> "My Posts"
            FILTER.MY_TEAM -> "Team Posts"
        }
        val contextValue = when (streamViewModel.selectedFilter.value) {
            null -> "Feed_Everything"
            FILTER.EVERYTHING -> "Feed_Everything"
            FILTER.MY_POST -> "Feed_My_Posts"
            FILTER.MY_TEAM -> "Feed_Team_Posts"
        }
        val buttonText = "Edit"
        jalreriaViewModel.trackMixPanel(
            "button_clicked",
            mapOf(
                "screen_name" to screenName,
                "button_text" to buttonText,
                "context" to contextValue
            )
        )
    }

    /**
     * Same screen and context mapping, with the button text "Comment".
     */
    private fun setCommentButtonClickEvent() {
        val screenName = when (streamViewModel.selectedFilter.value) {
            null -> "Feed"
            FILTER.EVERYTHING -> "Feed"
            FILTER.MY_POST -> "My Posts"
            FILTER.MY_TEAM -> "Team Posts"
        }
        val contextValue = when (streamViewModel.selectedFilter.value) {
            null -> "Feed_Everything"
            FILTER.EVERYTHING -> "Feed_Everything"
            FILTER.MY_POST -> "Feed_My_Posts"
            FILTER.MY_TEAM -> "Feed_Team_Posts"
        }
        val buttonText = "Comment"

        jalreriaViewModel.trackMixPanel(
            "button_clicked",
            mapOf(
                "screen_name" to screenName,
                "button_text" to buttonText,
                "context" to contextValue
            )
        )
    }

    /**
     * Sent for both like and unlike, always with the button text "Like".
     */
    private fun setLikeButtonClickEvent() {
        val screenName = when (streamViewModel.selectedFilter.value) {
            null -> "Feed"
            FILTER.EVERYTHING -> "Feed"
            FILTER.MY_POST -> "My Posts"
            FILTER.MY_TEAM -> "Team Posts"
        }
        val contextValue = when (streamViewModel.selectedFilter.value) {
            null -> "Feed_Everything"
            FILTER.EVERYTHING -> "Feed_Everything"
            FILTER.MY_POST -> "Feed_My_Posts"
            FILTER.MY_TEAM -> "Feed_Team_Posts"
        }
        val buttonText = "Like"

        jalreriaViewModel.trackMixPanel(
            "button_clicked",
            mapOf(
                "screen_name" to screenName,
                "button_text" to buttonText,
                "context" to contextValue
            )
        )
    }


    //Add The recycler to view if any
    private fun addRecyclerToParentView(): RecyclerView {
        // The parent is passed only so the layout params are built. The view is attached
        // explicitly on the next line.
        val v: RecyclerView = LayoutInflater.from(mContext)
            .inflate(
                R.layout.layout_stream_feed_recycler,
                mBinding?.parentStreamFeeds,
                false
            ) as RecyclerView
        mBinding?.parentStreamFeeds?.addView(v)
        return v
    }

    //remove existing recyclerview
    private fun removeRecyclerFromParent() {
        // Clearing the reference lets initRecycler replace it.
        mBinding?.parentStreamFeeds?.removeView(rvStreamFeed)
        rvStreamFeed = null
    }

    //handle own post update and delete
    private fun handleOwnPost(streamFeed: StreamFeed, feedPosition: Int) {


        // Donation posts and posts without text get the "edit comments" title, and other posts get
        // the description-edit title.
        val isDonation = streamFeed.postType == "donation"
        val description = streamFeed.data?.text
        var title = ""
        title = if (isDonation || description.isNullOrEmpty()) {
            jalreriaViewModel.localiseString(
                requireContext(), R.string.localise_stream_feed_edit_comments
            )
        } else {
            jalreriaViewModel.localiseString(
                requireContext(), R.string.localise_stream_feed_edit_description_comment
            )
        }
        // If the lookup returns that exact key text, a fixed English title is used instead.
        title = if (title == "stream.feed_edit_comments") "Edit comments" else title

        // Update editButtonTitle if needed
        val editButtonTitle = if (context == null) null else title

        // Update deleteButtonTitle if needed
        val deleteButtonTitle = context?.let {
            jalreriaViewModel.localiseString(
                it, R.string.localise_stream_feed_permanently_delete
            )
        }
        val cancel = context?.let {
            jalreriaViewModel.localiseString(
                it, R.string.localise_cancel
            )
        }
        // The current filter is passed to the dialog along with the localised button titles.
        val streamFeedDialog = StreamFeedEditOwnPostDialog.newInstance(
            editButtonTitle,
            deleteButtonTitle,
            cancel,
            streamViewModel.selectedFilter.value
        )
        streamFeedDialog.show(childFragmentManager, streamFeedDialog.javaClass.name)
        // The listener only needs to be set before the user chooses an option in the dialog that
        // was just shown.
        streamFeedDialog.dialogListener = {
            when (it) {
                REACTION.EDIT_DESCRIPTION_COMMENT -> {
                    streamViewModel.singleFeedDetails.value = streamFeed
                    //open comments screen
                    val bundle = Bundle()
                    bundle.putString("ACTIVITY_ID", streamFeed.id)
                    findNavController().navigate(
                        R.id.action_newsFeedFragment_to_streamFeedComments, bundle
                    )
                }
                // Deletion goes through a second confirmation dialog before any request is made.
                REACTION.DELETE_POST -> {
                    streamDeletePost(streamFeed, feedPosition)
                }
                else -> {
                }
            }
        }
    }

    //handle report post from feed
    private fun handleOthersPost(streamFeed: StreamFeed, feedPosition: Int) {
        // Every title is null when the fragment is detached.
        val title = context?.let {
            jalreriaViewModel.localiseString(
                it, R.string.localise_newsfeed_flagcontent_title
            )
        }
        val message = context?.let {
            jalreriaViewModel.localiseString(
                it, R.string.localise_newsfeed_flag_success
            )
        }

        val positiveButton = context?.let {
            jalreriaViewModel.localiseString(
                it, R.string.localise_stream_report_this_post
            )
        }
        val negativeButton = context?.let {
            jalreriaViewModel.localiseString(
                it, R.string.localise_cancel
            )
        }

        val streamFeedDialog = StreamReportFeedDialog.newInstance(
            title, message, positiveButton, negativeButton,
            streamViewModel.selectedFilter.value
        )
        streamFeedDialog.show(childFragmentManager, streamFeedDialog.javaClass.name)
        // Only a confirmation (true) acts. It dismisses the dialog, shows the loader and flags the
        // post by the id part of its foreign id. Success removes the row and caches the list the
        // adapter returns, and failure shows a localised error toast.
        streamFeedDialog.dialogListener = {
            if (it) {
                streamFeedDialog.dismiss()
                showLoader(true)
                streamViewModel.flagNewsFeed(
                    getForeignId(streamFeed.foreignId)
                ).observe(viewLifecycleOwner) { status ->
                    showLoader(false)
                    if (status) {

                        streamViewModel.storeAllFeedsToLocal.value = null
                        streamViewModel.storeAllFeedsToLocal.value = streamFeedAdapter?.removePostFromFeed(feedPosition)
                    } else {
                        this@NewsFeedFragment.showToast(
                            viewModel.localiseString(
                                getString(
                                    R.string.localise_error
                                )
                            )
                        )
                    }
                }

            }
        }
    }

    /**
     * Returns the part after the first colon. For example, "activity:123" gives "123". A null
     * value or one without a colon gives "0".
     */
    private fun getForeignId(foreignId: String?): String {
        val values = foreignId?.split(":")
        return if(values?.size?:0 > 1) values!![1] else "0"
    }

    /**
     * Same confirm-then-request flow as reporting. Here the final true argument goes to the
     * confirmation dialog, and a confirmed choice deletes the post and removes its row at
     * feedPosition.
     */
    private fun streamDeletePost(
        streamFeed: StreamFeed,
        feedPosition: Int
    ) {
        val title = jalreriaViewModel.localiseString(
            mContext, R.string.localise_stream_delete_post
        )
        val description = jalreriaViewModel.localiseString(
            mContext, R.string.localise_stream_delete_post_confirmation
        )
        val positiveButton = jalreriaViewModel.localiseString(
            mContext, R.string.localise_stream_delete_post_positive_button
        )
        val negativeButton = jalreriaViewModel.localiseString(
            mContext, R.string.localise_cancel
        )
        val streamDeletePostDialog = StreamDeleteCommentDialog.newInstance(
            title,
            description,
            positiveButton,
            negativeButton,
            true
        )
        streamDeletePostDialog.show(childFragmentManager, streamDeletePostDialog.javaClass.name)
        streamDeletePostDialog.dialogListener = {
            if (it) {
                streamDeletePostDialog.dismiss()
                showLoader(true)
                streamViewModel.deleteFeedPost(
                    getForeignId(streamFeed.foreignId)
                ).observe(viewLifecycleOwner) { status ->
                    showLoader(false)
                    if (status) {
                        streamViewModel.storeAllFeedsToLocal.value = null
                        streamViewModel.storeAllFeedsToLocal.value = streamFeedAdapter?.removePostFromFeed(feedPosition)
                    } else {
                        this@NewsFeedFragment.showToast(
                            viewModel.localiseString(
                                getString(
                                    R.string.localise_error
                                )
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Donation posts always navigate, even with an empty user id. Other posts use the actor and
     * the shared object to pick which user's space to open.
     */
    private fun navigateToMiniMoSpace(streamData: StreamFeed, isShowMinimoSpace: Boolean) {
        val isDonation = streamData.postType == "donation"
        if(isDonation){
            val gson = Gson()
            val donorJson = gson.toJson(streamData.data?.donor)
            // A donor that serialises to an empty JSON array becomes a default Donor, and so does
            // a failed parse.
            val donor = if (donorJson == "[]") {
                Donor()
            } else {
                val type = object : TypeToken<Donor>() {}.type
                gson.fromJson<Donor>(donorJson, type) ?: Donor()
            }
            var streamUserId = ""
            //logic to get userId
            if (donor.id != null) {
                val actor = gson.fromJson(gson.toJson(streamData.objectData), Actor::class.java)
                streamUserId = if ((actor?.data?.id != null)) (actor.data?.id?:"") else ""
            }

            val bundle = Bundle()
            bundle.putString("USER_ID", streamUserId)
            findNavController().navigate(
                R.id.action_newsFeedFragment_to_miniMoSpaceFragment, bundle
            )
            return
        }
        // An actor held only as a string or missing cannot be mapped to Actor, so there is nothing
        // to open.
        if (streamData.actor == null || streamData.actor is String) {
            return
        }
        val gson = Gson()
        var streamUser = gson.fromJson(gson.toJson(streamData.actor), Actor::class.java)
        val sharedUser = gson.fromJson(gson.toJson(streamData.objectData), Actor::class.java)
        // If the actor and shared object have different data ids and isShowMinimoSpace is false,
        // the shared object's user is opened. For example, a reshare of another user's post opens
        // that user. Otherwise the actor is opened. This branch passes Actor.id, while the
        // donation branch passes data.id.
        streamUser =
            if (streamData.postType == "donation" ||
                (streamUser.data?.id != sharedUser.data?.id) && !isShowMinimoSpace
            ) {
                sharedUser
            } else streamUser

        val bundle = Bundle()
        bundle.putString("USER_ID", streamUser.id)
        findNavController().navigate(
            R.id.action_newsFeedFragment_to_miniMoSpaceFragment, bundle
        )
    }


    //Reset list on feed change
    private fun resetList() {
        // Order matters. The offset is zeroed first, the old adapter is cleared, and the old
        // RecyclerView is removed before a new one with a fresh adapter is built.
        offset = 0
        streamFeedAdapter?.resetList()
        removeRecyclerFromParent()
        initRecycler()
    }

    //fetch myfeed list
    private fun fetchStreamMyFeed(offset: Int) {
        // The request is skipped while one is pending. The flag stays set until an observer in
        // observeStreamListener, a forced tab switch or a restore clears it.
        if (requesting)
            return
        else
            requesting = true
        streamViewModel.fetchGetStreamFeed(
            requireContext(),
            offset,
            jalreriaViewModel.getUserGroup(),
            jalreriaViewModel.getMyFeedRankName()
        )
    }

    //check for Everything list
    private fun fetchStreamEverythingFeed(offset: Int) {
        if (requesting)
            return
        else
            requesting = true
        // Uses the everything group and rank name. The other two fetch methods differ only in
        // these arguments.
        streamViewModel.fetchGetStreamFeed(
            requireContext(),
            offset,
            jalreriaViewModel.getEverythingGroup(),
            jalreriaViewModel.getEverythingRankName()
        )
    }

    //check for My Team feed list
    private fun fetchStreamMyTeamFeed(offset: Int) {
        if (requesting)
            return
        else
            requesting = true
        streamViewModel.fetchGetStreamFeed(
            requireContext(),
            offset,
            jalreriaViewModel.getMyTeamGroup(),
            jalreriaViewModel.getTeamRankName()
        )
    }

    //fetch the details of a single feed
    private fun fetchSingleFeedDetails(feedId: String, feedPosition: Int) {
        // The result is handled inside the stream view model. The position is passed along with
        // the id.
        streamViewModel.getStreamSingleFeed(feedId, feedPosition)
    }

    override fun onResume() {
        super.onResume()
        // Clears the post stored before opening the comments screen.
        if (streamViewModel.singleFeedDetails.value != null) {
            streamViewModel.singleFeedDetails.value = null
        }
        // Restarts screen-time tracking after onPause ended it, using the current filter.
        if (jalreriaViewModel.properties == null) {
            startTrackScreenTimeEvent(streamViewModel.selectedFilter.value)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter and RecyclerView are tied to this view, so they are dropped along with the
        // binding.
        rvStreamFeed = null
        streamFeedAdapter = null
        mBinding = null
    }

    override fun onDestroy() {
        if (streamViewModel.singleFeedDetails.value != null) {
            streamViewModel.singleFeedDetails.value = null
        }
        handler.removeCallbacksAndMessages(null)
        // Clearing the local-load flag makes the next instance fetch from the network and drop any
        // leftover cache.
        streamViewModel.loadFeedsFromLocal.value = null
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Ends the running screen-time event. onResume starts a new one.
        endTrackScreenTimeEvent()
    }

    private fun startTrackScreenTimeEvent(tabType: FILTER?) {
        // Any running event is ended first, so switching tabs closes the old tab's event before
        // the new one opens.
        if (jalreriaViewModel.properties != null) {
            endTrackScreenTimeEvent()
        }
        jalreriaViewModel.startScreenTimeEvent()
        val screenName = when (tabType) {
            null -> "Feed"
            FILTER.EVERYTHING -> "Feed"
            FILTER.MY_POST -> "My Posts"
            FILTER.MY_TEAM -> "Team Posts"
        }
        val contextValue = when (tabType) {
            null -> "Feed_Everything"
            FILTER.EVERYTHING -> "Feed_Everything"
            FILTER.MY_POST -> "Feed_My_Posts"
            FILTER.MY_TEAM -> "Feed_Team_Posts"
        }
        val properties = JSONObject()
        properties.put("screen_name", screenName)
        properties.put("previous_screen_name", MixpanelConstants.MP_PREVIOUS_SCREEN)
        properties.put("context", contextValue)
        // View time is formatted with a fixed US locale and a numeric zone offset, so the text
        // does not change with the device language.
        properties.put(
            "view_date",
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).format(Date())
        )
        jalreriaViewModel.properties = (properties)
        // Updated after building the properties, so the next screen reports this one as its
        // previous screen.
        MixpanelConstants.MP_PREVIOUS_SCREEN = screenName
    }

    private fun endTrackScreenTimeEvent() {
        val properties = jalreriaViewModel.properties
        if (properties != null) {
            jalreriaViewModel.endScreenTimeEvent(properties)
            jalreriaViewModel.properties = (null)
        }
    }

    /**
     * Feed tabs. They decide which group and rank name are fetched and the analytics names used.
     */
    enum class FILTER {
        EVERYTHING, MY_POST, MY_TEAM
    }

    /**
     * Actions reported by the adapter and dialogs. Only some are handled in this fragment.
     */
    enum class REACTION {
        LIKE, DELETE_LIKE, COMMENT, ALL_COMMENTS, EDIT_COMMENT, DELETE_OWN_COMMENT, DELETE_OTHERS_COMMENT, OWN_POST, OTHERS_POST, EDIT_DESCRIPTION_COMMENT, DELETE_POST, SHOW_MINIMO_SPACE, REPORT_COMMENT

    }
}
