/*
 * Lays out a list of child button components inside one LinearLayout root, either as a vertical
 * stack or as a horizontally scrolling row, as the theme chooses. onCreate builds the empty root,
 * and applyTheme then rebuilds its content. During that rebuild each child is created, rendered
 * and themed, and an optional outer shadow view is made for it. Shadows and buttons go into a
 * ConstraintLayout, and a ConstraintSet positions the buttons and pins each shadow around its
 * button. render and containerView both return that root, so they give null until onCreate has
 * run.
 */
package com.torradex.actioncards.renderer.components

import android.content.Context
import kotlin.collections.List
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import com.torradex.actioncards.renderer.components.attributes.ButtonComponentAttributes
import com.torradex.actioncards.renderer.components.attributes.ComponentAttributes
import com.torradex.actioncards.renderer.components.helpers.AacButtonOuterShadowDrawable
import com.torradex.actioncards.renderer.lib.DimensionsHelper
import com.torradex.actioncards.renderer.theme.ButtonAlignment
import com.torradex.actioncards.renderer.theme.ButtonShadow
import com.torradex.actioncards.renderer.theme.ButtonWidth
import com.torradex.actioncards.renderer.theme.ThemeManager
import com.torradex.actioncards.renderer.theme.hasShadow

/**
 * The child components are expected to be uncreated here, because each rebuild calls onCreate,
 * render and applyTheme on every one of them again.
 */
class ButtonGroup (val buttons: List<Component>, attributes: ComponentAttributes): Component (attributes) {
    var rootView: LinearLayout? = null
    /**
     * The inverse of the workflow flag; it selects the top spacing, button spacing, transparency
     * and shadow that the theme supplies.
     */
    private val isFeedView = !attributes.isWorkflow

    enum class LayoutOrientation {
        VERTICAL, HORIZONTAL
    }

    /**
     * Pixel margins for one layout pass, produced by createFromTheme and read by the vertical and
     * horizontal constraint methods.
     */
    data class LayoutValues(
        val spaceBetweenButtonsAndTop: Int,
        val spaceBetweenButtonsAndBottom: Int,
        val spaceBetweenStartAndFirstCard: Int,
        val spaceBetweenEndAndLastCard: Int,
        val spaceBetweenCards: Int
    ) {
        companion object {
            fun createFromTheme(
                theme: ThemeManager,
                orientation: LayoutOrientation,
                isFeedView: Boolean,
                dh: DimensionsHelper
            ): LayoutValues {
                // Only the top margin depends on isFeedView: dh.px(10f) in feed view and
                // dh.px(15f) otherwise; the bottom and side margins are fixed, and both
                // orientation branches below give the same values.
                val buttonHeight = if (isFeedView) 10f else 15f
                return when (orientation) {
                    LayoutOrientation.VERTICAL -> LayoutValues(
                        spaceBetweenButtonsAndTop = dh.px(buttonHeight),
                        spaceBetweenButtonsAndBottom = dh.px(10f),
                        spaceBetweenStartAndFirstCard = dh.px(20f),
                        spaceBetweenEndAndLastCard = dh.px(20f),
                        spaceBetweenCards = theme.getButtonSpacing(isFeedView)
                    )
                    LayoutOrientation.HORIZONTAL -> LayoutValues(
                        spaceBetweenButtonsAndTop = dh.px(buttonHeight),
                        spaceBetweenButtonsAndBottom = dh.px(10f),
                        spaceBetweenStartAndFirstCard = dh.px(20f),
                        spaceBetweenEndAndLastCard = dh.px(20f),
                        spaceBetweenCards = theme.getButtonSpacing(isFeedView)
                    )
                }
            }
        }
    }

    /**
     * Pairs a rendered button view with the theme choices made for it; shadowView and shadowData
     * stay null only when no outer shadow view was created.
     */
    data class ButtonContainer(
        val buttonView: View,
        val component: Component,
        val buttonAlignment: ButtonAlignment,
        val buttonWidth: ButtonWidth,
        val fill: Fill,
        val appearance: Appearance,
        val shadowView: View? = null,
        val shadowData: ButtonShadow? = null
    ) {
        enum class Fill {
            TRANSPARENT, SOLID
        }

        enum class Appearance {
            PRIMARY, SECONDARY
        }
    }

    class OverrideHorizontalScrollView(context: Context) : HorizontalScrollView(context) {
        override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
            return super.onInterceptTouchEvent(ev)
        }

        /**
         * True when the child plus horizontal padding is wider than this view, e.g. width 300,
         * padding 10 and 10, child 290 gives 300 < 310, so it is true; false when there is no
         * child yet.
         */
        fun canScroll(): Boolean {
            val child = getChildAt(0)
            if (child != null) {
                val childWidth = child.width
                return this.width < childWidth + this.paddingLeft + this.paddingRight
            }
            return false
        }
    }

    /**
     * Must run before applyTheme: every later use goes through rootView?., so with a null root the
     * rebuild silently adds nothing.
     */
    override fun onCreate() {
        super.onCreate()
        rootView = LinearLayout(context).apply {
            id = View.generateViewId()
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        }
    }

    private fun createLayoutAndAddButtons(theme: ThemeManager) {
        // Clearing first makes each applyTheme call replace the old layout instead of appending a
        // second copy of the buttons.
        rootView?.removeAllViews()
        if (theme.isHorizontalButtonLayout()) {
            val container = renderButtonView(context, theme, buttons, LayoutOrientation.HORIZONTAL)
            // The scroll view lets a row of buttons wider than the screen be scrolled
            // horizontally; its content is the ConstraintLayout built for the row.
            val horizontalScrollView = OverrideHorizontalScrollView(context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                addView(container)
            }
            rootView?.addView(horizontalScrollView)
        } else {
            val container = renderButtonView(context, theme, buttons, LayoutOrientation.VERTICAL)
            rootView?.addView(container)
        }
    }

    /**
     * Builds one ConstraintLayout holding every button and its shadow, then positions them with a
     * single ConstraintSet that is filled from the current children and applied at the end.
     */
    private fun renderButtonView(context: Context,
                                 theme: ThemeManager,
                                 buttons: List<Component>,
                                 orientation: LayoutOrientation): View {
        val containerLayout = ConstraintLayout(context).apply {
            id = View.generateViewId()
            layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
        }
        // Alignment, width and fill are read from the theme and are the same for every button;
        // only appearance depends on the button itself, being PRIMARY when its buttonType is
        // "primary" or when the theme falls back to primary.
        val containers = buttons.map { actionButton ->
            val buttonAlignment = theme.getButtonAlignment()
            val fill = if (theme.isTransparent(true, isFeedView)) ButtonContainer.Fill.TRANSPARENT else ButtonContainer.Fill.SOLID
            val buttonWidth = theme.getButtonWidth()
            val appearance = if (ButtonComponentAttributes(actionButton.attributes).buttonType == "primary" || theme.shouldFallbackToPrimary()) ButtonContainer.Appearance.PRIMARY else ButtonContainer.Appearance.SECONDARY
            // The child is created, then rendered, then themed in that order; the !! throws if a
            // child's render returns null.
            actionButton.onCreate()
            val buttonView = actionButton.render()!!
            actionButton.applyTheme(theme)
            containerLayout.id = View.generateViewId()
            // The shadow style depends on whether the button is primary and on the feed flag;
            // shadowView returns null when no outer shadow is needed.
            val shadowData = theme.getButtonShadow(appearance == ButtonContainer.Appearance.PRIMARY, isFeedView)
            val shadowView = shadowView(shadowData)
            ButtonContainer(buttonView, actionButton, buttonAlignment, buttonWidth, fill, appearance, shadowView, shadowData)
        }
        containers.forEach { button ->
            button.shadowView?.let { shadowView ->
                containerLayout.addView(shadowView)
            }
            containerLayout.addView(button.buttonView)
        }
        val constraints = ConstraintSet()
        // Cloning copies the constraints of the views just added, so every child is known to the
        // set before connections are made.
        constraints.clone(containerLayout)
        // The constraint methods call first() and last(), which would throw on an empty list, so
        // with no buttons the set is applied unchanged.
        if (containers.isNotEmpty()) {
            applyButtonConstraints(constraints, theme, orientation, isFeedView, containers, dimensionsHelper)
        }
        constraints.applyTo(containerLayout)
        return containerLayout
    }

    /**
     * Positions the buttons for the chosen orientation first, then attaches shadows, since the
     * shadows are constrained relative to the button views.
     */
    private fun applyButtonConstraints(constraints: ConstraintSet, theme: ThemeManager, orientation: LayoutOrientation, isFeedView: Boolean, containers: List<ButtonContainer>, dimensionsHelper: DimensionsHelper) {
        when (orientation) {
            LayoutOrientation.VERTICAL -> {
                applyVerticalButtonConstraints(constraints, containers, LayoutValues.createFromTheme(theme, orientation, isFeedView, dimensionsHelper))
            }
            LayoutOrientation.HORIZONTAL -> {
                applyHorizontalButtonConstraints(constraints, containers, LayoutValues.createFromTheme(theme, orientation, isFeedView, dimensionsHelper))
            }
        }
        constrainShadowsToButtons(constraints, containers)
    }

    /**
     * Every button is pinned to the top and bottom; the first is pinned to the parent start, the
     * last to the parent end, and each neighbour pair is linked end to start with
     * spaceBetweenCards.
     */
    private fun applyHorizontalButtonConstraints(constraints: ConstraintSet, containers: List<ButtonContainer>, layout: LayoutValues) {
        for (container in containers) {
            constrainButtonToTopAndBottom(constraints, container.buttonView, layout.spaceBetweenButtonsAndTop, layout.spaceBetweenButtonsAndBottom)
        }
        constraints.connect(containers.first().buttonView.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, layout.spaceBetweenStartAndFirstCard)
        constraints.connect(containers.last().buttonView.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, layout.spaceBetweenEndAndLastCard)

        val buttonViews = containers.map { it.buttonView }
        for (i in 1 until buttonViews.size) {
           constraints.connect(buttonViews[i-1].id, ConstraintSet.END, buttonViews[i].id, ConstraintSet.START, layout.spaceBetweenCards)
        }
    }


    private fun applyVerticalButtonConstraints(constraints: ConstraintSet, containers: List<ButtonContainer>, layout: LayoutValues) {
        for (container in containers) {
            // Transparent buttons get no side margin, while solid ones are inset by
            // dimensionsHelper.px(20.0F) on both sides.
            val margin = when (container.fill) {
                ButtonContainer.Fill.TRANSPARENT -> 0
                ButtonContainer.Fill.SOLID -> dimensionsHelper.px(20.0F)
            }
            constrainButtonToStartAndEnd(constraints, container.buttonView, margin, margin)
            // A label-hugging button keeps its own width and is placed by horizontal bias (0 left,
            // 1 right, 0.5 centre); any other alignment leaves the bias unset. Other widths
            // stretch between the side margins.
            if (container.buttonWidth == ButtonWidth.HUGSLABEL) {
                val horizontalBias = when (container.buttonAlignment) {
                    ButtonAlignment.LEFT -> 0f
                    ButtonAlignment.RIGHT -> 1f
                    ButtonAlignment.CENTER -> 0.5f
                    else -> null
                }
                if (horizontalBias != null) {
                    constraints.setHorizontalBias(container.buttonView.id, horizontalBias)
                }
            } else {
                constraints.constrainWidth(container.buttonView.id, ConstraintSet.MATCH_CONSTRAINT)
            }
        }

        val firstItem = containers.first()
        // A transparent first or last button sits flush against the parent edge, with no top or
        // bottom margin.
        val topMargin = if (firstItem.fill == ButtonContainer.Fill.TRANSPARENT) 0 else layout.spaceBetweenButtonsAndTop
        constraints.connect(firstItem.buttonView.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, topMargin)

        val lastItem = containers.last()
        val bottomMargin = if (lastItem.fill == ButtonContainer.Fill.TRANSPARENT) 0 else layout.spaceBetweenButtonsAndBottom
        constraints.connect(lastItem.buttonView.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, bottomMargin)

        for (index in 1 until containers.size) {
            val currentItem = containers[index]
            val previousItem = containers[index - 1]
            // The gap is zero when either neighbour is transparent, e.g. for solid, transparent,
            // solid both gaps are 0, and for solid, solid it is spaceBetweenCards.
            val spacing = if (previousItem.fill == ButtonContainer.Fill.TRANSPARENT || currentItem.fill == ButtonContainer.Fill.TRANSPARENT) 0 else layout.spaceBetweenCards
            constraints.connect(previousItem.buttonView.id, ConstraintSet.BOTTOM, currentItem.buttonView.id, ConstraintSet.TOP, spacing)
        }
    }

    private fun constrainButtonToStartAndEnd(constraints: ConstraintSet, button: View, spaceBetweenStart: Int, spaceBetweenEnd: Int) {
        constraints.connect(button.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, spaceBetweenStart)
        constraints.connect(button.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, spaceBetweenEnd)
    }

    private fun constrainButtonToTopAndBottom(constraints: ConstraintSet, button: View, spaceBetweenTop: Int, spaceBetweenBottom: Int) {
        constraints.connect(button.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, spaceBetweenTop)
        constraints.connect(button.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, spaceBetweenBottom)
    }

    private fun constrainShadowsToButtons(constraints: ConstraintSet, containers: List<ButtonContainer>) {

        for (container in containers) {
            // Buttons without a shadow view are skipped; if shadowData is missing, blur and
            // offsets fall back to 0, and float values are truncated by toInt.
            val shadowView = container.shadowView ?: continue
            val button = container.buttonView
            val shadowData = container.shadowData
            val blurInPx = shadowData?.let {
                it.blur.toInt()
            }?: 0
            val xAxisOffsetInPx = shadowData?.let {
                it.xAxisOffSet.toInt()
            }?: 0
            val yAxisOffsetInPx = shadowData?.let {
                it.yAxisOffSet.toInt()
            }?: 0
            constrainShadowToButton(constraints, shadowView, button, blurInPx, xAxisOffsetInPx, yAxisOffsetInPx)
        }
    }

    private fun constrainShadowToButton(
        constraints: ConstraintSet,
        shadowView: View,
        button: View,
        shadowRadiusInPx: Int,
        xAxisOffsetInPx: Int,
        yAxisOffsetInPx: Int) {
        // Each margin combines the offset with blur plus 5, e.g. blur 8, x 2, y 4 gives delta 13
        // and margins start -11, top -9, end -15, bottom -17.
        val marginDeltaToSetShadowWithinBounds = shadowRadiusInPx + 5

        constraints.connect(shadowView.id, ConstraintSet.START, button.id, ConstraintSet.START, xAxisOffsetInPx - marginDeltaToSetShadowWithinBounds)
        constraints.connect(shadowView.id, ConstraintSet.TOP, button.id, ConstraintSet.TOP, yAxisOffsetInPx - marginDeltaToSetShadowWithinBounds)
        constraints.connect(shadowView.id, ConstraintSet.END, button.id, ConstraintSet.END, -(xAxisOffsetInPx + marginDeltaToSetShadowWithinBounds))
        constraints.connect(shadowView.id, ConstraintSet.BOTTOM, button.id, ConstraintSet.BOTTOM, -(yAxisOffsetInPx + marginDeltaToSetShadowWithinBounds))
    }

    private fun shadowView(shadowData: ButtonShadow): View? {
        // A view is made only for outer shadows that the theme reports as present; its 0 by 0
        // layout params let its size come from the constraints set in constrainShadowToButton.
        if (shadowData.isOuter && shadowData.hasShadow()) {
            val shadowView = View(context).apply {
                id = View.generateViewId()
                layoutParams = ConstraintLayout.LayoutParams(0, 0)
            }
            val shadowDrawable = AacButtonOuterShadowDrawable().apply {
                borderRadius = shadowData.cornerRadius
                // The blur drives both the drawable's shadow radius and the margin delta in
                // constrainShadowToButton.
                shadowRadius = shadowData.blur
                shadowColor = shadowData.color
            }
            shadowView.background = shadowDrawable
            return shadowView
        }
        return null
    }
    /**
     * Theming rebuilds the whole button layout, so the theme in use determines orientation,
     * spacing, fill and shadows for every button.
     */
    override fun applyTheme(theme: ThemeManager) {
        createLayoutAndAddButtons(theme)
    }

    /**
     * Returns the same root as render, which stays null until onCreate.
     */
    override val containerView: View? get() {
        return rootView
    }

    override fun render(): View? {
        return rootView
    }
}
