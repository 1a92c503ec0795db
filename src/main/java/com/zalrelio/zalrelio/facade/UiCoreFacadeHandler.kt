package com.zalrelio.zalrelio.facade

import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager_
import com.zalrelio.zalrelio.bottombar.BottomNavigationHandler_

/**
 * this handler is responsible for initializing specific properties for the uiCore facade
 * in this handler {@link BaseFacade} dependencies are delegated using the '<class> by' operator
 */
class UiCoreFacadeHandler(baseFacade: BaseFacade) : BaseFacade by baseFacade {

    /**
     * Both are passed as lambdas, so the loyalty manager and the bottom navigation handler are
     * fetched only when invoked.
     */
    init{
        uiCoreFacade.addLoyaltyCustomerManagerProvider {
            LoyaltyCustomerManager_.getInstance_(context)
        }

        uiCoreFacade.addBottomNavigationProvider {
            BottomNavigationHandler_.getInstance_(context)
        }
    }
}
