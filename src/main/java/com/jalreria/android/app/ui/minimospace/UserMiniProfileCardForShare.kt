/*
 * Share variant of the mini profile card. It inflates its own share layout and fills the name,
 * headline and a circular photo from a Member.MiniProfile. All three constructors run init, so the
 * binding is ready before updateData is called. Photos load without disk caching and fall back to
 * a placeholder drawable on error.
 */
package com.jalreria.android.app.ui.minimospace

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.jalreria.android.app.R
import com.jalreria.android.app.databinding.LayoutUserMiniProfileCardForShareBinding
import com.jalreria.android.app.model.Member
import com.jalreria.android.app.utils.toDp
import timber.log.Timber

class UserMiniProfileCardForShare : ConstraintLayout {
    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(ctx: Context, attrs: AttributeSet?, def: Int) : super(ctx, attrs, def) {
        init()
    }

    private var mBinding: LayoutUserMiniProfileCardForShareBinding? = null

    private fun init() {
        // Passing this with attachToRoot true puts the share layout's views directly inside this
        // card.
        mBinding = LayoutUserMiniProfileCardForShareBinding.inflate(LayoutInflater.from(context),
                this, true)
    }

    fun updateData(profile: Member.MiniProfile) {
        try {
            mBinding?.apply {
                tvProfileName.text = profile.name
                tvProfileHeadline.text = profile.headline

                // Glide scopes the load to the root view. It decodes at the override(200.toDp)
                // size, skips the disk cache, and shows the placeholder drawable if the load
                // fails.
                Glide.with(root).load(profile.imageUrl).override(200.toDp).diskCacheStrategy(
                        DiskCacheStrategy.NONE).error(R.drawable.profile_picture_mobro)
                        .circleCrop().into(ivProfileImage)
            }
        } catch (e: Exception) {
            // Any exception while binding is only logged, so updateData never throws to its
            // caller.
            Timber.e(e, "updateData")
        }
    }
}
