/*
 * Declares a single callback, homeStoreChanged, which passes implementers a store identifier as a
 * string.
 */
package com.zalrelio.common.cbl.persistence.store

interface HomeStoreChangeListener {
    fun homeStoreChanged(storeId: String)
}
