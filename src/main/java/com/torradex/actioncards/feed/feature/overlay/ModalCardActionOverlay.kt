/*
 * Hosts a card's modal action dialog in a bare activity and returns the user's choice to the
 * caller as an activity result. The caller builds the intent with createIntent, which packs a
 * CardFeedContext. The Koin-built view model reads that context back out and supplies the theme,
 * instance id and actions used to show CardModalActionDialogFragment. The dialog's callbacks
 * (onDismiss, onFeedback, onSnooze) each store a result holding the action type and card id. The
 * activity then finishes shortly after the dialog closes, and the last result stored before finish
 * is the one the caller receives.
 */
package com.torradex.actioncards.feed.feature.overlay

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.torradex.actioncards.feed.data.model.CardFeedContext
import com.torradex.actioncards.obfuscated.ActionCardKoinComponent
import com.torradex.actioncards.obfuscated.ModalCardActionOverlayBinding
import java.util.Timer
import kotlin.concurrent.schedule
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class ModalCardActionOverlay : AppCompatActivity(), ActionCardKoinComponent, ModalActionHandler {

    /**
     * The view model is created lazily on first access, and this cast requires the
     * CARD_FEED_CONTEXT extra to be present. An intent not built by createIntent fails here.
     */
    private val viewModel: ModalCardActionOverlayViewModel by viewModel {
        parametersOf(intent.getParcelableExtra<CardFeedContext>(CARD_FEED_CONTEXT) as CardFeedContext)
    }

    private var _binding: ModalCardActionOverlayBinding? = null
    /**
     * Throws if accessed before onCreate has assigned the inflated binding.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An empty container id means there is no stream container to act for, so the overlay asks
        // to close.
        if (viewModel.getAacStreamContainer().containerId.isEmpty()) {
            finish()
        }

        _binding = ModalCardActionOverlayBinding.inflate(layoutInflater)
        setContentView(binding.root)

        startDialog()
    }

    private fun startDialog() {
        val dialog = CardModalActionDialogFragment.newInstance(
            viewModel.getThemeManager(),
            viewModel.getAacStreamContainer().instanceId,
            viewModel.getCardActions()
        )

        dialog.show(supportFragmentManager, "showModal")

        // Waits for the dialog's dismiss animation before closing the overlay.
        dialog.onDismissHandler = {
            val timer = Timer("DismissAnimation", false)
            timer.schedule(200L) {
                timer.cancel()
                finish()
            }
        }
    }

    /**
     * A missing card id becomes "" through getCardId, so the CARD_ID extra is never null.
     */
    override fun onDismiss() {
        val resultIntent = Intent().also {
            it.putExtra(RESULT, ModalActionType.dismiss)
            it.putExtra(CARD_ID, viewModel.getCardId())
        }
        setResult(RESULT_OK, resultIntent)
    }

    /**
     * true maps to feedbackPositive and false to feedbackNegative.
     */
    override fun onFeedback(positive: Boolean) {
        val actionType =
            if (positive) ModalActionType.feedbackPositive else ModalActionType.feedbackNegative
        val resultIntent = Intent().also {
            it.putExtra(RESULT, actionType)
            it.putExtra(CARD_ID, viewModel.getCardId())
        }
        setResult(RESULT_OK, resultIntent)
    }

    override fun onSnooze() {
        val resultIntent = Intent().also {
            it.putExtra(RESULT, ModalActionType.snooze)
            it.putExtra(CARD_ID, viewModel.getCardId())
        }
        setResult(RESULT_OK, resultIntent)
    }

    companion object {
        const val CARD_FEED_CONTEXT = "cardFeedContext"
        const val RESULT = "modalAction"
        const val CARD_ID = "cardId"

        fun createIntent(
            context: Context,
            cardFeedContext: CardFeedContext
        ): Intent {
            val bundle = Bundle()
            val intent = Intent(context, ModalCardActionOverlay::class.java)

            bundle.putParcelable(CARD_FEED_CONTEXT, cardFeedContext)

            intent.apply {
                // Suppresses the activity transition so only the dialog's own animation is seen.
                flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
                putExtras(bundle)
            }
            return intent
        }
    }
}
