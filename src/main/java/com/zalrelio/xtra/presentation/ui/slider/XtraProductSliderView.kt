/*
 * Stacks a caller-supplied header above a horizontal list of product cards on a full-width white
 * background, and keeps no state or logic of its own. Every callback is passed on unchanged, so
 * clicks and visibility reports reach the caller exactly as the list emits them.
 */
package com.zalrelio.xtra.presentation.ui.slider

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.zalrelio.xtra.R
import com.zalrelio.xtra.presentation.benefits.products.model.ProductCardState
import com.zalrelio.xtra.presentation.benefits.slider.model.ProductMoreCardInfo

@Composable
fun XtraProductSliderView(
    productCards: List<ProductCardState>,
    productMoreCardInfo: ProductMoreCardInfo,
    headerView: @Composable () -> Unit,
    onProductClick: (eanOrSon: String, index: Int) -> Unit,
    onActivateClick: (eanOrSon: String, index: Int) -> Unit,
    onMoreClick: () -> Unit,
    onItemsVisible: (Map<String, Int>) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(id = R.color.kis_white)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Called first so the header sits above the list, because the column places its children
        // from top to bottom.
        headerView()
        // Product clicks and activation clicks are handed over under the list's own parameter
        // names, and each carries the card's identifier string and its position.
        XtraProductHorizontalListView(
            modifier = Modifier
                .fillMaxWidth(),
            cards = productCards,
            productMoreCardInfo = productMoreCardInfo,
            sliderEditionActivation = onActivateClick,
            openSliderEditionDetails = onProductClick,
            onMoreCardClick = onMoreClick,
            onItemsVisible = onItemsVisible
        )
    }
}
