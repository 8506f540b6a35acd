/*
 * Shows a list of post options in a RecyclerView, one row per option with its title, description
 * and type icon. Each row passes its option to the adapter's listener when clicked. A selected
 * option gets the light grey colour on both its title and its icon tint, and only the last row
 * shows the bottom view.
 */
package com.jalreria.android.app.ui.donations.stickers

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.jalreria.android.app.R
import com.jalreria.android.app.databinding.AdapterPostOptionItemBinding

/**
 * Both properties are public vars, and nothing here calls notify when they are reassigned, so rows
 * refresh only when the caller notifies the adapter.
 */
class PostOptionsAdapter(
    var postOptions: List<PostOption>,
    var listener: (PostOption) -> Unit
) :
    RecyclerView.Adapter<PostOptionsAdapter.PostOptionHolder>() {
    class PostOptionHolder(val binding: AdapterPostOptionItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(option: PostOption, isLastItem: Boolean, listener: (PostOption) -> Unit) {
            with(binding) {
              mtvTitle.text = option.name
              mtvDescription.text = option.description
              // Selected options use light_grey_text and all others use mini_mo_text_black, and
              // the icon tint below uses the same choice.
              mtvTitle.setTextColor(
                  ContextCompat.getColor(
                      root.context,
                      if(option.isSelected) R.color.light_grey_text else R.color.mini_mo_text_black
                  )
              )
              ivType.setImageResource(
                  when (option.postType) {
                      PostDialogOptionEnum.STORY -> R.drawable.ic_item_story
                      PostDialogOptionEnum.SQUARE_POST -> R.drawable.ic_item_square_post
                      PostDialogOptionEnum.SOCIAL_POST -> R.drawable.ic_item_social_post
                      else -> R.drawable.ic_item_story
                  }
              )

                val color = ContextCompat.getColor(binding.root.context,
                    if(option.isSelected) R.color.light_grey_text else R.color.mini_mo_text_black)
                // SRC_IN keeps the icon's shape but paints its opaque pixels in the title colour.
                ivType.setColorFilter(color, PorterDuff.Mode.SRC_IN)
                ivType.requestLayout()

              // The view is shown on the last row only and removed from layout on every other row.
              vBottom.visibility = if (isLastItem) View.VISIBLE else View.GONE
              root.setOnClickListener { listener(option) }
            }
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PostOptionHolder {
        val binding =
          AdapterPostOptionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PostOptionHolder(binding)
    }

    override fun onBindViewHolder(holder: PostOptionHolder, position: Int) {
        // isLastItem is worked out on each bind from the current count, so with 3 options only
        // position 2 gets true.
        holder.bind(postOptions[position], position == itemCount - 1, listener)
    }

    override fun getItemCount() = postOptions.size

}
