package com.zalrelio.common.facade.crm.shoppinghistory

/**
 * Remembers whether the digital-receipt toggle messages were shown.
 */
interface DigitalReceiptMessageSharedPrefManager {
    fun getToggleOnMessageShown(): Boolean

    fun saveToggleOnMessageShown()

    /** Null while the message was not shown for that country. */
    fun getToggleOffMessageShown(countryCode: String): Boolean?

    fun saveToggleOffMessageShown()
}
