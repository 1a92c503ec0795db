/*
 * Maps each card brand to its drawable icon resource id; with no else branch, a newly added brand
 * fails to compile here until it gets an icon.
 */
package eu.solratec.schwarz.payments.presentation.wallet.sepadetail

import eu.solratec.schwarz.payments.Drawables
import eu.solratec.schwarz.payments.domain.model.CardBrand

fun CardBrand.cardIconRes(): Int = when (this) {
    CardBrand.VISA -> Drawables.visaIcon
    CardBrand.MC -> Drawables.mastercardIcon
    CardBrand.MAESTRO -> Drawables.maestroIcon
    CardBrand.AMEX -> Drawables.amexIcon
    CardBrand.DINERS -> Drawables.dinersIcon
}
