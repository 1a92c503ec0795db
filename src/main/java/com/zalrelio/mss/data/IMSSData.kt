package com.zalrelio.mss.data

import com.schwarz.crystalapi.MapSupport

/**
 * The self-scanning preferences document (MSSData's fields) as its entity exposes them.
 */
interface IMSSData : MapSupport {
    var acceptedTermsAndConditionsVersion: String?
    var basketId: String?
    var basketQuantity: MSSBasketQuantityWrapper?
}
