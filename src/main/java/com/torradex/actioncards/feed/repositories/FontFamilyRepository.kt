/*
 * Maps a FontFamily model plus a caller-supplied file path into a FontFamilyEntity stored through
 * FontFamilyDao, and looks stored rows up by their src values.
 */
package com.torradex.actioncards.feed.repositories

import com.torradex.actioncards.feed.data.db.FontFamilyDao
import com.torradex.actioncards.feed.data.db.FontFamilyEntity
import com.torradex.actioncards.feed.data.model.FontFamily

class FontFamilyRepository(private val fontFamilyDao: FontFamilyDao) {

    suspend fun addFont(filePath: String, fontFamily: FontFamily) {
        // fontFamily.fontFamily becomes the entity's name, and filePath comes from the caller
        // rather than from the model.
        val font = FontFamilyEntity(
            name = fontFamily.fontFamily,
            weight = fontFamily.weight,
            style = fontFamily.style,
            src = fontFamily.src,
            filePath = filePath
        )
        fontFamilyDao.insertFontFamily(font)
    }

    suspend fun getFontsBySourcesBlocking(sources: List<String>): List<FontFamilyEntity> {
        // A null DAO result becomes an empty list, so callers never receive null.
        return fontFamilyDao.getFontFamiliesBySourcesBlocking(sources) ?: emptyList()
    }
}
