/*
 * Builds a new PartnerBenefitsService per getInstance_ call, with or without a root fragment.
 * init_ runs from either constructor and fetches coroutineRestCaller and factory for the given
 * context. PartnerBenefitsRepository_ keeps the one built when its singleton is made.
 */
package com.zalrelio.crm.business.partnerbenefits.networking.service;

import android.content.Context;

import com.zalrelio.network.rest.CoroutineRestCaller_;
import com.zalrelio.network.rest.RestApiFactory_;

@SuppressWarnings({
    "unchecked",
    "deprecation",
    "rawtypes"
})
public final class PartnerBenefitsService_ extends PartnerBenefitsService {

    private Context context_;
    private Object rootFragment_;

    private PartnerBenefitsService_(Context context) {
        context_ = context;
        init_();
    }

    private PartnerBenefitsService_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static PartnerBenefitsService_ getInstance_(Context context) {
        return new PartnerBenefitsService_(context);
    }

    public static PartnerBenefitsService_ getInstance_(Context context, Object rootFragment) {
        return new PartnerBenefitsService_(context, rootFragment);
    }

    private void init_() {
        coroutineRestCaller = CoroutineRestCaller_.getInstance_(context_);
        factory = RestApiFactory_.getInstance_(context_);
    }

    // Both collaborators are fetched again, so they match the newest context passed in.
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
