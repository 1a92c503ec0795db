/*
 * Callback for reporting a clicked item's id, optional title and position.
 */
package com.zalrelio.marketplace.common

interface OnItemClickListener {
    fun onItemClicked(id: String, title: String?, position: Int)
}
