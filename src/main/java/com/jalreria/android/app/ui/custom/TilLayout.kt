/*
 * Builds a compound text-input view that inflates a text input layout with an edit field and a
 * separate error label, then sets it up from XML attributes: collapsed and expanded hints, an
 * edit-field hint, two end-icon drawables and a clear-mode flag. Every constructor calls init,
 * which reads the attributes before inflating so that initViews can apply them straight away.
 * Focus changes swap between the collapsed and expanded hints. The end icon either toggles between
 * two drawables on click or, in clear mode, shows only while there is text. Text changes, the Done
 * action, end-icon clicks and focus gain go to one OnTilTextListener, and hints and text survive
 * state restore through a Bundle.
 */
package com.jalreria.android.app.ui.custom

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.text.method.TransformationMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.jalreria.android.app.R
import com.jalreria.android.app.databinding.LayoutCustomTilBinding

class TilLayout : ConstraintLayout {

	var tilHint: String? = null
	private var tilExpHint: String? = null
	var tieHint: String? = null
	private var defaultDrawable: Drawable? = null
	private var checkedDrawable: Drawable? = null
	private var isTextClear: Boolean = false
	/**
	 * Before inflation mBinding is null, so only the field is stored; the icon is updated only
	 * once the binding exists.
	 */
	var isChecked: Boolean = false
		set(value) {
			field = value
			val drawable = if (value) {
				checkedDrawable
			} else {
				defaultDrawable
			}

			mBinding?.til?.endIconDrawable = drawable
		}

	private var mBinding: LayoutCustomTilBinding? = null

	fun setEndIconVisibility(isShown: Boolean) {
		mBinding?.til?.isEndIconVisible = isShown
	}

	var textChangedListener: OnTilTextListener? = null

	/**
	 * This shows the end icon whenever the value is non-empty, whether or not clear mode is on,
	 * and moves the caret to the end of whatever text the field holds when the 10 ms post runs.
	 */
	var setText: String = ""
		set(value) {
			field = value
			mBinding?.tie?.setText(value)
			mBinding?.til?.isEndIconVisible = value.isNotEmpty()
			mBinding?.tie?.postDelayed({
				mBinding?.tie?.setSelection(mBinding?.tie?.text?.length ?: 0)
			}, 10)
		}

	fun resetTil() {
		setEndIconVisibility(false)
		// Setting the text to empty also hides the icon again and fires the text watcher.
		setText = ""
		setError(null)
	}

	fun getText() : String {
		return mBinding?.tie?.text?.toString().orEmpty()
	}

	fun setFilters(filters : Array<InputFilter>){
		mBinding?.tie?.filters = filters
	}
	fun getTilHint(): CharSequence? {
		return mBinding?.til?.hint
	}

	fun getTieHint(): CharSequence? {
		return mBinding?.tie?.hint
	}

	constructor(context: Context) : super(context) {
		init(context, null)
	}

	constructor(context: Context, attrs: AttributeSet?) : super(
			context,
			attrs
	) {
		init(context, attrs)
	}

	constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
			context,
			attrs, defStyleAttr
	) {
		init(context, attrs)
	}

	/**
	 * When attrs is null, as with the one-argument constructor, all attribute fields keep their
	 * defaults. An exception while reading is printed and swallowed, so inflation still happens.
	 */
	private fun init(context: Context, attrs: AttributeSet?) {
		attrs?.let { attrSet ->
			try {
				val typedArray =
					context.obtainStyledAttributes(attrSet, R.styleable.TilLayout)
				fetchFromAttr(typedArray)
				typedArray.recycle()
			} catch (e: Exception) {
				e.printStackTrace()
			}
		}
		mBinding =
			LayoutCustomTilBinding.inflate(LayoutInflater.from(context), this, true)

		initViews()
	}

	fun setInputType(inputType : Int){
		mBinding?.tie?.inputType = inputType
	}

	fun setImeOption(imeOption : Int){
		mBinding?.tie?.imeOptions = imeOption
	}

	fun setRawInputType(rawType: Int) {
		mBinding?.tie?.setRawInputType(rawType)
	}

	private fun initViews() {
		mBinding?.til?.hint = tilHint
		// The edit-field hint is applied only when it differs from the layout hint. For example,
		// with both set to "Email" the edit field gets no hint, so the same text is not shown
		// twice.
		if (tilHint == null || tilHint != tieHint) mBinding?.tie?.hint = tieHint

		mBinding?.tie?.setOnFocusChangeListener { view, isFocused ->
			if (isFocused) {
				mBinding?.til?.hint = tilExpHint
				mBinding?.tie?.hint = tieHint
				mBinding?.tie?.requestFocus()
				textChangedListener?.onKeyboardDisplayed(true)
			} else {
				// After focus is lost, the collapsed hint returns only if the field is empty;
				// otherwise the expanded hint stays over the entered text.
				mBinding?.til?.hint =
					if (mBinding?.tie?.text.isNullOrEmpty()) tilHint else tilExpHint
				mBinding?.tie?.hint =
					if (tilHint == null || tilHint != tieHint) tieHint else null
			}
		}

		// The icon starts hidden in clear mode, where it later follows the text, or when there is
		// no default drawable.
		mBinding?.til?.isEndIconVisible =
			!(isTextClear || defaultDrawable == null)
		mBinding?.til?.endIconDrawable = defaultDrawable
		mBinding?.til?.setEndIconOnClickListener {
			if (checkedDrawable != null) {
				// The icon toggles only when a checked drawable exists; either way the listener
				// receives the current state.
				isChecked = !isChecked
			}
			textChangedListener?.onDrawableEndClicked(isChecked)
		}

		// Removing the watcher first keeps a single watcher attached when initViews runs again
		// from onRestoreInstanceState.
		mBinding?.tie?.removeTextChangedListener(textWatcher)
		mBinding?.tie?.addTextChangedListener(textWatcher)
		mBinding?.tie?.setOnEditorActionListener(actionListener)
	}

	private val textWatcher = object : TextWatcher {
		override fun afterTextChanged(s: Editable?) {
			// The watcher detaches itself for the callback, so text edits made by the listener do
			// not re-enter it, and it reattaches at the end.
			mBinding?.tie?.removeTextChangedListener(this)

			if (isTextClear) {
				val text = mBinding?.tie?.text?.toString().orEmpty()
				mBinding?.til?.isEndIconVisible = text.isNotEmpty()
			}

			textChangedListener?.onTextChanged(s)
			mBinding?.tie?.addTextChangedListener(this)
		}

		override fun beforeTextChanged(
				s: CharSequence?,
				start: Int,
				count: Int,
				after: Int
		) {
			//Nothing to do
		}

		override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
			//Nothing to do
		}
	}

	/**
	 * OnEditorActionListener
	 *
	 */
	private val actionListener =
		TextView.OnEditorActionListener { _, actionId, _ ->
			if (actionId == EditorInfo.IME_ACTION_DONE) {
				textChangedListener?.onDone()
				return@OnEditorActionListener true
			}
			// Any action other than Done is not consumed, so default handling goes on.
			false
		}

	override fun onSaveInstanceState(): Parcelable? {
		val bundle = Bundle()
		// These keys must match the ones read in onRestoreInstanceState.
		bundle.putParcelable("SUPER_STATE", super.onSaveInstanceState())
		bundle.putString("TIE_HINT", this.tieHint)
		bundle.putString("TIL_HINT", this.tilHint)
		bundle.putString("TIL_EXP_HINT", this.tilExpHint)
		bundle.putString("TIE_VALUE", mBinding?.tie?.text?.toString())
		return bundle
	}

	override fun onRestoreInstanceState(state: Parcelable?) {
		var tempState = state
		// A state that is not a Bundle is passed to super unchanged.
		if (tempState is Bundle) {
			val bundle = tempState
			tempState = bundle.getParcelable("SUPER_STATE")
			tieHint = bundle.getString("TIE_HINT")
			tilHint = bundle.getString("TIL_HINT")
			tilExpHint = bundle.getString("TIL_EXP_HINT")
			// Hints are reapplied before the text is set. The setText call then fires the watcher,
			// so the listener sees the restored text.
			initViews()
			mBinding?.tie?.setText(bundle.getString("TIE_VALUE"))
		}
		super.onRestoreInstanceState(tempState)

	}


	fun setError(message : String?){
		mBinding?.til?.error = message
		// When the layout has exactly two children, the second one is hidden, so the message shows
		// only in the separate error label.
		if (mBinding?.til?.childCount == 2) {
			val error_view = mBinding?.til?.getChildAt(1)
			error_view?.visibility = View.GONE
		}
		mBinding?.tilError?.text = message
		// The binding flag is null for a null message, false for an empty one and true otherwise.
		mBinding?.error = message?.isNotEmpty()
	}

	// Indices into R.styleable.TilLayout
	private fun fetchFromAttr(typedArray: TypedArray?) {
		tilHint = typedArray?.getString(4)
		// The expanded hint falls back to the collapsed hint when its attribute is absent.
		tilExpHint =
			typedArray?.getString(5) ?: tilHint
		tieHint = typedArray?.getString(3)
		defaultDrawable =
			typedArray?.getDrawable(1)
		checkedDrawable =
			typedArray?.getDrawable(2)

		isTextClear =
			typedArray?.getBoolean(0, false)
					?: false
	}

	/**
	 * Every callback has an empty default body, so implementers override only the ones they need.
	 */
	interface OnTilTextListener {
		fun onTextChanged(editable: Editable?) {}
		fun onDone() {}
		fun onDrawableEndClicked(isChecked: Boolean?) {}
		fun onKeyboardDisplayed(isShown: Boolean) {}
	}

	fun setTextDrawable(drawable: Drawable?) {
		// The drawable goes in the start slot only, and the other three slots are cleared.
		mBinding?.tie?.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null,null)
	}

	fun setTransformationMethod(transformationMethod: TransformationMethod?) {
		mBinding?.tie?.transformationMethod = transformationMethod
	}

}
