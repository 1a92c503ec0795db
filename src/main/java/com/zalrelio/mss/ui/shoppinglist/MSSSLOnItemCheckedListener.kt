/*
 * Callback for reporting an item's checked state, keyed by its identifier.
 */
package com.zalrelio.mss.ui.shoppinglist

interface MSSSLOnItemCheckedListener {
    /**
     * cblId is nullable, so implementations must handle a null identifier.
     */
    fun onItemChecked(cblId: String?, isChecked: Boolean)
}
