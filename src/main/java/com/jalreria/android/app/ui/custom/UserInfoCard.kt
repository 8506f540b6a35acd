/*
 * A ConstraintLayout card that inflates its own binding and shows a member's name, flairs,
 * headline, motivation and a "previously" line taken from a MoSpaceViewModel. Construction runs
 * init, which inflates the views, wires taps that report a Route through userInfoListener, and
 * sets up the flair list. update pushes member data into the views and reads fallBackText and
 * addMotivationString, so localization must run before update for those texts to hold localised
 * values. After the motivation text is set, a one-shot layout listener or a delayed post checks
 * whether the text is ellipsised, and that check shows or hides the show-more toggle.
 */
package com.jalreria.android.app.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.jalreria.android.app.R
import com.jalreria.android.app.databinding.LayoutUserInfoCardBinding
import com.jalreria.android.app.ui.activity.JalreriaViewModel
import com.jalreria.android.app.ui.adapter.FlairAdapter
import com.jalreria.android.app.ui.adapter.ItemSpaceDecoration
import com.jalreria.android.app.ui.mospace.MoSpaceViewModel
import com.jalreria.android.app.utils.editable
import com.jalreria.android.app.utils.isEllipse
import com.jalreria.android.app.utils.reset
import com.jalreria.android.app.utils.toDp

class UserInfoCard : ConstraintLayout {

    private var mBinding: LayoutUserInfoCardBinding? = null

    private var flairsAdapter: FlairAdapter? = null

    /**
     * Receives the Route for each handled tap. While it is null, taps do nothing because every
     * call goes through a safe call.
     */
    var userInfoListener: ((Route) -> Unit)? = null

    /**
     * Labels for the show-more toggle. They are filled by localization, and until then they keep
     * their initial values.
     */
    var showMore: String = ""
    var showLess: String = ""
    var fallBackText: String = ""
    var addMotivationString: String = ""

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        init()
    }

    /**
     * Does nothing when the view model has no member or the binding is missing. handleText only
     * ORs two non-empty checks, so the order in which its arguments are passed does not change the
     * result.
     */
    fun update(viewModel: MoSpaceViewModel) {
        viewModel.member?.let { member ->
            mBinding?.let { binding ->
                binding.tvName.text = member.fullName
                handleFlairs(member.flairs)
                handleHeadLine(member.headline)
                handleMotivation(member.motivation, member.hasMotivation)
                handleText(member.motivation, member.headline)
                handlePreviously(viewModel)

                binding.root.invalidate()
            }
        }
    }

    /**
     * Replaces the whole list and rebinds every item, rather than updating only the items that
     * changed.
     */
    private fun handleFlairs(flairs: List<String>) {
        flairsAdapter?.flairsUrl = flairs
        flairsAdapter?.notifyDataSetChanged()
    }

    /**
     * The inflation must come first, because the listener and adapter setup both reach their views
     * through mBinding. handleText runs here on whatever texts the layout starts with, so the edit
     * icon has a visibility before any member arrives.
     */
    private fun init() {
        mBinding = LayoutUserInfoCardBinding.inflate(LayoutInflater.from(context), this, true)
        initListener()

        val headline = mBinding?.tvHeadline?.text?.toString().orEmpty()
        val motivation = mBinding?.tvMotivation?.text?.toString().orEmpty()
        handleText(headline, motivation)
        initAdapter()
    }

    private fun initAdapter() {
        flairsAdapter = FlairAdapter(mutableListOf())
        mBinding?.rvFlairs?.apply {
            adapter = flairsAdapter
            setItemViewCacheSize(50)
            layoutManager =
                FlexboxLayoutManager(context, FlexDirection.ROW)
            addItemDecoration(
                ItemSpaceDecoration(
                    15.toDp,
                    0.toDp,
                    0,
                    20.toDp,
                    20.toDp
                )
            )
        }
    }

    private fun initListener() {
        // Routes to EDIT only when the headline is blank. Once handleHeadLine has run, this
        // happens only if both the member headline and fallBackText are empty.
        mBinding?.tvHeadline?.setOnClickListener {
            if ((mBinding?.tvHeadline?.text ?: "").isBlank()) {
                userInfoListener?.invoke(Route.EDIT)
            }
        }

        mBinding?.mtvGoToFeed?.setOnClickListener {
            userInfoListener?.invoke(Route.FEED)
        }
        mBinding?.ivNavigate?.setOnClickListener {
            userInfoListener?.invoke(Route.FEED)
        }
        // A maxLines value of exactly 4 counts as collapsed. Example: at 4, a tap sets
        // Int.MAX_VALUE and the label becomes showLess; any other value, including one set by the
        // layout, collapses to 4 with the showMore label.
        mBinding?.tvShowMore?.setOnClickListener {
            if (mBinding?.tvMotivation?.maxLines == 4) {
                mBinding?.tvMotivation?.maxLines = Int.MAX_VALUE
                mBinding?.tvShowMore?.text = showLess
            } else {
                mBinding?.tvMotivation?.maxLines = 4
                mBinding?.tvShowMore?.text = showMore
            }
        }

        mBinding?.ivEdit?.setOnClickListener {
            userInfoListener?.invoke(Route.CREATE)
        }
    }

    private fun handleText(headline: String, motivation: String) {
        mBinding?.ivEdit?.visibility =
            if (headline.isNotEmpty() || motivation.isNotEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * An empty headline falls back to fallBackText. The wrap-width else branch runs only when both
     * of these are empty.
     */
    private fun handleHeadLine(headlineText: String) {
        val headline = headlineText.ifEmpty { fallBackText }
        mBinding?.tvHeadline?.text = headline
        if (headline.isNotEmpty()) {
            mBinding?.tvHeadline?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            mBinding?.clHead?.editable()
            mBinding?.tvHeadline?.layoutParams?.width = ConstraintLayout.LayoutParams.MATCH_PARENT
            mBinding?.tvHeadline?.editable()
        } else {
            mBinding?.tvHeadline?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            mBinding?.tvHeadline?.layoutParams?.width = ConstraintLayout.LayoutParams.WRAP_CONTENT
            mBinding?.clHead?.reset(56)
            mBinding?.tvHeadline?.reset()
        }
    }

    private fun handleMotivation(motivation: String, hasMotivation: Boolean) {
        mBinding?.let {
            it.motivationHelpText.visibility =
                if (motivation.isEmpty() || !hasMotivation) View.VISIBLE else View.GONE
            it.spBtw.visibility =
                if (motivation.isEmpty() || !hasMotivation) View.VISIBLE else View.GONE
            it.tvMotivation.setOnClickListener {
                // When hasMotivation is false the check uses an empty string, so the tap always
                // routes to EDIT, even though the view is showing addMotivationString. When it is
                // true, the tap routes to EDIT only if the displayed text is blank.
                if ((if (hasMotivation)
                        mBinding?.tvMotivation?.text ?: ""
                    else
                        "").isBlank()
                ) {
                    userInfoListener?.invoke(Route.EDIT)
                }
            }
        }

        if (motivation.isNotEmpty() && hasMotivation) {
            mBinding?.tvMotivation?.text = motivation
            mBinding?.tvMotivation?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            mBinding?.tvMotivation?.editable()
            mBinding?.clMotivation?.editable()
            mBinding?.tvMotivation?.layoutParams?.width =
                ConstraintLayout.LayoutParams.MATCH_PARENT
            // The layout params are assigned back to the view so that the width change above
            // triggers a new layout pass.
            mBinding?.tvMotivation?.layoutParams =
                mBinding?.tvMotivation?.layoutParams
            mBinding?.tvMotivation?.typeface = resources.getFont(R.font.overpass_regular)
            mBinding?.clMotivationView?.setPaddingRelative(0, 12.toDp, 0, 12.toDp)
            mBinding?.tvMotivation?.setTextColor(
                ContextCompat.getColor(
                    context, R.color.light_black
                )
            )
        } else {
            mBinding?.tvMotivation?.setText(addMotivationString)
            mBinding?.tvMotivation?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            mBinding?.tvMotivation?.reset()
            mBinding?.clMotivation?.reset(0)

            mBinding?.tvMotivation?.layoutParams?.width =
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            mBinding?.tvMotivation?.layoutParams =
                mBinding?.tvMotivation?.layoutParams
            mBinding?.tvMotivation?.typeface = resources.getFont(R.font.overpass_regular)
            mBinding?.clMotivationView?.setPaddingRelative(
                64.toDp,
                40.toDp, 64.toDp,
                40.toDp
            )
            mBinding?.tvMotivation?.setTextColor(
                ContextCompat.getColor(
                    context, R.color.mini_message_color
                )
            )
        }

        // Ellipsis can only be checked once the view has been measured
        if (measuredHeight == 0 || measuredWidth == 0) {
            // This tests the card's own size, not the size of tvMotivation. An unmeasured card
            // waits for the next global layout; a measured card rechecks after 500 ms so the new
            // text has time to be laid out.
            mBinding?.tvMotivation?.viewTreeObserver?.addOnGlobalLayoutListener(layoutListener)
        } else {
            mBinding?.tvMotivation?.postDelayed({
                handleMotivation()
            }, 500)
        }
    }

    /**
     * The listener removes itself after its first callback, so each registration produces a single
     * ellipsis check.
     */
    private val layoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            handleMotivation()
            mBinding?.tvMotivation?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
        }
    }

    /**
     * Shows the toggle only while the motivation text is truncated by its current maxLines.
     */
    private fun handleMotivation() {
        if (mBinding?.tvMotivation?.isEllipse() == true) {
            mBinding?.tvShowMore?.visibility = View.VISIBLE
        } else
            mBinding?.tvShowMore?.visibility = View.GONE
    }

    /**
     * Blank text hides the view. The return leaves the whole function from inside the inline let;
     * otherwise the text is trimmed and shown.
     */
    private fun handlePreviously(viewModel: MoSpaceViewModel) {
        mBinding?.tvPreviously?.let {
            val previouslyText = viewModel.previously(context)
            if (previouslyText.isBlank()) {
                it.visibility = GONE
                return
            }

            it.text = previouslyText.trim()
            it.visibility = View.VISIBLE
        }
    }

    /**
     * Localises the listed views, then caches the four strings used later by update and the
     * show-more toggle.
     */
    fun localization(jalreriaViewModel: JalreriaViewModel) {
        mBinding?.let {
            jalreriaViewModel.localiseViews(
                it.tvHeadline,
                it.tvMotivation,
                it.tvShowMore,
                it.motivationHelpText,
                it.mtvGoToFeed
            )
            showMore = jalreriaViewModel.localiseString(context, R.string.more)
            showLess = jalreriaViewModel.localiseString(context, R.string.less)
            fallBackText = jalreriaViewModel.localiseString(
                context,
                R.string.mospace_raising_funds_for_mens_health
            )
            addMotivationString = jalreriaViewModel.localiseString(context, R.string.localise_mospace_set_motivation)


        }


    }

    /**
     * CREATE comes from the edit icon, EDIT from taps on a blank headline or motivation, and FEED
     * from both the go-to-feed text and the navigate icon.
     */
    enum class Route {
        CREATE, EDIT, FEED
    }
}
