/*
 * A custom card layout that shows a member's profile photo or a title placeholder, a daily
 * localised message, and read-only progress bars for fundraising and movement targets. Each
 * constructor calls init, which inflates the binding and wires taps to photoListener and
 * progressListener. Assigning imageData decides whether the photo or the title is shown and starts
 * the image load. updateFundAndMoveData fills the two trackers from a Member, and the
 * enable/disableProfilePictureUpdateView pair shows and hides a loading overlay while a new
 * picture is being set.
 */
package com.jalreria.android.app.ui.custom

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.jalreria.android.app.R
import com.jalreria.android.app.databinding.LayoutCardPhotoBinding
import com.jalreria.android.app.model.Member
import com.jalreria.android.app.ui.activity.JalreriaViewModel
import com.jalreria.android.app.utils.loadImageLib
import java.time.LocalDate
import java.util.Locale
import kotlin.math.max
import kotlin.math.min
import java.lang.Math.rint
import kotlin.math.roundToInt
import timber.log.Timber

class PhotoCard : ConstraintLayout {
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

    /**
     * Null until init runs inside the constructor, so every access uses a safe call and does
     * nothing if the binding is missing.
     */
    private var mBinding: LayoutCardPhotoBinding? = null

    /**
     * Receives true when the title placeholder is tapped and false when the image or the edit
     * group is tapped.
     */
    var photoListener: ((Boolean) -> Unit)? = null
    var progressListener: ((ProgressType) -> Unit)? = null

    var imageData: Any? = null
        set(value) {
            field = value
            updateVisibility(value)
        }

    /**
     * A null value counts as "no image", so it takes the title branch. Any other type, such as a
     * resource id, is passed to the loader. The ".gif" check is case-sensitive, so "a.GIF" is
     * loaded as a photo.
     */
    private fun updateVisibility(imageData: Any?) {
        // With no image, or with a GIF, the title is shown instead of the profile picture
        val isGif =
            if (imageData is Uri) imageData.path?.endsWith(".gif") ?: false
            else if (imageData is String) imageData.endsWith(".gif")
            else (imageData == null)

        if (isGif) {
            mBinding?.clTitle?.visibility = View.VISIBLE
            mBinding?.profileImg?.visibility = View.GONE
            mBinding?.groupEditImage?.visibility = View.GONE
        } else {
            mBinding?.clTitle?.visibility = View.GONE
            mBinding?.profileImg?.visibility = View.VISIBLE
            mBinding?.groupEditImage?.visibility = View.VISIBLE
            // If the loader reports that no photo could be shown, the call repeats with null to
            // switch to the title. The stored imageData field keeps its value.
            loadImageLib(
                context,
                imageData,
                R.drawable.ic_dashed_bg,
                R.drawable.ic_dashed_bg
            ) { drawable, showPhoto ->
                if (showPhoto) mBinding?.profileImg?.setImageDrawable(drawable)
                else updateVisibility(null)
            }
        }
    }

    private fun init() {
        // Passing true attaches the inflated views directly to this card, so the binding's views
        // are its children.
        mBinding = LayoutCardPhotoBinding.inflate(LayoutInflater.from(context), this, true)
        mBinding?.clTitle?.setOnClickListener { photoListener?.invoke(true) }
        mBinding?.groupEditImage?.setOnClickListener { photoListener?.invoke(false) }
        mBinding?.profileImg?.setOnClickListener { photoListener?.invoke(false) }

        mBinding?.cvAmountTracker?.setOnClickListener { progressListener?.invoke(ProgressType.FUND) }
        mBinding?.cvMoveTracker?.setOnClickListener { progressListener?.invoke(ProgressType.MOVE) }
    }

    fun localizeView(jalreriaViewModel: JalreriaViewModel) {
        mBinding?.run {
            with(jalreriaViewModel) {
                localiseViews(
                    tvTitle, tvInfo, mtvFundraisedLabel, mtvFundsGoalLabel,
                    mtvMovedLabel, mtvMoveGoalLabel
                )
                // The month enum name is lowercased, so March 5 gives
                // "mospace.campaign.message.march.5".
                val randomTextKey = generateRandomTextKey()
                var randomText: CharSequence = localiseString(randomTextKey)
                // A result equal to the key is treated as a missing translation, and the general
                // campaign message key is tried instead.
                if (randomText == randomTextKey) randomText = localiseString("mospace.campaign.message")
                // The text is shown only if it is non-empty and is not one of the two keys
                // themselves, so a missing translation hides the line.
                if (randomText.isNotEmpty() && !listOf("mospace.campaign.message", randomTextKey)
                        .contains(randomText)) {
                    mtvRandomText.visibility = View.VISIBLE
                    mtvRandomText.text = randomText
                } else {
                    mtvRandomText.visibility = View.GONE
                }
            }
        }
    }

    private fun generateRandomTextKey(): String {
        val today = LocalDate.now()
        val month = today.month
        val day = today.dayOfMonth
        return "mospace.campaign.message.$month.$day".lowercase(Locale.ROOT)
    }

    /**
     * A null or non-positive fundraising target hides the fund tracker. The move tracker needs
     * hasTarget and either intent flag.
     */
    fun updateFundAndMoveData(member: Member, localiseString: (Int) -> String) {

        val targetAmount: Int = member.fundraisingTarget?.value ?: 0
        val hasFundraisingTarget: Boolean = targetAmount > 0

        val targetDistance: Double =
            (member.moveStats?.target?.value ?: 0).toDouble()
        val hasMoveTarget: Boolean =
            (member.moveStats?.target?.hasTarget == true)
                    && (member.intentMove || member.intentMyow)

        if (hasFundraisingTarget) {
            val fundraising = member.fundraising
            val startAmount = 0.0
            // The current amount is clamped to the range 0 to the target and rounded with rint,
            // which rounds halves to even. With a target of 100, an amount of 250 shows 100 and an
            // amount of -5 shows 0. An amount of 49.5 becomes 50 and 50.5 becomes 50.
            val currentAmount = max(startAmount, (fundraising?.amount ?: startAmount))
            val preCurrentAmount: Double = min(currentAmount, targetAmount.toDouble())
            val actCurrentAmount: Double = rint(preCurrentAmount)
            mBinding?.run {
                mtvFundraisedAmount.text = fundraising?.getFormattedInt()
                mtvFundsGoalAmount.text = fundraising?.formatInt(targetAmount.toDouble())
                if (startAmount.toFloat() == targetAmount.toFloat()) {
                    Timber.w("PhotoCard: startAmount and targetAmount are same")
                    Timber.w("PhotoCard: startAmount $startAmount, targetAmount ${targetAmount.toDouble()}")
                }
                // The bar is enabled only while its range and value are set, and then disabled so
                // the user cannot drag it. Any exception from these assignments is logged and the
                // rest of the section still updates.
                try {
                    seekbar.isEnabled = true
                    seekbar.valueFrom = startAmount.toFloat()
                    seekbar.valueTo = targetAmount.toFloat()
                    seekbar.value = actCurrentAmount.roundToInt().toFloat()
                    seekbar.isEnabled = false
                } catch (e: Exception) {
                    Timber.w("PhotoCard: seekbar error ${e.message}")
                }
                cvAmountTracker.visibility = View.VISIBLE
                // When a move target also exists, the fund goal label and amount are hidden.
                mtvFundsGoalLabel.visibility = if (hasMoveTarget) View.GONE else View.VISIBLE
                mtvFundsGoalAmount.visibility = if (hasMoveTarget) View.GONE else View.VISIBLE
                invalidate()
            }
        } else {
            mBinding?.cvAmountTracker?.visibility = View.GONE
        }

        if (hasMoveTarget) {
            val startDistance = 0.0
            // A null currentTotal counts as 0. The distance is then clamped and rounded the same
            // way as the fund amount.
            val currentDistance = max(startDistance, (member.moveStats?.target?.currentTotal ?: startDistance))
            member.moveStats?.target?.run {
                val preCurrentDistance = min(currentDistance, targetDistance.toDouble())
                val actCurrentDistance = rint(preCurrentDistance)
                mBinding?.run {
                    // With a fundraising target, the current distance goes into the target text
                    // field and the goal label reads "moved". Without one, the current and target
                    // distances each get their own field.
                    if (hasFundraisingTarget) {
                        mtvMoveTarget.text = currentWithUnit(localiseString)?.uppercase()
                        mtvMoveGoalLabel.text = localiseString(R.string.localize_moved)
                    } else {
                        mtvMovedDistance.text = currentWithUnit(localiseString)?.uppercase()
                        mtvMoveTarget.text = localisedValue(localiseString)?.uppercase()
                    }

                    if (startDistance.toFloat() == targetDistance.toFloat()) {
                        Timber.w("PhotoCard: startDistance and targetDistance are same")
                        Timber.w("PhotoCard: startDistance $startDistance, targetDistance $targetDistance")
                    }
                    // If the target distance is 0, from and to are equal. Any exception this
                    // raises is caught and logged.
                    try {
                        seekbarMove.isEnabled = true
                        seekbarMove.valueFrom = startDistance.toFloat()
                        seekbarMove.valueTo = targetDistance.toFloat()
                        seekbarMove.value = actCurrentDistance.roundToInt().toFloat()
                        seekbarMove.isEnabled = false
                    } catch (e: Exception) {
                        Timber.e("PhotoCard: seekbarMove error ${e.message}")
                    }
                    cvMoveTracker.visibility = View.VISIBLE
                    // INVISIBLE keeps the distance field's space in the layout, while the moved
                    // label is removed entirely.
                    mtvMovedDistance.visibility =
                        if (hasFundraisingTarget) View.INVISIBLE else View.VISIBLE
                    mtvMovedLabel.visibility =
                        if (hasFundraisingTarget) View.GONE else View.VISIBLE
                    invalidate()
                }
            }
        } else {
            mBinding?.cvMoveTracker?.visibility = View.GONE
        }
    }

    /**
     * Call this while a new profile picture is being applied. It covers the image with a
     * foreground and an animated loader, and disables the image and edit group.
     */
    fun enableProfilePictureUpdateView() {
        mBinding?.run {
            viewProfileImageForeground.visibility = View.VISIBLE
            profileLoaderIndicator.visibility = View.VISIBLE

            groupEditImage.isEnabled = false
            profileImg.isEnabled = false
            // Any earlier load into the indicator is cleared before the GIF is started again.
            Glide.with(profileLoaderIndicator).clear(profileLoaderIndicator)
            Glide.with(profileLoaderIndicator)
                .asGif()
                .load(R.drawable.profile_loader)
                .into(profileLoaderIndicator)
        }
    }

    /**
     * Undoes enableProfilePictureUpdateView: it stops the loader GIF, re-enables the image and
     * edit group, and hides the overlay.
     */
    fun disableProfilePictureUpdateView() {
        mBinding?.run {
            Glide.with(profileLoaderIndicator).clear(profileLoaderIndicator)

            groupEditImage.isEnabled = true
            profileImg.isEnabled = true

            viewProfileImageForeground.visibility = View.GONE
            profileLoaderIndicator.visibility = View.GONE
        }
    }
}
