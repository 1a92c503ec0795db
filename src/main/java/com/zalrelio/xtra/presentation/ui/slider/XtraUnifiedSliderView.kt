package com.zalrelio.xtra.presentation.ui.slider

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.colorResource
import com.zalrelio.xtra.R
import com.zalrelio.xtra.presentation.ui.slider.model.SliderMoreCardInfo

/**
 * The home screen's Xtra slider for coupons or products: the header on top, the cards below in the
 * unified horizontal list with its "show more" card, as XtraCouponSliderView and XtraProductSliderView
 * lay out their own lists. The slider's position is reported to onCoordinatesChanged (coach marks).
 */
@Composable
fun <T> XtraUnifiedSliderView(
    items: List<T>,
    moreCardInfo: SliderMoreCardInfo,
    viewAllContent: @Composable () -> Unit,
    onMoreClicked: () -> Unit,
    cardContent: @Composable (item: T, index: Int, modifier: Modifier) -> Unit,
    itemKey: (T) -> String,
    modifier: Modifier = Modifier,
    onCoordinatesChanged: (LayoutCoordinates?) -> Unit = {},
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(colorResource(id = R.color.kis_white))
            .onGloballyPositioned { onCoordinatesChanged(it) },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        viewAllContent()
        XtraUnifiedHorizontalListView(
            modifier = Modifier.fillMaxWidth(),
            items = items,
            moreCardInfo = moreCardInfo,
            onMoreClick = onMoreClicked,
            itemContent = cardContent,
            getItemId = itemKey,
        )
    }
}
