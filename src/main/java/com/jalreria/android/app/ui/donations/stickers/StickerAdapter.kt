/*
 * Shows sticker groups as outer rows, where each row is a map whose first entry gives the group
 * title and its assets. Each bind builds a nested StickerItemAdapter in a row-direction flexbox,
 * and the outer click listener is passed through to every sticker. updateAssets replaces all rows
 * at once, and getGroupPosition maps a group back to its row index.
 */
package com.jalreria.android.app.ui.donations.stickers

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.jalreria.android.app.databinding.AdapterStickerItemBinding
import com.jalreria.android.app.service.MediaFileService
import com.jalreria.android.app.ui.donations.StickerEditViewModel

class StickerAdapter(private val itemClickListener: (MediaFileService.MobileAsset) -> Unit) :
        RecyclerView.Adapter<StickerAdapter.ViewHolder>() {
    /**
     * bind reads only the first entry of each map, so an empty map makes bind throw
     * NoSuchElementException.
     */
    private var mutableAssets =
            mutableListOf<HashMap<StickerEditViewModel.Group, List<MediaFileService.MobileAsset>>>()
    var selectedAsset: MediaFileService.MobileAsset? = null

    @SuppressLint("NotifyDataSetChanged")
    fun updateAssets(
            assets: List<HashMap<StickerEditViewModel.Group, List<MediaFileService.MobileAsset>>>
    ) {
        // The incoming list is copied into a new list before the whole adapter is redrawn, with no
        // diffing.
        mutableAssets = assets.toMutableList()
        notifyDataSetChanged()
    }

    /**
     * itemCount is captured when the holder is created; the adapter's current count marks the last row.
     */
    inner class ViewHolder(
            private val binding: AdapterStickerItemBinding,
            private val clickListener: (MediaFileService.MobileAsset) -> Unit,
            private val itemCount: Int
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(
                asset: HashMap<StickerEditViewModel.Group, List<MediaFileService.MobileAsset>>,
                position: Int
        ) {
            // A fresh inner adapter and layout manager are made on every bind, so a recycled row
            // never keeps the previous group's stickers.
            val adapter = StickerItemAdapter(clickListener)
            binding.rvSticker.apply {
                this.layoutManager = FlexboxLayoutManager(this.context, FlexDirection.ROW)
                this.adapter = adapter
            }

            // The lambda never returns null, so this takes the assets of the map's first entry.
            adapter.updateAssets(asset.entries.firstNotNullOf { it.value.toMutableList() })
            binding.mtvGroup.text = asset.entries.firstNotNullOf { it.key.title }
            // Row 0 hides the group header and shows the spacer, and every other row does the
            // reverse.
            binding.cltHeader.visibility = if (position == 0) View.GONE else View.VISIBLE
            binding.cltSpace.visibility = if (position != 0) View.GONE else View.VISIBLE
            binding.viewLastPadding.visibility =
                    if (position == this@StickerAdapter.itemCount - 1) View.VISIBLE else View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = AdapterStickerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding, itemClickListener, itemCount)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(mutableAssets[position], position)
    }

    override fun getItemCount() = mutableAssets.size

    /**
     * Only stores the asset; nothing in this adapter reads selectedAsset.
     */
    fun saveAssetSelection(asset: MediaFileService.MobileAsset) {
        selectedAsset = asset
    }

    /**
     * Linear scan that returns the first row whose map has the group as a key, or -1 if none does.
     * For rows [A], [B], [C], passing C gives 2.
     */
    fun getGroupPosition(group: StickerEditViewModel.Group): Int {
        mutableAssets.forEachIndexed { index, element ->
            if (element.containsKey(group)) {
                return index
            }
        }
        return -1
    }
}
