/*
 * Builds the display model for a one-item invoice from a payment-history record and publishes it
 * through a StateFlow. processArguments runs in viewModelScope and shows the loading animation. It
 * then assembles an InvoiceDataState from the record, the mapper's price and validity-period text,
 * and localised company strings. Finally it emits the state and dismisses the animation. The flow
 * stays null until the first call, and each later call replaces the previous invoice.
 */
package com.zalrelio.contentpartnership.ui.ui.views

import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel
import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalrelio.common.locale.GetLocalisedResourcesUseCase
import com.zalrelio.contentpartnership.R
import com.zalrelio.contentpartnership.ui.data.DisneyPaymentHistoryState
import com.zalrelio.contentpartnership.ui.data.InvoiceDataState
import com.zalrelio.contentpartnership.ui.data.InvoiceItem
import com.zalrelio.contentpartnership.ui.ui.mapper.DisneyPlusUiMapper
import com.zalrelio.uicore.loading.KLLoadingAnimation
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class DisneyPlusInvoiceViewModel @Inject constructor(
    private val loadingAnimation: KLLoadingAnimation,
    private val getLocalisedResourcesUseCase: GetLocalisedResourcesUseCase,
    private val uiMapper: DisneyPlusUiMapper,
) : ViewModel() {
    /**
     * Resolved on first access, the first processArguments call, and reused for the rest of the
     * ViewModel's lifetime.
     */
    private val localisedResources: Resources by lazy {
        getLocalisedResourcesUseCase.invoke()
    }
    /**
     * Null means no invoice has been built yet; the public property exposes it read-only.
     */
    private val _invoiceDataState = MutableStateFlow<InvoiceDataState?>(null)
    val invoiceDataState: StateFlow<InvoiceDataState?> = _invoiceDataState

    fun processArguments(invoiceData: DisneyPaymentHistoryState) {
        viewModelScope.launch {
            loadingAnimation.show()
            // Going through Float and then Int drops any fraction, so 4.75 becomes 4; this whole
            // number is both the shown discount and what is subtracted from amount.
            val priceIncludingDiscount = invoiceData.discount.toFloat().toInt()
            // The list always holds exactly one item, with the full amount as its price. The total
            // is amount minus the truncated discount, so 1000 with discount 150 yields 850 before
            // mapper formatting.
            _invoiceDataState.emit(
                value = InvoiceDataState(
                    date = invoiceData.paymentDate.orEmpty(),
                    items = listOf(
                        InvoiceItem(
                            description = "${invoiceData.tierName.orEmpty()}\n(${
                                uiMapper.getValidityPeriod(
                                    invoiceData.paymentDate,
                                )
                            })",
                            taxPercentage = TAX_PERCENTAGE,
                            transactionNumber = invoiceData.transactionNumber,
                            quantity = ONE_QUANTITY,
                            price = "${uiMapper.toRawPriceText(invoiceData.amount)} ${invoiceData.currencyCode}",
                        ),
                    ),
                    discount = "- ${uiMapper.toRawPriceText(priceIncludingDiscount)} ${invoiceData.currencyCode}",
                    totalAmount = "${uiMapper.toRawPriceText(invoiceData.amount - priceIncludingDiscount)} ${invoiceData.currencyCode}",
                    companyName = localisedResources.getString(R.string.disney_plus_invoice_company_name),
                    companyAddress = localisedResources.getString(R.string.disney_plus_invoice_company_address),
                    companyLocation = localisedResources.getString(R.string.disney_plus_invoice_company_city_location),
                    companyPhone = localisedResources.getString(R.string.disney_plus_invoice_company_phone),
                    companyEmail = localisedResources.getString(R.string.disney_plus_invoice_company_email),
                ),
            )
            // Dismissed only after the emit, so the animation spans building the state.
            loadingAnimation.dismiss()
        }
    }

    companion object {
        /**
         * Plain display strings; nothing here calculates with them.
         */
        private const val TAX_PERCENTAGE = "19%"
        private const val ONE_QUANTITY = "1"
    }
}
