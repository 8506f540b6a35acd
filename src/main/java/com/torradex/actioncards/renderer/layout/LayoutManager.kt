package com.torradex.actioncards.renderer.layout

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

/** Stacks a card's rendered components as rows of one vertical layout, which is added to [container]. */
class LayoutManager(context: Context) {
    lateinit var container: ViewGroup

    val rootLayout: LinearLayout = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    fun row(view: View) {
        rootLayout.addView(view)
    }
}
