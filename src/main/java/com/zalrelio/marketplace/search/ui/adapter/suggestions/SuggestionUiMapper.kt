/*
 * Turns stored suggestions and trending terms into the flat row list that the suggestions adapter
 * shows. The order is always a category row, then a clear row only when stored suggestions exist,
 * then one row per stored suggestion, then a trending title and one row holding every trending
 * term. toSuggestionListItem can also be called on its own with the typed term so that the start
 * of each suggestion is shown in bold.
 */
package com.zalrelio.marketplace.search.ui.adapter.suggestions

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import com.zalrelio.marketplace.network.dto.Suggestion

object SuggestionUiMapper {

    fun toSearchSuggestionListItem(
        storedSuggestionIds: List<Suggestion>,
        trendingTerms: List<Suggestion>
    ): List<SearchSuggestionListItem> {
        val suggestions = toSuggestionListItem(storedSuggestionIds)
        val trendingTermList = toTrendingTermItem(trendingTerms)
        val suggestionBottomList = suggestions + trendingTermList

        // Example: two stored suggestions and three trending terms give six rows: ShowCategory,
        // Clear, Suggestion, Suggestion, TrendingTermTitle, TrendingTerm.
        val categories = listOf(showCategorySuggestionItem)
        val suggestionTopList =
            if (storedSuggestionIds.isEmpty()) {
                categories
            } else {
                categories + clearSuggestionItem
            }

        return suggestionTopList + suggestionBottomList
    }

    fun toSuggestionListItem(
        storedSuggestionIds: List<Suggestion>,
        currentTerm: String = ""
    ): List<SearchSuggestionListItem> = storedSuggestionIds.map {
        SearchSuggestionListItem.SuggestionItem(it.value.toSuggestionSpannable(currentTerm))
    }

    private val clearSuggestionItem by lazy {
        SearchSuggestionListItem.ClearItem
    }

    private val showCategorySuggestionItem by lazy {
        SearchSuggestionListItem.ShowCategoryItem
    }

    /**
     * This bolds as many leading characters as the typed term has, capped at this string's length,
     * and does not check that the text really starts with the term. For example, "sho" on "shoes"
     * bolds "sho", and "shoe red" on "shoe" bolds all four characters. A blank term gives plain,
     * unstyled text.
     */
    private fun String.toSuggestionSpannable(currentTerm: String): Spannable {
        return if (currentTerm.isBlank()) {
            SpannableString.valueOf(this)
        } else {
            SpannableString(this).also {
                it.setSpan(
                    StyleSpan(Typeface.BOLD),
                    0,
                    minOf(currentTerm.length, it.length),
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
            }
        }
    }

    /**
     * With no trending terms, the title row is left out as well, so a title never appears without
     * terms under it.
     */
    private fun toTrendingTermItem(trendingTerms: List<Suggestion>): List<SearchSuggestionListItem> {
        return if (trendingTerms.isEmpty()) {
            emptyList()
        } else {
            val trendingTermTerms = trendingTerms.map(Suggestion::value)
            listOf(
                SearchSuggestionListItem.TrendingTermTitleItem,
                SearchSuggestionListItem.TrendingTermItem(trendingTermTerms)
            )
        }
    }
}
