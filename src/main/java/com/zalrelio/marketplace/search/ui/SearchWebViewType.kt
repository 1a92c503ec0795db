/*
 * Lists the fixed set of search web view modes, each carrying only the value it needs, and can be
 * passed between Android components as a Parcelable.
 */
package com.zalrelio.marketplace.search.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class SearchWebViewType : Parcelable {
    @Parcelize
    data class Campaign(val dealsCategoryId: String) : SearchWebViewType()

    @Parcelize
    data class Category(val categoryPath: String) : SearchWebViewType()

    @Parcelize
    data class SearchResult(val searchTerm: String) : SearchWebViewType()

    /**
     * Deals takes no value, so a single instance serves every use.
     */
    @Parcelize
    data object Deals : SearchWebViewType()
}
