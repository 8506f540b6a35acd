/*
 * Shows an edit screen for a member's headline and motivation text, backed by
 * EditProfileViewModel. The view model is seeded from the shared member LiveData and bound to the
 * layout. Its headline and motivation LiveData drive the remaining-character labels, while length
 * filters cap input at the view model's limits. Tapping save sends two analytics events, shows a
 * loader and observes the LiveData returned by save(): success shows a snackbar and pops the back
 * stack, failure shows an error, and either way the current member is reloaded. Screen-time
 * tracking starts in onResume and ends in onPause, using the properties stored on the shared view
 * model.
 */
package com.jalreria.android.app.ui.mospace

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.jalreria.android.app.R
import com.jalreria.android.app.analytics.MixpanelConstants
import com.jalreria.android.app.databinding.FragmentEditProfileBinding
import com.jalreria.android.app.utils.showSnackbar
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class EditProfileFragment : BaseMoSpaceFragment() {
    /**
     * Scoped to this fragment and built by the factory from graph, so it outlives view recreation
     * but not the fragment.
     */
    private val viewModel : EditProfileViewModel by viewModels { graph.editProfileViewModelFactory() }
    /**
     * Set in onCreateView; every access below uses ?. so it does nothing while the binding is
     * null.
     */
    private var mBinding: FragmentEditProfileBinding? = null

    private val clickListener: View.OnClickListener = View.OnClickListener { v ->
        v ?: return@OnClickListener
        when (v.id) {
            R.id.btn_save -> {
                jalreriaViewModel.track(
                    "click_cta",
                    mapOf(
                        "button_text" to "Save edit profile",
                        "screen_name" to "EditProfile"
                    )
                )
                jalreriaViewModel.trackMixPanel(
                    "button_clicked",
                    mapOf(
                        "screen_name" to "About You",
                        "button_text" to "Save and Close",
                        "context" to "Mo_Space"
                    ),
                )

                showLoader(true)
                // A fresh observer is attached on each tap, tied to viewLifecycleOwner, so it also
                // runs for any later value that same LiveData emits until the view is destroyed.
                val data = viewModel.save()
                data.observe(viewLifecycleOwner) {
                    showLoader(false)
                    if (!it) {
                        showError()
                    } else {
                        v.rootView.showSnackbar(
                            jalreriaViewModel.localiseString(
                                requireContext(),
                                R.string.localise_mospace_motivation_edit_success
                            ),
                            false
                        )
                        findNavController().popBackStack()
                    }
                    // Runs on both success and failure; if it makes memberLiveData emit, the
                    // observer in onViewCreated calls initWithMember again.
                    jalreriaViewModel.reloadCurrentMember()
                }
            }
            else -> {}
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = FragmentEditProfileBinding.inflate(
            inflater, container, false
        )
        mBinding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // Assigned before the observers are added so layout binding expressions read this view
        // model.
        mBinding?.editProfileViewModel = viewModel
        viewModel.motivationMutableLiveData.observe(viewLifecycleOwner) {
            mBinding?.tvMotivationLimit?.text = viewModel.getMotivationCharactersRemainingText()
        }
        viewModel.headlineMutableLiveData.observe(viewLifecycleOwner) {
            mBinding?.tvHeadlineLimit?.text = viewModel.getHeadlineCharacterRemainingText()
        }
        // LiveData delivers its current value on observe, so the form is initialised immediately
        // if a member is already loaded, and again on every later emission.
        jalreriaViewModel.memberLiveData.observe(viewLifecycleOwner){
            viewModel.initWithMember(it)
        }

    }

    override fun onStart() {
        super.onStart()
        jalreriaViewModel.track(
            "screenName",
            mapOf(
                "screen_name" to "EditProfile",
                "screen_class" to EditProfileFragment::class.java.simpleName
            )
        )
    }

    override fun onResume() {
        super.onResume()
        startTrackScreenTimeEvent()
    }

    private fun initView() {
        mBinding?.let {
            localiseViews(
                it.tilHeadline,
                it.etMotivation,
                it.tvMotivation,
                it.btnSave
            )

            it.tilHeadline.hint =
                localiseString(R.string.localise_mospace_edit_motivation_headline_label)
            it.etMotivation.hint =
                localiseString(R.string.localise_mospace_motivation_placeholder_text)

        }

        mBinding?.tvTitle?.text = viewModel.localiseString(
            requireActivity(),
            R.string.localise_mospace_edit_profile_title
        )

        // The screen opens scrolled to the top, so elevation starts off and the scroll listener
        // turns it on once scrollY is above 0.
        jalreriaActivity?.addElevation(false)
        // Show the toolbar elevation only while the content is scrolled
        mBinding?.nsv?.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            jalreriaActivity?.addElevation(scrollY > 0)
        }
        initTextChangeListener()
        mBinding?.btnSave?.setOnClickListener(clickListener)
    }

    private fun initTextChangeListener() {
        // Assigning the array replaces any filters set in the layout, leaving only these length
        // caps.
        mBinding?.tieHeadline?.filters = arrayOf(InputFilter.LengthFilter(EditProfileViewModel.MAX_HEADLINE_CHARS))
        mBinding?.etMotivation?.filters = arrayOf(InputFilter.LengthFilter(EditProfileViewModel.MAX_MOTIVATION_CHARS))
    }

    override fun onPause() {
        super.onPause()
        endTrackScreenTimeEvent()
    }

    private fun startTrackScreenTimeEvent() {
        jalreriaViewModel.startScreenTimeEvent()
        // The date uses US locale digits and ends with a numeric zone offset such as -0500.
        val properties = JSONObject().also {
            it.put("screen_name", "About You")
            it.put("previous_screen_name", MixpanelConstants.MP_PREVIOUS_SCREEN)
            it.put("context", "Mo_Space")
            it.put("view_date", SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).format(Date()))
        }
        // Stored on the shared view model so onPause can hand the same properties to
        // endScreenTimeEvent.
        jalreriaViewModel.properties = properties
    }

    private fun endTrackScreenTimeEvent() {
        // If no properties were stored, the end event is skipped.
        jalreriaViewModel.properties?.let {
            jalreriaViewModel.endScreenTimeEvent(it)
        }
    }
}
