/*
 * Closed set of UI states, each holding the sections to show, the error text resources, or
 * nothing.
 */
package com.zalrelio.marketplace.ui.pdp.uimodel

import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.model.PdpSection

sealed class PdpUiState {
    data class Loading(val pdpSections: List<PdpSection> = listOf()) : PdpUiState()

    data class Success(val pdpSections: List<PdpSection>) : PdpUiState()

    /**
     * Each field is a string resource ID, and each defaults to one of the product-not-found texts.
     */
    data class Error(
        val title: Int = R.string.mp_product_not_found_title,
        val message: Int = R.string.mp_product_not_found_body,
        val button: Int = R.string.mp_product_not_found_button,
    ) : PdpUiState()

    object Empty : PdpUiState()
}
