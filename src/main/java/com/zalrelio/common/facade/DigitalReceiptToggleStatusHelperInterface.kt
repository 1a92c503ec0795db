package com.zalrelio.common.facade

/**
 * Which kind of digital receipt a country offers: the two checks never both hold for a country.
 */
interface DigitalReceiptToggleStatusHelperInterface {
    /** The receipt comes as an image and the user can switch paper receipts off. */
    fun isBase64WithToggleAvailable(countryCode: String?): Boolean

    /** The receipt comes as an image, without the switch. */
    fun isBase64WithoutToggleAvailable(countryCode: String?): Boolean
}
