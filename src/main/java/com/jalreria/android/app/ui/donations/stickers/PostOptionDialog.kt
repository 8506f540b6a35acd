/*
 * A dialog that lists post options held by the activity-scoped StickerViewModel and reports a
 * tapped option back to it. onCreateView inflates the binding, and then onViewCreated runs init.
 * init localises the texts, attaches an adapter that starts with an empty list, and observes
 * optionsLiveData to replace that list. Tapping a row calls postTypeSelected and dismisses the
 * dialog, while tapping the bottom area dismisses it without choosing anything.
 */
package com.jalreria.android.app.ui.donations.stickers

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalreria.android.app.JalreriaApp
import com.jalreria.android.app.databinding.DialogPostTypeBinding
import com.jalreria.android.app.model.UserMenuActionResponse
import com.jalreria.android.app.ui.dialog.BaseDialogFragment
import com.jalreria.android.app.ui.donations.StickerViewModel

class PostOptionDialog : BaseDialogFragment() {

    /**
     * activityViewModels returns the same instance the hosting activity uses, built by the factory
     * from the app graph, so the options and the selection are shared with other screens in that
     * activity.
     */
    private val stickerViewModel by activityViewModels<StickerViewModel> { JalreriaApp.from(requireContext()).graph.stickerViewModelFactory() }
    private var mBinding: DialogPostTypeBinding? = null
    private var postOptionsAdapter: PostOptionsAdapter? = null
    var dialogListener: ((UserMenuActionResponse) -> Unit)? = null

    companion object {

        fun newInstance(): PostOptionDialog {
            return PostOptionDialog()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DialogPostTypeBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    /**
     * Each emission replaces the whole list, so a full notifyDataSetChanged is used and the
     * matching lint warning is suppressed.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun init() {

        localizeViews()

        postOptionsAdapter = PostOptionsAdapter(ArrayList()) {
            stickerViewModel.postTypeSelected(it)
            dialog?.dismiss()
        }

        mBinding?.rvType?.let {
            it.adapter = postOptionsAdapter
            it.layoutManager = LinearLayoutManager(it.context)
        }

        // Observing with viewLifecycleOwner stops updates once the dialog's view is destroyed. A
        // null emission is ignored and keeps the previous list.
        stickerViewModel.optionsLiveData.observe(viewLifecycleOwner) {
            it?.let {
                postOptionsAdapter?.postOptions = it
                postOptionsAdapter?.notifyDataSetChanged()
            }
        }

        mBinding?.cltBottom?.setOnClickListener {
            dialog?.dismiss()
        }
    }

    private fun localizeViews() {

        mBinding?.apply {
            // Passes the title and cancel text views to the shared view model to be localised.
            jalreriaViewModel.localiseViews(this.mtvTitle, mtvCancel)
        }
    }

}
