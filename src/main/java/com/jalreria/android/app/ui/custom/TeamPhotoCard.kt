/*
 * A custom card that inflates its layout on construction and shows either a placeholder title
 * panel or a loaded team photo. updatePhoto picks the mode from the image data, loading only
 * non-gif, non-null data through loadImageLib. A failed load calls updatePhoto again with null,
 * which falls back to the placeholder. Taps are reported through photoListener. localization fills
 * the hint and title texts according to captain status.
 */
package com.jalreria.android.app.ui.custom

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.jalreria.android.app.R
import com.jalreria.android.app.databinding.LayoutCardTeamPhotoBinding
import com.jalreria.android.app.ui.activity.JalreriaViewModel
import com.jalreria.android.app.utils.loadImageLib

class TeamPhotoCard : ConstraintLayout {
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

    private var mBinding: LayoutCardTeamPhotoBinding? = null
    /**
     * Gets true when the edit control is tapped and false when the title panel is tapped; while it
     * is null, taps do nothing.
     */
    var photoListener: ((editAction: Boolean) -> Unit)? = null

    private fun init() {
        mBinding =
            LayoutCardTeamPhotoBinding.inflate(LayoutInflater.from(context), this, true);
        mBinding?.clTitle?.setOnClickListener {
            photoListener?.invoke(false)
        }
        mBinding?.layoutEditPhoto?.setOnClickListener {
            photoListener?.invoke(true)
        }
    }

    fun updatePhoto(imageData: Any?, errorImage: String?, isTeamCaptain: Boolean) {
        // Example: null or "team.gif" selects the placeholder, while "team.png" or another
        // non-String, non-Uri value goes to the loader.
        val isGif = when (imageData) {
            is Uri -> (imageData.path?.endsWith(".gif") == true)
            is String -> imageData.endsWith(".gif")
            null -> true
            else -> false
        }

        if (isGif) {
            mBinding?.clTitle?.visibility = View.VISIBLE
            mBinding?.profileImg?.visibility = View.GONE
            mBinding?.layoutEditPhoto?.visibility = View.GONE
            // The edit control stays hidden in this mode, and only captains see the hint text.
            mBinding?.tvInfo?.visibility = if (isTeamCaptain) View.VISIBLE else View.GONE
        } else {
            mBinding?.clTitle?.visibility = View.GONE
            mBinding?.profileImg?.visibility = View.VISIBLE
            mBinding?.layoutEditPhoto?.visibility = if (isTeamCaptain) View.VISIBLE else View.GONE
            loadImageLib(
                context, imageData, R.drawable.transparent, R.drawable.transparent
            ) { drawable, success ->
                if (success) {
                    mBinding?.profileImg?.setImageDrawable(drawable)
                    mBinding?.layoutEditPhoto?.visibility =
                        if (isTeamCaptain) View.VISIBLE else View.GONE
                } else {
                    // Passing null makes isGif true, so this retry ends after one step; errorImage
                    // is only passed along.
                    updatePhoto(null, errorImage, isTeamCaptain)
                }
            }
        }
    }

    fun localization(viewModel: JalreriaViewModel, isTeamCaptain: Boolean) {
        mBinding?.apply {
            tvInfo.text = viewModel.localiseString(
                context, R.string.localise_team_profile_photo_hint
            )
            // Captains and other members get different title texts.
            tvTitle.text = if (isTeamCaptain) {
                viewModel.localiseString(
                    context, R.string.localise_mospace_set_profile_picture_desc
                )
            } else {
                viewModel.localiseString(
                    context, R.string.localise_mospace_set_profile_picture_no_captain_desc
                )
            }
        }
    }
}
