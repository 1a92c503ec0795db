/*
 * Checks two conditions, both of which must hold for the PrivaTra scope.
 */
package com.zalrelio.crm.ui.customercard.privatra

import com.zalrelio.common.cache.StoreDataCacheProxy
import com.zalrelio.crm.facade.CRMFacade
import javax.inject.Inject

class IsPrivaTraScopeUseCase @Inject constructor(
    private val crmFacade: CRMFacade,
) {

    operator fun invoke(): Boolean {
        // A null cache flag or an absent status provider makes the result false.
        return StoreDataCacheProxy.isMobilePaymentEnabled == true &&
                crmFacade.mPayStatusProvider?.isPrivatraCountry() == true
    }

}
