/*
 * A card inflated once when the view is built. The caller then sets its texts with localizeView
 * and its button actions with setClickListener. The two calls are independent and can come in
 * either order.
 */
package com.jalreria.android.app.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.jalreria.android.app.R
import com.jalreria.android.app.databinding.LayoutTryAppButtonsViewBinding

/**
 * Card shown in a try-the-app session in place of content that needs an account: a title, a text
 * and the log-in and sign-up buttons, which are reported to the click listener.
 */
class TryAppButtonsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent true, so the layout becomes the child of this FrameLayout.
     */
    private val mBinding = LayoutTryAppButtonsViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Each call replaces the earlier listeners. Each button reports one fixed LoginActionType.
     */
    fun setClickListener(listener: (LoginActionType) -> Unit) {
        mBinding.btnTryAppLoginIn.setOnClickListener { listener(LoginActionType.LOGIN) }
        mBinding.btnTryAppSignUp.setOnClickListener { listener(LoginActionType.SING_UP) }
    }

    /**
     * Picks a title and description resource pair for the screen type. The three news feed types
     * share the try_the_app title.
     */
    fun localizeView(localiseString: (String) -> String, screenType: ScreenType) {
        val (title, description) = when (screenType) {
            ScreenType.MO_SPACE -> R.string.try_app_mospace_title to R.string.try_app_mospace_description
            ScreenType.NEWS_FEED_EVERYTHING -> R.string.try_the_app to R.string.try_the_app_feed_everything
            ScreenType.NEWS_FEED_TEAM_POST -> R.string.try_the_app to R.string.try_the_app_feed_team_post
            ScreenType.NEWS_FEED_MY_POST -> R.string.try_the_app to R.string.try_the_app_feed_my_post
        }
        // The resource is read in the current locale and then passed through the caller's
        // localiseString.
        mBinding.tvTryAppTitle.text = localiseString(context.getString(title))
        mBinding.tvTryAppDescription.text = localiseString(context.getString(description))
    }
}
