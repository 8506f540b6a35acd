/*
 * A bottom sheet that shows a title, a description, a confirm button and an optional cancel
 * button, all read from its argument Bundle. The companion factories put fixed English texts
 * through JalreriaViewModel.localiseString when the fragment is built, so the arguments already
 * hold the shown texts. The confirm action is a plain field that the caller sets on the instance
 * before showing it. The view binding lives only between onCreateView and onDestroyView.
 */
package com.jalreria.android.app.ui.chat.common

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jalreria.android.app.databinding.ConfirmationDialogFragmentBinding
import com.jalreria.android.app.ui.activity.JalreriaViewModel

/**
 * Asks the member to confirm deleting or flagging a chat message, or tells that a message was
 * flagged. The texts go through the app's localisation.
 */
class ConfirmationDialogFragment : BottomSheetDialogFragment() {

    /**
     * Null outside the view's lifetime, so the sheet does not hold the views after they are
     * destroyed.
     */
    private var binding: ConfirmationDialogFragmentBinding? = null
    /**
     * While this is null, the confirm button only dismisses the sheet.
     */
    private var confirmClickListener: (() -> Unit)? = null

    fun setConfirmClickListener(listener: () -> Unit) {
        confirmClickListener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ConfirmationDialogFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws IllegalStateException when the fragment was built without an argument Bundle, as
        // the companion factories always add one.
        val args = requireArguments()
        binding?.run {
            titleTextView.text = args.getString(ARG_TITLE)
            descriptionTextView.text = args.getString(ARG_DESCRIPTION)
            confirmButton.text = args.getString(ARG_CONFIRM)
            val cancel = args.getString(ARG_CANCEL)
            // With no cancel text the button is hidden. For example, newMessageFlaggedInstance
            // passes null, so only "OK" shows.
            cancelButton.isVisible = cancel != null
            cancelButton.text = cancel
            cancelButton.setOnClickListener { dismiss() }
            // The listener runs before the dismiss, so it still runs while the fragment is
            // attached.
            confirmButton.setOnClickListener {
                confirmClickListener?.invoke()
                dismiss()
            }
        }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    companion object {
        private const val ARG_TITLE = "title"
        private const val ARG_DESCRIPTION = "description"
        private const val ARG_CONFIRM = "confirm"
        private const val ARG_CANCEL = "cancel"

        /**
         * Each text is localised once, here. The cancel text is localised only when one is given,
         * and null is stored otherwise.
         */
        private fun newInstance(viewModel: JalreriaViewModel, title: String, description: String, confirm: String, cancel: String?) =
            ConfirmationDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_TITLE, viewModel.localiseString(title))
                    putString(ARG_DESCRIPTION, viewModel.localiseString(description))
                    putString(ARG_CONFIRM, viewModel.localiseString(confirm))
                    putString(ARG_CANCEL, cancel?.let { viewModel.localiseString(it) })
                }
            }

        /**
         * The English phrases are the keys handed to localiseString.
         */
        fun newDeleteMessageInstance(context: Context, viewModel: JalreriaViewModel) =
            newInstance(viewModel, "Delete message", "Are you sure you want to delete this message?", "Delete", "Cancel")

        fun newFlagMessageInstance(context: Context, viewModel: JalreriaViewModel) =
            newInstance(viewModel, "Flag message", "Do you want to send a copy of this message to a moderator for further investigation?", "Flag", "Cancel")

        fun newMessageFlaggedInstance(context: Context, viewModel: JalreriaViewModel) =
            newInstance(viewModel, "Message flagged", "The message has been reported to a moderator.", "OK", null)
    }
}
