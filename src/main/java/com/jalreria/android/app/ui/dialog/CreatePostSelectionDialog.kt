/*
 * Shows a list of create-post choices passed in through arguments, hands the chosen PostType to a
 * caller's lambda and records analytics. When the view is created, it logs a screen event, builds
 * a CreatePostTypeSelectionAdapter over the parcelled list with localiseString passed in, and
 * attaches it to the RecyclerView with a vertical linear layout. Each pick first invokes
 * dialogListener and then sends a click_cta event whose button text is derived from the type.
 */
package com.jalreria.android.app.ui.dialog

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalreria.android.app.databinding.DialogCreatePostSelectionBinding
import com.jalreria.android.app.model.CreatePostType
import com.jalreria.android.app.model.PostType
import com.jalreria.android.app.ui.adapter.CreatePostTypeSelectionAdapter
import com.jalreria.android.app.ui.mospace.MoSpaceFragment

class CreatePostSelectionDialog : BaseDialogFragment() {

    /**
     * Called with the chosen type before the click is tracked; if it is null, the choice is only
     * tracked.
     */
    var dialogListener: ((PostType) -> Unit)? = null

    private var mBinding: DialogCreatePostSelectionBinding? = null
    private var typeSelectionAdapter: CreatePostTypeSelectionAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DialogCreatePostSelectionBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        // The screen_class reported is MoSpaceFragment's simple name, not this dialog's.
        jalreriaViewModel.track(
            "screenName", mapOf(
                "screen_name" to "CreateMenu",
                "screen_class" to MoSpaceFragment::class.java.simpleName
            )
        )
        typeSelectionAdapter =
            CreatePostTypeSelectionAdapter(getTypes() ?: emptyList(), ::localiseString) { type ->
                dialogListener?.invoke(type)
                // The when is exhaustive over PostType, so each new enum value needs a branch
                // here; for example, PROGRESS_UPDATE sends "Progress update".
                val text = when (type) {
                    PostType.TEXT -> "Text post"
                    PostType.PH0TO_VIDEO -> "Photo or video"
                    PostType.PROGRESS_UPDATE -> "Progress update"
                    PostType.POSTER_IMAGE -> "Poster image"
                    PostType.PROFILE_IMAGE -> "Add profile image"
                    PostType.MOTIVATION -> "Add motivation"
                    PostType.MOVE_TARGET -> "Add move target"
                    // HEADER gives null, so the let below sends no click event for it, though the
                    // listener has already fired.
                    PostType.HEADER -> null
                    PostType.MOGRESS_UPDATE -> "Mogress update"
                    PostType.FUNDRAISING_TARGET -> "Add fundraising"
                }
                text?.let { jalreriaViewModel.track("click_cta", mapOf(
                    "button_text" to it,
                    "screen_name" to "CreateMenu"
                )) }
            }
        mBinding?.rvCreateTypes?.let {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = typeSelectionAdapter
        }
    }

    private fun getTypes(): List<CreatePostType>? {
        arguments?.let {
            // Android 13 and later use the typed overload, and older versions use the untyped
            // call.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelableArrayList(ARG_LIST, CreatePostType::class.java)
            } else {
                it.getParcelableArrayList(ARG_LIST)
            }
        }
        // Reached only when the fragment has no arguments.
        return null
    }

    companion object {
        private const val ARG_LIST = "ARG_POST_TYPES_LIST"

        fun newInstance(types: List<CreatePostType>): CreatePostSelectionDialog {
            val bundle = Bundle().apply {
                // The list is copied into an ArrayList because putParcelableArrayList requires
                // that type.
                putParcelableArrayList(ARG_LIST, ArrayList(types))
            }

            return CreatePostSelectionDialog().apply { arguments = bundle }
        }
    }
}
