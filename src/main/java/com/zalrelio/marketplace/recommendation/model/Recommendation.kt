/*
 * Models a titled list of recommendation items with a list name, a label and one of three kinds.
 * The items are visible only inside the module.
 */
package com.zalrelio.marketplace.recommendation.model

data class Recommendation(
    internal val items: List<RecommendationItem>,
    val title: String,
    val listName: String,
    val label: String,
    val type: Type
) {

    enum class Type {
        BESTSELLER, CATEGORY, LAST_SEEN
    }
}
