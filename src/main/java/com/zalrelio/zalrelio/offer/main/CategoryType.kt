/*
 * Single filter type that tags every offer chip built by GetFilterChipsUseCase.
 */
package com.zalrelio.zalrelio.offer.main

import com.zalrelio.ui.filterchips.FilterType

enum class CategoryType : FilterType { OFFER }
