/*
 * Shows media assets as thumbnails and reports taps by adapter position to an optional callback.
 * Each holder loads its image with Glide on bind. It keeps no state beyond the binding and the
 * callback, and the asset list is fixed when the adapter is constructed.
 */
package com.jalreria.android.app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.jalreria.android.app.databinding.AdapterMoGalleryBinding
import com.jalreria.android.app.service.MediaFileService.MobileAsset
import com.jalreria.android.app.utils.toDp

class MoGalleryAdapter(val moPhotoList: List<MobileAsset>,
private val photoListener: ((Int) -> Unit)? = null): RecyclerView.Adapter<MoGalleryAdapter.MoPhotoViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MoGalleryAdapter.MoPhotoViewHolder {
        val context = parent.context
        val inflater = LayoutInflater.from(context)
        val binding = AdapterMoGalleryBinding.inflate(inflater, parent, false)
        return MoPhotoViewHolder(binding, photoListener)
    }

    override fun onBindViewHolder(holder: MoPhotoViewHolder, position: Int) {
        holder.bind(moPhotoList[position])
    }

    override fun getItemCount(): Int {
        return moPhotoList.size
    }

    class MoPhotoViewHolder(val binding: AdapterMoGalleryBinding,
                            private val photoListener: ((Int) -> Unit)?): RecyclerView.ViewHolder(binding.root) {
        fun bind(photo: MobileAsset) {
            // Requests the icon at 200.toDp pixels with no disk caching, so only Glide's memory
            // cache can spare a new fetch on rebind. CenterInside scales the image to fit entirely
            // inside the view without cropping.
            Glide.with(binding.root.context)
                .asDrawable()
                .load(photo.iconUrl)
                .override(200.toDp)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .transform(CenterInside())
                .into(binding.ivImage)

            binding.root.setOnClickListener {
                // The position is read when the row is tapped, not when it is bound.
                photoListener?.invoke(absoluteAdapterPosition)
            }
        }
    }
}
