/*
 * Extracts a BCUiEvent stored under its extras key from an Intent.
 */
package at.privatra.sdk.bluecodesdk.public_.models

import android.content.Intent

fun Intent.toBCUiEvent(): BCUiEvent? {
    // Yields null if extras are absent or the value isn't a BCUiEvent.
    return extras?.get(BCUiEvent.EXTRAS_KEY) as? BCUiEvent
}
