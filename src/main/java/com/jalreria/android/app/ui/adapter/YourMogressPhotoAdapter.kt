/*
 * Shows a header row followed by photo tiles in a RecyclerView and lets the user reorder tiles by
 * dragging. Position 0 of moPhotoList is always drawn as the header, so that entry is never shown
 * as a photo. While dragging, onRowMoved reorders the backing list one swap at a time. On drop,
 * onViewDrop passes entries 1 to 30 through renameTempFiles and then renameFiles, replacing each
 * thumbnailURL. memberId must be set through updateMemberId before a drop, because every file call
 * uses it.
 */
package com.jalreria.android.app.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.jalreria.android.app.R
import com.jalreria.android.app.databinding.AdapterMoPhotoBinding
import com.jalreria.android.app.databinding.LayoutMogressHeaderBinding
import com.jalreria.android.app.model.Photo
import com.jalreria.android.app.ui.custom.ItemMoveCallback
import com.jalreria.android.app.utils.deleteMoGressTemp
import com.jalreria.android.app.utils.toDp
import com.jalreria.android.app.utils.renameFiles
import com.jalreria.android.app.utils.renameTempFiles
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The list is shared with the caller and changed in place. loaderCallback gets true while files
 * are renamed after a drop and false when that ends.
 */
class YourMogressPhotoAdapter(
    val ctx: Context,
    val moPhotoList: MutableList<Photo>,
    private val photoListener: ((position: Int) -> Unit)? = null,
    private var loaderCallback: ((Boolean) -> Unit)? = null,
    private var moveCallback: ((position: Int) -> Unit)? = null,
    private val localiseString: ((Int) -> String)
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), ItemMoveCallback.ItemTouchHelperContract {

    /**
     * Empty until updateMemberId is called.
     */
    var memberId = ""

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        return if (viewType == 0) {
            val binding: LayoutMogressHeaderBinding = LayoutMogressHeaderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            HeaderViewHolder(binding)
        } else {
            val binding = AdapterMoPhotoBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            MoPhotoViewHolder(binding, photoListener)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Adapter positions index the list directly, so entry 0 belongs to the header and photos
        // start at index 1.
        if (holder is MoPhotoViewHolder) {
            holder.bind(moPhotoList[position])
        } else if (holder is HeaderViewHolder) {
            holder.bind(localiseString)
        }
    }

    override fun getItemCount(): Int {
        return moPhotoList.size
    }

    /**
     * Includes the header entry. Returns false on an empty list or when every thumbnail is still
     * Uri.EMPTY.
     */
    fun isPhotosAvailable(): Boolean {
        val result = moPhotoList.find { it.thumbnailURL != Uri.EMPTY }
        return result != null
    }

    class MoPhotoViewHolder(
        val binding: AdapterMoPhotoBinding,
        private val photoListener: ((position: Int) -> Unit)?
    ) :
        ViewHolder(binding.root) {
        fun bind(photo: Photo) {
            // Both caches are off, so each bind decodes the image from its source again instead of
            // reusing an earlier result.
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

            // Reads the position at click time, so the listener sees where the row is after any
            // drags.
            binding.root.setOnClickListener {
                photoListener?.invoke(absoluteAdapterPosition)
            }
        }
    }

    class HeaderViewHolder(val binding: LayoutMogressHeaderBinding) : ViewHolder(binding.root) {
        fun bind(localiseString: ((Int) -> String)) {
            binding.tvTitle.text = localiseString(R.string.localise_your_mogress_title)
            binding.tvDesc.text = localiseString(R.string.localise_your_mogress_subtitle)
        }
    }

    fun updateMemberId(id: String) {
        memberId = id
    }

    /**
     * Moves one entry by successive swaps. Example: from 2 to 5 swaps (2,3), (3,4) and (4,5). The
     * dragged photo ends at 5, and the entries that were at 3 to 5 shift to 2 to 4.
     */
    override fun onRowMoved(fromPosition: Int, toPosition: Int) {
        // A drop onto the header row is ignored, so index 0 stays the header entry.
        if (toPosition == 0) return

        moveCallback?.invoke(toPosition)

        if (fromPosition < toPosition) {
            for (i in fromPosition until toPosition) {
                Collections.swap(moPhotoList, i, i + 1)
            }
        } else {
            // Reverse direction: from 5 to 2 swaps (5,4), (4,3) and (3,2).
            for (i in fromPosition downTo toPosition + 1) {
                Collections.swap(moPhotoList, i, i - 1)
            }
        }

        // Reports a single move, so RecyclerView animates the row instead of rebinding every item.
        notifyItemMoved(fromPosition, toPosition)
    }

    override fun onViewDrop(fromPosition: Int, toPosition: Int) {

        // Clears this member's temp files before renaming, and again after both passes finish.
        deleteMoGressTemp(ctx, memberId)
        loaderCallback?.invoke(true)
        // Runs on Main so the thumbnailURL updates and callbacks stay on the main thread. Only the
        // rename calls move to IO.
        CoroutineScope(Dispatchers.Main)
            .launch {
                // Snapshot of the new order. Indices 1 to 30 are read, so the list needs at least
                // 31 entries.
                val photos = moPhotoList.toList()
                // First pass: entry i goes to renameTempFiles with index i - 1, and the returned
                // string becomes its thumbnailURL.
                val tempPaths = (1..30).map { photos[it].mogressFilePath() }
                withContext(Dispatchers.IO) {
                    (1..30).map { i ->
                        // rename files sequentially; item i maps to file index i - 1
                        renameTempFiles(
                            tempPaths[i - 1],
                            memberId, ctx, i - 1
                        )
                    }
                }.let { uris ->
                    for (i in 1..30) photos[i].thumbnailURL = Uri.parse(uris[i - 1])
                    // Paths are read again only after the first pass has replaced every
                    // thumbnailURL.
                    val finalPaths = (1..30).map { photos[it].mogressFilePath() }
                    withContext(Dispatchers.IO) {
                        (1..30).map { i ->
                            // rename files sequentially; item i maps to file index i - 1
                            renameFiles(
                                finalPaths[i - 1],
                                memberId, ctx, i - 1
                            )
                        }
                    }.let { finalUris ->
                        for (i in 1..30) photos[i].thumbnailURL = Uri.parse(finalUris[i - 1])
                    }
                }.let {
                    // Runs after both passes, hiding the loader before the final cleanup.
                    loaderCallback?.invoke(false)
                    deleteMoGressTemp(ctx, memberId)
                }
            }
    }

    /**
     * Refills the shared list instead of replacing it, then rebinds every row.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updatePhotoList(mogressImagesList: List<Photo>) {
        moPhotoList.clear()
        moPhotoList.addAll(mogressImagesList)
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        if (position == 0) {
            return 0
        }

        return 1
    }
}
