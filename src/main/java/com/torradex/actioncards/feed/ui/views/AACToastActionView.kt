/*
 * Shows a small view that slides in vertically, stays for a fixed time and slides back out, in
 * either toast or banner mode. The mode comes from a layout attribute read at construction, and
 * decides which binding is inflated and which way the view slides. show() places the view
 * off-screen and starts the slide-in. When the slide-in ends, a Timer is scheduled, and its task
 * runs the slide-out on the main thread. Calling show() again while the view is visible restarts
 * that countdown. The flags toastIsShowing and timerIsRunning, together with hideToastTimer, tie
 * these steps together.
 */
package com.torradex.actioncards.feed.ui.views

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewPropertyAnimator
import androidx.constraintlayout.widget.ConstraintLayout
import com.torradex.actioncards.R
import com.torradex.actioncards.feed.lib.Logger
import com.torradex.actioncards.obfuscated.InfoBannerBinding
import com.torradex.actioncards.obfuscated.InfoToastBinding
import com.torradex.actioncards.renderer.theme.BackgroundColor
import com.torradex.actioncards.renderer.theme.Text
import com.torradex.actioncards.renderer.theme.TextColor
import com.torradex.actioncards.renderer.theme.ThemeManager
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class AACToastActionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Both values are in milliseconds. The first is the length of each slide, and the second
         * is the wait after the slide-in ends before the hide starts.
         */
        const val ANIMATION_DURATION = 300L
        const val TOAST_DURATION = 3000L
        const val TOAST_MODE = "toast"
        const val BANNER_MODE = "banner"
    }

    private var bindingToast: InfoToastBinding? = null
    private var bindingBanner: InfoBannerBinding? = null

    /**
     * Set to true when the slide-in starts and back to false as soon as the slide-out starts.
     */
    private var toastIsShowing = false
    private var timerIsRunning = false
    private lateinit var mode: String
    private var view: View? = null

    private var hidingAnimation: ViewPropertyAnimator? = null
    private var showingAnimation: ViewPropertyAnimator? = null
    /**
     * A cancelled java.util.Timer cannot schedule again, so every reschedule below replaces this
     * with a new Timer.
     */
    private var hideToastTimer: Timer = Timer()

    init {
        context.obtainStyledAttributes(attrs, R.styleable.AACToastActionView, 0, 0).apply {
            val infoText = getString(R.styleable.AACToastActionView_infoText)
            val actionText = getString(R.styleable.AACToastActionView_actionText)
            // If the attribute is missing, the view uses toast mode.
            mode = getString(R.styleable.AACToastActionView_aacToastMode) ?: TOAST_MODE

            if (mode == TOAST_MODE) {
                bindingToast = InfoToastBinding.inflate(LayoutInflater.from(context), this@AACToastActionView)
                bindingToast?.let {
                    it.infoToastText.text = infoText
                    // setActionText checks mode, so mode has to be assigned before this call.
                    setActionText(actionText)
                    view = it.infoToastLayout
                }
            } else {
                bindingBanner = InfoBannerBinding.inflate(LayoutInflater.from(context), this@AACToastActionView)
                bindingBanner?.let {
                    it.infoBannerText.text = infoText
                    view = it.infoBannerLayout
                }
            }

            // Releases the TypedArray once every attribute has been read.
            recycle()
        }
    }

    internal fun animateHide() {
        toastIsShowing = false
        // Cancelling a ViewPropertyAnimator also calls onAnimationEnd, so this flag stops a
        // slide-out interrupted by show() from hiding the view and moving it off-screen.
        var isCancelled = false
        view?.animate()?.setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationCancel(animation: Animator) {
                isCancelled = true
            }

            override fun onAnimationEnd(animation: Animator) {
                if (!isCancelled) {
                    resetBannerPosition()
                }
            }
        })?.run {
            hidingAnimation = this
            // For a view 120 px tall, this is -120 in banner mode, which is above, and 120 in
            // toast mode, which is below.
            translationY(startingYOffset)
            duration = ANIMATION_DURATION
            start()
        }
    }

    private fun animateShow() {
        if (!toastIsShowing) {
            toastIsShowing = true
            // Stops any slide-out in progress, so the slide-in continues from where the view is
            // now.
            view?.animate()?.cancel()
            view?.animate()?.let { animator ->
                animator.setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        // The hide countdown begins only once the view is fully in place.
                        startHideTimer()
                    }
                }).run {
                    showingAnimation = this
                    translationY(0f)
                    duration = ANIMATION_DURATION
                    start()
                }
            }
        } else {
            // A repeat show() while the view is already up gives it a full TOAST_DURATION from
            // now.
            resetHideTimer()
        }
    }

    private fun createTimerTask(): TimerTask = object : TimerTask() {
        override fun run() {
            try {
                // The TimerTask runs on the Timer's own thread, so the view animation is launched
                // on the main dispatcher.
                GlobalScope.launch(Dispatchers.Main) {
                    animateHide()
                }
                cancel()
                timerIsRunning = false
            } catch (exception: Exception) {
                Logger.debug(exception.message ?: "Unexpected error while attempting to hide ${mode}.")
            }
        }
    }

    private fun dismiss() {
        // Stops the pending timer first, so it cannot start a second slide-out.
        hideToastTimer.cancel()
        timerIsRunning = false
        animateHide()
    }

    /**
     * Read fresh on each use from the current height. It is 0 when the view is null or not yet
     * measured, and then the view simply appears in place.
     */
    private val startingYOffset: Float
        get() = if (mode == BANNER_MODE) {
            -(view?.height?.toFloat() ?: 0f)
        } else {
            view?.height?.toFloat() ?: 0f
        }

    internal fun resetBannerPosition() {
        // INVISIBLE, unlike GONE, keeps the view laid out, so its height stays available for
        // startingYOffset on the next show.
        view?.visibility = View.INVISIBLE
        view?.translationY = startingYOffset
    }

    private fun resetHideTimer() {
        if (timerIsRunning) {
            hideToastTimer.cancel()
            // A new Timer is required here because the cancelled one rejects schedule().
            hideToastTimer = Timer()
            hideToastTimer.schedule(createTimerTask(), TOAST_DURATION)
        } else {
            startHideTimer()
        }
    }

    private fun startHideTimer() {
        hideToastTimer.cancel()
        hideToastTimer = Timer()
        hideToastTimer.schedule(createTimerTask(), TOAST_DURATION)
        timerIsRunning = true
    }

    /**
     * Each mode styles only its own binding. Only the toast calls pass the extra false argument.
     */
    fun applyTheme(theme: ThemeManager) {
        if (mode == TOAST_MODE) {
            bindingToast?.run {
                theme.applyTextStyling(
                    infoToastText,
                    Text.toast,
                    TextColor.toast,
                    false,
                )
                theme.applyTextStyling(
                    infoToastActionText,
                    Text.toastAction,
                    TextColor.toastAction,
                    false,
                )
                infoToastLayout.setBackgroundColor(theme.getBackgroundColor(BackgroundColor.toast))
            }
        } else {
            bindingBanner?.run {
                theme.applyTextStyling(
                    infoBannerText,
                    Text.banner,
                    TextColor.banner,
                )
                infoBannerLayout.setBackgroundColor(theme.getBackgroundColor(BackgroundColor.banner))
            }
        }
    }

    fun setActionClickHandler(handler: (View) -> Unit) {
        // Tapping the action first starts the dismiss, then passes the clicked view to handler. In
        // banner mode bindingToast is null, so nothing is attached.
        bindingToast?.infoToastActionText?.setOnClickListener { dismiss().run { handler(it) } }
    }

    fun setActionText(text: String?) {
        if (mode == TOAST_MODE) {
            // With no action text, the label is removed and a tap anywhere on the toast dismisses
            // it. Banner mode ignores this call.
            if (text != null) {
                bindingToast?.infoToastActionText?.text = text
            } else {
                bindingToast?.infoToastActionText?.visibility = View.GONE
                bindingToast?.infoToastLayout?.setOnClickListener {
                    dismiss()
                }
            }
        }
    }

    fun setInfoText(text: String) {
        if (mode == TOAST_MODE) {
            bindingToast?.infoToastText?.text = text
        } else {
            bindingBanner?.infoBannerText?.text = text
        }
    }

    fun show() {
        // Repositioning only happens when the view is hidden, so a visible view stays put and only
        // its timer is reset.
        if (!toastIsShowing) {
            view?.translationY = startingYOffset
            view?.visibility = View.VISIBLE
        }
        animateShow()
    }

}
