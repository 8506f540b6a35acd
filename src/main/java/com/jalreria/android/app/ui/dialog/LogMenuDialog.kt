/*
 * Shows a dialog that lists selectable log items under an optional title and subtitle, with a
 * cancel button. newInstance packs the list and the texts into the fragment arguments. After the
 * view is inflated, onViewCreated calls initView, which reads them back through the private
 * getters to fill the views and the list adapter. Picking an item passes it to dialogListener and
 * then dismisses the dialog; the cancel button only dismisses.
 */
package com.jalreria.android.app.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalreria.android.app.databinding.DialogLogMenuBinding
import com.jalreria.android.app.model.LogItem
import com.jalreria.android.app.ui.adapter.LogItemSelectionAdapter
import com.jalreria.android.app.utils.isNotNullOrBlank

class LogMenuDialog : BaseDialogFragment() {

    companion object {
        private const val TITLE = "TITLE"
        private const val SUB_TITLE = "SUB_TITLE"
        private const val BUTTON_TEXT = "BUTTON_TEXT"
        private const val ACTION_LIST = "ACTION_LIST"

        /**
         * Null texts are stored as empty strings, so the getters return "" rather than null for
         * them. The list is copied into an ArrayList because putParcelableArrayList accepts only
         * that type, which also means LogItem must be Parcelable.
         */
        fun newInstance(
            title: String?,
            subTitle: String?,
            buttonText: String?,
            actionList: List<LogItem>
        ): LogMenuDialog {
            return LogMenuDialog().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList(
                        ACTION_LIST, ArrayList(
                            actionList
                        )
                    )
                    putString(TITLE, title ?: "")
                    putString(SUB_TITLE, subTitle ?: "")
                    putString(BUTTON_TEXT, buttonText ?: "")
                }
            }
        }
    }
    private var mBinding: DialogLogMenuBinding? = null
    private var actionsAdapter: LogItemSelectionAdapter? = null
    /**
     * Set by the caller after newInstance and not saved in the arguments, so a fragment recreated
     * by the system starts with it null, and a selection then only dismisses.
     */
    var dialogListener: ((LogItem) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        mBinding = DialogLogMenuBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        mBinding?.run {
            // A blank or missing text hides the view with GONE so it takes no space; for example,
            // a null title is stored as "" by newInstance and ends up GONE here.
            if (getTitle().isNotNullOrBlank()) {
                mtvTitle.visibility = View.VISIBLE
                mtvTitle.text = getTitle()
            } else {
                mtvTitle.visibility = View.GONE
            }

            if (getSubTitle().isNotNullOrBlank()) {
                mtvSubTitle.visibility = View.VISIBLE
                mtvSubTitle.text = getSubTitle()
            } else {
                mtvSubTitle.visibility = View.GONE
            }
            // The button text is set even when it is empty, so the button can show no label.
            mtvCancel.text = getButtonText()
            mtvCancel.setOnClickListener {
                this@LogMenuDialog.dismiss()
            }
            // The listener runs before dismiss, so it receives the item while the dialog is still
            // attached.
            actionsAdapter =
                LogItemSelectionAdapter(root.context) { action ->
                    dialogListener?.invoke(action)
                    this@LogMenuDialog.dismiss()
                }
            rvList.apply {
                layoutManager =
                    LinearLayoutManager(this@LogMenuDialog.context, LinearLayoutManager.VERTICAL, false)
                adapter = actionsAdapter
            }

            // Missing arguments give an empty list instead of null, so the adapter always receives
            // a list.
            actionsAdapter?.updateActions(getActionsList() ?: emptyList())
        }
    }

    private fun getActionsList(): List<LogItem>? {
        return arguments?.getParcelableArrayList(ACTION_LIST)
    }

    private fun getTitle(): String? {
        return arguments?.getString(TITLE)
    }

    private fun getSubTitle(): String? {
        return arguments?.getString(SUB_TITLE)
    }

    private fun getButtonText(): String? {
        return arguments?.getString(BUTTON_TEXT)
    }

}
