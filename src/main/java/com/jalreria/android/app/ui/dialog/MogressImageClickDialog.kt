/*
 * Bottom-sheet menu offering up to three image actions: replace, delete and save. newInstance
 * stores the three button labels and an error flag in the arguments, and initView applies them. It
 * hides delete or save when its label is empty and colours delete red when isError is set. All
 * three buttons share one click listener, which maps the clicked view id to an ACTIONTYPE, reports
 * it through dialogListener and then hides the bottom sheet.
 */
package com.jalreria.android.app.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.jalreria.android.app.R
import com.jalreria.android.app.databinding.DialogMogressImageClickBinding

class MogressImageClickDialog : BaseDialogFragment() {

    private var mBinding: DialogMogressImageClickBinding? = null

    companion object {
        /**
         * Creates a new dialog instance with the given arguments.
         */
        fun newInstance(
            replaceText: String,
            deleteText: String,
            saveText: String,
            isError: Boolean = false
        ): MogressImageClickDialog {
            val args = Bundle()
            args.putString(ARG_REPLACE_TEXT, replaceText)
            args.putString(ARG_DELETE_TEXT, deleteText)
            args.putString(ARG_SAVE_TEXT, saveText)
            args.putBoolean(ARG_IS_ERROR, isError)
            val fragment = MogressImageClickDialog()
            fragment.arguments = args
            return fragment
        }

        private const val ARG_REPLACE_TEXT = "ARG_REPLACE_TEXT"
        private const val ARG_DELETE_TEXT = "ARG_DELETE_TEXT"
        private const val ARG_SAVE_TEXT = "ARG_SAVE_TEXT"
        private const val ARG_IS_ERROR = "ARG_IS_ERROR"
    }

    /**
     * Receives the chosen action; when it is null a click still hides the sheet.
     */
    var dialogListener: ((ACTIONTYPE) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DialogMogressImageClickBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        mBinding?.btnReplace?.text = replaceText
        // An empty label, including one missing from the arguments, hides the button instead of
        // showing a blank one; the replace button is never hidden.
        if (deleteText.isEmpty()) {
            mBinding?.btnDelete?.visibility = View.GONE
        }
        mBinding?.btnDelete?.text = deleteText
        if (saveText.isEmpty()) {
            mBinding?.btnSave?.visibility = View.GONE
        }
        mBinding?.btnSave?.text = saveText

        if (isError) {
            // Skips the recolouring when the fragment has no context.
            context?.apply {
                mBinding?.btnDelete?.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.color_til_error_red
                    )
                )
            }
        }
        mBinding?.btnReplace?.setOnClickListener(clickListener)
        mBinding?.btnDelete?.setOnClickListener(clickListener)
        mBinding?.btnSave?.setOnClickListener(clickListener)
    }

    /**
     * One listener for all buttons, dispatching on the view id; an id outside the three cases
     * reports nothing but still hides the sheet.
     */
    private val clickListener = View.OnClickListener {
        when (it?.id) {
            R.id.btn_replace -> {
                dialogListener?.invoke(ACTIONTYPE.REPLACE)
            }
            R.id.btn_delete -> {
                dialogListener?.invoke(ACTIONTYPE.DELETE)
            }
            R.id.btn_save -> {
                dialogListener?.invoke(ACTIONTYPE.SAVE)
            }
        }
        // Runs after the listener returns; if bottomSheetBehavior is null the sheet is not hidden
        // here.
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
    }

    /**
     * Each getter re-reads the arguments and falls back to "" or false when the bundle or key is
     * absent.
     */
    private val replaceText: String
        get() = arguments?.getString(ARG_REPLACE_TEXT, "") ?: ""
    private val deleteText: String
        get() = arguments?.getString(ARG_DELETE_TEXT, "") ?: ""
    private val saveText: String
        get() = arguments?.getString(ARG_SAVE_TEXT, "") ?: ""
    private val isError: Boolean
        get() = arguments?.getBoolean(ARG_IS_ERROR) ?: false

    /**
     * Passed to dialogListener to say which button was pressed.
     */
    enum class ACTIONTYPE {
        REPLACE, DELETE, SAVE
    }
}
