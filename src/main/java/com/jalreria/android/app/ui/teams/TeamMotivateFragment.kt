/*
 * Lets the user edit their team's motivation text. The view model comes from the graph's factory.
 * The current member's team seeds it, and each motivation change refreshes the remaining-character
 * counter. Tapping save shows a loader, runs the view model's save and observes its one-shot
 * result. It then reports success or an error, reloads the member, hides the keyboard and
 * navigates up in either case.
 */
package com.jalreria.android.app.ui.teams

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.jalreria.android.app.R
import com.jalreria.android.app.databinding.FragmentTeamMotivatesBinding
import com.jalreria.android.app.utils.hideKeyboard
import com.jalreria.android.app.utils.showSnackbar

class TeamMotivateFragment : BaseTeamFragment() {

    /**
     * Set in onCreateView; every later use goes through safe calls, so steps that run after the
     * binding is gone do nothing.
     */
    private var mBinding: FragmentTeamMotivatesBinding? = null

    private val viewModel: TeamMotivateViewModel by viewModels {
        getGraph().teamMotivateViewModelFactory()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        mBinding = FragmentTeamMotivatesBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onStart() {
        super.onStart()

        jalreriaViewModel.track("screenName", mapOf(
            "screen_name" to "Edit Team Profile Screen",
            "screen_class" to TeamMotivateFragment::class.java.simpleName
        ))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()

        mBinding?.motivateViewModel = viewModel
        // A lifecycle owner is needed so that LiveData used in binding expressions can update the
        // layout.
        mBinding?.lifecycleOwner = viewLifecycleOwner

        mBinding?.apply {
            jalreriaViewModel.localiseViews(tvTitle, tvMotivation, btnSave, etMotivation)

            etMotivation.setHint(localiseString(R.string.localise_mospace_set_motivation))
        }

        // Each member emission reseeds the view model from member.team, replacing any unsaved
        // edit.
        jalreriaViewModel.memberLiveData.observe(viewLifecycleOwner) { member ->
            viewModel.initWithTeam(member.team)
        }

        viewModel.motivationMutableLiveData.observe(viewLifecycleOwner) {
            mBinding?.tvMotivationLimit?.text = viewModel.motivationCharactersRemainingText
        }
    }

    private fun initView() {
        mBinding?.btnSave?.setOnClickListener {
            viewModel.track("click_cta", mapOf(
                "button_text" to "Save team motivation",
                "screen_name" to "Team motivation screen"
            ))
            
            showLoader(true)
            // Each tap gets a fresh LiveData and a new observer on it, which fires once the
            // repository call finishes.
            val data = viewModel.save()
            data.observe(viewLifecycleOwner) {
                showLoader(false)
                if (!it) {
                    showError()
                } else {
                    view?.rootView.showSnackbar(localiseString(R.string.localise_team_motivation_success), false, false)
                }
                jalreriaViewModel.reloadCurrentMember()
                mBinding?.root?.hideKeyboard()
                findNavController().navigateUp()
            }
        }
    }
}
