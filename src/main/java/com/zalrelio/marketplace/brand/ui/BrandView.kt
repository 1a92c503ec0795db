/*
 * Draws one brand as a clickable white card with rounded corners that holds its logo, which Coil
 * loads asynchronously from the brand's url. Tapping the card passes the same brand back through
 * onItemClick, so the caller decides what a click does. A preview function renders the view with
 * sample data for the IDE.
 */
package com.zalrelio.marketplace.brand.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.zalrelio.common.facade.AnalyticsEventControllerFacade
import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.brand.domain.Brand

@Composable
fun BrandView(brand: Brand, onItemClick: (Brand) -> Unit) {

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Card(
            modifier = Modifier.clickable { onItemClick(brand) },
            shape =  RoundedCornerShape(8.dp),
            backgroundColor = Color.White
        ) {
            // If brand.url is null, Coil shows the app logo fallback instead. Padding comes after
            // the fixed 110 by 53 dp size, so the image fits inside about 86 by 37 dp (110 − 2×12,
            // 53 − 2×8).
            AsyncImage(
                model = brand.url,
                contentDescription = brand.name,
                fallback = painterResource(id = R.drawable.ic_zalrelio_logo),
                modifier = Modifier
                    .height(53.dp)
                    .width(110.dp)
                    .padding(horizontal = 12.dp, vertical = 8.dp),
                contentScale = ContentScale.Fit
            )
        }
    }
}

/**
 * The onItemClick here does nothing, so clicks in the preview have no effect.
 */
@Preview()
@Composable
fun BrandViewPreview() {
    BrandView(
        brand = Brand(
            url = "http://www.shop.example",
            name = "Sample Brand",
            key = "Sample Brand",
            analyticsItem = AnalyticsEventControllerFacade.Item(
                "",
                "",
                brand = ""
            )
        ),
        onItemClick = {})
}
