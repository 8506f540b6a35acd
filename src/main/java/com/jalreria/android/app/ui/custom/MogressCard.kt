/*
 * A card with a horizontal strip of 30 photo slots for one member, plus a button the host listens
 * to. initAdapter fills the adapter with placeholder Photos; updateFilesList then replaces slots
 * with image files found for a member, choosing each slot from a number in the file name, and
 * updateImageList replaces a single slot. Both write into the adapter's moPhotoList in place,
 * through a cast to MutableList, and then notify the adapter. Taps on a slot reach
 * photoItemListener with the index and that slot's current Photo.
 */
package com.jalreria.android.app.ui.custom

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.net.toUri
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalreria.android.app.databinding.LayoutMogressTrackerBinding
import com.jalreria.android.app.model.Photo
import com.jalreria.android.app.ui.activity.JalreriaViewModel
import com.jalreria.android.app.ui.adapter.ItemSpaceDecoration
import com.jalreria.android.app.ui.adapter.MoPhotoAdapter
import com.jalreria.android.app.utils.fetchMoGressImage
import com.jalreria.android.app.utils.isNotNullOrEmpty
import com.jalreria.android.app.utils.toDp

class MogressCard : ConstraintLayout {
    private var photoAdapter: MoPhotoAdapter? = null
    private var mBinding: LayoutMogressTrackerBinding? = null
    var photoCardListener: (() -> Unit)? = null
    var photoItemListener: ((Int, Photo?) -> Unit)? = null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    private fun init() {
        val inflater = LayoutInflater.from(context)
        mBinding = LayoutMogressTrackerBinding.inflate(inflater, this, true)
        initListener()
        initAdapter()
    }

    private fun initAdapter() {
        // 30 empty placeholder slots
        val photoList = ArrayList<Photo>()
        // Slot i starts as Photo(i, EMPTY, EMPTY, i), so the index is both the position and the
        // id, and the empty Uris mark an unfilled slot.
        for (i in 0 until 30) {
            photoList.add(Photo(i, Uri.EMPTY, Uri.EMPTY, i))
        }
        // The Photo is looked up at tap time, so the listener sees any later replacement of that
        // slot.
        photoAdapter = MoPhotoAdapter(context, photoList) { index ->
            photoItemListener?.invoke(index, photoAdapter?.moPhotoList?.get(index))
        }
        mBinding?.rvPhoto?.let {
            it.layoutManager = LinearLayoutManager(it.context, LinearLayoutManager.HORIZONTAL, false)
            // Spacing values are given in dp and converted to pixels through toDp with the card's
            // context.
            it.addItemDecoration(
                ItemSpaceDecoration(
                    context.run { 6.toDp },
                    context.run { 20.toDp },
                    0,
                    context.run { 20.toDp },
                    0)
            )
            it.adapter = photoAdapter
        }
    }

    private fun initListener() {
        mBinding?.btnFitness?.setOnClickListener {
            photoCardListener?.invoke()
        }
    }

    /**
     * A null id returns early with no adapter refresh; otherwise the member id is pushed to the
     * adapter before any slots are filled.
     */
    fun updateFilesList(id: String?) {
        id?.let { memberUid ->
            updateMemberId(memberUid)
            val moGressList = fetchMoGressImage(context, memberUid)
            if(moGressList.isNotNullOrEmpty()) {
                // For a file named "front_7.jpg", removing ".jpg" and taking the part after the
                // first underscore gives "7", so slot 7 is replaced; a non-numeric part falls back
                // to slot 0.
                for (mogressFile in moGressList) {
                    // the slot index follows the underscore in the file name
                    val index = mogressFile.name.removeSuffix(".jpg")
                        .split("_")[1].toIntOrNull() ?: 0
                    // Negative parsed indices such as "x_-2.jpg" are skipped.
                    if (index > -1) {
                        (photoAdapter?.moPhotoList as? MutableList<Photo>)?.set(
                            index,
                            Photo(
                                index,
                                mogressFile.toUri(),
                                Uri.EMPTY,
                                index)
                            )
                    }
                }
            }
            // One full refresh runs after all replacements, even when no files were found.
            photoAdapter?.notifyDataSetChanged()
        }
    }

    fun updateMemberId(id: String?) {
        id?.let {
            photoAdapter?.updateMemberId(it)
        }
    }

    /**
     * position must be an existing slot, 0 to 29; only that item is redrawn afterwards.
     */
    fun updateImageList(position: Int,
        photoUri: Uri
    ) {
        (photoAdapter?.moPhotoList as? MutableList<Photo>)?.set(
            position,
            Photo(
                position,
                photoUri,
                Uri.EMPTY,
                position)
            )
        photoAdapter?.notifyItemChanged(position)
    }

    /**
     * The title and the button text are handed to the view model for localisation.
     */
    fun localizeViews(jalreriaViewModel: JalreriaViewModel) {
        mBinding?.apply {
            jalreriaViewModel.localiseViews(tvName, btnFitness)
        }
    }
}
