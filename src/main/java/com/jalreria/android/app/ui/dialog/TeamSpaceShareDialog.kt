/*
 * Shows a dialog for sharing a team space: a QR code of the share URL, a share-as-link button and
 * a preview button. newInstance packs the URLs, an optional title and subtitle, and a team-screen
 * flag into the fragment arguments, and the private getters read them back with fallbacks.
 * onViewCreated fills the views and logs a screen view, while onResume and onPause bracket a
 * screen-time event on jalreriaViewModel. The share-as-link click only logs and calls
 * dialogListener, so the host decides how to share, and the preview click hands the preview URL to
 * an ACTION_VIEW intent.
 */
package com.jalreria.android.app.ui.dialog

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jalreria.android.app.R
import com.jalreria.android.app.databinding.DialogTeamSpaceShareBinding
import com.jalreria.android.app.utils.getSharableQrCode
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.json.JSONObject

class TeamSpaceShareDialog : BaseDialogFragment() {

    /**
     * Set in onCreateView; every later access uses safe calls, so view work is skipped while it is
     * null.
     */
    private var mBinding: DialogTeamSpaceShareBinding? = null
    /**
     * Host callback with no arguments, called after the share-as-link click is tracked; if it is
     * unset the click only logs.
     */
    var dialogListener: (() -> Unit)? = null

    /**
     * Reads the preview URL from arguments at click time and hands it to whatever activity handles
     * ACTION_VIEW for it.
     */
    private fun launchPreview() {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getSharePreviewUrl())))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment returns the root and the framework attaches
        // it.
        mBinding = DialogTeamSpaceShareBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs before the screen-view event, so the views are filled by the time it is
        // logged.
        initView()

        dialogViewModel.track(
            "screenName",
            mapOf(
                "screen_name" to "Share Team's Mo Space",
                "screen_class" to TeamSpaceShareDialog::class.java.simpleName
            )
        )
    }

    override fun onResume() {
        super.onResume()
        // Pairs with endTrackScreenTimeEvent in onPause, so each resume–pause cycle forms one
        // timed interval.
        startTrackScreenTimeEvent()
    }

    private fun initView() {
        mBinding?.let {
            localiseViews(it.tvName, it.btnShareAsLink, it.tvQrInstruction, it.btnPreview)
        }
        // The QR bitmap size comes from a dimension resource in pixels, so it follows the device
        // density.
        val sizePx = resources.getDimensionPixelSize(R.dimen.width_qr_new)
        // The title and subtitle are applied only when non-null; a null argument leaves the layout
        // text in place.
        getTitle()?.let {
            mBinding?.tvName?.text = it
        }
        getSubTitle()?.let {
            mBinding?.btnPreview?.text = it
        }

        // A missing share URL argument arrives here as an empty string; when the call yields null,
        // ivQrCode is left untouched.
        getSharableQrCode(getShareUrl(), sizePx)?.let {
            mBinding?.ivQrCode?.setImageBitmap(it)
        }

        mBinding?.btnShareAsLink?.setOnClickListener {
            // The team-screen flag chooses which analytics events fire: two events in team mode,
            // one otherwise.
            if (isFromTeamScreen()) {
                dialogViewModel.track(
                    "click_cta", mapOf(
                        "button_text" to "Preview Team Space",
                        "screen_name" to "Share Mo Space screen"
                    )
                )

                jalreriaViewModel.trackMixPanel(
                    "button_clicked",
                    mapOf(
                        "screen_name" to "Share Team Space",
                        "button_text" to "Share as Link",
                        "context" to "Team_Space"
                    )
                )

            }else{
                dialogViewModel.track("click_cta", mapOf(
                    "button_text" to "Send a Link",
                    "screen_name" to "Share Mo Space screen"
                ))
            }

            // Runs after tracking in both branches, so the host is notified whichever mode the
            // dialog is in.
            dialogListener?.invoke()
        }
        mBinding?.btnPreview?.setOnClickListener {
            jalreriaViewModel.trackMixPanel(
                "button_clicked",
                mapOf(
                    "screen_name" to "Share Team Space",
                    "button_text" to "Preview",
                    "context" to "Team_Space"
                )
            )
            // The preview click logs one event, then leaves the dialog's control flow to the
            // external handler.
            launchPreview()
        }

        // These assignments run after the argument-based ones above, so tvName and btnPreview
        // always end with these localised strings, whichever branch is taken.
        if(isFromTeamScreen()){
            mBinding?.tvName?.text = jalreriaViewModel.localiseString(requireActivity(),R.string.localize_share_your_team_space)
            mBinding?.mtvShareMessage?.text = jalreriaViewModel.localiseString(requireActivity(),R.string.localize_team_share_message)
            mBinding?.btnPreview?.text = jalreriaViewModel.localiseString(requireActivity(),R.string.localize_preview)
        }else{
            mBinding?.tvName?.text = jalreriaViewModel.localiseString(requireActivity(),R.string.localise_share_team_mospace_title_one) + "\n" + jalreriaViewModel.localiseString(requireActivity(),R.string.localise_mospace_userinfocard_title)
            mBinding?.btnPreview?.text = jalreriaViewModel.localiseString(requireActivity(),R.string.localise_mogress_share_dialog_preview)
        }
        // These two labels are set the same way in both modes.
        mBinding?.tvQrInstruction?.text = jalreriaViewModel.localiseString(requireContext(),R.string.localize_scan_to_donate)
        mBinding?.btnShareAsLink?.text = jalreriaViewModel.localiseString(requireActivity(),R.string.localize_share_as_link)
    }

    override fun onPause() {
        super.onPause()
        endTrackScreenTimeEvent()
    }

    private fun startTrackScreenTimeEvent(){
        jalreriaViewModel.startScreenTimeEvent()
        // The stored properties are read back in endTrackScreenTimeEvent, so they must be set here
        // before any pause.
        jalreriaViewModel.setProperties(JSONObject().apply {
            put("screen_name", "Share Team Space")
            put("previous_screen_name", "Team Space")
            put("context", "Team_Space")
            // Locale.US keeps the digits ASCII whatever the device locale; Z appends a numeric
            // offset such as +0530.
            put("view_date", SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).format(
                Date()
            ))
        })
    }

    private fun endTrackScreenTimeEvent(){
        // The event ends only when properties were stored, so a pause with none sends nothing.
        if(jalreriaViewModel.getProperties()!=null) {
            val params = jalreriaViewModel.getProperties()!!
            jalreriaViewModel.endScreenTimeEvent(params)
        }
    }

    /**
     * A missing bundle or key gives an empty string rather than null.
     */
    private fun getShareUrl(): String {
        return arguments?.getString(ARG_SHARE_URL) ?: ""
    }

    private fun getSharePreviewUrl(): String {
        return arguments?.getString(ARG_SHARE_PREVIEW_URL) ?: ""
    }

    /**
     * Null when newInstance got no title; the same holds for the subtitle getter below.
     */
    private fun getTitle(): String? {
        return arguments?.getString(ARG_TITLE)
    }

    private fun getSubTitle(): String? {
        return arguments?.getString(ARG_SUBTITLE)
    }

    private fun isFromTeamScreen(): Boolean {
        // Defaults to false when there are no arguments; getBoolean also returns false for a
        // missing key.
        return arguments?.getBoolean(ARG_IS_FROM_TEAM_SCREEN)?:false
    }

    companion object {

        private const val ARG_SHARE_URL = "ARG_SHARE_URL"
        private const val ARG_SHARE_PREVIEW_URL = "ARG_SHARE_PREVIEW_URL"
        private const val ARG_TITLE = "ARG_TITLE"
        private const val ARG_SUBTITLE = "ARG_SUBTITLE"
        private const val ARG_IS_FROM_TEAM_SCREEN = "ARG_IS_FROM_TEAM_SCREEN"


        /**
         * The values travel through fragment arguments, so they survive when the system recreates
         * the fragment.
         */
        fun newInstance(
            shareUrl: String,
            sharePreviewUrl: String,
            title: String?=null,
            subTitle: String?=null,
            isFromTeamScreen: Boolean = false
        ): TeamSpaceShareDialog {

            val fragment = TeamSpaceShareDialog()
            fragment.arguments = Bundle().apply {
                putString(ARG_SHARE_URL, shareUrl)
                putString(ARG_SHARE_PREVIEW_URL, sharePreviewUrl)
                // A null title or subtitle is stored as null, so getTitle and getSubTitle return
                // null.
                putString(ARG_TITLE, title)
                putString(ARG_SUBTITLE, subTitle)
                putBoolean(ARG_IS_FROM_TEAM_SCREEN, isFromTeamScreen)
            }
            return fragment
        }
    }
}
