/*
 * Wraps a callback that receives the tapped suggestion from the suggestions adapter.
 */
package com.zalrelio.marketplace.ui.search.adapter

import com.zalrelio.marketplace.network.dto.Suggestion

class SearchSuggestionClickListener(
    val clickListener: (Suggestion) -> Unit
){
    fun onClick(item: Suggestion) = clickListener(item)
}
