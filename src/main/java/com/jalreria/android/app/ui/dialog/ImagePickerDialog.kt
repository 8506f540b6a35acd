/*
 * Shows a two-button dialog whose button labels and error styling come from the arguments Bundle
 * written by newInstance. onViewCreated runs initView, which reads those values through the
 * getters, fills the buttons and attaches one shared click listener to both. A click reports true
 * for the positive button or false for the negative one through dialogListener, then hides the
 * sheet by setting bottomSheetBehavior to STATE_HIDDEN.
 */
package com.jalreria.android.app.ui.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.jalreria.android.app.R
import com.jalreria.android.app.databinding.DialogImagePickerBinding

class ImagePickerDialog: BaseDialogFragment() {

    private var mBinding: DialogImagePickerBinding? = null

    /**
     * Set by the caller after newInstance and not kept in the arguments, so an instance recreated
     * by the system has it null and clicks then only hide the sheet.
     */
    var dialogListener : ((Boolean) -> Unit)? = null

    companion object {
        private const val ARG_POS_TEXT = "ARG_POS_TEXT"
        private const val ARG_NEG_TEXT = "ARG_NEG_TEXT"
        private const val ARG_IS_ERROR = "ARG_IS_ERROR"

        /**
         * Values kept in the fragment arguments survive the system recreating the fragment, unlike
         * constructor parameters; isError defaults to false, which leaves the negative button's
         * color unchanged.
         */
        fun newInstance(posText: String, negText: String, isError: Boolean = false): ImagePickerDialog {
            val bundle = Bundle()
            bundle.putString(ARG_POS_TEXT, posText)
            bundle.putString(ARG_NEG_TEXT, negText)
            bundle.putBoolean(ARG_IS_ERROR, isError)
            val imageDialog = ImagePickerDialog()
            imageDialog.arguments = bundle
            return imageDialog
        }
    }

    /**
     * The view id picks the reported result, and every click, including one from any other id,
     * ends by hiding the sheet.
     */
    private val clickListener = View.OnClickListener {
        when (it?.id) {
            R.id.btn_positive -> dialogListener?.invoke(true)
            R.id.btn_negative -> dialogListener?.invoke(false)
        }
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
    }

    /**
     * These getters fall back to an empty string or false when the arguments or their keys are
     * missing.
     */
    private val posText: String
        get() {
            return arguments?.getString(ARG_POS_TEXT) ?: ""
        }

    private val negText: String
        get() {
            return arguments?.getString(ARG_NEG_TEXT) ?: ""
        }

    private val isError: Boolean
        get() {
            return arguments?.getBoolean(ARG_IS_ERROR) ?: false
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DialogImagePickerBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        mBinding?.btnPositive?.text = posText
        // An empty or missing negText hides the negative button and leaves a single-button dialog;
        // its text is still assigned below but stays unseen.
        if (TextUtils.isEmpty(negText)) {
            mBinding?.btnNegative?.visibility = View.GONE
        }
        mBinding?.btnNegative?.text = negText
        if(isError) context?.let {
            mBinding?.btnNegative?.setTextColor(ContextCompat.getColor(it, R.color.color_til_error_red) )
        }
        mBinding?.btnPositive?.setOnClickListener(clickListener)
        mBinding?.btnNegative?.setOnClickListener(clickListener)
    }

}
