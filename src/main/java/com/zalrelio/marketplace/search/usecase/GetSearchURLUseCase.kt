package com.zalrelio.marketplace.search.usecase

import com.zalrelio.marketplace.common.web.GetBaseWebUrlUseCase
import com.zalrelio.marketplace.search.ui.SearchWebViewType
import java.net.URLEncoder

class GetSearchURLUseCase(
    private val getBaseWebUrlUseCase: GetBaseWebUrlUseCase
) {

    /**
     * The search term is URL-encoded before it is appended, so spaces, "&" or "#" in it do not change
     * the query string.
     */
    operator fun invoke(searchWebViewType: SearchWebViewType): String = when (searchWebViewType) {
        is SearchWebViewType.SearchResult -> getBaseWebUrlUseCase() + "s/?search_value=${URLEncoder.encode(searchWebViewType.searchTerm, "UTF-8")}"
        is SearchWebViewType.Category -> getBaseWebUrlUseCase() + searchWebViewType.categoryPath
        // Each path is appended directly to the base URL, so that base must end with a slash.
        SearchWebViewType.Deals -> getBaseWebUrlUseCase() + "deals/"
        is SearchWebViewType.Campaign -> getBaseWebUrlUseCase() + "campaigns/gutscheine/?id_category=${searchWebViewType.dealsCategoryId}"
    }
}
