/*
 * A dropdown picker built from a text input: focusing or tapping the inner edit text opens a
 * PopupWindow below the input layout that lists spinnerList in a RecyclerView. A row tap passes
 * through the private listener lambda into selectedPos, whose setter writes the chosen string into
 * the field, notifies spinnerListener and closes the popup. showList controls the popup's
 * lifetime, building a new window each time it turns true, and refreshHints swaps the hints to
 * match. The chosen index is kept across state saving in a Bundle.
 */
package com.jalreria.android.app.ui.custom

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jalreria.android.app.R
import com.jalreria.android.app.databinding.AdapterSpinnerBinding
import com.jalreria.android.app.databinding.TextInputSpinnerBinding
import com.jalreria.android.app.databinding.WifiPopupWindowBinding
import com.jalreria.android.app.utils.hideKeyboard
import kotlin.properties.Delegates

class TextInputSpinner : ConstraintLayout {

    /**
     * The adapter gets the same list reference and redraws every row; the shown text is not
     * refreshed, so an index selected before the list arrived stays blank.
     */
    var spinnerList = arrayListOf<String>()
        set(value) {
            field = value
            adapter?.spinnerList = value
            adapter?.notifyDataSetChanged()
        }

    /**
     * Null is ignored, and an index equal to selectedPos is skipped, so spinnerListener does not
     * fire again; selectedPos itself has no such check.
     */
    var setSelected: Int? by Delegates.observable(null) { _, _, newValue ->
        if (newValue != null && selectedPos != newValue) selectedPos = newValue
    }

    var spinnerListener: SpinnerListener? = null

    /**
     * -1 means nothing chosen. With three items, 2 shows spinnerList[2] and calls spinnerListener,
     * while -1 or 3 clears the text with no callback; the popup closes either way.
     */
    var selectedPos = -1
        set(value) {
            field = value
            if (value in 0 until spinnerList.size) {
                mBinding?.noTie?.setText(spinnerList[value])
                spinnerListener?.onItemSelected(this, value)
            } else mBinding?.noTie?.setText("")
            popUpWindow?.dismiss()
        }

    private var popUpWindow: PopupWindow? = null
    private var popUpBinding: WifiPopupWindowBinding? = null
    private var mBinding: TextInputSpinnerBinding? = null
    private var listener: ((pos: Int) -> Unit)? = null
    private var adapter: SpinnerAdapter? = null

    var tie: TextInputEditText? = null
    private var til: TextInputLayout? = null

    /**
     * Turning this true drops any old popup and hides the keyboard before building a new one, so
     * repeated opens never stack windows; false only dismisses and drops it.
     */
    var showList = false
        set(value) {
            field = value
            if (value) {
                popUpWindow?.dismiss()
                dismissKeyboard()
                popUpWindow = null
                initPopUpWindow()
            } else {
                popUpWindow?.dismiss()
                popUpWindow = null
            }
        }
    var endIconColor: Int? = null
        set(value) {
            field = value
            value?.let { mBinding?.tilSpinner?.setEndIconTintList(ColorStateList.valueOf(it)) }
            refreshHints()
        }
    var hint: String? = null
        set(value) {
            field = value
            refreshHints()
        }
    var expHint: String? = null
        set(value) {
            field = value
            refreshHints()
        }


    /**
     * Must run after init, which sets up mBinding for the anchor and the adapter reused here; the
     * row listener is assigned only here, so rows react to taps once a popup has opened.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun initPopUpWindow() {
        popUpBinding = WifiPopupWindowBinding.inflate(LayoutInflater.from(context), this, false)
        popUpWindow = PopupWindow(popUpBinding?.root, MATCH_PARENT, WRAP_CONTENT)

        popUpBinding?.rvWifi.apply {
            this?.adapter = this@TextInputSpinner.adapter
            this?.layoutManager = LinearLayoutManager(this?.context)
            this?.setMotionEventSplittingEnabled(false)
        }

        popUpWindow?.isOutsideTouchable = true
        popUpWindow?.isFocusable = true
        popUpWindow?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Outside touches close the window and are consumed; every other event goes on to the
        // popup's normal handling.
        popUpWindow?.setTouchInterceptor(
            OnTouchListener { v, event ->
                if (event.action == MotionEvent.ACTION_OUTSIDE) {
                    popUpWindow?.dismiss()
                    return@OnTouchListener true
                }
                false
            })
        // our popup window will always be a drop down, anchored below the spinner's input layout
        popUpWindow?.showAsDropDown(mBinding?.tilSpinner)

        // The range check also filters NO_POSITION (-1) from a row being removed; assigning
        // selectedPos then notifies spinnerListener.
        listener = { pos: Int ->
            if (pos in 0 until spinnerList.size) {

                mBinding?.noTie?.setText(spinnerList[pos])
                selectedPos = pos
                popUpWindow?.dismiss()
            }
        }
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        mBinding = TextInputSpinnerBinding.inflate(LayoutInflater.from(context), this, true)

        // Attributes go through the property setters, so the hints and end-icon tint apply at
        // once; the tint falls back to light_black when the attribute is missing.
        if (attrs != null && context != null)
            try {
                val styledAttributes =
                    context.obtainStyledAttributes(attrs, R.styleable.TextInputSpinner, 0, 0)
                hint = styledAttributes.getString(R.styleable.TextInputSpinner_spinner_hint)
                expHint =
                    styledAttributes.getString(R.styleable.TextInputSpinner_spinner_exp_hint)
                endIconColor = styledAttributes.getColor(R.styleable.TextInputSpinner_spinner_end_icon_tint,
                    ContextCompat.getColor(context, R.color.light_black)
                )
                styledAttributes.recycle()
            } catch (e: Exception) {
                e.printStackTrace()
            }

        adapter = SpinnerAdapter(spinnerList)
        til = mBinding?.tilSpinner
        tie = mBinding?.noTie
        // With an empty list nothing opens, and spinnerListener receives position -1 instead.
        mBinding?.noTie?.setOnClickListener {
            if (spinnerList.isNotEmpty()) showList = true
            else spinnerListener?.onItemSelected(this, -1)
            refreshHints()
        }
        // Gaining focus opens the list and losing it closes it.
        mBinding?.noTie?.onFocusChangeListener = OnFocusChangeListener { _, b ->
            showList = b
            refreshHints()
        }
        // no tint is set when no attributes were given
        endIconColor?.let { mBinding?.tilSpinner?.setEndIconTintList(ColorStateList.valueOf(it)) }

        refreshHints()
    }

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttrs: Int) : super(
        context,
        attrs,
        defStyleAttrs
    ) {
        init(context, attrs)
    }

    private fun dismissKeyboard() {
        mBinding?.root?.requestFocus()
        mBinding?.noTie?.hideKeyboard()
    }

    /**
     * Only a Bundle is unpacked. Assigning selectedPos runs its setter, so spinnerListener fires
     * again for an in-range index, and an index outside the current list clears the text.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        var mState = state
        if (mState is Bundle) {
            val bundle = mState
            mState = bundle.getParcelable("SUPER_STATE")
            selectedPos = bundle.getInt("SPINNER_POS")
        }
        super.onRestoreInstanceState(mState)
    }

    override fun onSaveInstanceState(): Parcelable {
        val bundle = Bundle()
        bundle.putParcelable("SUPER_STATE", super.onSaveInstanceState())
        bundle.putInt("SPINNER_POS", selectedPos)
        return bundle
    }

    /**
     * While the list is open, the outer label shows expHint and the field shows hint as its
     * placeholder. When closed, text such as "Red" keeps expHint on the label, empty text falls
     * back to hint, and the field's own hint is cleared.
     */
    private fun refreshHints() {
        if (showList) {
            mBinding?.let {
                it.tilSpinner.hint = expHint
                it.noTie.hint = hint
            }
        } else {
            mBinding?.let {
                it.tilSpinner.hint =
                    if ((it.noTie.text?.length ?: 0) > 0) expHint else hint
                it.noTie.hint = null
            }
        }
    }

    fun interface SpinnerListener {
        fun onItemSelected(view: TextInputSpinner, position: Int)
    }

    /**
     * Holds the outer spinnerList object until its setter replaces it; being inner lets rows reach
     * the outer listener.
     */
    inner class SpinnerAdapter(var spinnerList: ArrayList<String>) :
        RecyclerView.Adapter<SpinnerAdapter.SpinnerHolder>() {

        inner class SpinnerHolder(private val binding: AdapterSpinnerBinding) :
            RecyclerView.ViewHolder(binding.root) {
            fun bind(option: String) {
                // absoluteAdapterPosition is read at click time, so a recycled holder reports its
                // current row.
                itemView.setOnClickListener { listener?.invoke(absoluteAdapterPosition) }
                binding.tvMsg.text = option
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SpinnerHolder =
            SpinnerHolder(
                AdapterSpinnerBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

        override fun getItemCount(): Int = spinnerList.size

        override fun onBindViewHolder(holder: SpinnerHolder, position: Int) {
            holder.bind(spinnerList[position])
        }
    }
}
