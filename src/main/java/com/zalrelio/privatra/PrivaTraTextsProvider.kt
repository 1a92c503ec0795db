/*
 * Gives callers the text of a bundled asset file in one call, closing the stream whether or not
 * reading succeeds.
 */
package com.zalrelio.privatra

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import kotlin.io.use
import kotlin.text.Charsets

@StabilityInferred(parameters = 1)
object PrivaTraTextsProvider {
    // Reads the whole asset file as UTF-8; returns null on I/O failure.
    fun getPrivaTraCustomTexts(context: Context, fileName: String): String? {
        try {
            val inputStream = context.assets.open(fileName)
            val reader = BufferedReader(InputStreamReader(inputStream, Charsets.UTF_8), DEFAULT_BUFFER_SIZE)
            return reader.use { it.readText() }
        } catch (e: IOException) {
            // A missing asset name lands here too, as AssetManager.open throws
            // FileNotFoundException, an IOException.
            return null
        }
    }
}
