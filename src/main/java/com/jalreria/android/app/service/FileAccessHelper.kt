package com.jalreria.android.app.service

import android.content.Context
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.FileNotFoundException
import java.io.IOException

/**
 * JSON reading and writing on the app's private files and its bundled assets.
 */
object FileAccessHelper {

    /** Reads a private file as a JSON object; throws FileNotFoundException when it does not exist. */
    @Throws(FileNotFoundException::class, IOException::class)
    fun readJson(context: Context, fileName: String): JsonObject =
        context.openFileInput(fileName).bufferedReader().use { JsonParser.parseReader(it).asJsonObject }

    @Throws(IOException::class)
    fun writeJson(context: Context, fileName: String, json: JsonObject) {
        context.openFileOutput(fileName, Context.MODE_PRIVATE).bufferedWriter().use { it.write(json.toString()) }
    }

    /** Copies a bundled asset into a private file of the given name, replacing what was there. */
    @Throws(IOException::class)
    fun copyAsset(context: Context, assetName: String, fileName: String) {
        context.assets.open(assetName).use { input ->
            context.openFileOutput(fileName, Context.MODE_PRIVATE).use { output -> input.copyTo(output) }
        }
    }

    @Throws(IOException::class)
    fun readJsonAsset(context: Context, assetName: String): JsonElement =
        context.assets.open(assetName).bufferedReader().use { JsonParser.parseReader(it) }
}
