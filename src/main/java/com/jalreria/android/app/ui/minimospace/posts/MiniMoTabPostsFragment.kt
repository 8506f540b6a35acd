/*
 * Shows a member's posts as a paginated feed inside a nested scroll view and routes taps on each
 * post to likes, comment screens, profile navigation and report or delete dialogs. A non-null
 * member emission from the MiniMo space view model resets the list and requests offset 0 through
 * the stream view model. Results come back on its LiveData and are handed to the adapter. Reaching
 * the bottom of the scroll view asks for the next page of 20. The requesting flag keeps at most
 * one fetch in flight; the feed, error and empty-view observers clear it. The three view models
 * are activity-scoped, so their flags are reset on entry and on destroy so that state does not
 * leak between visits.
 */
package com.jalreria.android.app.ui.minimospace.posts

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jalreria.android.app.JalreriaApp
import com.jalreria.android.app.R
import com.jalreria.android.app.databinding.FragmentMiniMoTabPostsBinding
import com.jalreria.android.app.ui.activity.JalreriaViewModel
import com.jalreria.android.app.ui.adapter.StreamFeedAdapter
import com.jalreria.android.app.ui.custom.ItemDecoration
import com.jalreria.android.app.ui.dialog.StreamDeleteCommentDialog
import com.jalreria.android.app.ui.dialog.StreamFeedEditOwnPostDialog
import com.jalreria.android.app.ui.dialog.StreamReportFeedDialog
import com.jalreria.android.app.ui.fragment.BaseFragment
import com.jalreria.android.app.ui.minimospace.MiniMoSpaceViewModel
import com.jalreria.android.app.ui.newsfeed.GetStreamViewModel
import com.jalreria.android.app.ui.newsfeed.NewsFeedFragment
import com.jalreria.android.app.ui.newsfeed.data.comment.PostReaction
import com.jalreria.android.app.ui.newsfeed.data.feed.Actor
import com.jalreria.android.app.ui.newsfeed.data.feed.Donor
import com.jalreria.android.app.ui.newsfeed.data.feed.FeedAdapterMetaData
import com.jalreria.android.app.ui.newsfeed.data.feed.StreamFeed
import com.jalreria.android.app.utils.getScreenWidth

class MiniMoTabPostsFragment : BaseFragment() {

    private lateinit var mBinding: FragmentMiniMoTabPostsBinding
    /**
     * Set in onAttach, which runs before initRecycler and localizeViews read it to localise
     * strings.
     */
    private lateinit var mContext: Context

    private var streamFeedAdapter: StreamFeedAdapter? = null
    /**
     * True while a feed request is outstanding. It is set only in fetchStreamUserFeed and cleared
     * by the feed, error and empty-view observers.
     */
    private var requesting: Boolean = false
    /**
     * Offset of the last requested page, growing in steps of 20 (0, 20, 40, …) and returning to 0
     * whenever the list is reset.
     */
    private var offset: Int = 0

    private val jalreriaViewModel by activityViewModels<JalreriaViewModel> {
        JalreriaApp.from(requireContext()).graph.jalreriaViewModelFactory()
    }

    private val viewModel by activityViewModels<MiniMoSpaceViewModel> {
        JalreriaApp.from(requireContext()).graph.miniMoSpaceViewModelFactory()
    }

    private val streamViewModel by activityViewModels<GetStreamViewModel> {
        JalreriaApp.from(requireContext()).graph.streamViewModelFactory()
    }

    /**
     * Runs on the main looper so posted work can touch LiveData values directly; onDestroy removes
     * all of its pending callbacks.
     */
    val handler = Handler(Looper.getMainLooper())
    var eventListener: ((StreamFeed, Int, NewsFeedFragment.REACTION) -> Unit)? = null

    /**
     * Registered against the view lifecycle, so it is dropped with the view. It clears the MiniMo
     * space state in the shared view model before leaving the screen.
     */
    private val callback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            streamViewModel.resetMiniMoSpace()
            findNavController().popBackStack()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentMiniMoTabPostsBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
        // Clears MiniMo space state left by an earlier visit before any observer is attached.
        streamViewModel.resetMiniMoSpace()
        intiViews()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    private fun intiViews() {
        // Clears the shared "no more results" flag so a previous feed's end state is not replayed
        // to the new observer.
        streamViewModel.enableFeedPagination.value = null
        mBinding.apply {
            txtLoading.visibility = View.VISIBLE
            groupNoPostsCreated.visibility = View.GONE
            groupNoMoreResults.visibility = View.GONE
        }
        observeStreamListener()
        // Posted rather than set, so the false value reaches the observer on a later main-loop
        // pass.
        streamViewModel.showEmptyView.postValue(false)
        initRecycler()
        initScrollListener()
        localizeViews()
        setClickListeners()
    }

    private fun setClickListeners() {
        mBinding.apply {
            mtvBackToTop.setOnClickListener {
                // Scrolls over 1000 ms; the posted flag lets other screens sharing the view model
                // react to the same request.
                nsv.smoothScrollTo(0, 0, 1000)
                viewModel.scrollToTop.postValue(true)
            }
            txtNoPostsSwitchTab.setOnClickListener {
                // Value 1 is the tab index other observers of switchedTab switch to.
                viewModel.switchedTab.postValue(1)
            }
        }
    }

    private fun getAPIData() {
        mBinding.apply {
            txtLoading.visibility = View.VISIBLE
            groupNoPostsCreated.visibility = View.GONE
        }
        // resetList already zeroes the offset and empties the adapter, so the fetch below always
        // starts from the first page.
        resetList()
        offset = 0
        fetchStreamUserFeed(offset)
    }

    private fun initScrollListener() {
        mBinding.apply {
            // Loads the next page once the scroll view reaches its bottom
            nsv.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, scrollY, _, _ ->
                if (!requesting && scrollY == (nsv.getChildAt(
                        0
                    )?.let { it.measuredHeight - nsv.measuredHeight } ?: 0) && streamViewModel.enableFeedPagination.value != true) {
                    // Example: the child is 3000 px tall and the scroll view 1200 px, so this runs
                    // when scrollY is exactly 1800. No page is requested while a fetch is pending
                    // or after pagination has been flagged as finished.
                    offset += 20
                    // Mirrors the offset into the view model so its code can read the page being
                    // loaded.
                    streamViewModel.tempOffset.value = offset
                    fetchStreamUserFeed(offset)
                }
            })
        }
    }

    private fun observeStreamListener() {
        streamViewModel.apply {
            enableFeedPagination.observe(viewLifecycleOwner) {
                mBinding.apply {
                    // True means the last page has been reached; null or false keeps the loader
                    // visible instead.
                    groupNoMoreResults.visibility = if (it == true) View.VISIBLE else View.GONE
                    txtLoading.visibility = if (it == true) View.GONE else View.VISIBLE
                }
            }
            errorDismissProgress.observe(viewLifecycleOwner) {
                // Any emission ends the pending request, so scrolling can trigger another fetch.
                mBinding.txtLoading.visibility = if (it == true) View.GONE else View.VISIBLE
                requesting = false
            }
            showEmptyView.observe(viewLifecycleOwner) {
                mBinding.apply {
                    // True means the member has no posts at all, so the "no more results" footer
                    // is hidden as well.
                    groupNoPostsCreated.visibility = if (it) View.VISIBLE else View.GONE
                    txtLoading.visibility = if (it == true) View.GONE else View.VISIBLE
                    groupNoMoreResults.visibility = View.GONE
                }
                requesting = false
            }
            feedListLiveData.observe(viewLifecycleOwner) {
                it?.let { feeds ->
                    updateStreamFeedData(feeds)
                }
            }
            feedDetailsLivedata.observe(viewLifecycleOwner) {
                it ?: return@observe
                streamFeedAdapter?.updateCurrentItem(it)
                // Clears the single-item update after 7 seconds so it is not delivered again to a
                // re-created observer. The handler cleanup in onDestroy cancels this if the
                // fragment goes first.
                handler.postDelayed({
                    streamViewModel.feedDetailsLivedata.value = null
                }, 7000)
            }

            viewModel.apply {
                // Each non-null member emission reloads the feed from offset 0. This is what
                // starts the first load.
                memberLiveData.observe(viewLifecycleOwner) {
                    it?.let {
                        getAPIData()
                    }
                }
            }
        }
    }

    private fun initRecycler() {
        val moreMenuTitle =
            jalreriaViewModel.localiseString(mContext, R.string.localise_more_menu_title)
        val motivationlessText =
            jalreriaViewModel.localiseString(mContext, R.string.localise_mospacemotivationless)
        // Falls back to 0 if the fragment is not attached to an activity.
        val screenWidth = activity?.getScreenWidth() ?: 0
        streamFeedAdapter = StreamFeedAdapter(
            jalreriaViewModel,
            lifecycle,
            FeedAdapterMetaData(
                true,
                moreMenuTitle,
                motivationlessText,
                screenWidth
            ),
            { feeds, position, action, showActor ->
                when (action) {
                    NewsFeedFragment.REACTION.LIKE -> {
                        // Stored before the request so the view model knows which row the like
                        // belongs to.
                        streamViewModel.currentReactedPosition = position
                        postLike(feeds.id)
                    }

                    NewsFeedFragment.REACTION.DELETE_LIKE -> deleteLike(feeds)
                    NewsFeedFragment.REACTION.ALL_COMMENTS -> navigateToAllComments(feeds)
                    NewsFeedFragment.REACTION.SHOW_MINIMO_SPACE -> {
                        // Navigation happens only when the adapter reports that an actor should be
                        // shown.
                        if (showActor) navigateToMiniMoSpace(feeds, true)
                    }
                    NewsFeedFragment.REACTION.OWN_POST -> handleOwnPost(feeds)
                    NewsFeedFragment.REACTION.OTHERS_POST -> handleOthersPost(feeds)
                    else -> { }
                }
            },
            { _, _ ->
            }
        )

        mBinding.rvStreamFeed.apply {
            layoutManager = LinearLayoutManager(this.context)
            adapter = streamFeedAdapter

            addItemDecoration(
                ItemDecoration(
                    ContextCompat.getDrawable(requireActivity(), R.drawable.ic_divider_light),
                    true,
                    true,
                    0
                )
            )
            // Turning off change animations stops rows from cross-fading when updateCurrentItem
            // rebinds a single post.
            if (itemAnimator is SimpleItemAnimator) (itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
                false
        }
    }

    private fun fetchStreamUserFeed(offset: Int) {
        // Drops the call while another page is loading; this guard is the only barrier against
        // duplicate page requests.
        if (requesting) return

        requesting = true
        mBinding.txtLoading.visibility = View.VISIBLE
        streamViewModel.fetchGetStreamFeed(
            requireContext(),
            offset,
            viewModel.getUserGroup(), viewModel.getCustomRankingName()
        )
    }

    private fun updateStreamFeedData(feeds: List<StreamFeed>) {
        mBinding.apply {
            rvStreamFeed.visibility = View.VISIBLE
            txtLoading.visibility = View.GONE
            requesting = false
        }
        // Clears this flag each time a page arrives, before the adapter receives the new list.
        streamViewModel.storeAllFeedsToLocal.value = null
        streamFeedAdapter?.updateList(feeds)
    }

    private fun navigateToMiniMoSpace(data: StreamFeed, showShardActor: Boolean) {
        var actorId = ""
        // Donation posts carry a donor object. Its JSON form "[]" is treated as no donor, giving
        // an empty Donor whose id is null.
        if (data.postType?.equals("donation") == true) {
            val gson = Gson()
            val json = gson.toJson(data.data?.donor)
            val donor: Donor = if (json == "[]") {
                Donor()
            } else {
                val type = object : TypeToken<Donor>() {}.type
                gson.fromJson<Donor>(json, type) ?: Donor()
            }
            // With no donor id, actorId stays empty and navigation still happens with an empty
            // USER_ID.
            if (donor.id != null) {
                val actor: Actor? = gson.fromJson(gson.toJson(data.objectData), Actor::class.java)
                actorId = actor?.data?.id ?: ""
            }
            val bundle = Bundle()
            bundle.putString("USER_ID", actorId)
            findNavController().navigate(R.id.action_refresh, bundle)
        } else {

            // Only a structured actor is handled. A String actor or a null one leads to no
            // navigation on this path.
            if (data.actor != null && data.actor !is String) {
                val gson = Gson()
                val actor = gson.fromJson(gson.toJson(data.actor), Actor::class.java)
                val shardActor = gson.fromJson(gson.toJson(data.objectData), Actor::class.java)
                // The shared object's actor is chosen when the two actor ids differ and
                // showShardActor is false; otherwise the posting actor's id is used.
                if (data.postType == "donation" || (actor.data?.id != shardActor.data?.id && !showShardActor)) {
                    actorId = shardActor.id
                } else {
                    actorId = actor.id
                }
                val bundle = Bundle()
                bundle.putString("USER_ID", actorId)
                findNavController().navigate(R.id.action_refresh, bundle)
            }
        }
    }

    private fun handleOwnPost(data: StreamFeed) {
        // Donations and posts without text only offer comment editing; posts with text offer
        // description and comment editing.
        var descriptionLabel = if (data.postType == "donation" || data.data?.text == null || data.data?.text.toString()
                .isEmpty()
        ) {
            jalreriaViewModel.localiseString(
                requireContext(),
                R.string.localise_stream_feed_edit_comments
            )
        } else {
            jalreriaViewModel.localiseString(
                requireContext(),
                R.string.localise_stream_feed_edit_description_comment
            )
        }
        // If localisation hands back the raw key instead of text, a readable English label is used
        // instead.
        if (descriptionLabel == "stream.feed_edit_comments") descriptionLabel = "Edit comments"
        val dialog = StreamFeedEditOwnPostDialog.newInstance(context?.let { descriptionLabel },
            context?.let {
                jalreriaViewModel.localiseString(
                    it,
                    R.string.localise_stream_feed_permanently_delete
                )
            },
            context?.let { jalreriaViewModel.localiseString(it, R.string.localise_cancel) },
            null)
        dialog.show(childFragmentManager, dialog.javaClass.name)
        // Editing opens the comments screen; deleting opens a second confirmation dialog before
        // anything is removed.
        dialog.dialogListener = { reaction ->
            if (reaction == NewsFeedFragment.REACTION.EDIT_DESCRIPTION_COMMENT) {
                navigateToAllComments(data)
            } else if (reaction == NewsFeedFragment.REACTION.DELETE_POST) {
               streamDeletePost(data)
            }
        }
    }


    private fun handleOthersPost(data: StreamFeed) {
        val dialog = StreamReportFeedDialog.newInstance(context?.let {
            jalreriaViewModel.localiseString(it, R.string.localise_newsfeed_flagcontent_title)
        }, context?.let {
            jalreriaViewModel.localiseString(it, R.string.localise_newsfeed_flag_success)
        }, context?.let {
            jalreriaViewModel.localiseString(it, R.string.localise_stream_report_this_post)
        }, context?.let { jalreriaViewModel.localiseString(it, R.string.localise_cancel) }, null)
        dialog.show(childFragmentManager, dialog.javaClass.name)
        // Only a confirmed report sends the flag request. The loader hides on the first value the
        // returned LiveData emits.
        dialog.dialogListener = { isConfirm ->
            if (isConfirm) {
                dialog.dismiss()
                showLoader(true)
                streamViewModel.flagNewsFeed(getForeignId(data.foreignId))
                    .observe(viewLifecycleOwner) {
                        showLoader(false)
                    }
            }
        }
    }

    /**
     * Takes the part after the first colon, e.g. "activity:123" gives "123" and "a:b:c" gives "b";
     * null input or input without a colon gives "0".
     */
    private fun getForeignId(foreignId: String?): String {
        val splitIId = foreignId?.split(":")

        if (splitIId != null && splitIId.size > 1) {
            return splitIId[1]
        }

        return "0"
    }

    /**
     * The final argument true is passed through to the dialog unchanged; the post is deleted only
     * when the user confirms.
     */
    private fun streamDeletePost(data: StreamFeed) {
        val dialog = StreamDeleteCommentDialog.newInstance(context?.let {
            jalreriaViewModel.localiseString(it, R.string.localise_stream_delete_post)
        }, context?.let {
            jalreriaViewModel.localiseString(it, R.string.localise_stream_delete_post_confirmation)
        }, context?.let {
            jalreriaViewModel.localiseString(
                it,
                R.string.localise_stream_delete_post_positive_button
            )
        }, context?.let { jalreriaViewModel.localiseString(it, R.string.localise_cancel) }, true)
        dialog.show(childFragmentManager, dialog.javaClass.name)
        dialog.dialogListener = { isConfirm ->
            if (isConfirm) {
                dialog.dismiss()
                showLoader(true)
                streamViewModel.deleteFeedPost(getForeignId(data.foreignId))
                    .observe(viewLifecycleOwner) {
                        showLoader(false)
                    }
            }
        }
    }

    private fun resetList() {
        offset = 0
        streamFeedAdapter?.resetList()
    }

    override fun onResume() {
        super.onResume()
        // Clears the post handed to the comments screen once this screen is visible again, so a
        // stale post is not reused.
        if (streamViewModel.singleFeedDetails.value != null) {
            streamViewModel.singleFeedDetails.value = null
        }
    }

    override fun onDestroy() {
        if (streamViewModel.singleFeedDetails.value != null) {
            streamViewModel.singleFeedDetails.value = null
        }
        handler.removeCallbacksAndMessages(null)
        // Resets the activity-scoped flags so the next instance of this screen starts with neither
        // the end-of-feed footer nor the empty view shown.
        streamViewModel.enableFeedPagination.value = null
        streamViewModel.showEmptyView.value = false
        super.onDestroy()
    }

    private fun navigateToAllComments(data: StreamFeed) {
        // The comments screen reads the full post from the shared view model; only the activity id
        // travels in the bundle.
        streamViewModel.singleFeedDetails.value = data
        val bundle = Bundle()
        bundle.putString("ACTIVITY_ID", data.id)
        findNavController().navigate(
            R.id.action_miniMoSpaceFragment_to_streamFeedComments,
            bundle
        )
    }

    private fun postLike(postId: String?) {
        // The member's own feed id becomes the reacting user; if no member is stored, a null id is
        // sent.
        val member = jalreriaViewModel.memberRepository.getMember()
        streamViewModel.postReaction(
            PostReaction(
                member?.getstreamFeedId,
                "like", postId
            )
        )
    }

    private fun deleteLike(feed: StreamFeed) {
        streamViewModel.deleteLike(feed)
    }

    private fun localizeViews() {
        mBinding.apply {
            viewModel.localiseViews(
                txtLoading, txtNoMoreResults, mtvBackToTop,
                txtNoMoreResults, txtNoPostsSwitchTab
            )

            // Both labels are localised at runtime from their resource text, not taken from the
            // resource as-is.
            var translatedLabel =
                getString(R.string.mini_mo_space_posts_switch_to_fundraising)
                    .let { viewModel.localiseString(it) }
            val spannable = SpannableString(translatedLabel)
            // Underlines the whole label so the switch-tab text reads as a link.
            spannable.setSpan(UnderlineSpan(), 0, spannable.length, 0)
            txtNoPostsSwitchTab.text = spannable

            translatedLabel =
                getString(R.string.mini_mo_space_posts_no_posts_created)
                    .let { viewModel.localiseString(it) }
            txtNoPostsCreated.text = translatedLabel

        }
    }


    companion object {
        /**
         * Exposed as a static factory for Java callers; it takes no arguments, so the fragment
         * carries no bundle.
         */
        @JvmStatic
        fun newInstance() =
            MiniMoTabPostsFragment()
    }

}
