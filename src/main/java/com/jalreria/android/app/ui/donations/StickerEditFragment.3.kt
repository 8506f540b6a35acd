package com.jalreria.android.app.ui.donations

import android.content.Context
import android.os.Handler
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.jalreria.android.app.databinding.FragmentStickerEditBinding
import com.jalreria.android.app.ui.donations.stickers.StickerAdapter
import com.jalreria.android.app.ui.donations.stickers.VisibilityScrollListener
import com.jalreria.android.app.utils.RotateZoomImageView
import com.jalreria.android.app.utils.gone
import com.jalreria.android.app.utils.isNotNullOrEmpty
import com.jalreria.android.app.utils.visible
import timber.log.Timber

class StickerEditFragment : BaseDonationFragment() {
    private lateinit var mContext: Context
    var mBinding: FragmentStickerEditBinding? = null
    private lateinit var stickerAdapter: StickerAdapter
    private lateinit var scrollHandler: Handler
    lateinit var data: String
    private var isScrolling = false
    private var isChipClicked = false
    private var selectedPosition = 0
    private var isTakePhoto = false
    private var isTeamImage = false
    private var isCaptured = false
    private lateinit var appliedStickerList: ArrayList<RotateZoomImageView>
    private lateinit var chipList: ArrayList<Chip>
    private lateinit var positiveButtonName: String
    private lateinit var stickerLayoutManager: LinearLayoutManager
    private lateinit var checkChangedListener: CheckChangedListener
    private lateinit var checkChangedTextListener: CheckChangedTextListener
    private lateinit var clickListener: View.OnClickListener
    private var profileImageUriString: String? = null

    var screen: Int = StickerFragment.Screen.IMAGE.ordinal

    private fun initView() {

        isTakePhoto = arguments?.getBoolean("IS_TAKE_PHOTO") ?: false
        positiveButtonName = arguments?.getString("POSITIVE_BUTTON_NAME") ?: ""
        isTeamImage = arguments?.getBoolean("IS_TEAM_IMAGE") ?: false
        data = arguments?.getString("DATA") ?: ""
        profileImageUriString = arguments?.getString("PROFILE_IMAGE_URI") ?: ""
        // A missing key still reads as false; true is used only when there is no arguments bundle
        // at all.
        isCaptured = arguments?.getBoolean("CAPTURE_TYPE") ?: true
        // getInt gives 0 for a missing key, so the IMAGE fallback applies only when arguments
        // itself is null.
        screen = arguments?.getInt("SCREEN_TYPE") ?: StickerFragment.Screen.IMAGE.ordinal

        if (viewModel.filterState) {
            mBinding?.btnFilter?.setSetChecked(viewModel.filterState)
        }

        // Any screen value other than VIDEO, including an unknown one, takes the image path.
        if (screen == StickerFragment.Screen.VIDEO.ordinal) {
            handleVideo(data)
            mBinding?.cvCameraAction?.setCameraCapturedView(false)
        } else {
            handleImage()
            mBinding?.cvCameraAction?.setCameraCapturedView(true)
            mBinding?.cvVideoCollapse?.visibility = View.GONE
        }

        showStickerView()

        mBinding?.run {
            jalreriaViewModel.localiseViews(
                btnCameraSticker,
                tvEditHelperText,
                btnNextWithText
            )

            btnCameraSticker.setOnCheckedChangeListener(checkChangedTextListener)
            btnCameraCrop.setOnCheckedChangeListener(checkChangedListener)
            btnFilter.setOnCheckedChangeListener(checkChangedListener)
            btnCameraSticker.setOnClickListener(clickListener)
            btnCameraCrop.setOnClickListener(clickListener)
            btnNext.setOnClickListener(clickListener)
            ivExpand.setOnClickListener(clickListener)
            mcvView.setOnClickListener(clickListener)
            cltPreview.setOnClickListener(clickListener)
            cvPreview.setOnClickListener(clickListener)
            ivStickerPreview.setOnClickListener(clickListener)
            btnNextWithText.setOnClickListener(clickListener)
            stickerLayoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
            rvSticker.layoutManager = stickerLayoutManager
            rvSticker.adapter = stickerAdapter
            rvSticker.addOnScrollListener(VisibilityScrollListener { position, _ ->
                selectedPosition = position
                // While isChipClicked is set, the scroll does not click a chip, so chip clicks and
                // list scrolls do not keep triggering each other.
                if (!isChipClicked) {
                    isScrolling = true
                    // An index past the end of chipList, or a chipList not yet assigned, throws
                    // here; the error is logged and the chip row stays where it was.
                    try {
                        chipList[position]?.performClick()
                        horSv.smoothScrollTo(
                            chipList[position]?.left ?: 0, 0
                        )
                        // Clearing every pending callback debounces the reset, so isScrolling
                        // turns false only 500 ms after the last sync.
                        scrollHandler.removeCallbacksAndMessages(null)
                        scrollHandler.postDelayed({
                            // Code to be executed after 500 ms of no onScrolled calls
                            isScrolling = false
                        }, 500)
                    } catch (e: Exception) {
                        Timber.tag("chipExp").d("initView:{$e}")
                    }
                }
            })

            // With no current member, only the first asset type is loaded, and first() throws if
            // viewModel.types is empty.
            val list = if (currentMember == null) {
                arrayListOf(
                    hashMapOf(
                        viewModel.types.first() to viewModel.getAssets(
                            viewModel.types.first(),
                            registrationViewModel.memberLiveData.value
                        )
                    )
                )
            } else {
                viewModel.getAllAssets(currentMember!!)
            }

            stickerAdapter.updateAssets(list.toMutableList())

            cvCameraAction.localizeViews(jalreriaViewModel)
            cvCameraAction.setEventListener {
                cameraActionBarActions(it)
            }

            cvCurrentProfileImage.localizeViews(jalreriaViewModel, isTeamImage)
            cvCurrentProfileImage.setUserProfileImage(profileImageUriString, isTeamImage)

            flBinContainer.gone()

            setCameraStripes(true)
            setImageDimens()

            rlStickers.visible()
            clSticker.gone()
            // Crop mode is selected by default here; the block below switches to sticker mode when
            // stickers or a dynamic filter are already applied.
            btnCameraCrop.performClick()

            // Tied to viewLifecycleOwner, so the callback is removed with the view, and back
            // presses go through the alert instead of closing at once.
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        backButtonActionWithAlert()
                    }
                })

            // This runs after the crop click so that sticker mode replaces the default crop mode.
            if (isNotNullOrEmpty(appliedStickerList) || stickerViewModel.hasDynamicFilter()) {
                tvEditHelperText.gone()
                btnCameraSticker.isChecked = true
                btnCameraCrop.isChecked = false
                isCropSelected(false)
                enableImageCrop(false)
                enableStickerClick(true)
            }

            if (stickerViewModel.hasDynamicFilter()) {
                setSelectedStickers()
            }
        }
    }

    private fun handleImage() {
        mBinding?.run {
            ivPreview.visible()
            videoView.gone()
            btnCameraCrop.visible()
            tvEditHelperText.visible()
        }
        setImageAspectRatio()
    }

    private fun handleVideo(data: String) {
        mBinding?.run {
            ivPreview.gone()
            videoView.visible()
            btnCameraCrop.visible()
            tvEditHelperText.gone()
        }
        initVideoPlayer(data)
        initCollapseVideoPlayer(data)
    }
}
