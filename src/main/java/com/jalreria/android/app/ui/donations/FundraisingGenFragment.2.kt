package com.jalreria.android.app.ui.donations

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jalreria.android.app.databinding.FragmentFundraisingGenBinding

private const val PERMISSION_REQUEST_CODE = 122

class FundraisingGenFragment : BaseDonationFragment() {

    /**
     * Stays null until onCreateView inflates it, so the view is reached through safe calls.
     */
    private var binding: FragmentFundraisingGenBinding? = null

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentFundraisingGenBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    }

    override fun onStart() {
        super.onStart()
    }
}
