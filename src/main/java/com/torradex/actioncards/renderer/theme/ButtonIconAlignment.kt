/*
 * Maps the side a button icon sits on to a text Layout.Alignment.
 */
package com.torradex.actioncards.renderer.theme

import android.text.Layout

enum class ButtonIconAlignment : ILayout {

  left {
    override fun asLayout(): Layout.Alignment {
      return Layout.Alignment.ALIGN_NORMAL
    }
  },
  /**
   * ALIGN_OPPOSITE is the end side, so under right-to-left text it lands on the left.
   */
  right {
    override fun asLayout(): Layout.Alignment {
      return Layout.Alignment.ALIGN_OPPOSITE
    }
  };
}
