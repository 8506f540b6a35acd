/*
 * Shows one card image full screen, with a themed toolbar and a close button. makeIntent writes
 * the feed context, image URL and description as extras, and the Koin-built view model reads them
 * back. onCreate inflates the binding first, because applyTheme and loadImage both read it. It
 * then applies theme colours, wires the close button, starts the Picasso load and adjusts window
 * insets. onDestroy cancels the image request under the same non-blank URL check that loadImage
 * uses.
 */
package com.torradex.actioncards.feed.feature.media

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.torradex.actioncards.R
import com.torradex.actioncards.feed.data.model.CardFeedContext
import com.torradex.actioncards.feed.ui.common.EdgeToEdgeHandler
import com.torradex.actioncards.feed.ui.common.isDarkModeEnabled
import com.torradex.actioncards.obfuscated.ActionCardKoinComponent
import com.torradex.actioncards.obfuscated.MediaActivityBinding
import com.torradex.actioncards.renderer.components.attributes.MediaAttributes
import com.torradex.actioncards.renderer.theme.BackgroundColor
import com.torradex.actioncards.renderer.theme.IconColor
import com.torradex.actioncards.renderer.theme.ShadowColor
import com.torradex.actioncards.renderer.theme.ShapeBlur
import com.torradex.actioncards.renderer.theme.Text
import com.torradex.actioncards.renderer.theme.TextColor
import com.torradex.actioncards.renderer.theme.ThemeName
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class MediaActivity : AppCompatActivity(), ActionCardKoinComponent {

    /**
     * The view model is created lazily on first access, from the three extras that makeIntent
     * stores under these keys.
     */
    val viewModel: MediaViewModel by viewModel {
        parametersOf(
            intent.getParcelableExtra<CardFeedContext>(CARD_FEED_CONTEXT) as CardFeedContext,
            intent.getStringExtra(MEDIA_SOURCE_URL),
            intent.getStringExtra(MEDIA_DESCRIPTION)
        )
    }

    /**
     * Assigned in onCreate before applyTheme, loadImage or onDestroy read it.
     */
    private lateinit var binding: MediaActivityBinding

    private val edgeToEdgeHandler = EdgeToEdgeHandler()

    private fun applyTheme() {
        // The dark flag comes from the night bits of the current configuration's uiMode.
        val theme = viewModel.getTheme(
            (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        )

        // The theme name is set before any of the colour and text lookups below.
        theme.setThemeName(ThemeName.workflow)
        binding.mediaToolbar.setBackgroundColor(theme.getBackgroundColor(BackgroundColor.navigation))

        theme.applyTextStyling(
            binding.mediaTitleText,
            Text.navigationTitle,
            TextColor.navigationTitle
        )

        // SRC_IN tints only the icon's opaque pixels with the navigation action colour.
        binding.mediaCloseButton.setColorFilter(theme.getTextColor(TextColor.navigationAction), PorterDuff.Mode.SRC_IN)

        // With translucency cleared and bar backgrounds drawn by the window, the statusBarColor
        // assigned next takes effect.
        @Suppress("DEPRECATION")
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = viewModel.aacStreamContainer.statusBarBackgroundColor

        binding.root.setBackgroundColor(theme.getBackgroundColor(BackgroundColor.Default))

        binding.dropShadow.setColorFilter(theme.getShadowColor(ShadowColor.navigation), PorterDuff.Mode.SRC_IN)
        // The blur value becomes the shadow view's height in pixels.
        binding.dropShadow.layoutParams.height = theme.getBlur(ShapeBlur.navigationShadow)

        // The tinted placeholder stays until a load succeeds, and also when there is no URL or the
        // load fails.
        binding.mediaIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.aac_ic_image_placeholder))
        binding.mediaIcon.setColorFilter(theme.getIconColor(IconColor.mediaBanner), PorterDuff.Mode.SRC_IN)
        binding.mediaImageView.setBackgroundColor(theme.getBackgroundColor(BackgroundColor.media))
    }

    private fun initClickListeners() {
        binding.mediaCloseButton.setOnClickListener {
            finish()
        }
    }

    private fun loadImage() {
        // A blank URL skips the network load, but the content description is still set below.
        if (viewModel.src.isNotBlank()) {
            val picasso: Picasso by inject()
            // fit waits until the view is measured, centerInside scales the image down keeping its
            // aspect ratio, and noFade shows it without animation.
            picasso.load(viewModel.src).noFade().fit().centerInside()
                    .into(binding.mediaImageView, object : Callback {
                        override fun onSuccess() {
                            binding.mediaIcon.setVisibility(View.INVISIBLE)
                            // A transparent background keeps the media background colour from
                            // showing around the letterboxed image.
                            binding.mediaImageView.setBackgroundColor(resources.getColor(android.R.color.transparent))
                        }
                        override fun onError(e: Exception) {
                            // The placeholder icon stays visible.
                        }
                    })
        }
        binding.mediaImageView.contentDescription = viewModel.description
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // finish() does not end this method, so the binding and the steps below still run for an
        // empty container id.
        if (viewModel.aacStreamContainer.containerId.isEmpty()) {
            finish()
        }

        binding = MediaActivityBinding.inflate(layoutInflater)

        setContentView(binding.root)

        applyTheme()
        initClickListeners()
        loadImage()

        // Runs after setContentView so the insets apply to the attached root; the flag passed is
        // true when dark mode is off.
        with(edgeToEdgeHandler) {
            adjustInsets(binding.root)
            setStatusBarColor(window, !isDarkModeEnabled(this@MediaActivity))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The same blank check as loadImage, so a cancel is only sent when a request could have
        // been started.
        if (viewModel.src.isNotBlank()) {
            val picasso: Picasso by inject()
            picasso.cancelRequest(binding.mediaImageView)
        }
    }

    companion object {
        private const val CARD_FEED_CONTEXT = "cardFeedContext"
        private const val MEDIA_SOURCE_URL = "mediaSourceUrl"
        private const val MEDIA_DESCRIPTION = "mediaDescription"

        fun makeIntent(context: Context?, cardFeedContext: CardFeedContext, props: MediaAttributes): Intent {
            val bundle = Bundle().apply {
                putParcelable(CARD_FEED_CONTEXT, cardFeedContext)
                putString(MEDIA_SOURCE_URL, props.src)
                // A missing alt text is stored as an empty description.
                putString(MEDIA_DESCRIPTION, props.altText?.src ?: "")
            }
            return Intent(context, MediaActivity::class.java).apply {
                putExtras(bundle)
            }
        }
    }
}
