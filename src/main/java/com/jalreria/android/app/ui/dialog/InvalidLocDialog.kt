/*
 * Shows a one-button dialog whose title, body, button label and link all come from the
 * RegistrationViewModel's localiseString and localiseUri calls. initView fills these once the view
 * exists and stores the link in url. Pressing the button opens that link with an ACTION_VIEW
 * intent.
 */
package com.jalreria.android.app.ui.dialog

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.jalreria.android.app.JalreriaApp
import com.jalreria.android.app.R
import com.jalreria.android.app.databinding.DialogInvalidLocBinding
import com.jalreria.android.app.ui.activity.RegistrationViewModel

class InvalidLocDialog: BaseDialogFragment() {

    private var mBinding: DialogInvalidLocBinding? = null

    /**
     * activityViewModels returns the instance held by the host activity rather than one per
     * dialog, building it with the factory from the app's graph when none exists yet.
     */
    private val registrationViewModel: RegistrationViewModel by activityViewModels {
        JalreriaApp.from(requireContext()).graph.registrationViewModelFactory()
    }

    /**
     * Stays Uri.EMPTY until initView runs with a non-null context; the click reads whatever value
     * url holds at that moment.
     */
    private var url: Uri = Uri.EMPTY

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DialogInvalidLocBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        mBinding?.apply {
            btnContinue.setOnClickListener { launchJalreriaPage() }
            // Texts and url are set only when context is non-null, which holds once the view has
            // been created.
            context?.let {
                tvTitle.text = registrationViewModel.localiseString(it,R.string.localise_location_invalid_dialog_title)
                tvDesc.text = registrationViewModel.localiseString(it,R.string.localise_location_invalid_dialog_body)
                btnContinue.text = registrationViewModel.localiseString(it,R.string.localise_location_invalid_dialog_button)

                url = registrationViewModel.localiseUri(it,R.string.localise_location_invalid_url)
            }
        }

    }

    private fun launchJalreriaPage() {
        startActivity(Intent(Intent.ACTION_VIEW, url))
    }
}
