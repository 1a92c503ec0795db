/*
 * Lists the kinds of filter a Filter can declare.
 */
package com.zalrelio.marketplace.search.model

enum class FilterType {
    RANGE, SINGLE_SELECTION, MULTI_SELECTION, BOOLEAN
}
