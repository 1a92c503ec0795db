/*
 * Turns a stored shopping-list entry into an OfferItem by looking up offer data through its klNr.
 * It tries the offer table first, then the product catalogue. The entry supplies identity,
 * ordering and check state, and the offer supplies prices, image and dates.
 */
package com.zalrelio.zalrelio.shoppinglist.main.model

import android.content.Context
import com.zalrelio.common.model.CblProduct
import com.zalrelio.common.model.offer.Offer
import com.zalrelio.common.model.offer.OfferEntity
import com.zalrelio.common.model.shoppingList.ShoppingListItemEntity
import com.zalrelio.util.DateUtil

fun ShoppingListItemEntity.toOfferItem(context: Context, shoppingItemType: OfferItemType): OfferItem {
    // Stays null when klNr is null or neither lookup matches, so offer-derived fields become null
    // and isAlcoholicOffer becomes false.
    var offer: OfferEntity? = null

    val klNr = this.klNr
    if (klNr != null) {
        offer = Offer.getByKlnr(context, klNr)
        if (offer == null) {
            // Fall back to the product catalogue when no offer exists for this number
            CblProduct.getByKlnr(context, klNr)?.let {
                offer = CblProduct.toOfferEntity(it)
            }
        }
    }

    // Uses a non-empty offer subtitle first, then the offer unit, then the entry's note. For
    // example, an empty subtitle with unit "1 kg" yields "1 kg".
    val subTitle = if (offer != null) {
        if (!offer?.subtitle.isNullOrEmpty()) {
            offer?.subtitle
        } else {
            offer?.unit ?: this.note
        }
    } else {
        this.note
    }

    // Loyalty prices take precedence over standard ones, both current and old, in both price sets.
    // Dates that can't be parsed become null.
    return OfferItem(
        cblId = this.id,
        title = this.title,
        subTitle = subTitle,
        quantity = this.numberOfItems,
        ordinal = this.ordinal,
        isChecked = this.checked,
        updatedAt = this.updatedAt,
        wgr = this.wgr,
        ordinalGrouped = this.ordinalGrouped,
        ordinalUngrouped = this.ordinalUngrouped,
        klNr = this.klNr,
        price = offer?.loyaltyFormattedPrice ?: offer?.formattedPrice,
        priceOld = offer?.loyaltyFormattedOldPrice ?: offer?.formattedOldPrice,
        imageUrl = offer?.listImage,
        offerItemType = shoppingItemType,
        isAlcoholicOffer = offer?.showLegalText ?: false,
        priceEur = offer?.prices?.alternative?.formatted?.loyalty ?: offer?.prices?.alternative?.formatted?.standard,
        priceOldEur = offer?.prices?.alternative?.formatted?.loyaltyOld ?: offer?.prices?.alternative?.formatted?.old,
        showPriceOnly = offer?.showPriceOnly,
        salesTo = DateUtil.tryParseDate(offer?.salesTo)?.time,
        dateTo = DateUtil.tryParseDate(offer?.dateTo)?.time
    )
}
