/*
 * Callback that reports a click on a filter parent, identified by its key.
 */
package com.zalrelio.marketplace.search.ui.adapter.filter

interface OnFilterParentClickedListener {
    fun onClick(parentKey: String)
}
