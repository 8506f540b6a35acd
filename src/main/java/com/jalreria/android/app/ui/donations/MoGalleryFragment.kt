/*
 * Shows the assets from MoGalleryViewModel in a two-column grid, and when an item is tapped it
 * navigates to the sticker edit destination with that item's image URL in the arguments. The
 * binding is inflated in onCreateView, the grid and adapter are wired in onViewCreated, and both
 * are cleared in onDestroyView, so they exist only while the view does. Each onStart also reports
 * a screen view through the view model.
 */
package com.jalreria.android.app.ui.donations

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.jalreria.android.app.R
import com.jalreria.android.app.databinding.FragmentMoGalleryBinding
import com.jalreria.android.app.ui.adapter.MoGalleryAdapter
import com.jalreria.android.app.utils.PhotoSpaceDecoration

class MoGalleryFragment : BaseDonationFragment() {

    private val viewModel: MoGalleryViewModel
            by viewModels { graph.moGalleryViewModelFactory() }

    /**
     * Nullable so it can be dropped when the view goes away; the safe calls make any use after
     * that do nothing.
     */
    private var mBinding: FragmentMoGalleryBinding? = null

    private var photoAdapter: MoGalleryAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentMoGalleryBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing both releases the view hierarchy while the fragment instance itself may still
        // be kept, for example on the back stack.
        photoAdapter = null
        mBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecycler()
    }

    private fun initRecycler() {
        // The adapter receives the list as viewModel.assets returns it at this moment, and the
        // lambda is given the tapped position.
        photoAdapter = MoGalleryAdapter(viewModel.assets) { pos -> handleListener(pos) }
        mBinding?.rvGallery?.apply {
            isNestedScrollingEnabled = false
            isMotionEventSplittingEnabled = false
            layoutManager = GridLayoutManager(context, 2)
            addItemDecoration(PhotoSpaceDecoration(context, 12))
            adapter = photoAdapter
        }
        photoAdapter?.notifyDataSetChanged()
    }

    private fun handleListener(pos: Int) {
        // If there is no adapter or no image URL, url becomes the text "null" rather than a null
        // value, because toString is called on the nullable result.
        val url = photoAdapter?.moPhotoList?.get(pos)?.imageUrl.toString()
        val bundle = Bundle().apply {
            putInt("SCREEN_TYPE", 0)
            putString("DATA", url)
        }
        findNavController().navigate(
            R.id.action_stickerFragment_to_stickerEditFragment,
            bundle
        )
    }

    /**
     * Runs on every start, so coming back to this screen reports it again.
     */
    override fun onStart() {
        super.onStart()
        viewModel.track(
            "screenName",
            mapOf(
                "screen_name" to "Ask For Donations - Mo Gallery Screen",
                "screen_class" to MoGalleryFragment::class.java.simpleName
            )
        )
    }
}
