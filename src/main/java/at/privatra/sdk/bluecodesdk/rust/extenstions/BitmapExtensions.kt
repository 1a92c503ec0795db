package at.privatra.sdk.bluecodesdk.rust.extenstions

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.toBitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.ByteArrayOutputStream
import java.net.URL
import timber.log.Timber

/**
 * Blocking I/O, so it is only called from the IO dispatcher. Returns null for a null or blank url.
 */
private fun loadBitmap(context: Context, url: String?): Bitmap? {
    if (url.isNullOrBlank()) return null

    // xml based resources eg. the app logo
    if (url.contains("android.resource://")) {
        // bad approach as it assumes what R.drawable looks
        // like. But uri returned is an integer
        val resourceID = url
            .removePrefix("android.resource://${context.getPackageName()}/")
            .toInt()

        return AppCompatResources.getDrawable(context, resourceID)?.toBitmap()
    }

    // assets based resources
    else if (url.startsWith("https://appassets.androidplatform.net/assets/")) {
        // The remainder is a path relative to the app's assets folder.
        val filename = url
            .removePrefix("https://appassets.androidplatform.net/assets/")
        return context.assets.open(filename).use(BitmapFactory::decodeStream)
    }

    // Any other url is opened as a network or file stream. decodeStream returns null for data it
    // cannot decode.
    return URL(url).openStream().use(BitmapFactory::decodeStream)
}

private fun encodeBitmapToBase64(bitmap: Bitmap): String? {
    try {
        val stream = ByteArrayOutputStream()
        // PNG is lossless, so the quality value of 100 has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
        val byteArray = stream.toByteArray()
        val base64 = Base64.encodeToString(byteArray, Base64.DEFAULT)
        // Base64.DEFAULT breaks lines every 76 characters; they are removed so the data URI is one
        // line.
        return "data:image/png;base64, " + base64.replace("\n", "")
    } catch (e: Exception) {
        Timber.e(e, "Failed to encode bitmap to base64.")
    }
    return null
}

/**
 * Takes a url string and returns a string with a base64 format.
 *
 * Works for app resources, assets resources and web resources.
 *
 * @return A web usable base64 img string or null on error.
 */
suspend fun Context.encodeImageAtUrlToBase64(url: String?): String? =
    withContext(Dispatchers.IO) {
        try {
            // Load and encode failures both give null; only the encode step logs its own error.
            return@withContext loadBitmap(this@encodeImageAtUrlToBase64, url)
                ?.let(::encodeBitmapToBase64)
        } catch (e: Exception) {
            Timber.e(e, "Failed to get base64 string from icon url.")
        }
        return@withContext null
    }
