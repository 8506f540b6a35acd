/*
 * Hosts the text-post editor: the field is focused with the keyboard shown when the view is
 * created, and it grabs focus back whenever it loses it. Each text change switches between the
 * Next button and the helper label, and moves alignment from centred to start once the text passes
 * 90 characters. Next asks the view model to validate the text, stores it in the view model and
 * navigates to the preview. The camera bar's BACK or CLOSE and the system back button all run the
 * same discard check. Screen-time tracking starts in onResume and ends in onPause using the
 * properties stored on the shared view model.
 */
package com.jalreria.android.app.ui.newsfeed.textpost

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.jalreria.android.app.JalreriaApp
import com.jalreria.android.app.R
import com.jalreria.android.app.analytics.MixpanelConstants
import com.jalreria.android.app.databinding.FragmentTextPostCreateBinding
import com.jalreria.android.app.ui.custom.CameraActionBarView
import com.jalreria.android.app.ui.donations.BaseDonationFragment
import com.jalreria.android.app.utils.DialogCallback
import com.jalreria.android.app.utils.hideKeyboard
import com.jalreria.android.app.utils.isNotNullOrBlank
import com.jalreria.android.app.utils.showAlert
import com.jalreria.android.app.utils.showKeyboard
import com.jalreria.android.app.utils.showSnackbar
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class TextPostCreateFragment : BaseDonationFragment() {
    private var mBinding: FragmentTextPostCreateBinding? = null
    private var mContext: Context? = null
    /**
     * Activity-scoped, so other fragments in the same activity get this same view model instance.
     */
    private val viewModel by activityViewModels<TextPostCreateViewModel> {
        JalreriaApp.from(requireContext()).graph.textPostCreateViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentTextPostCreateBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    private fun initListeners() {
        mBinding?.cvCameraAction?.eventListener = {
            cameraActionBarActions(it)
        }

        // Keep the text field focused and the keyboard open
        mBinding?.etPostText?.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                // Any loss of focus is reversed at once, so the field never stays unfocused while
                // the view exists.
                mBinding?.etPostText?.requestFocus()
                mBinding?.etPostText?.showKeyboard()
            }
        }

        mBinding?.etPostText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    val text = it.toString()
                    // Blank text such as "   " gives false, which hides Next and shows the helper.
                    val result = text.isNotNullOrBlank()
                    mBinding?.btnNext?.isVisible = result
                    mBinding?.mtvHelper?.isVisible = !result

                    // Exactly 90 characters stays centred, while 91 switches to start alignment.
                    mBinding?.etPostText?.gravity = if (text.length > 90) {
                        Gravity.START
                    } else {
                        Gravity.CENTER
                    }
                }
            }
        })

        mBinding?.btnNext?.setOnClickListener {
            jalreriaViewModel.trackMixPanel("button_clicked",
                mapOf(
                    "screen_name" to "Text Post",
                    "button_text" to "Next",
                    "context" to "Create_Text_Post"
                ))

            // When validation fails, this listener neither stores the text nor navigates.
            if (viewModel.isTextPostValid(mBinding?.etPostText?.text.toString())) {
                // postValue applies the value on a later main-thread pass, not at once.
                viewModel.postTextMutableLiveData.postValue(mBinding?.etPostText?.text.toString())
                findNavController().navigate(TextPostCreateFragmentDirections.actionTextPostCreateFragmentToTextPostPreviewFragment())
            }
        }

        // Tied to viewLifecycleOwner, so the observer is removed with the view and registered
        // again for the next view; null messages are skipped.
        viewModel.postErrorMutableLiveData.observe(viewLifecycleOwner) {
            it?.let {
                mBinding?.root?.showSnackbar(
                    it,
                    isError = true,
                    isShortHeight = false
                )
            }
        }

        // Enabled from the start and bound to the view lifecycle, so the system back press runs
        // the discard check for as long as the view exists.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    checkDiscardChangesWarningRequired()
                }
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Focus is requested in initView before initListeners attaches the refocus listener.
        initLocalization()
        initView()
        initListeners()
    }

    override fun onResume() {
        super.onResume()
        // Paired with endTrackScreenTimeEvent in onPause, so each resumed period is tracked once.
        startTrackScreenTimeEvent()
    }

    private fun initLocalization() {
        mBinding?.let {
            localiseViews(it.btnNext, it.mtvHelper)
        }
        mBinding?.cvCameraAction?.localizeViews(jalreriaViewModel = jalreriaViewModel)
    }

    private fun cameraActionBarActions(it: CameraActionBarView.CameraActionType) {
        when (it) {
            CameraActionBarView.CameraActionType.BACK,
            CameraActionBarView.CameraActionType.CLOSE -> {
                checkDiscardChangesWarningRequired()
            }

            else -> {}
        }
    }

    private fun checkDiscardChangesWarningRequired() {
        // Text is trimmed first, so whitespace-only content leaves without a prompt.
        val text = mBinding?.etPostText?.text?.trim()
        if (text.isNotNullOrBlank()) {
            showAlert(
                title = localiseString(R.string.localize_are_you_sure),
                message = localiseString(R.string.media_discard_alert_description),
                rightButtonLabel = localiseString(R.string.media_discard_changes),
                leftButtonLabel = localiseString(R.string.localise_cancel),
                callback = object : DialogCallback {
                    // Confirming discards the text by leaving the screen, while the left button
                    // does nothing and keeps the edit.
                    override fun rightButtonCallBack() {
                        //Discard changes
                        findNavController().popBackStack()
                    }

                    override fun leftButtonCallBack() {}
                })
        } else {
            findNavController().popBackStack()
        }
    }

    private fun initView() {
        jalreriaActivity?.addElevation(false)
        mBinding?.etPostText?.requestFocus()
        mBinding?.etPostText?.showKeyboard()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Records this screen's name in the shared field as the view is torn down.
        MixpanelConstants.MP_PREVIOUS_SCREEN = "Text Post"
        mBinding?.root?.hideKeyboard()
        // Cleared so the fragment holds no views after destruction, and every later mBinding?.
        // call becomes a no-op.
        mBinding = null
    }

    override fun onPause() {
        super.onPause()
        endTrackScreenTimeEvent()
    }

    private fun startTrackScreenTimeEvent() {
        jalreriaViewModel.startScreenTimeEvent()
        // Overwritten on each resume, and these same properties are passed to endScreenTimeEvent
        // on pause.
        jalreriaViewModel.properties = JSONObject().apply {
            put("screen_name", "Text Post")
            put(
                "previous_screen_name",
                "Create"
            )
            put("context", "Create_Text_Post")
            // The Z pattern adds a numeric zone offset such as +0000, and Locale.US keeps the
            // digits ASCII.
            put("view_date", SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ssZ", Locale.US
            ).format(Date()))
        }
    }

    private fun endTrackScreenTimeEvent() {
        // If no properties were stored, no end event is sent.
        jalreriaViewModel.properties?.let {
            jalreriaViewModel.endScreenTimeEvent(it)
        }
    }
}
