/*
 * Inspects and rewrites the colours of an SVG held as a DOM document. Read methods walk seven
 * shape tags (path, circle, rect, ellipse, line, polyline, polygon) and then the text of style
 * elements. They gather fill and stroke values from attributes and, through the regexes, from CSS
 * text into insertion-ordered sets, so the first colour found is a path colour whenever a path
 * carries one. Write methods walk the same seven tags and edit fill, stroke, opacity and style
 * attributes in place. getSVGContentString then serialises the edited document, and monoOldColor
 * holds the colour being replaced only while a monochrome replace runs.
 */
package com.torradex.actioncards.renderer.components.helpers

import java.io.StringWriter
import javax.xml.transform.OutputKeys
import javax.xml.transform.TransformerConfigurationException
import javax.xml.transform.TransformerFactory
import javax.xml.transform.dom.DOMSource
import javax.xml.transform.stream.StreamResult
import org.w3c.dom.Document
import org.w3c.dom.Element
import org.w3c.dom.NodeList

class SVGImageHelper(document: Document?) {
  private var doc = document
  /**
   * Set for the span of replaceMonoChromeWithColorValueOf and null otherwise, so helpers that see
   * null recompute the old colour from the current document.
   */
  private var monoOldColor: String? = null
  /**
   * Each pattern captures its colour in a named group, which is also group 1 read by
   * collectColorsFromRegex; rgb forms match only with no spaces inside the parentheses, e.g.
   * fill:rgb(10,20,30) yields rgb(10,20,30).
   */
  private val regexRGBFill = Regex("fill:(?<value>rgb\\(\\d+,\\d+,\\d+\\))", setOf(RegexOption.IGNORE_CASE))
  private val regexRGBStroke = Regex("stroke:(?<value>rgb\\(\\d+,\\d+,\\d+\\))", setOf(RegexOption.IGNORE_CASE))
  /**
   * The alpha part accepts digits, dots and plus signs, so fill:rgba(0,0,0,0.5) yields
   * rgba(0,0,0,0.5).
   */
  private val regexRGBAFill = Regex("fill:(?<value>rgba\\(\\d+,\\d+,\\d+,[\\d+\\.]+\\))", setOf(RegexOption.IGNORE_CASE))
  private val regexRGBAStroke = Regex("stroke:(?<value>rgba\\(\\d+,\\d+,\\d+,[\\d+\\.]+\\))", setOf(RegexOption.IGNORE_CASE))
  /**
   * Captures the run of word characters and spaces after the colon: fill: red; gives red after
   * trimming, fill:rgb(1,2,3) gives only rgb, which callers drop, and fill:#fff gives no match
   * because # is not a word character.
   */
  private val regexFill = Regex("fill:(?<value>[\\w\\s]+)", setOf(RegexOption.IGNORE_CASE))
  private val regexStroke = Regex("stroke:(?<value>[\\w\\s]+)", setOf(RegexOption.IGNORE_CASE))
  /**
   * Needs the # right after the colon, so fill: #fff with a space does not match this pattern.
   */
  private val regexHexFill = Regex("fill:(?<value>#[\\w\\s]+)", setOf(RegexOption.IGNORE_CASE))
  private val regexHexStroke = Regex("stroke:(?<value>#[\\w\\s]+)", setOf(RegexOption.IGNORE_CASE))

  @Throws(TransformerConfigurationException::class)
  fun getSVGContentString(): String {
    // Serialises the document as it stands now, including all edits made by the replace and add
    // methods, through a fresh identity transformer with indentation switched on.
    val transformer = TransformerFactory.newInstance().newTransformer()
    transformer.setOutputProperty(OutputKeys.INDENT, "yes")
    val sw = StringWriter()
    val source = DOMSource(doc)
    val result = StreamResult(sw)
    transformer.transform(source, result)
    return sw.toString()
  }

  /**
   * Recomputed on every read, so it reflects edits made since the last read.
   */
  val allColors: Set<String> get() = scanAllColors()

  /**
   * Same collection as scanAllColors but for one tag name and without style-element text; an
   * element list with no colours yields the none placeholder described at
   * collectColorAttributesFromElement.
   */
  fun getTagAttributeColorValues(tagName: String): Set<String> {
    val allValues = mutableSetOf<String>()
    doc?.let {
      allValues.addAll(collectColorAttributesFromElement(it.getElementsByTagName(tagName)))
    }
    return allValues
  }

  /**
   * Counts distinct strings, so red and RED, or #fff and #ffffff, count as two colours, and the
   * placeholder none counts as one.
   */
  fun isMonochrome(): Boolean = scanAllColors().size == 1
  /**
   * True only when the sole value is none, e.g. one path with no fill, stroke, style or class
   * attribute and no colours in style blocks.
   */
  fun hasNoFill(): Boolean = scanAllColors().size == 1 && scanAllColors().contains("none")

  fun hasCurrentColorValue(): Boolean {
    // Exact, case-sensitive match, so currentcolor in lower case is not found.
    val value =  scanAllColors().firstOrNull { it == "currentColor" }
    return value != null && value.isNotEmpty()
  }

  /**
   * Intended for a document where isMonochrome holds: swaps the first collected colour for value
   * across the seven tags and the style blocks. The old colour is fixed before the first tag group
   * changes; otherwise, once paths were rewritten, allColors would start with value and later
   * groups would look for the wrong colour.
   */
  fun replaceMonoChromeWithColorValueOf(value: String) {
    doc?.let {
      monoOldColor = allColors.first()
      // Only existing fill or stroke attributes and style text change, so when the old colour is
      // the none placeholder, shapes without a fill attribute stay as they are.
      replaceOldColorOfTagWith(it.getElementsByTagName("path"), value)
      replaceOldColorOfTagWith(it.getElementsByTagName("circle"), value)
      replaceOldColorOfTagWith(it.getElementsByTagName("rect"), value)
      replaceOldColorOfTagWith(it.getElementsByTagName("ellipse"), value)
      replaceOldColorOfTagWith(it.getElementsByTagName("line"), value)
      replaceOldColorOfTagWith(it.getElementsByTagName("polyline"), value)
      replaceOldColorOfTagWith(it.getElementsByTagName("polygon"), value)
      replaceColorOfStyleTagWith(value)
      // Cleared so later calls to the private helpers read the live first colour again.
      monoOldColor = null
    }
  }

  /**
   * Rewrites each exact currentColor fill or stroke attribute, and each occurrence inside style
   * attributes and style blocks, to value.
   */
  fun replaceAllTagsWithCurrentColorValueWith(value: String) {
    doc?.let {
      replaceColorOfTagWithFromTo(it.getElementsByTagName("path"), "currentColor", value)
      replaceColorOfTagWithFromTo(it.getElementsByTagName("circle"), "currentColor", value)
      replaceColorOfTagWithFromTo(it.getElementsByTagName("rect"), "currentColor", value)
      replaceColorOfTagWithFromTo(it.getElementsByTagName("ellipse"), "currentColor", value)
      replaceColorOfTagWithFromTo(it.getElementsByTagName("line"), "currentColor", value)
      replaceColorOfTagWithFromTo(it.getElementsByTagName("polyline"), "currentColor", value)
      replaceColorOfTagWithFromTo(it.getElementsByTagName("polygon"), "currentColor", value)
      replaceOldColorOfStyleTagWith("currentColor", value)
    }
  }

  /**
   * Adds a fill attribute only to elements that have none, so existing fills, including
   * fill="none", are kept; a fill set only inside a style attribute does not count as present.
   */
  fun addAllTagsWithFillColorValueOf(value: String) {
    doc?.let {
      addFillColorForTagWith(it.getElementsByTagName("path"), value)
      addFillColorForTagWith(it.getElementsByTagName("circle"), value)
      addFillColorForTagWith(it.getElementsByTagName("rect"), value)
      addFillColorForTagWith(it.getElementsByTagName("ellipse"), value)
      addFillColorForTagWith(it.getElementsByTagName("line"), value)
      addFillColorForTagWith(it.getElementsByTagName("polyline"), value)
      addFillColorForTagWith(it.getElementsByTagName("polygon"), value)
    }
  }

  /**
   * Looks at fill and stroke attributes only; currentColor written inside a style attribute or a
   * style block gets no opacity.
   */
  fun addOpacityForAllTagsWithCurrentColor(value: String) {
    doc?.let {
      setOpacityForTagThatHasCurrentColorWith(it.getElementsByTagName("path"), value)
      setOpacityForTagThatHasCurrentColorWith(it.getElementsByTagName("circle"), value)
      setOpacityForTagThatHasCurrentColorWith(it.getElementsByTagName("rect"), value)
      setOpacityForTagThatHasCurrentColorWith(it.getElementsByTagName("ellipse"), value)
      setOpacityForTagThatHasCurrentColorWith(it.getElementsByTagName("line"), value)
      setOpacityForTagThatHasCurrentColorWith(it.getElementsByTagName("polyline"), value)
      setOpacityForTagThatHasCurrentColorWith(it.getElementsByTagName("polygon"), value)
    }
  }

  /**
   * Sets both fill-opacity and stroke-opacity on each shape element, overwriting earlier values,
   * whether or not it has a fill or stroke.
   */
  fun addOpacityForAllTags(value: String) {
    doc?.let {
      setOpacityForTagWith(it.getElementsByTagName("path"), value)
      setOpacityForTagWith(it.getElementsByTagName("circle"), value)
      setOpacityForTagWith(it.getElementsByTagName("rect"), value)
      setOpacityForTagWith(it.getElementsByTagName("ellipse"), value)
      setOpacityForTagWith(it.getElementsByTagName("line"), value)
      setOpacityForTagWith(it.getElementsByTagName("polyline"), value)
      setOpacityForTagWith(it.getElementsByTagName("polygon"), value)
    }
  }

  /**
   * Insertion order sets the result order: path values, then circle, rect, ellipse, line,
   * polyline, polygon, then style-element text, with duplicates keeping their first position; a
   * path with fill red and a rect with fill blue give [red, blue].
   */
  private fun scanAllColors(): Set<String> {
    val allValues = linkedSetOf<String>()
    doc?.let {
      allValues.addAll(collectColorAttributesFromElement(it.getElementsByTagName("path")))
      allValues.addAll(collectColorAttributesFromElement(it.getElementsByTagName("circle")))
      allValues.addAll(collectColorAttributesFromElement(it.getElementsByTagName("rect")))
      allValues.addAll(collectColorAttributesFromElement(it.getElementsByTagName("ellipse")))
      allValues.addAll(collectColorAttributesFromElement(it.getElementsByTagName("line")))
      allValues.addAll(collectColorAttributesFromElement(it.getElementsByTagName("polyline")))
      allValues.addAll(collectColorAttributesFromElement(it.getElementsByTagName("polygon")))
      allValues.addAll(collectColorAttributeFromStyle())
    }
    return allValues
  }

  private fun setOpacityForTagThatHasCurrentColorWith(path: NodeList, opacity: String) {
    for (i in 0 until path.length) {
      // The cast holds because getElementsByTagName returns only elements.
      val node = path.item(i) as Element
      val fillValue = node.getAttribute("fill")
      val strokeValue = node.getAttribute("stroke")
      // Compared with ==, so only the exact string currentColor triggers the opacity.
      if (fillValue == "currentColor") node.setAttribute("fill-opacity", opacity)
      if (strokeValue == "currentColor") node.setAttribute("stroke-opacity", opacity)
    }
  }

  private fun setOpacityForTagWith(path: NodeList, opacity: String) {
    for (i in 0 until path.length) {
      val node = path.item(i) as Element
      node.setAttribute("fill-opacity", opacity)
      node.setAttribute("stroke-opacity", opacity)
    }
  }

  private fun addFillColorForTagWith(path: NodeList, newValue: String) {
    for (i in 0 until path.length) {
      val node = path.item(i) as Element
      if (!node.hasAttribute("fill")) {
        node.setAttribute("fill", newValue)
      }
    }
  }

  private fun replaceOldColorOfTagWith(path: NodeList, newValue: String) {
    // Takes the first value in discovery order, which is path colors before other shapes and style
    // blocks. During a monochrome replace it is taken once, before any tag group is rewritten.
    // first() throws if nothing was collected.
    val oldColor = monoOldColor ?: allColors.first()
    if (oldColor.isEmpty()) return
    replaceColorOfTagWithFromTo(path, oldColor, newValue)
  }

  private fun replaceColorOfTagWithFromTo(path: NodeList, oldValue: String, newValue: String) {
    for (i in 0 until path.length) {
      val node = path.item(i) as Element
      // Attributes need an exact, case-sensitive match: fill="red" changes when oldValue is red,
      // fill="Red" does not.
      if (node.hasAttribute("fill")) {
        if (node.getAttribute("fill") == oldValue) node.setAttribute("fill", newValue)
      }
      if (node.hasAttribute("stroke")) {
        if (node.getAttribute("stroke") == oldValue) node.setAttribute("stroke", newValue)
      }
      val styleValue = node.getAttribute("style")
      if (styleValue.isNotEmpty()) {
        // Unlike attributes, style text gets a case-sensitive substring replace of every
        // occurrence, e.g. fill:red;stroke:red becomes fill:blue;stroke:blue when red is replaced
        // by blue.
        node.setAttribute("style", styleValue.replace(oldValue, newValue))
      }
    }
  }

  private fun replaceOldColorOfStyleTagWith(oldValue: String, newValue: String) {
    doc?.let {
      val styleElements = it.getElementsByTagName("style")
      // Edits each child node of every style element, such as a text or CDATA node, so CSS rules
      // are rewritten the same way as style attributes.
      for (j in 0 until styleElements.length) {
        (styleElements.item(j) as Element).let { styleElement ->
          for (i in 0 until styleElement.childNodes.length) {
            styleElement.childNodes.item(i)?.let { node ->
              if (node.textContent.isNotEmpty()) {
                node.textContent = node.textContent.replace(oldValue, newValue)
              }
            }
          }
        }
      }
    }
  }

  /**
   * Uses the colour fixed by replaceMonoChromeWithColorValueOf, which calls this after all seven
   * tag groups.
   */
  private fun replaceColorOfStyleTagWith(newValue: String) {
    val oldColor = monoOldColor ?: allColors.first()
    if (oldColor.isEmpty()) return
    replaceOldColorOfStyleTagWith(oldColor, newValue)
  }

  /**
   * Gathers, per element, raw fill and stroke attributes, then colours parsed from the style
   * attribute. A none placeholder is added when an element has no class attribute and nothing has
   * been collected yet from this list: one bare path gives {none}, a bare path before a path with
   * fill red gives {none, red}, and a bare path after it adds nothing.
   */
  private fun collectColorAttributesFromElement(path: NodeList): Set<String> {
    val allValues = linkedSetOf<String>()
    for (i in 0 until path.length) {
      val node = path.item(i) as Element
      val fillValue = node.getAttribute("fill")
      // getAttribute returns an empty string for a missing attribute, so the isNotEmpty check is
      // what skips absent fills.
      if (fillValue != null && fillValue.isNotEmpty()) {
        allValues.add(fillValue)
      }
      val strokeValue = node.getAttribute("stroke")
      if (strokeValue != null && strokeValue.isNotEmpty()) {
        allValues.add(strokeValue)
      }
      val styleValue = node.getAttribute("style")
      // Style colours are added after the same element's attribute values, and a colour already
      // present keeps its earlier position.
      if (styleValue.isNotEmpty()) {
        val rgbValue = collectColorsFromRegex(regexRGBFill, styleValue)
        if (rgbValue.isNotEmpty()) {
          allValues.addAll(rgbValue)
        }
        val rgbStrokeValue = collectColorsFromRegex(regexRGBStroke, styleValue)
        if (rgbStrokeValue.isNotEmpty()) {
          allValues.addAll(rgbStrokeValue)
        }
        val rgbaValue = collectColorsFromRegex(regexRGBAFill, styleValue)
        if (rgbaValue.isNotEmpty()) {
          allValues.addAll(rgbaValue)
        }
        val rgbaStrokeValue = collectColorsFromRegex(regexRGBAStroke, styleValue)
        if (rgbaStrokeValue.isNotEmpty()) {
          allValues.addAll(rgbaStrokeValue)
        }
        // rgb()/rgba() values are already collected by the dedicated regexes above
        collectColorsFromRegex(regexFill, styleValue).forEach { value ->
          if (value.isNotEmpty() && !value.lowercase().contains("rgb")) {
            allValues.add(value)
          }
        }
        collectColorsFromRegex(regexStroke, styleValue).forEach { value ->
          if (value.isNotEmpty() && !value.lowercase().contains("rgb")) {
            allValues.add(value)
          }
        }
        // Hex values need their own pattern because regexFill stops at the # sign.
        val hexValue = collectColorsFromRegex(regexHexFill, styleValue)
        if (hexValue.isNotEmpty()) {
          allValues.addAll(hexValue)
        }
        val hexStrokeValue = collectColorsFromRegex(regexHexStroke, styleValue)
        if (hexStrokeValue.isNotEmpty()) {
          allValues.addAll(hexStrokeValue)
        }
      }
      val classValue = node.getAttribute("class")
      if (classValue.isEmpty() && allValues.isEmpty()) {
        allValues.add("none")
      }
    }
    return allValues
  }

  /**
   * Runs the same eight patterns, in the same order as for style attributes, on the text of each
   * child node of every style element, but never adds the none placeholder.
   */
  fun collectColorAttributeFromStyle(): Set<String> {
    val allValues = linkedSetOf<String>()
    doc?.let {
      val styleElements = it.getElementsByTagName("style")
      for (j in 0 until styleElements.length) {
        (styleElements.item(j) as Element).let { styleElement ->
          for (i in 0 until styleElement.childNodes.length) {
            val node = styleElement.childNodes.item(i)
            node?.let {
              if (node.textContent.isNotEmpty()) {
                val rgbValue = collectColorsFromRegex(regexRGBFill, node.textContent)
                if (rgbValue.isNotEmpty()) {
                  allValues.addAll(rgbValue)
                }
                val rgbStrokeValue = collectColorsFromRegex(regexRGBStroke, node.textContent)
                if (rgbStrokeValue.isNotEmpty()) {
                  allValues.addAll(rgbStrokeValue)
                }
                // The match runs on the original text, so rgba fill values from style blocks keep
                // their case, like the other patterns.
                val rgbaValue = collectColorsFromRegex(regexRGBAFill, node.textContent)
                if (rgbaValue.isNotEmpty()) {
                  allValues.addAll(rgbaValue)
                }
                val rgbaStrokeValue = collectColorsFromRegex(regexRGBAStroke, node.textContent)
                if (rgbaStrokeValue.isNotEmpty()) {
                  allValues.addAll(rgbaStrokeValue)
                }
                collectColorsFromRegex(regexFill, node.textContent).forEach { value ->
                  if (value.isNotEmpty() && !value.lowercase().contains("rgb")) {
                    allValues.add(value)
                  }
                }
                collectColorsFromRegex(regexStroke, node.textContent).forEach { value ->
                  if (value.isNotEmpty() && !value.lowercase().contains("rgb")) {
                    allValues.add(value)
                  }
                }
                val hexValue = collectColorsFromRegex(regexHexFill, node.textContent)
                if (hexValue.isNotEmpty()) {
                  allValues.addAll(hexValue)
                }
                val hexStrokeValue = collectColorsFromRegex(regexHexStroke, node.textContent)
                if (hexStrokeValue.isNotEmpty()) {
                  allValues.addAll(hexStrokeValue)
                }
              }
            }
          }
        }
      }
    }
    return allValues
  }

  /**
   * True only when the document has at least one svg element and no animate element; a null
   * document gives false.
   */
  fun isValidSVGFile(): Boolean {
    doc?.let {
      return it.getElementsByTagName("svg").length > 0 && it.getElementsByTagName("animate").length == 0
    } ?: run {
      return false
    }
  }

  /**
   * Reads group 1, which is the named value group in each pattern above, trims it and keeps each
   * distinct string once in match order; fill: red ; fill:red on regexFill gives {red}.
   */
  private fun collectColorsFromRegex(regex: Regex, source: String): Set<String> {
    val allValues = linkedSetOf<String>()
    val matches = regex.findAll(source)
    matches.forEach { match ->
      match.groups[1]?.value?.let {
        allValues.add(it.trim())
      }
    }
    return allValues
  }
}
