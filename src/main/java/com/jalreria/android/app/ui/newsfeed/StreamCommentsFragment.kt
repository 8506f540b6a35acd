/*
 * Shows one feed post with its comment thread and a single text box for posting, editing or
 * changing the post description. On view creation it requests the post by the "ACTIVITY_ID"
 * argument. When feedDetailsLivedata delivers the post, the adapter and description card are
 * rebuilt and the first page of comments is requested. The private flags commentId, isEditEnabled
 * and isEditDescription decide what the post button does with the text. Every server result comes
 * back through LiveData on the activity-scoped GetStreamViewModel, whose observers update the
 * adapter and hide the loader. Scrolling to the bottom requests further pages, and the draft is
 * saved on leaving and restored on entry.
 */
package com.jalreria.android.app.ui.newsfeed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.jalreria.android.app.JalreriaApp
import com.jalreria.android.app.R
import com.jalreria.android.app.databinding.FragmentStreamCommentsListBinding
import com.jalreria.android.app.ui.activity.JalreriaViewModel
import com.jalreria.android.app.ui.adapter.StreamCommentsAdapter
import com.jalreria.android.app.ui.custom.ItemDecoration
import com.jalreria.android.app.ui.dialog.StreamDeleteCommentDialog
import com.jalreria.android.app.ui.fragment.BaseFragment
import com.jalreria.android.app.ui.newsfeed.data.comment.Data
import com.jalreria.android.app.ui.newsfeed.data.comment.PostReaction
import com.jalreria.android.app.ui.newsfeed.data.comment.StreamComment
import com.jalreria.android.app.ui.newsfeed.data.feed.StreamFeed
import com.jalreria.android.app.utils.hideKeyboard
import com.jalreria.android.app.utils.showKeyboard

/**
 * Expects a string "ACTIVITY_ID" argument. Most calls fall back to "0" when it is absent, but
 * fetchComments then does nothing.
 */
class StreamCommentsFragment : BaseFragment() {

    /**
     * Nullable, and every access goes through ?., so callbacks that arrive with no view inflated
     * simply do nothing.
     */
    private var mBinding: FragmentStreamCommentsListBinding? = null

    /**
     * Scoped to the activity, so its state outlives this fragment and is shared with other screens
     * of the same activity.
     */
    private val jalreriaViewModel: JalreriaViewModel by activityViewModels {
        JalreriaApp.from(requireContext()).graph.jalreriaViewModelFactory()
    }

    /**
     * Also activity-scoped. Its comment LiveData keeps the last value after this screen closes,
     * which is why onDestroyView and navigateToMiniMoSpace clear it.
     */
    private val streamViewModel: GetStreamViewModel by activityViewModels {
        JalreriaApp.from(requireContext()).graph.streamViewModelFactory()
    }

    private var streamCommentsAdapter: StreamCommentsAdapter? = null
    /**
     * Id of the comment being edited. An empty string means no comment edit. It is cleared after
     * every post and by the delete and report reactions.
     */
    private var commentId: String? = ""
    /**
     * Set only by streamEditComment. postComment takes the edit path only when this is true and
     * commentId is non-empty, so clearing commentId alone ends an edit.
     */
    private var isEditEnabled = false
    /**
     * Set when the description card asks for an edit. Cleared when the text box becomes blank.
     * postComment checks it before any comment edit, so it takes priority.
     */
    private var isEditDescription = false
    /**
     * True from a page request in fetchComments until showCommentsList handles the reply. While
     * true, the scroll listener ignores scroll events, which stops duplicate page requests.
     */
    private var requesting = false
    /**
     * Mirrors enableCommentsPagination. While true, reaching the bottom no longer requests pages.
     * It is reset in onDestroyView.
     */
    private var shouldStop = false


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentStreamCommentsListBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        // Set to true on every entry. Only a successful post deletion sets it to false, just
        // before leaving.
        streamViewModel.loadFeedsFromLocal.value = true
        mBinding?.tvToolbarTitle?.apply {
            jalreriaViewModel.localiseViews(this)
        }
        mBinding?.tvPost?.apply {
            jalreriaViewModel.localiseViews(this)
        }
        mBinding?.txtNoMoreResults?.apply {
            jalreriaViewModel.localiseViews(this)
        }
        mBinding?.etPostDescription?.apply {
            hint = " " + jalreriaViewModel.localiseString(
                requireContext(),
                R.string.localise_stream_feed_add_comment_hint
            )
        }
        mBinding?.txtLoading?.text = jalreriaViewModel.localiseString(
            requireContext(),
            R.string.localise_stream_feed_loading_messages
        )
        // Observers are registered before getPostDetails issues the request. showLoader then shows
        // txtLoading, which stays until showCommentsList hides it. showDraft runs last and
        // restores the saved text after a delay.
        handleListener()
        showUserImage()
        observeViewModels()
        getPostDetails()
        initScrollListener()
        showLoader()
        showDraft()
    }

    /**
     * Loads the current member's avatar as a circle. Placeholder and error share one drawable, so
     * a slow load and a failed one look the same.
     */
    private fun showUserImage() {
        val imageView = mBinding?.ivImage
        if (mBinding?.ivImage?.context != null) {
            if (imageView != null) {
                Glide.with(mBinding?.ivImage?.context!!).asDrawable()
                    .load(jalreriaViewModel.memberRepository?.getMember()?.miniProfile?.imageUrl)
                    .placeholder(R.drawable.profile_picture_mobro)
                    .error(R.drawable.profile_picture_mobro)
                    .apply(RequestOptions().circleCrop()).into(imageView)
            }
        }
    }

    /**
     * The card reports user actions back through this callback, along with the current description
     * text and a space id.
     */
    private fun showDescriptionCard(streamFeed: StreamFeed) {
        mBinding?.cardDescription?.apply {
            showDescription(
                requireContext(),
                jalreriaViewModel, streamFeed
            ) { reaction, description, mosSpaceId ->
                when (reaction) {
                    DESCRIPTION.SHOW_MINIMO_SPACE -> {
                        navigateToMiniMoSpace(mosSpaceId)
                    }
                    // Reuses the comment box for the description. The button is relabelled as
                    // save, the text is filled in, and isEditDescription is set so that
                    // postComment routes to editDescription.
                    DESCRIPTION.EDIT_DESCRIPTION -> {
                        mBinding?.tvPost?.apply {
                            this.text = jalreriaViewModel.localiseString(
                                requireContext(),
                                R.string.localise_stream_feed_comment_save
                            )
                        }
                        mBinding?.etPostDescription?.apply {
                            this.setText(description)
                        }
                        isEditDescription = true
                        mBinding?.etPostDescription?.apply {
                            this.requestFocus()
                        }
                        mBinding?.etPostDescription?.apply {
                            this.showKeyboard()
                        }
                        mBinding?.etPostDescription?.apply {
                            // Places the cursor after the last character, or at 0 when there is no
                            // text.
                            this.setSelection(mBinding?.etPostDescription?.text?.length ?: 0)
                        }
                    }
                    DESCRIPTION.DELETE_DESCRIPTION -> {
                        confirmationDeleteDescription()
                    }
                    DESCRIPTION.DELETE_POST -> {
                        streamDeletePost(streamFeed)
                    }
                }
            }
        }
    }

    /**
     * Asks for confirmation, then deletes the post by the id taken from its foreignId. A true
     * result marks loadFeedsFromLocal false and leaves through handleBackPress, which also saves
     * any draft. Cancelling changes nothing.
     */
    private fun streamDeletePost(data: StreamFeed) {
        val streamDeleteCommentDialog = StreamDeleteCommentDialog.newInstance(
            this.context?.let {
                jalreriaViewModel.localiseString(
                    it, R.string.localise_stream_delete_post
                )
            },
            this.context?.let {
                jalreriaViewModel.localiseString(
                    it, R.string.localise_stream_delete_post_confirmation
                )
            },
            this.context?.let {
                jalreriaViewModel.localiseString(
                    it, R.string.localise_stream_delete_post_positive_button
                )
            },
            this.context?.let {
                jalreriaViewModel.localiseString(
                    it, R.string.localise_cancel
                )
            },
            true
        )
        streamDeleteCommentDialog.show(
            childFragmentManager,
            streamDeleteCommentDialog.javaClass.name
        )
        streamDeleteCommentDialog.dialogListener = { isConfirm ->
            if (isConfirm) {
                streamDeleteCommentDialog.dismiss()
                showLoader(true)
                // For example, a foreignId of "activity:123" sends "123". An id with no ':' sends
                // "0".
                streamViewModel.deleteFeedPost(getForeignId(data?.foreignId))
                    .observe(viewLifecycleOwner) {
                        if (it) {
                            streamViewModel.loadFeedsFromLocal.value = false
                            handleBackPress()
                        }
                    }
            }
        }
    }

    /**
     * Deleting the description is done by saving an empty description through editDescription.
     * That call then reloads the post.
     */
    private fun confirmationDeleteDescription() {
        val streamDeleteCommentDialog = StreamDeleteCommentDialog.newInstance(
            this.context?.let {
                jalreriaViewModel.localiseString(
                    it, R.string.localise_stream_feed_description_delete
                )
            },
            this.context?.let {
                jalreriaViewModel.localiseString(
                    it, R.string.localise_stream_feed_description_delete_confirm
                )
            },
            this.context?.let {
                jalreriaViewModel.localiseString(
                    it, R.string.localise_stream_feed_description_delete
                )
            },
            this.context?.let {
                jalreriaViewModel.localiseString(
                    it, R.string.localise_cancel
                )
            },
            true
        )
        streamDeleteCommentDialog.show(
            childFragmentManager,
            streamDeleteCommentDialog.javaClass.name
        )
        streamDeleteCommentDialog.dialogListener = { isConfirm ->
            if (isConfirm) {
                streamDeleteCommentDialog.dismiss()
                // editDescription shows the loader and reloads the post once the update reports
                // back.
                editDescription("")
            }
        }
    }

    // Takes the second ':'-separated part of the foreign id, or "0" if there is none
    private fun getForeignId(foreignId: String?): String {
        val tempArray = foreignId?.split(":")
        return if (tempArray != null && tempArray.size > 1) tempArray[1] else "0"
    }

    /**
     * Actions the description card can report to showDescriptionCard.
     */
    enum class DESCRIPTION {
        EDIT_DESCRIPTION, DELETE_DESCRIPTION, DELETE_POST, SHOW_MINIMO_SPACE
    }

    /**
     * Pages comments when the inner scroll view reaches its exact bottom. The scroll range is the
     * first child's height minus the viewport height. For example, a 2400 px child in an 800 px
     * viewport is at the bottom only when scrollY equals 1600.
     */
    private fun initScrollListener() {
        mBinding?.nsvComments?.setOnScrollChangeListener(View.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (!requesting) {
                var scrollViewContentHeight = 0
                mBinding?.nsvComments?.apply {
                    val scrollViewHeight = measuredHeight
                    scrollViewContentHeight =
                        mBinding?.nsvComments?.getChildAt(0)?.measuredHeight?.minus(scrollViewHeight) ?: 0
                }
                // The equality is exact, so a scroll that stops one pixel short does not trigger a
                // page.
                val hasReachedTheBottomOfScrollView = scrollY == scrollViewContentHeight
                if (hasReachedTheBottomOfScrollView && !shouldStop) {
                    // The last loaded comment id is the paging cursor. While it is null, nothing
                    // is requested.
                    streamViewModel.lastCommentId.value?.let {
                        // The footer loading text is shown only when the main loading label is
                        // hidden, so two loading labels never appear together.
                        if (mBinding?.txtLoading == null || mBinding?.txtLoading?.visibility != View.VISIBLE) {
                            mBinding?.txtNoMoreResults?.text = jalreriaViewModel.localiseString(
                                getString(R.string.localise_stream_feed_loading_messages)
                            )
                            mBinding?.txtNoMoreResults?.visibility = View.VISIBLE
                        }
                        // fetchComments sets requesting, which silences this listener until the
                        // page arrives.
                        fetchComments(it)
                    }
                }
            }
        })
    }

    /**
     * With no "ACTIVITY_ID" nothing is requested and requesting stays false. The first page is
     * requested with the activity id itself passed as lastCommentId.
     */
    private fun fetchComments(lastCommentId: String) {
        if (arguments?.getString("ACTIVITY_ID") != null) {
            requesting = true
            streamViewModel.fetchAllComments(
                arguments?.getString("ACTIVITY_ID") ?: "",
                lastCommentId
            )
        }
    }

    /**
     * The draft is read now but written into the box one second later on the main thread. Anything
     * typed in that second is replaced. Setting the text runs the text watcher, which updates the
     * post button. The draft store entry is removed when the post details arrive, but the box
     * still gets the text read here.
     */
    private fun showDraft() {
        val draft = streamViewModel.getCommentDraft(
            arguments?.getString("ACTIVITY_ID") ?: "0"
        )
        Handler(Looper.getMainLooper()).postDelayed({
            mBinding?.etPostDescription?.apply {
                this.setText(
                    draft
                )
            }
        }, 1000)
    }

    private fun handleListener() {
        mBinding?.ivBack?.setOnClickListener {
            // The click already runs on the UI thread, so runOnUiThread runs the block at once,
            // before navigation.
            requireActivity().runOnUiThread { mBinding?.etPostDescription?.hideKeyboard() }
            handleBackPress()
        }
        mBinding?.etPostDescription?.setOnClickListener {
            mBinding?.etPostDescription?.requestFocus()
        }
        mBinding?.tvPost?.setOnClickListener {
            postComment()
        }
        // Each emoji button appends its own label text to the comment box.
        mBinding?.ivSmileLove?.setOnClickListener {
            appendSmile(mBinding?.ivSmileLove?.text.toString())
        }
        mBinding?.ivSmileFire?.setOnClickListener {
            appendSmile(mBinding?.ivSmileFire?.text.toString())
        }
        mBinding?.ivSmileSmile?.setOnClickListener {
            appendSmile(mBinding?.ivSmileSmile?.text.toString())
        }
        mBinding?.ivSmileSad?.setOnClickListener {
            appendSmile(mBinding?.ivSmileSad?.text.toString())
        }
        mBinding?.ivSmileSurprise?.setOnClickListener {
            appendSmile(mBinding?.ivSmileSurprise?.text.toString())
        }
        mBinding?.etPostDescription?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Runs only while the fragment is added and visible. Non-blank text makes the button
            // fully opaque. Blank text resets the label to post, leaves description-edit mode and
            // dims the button to 0.5. Dimming does not disable the click, but postComment ignores
            // blank text anyway.
            override fun afterTextChanged(s: Editable?) {
                if (isVisible && isAdded) {
                    if (s == null || s.toString().trim().isNotEmpty()) {
                        mBinding?.tvPost?.alpha = 1f
                    } else {
                        mBinding?.tvPost?.apply {
                            this.text = jalreriaViewModel.localiseString(
                                requireContext(),
                                R.string.localise_stream_comment_post
                            )
                        }
                        isEditDescription = false
                        mBinding?.tvPost?.alpha = 0.5f
                    }
                }
            }
        })
    }

    /**
     * Clears the shared post so the next screen does not see it. The draft is saved before popping
     * so that the text box is read while the view still exists.
     */
    private fun handleBackPress() {
        streamViewModel.singleFeedDetails.value = null
        saveDraft()
        findNavController().popBackStack()
    }

    private fun observeViewModels() {
        // A true value stops paging and hides the footer. A false value sets the footer to the
        // loading text, showing it unless the main loading label is visible.
        streamViewModel.enableCommentsPagination.observe(viewLifecycleOwner) {
            shouldStop = it
            if (shouldStop) {
                mBinding?.txtNoMoreResults?.visibility = View.GONE
            } else {
                if (mBinding?.txtLoading != null && mBinding?.txtLoading?.visibility == View.VISIBLE) {
                } else {
                    mBinding?.txtNoMoreResults?.visibility = View.VISIBLE
                }
                mBinding?.txtNoMoreResults?.text = jalreriaViewModel.localiseString(
                    getString(R.string.localise_stream_feed_loading_messages)
                )
            }
        }
        // Every page or full list is handed to showCommentsList. A null value is ignored.
        streamViewModel.activityLivedataComments.observe(viewLifecycleOwner) {
            it?.let { comments ->
                showCommentsList(comments)
            }
        }
        // The box is cleared on every emission. addedNewComment resets this LiveData to null, so
        // the observer runs once more and skips the add. Because LiveData replays its latest value
        // to new observers, the reset also stops a re-created view from adding the same comment
        // twice.
        streamViewModel.activityLivedataPostComment.observe(viewLifecycleOwner) {
            mBinding?.etPostDescription?.apply {
                this.text = null
            }
            it?.let { comment ->
                addedNewComment(comment)
            }
        }

        // On success, the comment at the stored currentCommentPosition is removed from the adapter
        // and commentUpdatedId is set to the post id. The loader is hidden whatever the result.
        streamViewModel.activityLivedataDeleteReaction.observe(viewLifecycleOwner) {
            if (it) {
                if (streamViewModel.currentCommentPosition.value != null) {
                    streamViewModel.commentUpdatedId.value =
                        streamViewModel.singleFeedDetails.value?.id
                    streamCommentsAdapter?.deleteComment(streamViewModel.currentCommentPosition.value)
                }
            }
            showLoader(false)
        }
        // Requires a stored position, although the adapter finds the comment to replace by its id.
        // Afterwards the box is cleared and the button returns to the post label.
        streamViewModel.activityLivedataEditComment.observe(viewLifecycleOwner) {
            if (it != null && streamViewModel.currentCommentPosition.value != null) {
                val commentId = it.id
                if (commentId != null) {
                    streamCommentsAdapter?.updateItem(commentId, it)
                }
                mBinding?.etPostDescription?.apply {
                    this.text = null
                }
                mBinding?.tvPost?.apply {
                    this.text = jalreriaViewModel.localiseString(
                        requireContext(),
                        R.string.localise_stream_comment_post
                    )
                }
            }
            showLoader(false)
        }
        // Any error emission only hides the loader. Edit modes and text are left as they are.
        streamViewModel.errorDismissProgress.observe(viewLifecycleOwner) {
            showLoader(false)
        }

        // Only the first element of the list is used, and an empty list is ignored. Each
        // arrival rebuilds the adapter and description card and requests comments again.
        streamViewModel.feedDetailsLivedata.observe(viewLifecycleOwner) { feedDetails ->
            feedDetails?.takeIf { it.isNotEmpty() }?.let { itDetails ->
                streamViewModel.singleFeedDetails.value = itDetails[0]
                // The post id is recorded as updated each time details arrive.
                streamViewModel.commentUpdatedId.value =
                    streamViewModel.singleFeedDetails.value?.id
                streamViewModel.removeCommentDraft(arguments?.getString("ACTIVITY_ID") ?: "0")
                // Runs on every arrival, including reloads after a description edit. The adapter
                // is therefore rebuilt, not updated.
                initRecycler(itDetails[0])
                showDescriptionCard(itDetails[0])
                // Requests the first page, using the activity id in the cursor slot.
                fetchComments(arguments?.getString("ACTIVITY_ID") ?: "0")
            }
            showLoader(false)
        }
    }

    /**
     * Toggles only txtLoading, the inline label shown until the first comment list arrives.
     */
    private fun hideLoader() {
        mBinding?.txtLoading?.visibility = View.GONE
    }

    private fun showLoader() {
        mBinding?.txtLoading?.visibility = View.VISIBLE
    }

    /**
     * Hides the empty-state label, resets the button label, records the post as updated and adds
     * the comment, then consumes the LiveData value by setting it to null.
     */
    private fun addedNewComment(it: StreamComment) {
        if (mBinding?.txtEmpty?.visibility == View.VISIBLE) {
            mBinding?.txtEmpty?.visibility = View.GONE
        }
        mBinding?.tvPost?.apply {
            this.text = jalreriaViewModel.localiseString(
                requireContext(),
                R.string.localise_stream_comment_post
            )
        }
        streamViewModel.commentUpdatedId.value =
            streamViewModel.singleFeedDetails.value?.id
        updateComments(it)
        streamViewModel.activityLivedataPostComment.value = null
    }

    /**
     * The footer and loading label are always hidden first. The empty message appears only when no
     * comments arrived and the post has no text. With description text, the post itself counts as
     * content.
     */
    private fun showCommentsList(commentList: List<StreamComment>) {
        mBinding?.txtNoMoreResults?.visibility = View.GONE
        hideLoader()
        if (commentList.isEmpty() && (streamViewModel.singleFeedDetails.value?.data?.text == null ||
                    streamViewModel.singleFeedDetails.value?.data?.text?.isEmpty() == true)
        ) {
            mBinding?.txtEmpty?.visibility = View.VISIBLE
            mBinding?.txtEmpty?.apply {
                this.text = jalreriaViewModel.localiseString(
                    requireContext(),
                    R.string.localise_stream_feed_comments_empty
                )
            }
        } else {
            mBinding?.txtEmpty?.visibility = View.GONE
            showFeedComments(commentList)
        }

        // Cleared here, so any page arrival reopens the scroll listener for the next page.
        requesting = false
        // Checked after the adapter has been updated. The empty label also shows when the adapter
        // ends up holding no items and the post has no text.
        if (streamCommentsAdapter?.itemCount == 0 && (streamViewModel.singleFeedDetails.value?.data?.text == null ||
                    streamViewModel.singleFeedDetails.value?.data?.text?.isEmpty() == true)
        ) {
            mBinding?.txtEmpty?.visibility = View.VISIBLE
            mBinding?.txtEmpty?.apply {
                this.text = jalreriaViewModel.localiseString(
                    requireContext(),
                    R.string.localise_stream_feed_comments_empty
                )
            }
        }
    }

    /**
     * Removal animation that slides a row right by its own width over 250 ms, speeding up as it
     * goes.
     */
    class SlideOutItemAnimator : DefaultItemAnimator() {
        override fun animateRemove(holder: RecyclerView.ViewHolder): Boolean {
            val itemView = holder.itemView
            val objectAnimator =
                ObjectAnimator.ofFloat(
                    itemView,
                    "translationX",
                    0.0f,
                    itemView.width.toFloat()
                )
            objectAnimator.duration = 250
            objectAnimator.interpolator = AccelerateInterpolator()
            objectAnimator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animator: Animator) {
                    super.onAnimationEnd(animator)
                    // Resets the offset before the holder is reported finished, so a recycled view
                    // does not appear shifted.
                    itemView.translationX = 0f
                    dispatchRemoveFinished(holder)
                }
            })
            objectAnimator.start()
            // For RecyclerView item animators, false means no runPendingAnimations pass is needed.
            // The animation is started directly here.
            return false
        }
    }

    /**
     * A new adapter is created on every call, so earlier pages are dropped and the new post data
     * is used. Only edit, delete, report and space navigation are handled. The other reactions are
     * ignored here.
     */
    private fun initRecycler(streamFeed: StreamFeed) {
        streamCommentsAdapter = StreamCommentsAdapter(
            jalreriaViewModel,
            streamFeed
        ) { data, position, reaction, mosSpaceId ->
            when (reaction) {
                NewsFeedFragment.REACTION.LIKE -> {
                }
                NewsFeedFragment.REACTION.ALL_COMMENTS -> {
                }
                NewsFeedFragment.REACTION.COMMENT -> {
                }
                NewsFeedFragment.REACTION.EDIT_COMMENT -> {
                    streamEditComment(data, position)
                }
                NewsFeedFragment.REACTION.DELETE_OWN_COMMENT -> {
                    // Clears any comment edit in progress, so a later post creates a new comment.
                    commentId = ""
                    isEditEnabled = false
                    streamDeleteOwnComment(data, position)
                }
                NewsFeedFragment.REACTION.DELETE_OTHERS_COMMENT -> {
                    commentId = ""
                    isEditEnabled = false
                    deleteOthersComment(data, position)
                }
                NewsFeedFragment.REACTION.REPORT_COMMENT -> {
                    commentId = ""
                    isEditEnabled = false
                    reportOthersComment(data, position)
                }
                NewsFeedFragment.REACTION.DELETE_LIKE -> {
                }
                NewsFeedFragment.REACTION.OWN_POST -> {
                }
                NewsFeedFragment.REACTION.OTHERS_POST -> {
                }
                NewsFeedFragment.REACTION.EDIT_DESCRIPTION_COMMENT -> {
                }
                NewsFeedFragment.REACTION.DELETE_POST -> {
                }
                NewsFeedFragment.REACTION.SHOW_MINIMO_SPACE -> {
                    navigateToMiniMoSpace(mosSpaceId)
                }
            }
        }

        mBinding?.rcvFeedComments?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = streamCommentsAdapter
            // Prevents a second divider from being stacked when this runs again for a reloaded
            // post.
            if (itemDecorationCount == 0) {
                this.addItemDecoration(
                    ItemDecoration(
                        ContextCompat.getDrawable(
                            requireActivity(),
                            R.drawable.ic_divider_extra_light
                        ), true, true, 0
                    )
                )
            }
        }

        mBinding?.rcvFeedComments?.itemAnimator = SlideOutItemAnimator()
    }

    /**
     * Clears the comment LiveData first so that values from this thread are not replayed when this
     * screen returns. The space id is passed as "USER_ID" and may be null.
     */
    private fun navigateToMiniMoSpace(mosSpaceId: String?) {
        streamViewModel.clearCommentsLiveData()
        val bundle  = bundleOf("USER_ID" to mosSpaceId)
        findNavController().navigate(R.id.action_streamFeedComments_to_miniMoSpaceFragment,bundle)
    }

    /**
     * Shared by report and delete-others. The position is stored for the delete observer. The
     * loader is hidden on any emission, and this method does not remove the row itself.
     */
    private fun reportOrDeleteComment(data: StreamComment, commentPosition: Int) {
        showLoader(true)
        streamViewModel.currentCommentPosition.value = commentPosition
        streamViewModel.flagOrDeleteComment(data.id ?: "0")
            .observe(viewLifecycleOwner) {
                showLoader(false)
            }
    }

    /**
     * Three cases apply. A blank box with a stored draft removes the draft. A non-blank box saves
     * the trimmed text, for example "  hi " becomes "hi". A blank box with no draft changes
     * nothing.
     */
    private fun saveDraft() {
        val feedId = arguments?.getString("ACTIVITY_ID") ?: "0"
        val draftComment = mBinding?.etPostDescription?.text.toString().trim()
        if (streamViewModel.getCommentDraft(feedId).isNotEmpty() && draftComment.isEmpty()) {
            streamViewModel.removeCommentDraft(feedId)
        } else if (draftComment.isNotEmpty()) {
            streamViewModel.saveCommentDraft(feedId, draftComment)
        }
    }

    private fun appendSmile(smile: String) {
        // Set to false before the box is changed.
        jalreriaViewModel.shouldCloseKeyboard.value = false
        mBinding?.etPostDescription?.apply {
            this.text =
                if (mBinding?.etPostDescription != null && mBinding?.etPostDescription?.text != null) {
                    // Editable.append changes the current text and returns it, so the box is set
                    // back to the same content plus the emoji.
                    mBinding?.etPostDescription?.text?.append(smile)
                } else {
                    null
                }
        }
        mBinding?.etPostDescription?.apply {
            // Keeps the cursor after the appended emoji.
            this.setSelection(mBinding?.etPostDescription?.text?.toString()?.length ?: 0)
        }
    }

    /**
     * Blank text does nothing. Description-edit mode takes priority, then a comment edit when
     * commentId is non-empty and isEditEnabled is set, otherwise a new comment. The box is cleared
     * later by the observers, not here.
     */
    private fun postComment() {
        jalreriaViewModel.shouldCloseKeyboard.value = false
        val commentText = mBinding?.etPostDescription?.text.toString().trim()
        if (commentText.isEmpty()) return
        if (isEditDescription) {
            // The description is sent untrimmed, unlike comment text.
            editDescription(mBinding?.etPostDescription?.text.toString())
            commentId = ""
            return
        }
        if (mBinding?.etPostDescription?.text?.isNotEmpty() == true) {
            if (commentId != null && commentId?.isNotEmpty() == true && isEditEnabled) {
                streamViewModel.editComment(
                    commentId ?: "0", PostReaction(
                        null, null, null,
                        Data(
                            mBinding?.etPostDescription?.text.toString().trim()
                        )
                    )
                )
            } else {
                // A new comment carries the member's getstreamFeedId, the kind "comment", the
                // activity id and the trimmed text.
                streamViewModel.postReaction(
                    PostReaction(
                        jalreriaViewModel.memberRepository
                            ?.getMember()?.getstreamFeedId,
                        "comment",
                        arguments?.getString("ACTIVITY_ID"),
                        Data(
                            mBinding?.etPostDescription?.text.toString().trim()
                        )
                    )
                )
            }
            commentId = ""
        }
    }

    /**
     * Shows the loader and updates the description of the current post. Any reply clears the box
     * and reloads the post, and that reload rebuilds the card and adapter through the
     * feedDetailsLivedata observer.
     */
    private fun editDescription(description: String) {
        showLoader(true)
        streamViewModel.updateFeedDescription(
            getForeignId(streamViewModel.singleFeedDetails.value?.foreignId), description
        )
            .observe(viewLifecycleOwner) {
                mBinding?.etPostDescription?.apply {
                    this.text = null
                }
                getPostDetails()
            }
    }

    /**
     * Marks the activity id as updated before requesting its details. The reply arrives through
     * feedDetailsLivedata.
     */
    private fun getPostDetails() {
        streamViewModel.commentUpdatedId.value =
            arguments?.getString("ACTIVITY_ID") ?: "0"
        streamViewModel.getStreamFeedDetails(
            requireContext(), 0,
            arguments?.getString("ACTIVITY_ID") ?: "0"
        )
    }

    /**
     * Enters comment-edit mode with the comment's text and cursor at the end. isEditDescription is
     * not cleared, so an unfinished description edit still takes priority in postComment.
     */
    private fun streamEditComment(data: StreamComment, commentPosition: Int) {
        streamViewModel.currentCommentPosition.value = commentPosition
        commentId = data.id
        mBinding?.etPostDescription?.apply {
            this.setText(data.data?.comment)
        }
        isEditEnabled = true
        mBinding?.tvPost?.apply {
            this.text = jalreriaViewModel.localiseString(
                requireContext(),
                R.string.localise_stream_feed_comment_save
            )
        }
        mBinding?.etPostDescription?.apply {
            this.requestFocus()
        }
        mBinding?.etPostDescription?.apply {
            this.showKeyboard()
            this.setSelection(this.text?.length ?: 0)
        }
    }

    /**
     * Only confirmation acts. The cancel text is empty and the last flag is false, unlike the
     * other dialogs. The stored position is used by the activityLivedataDeleteReaction observer to
     * remove the row once the server confirms.
     */
    private fun streamDeleteOwnComment(data: StreamComment, commentPosition: Int) {
        val streamDeleteCommentDialog = StreamDeleteCommentDialog.newInstance(
            this.context?.let { jalreriaViewModel.localiseString(it, R.string.localise_stream_delete_comment_positive_button) },
            this.context?.let { jalreriaViewModel.localiseString(it, R.string.localise_stream_delete_comment_confirmation) },
            this.context?.let { jalreriaViewModel.localiseString(it, R.string.localise_stream_delete_comment_positive_button) },
            "",
            false
        )
        streamDeleteCommentDialog.show(
            childFragmentManager,
            streamDeleteCommentDialog.javaClass.name
        )

        streamDeleteCommentDialog.dialogListener = { isConfirm ->
            if (isConfirm) {
                streamDeleteCommentDialog.dismiss()
                showLoader(true)
                streamViewModel.currentCommentPosition.value = commentPosition
                streamViewModel.deleteComment(data.id)
            }
        }
    }

    /**
     * Asks for confirmation, then flags the comment through reportOrDeleteComment.
     */
    private fun reportOthersComment(data: StreamComment, commentPosition: Int) {
        val streamDeleteCommentDialog = StreamDeleteCommentDialog.newInstance(
            this.context?.let {
                jalreriaViewModel.localiseString(
                    it,
                    R.string.localise_stream_feed_comment_report_title
                )
            },
            this.context?.let {
                jalreriaViewModel.localiseString(
                    it, R.string.localise_stream_feed_comment_report_message
                )
            },
            this.context?.let {
                jalreriaViewModel.localiseString(
                    it, R.string.localise_stream_feed_comment_report
                )
            },
            this.context?.let {
                jalreriaViewModel.localiseString(
                    it, R.string.localise_cancel
                )
            },
            true
        )
        streamDeleteCommentDialog.show(
            childFragmentManager,
            streamDeleteCommentDialog.javaClass.name
        )
        streamDeleteCommentDialog.dialogListener = { isConfirm ->
            if (isConfirm) {
                streamDeleteCommentDialog.dismiss()
                showLoader(true)
                reportOrDeleteComment(data, commentPosition)
            }
        }
    }

    /**
     * Asks for confirmation, then goes through the same flag-or-delete request as reporting.
     */
    private fun deleteOthersComment(data: StreamComment, commentPosition: Int) {
        val streamDeleteCommentDialog = StreamDeleteCommentDialog.newInstance(
            this.context?.let {
                jalreriaViewModel.localiseString(
                    it, R.string.localise_stream_delete_comment
                )
            },
            this.context?.let {
                jalreriaViewModel.localiseString(
                    it, R.string.localise_stream_feed_others_comment_delete_confirm_messsage
                )
            },
            this.context?.let {
                jalreriaViewModel.localiseString(
                    it, R.string.localise_stream_delete_comment_positive_button
                )
            },
            "",
            false
        )
        streamDeleteCommentDialog.show(
            childFragmentManager,
            streamDeleteCommentDialog.javaClass.name
        )
        streamDeleteCommentDialog.dialogListener = { isConfirm ->
            if (isConfirm) {
                streamDeleteCommentDialog.dismiss()
                showLoader(true)
                reportOrDeleteComment(data, commentPosition)
            }
        }
    }

    /**
     * The draft is dropped once a comment is added. The comment count is computed from the
     * adapter's size after the new comment is inserted.
     */
    private fun updateComments(it: StreamComment) {
        streamViewModel.removeCommentDraft(arguments?.getString("ACTIVITY_ID") ?: "0")
        streamCommentsAdapter?.updateComment(it)
        streamViewModel.updateCommentCount(
            streamCommentsAdapter?.itemCount,
            it
        )
    }

    /**
     * The adapter's showAllComments receives each page as it arrives.
     */
    private fun showFeedComments(it: List<StreamComment>) {
        streamCommentsAdapter?.showAllComments(it)
    }

    override fun onDestroyView() {
        // Reset so that a re-created view starts with paging allowed.
        shouldStop = false
        streamViewModel.clearCommentsLiveData()
        // The description card is detached from its parent when the view is torn down.
        if (mBinding?.cardDescription != null) {
            (mBinding?.cardDescription?.parent as ViewGroup).removeView(
                mBinding?.cardDescription
            )
        }
        super.onDestroyView()
    }


    /**
     * Hardware back follows the same path as the toolbar back button, including saving the draft.
     */
    override fun onStart() {
        super.onStart()
        val callback: OnBackPressedCallback = object : OnBackPressedCallback(true /* enabled by default */) {
            override fun handleOnBackPressed() {
                // Handle the back button event
                handleBackPress()
            }
        }
        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
    }

}
