/*
 * Centred alert with an optional title, an optional description and up to two buttons, driven by a
 * parcelable argument. show() can first dismiss an existing alert with the same tag, then stores
 * the argument in the fragment arguments, sets the callback and cancelability, and shows the
 * dialog. onCreate reads the argument back, and onViewCreated fills text and visibility and wires
 * the buttons. Each button dismisses the dialog and then passes the same argument to the callback.
 */
package com.jalreria.android.app.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.jalreria.android.app.R
import com.jalreria.android.app.databinding.DialogCommonAlertBoxBinding
import com.jalreria.android.app.utils.createParcelableArgument
import com.jalreria.android.app.utils.getParcelableArgument
import com.jalreria.android.app.utils.getScreenWidth

class CommonAlertDialog : DialogFragment() {
    /**
     * Set only by show() and kept only in this field, so a fragment the framework recreates has no
     * listener and its buttons just dismiss.
     */
    private var listener: CommonAlertDialogCallback? = null
    private lateinit var lBinder: DialogCommonAlertBoxBinding
    /**
     * Read from the arguments in onCreate; when it is null, initValue leaves the layout's defaults
     * untouched.
     */
    private var arg: CommonAlertDialogArg? = null
    private var ctx: Context? = null

    companion object {
        fun show(
            fragmentManager: FragmentManager,
            arg: CommonAlertDialogArg?,
            listener: CommonAlertDialogCallback?,
            dismissPrevInstance: Boolean = true, tag: String = "CommonAlertDialogFragment",
            isCancelable: Boolean = true
        ) {
            // Keeps at most one alert per tag on screen; the state-loss variant avoids an
            // exception if state was already saved.
            if (dismissPrevInstance) findFragmentAndDismiss(fragmentManager, tag)
            val dialog = CommonAlertDialog()
            // Storing the argument in arguments, not a field, lets it survive recreation.
            dialog.arguments = createParcelableArgument(arg)
            dialog.listener = listener
            dialog.isCancelable = isCancelable
            dialog.show(fragmentManager, tag)
        }

        private fun findFragmentAndDismiss(
            fragmentManager: FragmentManager,
            tag: String = "CommonAlertDialogFragment"
        ) {
            (fragmentManager.findFragmentByTag(tag) as? CommonAlertDialog)?.dismissAllowingStateLoss()
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The transparent window background leaves only the layout's own background visible; the
        // width is 70% of the screen, e.g. 1080 px gives 756, or WRAP_CONTENT when there is no
        // activity.
        dialog?.window?.setLayout(activity?.let { (it.getScreenWidth() * 0.7).toInt() }?:ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arg = getParcelableArgument()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ctx = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        lBinder = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_common_alert_box,
            container,
            false
        )
        return lBinder.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListeners()
        initValue()
    }

    private fun initValue() {
        arg?.apply {
            lBinder.tvTitle.text = title
            // A blank title or description hides its view instead of leaving an empty gap.
            lBinder.tvTitle.isVisible = title.isNotBlank()
            lBinder.tvDescription.text = description
            lBinder.tvDescription.isVisible = description.isNotBlank()
            lBinder.btnCancel.text = cancelLabel
            lBinder.btnCancel.isVisible = showCancelButton
            lBinder.btnDone.text = okLabel
            lBinder.btnDone.isVisible = showOkButton
            // The middle divider appears only when both buttons do; the top divider and button row
            // appear when at least one does.
            lBinder.divider2.isVisible = showOkButton && showCancelButton
            lBinder.divider1.isVisible = showOkButton || showCancelButton
            lBinder.llOkCancelButtons.isVisible = showOkButton || showCancelButton
        }
    }

    private fun setListeners() {
        lBinder.btnCancel.setOnClickListener {
            // Dismissal happens before the callback, which gets the original argument so the
            // caller can tell which alert was answered.
            dismissAllowingStateLoss()
            listener?.onCancel(arg)
        }
        lBinder.btnDone.setOnClickListener {
            dismissAllowingStateLoss()
            listener?.onOk(arg)
        }
    }
}
