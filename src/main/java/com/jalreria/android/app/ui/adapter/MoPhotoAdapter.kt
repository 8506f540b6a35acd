/*
 * Shows member photos as rounded square thumbnails and reports taps by adapter position to an
 * optional callback. Rows come from the fixed moPhotoList given at construction. The adapter also
 * holds a memberId, which updateMemberId replaces.
 */
package com.jalreria.android.app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.jalreria.android.app.R
import com.jalreria.android.app.databinding.AdapterMoPhotoBinding
import com.jalreria.android.app.model.Photo
import com.jalreria.android.app.utils.toDp

class MoPhotoAdapter(val ctx: Context, val moPhotoList: List<Photo>,
private val photoListener: ((Int) -> Unit)? = null) : RecyclerView.Adapter<MoPhotoAdapter.MoPhotoViewHolder>() {

    var memberId: String = ""
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MoPhotoAdapter.MoPhotoViewHolder {
        val context = parent.context
        val inflater = LayoutInflater.from(context)
        val binding = AdapterMoPhotoBinding.inflate(inflater, parent, false)
        return MoPhotoViewHolder(binding, photoListener)
    }

    override fun onBindViewHolder(holder: MoPhotoViewHolder, position: Int) {
        holder.bind(moPhotoList[position])
    }

    override fun getItemCount(): Int {
        return moPhotoList.size
    }

    fun updateMemberId(id: String) {
        memberId = id
    }

    class MoPhotoViewHolder(val binding: AdapterMoPhotoBinding,
                            private val photoListener: ((Int) -> Unit)?): RecyclerView.ViewHolder(binding.root) {
        fun bind(photo: Photo) {
            // Loads photo.url() at 75.toDp with a camera placeholder and a cross-fade. Both the
            // disk and memory caches are bypassed, so every bind reloads the image. CenterCrop
            // runs before RoundedCorners, so the image first fills the square and then gets 8.toDp
            // corners; reversing the two would crop the rounding away.
            Glide.with(binding.root.context)
                .asDrawable()
                .load(photo.url())
                .placeholder(R.drawable.ic_camera_bg)
                .override(75.toDp)
                .transition(DrawableTransitionOptions.withCrossFade())
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .transform(CenterCrop(), RoundedCorners(8.toDp))
                .into(binding.ivImage)

            // Reports the holder's position at the time of the tap.
            binding.root.setOnClickListener {
                photoListener?.invoke(absoluteAdapterPosition)
            }
        }
    }
}
