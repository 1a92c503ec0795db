package com.zalrelio.xtra.data.remote.model

/**
 * discountPercentage and discountAmount are both optional, so a coupon may carry either, both or
 * neither. Dates and minimumPurchaseAmount stay raw strings, unparsed. type and channel fall back
 * to STANDARD and STORE when left out.
 */
data class CouponResponse(
    val id: String,                             // ID des Coupons
    val title: String,                          // Titel des Coupons
    val description: String? = null,            // Beschreibung
    val imageUrl: String? = null,               // Bild-URL
    val discountPercentage: Int? = null,        // Rabatt in % (falls vorhanden)
    val discountAmount: Double? = null,         // Rabattbetrag (falls vorhanden)
    val validFrom: String? = null,              // Gültig ab
    val validUntil: String? = null,             // Gültig bis
    val availableFrom: String? = null,          // Verfügbar ab
    val isNew: Boolean = false,                 // Flag für neue Angebote
    val requiredPoints: Int? = null,            // Benötigte Punkte
    val minimumPurchaseAmount: String? = null,  // Mindesteinkaufswert
    val type: String = "STANDARD",              // Coupon-Typ
    val channel: String = "STORE",              // Einlösekanal
    val isActivated: Boolean = false            // Coupon ist aktiviert
)
