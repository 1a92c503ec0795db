package com.zalrelio.ui.teaser

import androidx.compose.runtime.Composable

/** Empty paging teaser content. */
internal val commonPagingHomeTeaserLambda: @Composable (CommonPagingHomeTeaserState) -> Unit = { _ ->
}
