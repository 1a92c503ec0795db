/*
 * Loads poster bitmaps, videos and GIFs for a view, checking an in-memory bitmap cache, then files
 * in the SDK disk cache directory, then the network. When a network request fails,
 * findAlternativeUrl moves the URL onto the next configured CDN host, and the request is retried
 * recursively. setImage stores posters in both caches, while cacheFileToDisk writes videos and
 * GIFs to disk and they are played from there. loadMedia drives the flow, running downloads in IO
 * coroutines and switching to Main only to update views.
 */
package com.calbedex.android_sdk.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.util.LruCache
import android.widget.ImageView
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.calbedex.android_sdk.CalbedexMe
import com.calbedex.android_sdk.helpers.CrashReportManager
import com.calbedex.android_sdk.ui.view.CircleImageView
import com.calbedex.android_sdk.ui.view.GifMovieView
import com.calbedex.android_sdk.ui.view.VideoPlayerListener
import com.calbedex.android_sdk.ui.view.VideoPlayerView
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CalbedexMeImageLoader {

    internal val logTag = "CalbedexMeImageLoader"

    /**
     * sizeOf returns each bitmap's byte count, so this caps bytes at one eighth of the maximum
     * heap.
     */
    private val memoryCache: LruCache<String, Bitmap> = object : LruCache<String, Bitmap>((Runtime.getRuntime().maxMemory() / 8).toInt()) {
        override fun sizeOf(key: String, value: Bitmap): Int = value.byteCount
    }

    /**
     * This is a blocking network call. An IOException or an undecodable body leaves bitmap null,
     * which triggers the CDN fallback; null is returned once no further CDN applies.
     */
    fun downloadBitmap(url: String, altCDNUrls: Map<String, String>?): Bitmap? {
        var bitmap: Bitmap? = null
        try {
            (FirebasePerfUrlConnection.instrument(URL(url).openConnection()) as HttpURLConnection).run {
                connectTimeout = 15000
                readTimeout = 20000
                doInput = true
                connect()
                inputStream.use { bitmap = BitmapFactory.decodeStream(it) }
            }
        } catch (ioe: IOException) {
        }
        if (bitmap == null) {
            val newURL = findAlternativeUrl(url, altCDNUrls)
            // The chain only moves forward, from no CDN to c77, then to aws, then to null, so
            // recursion ends. The inequality check also stops it when a rewrite returns the same
            // URL.
            if (newURL != null && newURL != url) {
                return downloadBitmap(newURL, altCDNUrls)
            }
        }
        return bitmap
    }

    /**
     * The caller owns the returned open stream and must close it, as cacheFileToDisk does. Only
     * failures while connecting fall back to another CDN.
     */
    fun openStream(url: String, altCDNUrls: Map<String, String>?): InputStream? {
        return try {
            (FirebasePerfUrlConnection.instrument(URL(url).openConnection()) as HttpURLConnection).run {
                connectTimeout = 15000
                readTimeout = 20000
                doInput = true
                connect()
                this.inputStream
            }
        } catch (ioe: IOException) {
            CrashReportManager().logException("${CalbedexMeImageLoader::class.java.simpleName} - downloadVideo", ioe, null)
            var newURL = findAlternativeUrl(url, altCDNUrls)
            if (newURL != null && newURL != url) {
                return openStream(newURL, altCDNUrls)
            }
            return null
        }
    }

    /**
     * Moves the url to the CDN that follows the one it currently points at.
     */
    private fun findAlternativeUrl(url: String, altCDNUrls: Map<String, String>?): String? {
        return altCDNUrls?.let {
            val cdnKeys = listOf("c77", "aws")
            // This finds the first CDN whose configured value appears in the URL. A URL containing
            // the c77 value gives index 0 and i 1, so aws is used. One containing the aws value
            // gives i 2, past the list, so the result is null. One matching neither gives i 0, so
            // c77 is tried.
            val index = cdnKeys.indexOfFirst { !altCDNUrls[it].isNullOrEmpty() && url.contains(altCDNUrls[it]!!) }
            val i = if (index != -1) {
                index + 1
            } else {
                0
            }
            if (i < cdnKeys.size) {
                // An absent entry, or a failed rewrite returned as an empty string, becomes null
                // so callers stop retrying.
                altCDNUrls[cdnKeys[i]]?.let { replaceWithCdnUrl(url, it) }?.ifEmpty { null }
            } else {
                null
            }
        }
    }

    /**
     * Keeps the protocol and the path with query of url but only the host of alternativeUrl, so
     * any port is dropped. Returns an empty string for a null or empty alternative, or for an
     * invalid URL, since MalformedURLException is an IOException.
     */
    fun replaceWithCdnUrl(url: String, alternativeUrl: String?): String {
        if (!alternativeUrl.isNullOrEmpty()) try {
            val original = URL(url)
            val new = URL(alternativeUrl)
            return URL(original.protocol, new.host, original.file).toString()
        } catch (ignored: IOException) {
        }
        return ""
    }

    internal fun getCachedFile(url: String, extension: String): File? {
        // Files are named by the URL's hashCode plus the extension, the same scheme
        // cacheFileToDisk writes, so files written there are found here.
        val file = File(CalbedexMe.instance.getDiskCacheDirectory(), url.hashCode().toString() + extension)
        return if (!file.exists()) null else file
    }

    /**
     * The stream is always closed. On an IOException the partly written file is deleted and null
     * is returned.
     */
    private suspend fun cacheFileToDisk(url: String, stream: InputStream, extension: String): File? = withContext(Dispatchers.IO) {
        val file = File(CalbedexMe.instance.getDiskCacheDirectory(), url.hashCode().toString() + extension)
        try {
            file.parentFile?.mkdirs()
            stream.use { input -> FileOutputStream(file).use { input.copyTo(it) } }
            file
        } catch (e: IOException) {
            CrashReportManager().logException("$logTag - cacheFileToDisk", e, null)
            file.delete()
            null
        }
    }

    /**
     * This runs in the caller's IO coroutine: the PNG write blocks there, and only setImageBitmap
     * moves to Main. The file name has no extension, matching where loadMedia reads posters. A
     * failed write is only printed, and the image is still shown.
     */
    internal suspend fun setImage(url: String, imageView: ImageView, bitmap: Bitmap) {
        memoryCache.put(url, bitmap)
        val file = File(CalbedexMe.instance.getDiskCacheDirectory(), url.hashCode().toString())
        if (file.parentFile?.exists() != true) {
            file.parentFile?.mkdirs()
        }
        try {
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        withContext(Dispatchers.Main) {
            imageView.setImageBitmap(bitmap)
        }
    }

    /**
     * Call this on the main thread, because a poster already in memory or on disk is decoded and
     * set right here. Misses start IO coroutines whose Jobs are stored in the view tags.
     */
    fun loadMedia(posterUrl: String, imageView: ImageView, videoPoster: String?, videoPlayer: VideoPlayerView, altCDNUrls: Map<String, String>?, gifView: GifMovieView) {
        val scope = CoroutineScope(Dispatchers.IO)
        var bitmap = memoryCache[posterUrl]
        if (bitmap == null) {
            val file = File(CalbedexMe.instance.getDiskCacheDirectory(), posterUrl.hashCode().toString())
            if (file.exists()) {
                bitmap = BitmapFactory.decodeFile(file.absolutePath)
            }
        }
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap)
        } else {
            imageView.tag = scope.launch {
                val downloaded = downloadBitmap(posterUrl, altCDNUrls)
                if (downloaded != null) {
                    setImage(posterUrl, imageView, downloaded)
                }
            }
        }
        // While the video plays, the listener turns off bitmap drawing on a CircleImageView, and
        // it turns drawing back on when playback finishes or fails.
        if (videoPlayer.isVideoPosterEnabled && !videoPoster.isNullOrEmpty()) {
            if (imageView is CircleImageView) {
                imageView.enableDrawingBitmap()
            }
            videoPlayer.setVideoPlayerListener(object : VideoPlayerListener {
                override fun onVideoPlayerStart() {

                }

                override fun onVideoPlayerFinished() {
                    if (imageView is CircleImageView) {
                        imageView.enableDrawingBitmap()
                    }
                }

                override fun onVideoPlayerError() {
                    if (imageView is CircleImageView) {
                        imageView.enableDrawingBitmap()
                    }
                }

                override fun onVideoPlaying() {
                    if (imageView is CircleImageView) {
                        imageView.disableDrawingBitmap()
                    }
                }


            })
            val scope = CoroutineScope(Dispatchers.IO)
            val file = getCachedFile(videoPoster, ".mp4")
            // An empty cached file counts as a miss, so the video is downloaded again.
            if (file != null && file.length() > 0L) {
                videoPlayer.setVideoUrl(file.absolutePath)
            } else {
                videoPlayer.tag = scope.launch {
                    val stream = openStream(videoPoster, altCDNUrls) ?: return@launch
                    val cachedVideo = cacheFileToDisk(videoPoster, stream, ".mp4") ?: return@launch
                    withContext(Dispatchers.Main) {
                        videoPlayer.setVideoUrl(cachedVideo.absolutePath)
                    }
                }
            }
        }

        // This Job replaces the poster Job in imageView.tag, though both keep running. Below API
        // 28 the GIF is still downloaded and cached but never shown.
        if (gifView.isGifPosterEnabled && posterUrl.contains(".gif")) {
            val scope = CoroutineScope(Dispatchers.IO)
            imageView.tag = scope.launch {
                val gifFile = getCachedFile(posterUrl, ".gif")
                    ?: openStream(posterUrl, altCDNUrls)?.let { cacheFileToDisk(posterUrl, it, ".gif") }
                    ?: return@launch
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    imageView.loadGifFromFile(gifFile)
                }
            }

        }

    }

    companion object {
        /**
         * lazy is synchronized by default, so concurrent first calls still share one loader and
         * one memory cache.
         */
        private val instanceHolder = lazy { CalbedexMeImageLoader() }

        val INSTANCE: CalbedexMeImageLoader
            get() = instanceHolder.value
    }

}
