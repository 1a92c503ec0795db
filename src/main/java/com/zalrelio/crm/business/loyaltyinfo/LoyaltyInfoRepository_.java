/*
 * Builds a new LoyaltyInfoRepository on every getInstance_ call, with its four collaborators
 * fetched by init_ inside the constructor. LoyaltyInformationManager_ is a process singleton, so
 * every repository made here shares one manager.
 */
package com.zalrelio.crm.business.loyaltyinfo;

import android.content.Context;

import com.zalrelio.common.cbl.persistence.CblPersistenceManager_;
import com.zalrelio.crm.business.loyaltyinfo.service.LoyaltyInfoService_;
import com.zalrelio.crm.persistence.LoyaltyProductPersister_;

@SuppressWarnings({
    "unchecked",
    "deprecation",
    "rawtypes"
})
public final class LoyaltyInfoRepository_ extends LoyaltyInfoRepository {

    private Context context_;

    private LoyaltyInfoRepository_(Context context) {
        context_ = context;
        init_();
    }

    public static LoyaltyInfoRepository_ getInstance_(Context context) {
        return new LoyaltyInfoRepository_(context);
    }

    private void init_() {
        cblPersistenceManager = CblPersistenceManager_.getInstance_(context_);
        loyaltyInfoService = LoyaltyInfoService_.getInstance_(context_);
        loyaltyInformationManager = LoyaltyInformationManager_.getInstance_(context_);
        loyaltyProductPersister = LoyaltyProductPersister_.getInstance_(context_);
    }

    // All four collaborators are fetched again for the new context. The manager stays the same
    // singleton, because only its first getInstance_ call uses a context.
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
