/*
 * Tells the permissions screen whether the user's home store is German by comparing the country
 * code from the injected use case with GERMANY.
 */
package com.zalrelio.kscan.ui.permissions

import androidx.lifecycle.ViewModel
import com.zalrelio.common.store.domain.CountryCode
import com.zalrelio.common.store.domain.GetHomeStoreCountryCodeUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class PermissionsScreenViewModel @Inject constructor(
    private val getHomeStoreCountryCode: GetHomeStoreCountryCodeUseCase,
) : ViewModel() {

    /**
     * Queries the use case on every call; nothing is cached in the ViewModel.
     */
    fun isGermanStore(): Boolean {
        return getHomeStoreCountryCode() == CountryCode.GERMANY
    }
}
