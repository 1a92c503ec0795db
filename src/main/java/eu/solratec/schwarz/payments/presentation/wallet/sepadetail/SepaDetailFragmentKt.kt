/*
 * Maps each card brand to a drawable resource. The when has no else branch, so each new CardBrand
 * value needs a branch here.
 */
@file:JvmName("SepaDetailFragmentKt")

package eu.solratec.schwarz.payments.presentation.wallet.sepadetail

import androidx.annotation.DrawableRes
import eu.solratec.schwarz.payments.R
import eu.solratec.schwarz.payments.domain.model.CardBrand

@DrawableRes
internal fun CardBrand.brandDrawableRes(): Int = when (this) {
    CardBrand.VISA -> R.drawable.t
    CardBrand.MC -> R.drawable.s
    CardBrand.MAESTRO -> R.drawable.r
    CardBrand.AMEX -> R.drawable.o
    CardBrand.DINERS -> R.drawable.p
}
