/*
 * Manages a grid of progress-photo slots for the current member and turns the stored photos into a
 * shareable video. When the view is created, the slot list is built from images on storage: a file
 * ending in _N.jpg fills slot N+1, because slot 0 is a full-width header. Tapping the upload
 * button or an empty slot records the target slot in position and navigates to the sticker camera
 * screen. The chosen image path comes back through the back-stack saved state, and
 * handleCropImageResult fills that slot and writes the image to storage. Filled slots offer
 * replace, delete and save to Downloads, and the video button builds a video off the main thread
 * and opens a share dialog that leads to the post screen.
 */
package com.jalreria.android.app.ui.mospace

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.exifinterface.media.ExifInterface
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import com.jalreria.android.app.JalreriaApp
import com.jalreria.android.app.R
import com.jalreria.android.app.analytics.MixpanelConstants
import com.jalreria.android.app.databinding.FragmentYourMogressBinding
import com.jalreria.android.app.model.Photo
import com.jalreria.android.app.ui.adapter.YourMogressPhotoAdapter
import com.jalreria.android.app.ui.custom.ItemMoveCallback
import com.jalreria.android.app.ui.dialog.MogressImageClickDialog
import com.jalreria.android.app.ui.dialog.ShareDialog
import com.jalreria.android.app.ui.donations.PosterShareFragment
import com.jalreria.android.app.ui.donations.StickerEditFragment
import com.jalreria.android.app.ui.donations.StickerViewModel
import com.jalreria.android.app.ui.donations.stickers.PostDialogOptionEnum
import com.jalreria.android.app.utils.PhotoSpaceDecoration
import com.jalreria.android.app.utils.deleteMoGressForIndex
import com.jalreria.android.app.utils.fetchMoGressImage
import com.jalreria.android.app.utils.generateMogressForIndex
import com.jalreria.android.app.utils.getBitmapWithParams
import com.jalreria.android.app.utils.getMogressVideoFromImages
import com.jalreria.android.app.utils.getVideoFileName
import com.jalreria.android.app.utils.hideKeyboard
import com.jalreria.android.app.utils.isNotNullOrBlank
import com.jalreria.android.app.utils.setOnSingleClickListener
import com.jalreria.android.app.utils.showSnackbar
import com.jalreria.android.app.utils.toJpegByteArray
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class YourMogressFragment: BaseMoSpaceFragment() {
    /**
     * Set in onCreateView and read through safe calls everywhere, so UI updates are skipped
     * whenever it is null.
     */
    private var mBinding: FragmentYourMogressBinding? = null
    /**
     * Captured in onAttach; the video coroutine and the adapter use it instead of
     * requireContext().
     */
    private lateinit var mContext: Context
    private val viewModel: MoSpaceViewModel by viewModels { graph.moSpaceViewModelFactory() }
    private var photoAdapter: YourMogressPhotoAdapter? = null
    private var touchHelper: ItemTouchHelper? = null
    private lateinit var photoLayoutManager: GridLayoutManager
    private val photoList: ArrayList<String> = ArrayList()
    /**
     * The grid slot that the next camera result is written into. It must be set before
     * launchJalreriaCamera, because handleCropImageResult reads it when the result arrives.
     */
    private var position = 0
    /**
     * Set only by the replace action, and cleared once handleCropImageResult has used it to pick
     * the snackbar message.
     */
    private var replace = false
    private val stickerViewModel: StickerViewModel by activityViewModels {
        JalreriaApp.from(requireContext()).graph.stickerViewModelFactory()
    }
    /**
     * Name of the last generated video. It is written inside the IO block of generateVideo and
     * checked back on the calling scope.
     */
    private var fileName = ""
    /**
     * Held so that the share-success observer can dismiss the dialog.
     */
    var dialog: ShareDialog? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentYourMogressBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.mContext = context
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initJalreriaCameraNavigationHandler()
    }

    override fun onStart() {
        super.onStart()
        jalreriaViewModel.track("screenName", mapOf(
            "screen_name" to "Mogress Target Screen",
            "screen_class" to YourMogressFragment::class.java.simpleName
        ))
    }

    override fun onResume() {
        super.onResume()
        mBinding?.root?.let { it.hideKeyboard() }
        jalreriaActivity?.setToolbarVisibility(true)
        startTrackScreenTimeEvent()
    }



    private fun initView() {
        jalreriaActivity?.addElevation(false)
        photoList.clear()
        photoList.addAll(viewModel.getMoGressFiles())
        setClickListeners()
        initRecyclerView()
        initObserver()
        refreshButtonStates()
    }


    private fun initJalreriaCameraNavigationHandler() {
        val navController = findNavController()
        // The camera destination leaves the chosen image path under CAMERA_DATA in this entry's
        // saved state.
        navController.currentBackStackEntry?.savedStateHandle?.getLiveData<String>("CAMERA_DATA")
            ?.observe(viewLifecycleOwner) {
                it?.let {
                    // An empty path is ignored.
                    if (it.isNotEmpty()) {
                        handleCropImageResult(it)
                        // The key is removed after handling so that the same result is not applied
                        // again when the LiveData is observed anew, for example after the view is
                        // recreated.
                        navController.currentBackStackEntry?.savedStateHandle?.remove<String>("CAMERA_DATA")
                    }
                }
            }
    }

    private fun initObserver() {
        viewModel.loaderLiveData.observe(viewLifecycleOwner) {
            it?.let { showLoader(it) }
        }

        viewModel.sharePostLiveData.observe(viewLifecycleOwner) {
            // The dialog is dismissed on every emission, while the success snackbar appears only
            // for a non-null value.
            dialog?.dismiss()
            it?.let { view?.rootView.showSnackbar(localiseString(R.string.localise_donation_sticker_post_success), false) }
        }

        mBinding?.let {
            viewModel.localiseViews(it.btnUploadOrTakePhoto, it.btnSaveVideo)
        }
    }

    private fun availableIndex(): Int {
        // Returns the gallery position of the first empty slot, skipping the header at position 0.
        // It returns -1 when every slot is filled or the adapter is not built yet; for example,
        // with slots 1 and 2 filled it returns 3.
        return photoAdapter?.moPhotoList?.firstOrNull { it.thumbnailURL == Uri.EMPTY  && it.galleryPosition != 0 }?.galleryPosition ?: -1
    }

    private fun setClickListeners() {
        mBinding?.btnUploadOrTakePhoto?.setOnSingleClickListener {
            jalreriaViewModel.track("click_cta", mapOf("button_text" to "Upload or take a photo", "screen_name" to "Mogress Target Screen"))
            // Only the Create_Mogress_Update context changes the reported button text; every other
            // context reports the default label.
            val mixpanelScreenName: String = when(MixpanelConstants.MP_CURRENT_CONTEXT) {
                    "Mo_Space_Mogress" -> {
                        "Upload or take a photo"
                    }
                    "Create_Mogress_Update" -> {
                        "Update or Take a Photo"
                    }
                    else -> {
                        "Upload or take a photo"
                    }
            }
            jalreriaViewModel.trackMixPanel("button_clicked", mapOf("screen_name" to "Share Mogress", "button_text" to mixpanelScreenName, "context" to MixpanelConstants.MP_CURRENT_CONTEXT))
            // Nothing happens when no slot is empty; otherwise the camera result will fill the
            // first empty slot.
            availableIndex().takeIf{it >= 0}?.let { ind->
                position = ind
                MixpanelConstants.MP_PREVIOUS_SCREEN = "Share Mogress"
                launchJalreriaCamera()
            }
        }
        mBinding?.btnSaveVideo?.setOnSingleClickListener {
            jalreriaViewModel.track("click_cta", mapOf("button_text" to "Share Mogress as a GIF", "screen_name" to "Mogress Target Screen"))
            jalreriaViewModel.trackMixPanel("button_clicked", mapOf("screen_name" to "Share Mogress",
                "button_text" to "Share a Video", "context" to MixpanelConstants.MP_CURRENT_CONTEXT))
            generateVideo()
        }
    }

    private fun generateVideo() {
        showLoader(true)
        lifecycleScope.launch(localMainScope) {
            try {
                val file: File? = withContext(Dispatchers.IO) {
                    // The name is computed before the video is built, so the later check can
                    // confirm that both the file and its name exist.
                    fileName = getVideoFileName(mContext, currentMember?.id)
                    getMogressVideoFromImages(mContext, currentMember?.id, fileName)
                }
                if (file != null && file.exists() && fileName.isNotNullOrBlank()) {
                    launchShareDialog(fileName)
                } else {
                    showSnackbarError(getString(R.string.localise_mospace_connectionerror_description))
                }
                // Button states are refreshed only after a run that did not throw.
                refreshButtonStates()
            } catch (e: Exception) {
                e.printStackTrace()
                showSnackbarError(getString(R.string.localise_mospace_connectionerror_description))
            }
            // Sits outside the try, so the loader is hidden on success, on a missing file and on
            // an exception alike.
            showLoader(false)
        }
    }

    private fun launchJalreriaCamera() {
        // Tells the activity-scoped sticker view model that the pick is meant as a progress image,
        // before navigating to the camera screen.
        stickerViewModel.postDialogTypeSelected(PostDialogOptionEnum.MOGRESS_IMAGE)
        val bundle = Bundle()
        bundle.putBoolean("IS_TAKE_PHOTO", true)
        bundle.putBoolean("IS_GALLERY_IMAGE_ONLY", true)
        bundle.putString("POSITIVE_BUTTON_NAME", "SAVE_AS_MOGRESS")
        findNavController().navigate(R.id.stickerFragment, bundle)
    }

    private fun launchShareDialog(filename: String) {
        dialog = ShareDialog.newInstance(
            localiseString(R.string.localise_share),
            localiseString(R.string.localise_mospace_share_btn),
            filename
        )
        // The dialog is dismissed synchronously before navigation, so it is gone before the post
        // screen opens.
        dialog?.listener = {
            dialog?.dismissNow()
            handlePost(it)
        }
        dialog?.show(childFragmentManager, "ShareDialog")
    }

    private fun handlePost(post: String) {
        jalreriaViewModel.track("click_cta", mapOf("button_text" to "Save create new post", "screen_name" to "Mogress Target Screen"))
        // Both values are passed as enum ordinals, so the receiving screen has to map them back
        // using the same enum order.
        val ratioType = StickerEditFragment.AspectRatio.ORIGINAL.ordinal
        val screenType = PosterShareFragment.Poster.MP4.ordinal
        val bundle = Bundle()
        bundle.putString("DATA", post)
        bundle.putInt("RATIO_TYPE", ratioType)
        bundle.putInt("SCREEN_TYPE", screenType)
        bundle.putString("SOURCE_SCREEN", "SCREEN_FROM_MOGRESS")
        findNavController().navigate(R.id.action_stickerShareFragment_to_postToYourMoFragment, bundle)
    }

    private fun initRecyclerView() {
        // Starts from 31 slots built from storage. When the adapter reports that no photos are
        // left, the list is rebuilt from storage again.
        photoAdapter = YourMogressPhotoAdapter(mContext, getMogressImagesList(),
            { pos -> handleListener(pos) },
            { isPhotosAvailable ->
                if (!isPhotosAvailable) {
                    photoAdapter?.updatePhotoList(getMogressImagesList())
                }
            },
            { moveRowsForScroll(it) },
            ::localiseString)
        // Four columns; with the header taking a full row, slots 1–4 form the first photo row.
        photoLayoutManager = GridLayoutManager(context, 4)
        // The first item is a header spanning the whole row
        photoLayoutManager.spanSizeLookup = object :
            GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (position == 0)
                    4
                else 1
            }
        }
        mBinding?.rvImages?.apply {
            // A cache of 30 views keeps almost all 31 slots alive while they are dragged around.
            setItemViewCacheSize(30)
            setHasFixedSize(true)
            // Blocks multi-touch splitting, so two slots cannot be dragged at once.
            this.isMotionEventSplittingEnabled = false
            layoutManager = photoLayoutManager
            addItemDecoration(PhotoSpaceDecoration(context, 12))
            adapter = photoAdapter
        }
        photoAdapter?.let {
            // Lets ItemMoveCallback drag and reorder slots through the adapter.
            val callback = ItemMoveCallback(it)
            touchHelper = ItemTouchHelper(callback)
            touchHelper?.attachToRecyclerView(mBinding?.rvImages)
        }

        currentMember?.id?.let { photoAdapter?.updateMemberId(it) }
    }

    private fun moveRowsForScroll(toPosition: Int) {
        // A target at or below position 5 scrolls to the top, which keeps the header in view.
        // Beyond that, the list scrolls only when the target lies outside the visible range; for
        // example, with items 8–20 visible, a target of 14 causes no scroll.
        if (toPosition <= 5) {
            mBinding?.rvImages?.scrollToPosition(0)
        } else {
            val firstVisibleItemPosition =
                photoLayoutManager.findFirstVisibleItemPosition()
            val lastVisibleItemPosition =
                photoLayoutManager.findLastVisibleItemPosition()
            if (!(firstVisibleItemPosition <= toPosition && toPosition <= lastVisibleItemPosition)) {
                mBinding?.rvImages?.scrollToPosition(toPosition)
            }
        }
    }



    private fun getMogressImagesList(): MutableList<Photo> {
        val list = ArrayList<Photo>()
        // Builds 31 empty slots, 0 through 30, each with its own index as id and gallery position;
        // slot 0 is the header.
        for (i in 0..30) {
            list.add(Photo(i, Uri.EMPTY, Uri.EMPTY, i))
        }
        val fetchMoGressImages = fetchMoGressImage(context, currentMember?.id)
        fetchMoGressImages.forEach {
            val fileName = it.name.removeSuffix(".jpg")
            // Takes the text after the last underscore as the storage index, so "x_3.jpg" gives 3.
            // A non-numeric tail gives -1, and that file is skipped.
            val position = fileName.split("_").last()
            var index = (position.toIntOrNull() ?: -1)
            if (index > -1) {
                // Slot 0 is the header, so stored images start one slot later
                index += 1
                list[index] = Photo(index, Uri.fromFile(it), Uri.EMPTY, index)
            }
        }
        // The video button follows whether any stored image exists, independent of
        // refreshButtonStates.
        mBinding?.btnSaveVideo?.isEnabled = fetchMoGressImages.isNotEmpty()
        return list
    }

    private fun handleListener(pos: Int) {
        jalreriaViewModel.track("click_cta", mapOf("button_text" to "Upload or take a photo", "screen_name" to "Mogress Target Screen"))
        // The grid position is passed on as is; slot 0 is the header, so photo slots start at 1.
        launchImagePicker(pos, photoAdapter?.moPhotoList?.get(pos))
    }

    private fun launchImagePicker(photoPosition: Int, photo: Photo?) {
        // A null photo also takes this branch, because null is not equal to Uri.EMPTY.
        if (photo?.thumbnailURL != Uri.EMPTY) {
            val dialog = MogressImageClickDialog.newInstance(
                localiseString(R.string.localise_mospace_yourmogress_replace),
                localiseString(R.string.localise_mospace_yourmogress_delete),
                localiseString(R.string.mogress_save_to_gallery),
                true)
            dialog.dialogListener = { action ->
                position = photoPosition
                dialog.dismiss()
                when (action) {
                    MogressImageClickDialog.ACTIONTYPE.REPLACE -> {
                        replace = true
                        launchJalreriaCamera()
                    }
                    // Converts the grid slot to the storage index by subtracting one for the
                    // header, the reverse of the shift done when loading.
                    MogressImageClickDialog.ACTIONTYPE.DELETE -> actionDeleteMogressImage(photoPosition - 1)
                    MogressImageClickDialog.ACTIONTYPE.SAVE -> actionSaveMogressImage(photo)
                }
                refreshButtonStates()
            }
            dialog.show(childFragmentManager, MogressImageClickDialog::class.java.name)
        } else {
            MixpanelConstants.MP_PREVIOUS_SCREEN = "Share Mogress"
            position = photoPosition
            launchJalreriaCamera()
        }
    }

    private fun actionSaveMogressImage(photo: Photo?) {
        if (photo?.thumbnailURL != Uri.EMPTY) saveImageClickAction(photo)
    }

    private fun actionDeleteMogressImage(pos: Int) {
        val msg = if(deleteMoGressForIndex(context, pos, currentMember?.id)) {
            // On success the grid slot (storage index + 1) is reset to an empty Photo in place and
            // redrawn.
            photoAdapter?.moPhotoList?.set(pos + 1, Photo(pos + 1, Uri.EMPTY, Uri.EMPTY, pos + 1))
            photoAdapter?.notifyItemChanged(pos + 1)
            localiseString(R.string.localise_mogress_image_delete)
        } else {
            localiseString(R.string.localise_error)
        }
        mBinding?.root?.let { it.showSnackbar(msg) }
        refreshButtonStates()
    }

    private fun saveImageClickAction(photo: Photo?) {
        // Works only with file URIs built by Uri.fromFile, whose path is the file on disk.
        photo?.thumbnailURL?.path?.let {
            showLoader(true)
            val imageFile = File(it)
            if (imageFile.exists()) {
                val myBitmap = BitmapFactory.decodeFile(imageFile.path)
                saveImage(myBitmap!!)
            } else {
                // A missing file only hides the loader, with no message.
                showLoader(false)
            }
        }
        // Cleared whether or not the save ran.
        viewModel.selectedMogressImageData.value = null
    }


    private fun refreshButtonStates() {
        mBinding?.let {
            // Upload is enabled only while an empty photo slot remains.
            it.btnUploadOrTakePhoto.isEnabled = (availableIndex() >= 0)
            it.btnSaveVideo.isEnabled = (photoAdapter?.isPhotosAvailable() == true)
        }
    }

    override fun handleCropImageResult(urlPath: String) {
        super.handleCropImageResult(urlPath)
        val f = File(urlPath)
        val uri = Uri.fromFile(f)
        // Fills the slot chosen earlier, through the upload button, an empty-slot tap or the
        // replace action.
        photoAdapter?.moPhotoList?.set(position, Photo(position, uri, Uri.EMPTY, position))
        photoAdapter?.notifyItemChanged(position)
        if(replace) {
            replace = false
            val msg = localiseString(R.string.localise_mogress_image_replaced)
            mBinding?.root?.let { it.showSnackbar(msg, false) }
        } else {
            mBinding?.root?.let { it.showSnackbar(localiseString(R.string.localise_image_saved_success), false) }
        }

        lifecycleScope.launch(localIOScope) {
            // Stays 0 when the EXIF data cannot be read, and is then passed on as 0.
            var w = 0
            var h = 0
            try {
                val e =  ExifInterface(f.absolutePath)
                w = e.getAttributeInt(ExifInterface.TAG_IMAGE_WIDTH, 0)
                h = e.getAttributeInt(ExifInterface.TAG_IMAGE_LENGTH, 0)
            } catch (e: IOException) {
                e.printStackTrace()
            }
            val bitmap = getBitmapWithParams(requireContext(), uri, w, h)!!
            // Writes the image under the storage index, which is the slot minus the header; slot 4
            // is written as index 3, and on the next load it maps back to slot 4.
            generateMogressForIndex(context, position - 1, bitmap, currentMember?.id)
        }
        // Runs right away, before the background write has finished.
        refreshButtonStates()
    }


    private fun saveImage(bitmap: Bitmap) {
        val path = saveBitmap(bitmap)
        // saveBitmap deletes the file when the write fails, so the file's existence shows whether
        // the save worked.
        if (!path.exists()) {
            showLoader(false)
            showSnackbarError(localiseString(R.string.localise_error))
            return
        }
        val filePath = arrayOf(path.toString())
        // Scanning the new file lets media and gallery apps list it.
        MediaScannerConnection.scanFile(context, filePath, null, null)
        showLoader(false)
        showSnackbar(R.string.localise_donation_sticker_save_success)
    }

    private fun saveBitmap(bitmap: Bitmap): File {
        // The millisecond timestamp gives each export its own file name in Downloads.
        val storagePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath + "/Mogress_" + System.currentTimeMillis() + ".jpg"
        val file = File(storagePath)
        try {
            FileOutputStream(file).use { fos ->
                fos.write(bitmap.toJpegByteArray())
            }
        } catch (e: Exception) {
            e.printStackTrace()
            file.delete()
        }
        // A failed write removes any partial file, so the caller can check whether it exists.
        return file
    }

    override fun onPause() {
        super.onPause()
        // Ends the screen-time event started in onResume, so the two calls stay paired.
        endTrackScreenTimeEvent()
    }

    private fun startTrackScreenTimeEvent() {
        jalreriaViewModel.startScreenTimeEvent()
        val obj = JSONObject()
        obj.put("screen_name", "Share Mogress")
        obj.put("previous_screen_name", MixpanelConstants.MP_PREVIOUS_SCREEN)
        obj.put("context", MixpanelConstants.MP_CURRENT_CONTEXT)
        // Locale.US keeps the digits ASCII. The Z pattern appends the numeric offset, for example
        // 2024-01-05T10:30:00+0530.
        obj.put("view_date", SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).format(Date()))
        jalreriaViewModel.properties = (obj)
    }

    private fun endTrackScreenTimeEvent() {
        val properties: JSONObject? = jalreriaViewModel.properties
        // Nothing is sent when no event properties were stored.
        if (properties != null) {
            jalreriaViewModel.endScreenTimeEvent(properties)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Sets the previous-screen value so that the next screen reports this one as its source.
        MixpanelConstants.MP_PREVIOUS_SCREEN = "Share Mogress"
    }
}
