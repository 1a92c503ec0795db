/*
 * Refreshes a display config from the context: density, font scale and whether a spoken-feedback
 * accessibility service is running.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import android.accessibilityservice.AccessibilityServiceInfo
import android.content.Context
import android.view.accessibility.AccessibilityManager

import at.privatra.sdk.bluecodesdk.utils.tryOrNull

/**
 * Keeps width, height and isUsingSystemAccessibility from the receiver; only the other three
 * fields are refreshed.
 */
fun DisplayConfigDto.update(context: Context): DisplayConfigDto = copy(
    width = this.width,
    height = this.height,
    dpi = getDpi(context),
    contentScale = getContentScale(context),
    isScreenReaderEnabled = isScreenReaderEnabled(context),
)

private fun getDpi(context: Context): Int = context.resources.displayMetrics.densityDpi

private fun getContentScale(context: Context): Float = context.resources.configuration.fontScale

/**
 * A null from tryOrNull is read as false.
 */
private fun isScreenReaderEnabled(context: Context): Boolean =
    tryOrNull { readScreenReaderEnabled(context) } ?: false

@Suppress("deprecation")
private fun readScreenReaderEnabled(context: Context): Boolean {
    val accessibilityManager =
        context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
    // True only when accessibility is on and at least one enabled service gives spoken feedback.
    return if (accessibilityManager.isEnabled) {
        accessibilityManager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_SPOKEN).isNotEmpty()
    } else {
        false
    }
}
