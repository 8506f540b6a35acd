/*
 * Shows a product error as a bottom-sheet dialog with a title, a description and one button, all
 * read back from the fragment arguments once the view is created. Pressing the button hides the
 * sheet and then calls the optional listener given to the constructor.
 */
package com.jalreria.android.app.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.jalreria.android.app.databinding.DialogProductErrorBinding

class ProductErrorDialog(title: String = "",
                         desc: String = "",
                         btn: String = "",
                         private val clickListener: (() -> Unit)? = null) : BaseDialogFragment() {

    init {
        // The texts are kept in the arguments, which the fragment manager gives back to the
        // instance it rebuilds (with no arguments) when the activity is recreated; a click
        // listener is not kept.
        arguments = bundleOf("title" to title, "desc" to desc, "btn" to btn)
    }

    private var mBinding: DialogProductErrorBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DialogProductErrorBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        // A key missing from the arguments gives null, which shows as empty text; requireArguments
        // does not throw here because init always sets the arguments.
        mBinding?.tvTitle?.text = requireArguments().getString("title")
        mBinding?.tvDesc?.text = requireArguments().getString("desc")
        mBinding?.btnContinue?.text = requireArguments().getString("btn")
        mBinding?.btnContinue?.setOnClickListener {
            // The sheet is hidden before the listener runs, so a listener that throws still leaves
            // the sheet hidden.
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
            clickListener?.invoke()
        }
    }

}
