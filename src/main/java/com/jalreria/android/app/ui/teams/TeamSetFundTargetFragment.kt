/*
 * A screen for choosing a team fundraising target, either by dragging a slider or by typing into a
 * money field, then saving it through SetTeamFundTargetViewModel. The slider works in step indexes
 * from 0 to (max - min) / increment. An index maps to min + index * increment, that amount is
 * written to the view model, and amountLiveData then updates either the field text or the slider
 * position. tvCurrentMoneyHasFocus decides which input leads. handleCustom attaches the text
 * watcher and focuses the field, and removeEditFocus detaches it again, so the two calls stay
 * paired.
 */
package com.jalreria.android.app.ui.teams

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.slider.Slider
import com.jalreria.android.app.R
import com.jalreria.android.app.databinding.FragemntSetFundTargetBinding
import com.jalreria.android.app.utils.hideKeyboard
import com.jalreria.android.app.utils.showKeyboard
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

class TeamSetFundTargetFragment: BaseTeamFragment(), View.OnClickListener {

    /**
     * Set in onCreateView and always read through null-safe calls.
     */
    private var mBinding: FragemntSetFundTargetBinding? = null
    /**
     * Mirrors the money field's focus. It is read by the amount observer, the slider listener,
     * currentAmount and the text watcher to tell typing apart from sliding.
     */
    private var tvCurrentMoneyHasFocus = false
    private val viewModel: SetTeamFundTargetViewModel by viewModels { graph.teamSetFundTargetViewModel() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragemntSetFundTargetBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onStart() {
        super.onStart()
        jalreriaViewModel.track(
            "screenName",
            mapOf(
                "screen_name" to "Team Fundraising Target Screen",
                "screen_class" to TeamSetFundTargetFragment::class.java.simpleName
            )
        )
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding?.let {
            localiseViews(it.tvTitle, it.btnCustom, it.btnContinue)
        }
        // Must run before initView, which reads max, min and increment to size the slider.
        viewModel.configureTarget(context)
        initView()
    }

    private fun initView(){
        mBinding?.clickHandler = this
        mBinding?.let {
            val valueFrom = 0f
            // For example, min 0, max 1000 and increment 50 give valueTo 20, and index 20 stands
            // for 1000.
            val valueTo = ((viewModel.max - viewModel.min).toFloat() / viewModel.increment)
            it.seekbar.setValueFrom(valueFrom)
            it.seekbar.setValueTo(valueTo)

           getJalreriaActivity()?.addElevation(false)

            updateSliderPos()

            it.tvCurrentMoney.setOnFocusChangeListener { view, hasFocus ->
                tvCurrentMoneyHasFocus = hasFocus
                (view as AppCompatEditText).isCursorVisible =  tvCurrentMoneyHasFocus
                // Tapping into the field enters custom mode just as the custom button does.
                if (hasFocus) { handleCustom() }
            }

            // While typing, the field already shows the user's text, so only the slider follows;
            // otherwise the field is rewritten with the formatted amount.
            viewModel.amountLiveData.observe(viewLifecycleOwner){ _ ->
                if(tvCurrentMoneyHasFocus){
                    updateSliderPos()
                } else {
                    mBinding?.tvCurrentMoney?.setText(viewModel.formattedAmount)
                }
            }

            viewModel.subtitleLiveData.observe(viewLifecycleOwner){ mBinding?.tvIncrease?.setText(it)  }


            it.seekbar.addOnSliderTouchListener(object: Slider.OnSliderTouchListener{
                override fun onStartTrackingTouch(slider: Slider) {
                    // Touching the slider ends typing, so the change listener below is no longer
                    // skipped.
                    removeEditFocus()
                }

                override fun onStopTrackingTouch(slider: Slider) {
                    // do nothing
                }
            })

            it.seekbar.addOnChangeListener { _, value, _ ->
                if (tvCurrentMoneyHasFocus) return@addOnChangeListener
                if(value.isNaN()) return@addOnChangeListener
                // The value is rounded to a whole step. With min 0 and increment 50, a value of
                // 7.6 becomes step 8, which is 400.
                val selectedValue = viewModel.min.toDouble() + (value.roundToInt() * viewModel.increment)
                viewModel.setAmount(selectedValue)
            }

            it.tvCurrentMoney.setOnEditorActionListener { textView, i, keyEvent ->
                if(keyEvent?.keyCode == KeyEvent.KEYCODE_ENTER ||
                    i == EditorInfo.IME_ACTION_DONE ||
                    i == EditorInfo.IME_ACTION_GO){
                    val text = mBinding?.tvCurrentMoney?.text?.toString() ?: ""
                    // A field holding only the currency symbol counts as 0 before edit mode is
                    // left.
                    if (text == viewModel.currencySymbol) {
                        viewModel.setAmount(0.0)
                    }
                    removeEditFocus()
                    return@setOnEditorActionListener true
                }
                return@setOnEditorActionListener false
            }
        }
    }


    private fun updateSliderPos() {
        try {
            // Inverse of the slider mapping. With min 0 and increment 50, an amount of 1250 gives
            // index 25.
            val selectedIndex = (currentAmount().toFloat() - viewModel.min) / viewModel.increment
            mBinding?.seekbar?.let {
                // Clamped so amounts outside the range pin the slider to an end; the catch only
                // logs failures from setting the value.
                it.value = min(max(it.valueFrom, selectedIndex), it.valueTo)
            }
        } catch (e:Exception) {
            Timber.e(" updateSliderPos : ${e.message}")
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btn_continue -> {
                viewModel.track(
                    "click_cta",
                    mapOf(
                        "button_text" to "Save",
                        "screen_name" to "Team Fundraising Target Screen"
                    )
                )
                showLoader(true)
                val data = viewModel.save()
                // save returns a LiveData. On the result the loader is hidden, an error is shown
                // on failure, and the member is reloaded and the screen popped whether or not the
                // save succeeded.
                data.observe(viewLifecycleOwner){success ->
                    showLoader(false)
                    if(!success) {
                        showError()
                    }
                    jalreriaViewModel.reloadCurrentMember()
                    findNavController().popBackStack()
                }
            }
            R.id.btn_custom -> {
                handleCustom()
            }
        }
    }

    private fun currentAmount(): Double {
        mBinding?.let { binding ->
            if(tvCurrentMoneyHasFocus) {
                // While typing, only digits are kept, so "$1,250" reads as 1250.
                val moneyAthlete = binding.tvCurrentMoney.text.toString().filter {
                    it.isDigit()
                }
                if(moneyAthlete.isNotBlank()) {
                    return moneyAthlete.toDouble()
                }
            }
        }
        // Falls back to the view model's amount, or 0.0 when it has none.
        return viewModel.amountLiveData.value ?: 0.0
    }

    private fun handleCustom() {
        mBinding?.let { binding ->
            binding.tvCurrentMoney.setSelection(binding.tvCurrentMoney.text.toString().length)
            binding.tvCurrentMoney.addTextChangedListener(listener)
            binding.btnCustom.isInvisible = true
            binding.flMoney.background = context?.let { ContextCompat.getDrawable(it,R.drawable.ed_border)}
            this.lifecycleScope.launch (localMainScope){
                // Focus and the keyboard are requested 200 ms later, inside the lifecycle scope,
                // and only if the binding still exists.
                delay(200)
                mBinding?.tvCurrentMoney?.let {
                    it.requestFocus()
                    it.showKeyboard()
                }
            }
        }
    }

    private fun removeEditFocus() {
        mBinding?.let { binding ->
            binding.flMoney.background = null
            binding.btnCustom.isVisible = true
            // The watcher is removed before focus is cleared. The focus listener then sets
            // tvCurrentMoneyHasFocus to false.
            binding.tvCurrentMoney.removeTextChangedListener(listener)
            binding.tvCurrentMoney.clearFocus()
            binding.tvCurrentMoney.hideKeyboard()
        }
    }

    /**
     * Attached only in custom mode, by handleCustom.
     */
    private val listener = object : TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // do nothing
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // do nothing
        }

        override fun afterTextChanged(ed: Editable?) {
            if(tvCurrentMoneyHasFocus){
                val str = ed?.toString() ?: ""
                // The symbol is checked as formattedAmount shows it, so "A$" is checked as "$".
                val currencySymbol = viewModel.currencySymbol

                // If the user deleted the symbol, the else branch resets the text to the symbol
                // alone. That setText runs this watcher again, finds no digits, and re-sets the
                // view model's existing amount.
                if(str.contains(currencySymbol)) {
                    val amount = currentAmount()
                    // amounts above 999999 are rewritten from the view model's formatted amount
                    val clipped = (amount > SetTeamFundTargetViewModel.MAX)
                    viewModel.setAmount(amount)
                    // On a clip, setText runs this watcher again with the formatted text, and the
                    // cursor is moved to the end.
                    if (clipped) {
                        mBinding?.let { binding ->
                            binding.tvCurrentMoney.setText(viewModel.formattedAmount)
                            binding.tvCurrentMoney.setSelection(binding.tvCurrentMoney.text?.length ?: 0)
                        }
                    }

                } else {
                    mBinding?.tvCurrentMoney?.let {
                        it.setText(currencySymbol)
                        it.setSelection(currencySymbol.length)
                    }
                }
            }
        }
    }
}
