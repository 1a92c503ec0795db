/*
 * Inflates one suggestion row into itself and styles it from the suggestion's type. The row whose
 * type equals CLEAR_TYPE gets a bold title and a clear icon, and every other row gets a normal
 * title and an arrow.
 */
package com.zalrelio.marketplace.ui.search

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.isVisible

import com.zalrelio.marketplace.databinding.MarketplaceSearchSuggestionItemViewBinding
import com.zalrelio.marketplace.network.dto.Suggestion
import com.zalrelio.marketplace.ui.search.adapter.CLEAR_TYPE

class MarketplaceSearchSuggestionItemView (context: Context) : LinearLayout(context){
    private val binding =
        MarketplaceSearchSuggestionItemViewBinding.inflate(LayoutInflater.from(context), this, true)

    fun bind(suggestion: Suggestion) = with(binding) {
        // The SPANNABLE buffer keeps any bold match span already set on the title.
        searchSuggestionTitle.setText(suggestion.title, TextView.BufferType.SPANNABLE)
        val isClearType = suggestion.type == CLEAR_TYPE
        // Bold is set only for the clear row; other rows use the normal typeface.
        if(isClearType) {
            searchSuggestionTitle.typeface = Typeface.DEFAULT_BOLD
        } else {
            searchSuggestionTitle.typeface = Typeface.DEFAULT
        }
        // The arrow and the clear icon are mutually exclusive, so each row shows exactly one of
        // them.
        searchSuggestionIvArrow.isVisible = !isClearType
        searchSuggestionClear.isVisible = isClearType
    }
}
