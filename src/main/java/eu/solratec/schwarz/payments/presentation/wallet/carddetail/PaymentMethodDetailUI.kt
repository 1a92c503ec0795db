/*
 * Parcelable detail model for one card. brandImageRes holds an Android resource id, and the mapper
 * sets detailType from isDefault.
 */
package eu.solratec.schwarz.payments.presentation.wallet.carddetail

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PaymentMethodDetailUI(
    val id: String,
    val number: String,
    val brandImageRes: Int,
    val brand: String,
    val alias: String,
    val isExpired: Boolean,
    val isDefault: Boolean,
    val detailType: DetailType,
    val isAboutToExpire: Boolean
) : Parcelable
