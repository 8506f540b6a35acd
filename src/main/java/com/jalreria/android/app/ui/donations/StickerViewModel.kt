/*
 * Holds the state of a sticker and post editor across configuration changes: the chosen media
 * asset, the stickers and one dynamic filter view, saved volume and mute settings, and the
 * selected post type. The selected type drives everything else: selecting it marks the matching
 * entry in the options list and re-emits that list, and it picks the maximum sticker size and the
 * post media height. The post media height is also scaled from the post width set by
 * updateHeightBasedOnWidth. Camera facing is read and written through the configuration
 * repository, and Factory builds the view model from the two injected repositories.
 */
package com.jalreria.android.app.ui.donations

import android.content.Context
import android.os.Bundle
import android.widget.ImageView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.jalreria.android.app.R
import com.jalreria.android.app.repository.ConfigurationRepository
import com.jalreria.android.app.repository.LocalisationRepository
import com.jalreria.android.app.service.MediaFileService
import com.jalreria.android.app.ui.donations.stickers.PostDialogOptionEnum
import com.jalreria.android.app.ui.donations.stickers.PostOption
import com.jalreria.android.app.ui.donations.stickers.fromPostDialogOptionEnumString
import com.jalreria.android.app.utils.RotateZoomImageView
import com.otaliastudios.cameraview.controls.Facing
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class StickerViewModel(
    private val localisationRepository: LocalisationRepository,
    private val configurationRepository: ConfigurationRepository
) : ViewModel() {

    companion object {
        /**
         * Bundle key read by processBundleData; its value is the string form of a post dialog
         * option.
         */
        const val OPTION_TYPE = "option_type"
    }

    /**
     * Set only through saveSelectedAsset and cleared only by clearAllStickers, so it outlives the
     * views that used it until that call.
     */
    var savedAsset: MediaFileService.MobileAsset? = null
        private set

    var currentImage: RotateZoomImageView? = null
        private set

    /**
     * Null means no volume has been saved yet. Both media controls go back to null through
     * clearSavedMediaControls, not through clearAllStickers.
     */
    var savedMediaVolume: Float? = null
        private set

    var isVideoMuted : Boolean? = null
        private set
    /**
     * Kept in the order the stickers were added. getSavedStickers hands out this same list, so
     * callers see later additions and removals.
     */
    private val appliedStickers = ArrayList<RotateZoomImageView>()
    private var dynamicFilter: ImageView? = null

    private val optionsMutableLiveData = MutableLiveData<List<PostOption>>()
    val optionsLiveData: LiveData<List<PostOption>>
        get() = optionsMutableLiveData

    private val selectedOptionMutableLiveData = MutableLiveData<PostDialogOptionEnum>()
    val selectedOptionLiveData : LiveData<PostDialogOptionEnum>
        get() = selectedOptionMutableLiveData

    /**
     * Overrides the fixed fallback heights for the poster options, the unlisted options and no
     * selection. It also overrides the width-derived post media height in the default case.
     */
    var maxImageWidthForOther: Int? = null

    /**
     * Both stay 0 until setDynamicStickerParams receives a positive width and height.
     */
    private var dynamicFilterWidth = 0
    private var dynamicFilterHeight = 0


    /**
     * Each read builds a new LiveData holding the height for the option selected at that moment.
     * An observer of one instance does not see later selection changes, so callers read it again
     * after selecting.
     */
    val maxHeightLiveData: MutableLiveData<Int>
        get() {
            return getConstraintMaxHeight()
        }

    /**
     * Like maxHeightLiveData, each read returns a fresh LiveData computed from the current
     * selection.
     */
    val maxWidthLiveData: MutableLiveData<Int>
        get() {
            return getConstraintMaxWidth()
        }

    private val _croppedVideoPath = MutableLiveData<String>()

    fun setCroppedVideoPath(path: String?) {
        _croppedVideoPath.value = path
    }

    // Width of the post media, used to derive its max height
    val postWidthLiveData = MutableLiveData<Int>()

    private val postMediaMaxHeightLiveData = MutableLiveData<Int>()

    /**
     * Each read refreshes the same LiveData from the current post width and option; it stays
     * empty until postWidthLiveData has a value.
     */
    val maxHeightPostMediaLiveData: MutableLiveData<Int>
        get() {
            // A null result means no post width has been set yet, so the previous height is kept.
            // The value is written only when it differs, to avoid extra notifications on every
            // read.
            getConstraintMaxHeightShareScreen().value?.let {
                if (postMediaMaxHeightLiveData.value != it) postMediaMaxHeightLiveData.value = it
            }
            return postMediaMaxHeightLiveData
        }

    init {
        maxHeightLiveData.value = 240
    }

    fun addDynamicFilter(imageView: ImageView) {
        dynamicFilter = imageView
    }

    fun removeDynamicFilter() {
        dynamicFilter = null
    }

    fun getDynamicFilter(): ImageView? {
        return dynamicFilter
    }

    fun removeSticker(sticker: RotateZoomImageView) {
        appliedStickers.remove(sticker)
    }

    fun removeAllStickers() {
        appliedStickers.clear()
    }

    fun addAllStickers(appliedStickerList : ArrayList<RotateZoomImageView>) {
        appliedStickers.addAll(appliedStickerList)
    }

    fun updateMediaVolume(volume: Float) {
        savedMediaVolume = volume
    }

    fun updateVideoMute(videoMute: Boolean) {
        isVideoMuted = videoMute
    }

    fun clearSavedMediaControls() {
        savedMediaVolume = null
        isVideoMuted = null
    }

    fun addSticker(sticker: RotateZoomImageView) {
        appliedStickers.add(sticker)
    }

    fun clearAllStickers() {
        removeAllStickers()
        removeDynamicFilter()
        removeSavedAsset()
        removeCurrentImage()
    }

    fun getSavedStickers(): List<RotateZoomImageView> {
        return appliedStickers
    }

    fun hasDynamicFilter(): Boolean {
        return dynamicFilter != null
    }

    fun saveSelectedAsset(asset: MediaFileService.MobileAsset) {
        savedAsset = asset
    }

    private fun removeSavedAsset() {
        savedAsset = null
    }

    fun saveCurrentImage(image: RotateZoomImageView?) {
        currentImage = image
    }

    private fun removeCurrentImage() {
        currentImage = null
    }

    // Function to abstract the logic for calculating maxHeight based on selectedOptionLiveData
    private fun getConstraintMaxHeight(): MutableLiveData<Int> {
        // The else branch covers null (no option selected) and the options not listed, so the
        // returned LiveData always holds a value.
        val maxHeightLiveData = MutableLiveData<Int>()
        // For example, SOCIAL_POST gives 200 and SQUARE_POST gives 240. POSTER_IMAGE gives
        // maxImageWidthForOther if it is set, otherwise 264.
        when (selectedOptionLiveData.value) {
            PostDialogOptionEnum.STORY,
            PostDialogOptionEnum.PROFILE_IMAGE,
            PostDialogOptionEnum.TEAM_IMAGE,
            PostDialogOptionEnum.MOGRESS_IMAGE -> {
                maxHeightLiveData.value = 264
            }
            PostDialogOptionEnum.SOCIAL_POST -> {
                maxHeightLiveData.value = 200
            }
            PostDialogOptionEnum.POSTER_IMAGE,
            PostDialogOptionEnum.FUNDRAISE_POSTER -> {
                maxHeightLiveData.value = maxImageWidthForOther ?: 264
            }
            PostDialogOptionEnum.SQUARE_POST -> {
                maxHeightLiveData.value = 240
            }
            else -> {
                maxHeightLiveData.value = maxImageWidthForOther ?: 264
            }
        }
        return maxHeightLiveData
    }

    // Function to abstract the logic for calculating maxHeight based on postWidthLiveData
    private fun getConstraintMaxHeightShareScreen(): MutableLiveData<Int> {
        // With no width set, an empty LiveData is returned and callers read its value as null.
        val maxWidthPostMediaValue = postWidthLiveData.value

        return if (maxWidthPostMediaValue != null) {
            val maxHeightPostMediaLiveData = MutableLiveData<Int>()

            when (selectedOptionLiveData.value) {
                PostDialogOptionEnum.STORY -> {
                    // Integer arithmetic truncates: a width of 1080 gives 1920, and a width of
                    // 1000 gives 16000 / 9 = 1777.
                    maxHeightPostMediaLiveData.value = maxWidthPostMediaValue * 16 / 9
                }
                PostDialogOptionEnum.SQUARE_POST -> {
                    maxHeightPostMediaLiveData.value = maxWidthPostMediaValue
                }
                PostDialogOptionEnum.SOCIAL_POST -> {
                    // A width of 1080 gives 864, a 4:5 height-to-width ratio.
                    maxHeightPostMediaLiveData.value = maxWidthPostMediaValue * 4 / 5
                }
                else -> {
                    // Without an override, a width of 1080 gives 1350. With maxImageWidthForOther
                    // set, that value is used whatever the width.
                    maxHeightPostMediaLiveData.value = maxImageWidthForOther
                        ?: (maxWidthPostMediaValue * 5 / 4)
                }
            }

            maxHeightPostMediaLiveData
        } else {
            MutableLiveData()
        }
    }

    // Update the post width and recompute the post media max height
    fun updateHeightBasedOnWidth(postWidth: Int) {
        // The width must be stored first, because getConstraintMaxHeightShareScreen reads it back
        // from this LiveData.
        postWidthLiveData.value = postWidth
        // The getter already refreshes the value when it changed; setting it again here notifies
        // observers even when the height is unchanged.
        maxHeightPostMediaLiveData.value = getConstraintMaxHeightShareScreen().value
    }

    // Function to abstract the logic for calculating maxWidth based on selectedOptionLiveData
    fun getConstraintMaxWidth(): MutableLiveData<Int> {
        val maxWidth = MutableLiveData<Int>()
        // A null selection and the options not listed share the 145 width with the image options.
        when (selectedOptionLiveData.value) {
            PostDialogOptionEnum.STORY,
            PostDialogOptionEnum.POSTER_IMAGE,
            PostDialogOptionEnum.FUNDRAISE_POSTER,
            PostDialogOptionEnum.PROFILE_IMAGE,
            PostDialogOptionEnum.TEAM_IMAGE,
            PostDialogOptionEnum.MOGRESS_IMAGE,
            null-> {
                maxWidth.value = 145
            }

            // SOCIAL_POST gets the widest limit, 250, and SQUARE_POST gets 240.
            PostDialogOptionEnum.SOCIAL_POST -> {
                maxWidth.value = 250
            }
            PostDialogOptionEnum.SQUARE_POST -> {
                maxWidth.value = 240
            }
            else -> maxWidth.value = 145
        }
        return maxWidth
    }


    fun postTypeSelected(postOption: PostOption) {
        // Only the type is kept; the PostOption object itself is not stored.
        selectedOptionMutableLiveData.value = postOption.postType
        updatePostOption()
    }

    fun postDialogTypeSelected(postDialogOptionEnum: PostDialogOptionEnum) {
        selectedOptionMutableLiveData.value = postDialogOptionEnum
        updatePostOption()
    }

    private fun updatePostOption() {
        // The flags are changed in place on the list already held, so nothing is emitted yet; an
        // empty or unset list is skipped.
        optionsMutableLiveData.value?.let { options ->
            for (option in options) {
                option.isSelected = option.postType == selectedOptionLiveData.value
            }
        }
        // After 300 ms the same list is posted again so observers redraw the new selection. Each
        // call launches its own delayed post, and the job is cancelled if the view model is
        // cleared first.
        viewModelScope.launch  {
            delay(300)
            optionsMutableLiveData.postValue(optionsMutableLiveData.value)
        }
    }

    /**
     * Replaces any existing list with three unselected entries and localised titles and
     * descriptions. The entry matching the current selection is then marked, so the order of
     * createOptionList and the select calls does not matter. A selection outside these three, such
     * as POSTER_IMAGE, leaves every entry unmarked.
     */
    fun createOptionList(context: Context) {
        optionsMutableLiveData.value = ArrayList<PostOption>().apply {
            add(
                PostOption(
                    PostDialogOptionEnum.STORY,
                    localisationRepository.string(context, R.string.localize_story),
                    localisationRepository.string(context, R.string.localize_story_desc),
                    false
                )
            )
            add(
                PostOption(
                    PostDialogOptionEnum.SQUARE_POST,
                    localisationRepository.string(context, R.string.localize_square_post),
                    localisationRepository.string(context, R.string.localize_square_post_desc),
                    false
                )
            )
            add(
                PostOption(
                    PostDialogOptionEnum.SOCIAL_POST,
                    localisationRepository.string(context, R.string.localize_social_post),
                    localisationRepository.string(context, R.string.localize_social_post_desc),
                    false
                )
            )
        }.also { list ->
            list.firstOrNull { it.postType == selectedOptionLiveData.value }?.isSelected = true
        }
    }

    fun getSelectedOptionItem(type: PostDialogOptionEnum?): PostOption? {
        // Returns null when the list has not been created or the type, including a null type, is
        // not in it.
        return optionsLiveData.value?.firstOrNull { it.postType == type }
    }

    fun processBundleData(arguments: Bundle?) {
        // Nothing changes when the bundle is null, lacks the key, or stores a null string under
        // it.
        if (arguments?.containsKey(OPTION_TYPE) == true) {
            arguments.getString(OPTION_TYPE)?.let {
                // Unlike postTypeSelected, the string is converted by
                // fromPostDialogOptionEnumString before it is stored.
                selectedOptionMutableLiveData.value = fromPostDialogOptionEnumString(it)
                updatePostOption()
            }
        }
    }

    fun getCameraFacing() = configurationRepository.getCameraFacing()

    fun setCameraFacing(lens: Facing) = configurationRepository.setCameraFacing(lens)

    fun setDynamicStickerParams(width: Int, height: Int) {

        // A zero or negative size is ignored and the previous values are kept, so filterWidth and
        // filterHeight return 0 only before the first valid call.
        if (width > 0 && height > 0) {
            dynamicFilterWidth = width
            dynamicFilterHeight = height
        }
    }

    fun filterWidth() = dynamicFilterWidth

    fun filterHeight() = dynamicFilterHeight


    class Factory @Inject constructor(
        private val localisationRepository: LocalisationRepository,
        private val configurationRepository: ConfigurationRepository
    ) : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {

            // isAssignableFrom also accepts a request for a supertype of StickerViewModel. The
            // cast to T is unchecked and rests on this test.
            if (modelClass.isAssignableFrom(StickerViewModel::class.java)) {
                return StickerViewModel(
                    localisationRepository, configurationRepository
                ) as T
            }

            // Any unrelated view model class requested through this factory fails here.
            throw IllegalArgumentException("Unknown ViewModel class.")
        }

    }

}
