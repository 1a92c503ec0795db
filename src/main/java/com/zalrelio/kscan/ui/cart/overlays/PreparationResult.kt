/*
 * Sealed outcomes: Success, AtNoStore, or AtWrongStore carrying the store's address, id and zip
 * strings.
 */
package com.zalrelio.kscan.ui.cart.overlays

sealed class PreparationResult {
    object Success : PreparationResult()
    object AtNoStore : PreparationResult()
    data class AtWrongStore(val storeAddress: String, val storeId: String, val storeZip: String) :
        PreparationResult()
}
