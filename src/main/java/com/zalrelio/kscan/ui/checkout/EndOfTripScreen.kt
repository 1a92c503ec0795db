package com.zalrelio.kscan.ui.checkout

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.TextButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.zalrelio.kscan.R
import com.zalrelio.kscan.ui.cart.CartScreenViewModel

/**
 * The end of the trip when the app takes no payment: the end-of-trip code to show at the till
 * ([CheckOutView]), whose back button returns to scanning, and the way out for a customer who
 * wants no receipt. The localisations are the cart screen's, whose view model this screen shares.
 */
@Composable
fun EndOfTripScreen(
    onScanAgainClick: () -> Unit,
    onNoReceiptsClick: () -> Unit,
    model: CartScreenViewModel = hiltViewModel(),
) {
    Box(modifier = Modifier.fillMaxSize()) {
        CheckOutView(
            localizationManager = model.localizationManager,
            onAppBarBackButtonClicked = onScanAgainClick,
        )
        TextButton(
            onClick = onNoReceiptsClick,
            modifier = Modifier.align(Alignment.BottomCenter).padding(16.dp),
        ) {
            Text(stringResource(R.string.mss2_eot_no_receipt_button))
        }
    }
}
