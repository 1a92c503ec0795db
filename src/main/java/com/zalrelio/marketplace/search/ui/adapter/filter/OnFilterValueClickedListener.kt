/*
 * Callback that takes a parent key, a value key and a boolean; FilterSwitchBoxHolder passes the
 * switch's new checked state as clear.
 */
package com.zalrelio.marketplace.search.ui.adapter.filter

interface OnFilterValueClickedListener {
    fun onClick(parentKey: String, key: String, clear: Boolean)
}
