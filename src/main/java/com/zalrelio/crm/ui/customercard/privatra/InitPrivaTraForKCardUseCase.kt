/*
 * Initialises the PrivaTra SDK with the application and a background image taken from loyalty
 * information, leaving the background colour unset.
 */
package com.zalrelio.crm.ui.customercard.privatra

import android.app.Application
import com.zalrelio.common.facade.privatra.PrivaTraManager
import com.zalrelio.core.common.api.XtraFeaturesManager
import com.zalrelio.crm.business.loyaltyinfo.LoyaltyInformationManager
import javax.inject.Inject

class InitPrivaTraForKCardUseCase @Inject constructor(
    private val privaTraManager: PrivaTraManager,
    private val loyaltyInfoManager: LoyaltyInformationManager,
    private val application: Application,
    private val xtraFeaturesManager: XtraFeaturesManager,
) {

    operator fun invoke() {
        privaTraManager.initPrivaTraSDK(
            application = application,
            backgroundColor = null,
            backgroundImageUrl = if (xtraFeaturesManager.isXtraFeatureEnabled()) {
                loyaltyInfoManager.xtraCardBackground
            } else {
                loyaltyInfoManager.qrBackground
            },
        )
    }

}
