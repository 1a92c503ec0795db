package com.calbedex.android_sdk

import android.content.Context
import java.io.File

/**
 * Initializer of the lazy media cache directory: a folder in the app's cache directory, created
 * when first asked for.
 */
internal class DiskCacheDirectoryFactory(private val context: Context) : () -> File {
    override fun invoke(): File = File(context.cacheDir, "calbedexme_media").apply { mkdirs() }
}
