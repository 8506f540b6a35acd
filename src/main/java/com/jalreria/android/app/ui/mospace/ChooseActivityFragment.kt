/*
 * Shows the MoSpace activity picker. It fills a title, a motivation line and three option cards
 * with localised text. Each card's click records a click_cta tracking event and then navigates.
 * The physical card opens the set-physical screen, while the dare and give-up cards share one
 * action and are told apart only by their TITLE, DARE_TEXT and TYPE arguments. Once the view
 * exists, each member emitted by the inherited jalreriaViewModel is passed to this screen's own
 * ChooseActivityViewModel.
 */
package com.jalreria.android.app.ui.mospace

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.jalreria.android.app.R
import com.jalreria.android.app.databinding.FragmentChooseActivityBinding
import com.jalreria.android.app.model.MyowType

class ChooseActivityFragment : BaseMoSpaceFragment() {
    private val viewModel: ChooseActivityViewModel by viewModels()

    /**
     * Non-null only between onCreateView and onDestroyView, so code that touches views must read
     * it through a null check, as initView does.
     */
    private var mBinding: FragmentChooseActivityBinding? = null

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentChooseActivityBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding here stops the fragment from holding the destroyed view hierarchy
        // while the fragment itself lives on, for example on the back stack.
        mBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()

        // The observer is bound to viewLifecycleOwner, so it stops with the view. The !! means a
        // null member posted to the LiveData throws a NullPointerException here.
        jalreriaViewModel.memberLiveData.observe(viewLifecycleOwner) { member -> viewModel.initWithMember(member!!) }
    }

    private fun initView() {
        // Returns without doing anything if the binding is absent, which leaves the texts and
        // click listeners unset.
        val binding = mBinding ?: return

        binding.tvTitle.text = localiseString(R.string.localise_mospace_chooseactivity_title)
        binding.tvMotivation.text = localiseString(R.string.localise_mospace_chooseactivity_subtitle)
        binding.tvPhysicalTitle.text = localiseString(R.string.localise_mospace_chooseactivity_physicalchallenge)
        binding.tvPhysicalSubtitle.text = localiseString(R.string.localise_mospce_selectactivity_raise_funds)
        binding.clPhysical.setOnClickListener { launchSetPhysical() }

        binding.tvDareTitle.text = localiseString(R.string.localise_mospace_choose_activity_dare_yourself)
        binding.tvDareSubtitle.text = localiseString(R.string.localise_mospce_selectactivity_your_rules)
        binding.clDare.setOnClickListener { launchDareFragment() }

        binding.tvGiveTitle.text = localiseString(R.string.localise_mospace_choose_activity_give_something_up)
        binding.tvGiveSubtitle.text = localiseString(R.string.localise_mospce_selectactivity_challenge_yourself)
        binding.clGiveup.setOnClickListener { launchGiveUp() }
    }

    private fun launchSetPhysical() {
        jalreriaViewModel.track("click_cta", mapOf("button_text" to "On click set physical activity",
                "screen_name" to "Set Physical Activity Screen"))

        val args = Bundle()
        // SWAP is set to true on all three card paths, so the destination gets the same flag
        // whichever card was chosen.
        args.putBoolean("SWAP", true)
        findNavController().navigate(R.id.action_chooseActivityFragment_to_setPhysicalFragment, args)
    }

    private fun launchGiveUp() {
        jalreriaViewModel.track("click_cta", mapOf("button_text" to "MoSpace- launch dare give up",
                "screen_name" to "Dare Give Up Screen"))

        val args = Bundle()
        args.putString("TITLE", localiseString(R.string.localise_mospace_giveup_title))
        args.putString("DARE_TEXT", localiseString(R.string.localise_mospace_giveup_subtitle))
        // Both the dare and give-up cards use the same action id. The GiveUp value in TYPE, set
        // against Dare below, is what distinguishes them at the shared destination.
        args.putSerializable("TYPE", MyowType.GiveUp)
        args.putBoolean("SWAP", true)
        findNavController().navigate(R.id.action_chooseActivityFragment_to_dareGiveUpFragment, args)
    }

    private fun launchDareFragment() {
        jalreriaViewModel.track("click_cta", mapOf("button_text" to "MoSpace- launch dare give up",
                "screen_name" to "Dare Give Up Screen"))

        val args = Bundle()
        args.putString("TITLE", localiseString(R.string.localise_mospace_dare_title))
        args.putString("DARE_TEXT", localiseString(R.string.localise_mospace_dare_subtitle))
        args.putSerializable("TYPE", MyowType.Dare)
        args.putBoolean("SWAP", true)
        findNavController().navigate(R.id.action_chooseActivityFragment_to_dareGiveUpFragment, args)
    }
}
