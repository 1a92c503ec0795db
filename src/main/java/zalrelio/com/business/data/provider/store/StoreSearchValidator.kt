/*
 * Matches a free-text query against a store's keyword string. The query is lowercased and
 * punctuation turned into spaces. Each resulting word must then occur as a substring of the
 * keywords. A query equal to the store id, ignoring case, skips the word check.
 */
package zalrelio.com.business.data.provider.store

import java.util.Locale

import org.androidannotations.annotations.EBean

@EBean
class StoreSearchValidator {
    /**
     * Only the listed characters become spaces; letters such as umlauts are kept.
     */
    private fun replaceInvalidCharacter(search: String): String {
        return search.replace("!", " ")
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

    fun isValid(storeId: String, searchKeywords: String?, searchQuery: String?): Boolean {
        if (searchQuery.isNullOrBlank()) return true
        // Missing keywords reject a store only when a real query is present.
        if (searchKeywords == null) return false

        val lowerSearch = searchQuery.lowercase(Locale.getDefault())
        val cleanedSearch = replaceInvalidCharacter(lowerSearch)
        // Example: "Rhein-Str. 5" becomes "rhein str  5" and splits into rhein, str and 5. A
        // leading space yields an empty first word, which any keyword string contains.
        val searchKeywordsSplit = cleanedSearch.split("\\s+".toRegex())
        // Example: the query "ab1234" matches id "AB1234" outright. An id containing replaced
        // punctuation cannot match this way.
        if (storeId != cleanedSearch && !cleanedSearch.equals(storeId, true)) {
            searchKeywordsSplit.forEach {
                // Case-sensitive test against the keywords as given, so uppercase keyword letters
                // never match the lowercased query.
                if (!searchKeywords.contains(it)) {
                    return false
                }
            }
        }
        return true
    }
}
