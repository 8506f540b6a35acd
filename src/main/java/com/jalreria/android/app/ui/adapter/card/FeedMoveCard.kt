/*
 * Fills a feed card for a logged movement activity. The activity name picks a localised label, and
 * the label text is resolved through the view model. The shared background image loads only when
 * the name matches one of the six known activities. Distance is shown uppercased, with a
 * zero-kilometres fallback when it is missing, and duration is shown as given.
 */
package com.jalreria.android.app.ui.adapter.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.jalreria.android.app.R
import com.jalreria.android.app.databinding.LayoutStreamFeedMoveCardBinding
import com.jalreria.android.app.ui.activity.JalreriaViewModel
import com.jalreria.android.app.ui.newsfeed.data.feed.StreamFeed
import java.util.Locale

class FeedMoveCard : ConstraintLayout {
    constructor(context: Context) : super(context) { init() }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) { init() }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) { init() }

    private var mBinding: LayoutStreamFeedMoveCardBinding? = null

    private fun init() {
        mBinding = LayoutStreamFeedMoveCardBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun updateMove(viewModel : JalreriaViewModel, streamFeed: StreamFeed){
        // The ride label is the default, so a null or unrecognised activity name still shows
        // "ride" text but gets no background load.
        var localise : Int = R.string.localise_stream_feed_move_i_logged_a_ride
        when(streamFeed.data?.move?.activity?.name){
            "walking" -> { localise = R.string.localise_stream_feed_move_i_logged_a_walk; loadImageBackground()}
            "running" -> { localise = R.string.localise_stream_feed_move_i_logged_a_run; loadImageBackground()}
            "swimming" -> { localise = R.string.localise_stream_feed_move_i_logged_a_swim; loadImageBackground()}
            "ride" -> { localise = R.string.localise_stream_feed_move_i_logged_a_ride; loadImageBackground()}
            "rowing" -> { localise = R.string.localise_stream_feed_move_i_logged_a_row; loadImageBackground()}
            "workout" -> { localise = R.string.localise_stream_feed_move_i_logged_a_workout; loadImageBackground()}
        }
        mBinding?.tvCategoryLabel?.text = viewModel.localiseString(context, localise)
        streamFeed.data?.move?.displayStats?.distance?.let {
            // Locale.ROOT keeps the uppercasing the same whatever the device locale is.
            mBinding?.tvMoved?.text = it.uppercase(Locale.ROOT)
        } ?: run {
            // This runs only when distance is null. It formats "0" together with the localised
            // kilometres word through the x_space_y string resource.
            mBinding?.tvMoved?.text = context.getString(
                R.string.x_space_y, "0", viewModel.localiseString(context, R.string.localise_mospace_target_kilometres)
            )
        }
        // There is no fallback here, so a null duration leaves the text view empty.
        mBinding?.tvDuration?.text = streamFeed.data?.move?.displayStats?.duration

    }
    /**
     * Loads a bundled drawable with a cross-fade, using the same drawable as the placeholder.
     * DiskCacheStrategy.NONE skips disk caching because the source is a local resource.
     */
    private fun loadImageBackground(){
        mBinding?.imageBg?.let {
            Glide.with(context).asDrawable()
                .load(R.drawable.ic_feed_common_bg)
                .placeholder(R.drawable.ic_feed_common_bg)
                .transition(DrawableTransitionOptions.withCrossFade())
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(it)
        }
    }
}
