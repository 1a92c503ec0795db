/*
 * Declares callbacks for submitted search terms and for each text change.
 */
package com.zalrelio.marketplace.util

interface QueryTextListener {
    fun onQueryTextSubmit(searchTerm: String)
    fun onQueryTextChange(newText: String)
}
