/*
 * Turns SVG XML into an SVGImageHelper wrapping a DOM Document, read either from an HTTP download
 * through the shared HttpService client or from an InputStream. Each entry point gets a parser
 * from newDocumentBuilder, parses the XML, normalizes the root element and wraps the result.
 * Exceptions thrown inside each try block are logged and end in a null return. The suspend
 * variants run the blocking work on Dispatchers.IO, while the synchronous variant parses on the
 * caller's thread.
 */
package com.torradex.actioncards.renderer.components.helpers

import android.content.Context
import android.util.Log
import com.torradex.actioncards.feed.services.HttpService
import java.io.InputStream
import java.net.URL
import javax.xml.parsers.DocumentBuilder
import javax.xml.parsers.DocumentBuilderFactory
import javax.xml.parsers.ParserConfigurationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request
import org.w3c.dom.Document
import org.xml.sax.InputSource

class SVGHelperCreator {
    companion object {
        suspend fun createSVG(uri: String, context: Context): SVGImageHelper? {
            // Assigned only inside the IO block, so it stays null if the URL, request, download or
            // parse throws first.
            var svgImageHelper: SVGImageHelper? = null
            try {
                // An invalid uri makes URL throw MalformedURLException here, which the catch turns
                // into a null result.
                val url = URL(uri)
                val documentBuilder = newDocumentBuilder()
                val client = HttpService.getInstance(context).client
                val request: okhttp3.Request = Request.Builder().url(url).build()
                withContext(Dispatchers.IO) {
                    val response = client.newCall(request).execute()
                    val svgDocument: Document? =
                        response.use { documentBuilder.parse(InputSource(it.body?.byteStream())) }
                    // normalize merges adjacent text nodes and removes empty ones, so later DOM
                    // reads see one text node per run.
                    svgDocument?.documentElement?.normalize()
                    svgImageHelper = SVGImageHelper(svgDocument)
                }
            } catch (e: Exception) {
                Log.e("initializeFromURI", e.toString())
            }
            return svgImageHelper
        }

        suspend fun createSVGFomFile(file: InputStream): SVGImageHelper? {
            var svgImageHelper: SVGImageHelper? = null
            // This call sits outside the try, so a parser configuration failure reaches the caller
            // instead of becoming null.
            val documentBuilder = newDocumentBuilder()
            try {
                withContext(Dispatchers.IO) {
                    val svgDocument: Document? = documentBuilder.parse(file)
                    svgDocument?.documentElement?.normalize()
                    svgImageHelper = SVGImageHelper(svgDocument)
                }
            } catch (e: Exception) {
                Log.e("initializeFromXmlFile", e.toString())
            }
            return svgImageHelper
        }

        fun synchronousCreateSVGFomFile(file: InputStream): SVGImageHelper? {
            // Like the suspend variant, a failure here propagates, and only parse errors are
            // logged and returned as null.
            val documentBuilder = newDocumentBuilder()
            var document: Document? = null
            try {
                document = documentBuilder.parse(file)
                document?.documentElement?.normalize()
                return SVGImageHelper(document)
            } catch (e: Exception) {
                Log.e("initializeFromXmlFile", e.toString())
            }
            return null
        }

        private fun newDocumentBuilder(): DocumentBuilder {
            // A new factory is made on each call, so no builder is shared between parses.
            val factory = DocumentBuilderFactory.newInstance()
            try {
                // Keep external entities in untrusted SVG documents from being resolved
                factory.setFeature("http://xml.org/sax/features/external-general-entities", false)
                factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false)
            } catch (e: ParserConfigurationException) {
                // The platform parser does not support these features
            }
            return factory.newDocumentBuilder()
        }
    }
}
