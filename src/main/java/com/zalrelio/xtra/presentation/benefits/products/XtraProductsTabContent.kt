/*
 * Lays out the XTRA products tab as a top-aligned column, with a bold heading above the products
 * body, inside the padding the hosting scaffold passes in.
 */
package com.zalrelio.xtra.presentation.benefits.products

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * XTRA Products Tab content
 */
@Composable
fun XtraProductsTabContent(paddingValues: PaddingValues) {
    // The fixed 16dp padding comes first and the scaffold's padding follows, so both apply
    // together rather than one replacing the other.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp)
            .padding(paddingValues),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = "XTRA Products",
            modifier = Modifier.padding(bottom = 16.dp),
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold
        )
        
        // The products body sits below the heading's 16dp bottom gap.
        ProductsContentState()
    }
}
