/*
 * Lets the farewell screen clear the cart and send a payment-successful report. Each runs as a
 * separate coroutine in viewModelScope, so it is cancelled if the ViewModel is cleared before it
 * finishes; the two calls don't depend on each other's order.
 */
package com.zalrelio.kscan.ui.farewell

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalrelio.kscan.usecases.cart.reset.ResetCartUseCase
import com.elviren.selfscan.shared.reporting.domain.SendReportUseCase
import com.elviren.selfscan.shared.reporting.model.ReportingOrigin
import com.elviren.selfscan.shared.reporting.model.ReportingType
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class FarewellScreenViewModel @Inject constructor(
    private val resetCartUseCase: ResetCartUseCase,
    private val sendKScanReport: SendReportUseCase,
) : ViewModel() {

    fun resetCart() {
        viewModelScope.launch {
            resetCartUseCase()
        }
    }

    fun sendReport() {
        viewModelScope.launch {
            // Origin and type are fixed and the extra data map is empty, so every call sends the
            // same event.
            sendKScanReport(ReportingOrigin.ANDROID, ReportingType.PAYMENT_SUCCESSFUL, mapOf())
        }
    }
}
