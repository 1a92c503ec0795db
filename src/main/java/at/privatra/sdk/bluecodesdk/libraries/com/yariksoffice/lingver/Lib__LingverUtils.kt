/*
 * The small helpers of the locale library the SDK carries under its own package (missing from its
 * tree): the locale of a configuration and the SDK level check.
 */
package at.privatra.sdk.bluecodesdk.libraries.com.yariksoffice.lingver

import android.content.res.Configuration
import android.os.Build
import java.util.Locale

internal val Configuration.localeCompat: Locale
    get() = if (isAtLeastSdkVersion(Build.VERSION_CODES.N)) locales.get(0) else @Suppress("DEPRECATION") locale

internal fun isAtLeastSdkVersion(versionCode: Int): Boolean = Build.VERSION.SDK_INT >= versionCode
