package com.zalrelio.ui.filterchips

/**
 * What a filter chip filters by; the screen that shows the chips defines the kinds.
 */
interface FilterType
