/*
 * Contract for enums that convert themselves to a text Layout.Alignment, as ButtonIconAlignment
 * does.
 */
package com.torradex.actioncards.renderer.theme

import android.text.Layout

interface ILayout {
  fun asLayout(): Layout.Alignment
}
