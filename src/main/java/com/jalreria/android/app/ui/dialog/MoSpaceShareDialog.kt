/*
 * Shows a share sheet for a Mo Space link. newInstance stores the URL, an optional title and
 * subtitle, and a team-screen flag in the fragment arguments, and private getters read them back
 * on every use. When the view is created, initView draws a QR code of the URL and sets the texts
 * for the team or non-team variant. It also wires the share button to analytics plus
 * dialogListener, and the preview button to navigation. onResume starts a screen-time event and
 * onPause ends it through properties held by jalreriaViewModel, so the two calls must stay paired.
 */
package com.jalreria.android.app.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.jalreria.android.app.R
import com.jalreria.android.app.databinding.DialogMoSpaceShareBinding
import com.jalreria.android.app.utils.getSharableQrCode
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class MoSpaceShareDialog : BaseDialogFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; every access goes through ?., so calls
     * made while no view exists do nothing.
     */
    private var mBinding: DialogMoSpaceShareBinding? = null

    companion object {
        /**
         * Creates a new dialog instance with the given arguments.
         */
        fun newInstance(
            shareUrl: String,
            title: String? = null,
            subTitle: String? = null,
            isFromTeamScreen: Boolean = false
        ): MoSpaceShareDialog {
            val args = Bundle()
            args.putString(ARG_SHARE_URL, shareUrl)
            args.putString(ARG_TITLE, title)
            args.putString(ARG_SUBTITLE, subTitle)
            args.putBoolean(ARG_IS_FROM_TEAM_SCREEN, isFromTeamScreen)
            val fragment = MoSpaceShareDialog()
            fragment.arguments = args
            return fragment
        }

        private const val ARG_SHARE_URL = "ARG_SHARE_URL"
        private const val ARG_TITLE = "ARG_TITLE"
        private const val ARG_SUBTITLE = "ARG_SUBTITLE"
        private const val ARG_IS_FROM_TEAM_SCREEN = "ARG_IS_FROM_TEAM_SCREEN"
    }

    /**
     * Invoked on every share-button click, after the analytics calls; if it is null the click only
     * records analytics.
     */
    var dialogListener: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DialogMoSpaceShareBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here keeps the fragment from holding the destroyed view hierarchy.
        mBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        dialogViewModel.track(
            "screenName",
            mapOf<String, String>(
                "screen_name" to "Share Mo Space screen",
                "screen_class" to this::class.java.simpleName
            )
        )
    }

    private fun initView() {
        mBinding?.apply {
            localiseViews(tvName, btnShareAsLink, mtvShareMessage, tvQrInstruction, btnPreview)
        }
        // Pixel size comes from the width_qr dimension, so the bitmap follows screen density.
        val qrSize = resources.getDimensionPixelSize(R.dimen.width_qr)
        title?.apply {
            mBinding?.tvName?.text = this
        }
        subTitle?.apply {
            mBinding?.btnPreview?.text = this
        }
        // A null result leaves ivQrCode as laid out; with no URL argument, shareUrl is the empty
        // string and is still passed in.
        getSharableQrCode(shareUrl, qrSize)?.apply {
            mBinding?.ivQrCode?.setImageBitmap(this)
        }
        mBinding?.btnShareAsLink?.setOnClickListener {
            // Team-screen clicks log one click_cta event labelled "Preview MoSpace"; other clicks
            // log click_cta with "Send a Link" plus a Mixpanel button_clicked event.
            if (isFromTeamScreen) {
                dialogViewModel.track(
                    "click_cta",
                    mapOf<String, String>(
                        "button_text" to "Preview MoSpace",
                        "screen_name" to "Share Mo Space screen"
                    )
                )
            } else {
                dialogViewModel.track(
                    "click_cta",
                    mapOf<String, String>(
                        "button_text" to "Send a Link",
                        "screen_name" to "Share Mo Space screen"
                    )
                )

                jalreriaViewModel.trackMixPanel(
                    "button_clicked", mapOf<String, String>(
                        "screen_name" to "Share Mo Space",
                        "button_text" to "Send a Link",
                        "context" to "Share_Mo_Space"
                    )
                )
            }
            dialogListener?.invoke()
        }
        mBinding?.btnPreview?.setOnClickListener {
            navigateToMiniMoSpace()
        }
        // Both branches assign tvName and btnPreview, so these texts are the ones the views end
        // with; the team title is two localised strings joined by a newline.
        if (isFromTeamScreen) {
            //Preview Team
            mBinding?.tvName?.text = jalreriaViewModel.localiseString(
                requireActivity(),
                R.string.localise_share_team_mospace_title_one
            ) +
                    "\n" + jalreriaViewModel.localiseString(
                requireActivity(),
                R.string.localise_share_team_mospace_title_two
            )
            mBinding?.btnPreview?.text = jalreriaViewModel.localiseString(
                requireActivity(),
                R.string.localise_mogress_share_dialog_previewteam
            )
        } else {
            //Preview Mini MoSpace
            mBinding?.tvName?.text = jalreriaViewModel.localiseString(
                requireActivity(),
                R.string.mini_mo_space_share_title
            )
            mBinding?.btnPreview?.text = jalreriaViewModel.localiseString(
                requireActivity(),
                R.string.localize_preview
            )
        }
        // requireContext and requireActivity throw if the fragment is detached; initView only runs
        // from onViewCreated, when it is attached.
        mBinding?.tvQrInstruction?.text = jalreriaViewModel.localiseString(
            requireContext(),
            R.string.localize_scan_to_donate
        )
        mBinding?.btnShareAsLink?.text = jalreriaViewModel.localiseString(
            requireActivity(),
            R.string.localize_share_as_link
        )
    }

    private fun navigateToMiniMoSpace() {
        findNavController().navigate(
            R.id.miniMoSpaceFragment,
            Bundle().apply {
                // If getMember returns null, USER_ID is stored with a null value and the mini Mo
                // Space screen receives no id.
                putString(
                    "USER_ID",
                    jalreriaViewModel.memberRepository.getMember()?.id
                )
            })

    }

    /**
     * Recomputed from arguments on each read; a missing bundle or key yields "" here, null for
     * title and subTitle, and false for isFromTeamScreen.
     */
    private val shareUrl: String
        get() = arguments?.getString(ARG_SHARE_URL, "") ?: ""

    private val title: String?
        get() = arguments?.getString(ARG_TITLE)

    private val subTitle: String?
        get() = arguments?.getString(ARG_SUBTITLE)

    private val isFromTeamScreen: Boolean
        get() = arguments?.getBoolean(ARG_IS_FROM_TEAM_SCREEN) ?: false

    override fun onResume() {
        super.onResume()
        // Starting on resume and ending on pause makes each visible stretch, including a return
        // from the background, its own screen-time event.
        startTrackScreenTimeEvent()
    }

    override fun onPause() {
        super.onPause()
        endTrackScreenTimeEvent()
    }

    private fun startTrackScreenTimeEvent() {
        jalreriaViewModel.startScreenTimeEvent()
        jalreriaViewModel.setProperties(JSONObject().apply {
            put("screen_name", "Share Mo Space")
            put("previous_screen_name", "Mo Space")
            put("context", "Share_Mo_Space")
            // Locale.US keeps the digits ASCII whatever the device locale; the Z pattern appends a
            // numeric zone offset such as +0000.
            put(
                "view_date",
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).format(
                    Date()
                )
            )
        })
    }

    private fun endTrackScreenTimeEvent() {
        // When getProperties returns null, no end event is sent.
        jalreriaViewModel.getProperties()?.apply {
            jalreriaViewModel.endScreenTimeEvent(this)
        }
    }
}
