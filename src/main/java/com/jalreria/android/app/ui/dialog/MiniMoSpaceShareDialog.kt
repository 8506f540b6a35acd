/*
 * Shows a share dialog with a QR code built from a share URL, a heading, an instruction line and a
 * share-as-link button, plus a user card filled from a MiniProfile in mini profile mode.
 * newInstance stores every input in the fragment arguments, and initView reads them back through
 * private getters once the view exists. The heading is assigned several times in sequence, so the
 * last assignment wins: a passed title beats the built two-line heading, and mini profile mode
 * sets the heading once more. onResume starts a screen-time event with its properties, and onPause
 * ends it using the properties read back from the view model.
 */
package com.jalreria.android.app.ui.dialog

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.jalreria.android.app.R
import com.jalreria.android.app.analytics.MixpanelConstants
import com.jalreria.android.app.databinding.DialogMiniMoSpaceShareBinding
import com.jalreria.android.app.model.Member.MiniProfile
import com.jalreria.android.app.utils.getSharableQrCode
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.json.JSONObject

class MiniMoSpaceShareDialog : BaseDialogFragment() {

    companion object {

        private const val ARG_MINI_PROFILE = "ARG_MINI_PROFILE"
        private const val ARG_TITLE = "ARG_TITLE"
        private const val ARG_SHARE_URL = "ARG_SHARE_URL"
        private const val ARG_IS_FROM_TEAM_SCREEN = "ARG_IS_FROM_TEAM_SCREEN"

        private const val ARG_IS_SHARE_MINI_MO_SPACE = "ARG_IS_SHARE_MINI_MO_SPACE"

        /**
         * Only shareUrl is required. A null title is stored as null, so getTitle can return null
         * and the fallback headings in initView then apply; a null miniProfile is also stored and
         * read back as null.
         */
        fun newInstance(
            shareUrl: String,
            title: String? = null,
            isFromTeamScreen: Boolean = false,
            isShareMiniMoSpace: Boolean = false,
            miniProfile: MiniProfile? = null
        ): MiniMoSpaceShareDialog {
            return MiniMoSpaceShareDialog().apply {
                arguments = Bundle().apply {
                    putString(ARG_SHARE_URL, shareUrl)
                    putString(ARG_TITLE, title)
                    putBoolean(ARG_IS_FROM_TEAM_SCREEN, isFromTeamScreen)
                    putBoolean(ARG_IS_SHARE_MINI_MO_SPACE, isShareMiniMoSpace)
                    putParcelable(ARG_MINI_PROFILE, miniProfile)
                }
            }
        }
    }

    private var mBinding: DialogMiniMoSpaceShareBinding? = null
    /**
     * Invoked when the share-as-link button is tapped, after the analytics event is sent. It is a
     * plain field, so a fragment recreated by the system starts with it null.
     */
    var dialogListener: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        mBinding = DialogMiniMoSpaceShareBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onResume() {
        super.onResume()
        startTrackScreenTimeEvent()
    }

    private fun initView() {
        mBinding?.apply {
            localiseViews(tvName, btnShareAsLink, tvQrInstruction)
        }
        // Size in pixels passed to getSharableQrCode, read from the width_qr dimension resource.
        val qrCodeSize = resources.getDimensionPixelSize(R.dimen.width_qr)

        mBinding?.tvName?.text =
            jalreriaViewModel.localiseString(
                requireActivity(),
                R.string.mini_mo_space_share_title
            )
        if (getTitle() != null) {
            mBinding?.tvName?.text = getTitle()
        }
        // If getSharableQrCode returns null, no bitmap is set and the image view keeps its layout
        // content. An empty URL from getShareUrl still goes through this call.
        getSharableQrCode(getShareUrl(), qrCodeSize)?.run {
            mBinding?.ivQrCode?.apply {
                setImageBitmap(this@run)
            }
        }
        // The button_clicked event is logged with fixed names before the listener runs, so it is
        // sent even when no listener is set.
        mBinding?.btnShareAsLink?.setOnClickListener {
            jalreriaViewModel.trackMixPanel(
                "button_clicked", mapOf(
                    "screen_name" to "Share Mo Space",
                    "button_text" to "Send a Link",
                    "context" to "Fundraiser_Details",
                )
            )
            dialogListener?.invoke()
        }

        // Both branches start with the same first line and differ only in the second line: the
        // team subtitle on the team screen, otherwise the user info card title. The two lines are
        // joined with a newline.
        var toolbarTitle: String
        if (isFromTeamScreen()) {
            toolbarTitle =
                jalreriaViewModel.localiseString(
                    requireActivity(),
                    R.string.localise_share_team_mospace_title_one
                )
            val subtitle =
                jalreriaViewModel.localiseString(
                    requireActivity(),
                    R.string.localise_share_team_mospace_title_two
                )
            toolbarTitle += "\n$subtitle"
        } else {
            toolbarTitle =
                jalreriaViewModel.localiseString(
                    requireActivity(),
                    R.string.localise_share_team_mospace_title_one
                )
            val subtitle =
                jalreriaViewModel.localiseString(
                    requireActivity(),
                    R.string.localise_mospace_userinfocard_title
                )
            toolbarTitle += "\n$subtitle"
        }

        mBinding?.apply {
            // A passed title takes priority over the built two-line heading, and this assignment
            // replaces the headings set above.
            tvName.text = getTitle() ?: toolbarTitle
            tvQrInstruction.text = jalreriaViewModel.localiseString(
                requireContext(),
                R.string.localize_scan_to_donate
            )
            btnShareAsLink.text = jalreriaViewModel.localiseString(
                requireActivity(),
                R.string.localize_share_as_link
            )
            // clUserView is nullable in the binding, so it is shown only in mini profile mode and
            // only when the inflated layout contains it.
            clUserView?.isVisible = isShareMiniMoSpace()
        }

        // In mini profile mode the heading falls back to the mini share string rather than the
        // two-line heading. A missing profile leaves the card unfilled, but it stays visible.
        if (isShareMiniMoSpace()) {
            getMiniProfile()?.let {
                mBinding?.clUserView?.updateData(it)
            }
            mBinding?.tvName?.text = getTitle() ?:
                jalreriaViewModel.localiseString(
                    requireActivity(),
                    R.string.mini_mo_space_share_title
                )
            mBinding?.tvQrInstruction?.text =
                jalreriaViewModel.localiseString(
                    requireActivity(),
                    R.string.localize_scan_to_donate
                )
        }
    }

    /**
     * A missing argument gives an empty string, so the QR call never receives null.
     */
    private fun getShareUrl(): String {
        return arguments?.getString(ARG_SHARE_URL) ?: ""
    }

    private fun getTitle(): String? {
        return arguments?.getString(ARG_TITLE)
    }

    private fun isFromTeamScreen(): Boolean {
        // getBoolean already returns false for an absent key, so the elvis only covers missing
        // arguments.
        return arguments?.getBoolean(ARG_IS_FROM_TEAM_SCREEN) ?: false
    }

    private fun isShareMiniMoSpace(): Boolean {
        return arguments?.getBoolean(ARG_IS_SHARE_MINI_MO_SPACE) ?: false
    }

    private fun getMiniProfile(): MiniProfile? {
        // The typed getParcelable exists only from API 33 (TIRAMISU). Older versions use the
        // untyped call with a safe cast, which yields null for a missing key or a value of another
        // type.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable(ARG_MINI_PROFILE, MiniProfile::class.java)
        } else {
            arguments?.getParcelable<Parcelable>(ARG_MINI_PROFILE) as? MiniProfile
        }
    }

    override fun onPause() {
        super.onPause()
        endTrackScreenTimeEvent()
    }

    /**
     * The timer is started first, then the properties are stored, including the current time
     * formatted as yyyy-MM-dd'T'HH:mm:ssZ. Locale.US keeps the digits and format the same whatever
     * the device locale.
     */
    private fun startTrackScreenTimeEvent() {
        jalreriaViewModel.startScreenTimeEvent()
        jalreriaViewModel.setProperties(
            JSONObject().apply {
                put("screen_name", "Share Mo Space")
                put("previous_screen_name", MixpanelConstants.MP_PREVIOUS_SCREEN)
                put("context", "Fundraiser_Details")
                put(
                    "view_date",
                    SimpleDateFormat(
                        "yyyy-MM-dd'T'HH:mm:ssZ",
                        Locale.US
                    ).format(Date())
                )
            }
        )
    }

    /**
     * The event is ended only when properties are available; if getProperties returns null,
     * nothing is sent.
     */
    private fun endTrackScreenTimeEvent() {
        val props = jalreriaViewModel.getProperties()
        if (props != null) {
            jalreriaViewModel.endScreenTimeEvent(props)
        }
    }

}
