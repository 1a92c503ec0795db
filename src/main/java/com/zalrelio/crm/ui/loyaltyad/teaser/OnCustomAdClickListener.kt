/*
 * Single-method callback interface; implementers receive a non-null String id through onClick.
 */
package com.zalrelio.crm.ui.loyaltyad.teaser

interface OnCustomAdClickListener {
    fun onClick(id: String)
}
