/*
 * Reads display and app facts from a Context: dp-to-pixel conversion, the app label, the status
 * bar height, the screen height below the status bar, and whether Google Play services report
 * success.
 */
package at.privatra.sdk.bluecodesdk.presentation.extensions

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

fun Context.density(): Float = resources.displayMetrics.density

/**
 * Adding 0.5 before truncating rounds to the nearest pixel: 3 dp at density 1.5 gives 4.5 + 0.5 =
 * 5.0, so the result is 5 and not 4.
 */
fun Context.dpToPx(dp: Int): Int = (density() * dp + 0.5f).toInt()

fun Context.getApplicationName(): String {
    val applicationInfo = applicationInfo
    val stringId = applicationInfo.labelRes

    // A label resource id of 0 means the label is only a plain string on the application info.
    return if (stringId == 0) applicationInfo.nonLocalizedLabel.toString() else getString(stringId)
}

fun Context.getStatusBarHeight(): Int {
    val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
    return if (resourceId > 0) {
        resources.getDimensionPixelSize(resourceId)
    } else 0
}

fun Context.getDisplayHeight(): Int {
    val statusBarHeight = getStatusBarHeight()
    return resources.displayMetrics.heightPixels - statusBarHeight
}

fun Context.isGooglePlayServicesAvailable(): Boolean =
    try {
        GoogleApiAvailability.getInstance()
            .isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS
    } catch (e: Exception) {
        false
    }
