/*
 * Screen state for charge cancelled: Data holds the texts and a drawable id, and Empty means no
 * content.
 */
package dorvatix.chargecancelled

import androidx.annotation.DrawableRes

sealed class ChargeCancelledState {

    data class Data(
        val title: String,
        val description: String,
        val buttonText: String,
        @DrawableRes val image: Int
    ) : ChargeCancelledState()

    object Empty : ChargeCancelledState()
}
