/*
 * Exposes one repository seller lookup as LiveData for binding. Every field derives from the same
 * converted stream, so each emission updates them together. The flags test for Loading or for a
 * non-empty seller text section.
 */
package com.zalrelio.marketplace.ui.pdp.uimodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import com.zalrelio.marketplace.model.ProductSellerRepository
import com.zalrelio.marketplace.model.SellerDetails
import com.zalrelio.util.flow.RepositoryState

open class SellerDetailsViewModel(sellerId: String, sellerDetailsRepository: ProductSellerRepository) : ViewModel() {

    /**
     * asLiveData collects the flow only while some derived LiveData has an active observer.
     */
    private val _state = sellerDetailsRepository.getSeller(sellerId).asLiveData()

    val shouldShowLoading: LiveData<Boolean> = _state.map { it is RepositoryState.Loading }
    val seller: LiveData<SellerDetails?> = _state.map { it.contentOrNull }
    val sellerName: LiveData<String?> = seller.map { it?.name }
    /**
     * A state without content gives null, and both null and "" yield false, so the section stays
     * hidden.
     */
    val shouldShowImprint: LiveData<Boolean> = _state.map { !it.contentOrNull?.imprint.isNullOrEmpty() }
    val shouldShowTerms: LiveData<Boolean> = _state.map { !it.contentOrNull?.termsConditions.isNullOrEmpty() }
    val shouldShowReturnInfo: LiveData<Boolean> = _state.map { !it.contentOrNull?.returnConditions.isNullOrEmpty() }
    val shouldShowDataProtection: LiveData<Boolean> = _state.map { !it.contentOrNull?.dataProtection.isNullOrEmpty() }

    open class Factory(val app: Application, val sellerId: String) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Each create call builds a new repository from the Application.
            val sellerRepository = ProductSellerRepository(app)
            @Suppress("UNCHECKED_CAST")
            return SellerDetailsViewModel(sellerId, sellerRepository) as T
        }
    }

}
