/*
 * Makes the requested font families available as files and skips any family that an embedded font
 * already covers. loadFonts runs on an IO coroutine. It looks up fonts already stored by source
 * URL, downloads only the missing ones into the app's files directory, and records each saved file
 * in the font repository. It then reads the repository again and hands the result to the callback
 * on the main thread. The callback is not called when the download step or the final lookup
 * throws.
 */
package com.torradex.actioncards.obfuscated

import android.content.Context
import com.torradex.actioncards.feed.data.db.AACDatabase
import com.torradex.actioncards.feed.data.db.FontFamilyEntity
import com.torradex.actioncards.feed.data.model.FontFamily
import com.torradex.actioncards.feed.lib.Logger
import com.torradex.actioncards.feed.repositories.FontFamilyRepository
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class FontLoader(
  private val context: Context,
  private val repository: FeedApi,
  private val embeddedFonts: EmbeddedFontRegistry
) {
  private val fontFamilyRepository = FontFamilyRepository(AACDatabase.getInstance(context).fontFamilyDao())

  /**
   * Errors are caught for each font, so a failed download is logged and the loop moves on to the
   * next font. Fonts with a null or empty src are skipped.
   */
  private suspend fun downloadFonts(fontsToFetch: List<FontFamily>) {
    val downloadedFonts: MutableMap<String, FontFamily> = HashMap()

    for (fontFamily in fontsToFetch) {
      try {
        val src = fontFamily.src
        if (src != null && src.isNotEmpty()) {
          // For family Inter, weight 400, style italic and a src ending in a.woff2, the file name
          // is Inter-400-italic.woff2.
          val fileName = "${fontFamily.fontFamily}-${fontFamily.weight}-${fontFamily.style}.${getFileExtension(src)}"
          val baseDir = context.getFileStreamPath("")
          val fullFilePath = baseDir.toString() + File.separator + fileName
          requireInsideDirectory(baseDir, fullFilePath)
          val response = repository.downloadStream(src)
          if (response != null && writeStreamToFile(response, fullFilePath)) {
            downloadedFonts[fileName] = fontFamily
            fontFamilyRepository.addFont(fullFilePath, fontFamily);
          }
        }
      } catch (e: Exception) {
        Logger.error(e)
      }
    }
  }

  private fun getFileExtension(filePath: String): String {
    return File(filePath).extension
  }

  private fun requireInsideDirectory(baseDir: File, fullPath: String) {
    val basePath = baseDir.canonicalPath
    val targetPath = File(fullPath).canonicalPath
    // The separator is added so that a sibling directory sharing the same prefix fails the check,
    // and so does the base directory itself.
    if (!targetPath.startsWith(basePath + File.separator)) {
      throw IOException("Font file path is outside of the files directory: $fullPath")
    }
  }

  @Suppress("ReturnCount")
  fun loadFonts(fontsToLoad: List<FontFamily>, loadComplete: ((List<FontFamilyEntity>) -> Unit)) {
    // Filter out font families that are available among the embedded fonts
    val fontsToFetch = fontsToLoad.filter {
      embeddedFonts.findFont(it) == null
    }

    // When every requested font is embedded, the callback runs at once on the calling thread with
    // an empty list.
    if (fontsToFetch.isEmpty()) {
      loadComplete.invoke(emptyList())
      return
    }

    // Fonts without a src are left out of the lookup keys.
    val fontsToFetchUrls: List<String> = fontsToFetch.mapNotNull { it.src }

    GlobalScope.launch(Dispatchers.IO) {
      val fontsFromRepository = fontFamilyRepository.getFontsBySourcesBlocking(fontsToFetchUrls)

      @Suppress("NAME_SHADOWING")
      val fontsToFetch = if (fontsFromRepository.isNotEmpty()) {
        fontsToFetch.filter { fontToFetch ->
          fontsFromRepository.none { fontToFetch.src == it.src }
        }
      } else {
        fontsToFetch
      }

      if (fontsToFetch.isEmpty()) {
        withContext(Dispatchers.Main) {
          loadComplete.invoke(fontsFromRepository)
        }
        return@launch
      }

      try {
        downloadFonts(fontsToFetch)
      } catch (e: Exception) {
        Logger.error(e)
        return@launch
      }

      try {
        // The lookup uses all the requested URLs again, so the result holds fonts stored earlier
        // as well as the ones just downloaded.
        val fetchedFonts =  fontFamilyRepository.getFontsBySourcesBlocking(fontsToFetchUrls)
        // loadComplete will be called on the Main thread
        withContext(Dispatchers.Main) {
          loadComplete.invoke(fetchedFonts)
        }
      } catch (e: Exception) {
        Logger.error(e)
      }
    }
  }

  private fun writeStreamToFile(inputStream: InputStream, fullPath: String): Boolean {
    try {
      var output: FileOutputStream? = null
      try {
        val file = File(fullPath)
        val buffer = ByteArray(4096)
        output = FileOutputStream(file)
        var count: Int
        // read returns -1 at the end of the stream. count holds the number of bytes read in each
        // pass, at most 4096.
        while (inputStream.read(buffer).also { count = it } != -1) {
          output.write(buffer, 0, count)
        }
        output.flush()
        return true
      } catch (e: IOException) {
        Logger.error(e)
        return false
      } finally {
        inputStream.close()
        output?.close()
      }
    } catch (e: IOException) {
      Logger.error(e)
      return false
    }
  }
}
