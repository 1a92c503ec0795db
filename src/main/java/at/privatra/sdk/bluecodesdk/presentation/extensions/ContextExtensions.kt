/*
 * Small Context helpers for screen metrics, the app label and Play services availability.
 */
package at.privatra.sdk.bluecodesdk.presentation.extensions

import android.content.Context
import com.google.android.gms.common.GoogleApiAvailability

internal fun Context.density(): Float = resources.displayMetrics.density

/**
 * Adding 0.5 before truncating rounds to the nearest pixel. For example, 3 dp at density 2.75
 * gives 8.25 + 0.5 = 8.75, which becomes 8.
 */
internal fun Context.dpToPx(dp: Int): Int = (dp * density() + 0.5f).toInt()

internal fun Context.getApplicationName(): String =
    with(applicationInfo) {
        if (labelRes == 0) nonLocalizedLabel.toString() else getString(labelRes)
    }

@Suppress("unused")
internal fun Context.getDisplayHeight(): Int =
    resources.displayMetrics.heightPixels - getStatusBarHeight()

internal fun Context.getStatusBarHeight(): Int {
    val identifier = resources.getIdentifier("status_bar_height", "dimen", "android")
    // Returns 0 when no status_bar_height dimen is found.
    return if (identifier > 0) resources.getDimensionPixelSize(identifier) else 0
}

fun Context.isGooglePlayServicesAvailable(): Boolean {
    return try {
        GoogleApiAvailability.getInstance()
            .isGooglePlayServicesAvailable(this) == com.google.android.gms.common.ConnectionResult.SUCCESS
    } catch (_: Exception) {
        // Any exception from the Play services check counts as unavailable.
        false
    }
}
