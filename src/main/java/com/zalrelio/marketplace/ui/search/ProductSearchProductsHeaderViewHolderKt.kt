/*
 * Cap above which the products header hides the exact total.
 */
@file:JvmName("ProductSearchProductsHeaderViewHolderKt")

package com.zalrelio.marketplace.ui.search

const val PRODUCT_COUNT = 1000
