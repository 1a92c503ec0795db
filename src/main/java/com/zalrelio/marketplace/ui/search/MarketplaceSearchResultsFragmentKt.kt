/*
 * Number of items requested for each further page of results.
 */
package com.zalrelio.marketplace.ui.search

const val PAGING_SIZE = 20
