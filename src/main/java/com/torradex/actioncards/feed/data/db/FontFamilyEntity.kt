/*
 * Maps one row of the font_family table through Room and can be passed between components as a
 * Parcelable. When an instance is built, including when Room reads a row, it also resolves a
 * Typeface, which is kept out of both the table and the parcel.
 */
package com.torradex.actioncards.feed.data.db

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import java.io.File

/**
 * The creator is generated by Parcelize, so lint's check for a hand-written one is silenced.
 */
@SuppressLint("ParcelCreator")
@Entity("font_family")
@Parcelize
class FontFamilyEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo("font_family_id")
    val fontFamilyId: Int = 0,
    @ColumnInfo("name")
    val name: String,
    @ColumnInfo("weight")
    val weight: String,
    @ColumnInfo("style")
    val style: String,
    @ColumnInfo("src")
    val src: String?,
    @ColumnInfo("filePath")
    val filePath: String
): Parcelable{

    // Loaded from the local font file when a source is set; falls back to the default typeface
    @Ignore @IgnoredOnParcel
    val typeface: Typeface = if(src != null){
        try {
            // Only src being non-null is checked; the font is then read from filePath, not from
            // src.
            Typeface.createFromFile(File(filePath))
        }catch (e: Exception){
            // Any failure, such as a missing or unreadable file, yields the default typeface
            // instead of failing construction.
            Typeface.DEFAULT
        }
    }else{
        Typeface.DEFAULT
    }
}
