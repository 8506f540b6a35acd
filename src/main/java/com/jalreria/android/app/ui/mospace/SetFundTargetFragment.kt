/*
 * Lets the user set a fundraising target either by dragging a slider or by typing into an editable
 * amount field, and saves it through SetFundTargetViewModel. The slider works in whole steps,
 * where amount = min + step × getIncrement(), and the view model's amountLiveData holds the
 * current amount. While the field has focus, typing drives the amount and the slider follows.
 * Otherwise the slider drives the amount and the field text is rewritten from it. handleCustom
 * enters typing mode by attaching the text watcher and focusing the field, removeEditFocus leaves
 * it, and screen-time tracking is started in onResume and ended in onPause.
 */
package com.jalreria.android.app.ui.mospace

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.slider.Slider
import com.jalreria.android.app.R
import com.jalreria.android.app.analytics.MixpanelConstants
import com.jalreria.android.app.databinding.FragemntSetFundTargetBinding
import com.jalreria.android.app.utils.hideKeyboard
import com.jalreria.android.app.utils.showKeyboard
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import timber.log.Timber

class SetFundTargetFragment : BaseMoSpaceFragment(), View.OnClickListener {
    private var mBinding: FragemntSetFundTargetBinding? = null
    private val viewModel: SetFundTargetViewModel by viewModels { getGraph().setFundTargetViewModelFactory() }
    /**
     * Decides which way updates flow: the text watcher and the amount observer act on typed text
     * only while this is true, and the slider change listener ignores changes while it is true.
     * Only the focus listener sets it.
     */
    private var tvCurrentMoneyHasFocus = false

    /**
     * Attached only in typing mode, by handleCustom, and detached by removeEditFocus.
     */
    private val listener: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(ed: Editable?) {
            if (tvCurrentMoneyHasFocus) {
                val s = ed?.toString() ?: ""
                // The symbol is checked as getFormattedAmount shows it, so "A$" is checked as "$".
                val currencyS = viewModel.currencySymbol
                // If the symbol has been deleted, the field is reset to just the symbol with the
                // cursor after it. For example, editing "$12" down to "12" leaves "$".
                if (s.contains(currencyS)) {
                    val amount = getCurrentAmount()
                    // The observer leaves the text untouched while the field has focus, so when
                    // the typed value is above TARGET_MAX the field is rewritten here from the
                    // view model's formatted amount.
                    val maxReached = amount > viewModel.TARGET_MAX
                    viewModel.setAmount(amount)
                    if (maxReached) {
                        mBinding?.tvCurrentMoney?.apply {
                            setText(viewModel.getFormattedAmount())
                            setSelection(text?.length ?: 0)
                        }
                    }
                } else {
                    mBinding?.tvCurrentMoney?.apply {
                        setText(currencyS)
                        setSelection(currencyS.length)
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragemntSetFundTargetBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding makes any later mBinding?. call a no-op instead of touching a
        // destroyed view.
        mBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding?.run {
            localiseViews(tvTitle, btnCustom, btnContinue)
        }
        // Runs before initView, which reads min, max and getIncrement to size the slider.
        viewModel.configureTarget(context)
        initView()
    }

    override fun onStart() {
        super.onStart()
        jalreriaViewModel.track(
            "screenName", mapOf(
                "screen_name" to "Set a target Screen",
                "screen_class" to SetFundTargetFragment::class.java.simpleName
            )
        )

    }

    override fun onResume() {
        super.onResume()
        startTrackScreenTimeEvent()
    }


    private fun initView() {
        mBinding?.apply {
            clickHandler = this@SetFundTargetFragment
        }
        mBinding?.run {
            // Number of slider steps. For example, min 0, max 10000 and increment 100 give a range
            // of 0 to 100.
            val maxProgress = (viewModel.max - viewModel.min) / viewModel.getIncrement()
            seekbar.valueFrom = 0f
            seekbar.valueTo = maxProgress.toFloat()

            jalreriaActivity?.addElevation(false)
            updateSliderPos()
            // Gaining focus, whether by tap or by handleCustom's requestFocus, enters typing mode.
            // The cursor is shown only while the field is focused.
            tvCurrentMoney.setOnFocusChangeListener { v: View, focus: Boolean ->
                tvCurrentMoneyHasFocus = focus
                (v as AppCompatEditText).isCursorVisible = focus
                if (focus) {
                    handleCustom()
                }
            }
            // Each amount change re-checks the Continue button. The slider is moved while typing,
            // and otherwise the field text is replaced with the formatted amount.
            viewModel.amountLiveData.observe(viewLifecycleOwner) {
                handleEnable()
                if (tvCurrentMoneyHasFocus) {
                    updateSliderPos()
                } else {
                    mBinding?.tvCurrentMoney?.setText(viewModel.getFormattedAmount())
                }
            }
            viewModel.subtitleLiveData.observe(viewLifecycleOwner) { tvIncrease.text = it }

            // Touching the slider leaves typing mode, so its change listener is no longer blocked
            // by the focus flag.
            seekbar.addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
                override fun onStartTrackingTouch(slider: Slider) {
                    removeEditFocus()
                }

                override fun onStopTrackingTouch(slider: Slider) {
                }

            })

            seekbar.addOnChangeListener(Slider.OnChangeListener { _, value: Float, _ ->
                if (!tvCurrentMoneyHasFocus && !value.isNaN()) {
                    // Converts a step to an amount. For example, value 3.0 with increment 50 and
                    // min 100 gives 100 + 150 = 250.
                    val progress = viewModel.getIncrement() * value.roundToInt()
                    viewModel.setAmount(viewModel.min.toDouble() + progress)
                }
            })

            // Enter, Done or Go ends typing and consumes the event.
            tvCurrentMoney.setOnEditorActionListener(p@{ _: TextView?, actionId: Int, event: KeyEvent? ->
                if (event != null && event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO) {
                    val s = mBinding?.tvCurrentMoney?.text?.toString() ?: ""
                    // A field holding only the symbol sets the amount to 0, which disables
                    // Continue through handleEnable.
                    if (s == viewModel.currencySymbol) {
                        viewModel.setAmount(0.0)
                    }
                    removeEditFocus()
                    return@p true
                } // else false makes sure we don't consume the event
                false
            })
        }
    }

    private fun handleEnable() {
        val amount = viewModel.amountLiveData.value ?: 0.0
        // Continue is enabled only for a positive amount, and a null amount counts as 0.
        mBinding?.btnContinue?.isEnabled = amount > 0
    }

    private fun updateSliderPos() {
        try {
            mBinding?.run {
                // Reverses the step mapping and clamps the result to the slider range. For
                // example, amount 250 with min 100 and increment 50 gives step 3. Any exception is
                // logged, not rethrown.
                val progress = getCurrentAmount().toFloat() - viewModel.min
                val sliderValue = progress / viewModel.getIncrement()
                val adjustedValue = min(max(seekbar.valueFrom, sliderValue), seekbar.valueTo)

                seekbar.value = adjustedValue
            }
        } catch (e: Exception) {
            Timber.e("updateSliderPos sliderValue:${e.message}")
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_continue -> {
                jalreriaViewModel.track(
                    "click_cta",
                    mapOf(
                        "button_text" to "Save",
                        "screen_name" to "Set a target Screen",
                    )
                )
                jalreriaViewModel.trackMixPanel(
                    "button_clicked",
                    mapOf(
                        "screen_name" to "Fundraising Target",
                        "button_text" to "Save",
                        "context" to "Mo_Space"
                    )
                )
                showLoader(true)
                // save() returns a LiveData of success. The loader is hidden on every result, and
                // the screen closes only on success. The current member is reloaded whether saving
                // succeeded or failed.
                viewModel.save().observe(viewLifecycleOwner) {
                    showLoader(false)
                    if (!it) {
                        showError()
                    } else {
                        activity?.onBackPressed()
                    }
                    jalreriaViewModel.reloadCurrentMember()
                }
            }

            R.id.btn_custom -> {
                jalreriaViewModel.track(
                    "click_cta", mapOf(
                        "button_text" to "Enter custom amount",
                        "screen_name" to "Set a target Screen",
                    )
                )
                handleCustom()
            }
        }
    }

    private fun getCurrentAmount(): Double {
        if (mBinding?.tvCurrentMoney?.text != null && tvCurrentMoneyHasFocus) {
            // Keeps only the digits of the field text, so "$1,250" becomes 1250.0. Typed text is
            // read only while the field has focus.
            val s = mBinding!!.tvCurrentMoney.text.toString().filter { it.isDigit() }
            if (s.isNotBlank())
                return s.toDouble()
        }
        // Used when not typing, or when the field has no digits. It falls back to 0.0 if no amount
        // is set yet.
        return viewModel.amountLiveData.value ?: 0.0
    }

    private fun handleCustom() {
        mBinding?.run {

            tvCurrentMoney.apply {
                setSelection(text.toString().length)
                // Removing before adding keeps a repeated handleCustom call from attaching the
                // watcher twice.
                removeTextChangedListener(listener)
                addTextChangedListener(listener)
            }
            btnCustom.visibility = View.INVISIBLE
            flMoney.background = context?.let { ContextCompat.getDrawable(it, R.drawable.ed_border) }

            // Waits 200 ms before focusing the field and showing the keyboard. The binding is
            // re-read after the delay because the view may have been destroyed in the meantime.
            lifecycleScope.launch(getLocalMainScope()) {
                delay(200)
                mBinding?.tvCurrentMoney?.also {
                    it.requestFocus()
                    it.showKeyboard()
                }
            }
        }
    }

    private fun removeEditFocus() {
        mBinding?.run {
            flMoney.background = null
            btnCustom.visibility = View.VISIBLE
            // The watcher is detached before clearFocus, so the focus listener has already turned
            // typing mode off by the time the observer next updates the text.
            tvCurrentMoney.removeTextChangedListener(listener)
            tvCurrentMoney.clearFocus()
            tvCurrentMoney.hideKeyboard()
        }
    }

    override fun onPause() {
        super.onPause()
        endTrackScreenTimeEvent()
    }

    private fun startTrackScreenTimeEvent() {
        jalreriaViewModel.startScreenTimeEvent()
        // Stored on the shared jalreriaViewModel so that endTrackScreenTimeEvent can send the same
        // properties in onPause.
        jalreriaViewModel.properties = JSONObject().apply {
            put("screen_name", "Fundraising Target")
            put("previous_screen_name", MixpanelConstants.MP_PREVIOUS_SCREEN)
            put("context", "Mo_Space")
            put(
                "view_date",
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).format(Date()),
            )
        }
    }

    private fun endTrackScreenTimeEvent() {
        jalreriaViewModel.properties?.let { properties: JSONObject ->
            jalreriaViewModel.endScreenTimeEvent(properties)
            // Recorded only when properties exist. It is sent as previous_screen_name by whichever
            // screen next starts tracking with MP_PREVIOUS_SCREEN.
            MixpanelConstants.MP_PREVIOUS_SCREEN = "Fundraising Target"
        }
    }
}
