/*
 * Shows a flat list of CreatePostType entries, where HEADER entries act as section titles and
 * every other entry is a tappable post type. getItemViewType maps HEADER to 0 and anything else to
 * 1. onCreateViewHolder picks the header or item holder from that value, and onBindViewHolder
 * dispatches on the holder's class. All text comes from resource ids through the injected
 * localiseString function. Tapping an item passes its PostType to listener, while headers take no
 * clicks.
 */
package com.jalreria.android.app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalreria.android.app.databinding.ListHeaderCreatePostBinding
import com.jalreria.android.app.databinding.ListItemCreatePostBinding
import com.jalreria.android.app.model.CreatePostType
import com.jalreria.android.app.model.PostType
import com.jalreria.android.app.utils.getResDrawable

/**
 * Create Post Type Selection Adapter.
 */
class CreatePostTypeSelectionAdapter(
  private val postTypes: List<CreatePostType>,
  private val localiseString: (Int) -> String,
  private val listener: (PostType) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val context = parent.context
    // View type 0 is the header, anything else is a selectable item
    return if (viewType == 0) {
      val binding =
        ListHeaderCreatePostBinding.inflate(
          LayoutInflater.from(context),
          parent,
          false
        )
      CreateHeaderViewHolder(binding, localiseString)
    } else {
      val binding =
        ListItemCreatePostBinding.inflate(
          LayoutInflater.from(context),
          parent,
          false
        )
      CreateItemViewHolder(context, binding, localiseString, listener)
    }
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    if (holder is CreateHeaderViewHolder) {
      // The position is passed so the header can tell whether it is the first entry of the whole
      // list.
      holder.bind(postTypes[position], position)
    } else if (holder is CreateItemViewHolder) {
      holder.bind(postTypes[position])
    }
  }

  override fun getItemViewType(position: Int): Int {
    // For example, a list of header, item, header, item gives view types 0, 1, 0, 1, and only the
    // header at position 2 shows its divider.
    return if (postTypes[position].type == PostType.HEADER) {
      0
    } else 1
  }

  override fun getItemCount(): Int {
    return postTypes.size
  }

  class CreateItemViewHolder(
    val context: Context,
    val binding: ListItemCreatePostBinding,
    val localiseString: (Int) -> String,
    val listener: (PostType) -> Unit,
  ) : RecyclerView.ViewHolder(binding.root) {

    fun bind(postType: CreatePostType) {
      // The title id is required, unlike the description and image ids, and it is resolved through
      // the supplied function rather than the context.
      binding.tvTypeTitle.text = localiseString(postType.titleResId)
      // Description and image are optional. When either is null, that view is cleared by this
      // bind.
      binding.tvTypeDescription.text = null
      postType.descriptionResId?.let {
        binding.tvTypeDescription.text = localiseString(it)
      }
      binding.ivType.setImageDrawable(null)
      postType.imageResId?.let {
        // Set up Image
        binding.ivType.setImageDrawable(context.getResDrawable(it))
      }

      // Set click listener
      binding.rootContainer.setOnClickListener {
        // Each bind replaces this listener on a reused view, so a tap always reports the entry
        // bound most recently.
        listener(postType.type)
      }
    }
  }

  class CreateHeaderViewHolder(
    val binding: ListHeaderCreatePostBinding,
    val localiseString: (Int) -> String
  ) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * A header shows its titleResId text and ignores any description or image ids its entry
     * carries.
     */
    fun bind(postType: CreatePostType, position: Int) {
      // Update Header description
      binding.tvDescription.text = localiseString(postType.titleResId)
      // Add divider, if this header is not first one
      binding.dividerOptions.visibility = if (position != 0) View.VISIBLE else View.GONE
    }
  }
}
