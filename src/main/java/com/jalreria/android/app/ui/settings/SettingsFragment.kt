/*
 * Shows the settings screen with switches for online status and for all, update and chat
 * notifications. Each switch mirrors a view-model LiveData value, and each user toggle goes back
 * through the matching view-model setter. onCreateView creates the view binding, and it must exist
 * before onViewCreated sets up listeners, localises the labels and starts observing. Observers are
 * tied to the view lifecycle, so they stop when the view is destroyed. The back and close icons
 * both pop the navigation stack.
 */
package com.jalreria.android.app.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.jalreria.android.app.databinding.FragmentSettingsBinding
import com.jalreria.android.app.ui.teams.BaseTeamFragment
import com.jalreria.android.app.utils.showToast

class SettingsFragment : BaseTeamFragment(), CompoundButton.OnCheckedChangeListener {

    /**
     * Assigned in onCreateView. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentSettingsBinding

    /**
     * Created lazily on first access and scoped to this fragment, using the factory from
     * getGraph().
     */
    private val viewModel: SettingsViewModel by viewModels { getGraph().settingsViewModelFactory() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListeners()
        localizeViews()

        // A null value leaves the switch in its current state. Only a non-null Boolean is applied.
        viewModel.showOnlineEnabled.observe(viewLifecycleOwner) {
            it?.let { binding.smOnline.isChecked = it }
        }

        binding.smOnline.setOnCheckedChangeListener { buttonView, isChecked ->
            viewModel.setOnline(isChecked)
        }

        viewModel.showChatNotificationEnabled.observe(viewLifecycleOwner) {
            it?.let { binding.smChatNotification.isChecked = it }
        }

        binding.smChatNotification.setOnCheckedChangeListener { buttonView, isChecked ->
            viewModel.setChatNotification(isChecked)
        }

        viewModel.showUpdateNotificationEnabled.observe(viewLifecycleOwner) {
            it?.let { binding.smUpdateNotification.isChecked = it }
        }
        binding.smUpdateNotification.setOnCheckedChangeListener { buttonView, isChecked ->
            viewModel.setUpdateNotification(isChecked)
        }

        viewModel.showAllNotificationEnabled.observe(viewLifecycleOwner) {
            it?.let { binding.smAllNotification.isChecked = it }
        }
        binding.smAllNotification.setOnCheckedChangeListener { buttonView, isChecked ->
            viewModel.setAllNotification(isChecked)
        }

    }

    /**
     * Back and close do the same thing: each goes up one level in the navigation graph.
     */
    private fun initListeners() {
        binding.ivBack.setOnClickListener {
            findNavController().navigateUp()
        }
        binding.ivClose.setOnClickListener {
            findNavController().navigateUp()
        }
    }

    /**
     * Matches the toggled view's id to a switch and calls that switch's setter. Any id not listed,
     * including a null view, shows a toast.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (buttonView?.id) {
            binding.smAllNotification.id -> viewModel.setAllNotification(isChecked)
            binding.smUpdateNotification.id -> viewModel.setUpdateNotification(isChecked)
            binding.smChatNotification.id -> viewModel.setChatNotification(isChecked)
            else -> showToast("No action configured")
        }
    }

    /**
     * Passes the title and the four switch labels to the shared view model for localisation.
     */
    private fun localizeViews() {
        jalreriaViewModel.localiseViews(
            binding.tvTitle,
            binding.tvOnline,
            binding.tvAllNotifications,
            binding.tvChatNotifications,
            binding.tvUpdateNotifications
        )
    }
}
