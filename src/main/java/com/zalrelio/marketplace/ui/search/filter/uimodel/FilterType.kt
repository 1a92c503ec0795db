/*
 * Lists two filter kinds: a boolean one and a multi-selection one.
 */
package com.zalrelio.marketplace.ui.search.filter.uimodel

enum class FilterType {
    BOOLEAN,
    MULTI_SELECTION
}
