/*
 * Content for the blocked-profile view: an icon resource and three texts, each null by default.
 */
package eu.solratec.schwarz.payments.presentation.security.profileblocked.data

import androidx.annotation.DrawableRes

data class ProfileBlockedData(
    @DrawableRes
    val iconRes: Int? = null,
    val title: String? = null,
    val description: String? = null,
    val buttonText: String? = null
)
