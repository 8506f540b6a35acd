/*
 * Shows a member's mini profile as a card: name, headline and a round photo, taken from a
 * Member.MiniProfile. Each constructor calls init, so the layout is inflated and bound before
 * updateData can fill it. updateData sets both texts, then starts an image load that skips the
 * disk cache.
 */
package com.jalreria.android.app.ui.minimospace

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.jalreria.android.app.R
import com.jalreria.android.app.databinding.LayoutUserMiniProfileCardBinding
import com.jalreria.android.app.model.Member
import com.jalreria.android.app.utils.toDp
import timber.log.Timber

class UserMiniProfileCard : ConstraintLayout {
    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(ctx: Context, attrs: AttributeSet?, def: Int) : super(ctx, attrs, def) {
        init()
    }

    private var mBinding: LayoutUserMiniProfileCardBinding? = null

    private fun init() {
        // With attachToRoot set to true, the inflated views become children of this card, so the
        // card is their container.
        mBinding = LayoutUserMiniProfileCardBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun updateData(profile: Member.MiniProfile) {
        try {
            mBinding?.apply {
                tvProfileName.text = profile.name
                tvProfileHeadline.text = profile.headline

                // The request is tied to the root view's lifecycle. The image is sized by
                // override(200.toDp) and cropped to a circle. If the load fails, the placeholder
                // drawable is shown.
                Glide.with(root).load(profile.imageUrl).override(200.toDp).diskCacheStrategy(
                        DiskCacheStrategy.NONE).error(R.drawable.profile_picture_mobro)
                        .circleCrop().into(ivProfileImage)
            }
        } catch (e: Exception) {
            // Errors are logged and swallowed, so a failed update can leave the card partly
            // filled.
            Timber.e(e, "updateData")
        }
    }
}
