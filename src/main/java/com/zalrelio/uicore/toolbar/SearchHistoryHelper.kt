/*
 * Keeps recent search queries per key as a JSON string array in a private SharedPreferences file
 * named by that key. Each internal method reads through getList on the IO dispatcher, and save and
 * delete rewrite the whole array with apply, oldest entry first.
 */
package com.zalrelio.uicore.toolbar

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zalrelio.common.coroutine.DispatcherHelper
import kotlinx.coroutines.withContext

class SearchHistoryHelper(private val context: Context, private val dispatcherHelper: DispatcherHelper) {

    companion object {
        /**
         * Cap on stored queries; saving while at this size drops the oldest one.
         */
        private const val LIST_SIZE = 10
        const val OFFERS_SEARCH_HISTORY_KEY = "offers_search_history"
    }

    private suspend fun getList(key: String): List<String> = withContext(dispatcherHelper.getIODispatcher()) {
        val sharedPrefs = context.getSharedPreferences(key, Context.MODE_PRIVATE)
        val queriesString = sharedPrefs.getString(key, "")
        val itemType = object : TypeToken<List<String>>() {}.type
        // A missing entry yields an empty string, which Gson parses to null, so the fallback below
        // returns an empty list.
        val searchHistoryList: List<String>? = Gson().fromJson(queriesString, itemType)
        searchHistoryList ?: emptyList()
    }

    private fun hasQueryInList(list: List<String>, query: String): Boolean {
        // Matching is exact and case-sensitive, unlike the filter in getSearchHistoryList.
        return list.isNotEmpty() && list.any { it == query }
    }

    internal suspend fun deleteQuery(key: String, query: String) {
        val searchQueries = ArrayList(getList(key))
        // Removes only the first equal entry; an absent query still rewrites the unchanged list.
        searchQueries.remove(query)

        val sharedPrefs: SharedPreferences = context.getSharedPreferences(
            key,
            Context.MODE_PRIVATE
        )
        val editor = sharedPrefs.edit()

        editor.putString(key, Gson().toJson(searchQueries))
        editor.apply()
    }

    internal suspend fun getSearchHistoryList(key: String, filterQuery: String): List<String> {
        val queryList = getList(key)

        if (filterQuery.isBlank()) {
            return queryList.toList()
        }

        val filteredList: MutableList<String> = mutableListOf()

        for (query in queryList) {
            // Case-insensitive substring match that keeps stored order, so "pi" selects both
            // "PIZZA" and "spicy".
            if (query.contains(filterQuery, ignoreCase = true))
                filteredList.add(query)
        }

        return filteredList
    }

    internal suspend fun saveQueryToSearchHistory(key: String, query: String, minQueryLength: Int) {
        if (query.length < minQueryLength) return

        val searchQueries = ArrayList(getList(key))

        // A repeated query is ignored rather than moved to the end.
        if (hasQueryInList(searchQueries, query)) return

        if (searchQueries.isNotEmpty()) {
            // With ten entries a to j, saving k removes a and appends k, leaving b to k.
            if (searchQueries.size == LIST_SIZE) {
                searchQueries.remove(searchQueries[0])
                searchQueries.add(query)
            } else {
                searchQueries.add(query)
            }
        } else {
            searchQueries.add(query)
        }

        val prefs: SharedPreferences = context.getSharedPreferences(
            key,
            Context.MODE_PRIVATE
        )
        val editor = prefs.edit()

        editor.putString(key, Gson().toJson(searchQueries))
        editor.apply()
    }
}
