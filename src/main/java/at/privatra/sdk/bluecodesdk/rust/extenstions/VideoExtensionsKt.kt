/*
 * Reads a video from an app raw resource or a bundled asset URL and returns it as a base64 MP4
 * data URI, working on the IO dispatcher. Opening and encoding failures are caught and logged.
 * Callers therefore get null for blank or unsupported URLs, videos that are too large, or errors.
 */
package at.privatra.sdk.bluecodesdk.rust.extenstions

import android.content.Context
import android.util.Base64
import java.io.ByteArrayOutputStream
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

private fun Context.openVideoStream(url: String?): InputStream? {
    if (url.isNullOrBlank()) return null
    return if (url.contains("android.resource://")) {
        val resId = url.substringAfter("android.resource://$packageName/").toInt()
        resources.openRawResource(resId)
    } else if (url.startsWith("https://appassets.androidplatform.net/assets/")) {
        assets.open(url.substringAfter("https://appassets.androidplatform.net/assets/"))
    } else null
}

// Videos larger than 10 MiB are not encoded
private fun InputStream.encodeStreamToBase64(): String? = try {
    // Both streams are closed, and the whole video is held in memory before its size is checked.
    use { stream -> ByteArrayOutputStream().use {
        if (stream.copyTo(it) > 10_485_760) null
        else "data:video/mp4;base64, " + Base64.encodeToString(it.toByteArray(), Base64.DEFAULT)
    }}
} catch (e: Exception) {
    Timber.e(e, "Failed to encode bitmap to base64.")
    null
}

suspend fun Context.encodeVideoAtUrlToBase64(url: String?): String? {
    return withContext(Dispatchers.IO) {
        try {
            openVideoStream(url)?.encodeStreamToBase64()
        } catch (e: Exception) {
            Timber.e(e, "Failed to get base64 string from video url.")
            null
        }
    }
}
