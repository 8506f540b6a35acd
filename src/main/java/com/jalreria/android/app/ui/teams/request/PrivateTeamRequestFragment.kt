/*
 * Shows the member's pending request to join a private team and lets them cancel it. When the view
 * is created, the fragment fills in the fixed localised text, wires the cancel button, and starts
 * observing the view model's errors and the shared member data. Cancelling calls the view model.
 * If the result is null, the member is reloaded, and the new member value makes updateValuesToUi
 * leave the screen because the request is gone. onAttach must run before initView because initView
 * reads mContext.
 */
package com.jalreria.android.app.ui.teams.request

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.jalreria.android.app.R
import com.jalreria.android.app.databinding.FragmentPrivateTeamRequestBinding
import com.jalreria.android.app.model.Member
import com.jalreria.android.app.ui.teams.BaseTeamFragment
import com.jalreria.android.app.utils.showSnackbar
import com.jalreria.android.app.utils.toDp

class PrivateTeamRequestFragment : BaseTeamFragment() {

    private lateinit var mContext: Context
    /**
     * Set in onCreateView, and every later use goes through safe calls, so the UI code does
     * nothing while no view is inflated.
     */
    private var mBinding: FragmentPrivateTeamRequestBinding? = null

    /**
     * Built lazily on first access through the factory from graph.
     */
    private val viewModel: PrivateTeamRequestViewModel by viewModels {
        graph.privateTeamRequestViewModelFactory()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Kept so initView can localise strings through jalreriaViewModel.
        mContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentPrivateTeamRequestBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        setListeners()
        // Every error the view model emits is shown as a snackbar on the root view, tied to the
        // view lifecycle.
        viewModel.error.observe(viewLifecycleOwner) {
            view.rootView.showSnackbar(it, true)
        }
        jalreriaViewModel.memberLiveData.observe(viewLifecycleOwner) {
            updateValuesToUi(it)
        }
    }


    /**
     * Hides the loader, then decides whether to stay. With neither a request nor a team, the
     * request was cancelled, so a message shows and the screen pops. With a team already joined,
     * it pops silently. The fields below are still filled in either way.
     */
    private fun updateValuesToUi(member: Member) {
        showLoader(false)
        if ((member.teamJoinRequest == null && member.team == null)) {
            view?.rootView?.showSnackbar(localiseString(R.string.localize_request_cancel_message), false)
            findNavController().popBackStack()
        } else if (member.team != null) {
            findNavController().popBackStack()
        }
        member.teamJoinRequest?.requestedTeam?.run {
            mBinding?.tvTeamName?.text = fullName
            // For example, a totalNumMembers that converts to 3 picks "members" and 1 picks
            // "member". The text becomes "3  members" with two spaces, and it is empty when the
            // count is null.
            val memberCount =
                totalNumMembers?.toInt()?.let {
                    if (it > 1) {
                        localiseString(R.string.members)
                    } else localiseString(R.string.member)
                }
            mBinding?.tvMemberCount?.text = totalNumMembers?.let {
                "$it  $memberCount"
            } ?: ""
            // Loads the thumbnail at 100.toDp with no disk cache, so it is refetched each time.
            // The default team icon covers both loading and failure.
            mBinding?.let {
                Glide
                    .with(requireActivity())
                    .load(thumbURL)
                    .override(100.toDp)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .placeholder(R.drawable.ic_team_default_icon)
                    .error(R.drawable.ic_team_default_icon)
                    .into(it.ivTeamImage)
            }
        }
        // Renders as the name, two spaces, then the localised captain label.
        member.teamJoinRequest?.teamCaptainName?.let {
            mBinding?.tvCaptainName?.text =
                it.plus("  ").plus(localiseString(R.string.captain_in_brackets))
        }
    }

    private fun setListeners() {
        mBinding?.tvCancelRequest?.setOnClickListener {
            showLoader(true)
            // The member id may be null if no member has loaded yet, and it is passed on as is.
            viewModel.cancelTeamRequest(jalreriaViewModel.memberLiveData.value?.id)
                .observe(viewLifecycleOwner) {
                    // A non-null result is treated as a failure, so the loader is hidden and the
                    // message is shown. Null means success, and the loader then stays until the
                    // reloaded member reaches updateValuesToUi.
                    if (it != null) {
                        showLoader(false)
                        view?.rootView?.showSnackbar(it.message.toString(), true)
                    } else {
                        jalreriaViewModel.reloadCurrentMember()
                    }
                }
        }
    }

    private fun initView() {
        mBinding?.run {
            tvRequestMessage.text =
                jalreriaViewModel.localiseString(mContext, R.string.private_team_request_message)
            tvCancelRequest.text =
                jalreriaViewModel.localiseString(mContext, R.string.cancel_request)
        }
    }

    /**
     * Sends a screen-view event each time the fragment starts, including on return from the
     * background.
     */
    override fun onStart() {
        super.onStart()
        jalreriaViewModel.track(
            "screenName", mapOf(
                "screen_name" to "Private team request Screen",
                "screen_class" to PrivateTeamRequestFragment::class.java.simpleName
            )
        )
    }
}
