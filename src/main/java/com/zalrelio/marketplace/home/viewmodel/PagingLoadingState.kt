/*
 * Tracks paging progress: no further page, next page loading, or more available.
 */
package com.zalrelio.marketplace.home.viewmodel

enum class PagingLoadingState {
    NO_MORE_PAGE,
    LOADING_NEXT_PAGE,
    HAS_NEXT_PAGE
}
