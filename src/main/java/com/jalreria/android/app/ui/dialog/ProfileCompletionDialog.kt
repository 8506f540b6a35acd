/*
 * Shows a bottom-sheet list of profile-completion items taken from the arguments, and reports the
 * type of a tapped item to dialogListener without closing the dialog. The list must come through
 * newInstance, which stores it as a parcelable array that getTypes reads back when the view is
 * built. A screen-time event runs while the view exists: it starts in onViewCreated and ends in
 * onDestroyView with the properties recorded at the start.
 */
package com.jalreria.android.app.ui.dialog

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalreria.android.app.R
import com.jalreria.android.app.databinding.DialogProfileCompletionBinding
import com.jalreria.android.app.model.ProfileCompletionType
import com.jalreria.android.app.model.ProfileItemType
import com.jalreria.android.app.ui.adapter.card.ProfileCompletionAdapter
import com.jalreria.android.app.ui.custom.ItemDecoration
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ProfileCompletionDialog : BaseDialogFragment() {

    companion object {
        private const val ARG_LIST = "ARG_PROFILE_COMPLETION_LIST"

        fun newInstance(types: List<ProfileCompletionType>): ProfileCompletionDialog {
            val bundle = Bundle()
            // The list is copied into an ArrayList because the bundle only takes that type; since
            // the arguments outlive recreation, the list comes back after a rebuild.
            bundle.putParcelableArrayList(ARG_LIST, ArrayList(types))
            val fragment = ProfileCompletionDialog()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * The listener is not kept in the arguments, so a rebuilt fragment has no listener until the
     * host sets it again, and taps do nothing until then.
     */
    var dialogListener: ((ProfileItemType) -> Unit)? = null
    /**
     * Set when the view is created and read when it is destroyed; while it is null, ending the
     * screen-time event is skipped.
     */
    var properties: JSONObject? = null

    private var mBinding: DialogProfileCompletionBinding? = null
    private var typeSelectionAdapter: ProfileCompletionAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DialogProfileCompletionBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        startTrackScreenTimeEvent()
    }

    private fun initView() {
        mBinding?.let {
            jalreriaViewModel.localiseViews(it.tvDescription)
        }
        // A null list from getTypes, as when the fragment was built without newInstance, shows as
        // an empty list.
        typeSelectionAdapter = ProfileCompletionAdapter(
            list = getTypes().orEmpty(),
            localiseString = this::localiseString,
            listener = {
                dialogListener?.invoke(it)
            })

        mBinding?.rvProfileComplete?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = typeSelectionAdapter
            val drawable = ContextCompat.getDrawable(context, R.drawable.ic_divider_extra_light)
            addItemDecoration(
                ItemDecoration(
                    drawable,
                    true,
                    true,
                    0
                )
            )
        }
    }

    private fun getTypes(): List<ProfileCompletionType>? {
        return arguments?.let { args ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getParcelableArrayList(
                    ARG_LIST, ProfileCompletionType::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                args.getParcelableArrayList(ARG_LIST)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        endTrackScreenTimeEvent()
    }

    private fun startTrackScreenTimeEvent() {
        jalreriaViewModel.startScreenTimeEvent()
        properties = JSONObject().apply {
            put("screen_name", "Complete Profile")
            put("previous_screen_name", "Mo Space")
            put("context", "Mo_Space")
            // The pattern gives local time with a numeric offset that has no colon, such as +0000;
            // Locale.US keeps the digits Western whatever the device language.
            put("view_date", SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).format(Date()))
        }
    }

    private fun endTrackScreenTimeEvent() {
        properties?.let {
            jalreriaViewModel.endScreenTimeEvent(it)
        }
    }

}
