/*
 * Carries one filter key with its label and value lists.
 */
package com.zalrelio.marketplace.ui.search.filter.uimodel

data class FiltersRequestModel(
    val key: String,
    val labels: List<String>,
    val values: List<String>
) {
    /**
     * Only key decides equality and hash, so same-key models merge in sets.
     */
    override fun equals(other: Any?) = (other as FiltersRequestModel).key == key
    override fun hashCode(): Int { return key.hashCode() }
}
