package com.zalrelio.zalrelio.facade

import android.content.Intent

import com.zalrelio.cache.StoreDataCache_
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager_
import com.zalrelio.crm.business.shoppinghistory.DigitalReceiptToggleStatusHelper_
import com.zalrelio.zalrelio.storefinder.main.activities.StoreFinderActivity
import com.zalrelio.mpay.ui.MPayAuthenticatorImpl_
import com.zalrelio.mpay.ui.dialogs.MPayDialogDisplayer_
import com.zalrelio.mpay.ui.model.MPayPaymentStatusViewModel_
import com.zalrelio.mpay.ui.model.MPayUserProfileViewModel_
import com.zalrelio.mpay.ui.payment.MPayQRTimer_

import zalrelio.com.analytics.analytics.util.PrivaTraPageTypeEnum

/**
 * this handler is responsible for initializing specific properties for the mss facade
 * in this handler {@link BaseFacade} dependencies are delegated using the '<class> by' operator
 */
class MSSFacadeHandler(baseFacade: BaseFacade) : BaseFacade by baseFacade {

    init{
        // Passed as lambdas, so the loyalty manager is fetched only when the facade invokes them.
        mssFacade.addLoyaltyManagerProvider {
            LoyaltyCustomerManager_.getInstance_(context)
        }

        // Each invocation builds a new Intent for StoreFinderActivity with the delegated context.
        mssFacade.addStoreFinderIntentProvider {
            Intent(context, StoreFinderActivity::class.java)
        }

        // Unlike the providers above, these MPay collaborators are fetched once, at construction,
        // and handed over as instances.
        mssFacade.setMPayPaymentController(MPayPaymentStatusViewModel_.getInstance_(context))
        mssFacade.setMPayStatusProvider(MPayUserProfileViewModel_.getInstance_(context))
        mssFacade.setMPayAuthenticator(MPayAuthenticatorImpl_.getInstance_(context))
        mssFacade.setMPayWarningDialogFacade(MPayDialogDisplayer_.getInstance_(context))
        mssFacade.setMPayTimer(MPayQRTimer_.getInstance_(context))

        // Passes the enum's description text, not the enum value.
        mssFacade.setPrivaTraPinScreenPageType(PrivaTraPageTypeEnum.PIN.description)

        mssFacade.setDigitalReceiptToggleStatusHelper(DigitalReceiptToggleStatusHelper_.getInstance_(context))
        mssFacade.setStoreDataCache(StoreDataCache_.getInstance_(context))
    }
}
