/*
 * Shows a confirmation dialog whose title, message and button text come from the arguments Bundle
 * filled by newInstance, and runs a caller-supplied lambda when the button is pressed.
 * onCreateView inflates the binding, and onViewCreated then calls initView. initView first passes
 * the three views to localiseViews and then writes any argument strings over them.
 */
package com.jalreria.android.app.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jalreria.android.app.databinding.DialogConfirmationLeaveTeamBinding

class ConfirmationLeaveTeamDialogue : BaseDialogFragment() {

    /**
     * Lives only on this instance and is not stored in the arguments, so it must be set again on a
     * recreated fragment; while it is null, the button does nothing.
     */
    var dialogListener: (() -> Unit)? = null

    private var mBinding: DialogConfirmationLeaveTeamBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DialogConfirmationLeaveTeamBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        mBinding?.let {
            localiseViews(
                it.btnConfirm,
                it.mtvShareMessage,
                it.tvName
            )
        }

        // Each text is set only when its key is present, so a missing key leaves the text from the
        // layout or from localiseViews.
        getTitle()?.let { mBinding?.tvName?.text = it }
        getSubTitle()?.let { mBinding?.mtvShareMessage?.text = it }
        getButtonText()?.let { mBinding?.btnConfirm?.text = it }
        mBinding?.btnConfirm?.setOnClickListener {
            // Only invokes the listener, and the dialog is not dismissed here.
            dialogListener?.invoke()
        }
    }

    private fun getTitle(): String? = arguments?.getString(ARG_TITLE)
    private fun getSubTitle(): String? = arguments?.getString(ARG_SUBTITLE)
    private fun getButtonText(): String? = arguments?.getString(ARG_BUTTON_TEXT)


    companion object {
        private const val ARG_TITLE = "ARG_TITLE"
        private const val ARG_SUBTITLE = "ARG_SUBTITLE"
        private const val ARG_BUTTON_TEXT = "ARG_BUTTON_TEXT"

        // Passes the strings through arguments rather than constructor parameters, so they are
        // still available after the system recreates the fragment.
        fun newInstance(
            title: String,
            subTitle: String,
            buttonText: String,
        ): ConfirmationLeaveTeamDialogue {
            val bundle = Bundle().apply {
                putString(ARG_TITLE, title)
                putString(ARG_SUBTITLE, subTitle)
                putString(ARG_BUTTON_TEXT, buttonText)
            }
            return ConfirmationLeaveTeamDialogue().apply { arguments = bundle }
        }
    }
}
