/*
 * Parcelable outcome of card detail: optional snackbar text and a reload flag.
 */
package eu.solratec.schwarz.payments.presentation.wallet.carddetail

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CardDetailResult(
    val snackBarMessage: String?,
    val needsReload: Boolean,
) : Parcelable
