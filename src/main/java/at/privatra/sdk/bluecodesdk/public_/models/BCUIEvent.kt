package at.privatra.sdk.bluecodesdk.public_.models

import android.content.Intent

/**
 *
 * Extracts the [BCUiEvent] from the [Intent]'s extras map.
 *
 * @return The [BCUiEvent] object extracted from the Intent's extras map, or null if the object cannot be casted correctly.
 */
fun Intent.toBCUiEvent() = extras?.get("DATA") as? BCUiEvent
