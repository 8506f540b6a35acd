/*
 * Shows a one-button alert whose title, message and button texts come from the arguments set by
 * newInstance, and shows any missing value as empty text. The dialog closes when the button is
 * pressed, and also whenever the fragment pauses, so it does not stay up once the app goes to the
 * background.
 */
package com.jalreria.android.app.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jalreria.android.app.databinding.DialogSmsConsentBinding
import timber.log.Timber

class SMSConsentDialog : BaseDialogFragment() {

    companion object {

        private const val ARG_TITLE_TEXT = "ARG_TITLE_TEXT"
        private const val ARG_MESSAGE_TEXT = "ARG_MESSAGE_TEXT"
        private const val ARG_BUTTON_TEXT = "ARG_BUTTON_TEXT"
        /**
         * Null texts are allowed here; the getters below turn them into empty strings.
         */
        fun newInstance(titleText: String?, messageText: String?, buttonText: String?): SMSConsentDialog {
            val bundle = Bundle()
            bundle.putString(ARG_TITLE_TEXT, titleText)
            bundle.putString(ARG_MESSAGE_TEXT, messageText)
            bundle.putString(ARG_BUTTON_TEXT, buttonText)
            val fragment = SMSConsentDialog()
            fragment.arguments = bundle
            return fragment
        }
    }

    private var mBinding: DialogSmsConsentBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DialogSmsConsentBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding?.tvAlertTitle?.text = getTitleText()
        mBinding?.tvAlertMessage?.text = getMessageText()
        mBinding?.btnOk?.text = getButtonText()
        handleListener()
    }

    override fun onPause() {
        super.onPause()
        Timber.tag("LoginFragmentLifeCycle").d("onPause: dialog")
        // This runs on every pause, including one caused by other UI covering the app, so the
        // dialog is already gone when the user returns.
        dismiss()
    }

    private fun handleListener() {
        mBinding?.btnOk?.setOnClickListener {
            dialog?.dismiss()
        }
    }

    private fun getTitleText(): String {
        // The arguments are null only when the fragment was built without newInstance; the text
        // then falls back to empty.
        return arguments?.getString(ARG_TITLE_TEXT) ?: ""
    }

    private fun getMessageText(): String {
        return arguments?.getString(ARG_MESSAGE_TEXT) ?: ""
    }

    private fun getButtonText(): String {
        return arguments?.getString(ARG_BUTTON_TEXT) ?: ""
    }
}
