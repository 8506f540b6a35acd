/*
 * Shows a flat list of sticker assets as images loaded with Glide, and serves as the inner list of
 * each StickerAdapter row. Each holder remembers the asset it last bound. Its click listener is
 * set once in init, so a click reports the asset the row shows at that moment. Filter assets load
 * a local drawable, and all other assets load from imageUrl.
 */
package com.jalreria.android.app.ui.donations.stickers

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.jalreria.android.app.databinding.AdapterStickerInnerItemBinding
import com.jalreria.android.app.service.MediaFileService
import timber.log.Timber

class StickerItemAdapter(private val itemClickListener: (MediaFileService.MobileAsset) -> Unit) :
        RecyclerView.Adapter<StickerItemAdapter.ViewHolder>() {
    private var mutableAssets = mutableListOf<MediaFileService.MobileAsset>()

    @SuppressLint("NotifyDataSetChanged")
    fun updateAssets(assets: List<MediaFileService.MobileAsset>) {
        mutableAssets = assets.toMutableList()
        notifyDataSetChanged()
    }

    class ViewHolder(
            private val binding: AdapterStickerInnerItemBinding,
            private val clickListener: (MediaFileService.MobileAsset) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Stays null until the first bind, so a click before then does nothing.
         */
        private var asset: MediaFileService.MobileAsset? = null
        /**
         * The request manager is tied to the row's view, and every load and clear in bind goes
         * through it.
         */
        private val requestManager: RequestManager = Glide.with(binding.root)

        init {
            binding.imageView.setOnClickListener {
                asset?.let { safeAsset -> clickListener(safeAsset) }
            }
        }

        fun bind(asset: MediaFileService.MobileAsset) {
            this.asset = asset
            // Clears any pending or earlier load first, so a recycled row does not briefly show or
            // later receive the previous asset's image.
            requestManager.clear(binding.imageView)
            // For the "filter" type, the image comes from the drawable id that dynamicFilterType
            // maps to, not from a URL.
            if (asset.type == "filter") {
                requestManager
                        .load(asset.dynamicFilterType?.localDrawableId())
                        .into(binding.imageView)
            } else {
                requestManager.load(asset.imageUrl).into(binding.imageView)
            // Logs each remote URL under the "imgurl" tag.
            Timber.tag("imgurl").d("bind: ${asset.imageUrl}")
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
                AdapterStickerInnerItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                )
        return ViewHolder(binding, itemClickListener)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(mutableAssets[position])
    }

    override fun getItemCount() = mutableAssets.size
}
