/*
 * A LinearLayout whose first child is a surface the user drags sideways with a ViewDragHelper to
 * uncover two round action buttons, dismiss and snooze, painted on this layout's own canvas. The
 * touch overrides decide when a horizontal move counts as a drag and pass events to the helper; on
 * release the surface snaps closed, snaps open at threshold, or a fast leftward fling calls the
 * dismiss handler. onDraw paints the buttons under the children, sized by how far the surface has
 * moved, or sliding toward the centre once a button is pressed. Animated moves need computeScroll
 * to keep settling the helper each frame.
 */
package com.torradex.actioncards.feed.ui.views

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.view.ViewCompat
import androidx.customview.widget.ViewDragHelper

import com.torradex.actioncards.R
import com.torradex.actioncards.renderer.components.ButtonGroup
import com.torradex.actioncards.renderer.theme.BackgroundColor
import com.torradex.actioncards.renderer.theme.IconColor
import com.torradex.actioncards.renderer.theme.ThemeManager

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.round

class CardActionRevealLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    /**
     * Created in init; moves only the first child and decides where it settles on release.
     */
    private val dragHelper: ViewDragHelper
    /**
     * Minimum horizontal travel, in pixels, that canDrag requires before a move becomes a drag.
     */
    private val touchSlop: Int = ViewConfiguration.get(context).scaledTouchSlop
    /**
     * System density turns the dp values below into pixels: at density 2, threshold is 300 px and
     * a button is 100 px.
     */
    private val density = Resources.getSystem().displayMetrics.density
    private val originalButtonSize = 50 * density
    /**
     * Open resting distance for the surface (close(-threshold)) and the gap at which buttons reach
     * full size.
     */
    private val threshold = 150 * density
    /**
     * Inset of each icon inside its button, so a 50 dp button holds a 20 dp icon.
     */
    private val iconMargin = 15 * density
    private val buttonMargin = 20 * density
    private val buttonSpacing = 10 * density
    private var dismissButtonIcon: Drawable
    private var snoozeButtonIcon: Drawable
    private val dismissButtonPaint = Paint()
    private val snoozeButtonPaint = Paint()
    private val dismissButtonRect: RectF = RectF()
    private val snoozeButtonRect: RectF = RectF()
    private val iconRect = Rect()
    /**
     * Shrunk by animateButtonVanish and restored by resetView; both drawing paths size buttons
     * from it.
     */
    private var buttonSize = originalButtonSize
    private var buttonAlpha = 1f
    /**
     * A set flag makes drawButtons use the centre-moving path and keeps that button fully opaque.
     */
    private var dismissButtonPressed = false
    private var snoozeButtonPressed = false
    private var surfaceViewRect: Rect? = null
    private var initialTouchRawX = -1f
    private var initialTouchRawY = -1f
    /**
     * Y of the last down event; later events reuse it so the bottom-band check in
     * onInterceptTouchEvent judges the whole gesture by where it started.
     */
    private var initialTouchY = -1f
    private var isBeingDragged = false
    private var theme: ThemeManager? = null
    /**
     * Height of a scrollable button row found by recursiveLoopChildren; touches starting in that
     * band at the bottom never open a closed card.
     */
    private var horizontalButtonViewHeight: Int = 0
    /**
     * Both flags are set true in init; when both are false no drag starts, and applyTheme greys a
     * disabled button's fill.
     */
    var dismissEnabled = false
    var snoozeEnabled = false
    private var dismissHandler: () -> Unit = {}
    private var snoozeHandler: () -> Unit = {}

    init {
        dragHelper = ViewDragHelper.create(this, 1f, object : ViewDragHelper.Callback() {
            override fun tryCaptureView(child: View, pointerId: Int): Boolean {
                // Only the first child, the surface, can be captured.
                return child == getSurfaceView()
            }

            // A positive range lets the helper treat horizontal movement over this child as a
            // drag.
            override fun getViewHorizontalDragRange(child: View): Int {
                return getSurfaceView().width
            }

            override fun onViewPositionChanged(
                changedView: View, left: Int, top: Int, dx: Int, dy: Int
            ) {
                // Redraw the layout so the buttons underneath follow the surface each frame.
                this@CardActionRevealLayout.invalidate()
            }

            // Keeps the left edge between paddingRight - width and paddingRight; with padding 0
            // and width 400, left stays in [-400, 0], so the surface can slide fully out leftward
            // but never right.
            override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int {
                return when {
                    left > paddingRight -> paddingRight
                    left < paddingRight - getSurfaceView().width -> paddingRight - getSurfaceView().width
                    else -> left
                }
            }

            // A leftward fling faster than 5000 px/s with dismiss enabled calls dismissHandler and
            // leaves the surface where it was released; otherwise it snaps. With threshold 300,
            // release at x = -120 closes (120 < 150), at -200 opens to -300.
            override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
                super.onViewReleased(releasedChild, xvel, yvel)
                val absX = abs(releasedChild.x)
                if (xvel < -5000f && dismissEnabled) {
                    dismissHandler()
                } else if (absX < threshold / 2) {
                    close(0f)
                } else {
                    close(-threshold)
                }
            }
        })
        dragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_ALL)

        // The !! throws if the drawable cannot be loaded.
        dismissButtonIcon = ResourcesCompat.getDrawable(context.resources, R.drawable.aac_ic_trash, null)!!
        snoozeButtonIcon = ResourcesCompat.getDrawable(context.resources, R.drawable.aac_ic_clock, null)!!
        dismissButtonPaint.style = android.graphics.Paint.Style.FILL
        snoozeButtonPaint.style = android.graphics.Paint.Style.FILL

        // ViewGroups skip onDraw by default; without this the buttons would never be painted.
        setWillNotDraw(false)
        dismissEnabled = true
        snoozeEnabled = true
    }

    /**
     * Refuses drags when both actions are off, and when only snooze is on and the card is open,
     * refuses a move further left so only a closing swipe works. Otherwise any raw horizontal
     * travel beyond touchSlop qualifies; with slop 16, a 10 px move does not.
     */
    private fun canDrag(event: MotionEvent): Boolean {
        if (!dismissEnabled && !snoozeEnabled) {
            return false
        } else if (!dismissEnabled && getOpenStatus() == OpenStatus.Open && initialTouchRawX > event.rawX) {
            return false
        }
        return abs(event.rawX - initialTouchRawX) > touchSlop
    }

    /**
     * Without animation the surface is moved straight to targetLeft. With animation
     * it settles at targetLeft, driven frame by frame from computeScroll.
     */
    private fun close(xPos: Float, animated: Boolean = true) {
        // Fractions are truncated toward zero.
        val targetLeft = xPos.toInt()
        if (!animated) {
            // Shifts by the difference, so from left -120 to target 0 the surface moves 120 px
            // right.
            ViewCompat.offsetLeftAndRight(getSurfaceView(), targetLeft - getSurfaceView().left)
            invalidate()
        } else if (dragHelper.smoothSlideViewTo(getSurfaceView(), targetLeft, 0)) {
            ViewCompat.postInvalidateOnAnimation(this@CardActionRevealLayout)
        }
    }

    private fun drawButtons(canvas: Canvas) {
        if (snoozeButtonPressed || dismissButtonPressed) {
            drawButtonsMovingToCenter(canvas, dismissButtonPressed)
        } else {
            drawButtonsUnderSheet(canvas)
        }
    }

    /**
     * Past half the surface width, the targets move left as the gap grows, dismiss 1.3 times
     * faster, and each stops at bump, so both meet at the centre. The other button fades with
     * alpha = surface right / (width/2): width 400, right 100 gives 0.5.
     */
    private fun drawButtonsMovingToCenter(canvas: Canvas, isDismissing: Boolean) {
        val surfaceViewRect = getSurfaceView()

        val leftDiff = right - surfaceViewRect.right
        val snoozeTargetLeft =
            right - threshold + buttonMargin - ((leftDiff - threshold) / 2)
        val dismissTargetLeft = right - threshold + buttonMargin + buttonSize + buttonSpacing -
                ((leftDiff - threshold) / 2 * 1.3f)
        // Left edge that centres a button across the surface: width 400 and button 100 give 150.
        val bump = surfaceViewRect.width / 2 - buttonSize / 2

        // Until the surface is halfway out, the buttons are drawn as if nothing were pressed.
        if (leftDiff < surfaceViewRect.width / 2) {
            drawButtonsUnderSheet(canvas)
            return
        }


        val top = (surfaceViewRect.height - buttonSize) / 2
        val bottom = top + buttonSize
        val snoozeLeft = max(bump, snoozeTargetLeft)
        val snoozeRight = snoozeLeft + buttonSize
        val dismissLeft = max(bump, dismissTargetLeft)
        val dismissRight = dismissLeft + buttonSize
        val alpha = surfaceViewRect.right/(surfaceViewRect.width /2f)
        if (isDismissing) {
            drawSnoozeButton(canvas, snoozeLeft, top, snoozeRight, bottom, alpha)
            drawDismissButton(canvas, dismissLeft, top, dismissRight, bottom, 1f)
        } else {
            drawDismissButton(canvas, dismissLeft, top, dismissRight, bottom, alpha)
            drawSnoozeButton(canvas, snoozeLeft, top, snoozeRight, bottom, 1f)
        }
    }

    /**
     * scale = gap / threshold, capped at 1, sets both size and alpha: a gap of 150 with threshold
     * 300 gives 0.5, so a 100 px button draws at 50 px, shifted 25 px to stay centred where the
     * full-size button would sit.
     */
    private fun drawButtonsUnderSheet(canvas: Canvas) {
        val surfaceViewRect = getSurfaceView()
        val leftDiff = right - surfaceViewRect.right.toFloat()
        val scale = min(leftDiff / threshold, 1f)
        val scaledButtonSize = buttonSize * scale
        val shiftAdjust = (buttonSize - scaledButtonSize) / 2

        // Beyond threshold the pair moves left by half the extra gap, staying centred in the
        // uncovered strip.
        val snoozeLeft = if (leftDiff > threshold)
            right - threshold + buttonMargin + shiftAdjust - ((leftDiff - threshold) / 2)
        else
            right - threshold.toInt() + buttonMargin + shiftAdjust
        val snoozeRight = snoozeLeft + scaledButtonSize
        // Adding both shift amounts keeps the centres the same distance apart as full-size
        // buttons.
        val dismissLeft = snoozeLeft + scaledButtonSize + (buttonSpacing + 2 * shiftAdjust)
        val dismissRight = dismissLeft + scaledButtonSize

        // Buttons are centred vertically on the surface's height.
        val top = (surfaceViewRect.height - scaledButtonSize) / 2
        val bottom = top + scaledButtonSize

        drawDismissButton(canvas, dismissLeft, top, dismissRight, bottom, scale)
        drawSnoozeButton(canvas, snoozeLeft, top, snoozeRight, bottom, scale)
    }

    /**
     * The stored rect is what pressButton hit-tests, so touches find the button where it was last
     * drawn. When a theme is set it is reapplied on every draw, which also rescans children. Alpha
     * 0..1 becomes 0..255; radius 100 rounds the rect into a circle or pill.
     */
    private fun drawDismissButton(
        canvas: Canvas, btnLeft: Float, btnTop: Float, btnRight: Float, btnBottom: Float, alpha: Float
    ) {
        dismissButtonRect.left = btnLeft
        dismissButtonRect.top = btnTop
        dismissButtonRect.right = btnRight
        dismissButtonRect.bottom = btnBottom
        iconRect.left = (btnLeft + iconMargin).toInt()
        iconRect.top = (btnTop + iconMargin).toInt()
        iconRect.right = (btnRight - iconMargin).toInt()
        iconRect.bottom = (btnBottom - iconMargin).toInt()

        if (theme != null) {
            applyTheme(theme!!)
        }
        dismissButtonIcon.bounds = iconRect
        dismissButtonPaint.alpha = round(alpha * 255).toInt()
        // mutate gives this drawable its own state, so changing alpha does not alter other users
        // of the same resource.
        dismissButtonIcon.mutate().alpha = round(alpha * 255).toInt()
        canvas.drawRoundRect(dismissButtonRect, 100f, 100f, dismissButtonPaint)
        // Buttons scaled below twice iconMargin leave empty icon bounds, so only the circle is
        // drawn.
        if (dismissButtonIcon.bounds.width() > 0 && dismissButtonIcon.bounds.height() > 0)
            dismissButtonIcon.draw(canvas)
    }

    /**
     * Same geometry and alpha rules as the dismiss button, storing the rect pressButton hit-tests.
     */
    private fun drawSnoozeButton(
        canvas: Canvas, btnLeft: Float, btnTop: Float, btnRight: Float, btnBottom: Float, alpha: Float
    ) {
        snoozeButtonRect.left = btnLeft
        snoozeButtonRect.top = btnTop
        snoozeButtonRect.right = btnRight
        snoozeButtonRect.bottom = btnBottom
        iconRect.left = (btnLeft + iconMargin).toInt()
        iconRect.top = (btnTop + iconMargin).toInt()
        iconRect.right = (btnRight - iconMargin).toInt()
        iconRect.bottom = (btnBottom - iconMargin).toInt()

        snoozeButtonIcon.bounds = iconRect
        snoozeButtonPaint.alpha = round(alpha * 255).toInt()
        snoozeButtonIcon.mutate().alpha = round(alpha * 255).toInt()
        canvas.drawRoundRect(snoozeButtonRect, 100f, 100f, snoozeButtonPaint)
        if (snoozeButtonIcon.bounds.width() > 0 && snoozeButtonIcon.bounds.height() > 0)
            snoozeButtonIcon.draw(canvas)
    }

    /**
     * Only exact positions count: with padding 0, threshold 300 and width 400, left 0 is Closed,
     * -300 or -200 is Open, and -150 is Middle.
     */
    private fun getOpenStatus(): OpenStatus {
        val currentLeft = getSurfaceView().left
        val halfWidth = getSurfaceView().width / 2
        return when (currentLeft) {
            paddingLeft -> {
                OpenStatus.Closed
            }
            (paddingLeft - threshold).toInt() -> {
                OpenStatus.Open
            }
            paddingLeft - halfWidth -> {
                OpenStatus.Open
            }
            else -> {
                OpenStatus.Middle
            }
        }
    }

    /**
     * Throws when there is no child, so each caller that touches the surface needs one.
     */
    private fun getSurfaceView(): View {
        return getChildAt(0) ?: throw IllegalStateException("CardActionRevealLayout must have at least one child view to act as the surface")
    }

    /**
     * Hit-tests the down point against the rects from the last draw and runs the matching enabled
     * handler. The snooze flag is cleared right after its handler; the dismiss flag stays set,
     * keeping the centre-moving drawing.
     */
    private fun pressButton(ev: MotionEvent) {
        if (dismissButtonRect.contains(ev.x, ev.y)) {
            dismissButtonPressed = true
            snoozeButtonPressed = false
        } else if (snoozeButtonRect.contains(ev.x, ev.y)) {
            snoozeButtonPressed = true
            dismissButtonPressed = false
        }

        if (dismissButtonPressed && dismissEnabled) {
            dismissHandler()
        } else if (snoozeButtonPressed && snoozeEnabled) {
            snoozeHandler()
            snoozeButtonPressed = false
        }
    }

    /**
     * Walks depth-first from the last child and stops at a scrollable
     * OverrideHorizontalScrollView, storing its measured height. The return ends only the current
     * level, so outer loops keep searching, and a later match overwrites the height.
     */
    private fun recursiveLoopChildren(parent: ViewGroup) {
        for (i in parent.childCount - 1 downTo 0) {
            val child = parent.getChildAt(i)
            if (child is ViewGroup) {
                if (child is ButtonGroup.OverrideHorizontalScrollView && child.canScroll()) {
                    horizontalButtonViewHeight = child.measuredHeight
                    return
                } else
                    recursiveLoopChildren(child)
            }
        }
    }

    /**
     * Animates buttonSize from its current value down to 1 px over 500 ms, or in one step when not
     * animated, redrawing each frame.
     */
    fun animateButtonVanish(animated: Boolean = true) {
        val animator = ValueAnimator.ofFloat(buttonSize, 1f)
        animator.duration = if (animated) 500 else 0
        animator.addUpdateListener { animation ->
            buttonSize = animation.animatedValue as Float
            buttonAlpha = 1 - animation.animatedFraction
            postInvalidateOnAnimation()
        }
        animator.start()
    }

    /**
     * Marks dismiss as pressed before sliding the surface a full width left, so drawing takes the
     * centre-moving path.
     */
    fun animateDismiss(animated: Boolean = true) {
        snoozeButtonPressed = false
        dismissButtonPressed = true
        close(-width.toFloat(), animated)
    }

    fun animateSnooze(animated: Boolean = true) {
        snoozeButtonPressed = true
        dismissButtonPressed = false
        close(-width.toFloat(), animated)
    }

    /**
     * The first call stores the theme and reloads both icons before tinting; later calls keep that
     * stored theme but colour from the argument. A disabled button gets a light grey fill while
     * its icon keeps the tint. Ends by rescanning children for a scrollable button row.
     */
    fun applyTheme(theme: ThemeManager) {
        if (this.theme == null) {
            this.theme = theme
            dismissButtonIcon = ResourcesCompat.getDrawable(context.resources, R.drawable.aac_ic_trash, null)!!
            snoozeButtonIcon = ResourcesCompat.getDrawable(context.resources, R.drawable.aac_ic_clock, null)!!
        }
        dismissButtonPaint.color = theme.getBackgroundColor(BackgroundColor.quickActionPrimary)
        dismissButtonIcon.colorFilter =
            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                theme.getIconColor(IconColor.quickActionPrimary), BlendModeCompat.SRC_IN
            )
        snoozeButtonPaint.color = theme.getBackgroundColor(BackgroundColor.quickActionSecondary)
        snoozeButtonIcon.colorFilter =
            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                theme.getIconColor(IconColor.quickActionSecondary), BlendModeCompat.SRC_IN
            )
        if (!dismissEnabled) dismissButtonPaint.color = Color.LTGRAY
        if (!snoozeEnabled) snoozeButtonPaint.color = Color.LTGRAY

        recursiveLoopChildren(this)
    }

    /**
     * Each frame advances the helper's settle; posting another invalidate keeps frames coming
     * until the slide ends.
     */
    override fun computeScroll() {
        super.computeScroll()
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this@CardActionRevealLayout)
        }
    }

    /**
     * Buttons are painted first; children are drawn afterward, so the surface covers them.
     */
    override fun onDraw(canvas: Canvas) {
        drawButtons(canvas)
        super.onDraw(canvas)
    }

    /**
     * On down it records the start point, hit-tests buttons and intercepts only when the surface
     * rests in Middle. On move it intercepts once canDrag passes and stops the parent from
     * stealing the gesture. Up and cancel end the drag.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        super.onInterceptTouchEvent(ev)
        val startLocation =
            Rect().also { getLocalVisibleRect(it) }.bottom - horizontalButtonViewHeight
        val yLocation = if (ev?.action == MotionEvent.ACTION_DOWN) {
            initialTouchY = ev.y
            ev.y
        } else
            initialTouchY
        // A gesture starting in the scroll-row band of a closed card is left to the children so
        // the row can scroll.
        if (yLocation > startLocation) {
            if (getOpenStatus() == OpenStatus.Closed) {
                return false
            }
        }
        return when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                pressButton(ev)
                initialTouchRawX = ev.rawX
                initialTouchRawY = ev.rawY
                initialTouchY = ev.y
                dragHelper.processTouchEvent(ev)
                isBeingDragged = getOpenStatus() == OpenStatus.Middle
                isBeingDragged
            }
            MotionEvent.ACTION_MOVE -> {
                isBeingDragged = canDrag(ev)
                if (isBeingDragged) {
                    parent?.requestDisallowInterceptTouchEvent(true)
                }
                isBeingDragged
            }
            MotionEvent.ACTION_UP -> {
                isBeingDragged = false
                dragHelper.processTouchEvent(ev)
                false
            }
            MotionEvent.ACTION_CANCEL -> {
                isBeingDragged = false
                dragHelper.processTouchEvent(ev)
                false
            }
            else -> {
                if (ev != null) dragHelper.shouldInterceptTouchEvent(ev)
                isBeingDragged
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {

                initialTouchRawX = event.rawX
                initialTouchRawY = event.rawY
                initialTouchY = event.y
                dragHelper.processTouchEvent(event)
            }
            // Moves reach the helper only after canDrag passes, so travel under the slop does not
            // shift the surface.
            MotionEvent.ACTION_MOVE -> {
                isBeingDragged = canDrag(event)
                if (isBeingDragged) {
                    dragHelper.processTouchEvent(event)
                    parent?.requestDisallowInterceptTouchEvent(true)
                }
            }
            MotionEvent.ACTION_UP -> {
                isBeingDragged = false
                dragHelper.processTouchEvent(event)
            }
            MotionEvent.ACTION_CANCEL -> {
                isBeingDragged = false
                dragHelper.processTouchEvent(event)
            }
            else -> if (event != null) dragHelper.shouldInterceptTouchEvent(event)
        }

        // Claiming the down event keeps the rest of the gesture coming here.
        return super.onTouchEvent(event) || isBeingDragged || event?.action == MotionEvent.ACTION_DOWN
    }

    /**
     * Restores size and pressed flags, then returns the surface to left 0, which is Closed only
     * when left padding is 0.
     */
    fun resetView(animated: Boolean = true) {
        surfaceViewRect = null
        buttonAlpha = 1f
        buttonSize = originalButtonSize
        dismissButtonPressed = false
        snoozeButtonPressed = false
        close(0f, animated)
    }

    /**
     * Called by pressButton and by a fast leftward fling on release.
     */
    fun setDismissHandler(handler: () -> Unit) {
        dismissHandler = handler
    }

    /**
     * Called by pressButton when the snooze button is hit and enabled.
     */
    fun setSnoozeHandler(handler: () -> Unit) {
        snoozeHandler = handler
    }
}

/**
 * Middle covers every position other than the exact closed and open ones.
 */
private enum class OpenStatus { Open, Closed, Middle }
