/*
 * Groups three required strings: a title, a name and values.
 */
package com.zalrelio.marketplace.ui.pdp.uimodel

data class PdpProductData(val title: String, val name: String, val values: String)
