/*
 * Shows an alert with a title, a message and one OK button, filled from the three texts that
 * newInstance stores in the arguments; absent values show as empty text. Pressing the button just
 * dismisses the dialog.
 */
package com.jalreria.android.app.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jalreria.android.app.databinding.DialogSameUserActionAlertBinding

class SameUserActionAlertDialog : BaseDialogFragment() {

    companion object {
        private const val ARG_TITLE_TEXT = "ARG_TITLE_TEXT"
        private const val ARG_MESSAGE_TEXT = "ARG_MESSAGE_TEXT"
        private const val ARG_BUTTON_TEXT = "ARG_BUTTON_TEXT"
        /**
         * The texts go into the arguments rather than into fields, so they are read back after the
         * fragment is rebuilt on recreation.
         */
        fun newInstance(titleText: String, messageText: String, buttonText: String): SameUserActionAlertDialog {
            val bundle = Bundle()
            bundle.putString(ARG_TITLE_TEXT, titleText)
            bundle.putString(ARG_MESSAGE_TEXT, messageText)
            bundle.putString(ARG_BUTTON_TEXT, buttonText)
            val fragment = SameUserActionAlertDialog()
            fragment.arguments = bundle
            return fragment
        }
    }

    var dialogListener: ((result: Boolean) -> Unit)? = null

    private var mBinding: DialogSameUserActionAlertBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DialogSameUserActionAlertBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        // This runs from onViewCreated, after onCreateView has set mBinding, so the safe calls
        // here find a binding.
        mBinding?.tvAlertTitle?.text = getTitleText()
        mBinding?.tvAlertMessage?.text = getMessageText()
        mBinding?.btnOk?.text = getButtonText()
        mBinding?.btnOk?.setOnClickListener {
            // The button only closes the dialog; nothing else runs on click.
            dialog?.dismiss()
        }
    }

    private fun getTitleText(): String {
        // The arguments are null only when the fragment was created without newInstance; each
        // getter then returns an empty string.
        return arguments?.getString(ARG_TITLE_TEXT) ?: ""
    }

    private fun getMessageText(): String {
        return arguments?.getString(ARG_MESSAGE_TEXT) ?: ""
    }

    private fun getButtonText(): String {
        return arguments?.getString(ARG_BUTTON_TEXT) ?: ""
    }

}
