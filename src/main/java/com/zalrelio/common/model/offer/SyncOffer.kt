/*
 * Declares the fields of a synced offer through a single annotation on an abstract class: each
 * field has a name and type, and some also have a default value, a list flag or a read-only flag.
 * The class adds no members of its own beyond what OfferBase provides, and its companion holds the
 * document type string that the type field defaults to.
 */
package com.zalrelio.common.model.offer

import com.zalrelio.common.model.price.ProductPrices
import com.schwarz.crystalapi.Field
import com.schwarz.crystalapi.Fields
import com.schwarz.crystalapi.MapWrapper

/**
 * Defaults are written as text, such as "0.0" for the Double price, "0" for Int counts and "false"
 * for flags. Fields without a default, such as loyaltyDiscount and loyaltyUnitPrice, have no
 * fallback value, unlike loyaltyOldPrice, which defaults to "0.0". detailImages, infoLogos,
 * vendorLogos, campaignLogos and bbyMessage are string lists, and prices has the type
 * ProductPrices, not a basic type. The type field is read-only and defaults to DOC_TYPE through
 * string interpolation, giving "offer".
 */
@Fields(
    value = [
        Field(name = "offerId", type = String::class),
        Field(name = "dateFrom", type = String::class),
        Field(name = "dateTo", type = String::class),
        Field(name = "salesFrom", type = String::class),
        Field(name = "brandLabel", type = String::class),
        Field(name = "cycleType", type = String::class),
        Field(name = "salesTo", type = String::class),
        Field(name = "title", type = String::class),
        Field(name = "subtitle", type = String::class),
        Field(name = "price", type = Double::class, defaultValue = "0.0"),
        Field(name = "discount", type = Int::class, defaultValue = "0"),
        Field(name = "bonusbuy", type = Boolean::class, defaultValue = "false"),
        Field(name = "loyaltyFormattedPrice", type = String::class),
        Field(name = "loyaltyFormattedBasePrice", type = String::class),
        Field(name = "loyaltyFormattedOldPrice", type = String::class),
        Field(name = "loyaltyOldPrice", type = Double::class, defaultValue = "0.0"),
        Field(name = "loyaltyDiscount", type = Int::class),
        Field(name = "loyaltyUnitPrice", type = Double::class),
        Field(name = "unit", type = String::class),
        Field(name = "klNr", type = String::class),
        Field(name = "listImage", type = String::class),
        Field(name = "serviceCounter", type = String::class),
        Field(name = "label", type = String::class),
        Field(name = "actionLabel", type = String::class),
        Field(name = "yearAndCalendarWeek", type = String::class),
        Field(name = "storeId", type = String::class),
        Field(name = "basePrice", type = String::class),
        Field(name = "oldPrice", type = String::class),
        Field(name = "formattedOldPrice", type = String::class),
        Field(name = "formattedBasePrice", type = String::class),
        Field(name = "formattedPrice", type = String::class),
        Field(name = "detailTitle", type = String::class),
        Field(name = "detailTitleXtra", type = String::class),
        Field(name = "detailDescription", type = String::class),
        Field(name = "detailAdditional", type = String::class),
        Field(name = "preview", type = Boolean::class, defaultValue = "false"),
        Field(name = "ordinal", type = Int::class, defaultValue = "0"),
        Field(name = "detailImages", list = true, type = String::class),
        Field(name = "infoLogos", list = true, type = String::class),
        Field(name = "vendorLogos", list = true, type = String::class),
        Field(name = "campaignLogos", list = true, type = String::class),
        Field(
            name = "type",
            type = String::class,
            defaultValue = "${SyncOffer.DOC_TYPE}",
            readonly = true
        ),
        Field(name = "requiredLoyaltyPoints", type = Int::class, defaultValue = "0"),
        Field(name = "detailAction", type = String::class),
        Field(name = "transactionNo", type = String::class),
        Field(name = "customerType", type = String::class),
        Field(name = "detailWGR", type = String::class),
        Field(name = "country", type = String::class),
        Field(name = "bbyMessage", list = true, type = String::class),
        Field(name = "showLegalText", type = Boolean::class, defaultValue = "false"),
        Field(
            name = "showEnergyDrinkLegalText",
            type = Boolean::class,
            defaultValue = "false"
        ),
        Field(name = "prices", type = ProductPrices::class),
        Field(name = "showPriceOnly", type = Boolean::class, defaultValue = "false"),
        Field(name = "cheapestCond30", type = String::class),
        Field(name = "perishability", type = String::class),
        Field(name = "biocide", type = Boolean::class, defaultValue = "false")
    ]
)
/**
 * Abstract with no members of its own, so all of its declared fields come from the Fields
 * annotation above and whatever OfferBase defines.
 */
@MapWrapper
abstract class SyncOffer : OfferBase() {

    // The companion exists to hold DOC_TYPE, so the annotation and other code can refer to it as
    // SyncOffer.DOC_TYPE.
    companion object {

        /**
         * Used as the default of the read-only type field, so a changed value changes the type
         * every synced offer reports by default.
         */
        const val DOC_TYPE = "offer"

    }

}
