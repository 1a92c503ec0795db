package com.calbedex.android_sdk.util

import com.calbedex.android_sdk.CalbedexMe
import com.calbedex.android_sdk.helpers.CrashReportManager
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

/**
 * Streams data from an InputStream directly to a file
 *
 * @param key Used to generate the cache filename (via hashCode)
 * @param inputStream The data stream to copy to disk
 * @param suffix File extension including the dot (e.g., ".gif", ".mp4")
 * @return File object pointing to the cached file, or null on error
 */
internal suspend fun CalbedexMeImageLoader.cacheFileToDisk(
    key: String,
    inputStream: InputStream,
    suffix: String
): File? {
    // Keys with equal hash codes map to the same file, so a later write overwrites an earlier one.
    // A negative hash gives names like "-42.gif".
    val filename = key.hashCode().toString() + suffix
    val file = File(CalbedexMe.getInstance().getDiskCacheDirectory(), filename)

    return try {
        // FileOutputStream fails if the directory is missing. The mkdirs result is ignored, so any
        // failure shows up as an IOException below.
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { outputStream ->
            inputStream.copyTo(outputStream)
        }
        file
    } catch (e: IOException) {
        CrashReportManager().logException(
            "$logTag - cacheFileToDisk",
            e,
            null
        )
        null
    }
}
