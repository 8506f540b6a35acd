/*
 * Shows a feed of action cards in a RecyclerView: each row renders a card's layout through the
 * renderer, styles it from the renderer's theme, and wires swipe, dismiss-button and dropdown
 * actions to the action handler. Card updates arrive either as a full bind or as a CardState
 * payload, which only runs applyCardState; that method starts the completion, snooze or dismiss
 * animation, or resets the row. The adapter keeps one oldCardState for all rows, updated by
 * whichever row last applied a state, and resetView must clear animation state before a row is
 * reused or moved to a non-finished state. Completion ends in animateCompletionFinish, which calls
 * onSubmitComplete once partway through the fade-out.
 */
package com.torradex.actioncards.feed.feature.cardfeed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.torradex.actioncards.R
import com.torradex.actioncards.feed.data.model.Card
import com.torradex.actioncards.feed.data.model.CardActions
import com.torradex.actioncards.feed.data.model.CardState
import com.torradex.actioncards.feed.data.model.Color
import com.torradex.actioncards.feed.lib.Logger
import com.torradex.actioncards.feed.ui.views.CardActionRevealLayout
import com.torradex.actioncards.feed.ui.views.CardDropdownSpinner
import com.torradex.actioncards.obfuscated.SdkMessageException
import com.torradex.actioncards.renderer.ComponentLayoutRenderer
import com.torradex.actioncards.renderer.RenderedCardLayout
import com.torradex.actioncards.renderer.theme.BackgroundColor
import com.torradex.actioncards.renderer.theme.BorderColor
import com.torradex.actioncards.renderer.theme.IconColor
import com.torradex.actioncards.renderer.theme.ShapeBlur
import com.torradex.actioncards.renderer.theme.ShapeBorder
import com.torradex.actioncards.renderer.theme.ShapeBorderRadius
import com.torradex.actioncards.renderer.theme.ThemeManager
import com.torradex.actioncards.sdk.AACStreamContainer

import java.util.UUID

/**
 * List adapter for the card stream; diffing is done by CardDiffCallback, and callbacks report
 * first-row binding (onBindFirstView) and render failure (onEmptyTheme).
 */
internal class ActionCardListAdapter(
    val renderer: ComponentLayoutRenderer,
    val actionHandler: ActionCardListActionHandler,
    val aacStreamContainer: AACStreamContainer,
    val onMenuButtonPress: ((card: Card) -> Unit)? = null,
    val onBindFirstView: () -> Unit,
    val onEmptyTheme: () -> Unit) :
    ListAdapter<Card, ActionCardListAdapter.ActionViewHolder>(
        CardDiffCallback()) {

    /**
     * Holds at most one rendered layout per card id, because bind removes any earlier entry for
     * the same id before adding the new one.
     */
    private val renderedCardLayouts = arrayListOf<RenderedCardLayout>()
    /**
     * Maps card instance id to the position recorded when that card's row was last attached to the
     * window.
     */
    private val cardPositions = mutableMapOf<String, Int>()
    /**
     * Last state applied by any row, shared across every CardViewHolder; applyCardState compares
     * it with the new state to decide whether to reset first.
     */
    var oldCardState:CardState = CardState.Active

    companion object {
        /**
         * Only view type; getItemViewType returns it for every position, so all rows are
         * CardViewHolders.
         */
        private const val VIEW_CARD = 0
    }

    abstract class ActionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Delegates to the payload overload with an empty list, which makes it take the full-bind
     * path.
     */
    override fun onBindViewHolder(holder: ActionViewHolder, position: Int) {
        onBindViewHolder(holder, position, mutableListOf())

    }

    /**
     * Re-applies the card's current state when a bound row comes back on screen, so a row scrolled
     * back in shows its completed, snoozed or dismissed look again.
     */
    override fun onViewAttachedToWindow(holder: ActionViewHolder) {
        super.onViewAttachedToWindow(holder)
        if(holder is CardViewHolder) {
            val card = holder.card
            if (card != null) {
                cardPositions[card.instance.id] = holder.streamPosition
                holder.applyCardState(card)
            }
        }
    }

    /**
     * Clears splash and animation leftovers so a reused holder starts from default alpha, scale
     * and visibility.
     */
    override fun onViewRecycled(holder: ActionViewHolder) {
        resetView(holder)
    }

    /**
     * A non-empty payload is treated as a state-only update: its first element must be a
     * CardState, which is written onto the item and applied without re-rendering the card.
     */
    override fun onBindViewHolder(
        holder: ActionViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        when {
            payloads.isNotEmpty() -> {
                val viewHolder = holder as CardViewHolder

                val cardItem = getItem(viewHolder.adapterPosition)
                cardItem.cardState = payloads[0] as CardState
                Logger.debug("Updating CardState: ${cardItem.cardState}")
                viewHolder.applyCardState(cardItem)
            }
            else -> {
                (holder as CardViewHolder).apply {
                    val cardItem = getItem(position)
                    bind(cardItem,position)
                    // Position 0 being bound signals that the feed has content on screen;
                    // onCurrentListChanged covers the empty-list case instead.
                    if (position == 0) {
                        onBindFirstView()
                    }
                }
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActionViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Inflates into a fresh LinearLayout with attachToRoot true, so the returned view is that
        // wrapper, sized full width and content height for the RecyclerView.
        val layout = inflater.inflate(R.layout.aac_action_card_item, LinearLayout(parent.context).apply{
            layoutParams = RecyclerView.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        }, true)
        return CardViewHolder(
            layout,
            parent.context
        )
    }

    /**
     * Gives the overflow or dismiss button a themed rounded background when background options
     * exist and returns the same ImageView; with null options the button is returned unchanged.
     */
    private fun addOverflowIconBackgroundColor(
        cardViewHolder: CardViewHolder,
        options: Color?,
        overflowButton: ImageView
    ): ImageView {
        if (options != null) {
            val bg = ResourcesCompat.getDrawable(
                cardViewHolder.context.resources,
                R.drawable.aac_over_flow_bg,
                null
            ) as GradientDrawable
            // parseColor throws IllegalArgumentException if the theme's color string cannot be
            // parsed.
            bg.setColor(android.graphics.Color.parseColor(options.color))
            // Opacity is a 0..1 fraction scaled to 0..255 and truncated, e.g. 0.5 gives 127.
            bg.alpha = (255 * options.opacity).toInt()
            overflowButton.background = bg
        }
        return overflowButton
    }

    /**
     * Row holder; card and streamPosition are set in bind and read by onViewAttachedToWindow.
     */
    inner class CardViewHolder(itemView: View, val context: Context
    ) : ActionViewHolder(itemView) {

        var streamPosition :Int = 0

        var card:Card? = null

        /**
         * Drives the row's visual state: in-progress states run their animation, finished states
         * make the action buttons vanish, and any other state resets the row; useAnimation false
         * uses zero-length animations.
         */
        fun applyCardState(cardItem: Card, useAnimation:Boolean = true) {
            val actionView = itemView.findViewById<CardActionRevealLayout>(R.id.aac_cardItemActionLayout)!!
            val theme = renderer.theme

            // Resets when leaving an in-progress state for one that is not a finished state, e.g.
            // Snoozing to Active resets, while Snoozing to Snoozed keeps the swiped view because
            // "Snoozed" contains "ed".
            if(oldCardState.name.contains("ing") && !cardItem.cardState.name.contains("ed")){
                Logger.debug("CardState: Resetting view")
                resetView(this)
            }
            when (cardItem.cardState) {
               CardState.Completing -> {
                   animateCompletion(itemView, cardItem, theme, useAnimation, false)
                }
                CardState.Completed -> {
                    animateCompletionFinish(itemView, cardItem,useAnimation)
                }
                CardState.SingleStepCompleted ->{
                    animateCompletion(itemView, cardItem, theme, useAnimation, true)
                }
                CardState.Snoozing -> {
                    actionView?.animateSnooze(useAnimation)
                }
                CardState.Snoozed -> {
                    actionView?.animateButtonVanish(useAnimation)
                }
                CardState.Dismissing -> {
                    actionView?.animateDismiss(useAnimation)

                }
                CardState.Dismissed -> {
                    actionView?.animateButtonVanish(useAnimation)
                }
                else -> {
                    resetView(this, useAnimation)
                }
            }

            // Recorded after the switch so the next call, from any row, compares against this
            // state.
            oldCardState = cardItem.cardState
        }

        /**
         * Full bind: records card and position, sets accessibility text, applies the theme,
         * renders the card content and sets up the swipe, dismiss-button or dropdown actions from
         * the card's CardActions.
         */
        fun bind(cardItem: Card, itemPosition:Int) {
            card = cardItem
            streamPosition = itemPosition
            val layout = itemView.findViewById<LinearLayout>(R.id.aac_cardItemContentWrapper)!!
            val cardElement = itemView.findViewById<CardView>(R.id.aac_cardItemCardView)!!

            // The first node of type "cardDescription" supplies the title whose "text" attribute
            // is appended to the spoken description; with no such node only the base string is
            // used.
            val cardTitle = cardItem.defaultView.nodes.find { it.type == "cardDescription" }
            val accessibleDescription = context.getString(R.string.aac_selected_card_accessible_description)


            cardElement.contentDescription = if (cardTitle!=null)  "$accessibleDescription with title ${cardTitle.attributes["text"]}" else  accessibleDescription

            val kebabMenu = itemView.findViewById<ImageView>(R.id.aac_cardItemKebabMenuButton)!!
            val actionView = itemView.findViewById<CardActionRevealLayout>(R.id.aac_cardItemActionLayout)!!
            val cardViewLayout = itemView.findViewById<ConstraintLayout>(R.id.aac_cardItemCardViewLayout)!!
            val theme = renderer.theme
            val iconBackgroundColor = theme.getBackgroundColorOptions()

            // Set up view customization based on theme
            kebabMenu.let { overflowButton ->
                // Add background color to overflowButton icon if available
                val backgroundOverflowButton =
                    addOverflowIconBackgroundColor(this, iconBackgroundColor, overflowButton)

                actionView.applyTheme(theme)

                // SRC_IN paints the icon's shape in the theme's options icon color.
                backgroundOverflowButton.setColorFilter(
                    BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                        theme.getIconColor(IconColor.options),
                        BlendModeCompat.SRC_IN))

                val corners = theme.getBorderRadius(ShapeBorderRadius.card).toFloat()
                cardElement.apply {
                    setCardBackgroundColor(theme.getBackgroundColor(BackgroundColor.card))
                    radius = corners
                    // Card shadow depth comes from the theme's cardShadow blur value.
                    cardElevation = theme.getBlur(ShapeBlur.cardShadow).toFloat()
                }

                val borderWidth = theme.getBorder(ShapeBorder.card)
                // A border is drawn only for a positive width, as a stroked rounded rectangle
                // behind the card layout.
                if (borderWidth > 0) {
                    // RoundRectShape takes eight radii, an x and y for each of the four corners,
                    // all set to the card corner radius; with no inset it is drawn as a full
                    // rounded outline.
                    val shapeDrawable = ShapeDrawable(RoundRectShape(FloatArray(8) { corners }, null, null))
                    shapeDrawable.paint.strokeWidth= borderWidth.toFloat()
                    shapeDrawable.paint.style = Paint.Style.STROKE
                    shapeDrawable.paint.color = theme.getBorderColor(BorderColor.card)
                    cardViewLayout.background = shapeDrawable
                }
            }

            try {
                // On success the rendered layout replaces any earlier one for the same card id, so
                // cardLayoutForCardInstanceId returns the latest render.
                val renderedCardLayout = renderer.renderCard(layout, cardItem, cardItem.defaultView)
                renderedCardLayouts.removeIf { it.cardId == renderedCardLayout.cardId }
                renderedCardLayouts.add(renderedCardLayout)
            } catch (t: SdkMessageException) {
                onEmptyTheme()
            }

            // Swipe gestures are enabled per action from the card's swipe flags.
            card?.actions?.let { actions ->
                actionView.dismissEnabled = actions.dismiss.swipe
                actionView.snoozeEnabled = actions.snooze.swipe
            }

            // Dismiss uses the card captured at bind time, while snooze looks up the item at the
            // holder's current position and does nothing when that position is not in the list.
            actionView.setDismissHandler {
                actionHandler.onDismiss(cardItem, true)
            }
            actionView.setSnoozeHandler {
                val position = adapterPosition
                currentList.getOrNull(position)?.let { card ->
                    actionHandler.onSnooze(card, true)
                }
            }

            // Visibility is reset before the branches below because holders are reused and a
            // previous card may have left the menu hidden or the dismiss button shown.
            kebabMenu.visibility = ConstraintLayout.VISIBLE
            itemView.findViewById<ImageView>(R.id.aac_cardItemDismissMenuButton)!!.visibility = ConstraintLayout.GONE

            // With no action offered in the overflow menu, the menu stays hidden and bind returns
            // before any click or dropdown listeners are attached.
            if (noCardActionOptions(cardItem.actions)) {
                kebabMenu?.visibility = ConstraintLayout.GONE
                return
            }

            // When dismiss is the only overflow action, a direct dismiss button replaces the menu
            // and dismisses the item at the holder's current position.
            if (hasDismissOnly(cardItem.actions)) {
                kebabMenu?.visibility = ConstraintLayout.GONE
                val directDismissButton = itemView.findViewById<ImageView>(R.id.aac_cardItemDismissMenuButton)!!
                directDismissButton.visibility = ConstraintLayout.VISIBLE

                directDismissButton.imageTintList =
                    ColorStateList.valueOf(theme.getIconColor(IconColor.options))
                directDismissButton.setOnClickListener {
                    actionHandler.onDismiss(
                        currentList[this.adapterPosition],
                        false
                    )
                }
                addOverflowIconBackgroundColor(this, iconBackgroundColor, directDismissButton)
            } else {
                val dropdownSpinner = itemView.findViewById<CardDropdownSpinner>(R.id.aac_cardItemDropdown)!!
                // Raises the dropdown's Z above sibling views so it draws over the card content.
                ViewCompat.setZ(dropdownSpinner, 999F)

                dropdownSpinner.adapter =
                    ActionCardDropdownAdapter(
                        context,
                        theme,
                        aacStreamContainer,
                        this.card?.actions
                    )

                // Closing the dropdown hides and disables it; opening re-enables it, so it only
                // takes touches while shown.
                dropdownSpinner.onCloseListener = {
                    dropdownSpinner.isEnabled = false
                    dropdownSpinner.isClickable = false
                    dropdownSpinner.visibility = View.GONE
                }

                dropdownSpinner.onOpenListener = {
                    dropdownSpinner.isEnabled = true
                    dropdownSpinner.isClickable = true
                }

                // A host-supplied onMenuButtonPress takes over the menu entirely; otherwise the
                // button toggles the dropdown's visibility and performClick opens it.
                kebabMenu?.setOnClickListener {
                    if (onMenuButtonPress != null)
                        onMenuButtonPress.invoke(cardItem)
                    else {
                        dropdownSpinner.visibility =
                            if (dropdownSpinner.visibility ==
                                View.VISIBLE
                            ) {
                                View.GONE
                            } else {
                                dropdownSpinner.isEnabled = true
                                dropdownSpinner.isClickable = true
                                View.VISIBLE
                            }
                        dropdownSpinner.performClick()
                    }
                }
                dropdownSpinner.onItemSelectedListener = object :
                    AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        selectedItemView: View?,
                        position: Int,
                        id: Long
                    ) {
                        // Position 0 is the dropdown's resting item and is ignored; real choices
                        // are at positions 1 and above.
                        if (position != 0) {
                            // the third element of the Triple is the dropdown action
                            val selected = parent!!.getItemAtPosition(position)
                            if (selected is Triple<*, *, *> && selected.third is CardDropdownAction) {
                                // Returns the selection to 0 before acting, so the next choice is
                                // again a change from the resting item.
                                parent.setSelection(0)
                                when (selected.third) {
                                    CardDropdownAction.DISMISS -> {
                                        actionHandler.onDismiss(
                                            currentList[this@CardViewHolder.adapterPosition],
                                            false
                                        )
                                    }
                                    CardDropdownAction.SNOOZE -> {
                                        actionHandler.onSnooze(
                                            currentList[this@CardViewHolder.adapterPosition],
                                            false
                                        )
                                    }
                                    CardDropdownAction.VOTING_USEFUL -> {
                                        actionHandler.onCardVote(
                                            currentList[this@CardViewHolder.adapterPosition],
                                            true
                                        )
                                    }
                                    CardDropdownAction.VOTING_NOT_USEFUL -> {
                                        actionHandler.onCardVote(
                                            currentList[this@CardViewHolder.adapterPosition],
                                            false
                                        )
                                    }
                                }
                            }

                        }
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {

                    }

                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return VIEW_CARD
    }

    /**
     * True when dismiss is the only action flagged for the overflow menu.
     */
    private fun hasDismissOnly(cardActions: CardActions): Boolean {
        return cardActions.dismiss.overflow && !cardActions.snooze.overflow &&
                !cardActions.voteUp.overflow && !cardActions.voteDown.overflow
    }

    /**
     * True when none of dismiss, snooze, vote up or vote down is flagged for the overflow menu.
     */
    private fun noCardActionOptions(cardActions: CardActions): Boolean {
        return  !cardActions.dismiss.overflow && !cardActions.snooze.overflow &&
                !cardActions.voteUp.overflow && !cardActions.voteDown.overflow
    }


    /**
     * Completion splash: fades the card layout out, then shows the color layer and grows it while
     * fading in the icon; with singleSelection set it continues into animateCompletionFinish.
     */
    private fun animateCompletion(itemView: View, card: Card, theme:ThemeManager, useAnimation :Boolean = true, singleSelection : Boolean = false){
        val cardView = itemView.findViewById<ConstraintLayout>(R.id.aac_cardItemCardViewLayout)!!
        val icon = itemView.findViewById<ImageView>(R.id.aac_cardItemSplashIcon)!!
        val colorLayer = itemView.findViewById<View>(R.id.aac_cardItemSplashColor)!!

        // A zero duration lets state be applied without visible motion, e.g. when restoring a row
        // on attach.
        val duration = if(useAnimation) 300L else 0L

        colorLayer.background.colorFilter =  BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
            theme.getBackgroundColor(BackgroundColor.cardCompletion),
            BlendModeCompat.SRC_IN)

        icon.setColorFilter(theme.getIconColor(IconColor.cardCompletion), PorterDuff.Mode.SRC_IN)

        val viewAnimator = cardView.animate().alpha(0f).setDuration(duration)


        // onAnimationEnd also runs after a cancel, such as from resetView, so the flag keeps a
        // cancelled fade from starting the splash.
        viewAnimator.setListener(object : AnimatorListenerAdapter(){
            private var isCancelled = false
            override fun onAnimationCancel(animation: Animator) {
                super.onAnimationCancel(animation)
                isCancelled = true
            }
            override fun onAnimationEnd(animation: Animator) {
                if(isCancelled){
                    return
                }

                colorLayer.visibility =View.VISIBLE
                // The larger side is used so the splash covers the card in both directions, e.g.
                // 1000x300 gives 1000.
                val size = if(cardView.height > cardView.width) cardView.height else  cardView.width

                icon.animate().alpha(1f).setDuration(duration)
                // scaleXBy adds to the current scale, so with size 1000 the layer grows from scale
                // 1 to 1001.
                val colorLayerAnimator = colorLayer.animate().scaleXBy(size.toFloat()).scaleYBy(size.toFloat()).setDuration(duration)

                colorLayerAnimator.setListener(object : AnimatorListenerAdapter(){
                    private var isCancelled = false
                    override fun onAnimationCancel(animation: Animator) {
                        super.onAnimationCancel(animation)
                        isCancelled = true
                    }
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        // Only a finished, uncancelled splash for a single-step completion moves
                        // on to the finishing fade.
                        if(singleSelection && !isCancelled) {
                            animateCompletionFinish(itemView, card,useAnimation )
                        }
                    }
                })
            }
        })
    }

    /**
     * Shrinks and fades the card after a delay equal to the duration (300 ms, or 0 without
     * animation) and calls onSubmitComplete once during the fade.
     */
    fun animateCompletionFinish(itemView: View, card: Card, useAnimation: Boolean){
        val cardView = itemView.findViewById<CardView>(R.id.aac_cardItemCardView)!!
        var hasInvoked = false

        val duration = if(useAnimation) 300L else 0L

        val animator = ValueAnimator.ofFloat(1.0f,0.0f)
        animator.duration = duration
        animator.startDelay = duration

        // fadeout as a light card after initial splash
        animator.addUpdateListener { valueAnimator ->
            val animatedValue = valueAnimator.animatedValue as Float
            // Maps the 1..0 value onto a 1.0..0.8 scale, e.g. 0.5 gives 0.9.
            val scaleFactor = animatedValue * 0.2f + 0.8f
            cardView.scaleX = scaleFactor
            cardView.scaleY = scaleFactor
            cardView.alpha = valueAnimator.animatedValue as Float

            // A multi-card feed submits halfway through the fade, otherwise at 95%; the final
            // update has fraction 1, so the threshold is always reached.
            val actionCardSlideThreshold = if(aacStreamContainer.isMultiCardFeed) 0.5f else 0.95f

            // hasInvoked keeps later update frames from submitting the same card again.
            if(valueAnimator.animatedFraction >=  actionCardSlideThreshold && !hasInvoked ){
                actionHandler.onSubmitComplete(card)
                hasInvoked = true
            }
        }

        animator.start()
    }

    /**
     * Cancels running animations on the card layout, splash icon and color layer and restores
     * their defaults; for CardViewHolders it also resets scale, hides the color layer and resets
     * the action layout.
     */
    private fun resetView(holder: ActionViewHolder, useAnimation :Boolean = false){
        // Clears old card splash animation state
        // and sets DEFAULT values
        val itemView = holder.itemView
        val cardView = itemView.findViewById<ViewGroup>(R.id.aac_cardItemCardViewLayout)!!
        val icon = itemView.findViewById<ImageView>(R.id.aac_cardItemSplashIcon)!!
        val colorLayer = itemView.findViewById<View>(R.id.aac_cardItemSplashColor)!!
        // Cancelling first lets the cancel flags in animateCompletion stop pending follow-up steps
        // before the values are restored.
        cardView?.animate()?.cancel()
        icon?.animate()?.cancel()
        colorLayer?.animate()?.cancel()
        cardView.alpha = 1.0f
        icon.alpha = 0f

        if(holder is CardViewHolder) {
            val cardViewOld = itemView.findViewById<CardView>(R.id.aac_cardItemCardView)!!
            val actionLayout = itemView.findViewById<CardActionRevealLayout>(R.id.aac_cardItemActionLayout)!!
            cardViewOld.alpha = 1.0f
            cardViewOld.scaleX = 1.0f
            cardViewOld.scaleY = 1.0f

            colorLayer.scaleX = 1.0f
            colorLayer.scaleY = 1.0f
            colorLayer.visibility = View.GONE

            actionLayout.resetView(useAnimation)
        }
    }

    /**
     * Starts the snooze animation for a card found by equality in the current list; nothing
     * happens if the card is absent or its row is not laid out.
     */
    fun animateSnoozeCard(card :Card, recyclerView:RecyclerView){
        val position = currentList.indexOf(card)
        if(position != -1) {
            val actionCard =
                recyclerView.findViewHolderForLayoutPosition(position)?.itemView?.findViewById<CardActionRevealLayout>(
                    R.id.aac_cardItemActionLayout)
            actionCard?.animateSnooze()
        }
    }

    fun cardLayoutForCardInstanceId(cardInstanceId: String): RenderedCardLayout? = renderedCardLayouts
        .find {
            it.cardId == cardInstanceId
        }

    /**
     * Returns 0 both for the first card and for an unknown id, so callers cannot tell the two
     * apart.
     */
    fun getCardPosition(cardId: String): Int {
        val position = this.currentList.indexOfFirst { it.instance.id == cardId }
        if (position == -1) {
            return 0
        }
        return position
    }

    /**
     * Derives a stable 64-bit id from the card instance id via a name-based UUID, so the same
     * instance id always yields the same item id.
     */
    override fun getItemId(position: Int): Long {
        val id = getItem(position).instance.id
        return UUID.nameUUIDFromBytes(id.toByteArray()).mostSignificantBits
    }

    /**
     * An empty list binds no row at position 0, so onBindFirstView is called here instead.
     */
    override fun onCurrentListChanged(previousList: MutableList<Card>, currentList: MutableList<Card>) {
        super.onCurrentListChanged(previousList, currentList)

        if (currentList.isEmpty()) {
            onBindFirstView()
        }
    }

    /**
     * Removes every child view from the RecyclerView when this adapter is detached from it.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        Logger.debug("ActionCardListAdapter.onDetachedFromRecyclerView, removing views")
        recyclerView.removeAllViews()
    }
}
