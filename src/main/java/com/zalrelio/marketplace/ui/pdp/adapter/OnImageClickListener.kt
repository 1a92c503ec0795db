/*
 * Callback with no arguments, invoked when an image is clicked.
 */
package com.zalrelio.marketplace.ui.pdp.adapter

interface OnImageClickListener {
    fun onImageClick()
}
