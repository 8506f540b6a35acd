/*
 * A confirmation dialog whose title, message and two button labels come from the arguments that
 * newInstance builds. Once the view exists, initView fills the texts and handleListener wires the
 * clicks. The positive action sends true to dialogListener, and cancel only dismisses. No path in
 * this dialog ever reports false.
 */
package com.jalreria.android.app.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jalreria.android.app.databinding.DialogStreamFeedActionBinding

class StreamDeleteCommentDialog : BaseDialogFragment() {

    /**
     * Receives true on the positive action. The dialog stays open, so the caller decides when to
     * close it.
     */
    var dialogListener: ((Boolean) -> Unit)? = null

    private var mBinding: DialogStreamFeedActionBinding? = null

    companion object {
        private const val ARG_TITLE_TEXT = "ARG_TITLE_TEXT"
        private const val ARG_MESSAGE_TEXT = "ARG_MESSAGE_TEXT"
        private const val ARG_POSITIVE_BUTTON_TEXT = "ARG_POSITIVE_BUTTON_TEXT"
        private const val ARG_CANCEL_BUTTON_TEXT = "ARG_CANCEL_BUTTON_TEXT"
        private const val ARG_CANCEL_VISIBILITY = "ARG_CANCEL_VISIBILITY"

        /**
         * Null texts are stored as null and read back as empty strings. showCancel decides whether
         * the cancel view is forced visible.
         */
        fun newInstance(
            titleText: String?,
            messageText: String?,
            buttonTextPositive: String?,
            buttonTextCancel: String?,
            showCancel: Boolean
        ): StreamDeleteCommentDialog {
            val args = Bundle()
            args.putString(ARG_TITLE_TEXT, titleText)
            args.putString(ARG_MESSAGE_TEXT, messageText)
            args.putString(ARG_POSITIVE_BUTTON_TEXT, buttonTextPositive)
            args.putString(ARG_CANCEL_BUTTON_TEXT, buttonTextCancel)
            args.putBoolean(ARG_CANCEL_VISIBILITY, showCancel)
            val fragment = StreamDeleteCommentDialog()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        mBinding =
                DialogStreamFeedActionBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        handleListener()
    }

    private fun initView() {
        mBinding?.tvAlertTitle?.text = getTitleText()
        mBinding?.tvAlertMessage?.text = getMessageText()

        mBinding?.tvViewPositiveAction?.text = getButtonPositiveText()
        mBinding?.tvViewCancel?.text = getButtonCancelText()

        // Only ever sets VISIBLE. When the flag is false, the cancel view keeps the visibility the
        // layout gives it.
        if (isShowCancel()) mBinding?.tvViewCancel?.visibility = View.VISIBLE
    }

    private fun handleListener() {
        mBinding?.tvViewPositiveAction?.setOnClickListener {
            dialogListener?.invoke(true)
        }

        // Cancel closes the dialog without calling dialogListener.
        mBinding?.tvViewCancel?.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Each getter falls back to an empty string when the arguments or the key are missing.
     */
    private fun getTitleText(): String {
        return arguments?.getString(ARG_TITLE_TEXT) ?: ""
    }

    private fun getMessageText(): String {
        return arguments?.getString(ARG_MESSAGE_TEXT) ?: ""
    }

    private fun getButtonPositiveText(): String {
        return arguments?.getString(ARG_POSITIVE_BUTTON_TEXT) ?: ""
    }

    private fun getButtonCancelText(): String {
        return arguments?.getString(ARG_CANCEL_BUTTON_TEXT) ?: ""
    }

    /**
     * Gives false when there are no arguments.
     */
    private fun isShowCancel(): Boolean {
        return arguments?.getBoolean(ARG_CANCEL_VISIBILITY) ?: false
    }

}
