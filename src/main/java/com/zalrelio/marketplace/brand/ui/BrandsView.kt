/*
 * Shows brands in a two-row, horizontally scrolling grid under a section header and tells a
 * BrandListener which brands are on screen. The grid state feeds a derived list of at least
 * half-visible indices. VisibleListener maps those indices back to brands and passes them to
 * onItemsShown on the IO dispatcher, while a tap on a brand goes to onItemClick. The preview draws
 * ten copies of one sample brand with a listener that does nothing.
 */
package com.zalrelio.marketplace.brand.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyHorizontalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.zalrelio.common.facade.AnalyticsEventControllerFacade
import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.brand.domain.Brand
import com.zalrelio.marketplace.common.ui.SectionHeaderView
import com.zalrelio.ui.composeutils.visibleItems

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Composable
fun BrandsView(
    brandListener: BrandListener,
    brands: List<Brand>,
) {
    // One state object drives both the grid and the visibility tracking, so both see the same
    // scroll position.
    val lazyGridState = rememberLazyGridState()
    // Indices of the grid items that are at least half visible
    val visibleItemsPos by remember(lazyGridState) {
        // derivedStateOf tells its readers only when the mapped index list changes, not on every
        // scroll frame.
        derivedStateOf {
            lazyGridState.visibleItems(0.5f).map { it.index }
        }
    }
    // Passing a lambda moves the state read into VisibleListener, so scrolling recomposes the
    // listener rather than the whole view.
    VisibleListener(brands, brandListener) { visibleItemsPos }

    Column(
        modifier = Modifier
            .padding(bottom = 8.dp),
    ) {
        SectionHeaderView(
            title = stringResource(R.string.mp_home_brands_title),
        )
        LazyHorizontalGrid(
            rows = GridCells.Fixed(2),
            modifier = Modifier
                .height(148.dp)
                .background(colorResource(R.color.kis_secondary_200)),
            state = lazyGridState,
            contentPadding = PaddingValues(16.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            items(
                brands,
                key = { it.key },
            ) { brand ->
                BrandView(brand, brandListener::onItemClick)
            }
        }
    }
}

@Preview
@Composable
fun BrandsViewPreview() {
    val previewBrand = Brand(
        "http://www.brand.example",
        "Sample Brand",
        "Sample Brand",
        AnalyticsEventControllerFacade.Item(
            "",
            "",
            null,
            null,
            null,
            null,
            "",
        ),
    )
    // Ten entries fill five columns of two rows.
    val previewBrands = listOf(
        previewBrand,
        previewBrand,
        previewBrand,
        previewBrand,
        previewBrand,
        previewBrand,
        previewBrand,
        previewBrand,
        previewBrand,
        previewBrand,
    )
    BrandsView(
        object : BrandListener {
            override fun onItemsShown(brands: List<Brand>) {
            }

            override fun onItemClick(brand: Brand) {
            }
        },
        previewBrands,
    )
}

// Reports the brands at the visible positions whenever those positions or the brands change
@Composable
private fun VisibleListener(brands: List<Brand>, brandListener: BrandListener, visibleItemsPos: () -> List<Int>) {
    // The keys are the list of visible indices and the brands, so the effect restarts, cancelling
    // any unfinished report, only when either changes, not on every recomposition.
    LaunchedEffect(visibleItemsPos(), brands) {
        launch(Dispatchers.IO) {
            // getOrNull skips indices past the end of the list. For example, a stale index 12 with
            // ten brands is dropped instead of throwing.
            brandListener.onItemsShown(visibleItemsPos().mapNotNull { pos -> brands.getOrNull(pos) })
        }
    }
}
