/*
 * Lists the pinned messages of one chat channel and navigates to that chat when a message is
 * selected. The channel id from the navigation arguments goes into the view model factory, the
 * view model is bound to the list view for the view's lifetime, and the view binding exists only
 * between onCreateView and onDestroyView.
 */
package com.jalreria.android.app.ui.chat.pinned

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import com.jalreria.android.app.R
import com.jalreria.android.app.databinding.FragmentPinnedMessageListBinding
import com.jalreria.android.app.ui.teams.BaseTeamFragment
import com.jalreria.android.app.utils.initToolbar
import com.jalreria.android.app.utils.navigateSafely
import io.getstream.chat.android.ui.viewmodel.pinned.PinnedMessageListViewModel
import io.getstream.chat.android.ui.viewmodel.pinned.bindView
import io.getstream.chat.android.ui.viewmodel.pinned.PinnedMessageListViewModelFactory

class PinnedMessageListFragment : BaseTeamFragment() {

    private var _binding: FragmentPinnedMessageListBinding? = null
    /**
     * Throws when read outside that window, because _binding is null then.
     */
    private val binding get() = _binding!!

    private val args: PinnedMessageListFragmentArgs by navArgs()

    /**
     * The factory only reads args.cid when the view model is first requested, which happens in
     * onViewCreated here.
     */
    private val viewModel: PinnedMessageListViewModel by viewModels {
        PinnedMessageListViewModelFactory(args.cid)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPinnedMessageListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps the fragment from holding a destroyed view hierarchy while it
        // sits on the back stack.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initToolbar(binding.toolbar)

        jalreriaViewModel.localiseViews(binding.tvPinnedMessageTitle)

        // Tying the binding to viewLifecycleOwner ends list updates when the view is destroyed,
        // even if the fragment lives on.
        viewModel
            .bindView(binding.pinnedMessageListView, viewLifecycleOwner)

        // Navigates through the activity's fragm_nav controller using navigateSafely, passing the
        // selected message's cid and id so the chat screen receives both the channel and the
        // message.
        binding.pinnedMessageListView.setPinnedMessageSelectedListener({ message ->
            requireActivity()
                .findNavController(R.id.fragm_nav)
                .navigateSafely(
                    PinnedMessageListFragmentDirections.actionOpenChat(
                        cid = message.cid,
                        messageId = message.id
                    )
                )
        })
    }
}
