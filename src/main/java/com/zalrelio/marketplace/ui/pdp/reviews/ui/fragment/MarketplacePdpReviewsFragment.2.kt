package com.zalrelio.marketplace.ui.pdp.reviews.ui.fragment

/**
 * Number of reviews requested per page.
 */
const val PAGING_SIZE = 10
