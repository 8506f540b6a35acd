/*
 * A card view that shows the current profile photo with a localised message about replacing it. It
 * inflates its own layout in every constructor and hides itself entirely when there is no usable
 * photo. Otherwise Glide loads the photo straight into the image view, center-cropped, with
 * rounded corners whose radius depends on whether it is a team picture.
 */
package com.jalreria.android.app.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.jalreria.android.app.R
import com.jalreria.android.app.databinding.CurrentProfileImageCardBinding
import com.jalreria.android.app.ui.activity.JalreriaViewModel
import com.jalreria.android.app.utils.toDp

class CurrentProfileImageCard : ConstraintLayout {
    private var mBinding: CurrentProfileImageCardBinding? = null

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
        // Attaching to this card makes the inflated layout its child. Each constructor runs this,
        // so the public methods find a binding; they use safe calls and do nothing if it is
        // missing.
        mBinding = CurrentProfileImageCardBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun localizeViews(jalreriaViewModel: JalreriaViewModel, isTeamImage: Boolean) {
        // Team images get the team message; any other image gets the mospace message.
        val messageId: Int = if (isTeamImage) {
            R.string.team_replace_profile_image_text
        } else {
            R.string.mospace_replace_profile_image_text
        }

        mBinding?.run {
            tvMessage.text = jalreriaViewModel.localiseString(context, messageId)
        }
    }

    fun setUserProfileImage(profilePhoto: String?, isTeamPicture: Boolean = false) {
        // A null or blank value, or any value ending in ".gif" (the check is case-sensitive),
        // hides the whole card and starts no load.
        if (profilePhoto.isNullOrBlank() || profilePhoto.endsWith(".gif")) {
            mBinding?.root?.run { visibility = GONE }
            return
        }

        // Visibility is restored here because an earlier call may have hidden the card.
        mBinding?.root?.run { visibility = VISIBLE }
        mBinding?.ivProfilePicture?.run {
            // With both the disk and memory caches skipped, each call fetches the image from its
            // source rather than showing a cached copy of the same URL. The corner radius is 8 for
            // team pictures and 32 otherwise, both passed through toDp.
            Glide.with(this@CurrentProfileImageCard.context)
                .load(profilePhoto)
                .transition(DrawableTransitionOptions.withCrossFade())
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .transform(
                    CenterCrop(),
                    RoundedCorners(
                        if (isTeamPicture) 8.toDp
                        else 32.toDp
                    )
                )
                .into(this)
        }
    }
}
