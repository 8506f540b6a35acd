/*
 * Exposes the view model's localiseString as a function of a context and a resource id, passing
 * both through unchanged.
 */
package com.jalreria.android.app.ui.mospace

import android.content.Context
import com.jalreria.android.app.ui.activity.JalreriaViewModel

internal class OnViewCreatedViewModelLocaliser(private val viewModel: JalreriaViewModel) : (Context, Int) -> String {
    override fun invoke(context: Context, resId: Int): String = viewModel.localiseString(context, resId)
}
