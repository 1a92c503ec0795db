package com.zalrelio.kscan.ui.checkout.top

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.zalrelio.kscan.R
import com.zalrelio.kscan.ui.checkout.EndOfTripState
import com.elviren.selfscan.shared.ui.common.LocalSelfscanTextStyles

/**
 * The end-of-trip header's own content beside its title: the store the trip is checked out in
 * (nothing while offline, when no order is known).
 */
@Composable
fun checkoutContent(state: EndOfTripState) {
    if (state is EndOfTripState.Checkout) {
        Text(text = state.data.storeAddress, style = LocalSelfscanTextStyles.current.bodyLargeBold)
    }
}

/**
 * The header's content during a rescan: the rescan notice, since the way back is closed until the
 * member of staff has finished.
 */
@Composable
fun rescanContent(state: EndOfTripState) {
    if (state is EndOfTripState.Rescan) {
        Text(text = stringResource(R.string.mss2_rescan_overlay_title), style = LocalSelfscanTextStyles.current.bodyLargeBold)
    }
}
