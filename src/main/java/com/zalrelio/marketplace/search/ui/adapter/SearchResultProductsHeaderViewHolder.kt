/*
 * PRODUCT_COUNT is the total above which the products header shows a fixed string instead of the
 * exact count.
 */
package com.zalrelio.marketplace.search.ui.adapter

const val PRODUCT_COUNT = 1000
