package com.zalrelio.crm.ui.partnerbenefit.teaser;

import android.content.Context;

import com.zalrelio.uicore.util.ImageLoader_;

/**
 * AndroidAnnotations subclass of PartnerBenefitsCardMapper (written in the shape of uicore's
 * CouponsCardMapper_): its root context and image loader come from the context it is created with.
 */
public final class PartnerBenefitsCardMapper_ extends PartnerBenefitsCardMapper {

    private Context context_;
    private Object rootFragment_;

    private PartnerBenefitsCardMapper_(Context context) {
        context_ = context;
        init_();
    }

    private PartnerBenefitsCardMapper_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static PartnerBenefitsCardMapper_ getInstance_(Context context) {
        return new PartnerBenefitsCardMapper_(context);
    }

    public static PartnerBenefitsCardMapper_ getInstance_(Context context, Object rootFragment) {
        return new PartnerBenefitsCardMapper_(context, rootFragment);
    }

    private void init_() {
        imageLoader = ImageLoader_.getInstance_(context_, rootFragment_);
        context = context_;
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }
}
