/*
 * Shows a team member's name, captain badge and picture above a list of menu actions, and reports
 * the action the user picks. newInstance stores the member and the action list as parcelables in
 * the arguments. initView reads them back, loads the picture with Glide and feeds the list to
 * UserActionsAdapter. When the adapter reports a tapped action, it is paired with the member data
 * in a UserMenuActionResponse and passed to dialogListener.
 */
package com.jalreria.android.app.ui.dialog

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.jalreria.android.app.R
import com.jalreria.android.app.databinding.DialogTeamUserActionBinding
import com.jalreria.android.app.model.UserMenuAction
import com.jalreria.android.app.model.UserMenuActionResponse
import com.jalreria.android.app.ui.adapter.UserActionsAdapter
import com.jalreria.android.app.ui.teams.data.TeamMemberData
import com.jalreria.android.app.utils.toDp

class TeamUserActionDialog : BaseDialogFragment() {

    private var mBinding: DialogTeamUserActionBinding? = null
    /**
     * Receives each selected action together with the member; nothing is reported if it is unset
     * or the member argument is missing.
     */
    var dialogListener: ((UserMenuActionResponse) -> Unit)? = null
    private var actionsAdapter: UserActionsAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        mBinding = DialogTeamUserActionBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        mBinding?.let { binding ->
            binding.tvName.text = getUserData()?.memberNameDefault
            binding.tvCaptain.text = getUserData()?.captainText
            // The badge shows only when isCaptain is true; a false value or a missing member hides
            // it.
            binding.tvCaptain.visibility = if (getUserData()?.isCaptain == true) View.VISIBLE else View.GONE
            // The load is tied to the root view's lifecycle. The disk cache is off, so a changed
            // image at the same URL is fetched again. A failed load shows the default drawable,
            // and every result is circle-cropped.
            Glide.with(binding.root)
                .load(getUserData()?.imageUrl)
                .override(200.toDp)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .error(R.drawable.profile_picture_mobro)
                .circleCrop()
                .into(binding.ivProfilePicture)

            // The lambda gets the tapped action as it; member data is read from the arguments
            // again at tap time, and a null member sends nothing.
            actionsAdapter = UserActionsAdapter(binding.root.context) {
                getUserData()?.let { userData ->
                    dialogListener?.invoke(UserMenuActionResponse(it, userData))
                }
            }
            val layoutManager = LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false)
            binding.rvMemberActions.apply {
                this.layoutManager = layoutManager
                this.adapter = actionsAdapter
            }
            // A missing list gives the adapter an empty list rather than null.
            actionsAdapter?.updateActions(getActionsList()?: emptyList())
        }
    }

    private fun getUserData(): TeamMemberData? {
        return arguments?.let {
            // From API 33 the typed getParcelable is used; older versions use the untyped call
            // with a safe cast, so a wrong type yields null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(USER_DATA, TeamMemberData::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<Parcelable>(USER_DATA) as? TeamMemberData
            }
        }
    }

    private fun getActionsList(): List<UserMenuAction>? {
        return arguments?.getParcelableArrayList(ACTION_LIST)
    }

    companion object {

        private const val USER_DATA = "USER_DATA"
        private const val ACTION_LIST = "ACTION_LIST"

        fun newInstance(userData: TeamMemberData, actionList: List<UserMenuAction>): TeamUserActionDialog {
            val bundle = Bundle().apply {
                putParcelable(USER_DATA, userData)
                // The list is copied into an ArrayList because the bundle method needs one.
                putParcelableArrayList(ACTION_LIST, ArrayList(actionList))
            }

            return TeamUserActionDialog().apply {
                arguments = bundle
            }
        }
    }
}
