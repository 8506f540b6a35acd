/*
 * Shows a post's comments in a RecyclerView, one row per StreamComment with the commenter's name,
 * avatar, cleaned-up text and a relative or formatted time. For each row, bind compares the
 * logged-in member's id with the comment author and with the post owner, and from that offers edit
 * and delete, delete only, or neither. Comments come in through showAllComments, which merges a
 * new page and drops duplicate ids; updateComment, deleteComment and updateItem change single
 * rows. No action is carried out here: every tap forwards the comment, its current adapter
 * position, a NewsFeedFragment.REACTION and the commenter's user id to the eventListener given at
 * construction.
 */
package com.jalreria.android.app.ui.adapter

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.jalreria.android.app.R
import com.jalreria.android.app.databinding.LayoutStreamFeedCommentsBinding
import com.jalreria.android.app.ui.activity.JalreriaViewModel
import com.jalreria.android.app.ui.newsfeed.NewsFeedFragment
import com.jalreria.android.app.ui.newsfeed.data.comment.StreamComment
import com.jalreria.android.app.ui.newsfeed.data.feed.Actor
import com.jalreria.android.app.ui.newsfeed.data.feed.StreamFeed
import com.jalreria.android.app.utils.DateUtil
import timber.log.Timber

/**
 * The lint warning is suppressed because showAllComments, and the delayed refreshes in
 * updateComment and deleteComment, rebind the whole list with notifyDataSetChanged.
 */
@SuppressLint("NotifyDataSetChanged")
class StreamCommentsAdapter(
    private val viewModel: JalreriaViewModel,
    private val streamFeed: StreamFeed?,
    private val eventListener: ((StreamComment, Int, NewsFeedFragment.REACTION, String) -> Unit)? = null
) :
    RecyclerView.Adapter<StreamCommentsAdapter.ViewHolderComments>() {


    /**
     * Backing list in display order. Every mutator below changes it first and only then notifies
     * the RecyclerView, so getItemCount and onBindViewHolder already see the new contents when the
     * RecyclerView asks.
     */
    private var dataList: MutableList<StreamComment> = mutableListOf()

    /**
     * The listener is stored on the holder so the click lambdas set in bind can read
     * absoluteAdapterPosition when the tap happens, not when the row was bound, and so still
     * report the right index after inserts or removals above the row.
     */
    class ViewHolderComments(
        val binding: LayoutStreamFeedCommentsBinding,
        private val eventListener: ((StreamComment, Int, NewsFeedFragment.REACTION, String) -> Unit)?
    ) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(
            dataComment: StreamComment,
            jalreriaViewModel: JalreriaViewModel,
            streamFeed: StreamFeed?
        ) {
            // The labels are localised again on every bind, since a recycled holder may have been
            // created under different strings.
            binding.tvEdit.text= jalreriaViewModel.localiseString(binding.root.context, R.string.localise_stream_edit_comment)
            binding.tvDelete.text=  jalreriaViewModel.localiseString(binding.root.context, R.string.localise_newsfeed_post_deletebutton)
            val imageUrl = dataComment.user?.data?.image?.url

            // Decides the owner branch further down. The member id stored in memberRepository is
            // compared with the id in the comment's user data.
            val isUserCommentByMemberId =
                jalreriaViewModel.memberRepository.getMember()?.id == dataComment.user?.data?.id

            var isMemberPostByMemberId = false
            try {
                // For donation posts the post owner comes from objectData, for every other type
                // from actor. Either value goes through a Gson round trip (serialise, then parse
                // as Actor) to turn whatever shape it holds into an Actor.
                val objectData: Actor = if (streamFeed?.postType == "donation") {
                    Gson().fromJson(Gson().toJson(streamFeed.objectData), Actor::class.java)
                } else {
                    Gson().fromJson(Gson().toJson(streamFeed?.actor), Actor::class.java)
                }
                // Feeds the second branch of the edit/delete logic. It stays false when the
                // conversion above throws, because the catch only logs.
                isMemberPostByMemberId = jalreriaViewModel.memberRepository.getMember()?.id.equals(objectData.id)

                // The avatar and name click listeners sit inside the try, so they are only
                // reassigned on binds where the Actor conversion succeeds. Both taps send
                // SHOW_MINIMO_SPACE with the commenter id, or an empty string when the id is
                // missing.
                binding.ivImage.setOnClickListener {
                    eventListener?.invoke(
                        dataComment,
                        absoluteAdapterPosition,
                        NewsFeedFragment.REACTION.SHOW_MINIMO_SPACE,
                        dataComment.user?.data?.id ?: ""
                    )
                }
                binding.tvDisplayName.setOnClickListener {
                    eventListener?.invoke(
                        dataComment,
                        absoluteAdapterPosition,
                        NewsFeedFragment.REACTION.SHOW_MINIMO_SPACE,
                        dataComment.user?.data?.id ?: ""
                    )
                }
            } catch (e: Exception) {
                Timber.tag("exception").d("exception: ${e.message}")
            }

            val comment = dataComment.data?.comment ?: ""
            // Trims the ends and shrinks any run of three or more newlines to one blank line. For
            // example, "hi\n\n\n\nyo" becomes "hi\n\nyo".
            val formattedComment = comment.trimAndCollapseText()
            binding.tvComment.text = formattedComment
            val firstName = dataComment.user?.data?.displayName
            binding.tvDisplayName.text = firstName
            if (!imageUrl.isNullOrBlank()) {
                Glide.with(binding.ivImage.context)
                    .asDrawable()
                    .load(imageUrl)
                    .placeholder(R.drawable.profile_picture_mobro)
                    .apply(RequestOptions().circleCrop())
                    .into(binding.ivImage)
            } else {
                // Clearing cancels any pending load for this recycled ImageView, so a comment
                // without an avatar does not end up showing the previous comment's picture.
                Glide.with(binding.ivImage.context).clear(binding.ivImage)
            }
            // Reset first so that a recycled row whose comment has a null createdAt does not keep
            // the earlier comment's time.
            binding.tvCreatedTime.text = ""
            val streamDate: String? = dataComment.createdAt
            streamDate?.let {
                val timeAgoOrDate = DateUtil.getTimeAgoOrFormattedDate(
                    binding.root.context, streamDate, "COMMENT_TIME_AND_DATE",
                    jalreriaViewModel
                )
                binding.tvCreatedTime.text = timeAgoOrDate
            }

            // Handle logic for showing edit and delete options
            if (isUserCommentByMemberId) {
                // If the logged-in user is the owner of the comment
                binding.tvEdit.visibility = View.VISIBLE
                // Owner branch: edit and delete are both visible and the swipe layout is disabled.
                // The two other branches enable swiping.
                binding.tvDelete.visibility = View.VISIBLE
                binding.tvEdit.setOnClickListener {
                    eventListener?.invoke(
                        dataComment,
                        absoluteAdapterPosition,
                        NewsFeedFragment.REACTION.EDIT_COMMENT,
                        dataComment.user?.data?.id ?: ""
                    )
                }

                binding.tvDelete.setOnClickListener {
                    eventListener?.invoke(
                        dataComment,
                        absoluteAdapterPosition,
                        NewsFeedFragment.REACTION.DELETE_OWN_COMMENT,
                        dataComment.user?.data?.id ?: ""
                    )
                }
                // Only in this branch is the swipe layout disabled.
                binding.layoutSwipe.setSwipeEnabled(false)
            } else if (isMemberPostByMemberId) {
                // If the logged-in user is the author of the post
                binding.tvEdit.visibility = View.GONE
                // The post author may delete other people's comments, but edit stays hidden.
                // Delete sends DELETE_OTHERS_COMMENT here, against DELETE_OWN_COMMENT in the owner
                // branch, so the caller can tell the two cases apart.
                binding.tvDelete.visibility = View.VISIBLE
                binding.tvDelete.setOnClickListener {
                    eventListener?.invoke(
                        dataComment,
                        absoluteAdapterPosition,
                        NewsFeedFragment.REACTION.DELETE_OTHERS_COMMENT,
                        dataComment.user?.data?.id ?: ""
                    )
                }
                binding.layoutSwipe.setSwipeEnabled(true)
            } else {
                // Neither the logged-in user is the comment owner nor the post author
                binding.tvEdit.visibility = View.GONE
                // Edit and delete are hidden, but their old click listeners from an earlier bind
                // are left attached to the hidden views.
                binding.tvDelete.visibility = View.GONE
                binding.layoutSwipe.setSwipeEnabled(true)
            }
            // Report is wired in all three branches, owner included.
            binding.imgReport.setOnClickListener {
                eventListener?.invoke(
                    dataComment,
                    absoluteAdapterPosition,
                    NewsFeedFragment.REACTION.REPORT_COMMENT,
                    dataComment.user?.data?.id ?: ""
                )
            }
        }

        // Shared by bind only. Leading and trailing whitespace is removed before the newline runs
        // are collapsed.
        private fun String.trimAndCollapseText(): String {
            val trimmed = this.trim()
            val regex = Regex("\\n{3,}")
            return trimmed.replace(regex, "\n\n")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderComments {
        val itemBinding = LayoutStreamFeedCommentsBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // Each holder gets the same adapter-level listener, which may be null. In that case every
        // tap is ignored through the safe call.
        return ViewHolderComments(itemBinding, eventListener)
    }

    override fun getItemCount(): Int {
        // Same result as dataList.size. An empty list gives 0 either way.
        if (dataList.isNotEmpty()) {
            return dataList.size
        }
        return 0
    }

    /**
     * Appends the incoming page and then rebuilds the list, keeping the first occurrence of each
     * id. Rows already present therefore win over incoming duplicates, and order is kept. For
     * example, existing [a, b] plus new [b, c] gives [a, b, c]. Comments with a null id share the
     * single null key, so only the first of them survives.
     */
    fun showAllComments(newList: List<StreamComment>) {
        dataList.addAll(newList)
        // A nullable element type, so a null id is tracked like any other value.
        val seen = mutableSetOf<String?>() // Set to track unique IDs
        val uniqueList = mutableListOf<StreamComment>() // List for unique items
        for (item in dataList) {
            if (seen.add(item.id)) {
                uniqueList.add(item) // Adds item if its id is not already in the set
            }
        }
        // Replace the original list with the unique items
        dataList.clear()
        // Writing back into the same list object, instead of reassigning it, keeps dataList the
        // one instance that onBindViewHolder reads.
        dataList.addAll(uniqueList)
        // A full refresh, because removing duplicates can shift rows anywhere in the list.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolderComments, position: Int) {
        val comment = dataList[position]
        holder.bind(comment,viewModel, streamFeed)
    }

    /**
     * Puts a new comment at the top. notifyItemInserted(0) lets the RecyclerView animate the new
     * row. The notifyDataSetChanged posted 420 ms later on the main looper then rebinds every row,
     * so rows below also run bind again.
     */
    fun updateComment(it: StreamComment) {
        dataList.add(0, it)
        notifyItemInserted(0)
        val mainHandler = Handler(Looper.getMainLooper())
        mainHandler.postDelayed({ notifyDataSetChanged() }, 420)
    }

    /**
     * Null, negative or out-of-range positions are ignored. A valid position is removed with an
     * animated notifyItemRemoved, followed by the same 420 ms full rebind as updateComment.
     */
    fun deleteComment(commentPosition: Int?) {
        if (commentPosition != null && commentPosition >= 0 && commentPosition < dataList.size) {
            dataList.removeAt(commentPosition)
            notifyItemRemoved(commentPosition)
            val mainHandler = Handler(Looper.getMainLooper())
            mainHandler.postDelayed({ notifyDataSetChanged() }, 420)
        }
    }

    /**
     * Replaces the first comment whose id matches and rebinds only that row. When no id matches,
     * indexOfFirst returns -1 and nothing changes.
     */
    fun updateItem(itemId: String, updatedData: StreamComment) {
        val position = dataList.indexOfFirst { it.id == itemId }
        if (position != -1) {
            dataList[position] = updatedData
            notifyItemChanged(position)
        }
    }
}
