/*
 * Shows the fundraising toolbox screen: step images that each log a click event and open another
 * screen, a Facebook fundraiser card whose text depends on the member, and a list of tips loaded
 * from DonationViewModel. onViewCreated runs initView, which first wires clicks and the tips
 * adapter, then localises texts and loads images, fills the tips in a coroutine, replays any
 * pending app-link action and sets the fundraiser text. The binding and adapter exist only between
 * onCreateView and onDestroyView, and every use goes through a null-safe call, so work finishing
 * after the view is gone does nothing. Clicks are logged through jalreriaViewModel, while the
 * screen-view event goes through DonationViewModel.
 */
package com.jalreria.android.app.ui.donations

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.jalreria.android.app.R
import com.jalreria.android.app.databinding.FragmentDonationBinding
import com.jalreria.android.app.ui.activity.JalreriaViewModel
import com.jalreria.android.app.ui.adapter.MotivationAdapter
import com.jalreria.android.app.ui.custom.ItemDecoration
import com.jalreria.android.app.utils.openInBrowser
import com.jalreria.android.app.utils.toDp
import kotlinx.coroutines.launch

class DonationFragment : BaseDonationFragment(), View.OnClickListener {

    /**
     * Created lazily on first access through the factory from graph and scoped to this fragment;
     * it supplies the tips list and the screen-view tracking.
     */
    private val viewModel by viewModels<DonationViewModel> { graph.donationViewModelFactory() }
    /**
     * A second JalreriaViewModel created through viewModels, so it is scoped to this fragment; it
     * is used only to read the member for the fundraiser text.
     */
    private val viewModelMemberRepo by viewModels<JalreriaViewModel> { graph.jalreriaViewModelFactory() }
    /**
     * Created in initListener and filled in initObserver; null before the view exists and after
     * onDestroyView.
     */
    private var motivationListAdapter: MotivationAdapter? = null

    private var mBinding: FragmentDonationBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentDonationBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    /**
     * Clearing the binding and adapter drops references to the destroyed views; a coroutine from
     * initObserver that finishes later then finds a null adapter and skips the update.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        motivationListAdapter = null
        mBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    /**
     * Order matters: initListener must create the adapter before initObserver writes to it, or the
     * loaded tips would be dropped by the null-safe let.
     */
    private fun initView() {
        initListener()
        initLocalization()
        initObserver()
        consumeAppLink()
        updateFacebookFundraiser()
    }

    private fun updateFacebookFundraiser() {
        val member = viewModelMemberRepo.memberRepository.getMember()
        // The existing-fundraiser text is shown only when the flag is true; a null member or a
        // false or null flag all get the new-user text.
        if (member?.hasFacebookFundraiser == true) {
            //user has fb campaign
            mBinding?.tvFundRaiserText?.text =
                localiseString(R.string.localise_team_toolbox_fb_fundraise_exist)
        } else {   //new user
            mBinding?.tvFundRaiserText?.text =
                localiseString(R.string.localise_team_toolbox_fb_fundraise_new)
        }
    }

    /**
     * Each handled action is set back to null after use so it is not replayed when the view is
     * recreated. GetDonations only clears the action without navigating, so the user stays on this
     * screen; a null or other action leaves the value untouched.
     */
    private fun consumeAppLink() {
        when (jalreriaViewModel.appLinkAction) {
            JalreriaViewModel.AppLinkAction.GetDonations -> {
                jalreriaViewModel.appLinkAction = null
            }

            JalreriaViewModel.AppLinkAction.CreateMogressGif -> {
                launchWatchMoGress()
                jalreriaViewModel.appLinkAction = null
            }

            JalreriaViewModel.AppLinkAction.ShareFundraisingTarget -> {
                launchFundImageFragment()
                jalreriaViewModel.appLinkAction = null
            }

            JalreriaViewModel.AppLinkAction.SharePosterImage -> {
                launchPosterFragment()
                jalreriaViewModel.appLinkAction = null
            }

            else -> {

            }
        }
    }

    /**
     * The coroutine runs on lifecycleScope, which follows the fragment rather than its view, so
     * the adapter may be null by the time loading returns; both adapter calls are null-safe for
     * that case.
     */
    private fun initObserver() {
        lifecycleScope.launch {
            val list = viewModel.loadConfiguration()
            // A null result becomes an empty list and null entries are removed, so [a, null, b]
            // shows two rows, a and b.
            motivationListAdapter?.let { adapter ->
                adapter.motivationList = list?.filterNotNull() ?: ArrayList()
            }
            // Redraws every row, since the whole list was replaced.
            motivationListAdapter?.notifyDataSetChanged()
        }


    }

    private fun initListener() {
        // Hands this fragment to the layout binding so the bound views route their clicks to
        // onClick.
        mBinding?.clickHandler = this


        // Starts empty; rows arrive from initObserver, and each row click calls onItemClick with
        // its position.
        motivationListAdapter = MotivationAdapter(ArrayList(), ::onItemClick)
        mBinding?.rvTipsAndTricks?.let {
            it.layoutManager = LinearLayoutManager(it.context)

            it.adapter = motivationListAdapter
            // getDrawable may return null; plain let still passes that possibly-null drawable on
            // to ItemDecoration.
            ContextCompat.getDrawable(
                requireActivity(),
                R.drawable.ic_divider_white_5
            ).let { drawable ->
                it.addItemDecoration(
                    ItemDecoration(
                        drawable,
                        true,
                        true,
                        0
                    )
                )
            }


        }
    }

    private fun initLocalization() {
        mBinding?.run {
            localiseViews(
                tvTitle,
                tvDesc,
                tvFundRaiserText,
                tvStepFirstTitle,
                tvStepTwoTitle,
                tvStepThirdTitle,
                tvStepFourthTitle,
                tvStepFifthTitle,
                tvTitleTips,
                btnViewAllGuides
            )

            // Every image load below uses the same chain: bundled drawable, crossfade, no disk
            // cache, and CenterCrop before RoundedCorners so the 8.toDp corners are cut on the
            // cropped bounds. Only the facebook image uses itself as placeholder; the step images
            // use ic_camera_bg.
            ivFacebookEvent?.let { imageView ->
                Glide.with(requireActivity())
                    .asDrawable()
                    .load(R.drawable.ic_fb_fundraiser)
                    .placeholder(R.drawable.ic_fb_fundraiser)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .transform(CenterCrop(), RoundedCorners(8.toDp))
                    .into(imageView)
            }

            ivStepFirst?.let { imageView ->
                Glide.with(requireActivity())
                    .asDrawable()
                    .load(R.drawable.ic_navigate_share_mospace)
                    .placeholder(R.drawable.ic_camera_bg)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .transform(CenterCrop(), RoundedCorners(8.toDp))
                    .into(imageView)
            }

            ivStepTwo?.let { imageView ->
                Glide.with(requireActivity())
                    .asDrawable()
                    .load(R.drawable.ic_navigate_take_photo)
                    .placeholder(R.drawable.ic_camera_bg)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .transform(CenterCrop(), RoundedCorners(8.toDp))
                    .into(imageView)
            }

            ivStepThird?.let { imageView ->
                Glide.with(requireActivity())
                    .asDrawable()
                    .load(R.drawable.ic_navigate_to_create_gif)
                    .placeholder(R.drawable.ic_camera_bg)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .transform(CenterCrop(), RoundedCorners(8.toDp))
                    .into(imageView)
            }

            ivStepFourth?.let { imageView ->
                Glide.with(requireActivity())
                    .asDrawable()
                    .load(R.drawable.ic_navigate_fund_raise_target)
                    .placeholder(R.drawable.ic_camera_bg)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .transform(CenterCrop(), RoundedCorners(8.toDp))
                    .into(imageView)
            }

            ivStepFifth?.let { imageView ->
                Glide.with(requireActivity())
                    .asDrawable()
                    .load(R.drawable.ic_navigate_create_poster)
                    .placeholder(R.drawable.ic_camera_bg)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .transform(CenterCrop(), RoundedCorners(8.toDp))
                    .into(imageView)
            }


        }

    }

    /**
     * Runs on every start, so coming back to this screen from a step screen logs the screen view
     * again.
     */
    override fun onStart() {
        super.onStart()
        viewModel.track(
            "screenName", mapOf(
                Pair(
                    "screen_name",
                    "Toolbox Screen"
                ),
                Pair("screen_class", DonationFragment::class.java.simpleName)
            )
        )

    }

    /**
     * Each branch logs a click_cta event with its button text before acting; a null view gives a
     * null id and matches no branch.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btn_view_all_guides -> {
                jalreriaViewModel.track(
                    "click_cta", mapOf(
                        Pair(
                            "button_text",
                            "View all guides"
                        ),
                        Pair(
                            "screen_name",
                            "Toolbox Screen"
                        )
                    )
                )
                launchAllBestSteps()
            }
            // The card layout and its image share one action, so a tap on either opens the same
            // fundraiser flow.
            R.id.layout_facebook_event, R.id.iv_facebook_event -> {
                jalreriaViewModel.track(
                    "click_cta", mapOf(
                        Pair(
                            "button_text",
                            "Create a Facebook fundraiser"
                        ),
                        Pair(
                            "screen_name",
                            "Toolbox Screen"
                        )
                    )
                )
                // This call does nothing when jalreriaActivity is null, although the click is
                // still tracked.
                jalreriaActivity?.launchFBFundRaise()
            }

            R.id.iv_step_first -> {
                jalreriaViewModel.track(
                    "click_cta", mapOf(
                        Pair(
                            "button_text",
                            "Share Mo space"
                        ),
                        Pair(
                            "screen_name",
                            "Toolbox Screen"
                        )
                    )
                )
                // When currentMember is null, Kotlin's toString on the null value passes the
                // literal text null as the share link.
                launchGlobalShareDialog(
                    currentMember?.mospaceUri.toString(),
                    jalreriaViewModel
                )
            }

            R.id.iv_step_two -> {
                jalreriaViewModel.track(
                    "click_cta", mapOf(
                        Pair(
                            "button_text",
                            "Take photo"
                        ),
                        Pair(
                            "screen_name",
                            "Toolbox Screen"
                        )
                    )
                )
                launchStickerFragment()
            }

            R.id.iv_step_third -> {
                jalreriaViewModel.track(
                    "click_cta", mapOf(
                        Pair(
                            "button_text",
                            "Create GIF"
                        ),
                        Pair(
                            "screen_name",
                            "Toolbox Screen"
                        )
                    )
                )
                launchWatchMoGress()
            }

            R.id.iv_step_fourth -> {
                jalreriaViewModel.track(
                    "click_cta", mapOf(
                        Pair(
                            "button_text",
                            "Share fund target"
                        ),
                        Pair(
                            "screen_name",
                            "Toolbox Screen"
                        )
                    )
                )
                launchFundImageFragment()
            }

            R.id.iv_step_fifth -> {
                jalreriaViewModel.track(
                    "click_cta", mapOf(
                        Pair(
                            "button_text",
                            "Create poster"
                        ),
                        Pair(
                            "screen_name",
                            "Toolbox Screen"
                        )
                    )
                )
                launchPosterFragment()
            }


        }
    }

    /**
     * Does nothing, not even tracking, when the fragment has no context. The position must lie
     * inside motivationList, since get throws for an index out of range.
     */
    fun onItemClick(position: Int) {
        context?.let { fragmentContext ->
            val buttonText = motivationListAdapter?.let { adapter ->
                adapter.motivationList?.get(position)?.title

            }.toString()

            // If the adapter, list or title is null, toString above turns the result into the text
            // null, which is what gets logged.
            jalreriaViewModel.track(
                "click_cta", mapOf(
                    Pair(
                        "button_text",
                        buttonText
                    ),
                    Pair(
                        "screen_name",
                        "Toolbox Screen"
                    )
                )
            )

            // A row without a url is logged but opens nothing; otherwise the url is parsed and
            // opened in the browser with the fragment's context.
            motivationListAdapter?.let {
                it.motivationList?.get(position)?.url?.let { url ->
                    Uri.parse(url)?.openInBrowser(fragmentContext)
                }
            }

        }
    }


    // Launch sticker Fragment
    private fun launchStickerFragment() {

        // Each navigate call uses an action id from this fragment's navigation graph; Navigation
        // throws if the current destination has no such action, for example after the user has
        // already left this screen.
        findNavController().navigate(R.id.action_donationFragment_to_stickerFragment)
    }

    // Launch Fund target Image Fragment
    private fun launchFundImageFragment() {
        // Also reached from consumeAppLink for ShareFundraisingTarget, so it runs during view
        // setup as well as on a click.
        findNavController().navigate(R.id.action_donationFragment_to_fundraisingGenFragment)
    }

    //Navigate to Watch MO gress
    private fun launchWatchMoGress() {
        // Called both for the Create GIF step and for the CreateMogressGif app-link action.
        findNavController().navigate(R.id.action_donationFragment_to_watchMoFragment)
    }

    //Navigate to Poster view
    private fun launchPosterFragment() {
        // Called both for the Create poster step and for the SharePosterImage app-link action.
        findNavController().navigate(R.id.action_donationFragment_to_posterFragment)
    }

    // Navigate to all best step screen
    private fun launchAllBestSteps() {
        // This does nothing when the fragment is not attached to jalreriaActivity.
        jalreriaActivity?.launchFundRaise()
    }


}
