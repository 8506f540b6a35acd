/*
 * Sends a gallery video either to a trim dialog when it is too long, or to a center crop and then
 * the sticker editor. The crop ratio follows the option selected in the view model and defaults to
 * story. The loader is shown before cropping and hidden in the crop callback. That callback then
 * opens the editor with the cropped path, or with the uncropped path if the result is null or
 * empty.
 */
package com.jalreria.android.app.ui.donations

import android.net.Uri

import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope

import com.jalreria.android.app.ui.donations.stickers.CropRatio
import com.jalreria.android.app.ui.donations.stickers.PostDialogOptionEnum
import com.jalreria.android.app.utils.getVideoDuration

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal suspend fun handleGalleryVideoData(fragment: StickerFragment, data: Uri) {
    fragment.mContext?.let { context ->
        val duration = data.getVideoDuration(context)
        // A null duration counts as 0 and takes the crop path, while 120 would open the trim
        // dialog.
        if ((duration ?: 0) > 90) {
            withContext(fragment.localMainScope) {
                fragment.showLongVideoTrimmedDialog(data)
            }
        } else {
            val copiedFile = fragment.copyVideoToTempFile(context, data)
            // If copying returns null, the original Uri is used instead.
            val videoUri = copiedFile?.toUri() ?: data
            val videoPath = fragment.getRealPathFromURI(context, videoUri)
            var cropRatio = CropRatio.STORY
            when (fragment.stickerViewModel.selectedOptionLiveData.value) {
                PostDialogOptionEnum.SQUARE_POST -> cropRatio = CropRatio.SQUARE
                PostDialogOptionEnum.SOCIAL_POST -> cropRatio = CropRatio.SOCIAL
                else -> {
                }
            }
            // If no real path is found, nothing happens and no loader is shown.
            videoPath?.let {
                fragment.lifecycleScope.launch(fragment.localMainScope)
                {
                    fragment.showLoader(true)
                }
                fragment.cropVideoCenter(videoPath, cropRatio){
                    fragment.lifecycleScope.launch(fragment.localMainScope)
                    {
                        fragment.showLoader(false)
                        if(it.isNullOrEmpty()){
                            fragment.launchEditSticker(StickerFragment.Screen.VIDEO, videoPath)
                        }else{
                            fragment.launchEditSticker(StickerFragment.Screen.VIDEO, it)
                        }
                    }
                }

            }
        }
    }
}
