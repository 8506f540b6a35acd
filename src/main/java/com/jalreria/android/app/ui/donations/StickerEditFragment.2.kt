package com.jalreria.android.app.ui.donations

import android.content.Context
import android.graphics.PointF
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.chip.Chip
import com.jalreria.android.app.JalreriaApp
import com.jalreria.android.app.databinding.FragmentStickerEditBinding
import com.jalreria.android.app.ui.activity.RegistrationViewModel
import com.jalreria.android.app.ui.custom.CheckBoxImageView
import com.jalreria.android.app.ui.custom.CheckBoxTextView
import com.jalreria.android.app.ui.donations.stickers.StickerAdapter
import com.jalreria.android.app.utils.RotateZoomImageView
import java.util.ArrayList
import kotlinx.coroutines.launch

class StickerEditFragment : BaseDonationFragment() {

    /**
     * Scoped to this fragment and kept across configuration changes.
     */
    internal val viewModel: StickerEditViewModel by viewModels {
        graph.stickerEditViewModelFactory()
    }

    internal val stickerViewModel: StickerViewModel by activityViewModels {
        // Scoped to the activity, so every fragment that requests it in the same activity shares
        // one instance.
        JalreriaApp.from(requireContext()).graph.stickerViewModelFactory()
    }

    private val registrationViewModel: RegistrationViewModel by activityViewModels {
        JalreriaApp.from(requireContext()).graph.registrationViewModelFactory()
    }

    /**
     * Nullable, so every access goes through ?. and calls made while it is null do nothing.
     */
    internal var mBinding: FragmentStickerEditBinding? = null
    /**
     * Both handlers post to the main looper, so queued work runs on the UI thread.
     */
    private val scrollHandler: Handler = Handler(Looper.getMainLooper())
    private val chipHandler: Handler = Handler(Looper.getMainLooper())
    private var isScrolling: Boolean = false
    private val appliedStickerList = ArrayList<RotateZoomImageView>()
    private var assetUrl: String = ""
    private val chipList = ArrayList<Chip>()
    private lateinit var stickerLayoutManager: LinearLayoutManager
    /**
     * Holds the enum ordinal as an Int, so it is compared against ordinal values.
     */
    internal var screen = StickerFragment.Screen.IMAGE.ordinal
    internal var cropImage: RotateZoomImageView? = null
    private var isChipClicked: Boolean = false
    internal var data: String = ""
    private var isCollapsed: Boolean = false
    private var selectedPosition: Int = 0
    internal var aspectRatio: AspectRatio = AspectRatio.ORIGINAL
    private val stickerAdapter: StickerAdapter = StickerAdapter(::onStickerClick)
    internal var parentCardWidth: Int = 0
    private var parentCardHeight: Int = 0
    internal var boundaryHeight: Int = 0
    internal var compressedWidth: Int = 0
    internal var compressedHeight: Int = 0
    private var previousLayoutMain: ImageView? = null
    private var previousLayout: ImageView? = null
    private var originalVideoWidth: Int = 0
    private var originalVideoHeight: Int = 0
    internal var mediaPlayer: MediaPlayer? = null
    internal var mediaPlayerCollapse: MediaPlayer? = null
    private lateinit var audioManager: AudioManager
    private var isVideoMute: Boolean = false
    internal var scaleUpWidth: Float = 0f
    internal var scaleUpHeight: Float = 0f
    private var scaleDownWidth: Float = 0f
    private var scaleDownHeight: Float = 0f
    private var videoWidth: Int = 0
    private var videoHeight: Int = 0
    private var isTakePhoto: Boolean = false
    private var positiveButtonName: String = ""
    private var isTeamImage: Boolean = false
    private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    var dimensCalculated: Boolean = false
    var viewHeight: Int = 0
    var viewWidth: Int = 0
    private var profileImageUriString: String? = null
    private lateinit var mContext: Context
    internal var selectedZoom: Float = 0f
    internal var selectedScrollPosition: PointF? = null
    private var mediaVolume: Float = 0.0F
    private var isCaptured: Boolean = true

    enum class AspectRatio {
        ORIGINAL, SQUARE, WIDE, CLASSIC
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        mBinding = FragmentStickerEditBinding.inflate(inflater, container, false)
        return mBinding?.root

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // lateinit, so reading mContext before onAttach throws.
        mContext = context
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()

        // Record the preview size once, after its first layout pass
        mBinding?.ivPreview?.viewTreeObserver?.addOnGlobalLayoutListener {
            // The listener runs on every layout pass, and this flag keeps only the first measured
            // size. If the binding is null at that moment, zero is stored and later passes still
            // skip.
            if (!dimensCalculated) {
                viewHeight = mBinding?.ivPreview?.height ?: 0
                viewWidth = mBinding?.ivPreview?.width ?: 0
                dimensCalculated = true
            }
        }

    }

    override fun onStart() {
        super.onStart()
        jalreriaViewModel.track("screenName",  mapOf(Pair("screen_name", "Ask For Donations - Sticker Edit Screen"), Pair("screen_class", StickerEditFragment::class.java.simpleName)),)
    }

    override fun onResume() {
        super.onResume()
        startTrackScreenTimeEvent()
    }

    private val clickListener = View.OnClickListener { v ->
        when (v?.id) {
            // Both next buttons lead to the same navigation.
            com.jalreria.android.app.R.id.btn_next, com.jalreria.android.app.R.id.btn_next_with_text -> {
                navigateToNextScreen()
            }

            com.jalreria.android.app.R.id.iv_expand -> {
                showPreviewExpandedView(true)
            }

            com.jalreria.android.app.R.id.clt_preview,com.jalreria.android.app.R.id.mcv_view,com.jalreria.android.app.R.id.cv_preview,
            com.jalreria.android.app.R.id.cl_edit_sticker_view,
            com.jalreria.android.app.R.id.iv_sticker_preview,
            com.jalreria.android.app.R.id.rl_stickers -> {
                mBinding?.tvEditHelperText?.visibility = View.GONE
                // Any tap on the preview area hides the helper text. The preview expands only when
                // it is collapsed.
                if (isCollapsed) {
                    showPreviewExpandedView(true)
                }

            }

            com.jalreria.android.app.R.id.btn_camera_crop->{
                // The crop and sticker buttons are kept mutually exclusive, and sticker taps are
                // disabled while cropping is on.
                mBinding?.btnCameraCrop?.isChecked = true
                mBinding?.btnCameraSticker?.isChecked = false
                isCropSelected(true)
                checkCropBackground(false)
                enableStickerClick(false)
                enableImageCrop(true)

            }

            com.jalreria.android.app.R.id.btn_camera_sticker->{
                // Zoom and scroll are read here on the main thread, so the coroutine below works
                // with the view state at tap time. 1.25f is used when the binding or preview is
                // gone.
                selectedZoom = mBinding?.ivPreview?.currentZoom ?: 1.25f
                selectedScrollPosition = mBinding?.ivPreview?.currentScrollPosition


                // lifecycleScope follows the fragment's lifecycle, not the view's, so this work is
                // cancelled only when the fragment itself is destroyed.
                lifecycleScope.launch {
                    clickListenerAction()
                }
            }
        }
    }

    private val checkChangedListener = object : CheckBoxImageView.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CheckBoxImageView?, isChecked: Boolean) {
            when (buttonView?.id) {

                com.jalreria.android.app.R.id.btn_camera_crop-> {
                }

                com.jalreria.android.app.R.id.btn_filter -> {
                    viewModel.setFilterState(isChecked)
                    // The filter state is stored in the view model before the filter is applied to
                    // the image.
                    handleImageMonoChromeFilter(isChecked)
                    mBinding?.btnFilter?.isChecked = isChecked
                }
            }
        }
    }

    private val checkChangedTextListener = object  : TextCheckChangedListener {
        override fun onCheckedTextChanged(buttonView:CheckBoxTextView?, isChecked:Boolean) {

        }
    }

}
