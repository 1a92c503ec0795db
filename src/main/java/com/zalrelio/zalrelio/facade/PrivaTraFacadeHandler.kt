/*
 * Fills privaTraFacade at construction. The top fragment comes through the injected
 * customerCardFragmentsFactory, the bottom fragment is built directly, and the MPay status
 * provider comes from getInstance_(context).
 */
package com.zalrelio.zalrelio.facade

import com.zalrelio.crm.ui.customercard.privatra.PrivatraPayBottomFragment
import com.zalrelio.crm.ui.customercard.qr.CustomerCardFragmentsFactory
import com.zalrelio.mpay.ui.model.MPayUserProfileViewModel_

class PrivaTraFacadeHandler(
    baseFacade: BaseFacade,
    customerCardFragmentsFactory: CustomerCardFragmentsFactory,
) : BaseFacade by baseFacade {

    init {
        // Each invocation asks the factory for a new top fragment and returns its getFragment()
        // result.
        privaTraFacade.createTopFragment = {
            customerCardFragmentsFactory.createCustomerCardTopFragment().getFragment()
        }
        privaTraFacade.createBottomFragment = { PrivatraPayBottomFragment() }
        privaTraFacade.mPayStatusProvider = MPayUserProfileViewModel_.getInstance_(context)
    }
}
