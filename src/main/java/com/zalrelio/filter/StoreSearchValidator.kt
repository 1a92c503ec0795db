/*
 * Decides whether a store matches a free-text query. The query is lowercased with the default
 * locale, the listed punctuation becomes spaces, and the result is split on whitespace. A store
 * matches when its id occurs in the cleaned query or every word occurs in its keyword string. A
 * null or blank query accepts every store.
 */
package com.zalrelio.filter

import java.util.Locale
import org.androidannotations.annotations.EBean

@EBean

open class StoreSearchValidator {

    /**
     * Replacing with spaces keeps word boundaries, so "ab-12" becomes "ab 12", two words.
     */
    private fun replaceInvalidCharacter(search: String): String {

        return search
            .replace("!", " ")
            .replace("\"", " ")
            .replace("§", " ")
            .replace("$", " ")
            .replace("%", " ")
            .replace("&", " ")
            .replace("/", " ")
            .replace("(", " ")
            .replace(")", " ")
            .replace("=", " ")
            .replace("?", " ")
            .replace("´", " ")
            .replace("`", " ")
            .replace("<", " ")
            .replace(">", " ")
            .replace("-", " ")
            .replace("_", " ")
            .replace("*", " ")
            .replace("+", " ")
            .replace("'", " ")
            .replace("#", " ")
            .replace("^", " ")
            .replace("°", " ")
            .replace(";", " ")
            .replace(":", " ")
            .replace(".", " ")
            .replace(",", " ")
            .replace("@", " ")
    }

    fun isValid(
        storeId: String,
        searchKeywords: String?,
        searchQuery: String?,
    ): Boolean {
        if (!searchQuery.isNullOrBlank()) {
            // A query with no keywords for the store rejects it, even if the id would match.
            if (searchKeywords == null) return false

            val searchString = replaceInvalidCharacter(
                searchQuery.lowercase(Locale.getDefault())
            )

            // Leading punctuation leaves an empty first word, so "-x" splits into "" and "x". The
            // empty word always passes the contains test.
            val keywords = searchString.split("\\s+".toRegex()).toTypedArray()

            // The id test ignores case, so query "store 123" matches id "123".
            if (storeId == searchString || searchString
                    .contains(storeId, ignoreCase = true)
            ) return true

            // This is a plain substring test on the keyword string, case-sensitive, using the
            // lowercased words.
            keywords.forEach { keyword ->
                if (!searchKeywords.contains(keyword)) {
                    return false
                }
            }
        }
        return true
    }
}
