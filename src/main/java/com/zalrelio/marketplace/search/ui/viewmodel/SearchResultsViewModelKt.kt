/*
 * Declares a page size constant that is private to this file.
 */
package com.zalrelio.marketplace.search.ui.viewmodel

private const val PAGE_SIZE = 30
