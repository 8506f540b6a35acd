/*
 * Shows a member's fundraising and movement progress and lists their public events. The
 * activity-scoped MiniMoSpaceViewModel supplies the member. Each non-null member is processed by
 * the fragment's view model, has its team rank fetched, and redraws the donation and distance
 * trackers directly. Each one also restarts the event fetch from page one. The view model answers
 * with amount strings and GoalType values, and the observers map these to labels, messages,
 * banners and slider visibility. Both sliders only display progress, and the donate button opens
 * the member's donate URI in a browser.
 */
package com.jalreria.android.app.ui.minimospace.fundraising

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.jalreria.android.app.JalreriaApp
import com.jalreria.android.app.R
import com.jalreria.android.app.databinding.FragmentMiniFundraisingBinding
import com.jalreria.android.app.model.Member
import com.jalreria.android.app.model.Target
import com.jalreria.android.app.ui.adapter.EventAdapter
import com.jalreria.android.app.ui.minimospace.MiniMoSpaceViewModel
import com.jalreria.android.app.ui.minimospace.fundraising.MiniFundraisingViewModel.GoalType.GOAL_EXCEEDED
import com.jalreria.android.app.ui.minimospace.fundraising.MiniFundraisingViewModel.GoalType.GOAL_NOT_REACHED
import com.jalreria.android.app.ui.minimospace.fundraising.MiniFundraisingViewModel.GoalType.GOAL_REACHED
import com.jalreria.android.app.ui.minimospace.fundraising.MiniFundraisingViewModel.GoalType.NO_GOAL_BUT_FUND
import com.jalreria.android.app.ui.minimospace.fundraising.MiniFundraisingViewModel.GoalType.NO_GOAL_NO_FUND
import com.jalreria.android.app.ui.mospace.AllEventsViewModel
import com.jalreria.android.app.ui.teams.BaseTeamFragment
import com.jalreria.android.app.utils.highlightText
import com.jalreria.android.app.utils.openInBrowser
import timber.log.Timber
import java.util.Locale
import kotlin.math.max
import kotlin.math.min
import kotlin.math.round
import kotlin.math.roundToInt

/**
 * Token inside the localised support messages that is replaced with the member's full name. A
 * missing name removes the token.
 */
private const val ARG1 = "{ARG1}"

class MiniFundraisingFragment : BaseTeamFragment(), View.OnClickListener {
    /**
     * Set in onCreateView. Reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentMiniFundraisingBinding

    private val viewModel: MiniFundraisingViewModel by viewModels(factoryProducer = { graph.miniFundraisingViewModel() })
    /**
     * Scoped to the activity, so the member data is shared with other fragments of the same
     * activity.
     */
    private val miniMoSpaceViewModel: MiniMoSpaceViewModel by activityViewModels(factoryProducer = {
        JalreriaApp.from(requireContext()).graph.miniMoSpaceViewModelFactory()
    })
    private val eventsViewModel: AllEventsViewModel by viewModels(factoryProducer = { graph.allEventsViewModelFactory() })

    companion object {
        private const val TAG = "MiniFundraisingFragment"
        // Stores userId under "USER_ID". A null id is stored as null.
        fun newInstance(userId: String?): MiniFundraisingFragment {
            val args = Bundle()
            args.putString("USER_ID", userId)
            val fragment = MiniFundraisingFragment()
            fragment.arguments = args
            return fragment
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Resets the fragment-scoped events state on each creation, before any observer is
        // attached in onViewCreated.
        eventsViewModel.clear()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent, so no layout parameters from the container are applied.
        binding = FragmentMiniFundraisingBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        getJalreriaActivity()?.setToolbarVisibility(false)
        initLocalization()
    }

    private fun initLocalization() {
        jalreriaViewModel.localiseViews(
            binding.mtvFundraisedLabel,
            binding.mtvFundsGoalLabel,
            binding.mtvToGoLabel,
            binding.tvDonate,
            binding.mtvDistanceBanner,
            binding.mtvFundraisedSoFarLabel
        )
    }


    @SuppressLint("ClickableViewAccessibility")
    private fun initView() {
        Timber.tag(TAG).d("initView: ")
        binding.tvDonate.setOnClickListener(this)
        // The banners and the events card start hidden. The observers below decide whether to show
        // them.
        binding.mtvBanner.visibility = View.GONE
        binding.mtvDistanceBanner.visibility = View.GONE
        binding.cvEvents.visibility = View.GONE
        binding.eventCard.localizeViews(jalreriaViewModel)
        binding.teamCard.localizeViews(jalreriaViewModel)
        // The sliders only display progress, so touches are consumed
        binding.seekbar.setOnTouchListener { _, _ -> true }
        binding.distanceSeekbar.setOnTouchListener { _, _ -> true }

        // Null members are ignored. For a non-null member, the paging state is reset to page 1
        // with hasNext set before fetchEventsByUser runs, so the event list always restarts from
        // the first page.
        miniMoSpaceViewModel.memberLiveData.observe(viewLifecycleOwner) { userDetails: Member? ->
            if (null != userDetails) {
                viewModel.processDetails(userDetails)
                viewModel.fetchRank(userDetails)
                updatedValuesToUi(userDetails)
                eventsViewModel.page = 1
                eventsViewModel.hasNext = true
                eventsViewModel.fetchEventsByUser(userDetails)
            }
        }

        viewModel.fundraisedAmountLiveData.observe(viewLifecycleOwner) {
            // A null string clears the text instead of leaving the previous amount.
            binding.mtvFundraisedAmount.text = it ?: ""
        }

        viewModel.toGoAmountLiveData.observe(viewLifecycleOwner) {
            binding.mtvToGoAmount.text = it ?: ""
        }

        viewModel.fundsGoalLiveData.observe(viewLifecycleOwner) {
            binding.mtvFundsGoalAmount.text = it ?: ""
        }

        viewModel.donateMessageLiveData.observe(viewLifecycleOwner) {
            if (it != null) {
                binding.mtvDonateMessage.text = when (it) {
                    // The name is read from the member held at delivery time, not from the member
                    // that caused this update.
                    GOAL_NOT_REACHED -> {
                        localiseString(R.string.localize_support_message)
                            .replace(ARG1, miniMoSpaceViewModel.memberLiveData.value?.fullName ?: "")
                    }

                    // Reached and exceeded goals share one message, which contains no name.
                    GOAL_REACHED,
                    GOAL_EXCEEDED -> localiseString(R.string.fund_goal_reached_message)

                    NO_GOAL_NO_FUND -> localiseString(R.string.localize_no_goal_no_fund_message)
                        .replace(ARG1, miniMoSpaceViewModel.memberLiveData.value?.fullName ?: "")

                    NO_GOAL_BUT_FUND -> localiseString(R.string.localize_no_goal_but_fund_message)
                        .replace(ARG1, miniMoSpaceViewModel.memberLiveData.value?.fullName ?: "")
                }
            }
        }
        viewModel.highlightFundsGoalLiveData.observe(viewLifecycleOwner) {
            binding.mtvFundsGoalAmount.highlightText(it)
        }

        viewModel.highlightToGoAmountLiveData.observe(viewLifecycleOwner) {
            binding.mtvToGoAmount.highlightText(it)
        }

        viewModel.toGoLabelTextLiveData.observe(viewLifecycleOwner) {
            it?.let {
                binding.mtvToGoLabel.text = when (it) {
                    // Only GOAL_EXCEEDED switches the label to "over"; every other type, including
                    // the no-goal ones, shows "to go".
                    GOAL_NOT_REACHED, GOAL_REACHED -> jalreriaViewModel.localiseString(getString(R.string.to_go))
                    GOAL_EXCEEDED -> jalreriaViewModel.localiseString(getString(R.string.over))
                    else -> jalreriaViewModel.localiseString(getString(R.string.to_go))
                }
            }
        }

        viewModel.showSliderLiveData.observe(viewLifecycleOwner) {
            if (it != null) {
                // The slider and the spacer are never visible together.
                binding.seekbar.isVisible = it
                binding.space.isVisible = !it
            }
        }

        viewModel.bannerLiveData.observe(viewLifecycleOwner) {
            if (it != null) {
                // spTop is hidden first and shown again only for a reached or exceeded goal.
                // GOAL_NOT_REACHED hides the banner, and the no-goal types leave it as it was.
                binding.spTop.visibility = View.GONE
                when (it) {
                    GOAL_NOT_REACHED -> binding.mtvBanner.visibility = View.GONE
                    GOAL_REACHED -> {
                        binding.mtvBanner.text =
                            jalreriaViewModel.localiseString(getString(R.string.fund_goal_reached_banner_message))
                        binding.mtvBanner.visibility = View.VISIBLE
                        binding.spTop.visibility = View.VISIBLE
                    }

                    GOAL_EXCEEDED -> {
                        binding.mtvBanner.text =
                            jalreriaViewModel.localiseString(getString(R.string.fund_goal_exceeded_banner_message))
                        binding.mtvBanner.visibility = View.VISIBLE
                        binding.spTop.visibility = View.VISIBLE
                    }
                    else -> {}
                }
            }
        }

        viewModel.distanceBannerLiveData.observe(viewLifecycleOwner) {
            if (it != null) {
                // The distance banner shows for every non-null type except GOAL_NOT_REACHED.
                binding.mtvDistanceBanner.isVisible = it != GOAL_NOT_REACHED
            }
        }

        eventsViewModel.eventMutableLiveData.observe(viewLifecycleOwner) {
            // Events with isPrivate equal to 1 are dropped. A null or empty result hides the card.
            // The loader is hidden after every delivery.
            val eventList = it?.filter { eventData -> eventData.isPrivate != 1 }
            if (!eventList.isNullOrEmpty())
                updateData(eventList)
            else
                binding.cvEvents.visibility = View.GONE
            showLoader(false)
        }

        viewModel.teamRankLiveData.observe(viewLifecycleOwner) {
            binding.teamCard.updateRank(it)
        }
    }

    /**
     * An empty list hides the card, and a non-empty list shows it and passes the events on. A null
     * list changes nothing.
     */
    private fun updateData(eventList: List<EventAdapter.EventData>?) {
        eventList?.let {
            if (eventList.isEmpty()) {
                binding.cvEvents.visibility = View.GONE
                return@updateData
            }
        }
        eventList?.let {
            binding.cvEvents.visibility = View.VISIBLE
            binding.eventCard.updateData(it)
        }
    }


    private fun updatedValuesToUi(userDetails: Member) {
        Timber.tag(TAG).d("updatedValuesToUi: ")

        updateDonationTrackerUI(userDetails)
        updateDistanceTrackerUI(userDetails)
        // The team card shows only when the member belongs to a team.
        binding.cvTeam.isVisible = userDetails.team != null
        binding.teamCard.updateData(userDetails)
        showLoader(false)
    }

    private fun updateDistanceTrackerUI(userDetails: Member) {
        // A missing target or total counts as 0.
        var targetAmount = userDetails.moveStats?.target?.value ?: 0.0
        val distanceAmount = userDetails.moveStats?.target?.currentTotal ?: 0.0
        val valueAddDistance = Target.parseCurrentTotal(distanceAmount, targetAmount)

        // The slider bounds are set only for a non-zero target, and valueTo is set before value.
        // The parsed total is clamped to the range from 0 to the target, then truncated. With a
        // target of 10, a total of 12.7 gives 10 and 3.6 gives 3. Any exception from the slider is
        // logged and not rethrown.
        if (targetAmount.toFloat() != 0.0f) {
            try {
                binding.distanceSeekbar.valueTo = targetAmount.toFloat()
                binding.distanceSeekbar.value = min(
                    max(0.0, valueAddDistance),
                    targetAmount.toFloat().toDouble()
                ).toInt().toFloat()
            } catch (e: Exception) {
                Timber.e(
                    "updateDistanceTrackerUI: targetAmount: %s",
                    targetAmount.toFloat()
                )
            }
        }

        val unit = localiseString(userDetails.moveStats?.target?.unit?.localisationResId ?: 0)
        val targetAmountInt = userDetails.moveStats?.target?.value?.roundToInt()
        val targetAmountIntText = "${targetAmountInt} $unit"

        // The description is hidden when it is null, empty or only whitespace.
        if (userDetails.moveStats?.target?.description.isNullOrEmpty() || userDetails.moveStats?.target?.description?.trim()
                ?.isEmpty() == true
        ) {
            binding.mtvDistanceMessage.visibility = View.GONE
        } else {
            binding.mtvDistanceMessage.text = userDetails.moveStats?.target?.description
            binding.mtvDistanceMessage.visibility = View.VISIBLE
        }

        // Whole totals lose their decimal part, so 5.0 prints as 5, while 5.5 stays 5.5.
        val amount =
            if (distanceAmount % 1.0 == 0.0) distanceAmount.toInt() else distanceAmount
        // Without a target, the dial shows the total and its unit. With a target, it shows the
        // total over the rounded target, such as "5 / 10" followed by the unit.
        binding.mtvMoveDial.text =
            if (targetAmount.toFloat() == 0.0f) "$amount $unit" else "$amount / $targetAmountIntText"

        binding.distanceSeekbar.isVisible = targetAmount.toFloat() != 0.0f
        binding.mtvDistanceHeading.text =
            localiseString(if (targetAmount.toFloat() == 0.0f) R.string.my_moves else R.string.my_move_goal)

        // The first character is title-cased with the default locale. An empty result hides the
        // move type view.
        val activityType = viewModel.getActivityTypes(userDetails.myowTarget?.activityTypes)
        val typePlaceHolderText = if (activityType.isNotEmpty()) {
            val firstChar = activityType[0]
            val firstCharCapitalized = if (firstChar.isLowerCase()) firstChar.titlecase(Locale.getDefault()) else firstChar.toString()
            firstCharCapitalized + activityType.substring(1)
        } else activityType

        binding.mtvMoveType.isVisible = typePlaceHolderText.isNotEmpty()
        binding.mtvMoveType.text = typePlaceHolderText
    }

    private fun updateDonationTrackerUI(userDetails: Member) {
        Timber.tag(TAG).d("updateDonationTrackerUI: ")

        var targetAmount = userDetails.fundraisingTarget?.value?.toDouble() ?: 0.0
        val currentTotalDonation = userDetails.fundraising?.amount ?: 0.0
        // The raised amount is clamped to the range from 0 to the target, then rounded. With a
        // target of 500, 620.4 gives 500 and 120.6 gives 121. With no target, the value is 0.
        val value = round(min(max(0.0, currentTotalDonation), targetAmount))

        if (targetAmount != 0.0) {
            try {
                // valueFrom is reset to 0 before valueTo and value are set.
                binding.seekbar.valueFrom = 0f
                binding.seekbar.valueTo = targetAmount.toFloat()
                binding.seekbar.value = value.roundToInt().toFloat()
            } catch (e: Exception) {
                Timber.e(
                    "updateDonationTrackerUI: targetAmount: %s",
                    targetAmount
                )
            }
        }

        // Shown by default. Only the no-goal, no-funds case below hides it again.
        binding.spTopMargin.visibility = View.VISIBLE

        // Three cases. A target at or below 0 with nothing raised hides every tracker and posts
        // NO_GOAL_NO_FUND. A target at or below 0 with money raised shows only the raised-so-far
        // part, removes the to-go highlight and posts NO_GOAL_BUT_FUND. Any positive target shows
        // both tracker groups and posts no message from here.
        if (targetAmount <= 0 && currentTotalDonation <= 0) {
            binding.groupAllFundTracker.visibility = View.GONE
            binding.space.visibility = View.GONE
            binding.spTop.visibility = View.GONE
            binding.spTopMargin.visibility = View.GONE
            viewModel.donateMessageLiveData.postValue(NO_GOAL_NO_FUND)

        } else if (targetAmount <= 0 && currentTotalDonation > 0) {
            binding.groupAllFundTracker.visibility = View.VISIBLE
            binding.groupFundTracker.visibility = View.GONE
            binding.mtvFundraisedSoFarLabel.visibility = View.VISIBLE
            binding.space.visibility = View.VISIBLE
            viewModel.highlightToGoAmountLiveData.postValue(false)
            viewModel.donateMessageLiveData.postValue(NO_GOAL_BUT_FUND)

        } else {
            binding.groupAllFundTracker.visibility = View.VISIBLE
            binding.groupFundTracker.visibility = View.VISIBLE
            binding.mtvFundraisedSoFarLabel.visibility = View.GONE
        }

    }

    private fun launchDonateWeb() {
        // Does nothing when there is no member or the member has no donate URI.
        miniMoSpaceViewModel.memberLiveData.value?.donateUri?.openInBrowser(requireContext())
    }


    override fun onClick(v: View?) {
        // Only the donate view is handled. Clicks from any other view are ignored.
        when (v?.id) {
            binding.tvDonate.id -> {
                Timber.tag(TAG).d("onClick: Donate clicked")
                launchDonateWeb()
            }
        }
    }


}
