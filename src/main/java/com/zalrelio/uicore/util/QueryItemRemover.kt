/*
 * Callback contract that hands implementers a query and its item list, either of which may be
 * null.
 */
package com.zalrelio.uicore.util

interface QueryItemRemover {
    fun onQueryItemRemove(query: String?, items: List<String>?)
}
