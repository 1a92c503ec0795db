/*
 * Display data for one product, with its discount kept as text.
 */
package com.zalrelio.xtra.presentation.benefits.common.model

import androidx.annotation.DrawableRes

data class XtraProduct(
    val id: String,
    val name: String,
    @DrawableRes val imageRes: Int,
    val discount: String,
)
