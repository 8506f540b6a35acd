/*
 * Custom ConstraintLayout that serves as the camera action bar. It inflates its binding, sets a
 * starting state and turns button clicks and checked changes into CameraActionType events for the
 * single eventListener. Every constructor calls init, which inflates the layout, hides the video
 * controls and type selector, checks mute, and only then attaches the listeners. Public setters
 * let the host switch between captured-photo, captured-video and share states and show a selected
 * option's name.
 */
package com.jalreria.android.app.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.jalreria.android.app.R
import com.jalreria.android.app.databinding.LayoutCameraActionBarBinding
import com.jalreria.android.app.ui.activity.JalreriaViewModel
import com.jalreria.android.app.ui.donations.stickers.PostOption

class CameraActionBarView : ConstraintLayout {
  /**
   * Only one listener is held, and assigning a new one replaces the old. When it is null, every
   * event is dropped.
   */
  var eventListener: ((CameraActionType) -> Unit)? = null

  private var mBinding: LayoutCameraActionBarBinding? = null

  constructor(context: Context) : super(context) {
    init()
  }

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    init()
  }

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs,
      defStyleAttr) {
    init()
  }

  /**
   * Property initializers such as checkedListener and clickListener run before each constructor
   * body, so both already exist when this wires them.
   */
  private fun init() {
    mBinding = LayoutCameraActionBarBinding.inflate(LayoutInflater.from(context), this, true)
    initView()
  }

  private fun initView() {
    mBinding?.let {
      it.groupVideoControls?.visibility = View.GONE
      // This runs before initListener attaches checkedListener, so the starting checked state
      // never passes through buttonCheckedUpdate.
      it.btnMute?.setChecked(true)
      it.btnTypeSelector?.visibility = View.GONE
    }
    initListener()
  }

  private fun initListener() {
    mBinding?.let {
      it.btnBack?.setOnClickListener(clickListener)
      it.ivCloseCamera?.setOnClickListener(clickListener)
      it.btnTypeSelector?.setOnClickListener(clickListener)
      it.btnMute?.setOnCheckedChangeListener(checkedListener)
      it.btnPlayPause?.setOnCheckedChangeListener(checkedListener)
    }
  }

  /**
   * Sends the event first, then writes the new state back to the same button. Ids other than mute
   * and play/pause are ignored.
   */
  private fun buttonCheckedUpdate(buttonView: CheckBoxImageView?, checked: Boolean) {
    when(buttonView?.id) {
      R.id.btn_mute -> {
        eventListener?.invoke(CameraActionType.MUTE_UNMUTE_VIDEO)
        mBinding?.btnMute?.setChecked(checked)
      }
      R.id.btn_play_pause -> {
        eventListener?.invoke(CameraActionType.PLAY_PAUSE_VIDEO)
        mBinding?.btnPlayPause?.setChecked(checked)
      }
      else -> { }
    }
  }

  private val checkedListener = object : CheckBoxImageView.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CheckBoxImageView?, isChecked: Boolean) {
      buttonCheckedUpdate(buttonView, isChecked)
    }
  }

  /**
   * Clicks map one-to-one to BACK, CLOSE and TYPE_SELECTOR, and views with any other id produce no
   * event.
   */
  private val clickListener = View.OnClickListener {
    when(it?.id) {
      R.id.btn_back -> {
        eventListener?.invoke(CameraActionType.BACK)
      }
      R.id.iv_close_camera -> {
        eventListener?.invoke(CameraActionType.CLOSE)
      }
      R.id.btn_type_selector -> {
        eventListener?.invoke(CameraActionType.TYPE_SELECTOR)
      }
      else -> { }
    }
  }

  enum class CameraActionType {
    BACK,
    CLOSE,
    TYPE_SELECTOR,
    PLAY_PAUSE_VIDEO,
    MUTE_UNMUTE_VIDEO
  }

  /**
   * Hands the back button and type selector to the view model for localisation.
   */
  fun localizeViews(jalreriaViewModel: JalreriaViewModel) {
    mBinding?.let { jalreriaViewModel.localiseViews(it.btnBack, it.btnTypeSelector) }
  }

  /**
   * Always hides the type selector. Video controls appear only for a video capture: isPhoto=false
   * makes groupVideoControls VISIBLE, and true makes it GONE.
   */
  fun setCameraCapturedView(isPhoto: Boolean) {
    mBinding?.btnTypeSelector?.visibility = View.GONE
    mBinding?.groupVideoControls?.visibility =  if (isPhoto) View.GONE else View.VISIBLE
  }

  fun setShareView() {
    mBinding?.btnTypeSelector?.visibility = View.GONE
    mBinding?.groupVideoControls?.visibility =  View.GONE
  }

  /**
   * A null option or a null name leaves the selector untouched, so it stays hidden or keeps its
   * earlier text.
   */
  fun setSelectedOption(selectedOption: PostOption?) {
    if (selectedOption != null) {
      if (selectedOption.name != null ) {
        mBinding?.btnTypeSelector?.text = selectedOption.name
        mBinding?.btnTypeSelector?.visibility = View.VISIBLE
      }
    }
  }

  /**
   * Changes only the mute and play/pause buttons, separately from the visibility set on
   * groupVideoControls.
   */
  fun hideMediaControls(isCollapsed: Boolean) {
    mBinding?.btnMute?.visibility = if (isCollapsed) View.GONE else View.VISIBLE
    mBinding?.btnPlayPause?.visibility = if (isCollapsed) View.GONE else View.VISIBLE
  }
}
