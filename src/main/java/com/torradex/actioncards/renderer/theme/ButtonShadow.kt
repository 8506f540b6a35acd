/*
 * Shadow parameters for a button, plus a check of whether they produce any offset or blur.
 */
package com.torradex.actioncards.renderer.theme

import androidx.annotation.ColorInt
import kotlin.math.abs

data class ButtonShadow(
  val xAxisOffSet: Float,
  val yAxisOffSet: Float,
  val blur: Float,
  @ColorInt val color: Int,
  val cornerRadius: Float,
  val isOuter: Boolean
)

fun ButtonShadow.hasShadow(): Boolean {
  /**
   * For example, x -2, y 0 and blur 0 sum to 2, giving true; all zeros give false.
   */
  val offSet = abs(xAxisOffSet) + abs(yAxisOffSet) + blur
  return offSet > 0
}
