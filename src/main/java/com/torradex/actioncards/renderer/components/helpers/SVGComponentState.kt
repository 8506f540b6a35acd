package com.torradex.actioncards.renderer.components.helpers

/** Where a component's SVG icon stands: none needed, downloaded and parsed, or drawn into the view. */
sealed class SVGComponentState {
    object NoSVGNeeded : SVGComponentState()
    data class LoadedSVG(val svgImageHelper: SVGImageHelper) : SVGComponentState()
    data class RenderedSVG(val svgImageHelper: SVGImageHelper) : SVGComponentState()
}
