/*
 * Configures the MSS facade during construction. It gives the facade its loyalty, store finder,
 * mPay, digital receipt and store cache collaborators, all resolved through the context of the
 * delegated BaseFacade. The two provider registrations are lambdas that run on demand. The
 * remaining properties are filled with instances obtained immediately.
 */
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
        mssFacade.addLoyaltyManagerProvider {
            LoyaltyCustomerManager_.getInstance_(context)
        }

        // Builds a new Intent for StoreFinderActivity on each call, so one caller's extras never
        // reach another caller.
        mssFacade.addStoreFinderIntentProvider {
            Intent(context, StoreFinderActivity::class.java)
        }

        // The payment status and user profile view models, the authenticator, the dialog displayer
        // and the QR timer are fetched once, here, and handed to the MSS facade.
        mssFacade.mPayPaymentController = MPayPaymentStatusViewModel_.getInstance_(context)
        mssFacade.mPayStatusProvider = MPayUserProfileViewModel_.getInstance_(context)
        mssFacade.mPayAuthenticator = MPayAuthenticatorImpl_.getInstance_(context)
        mssFacade.mPayWarningDialogFacade = MPayDialogDisplayer_.getInstance_(context)
        mssFacade.mPayTimer = MPayQRTimer_.getInstance_(context)

        // Only the page type string of the PIN entry is stored, not the enum constant itself.
        mssFacade.privaTraPinScreenPageType = PrivaTraPageTypeEnum.PIN.pageType

        mssFacade.digitalReceiptToggleStatusHelper = DigitalReceiptToggleStatusHelper_.getInstance_(context)
        mssFacade.storeDataCache = StoreDataCache_.getInstance_(context)
    }
}
