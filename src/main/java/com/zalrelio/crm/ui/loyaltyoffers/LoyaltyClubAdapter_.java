/*
 * Builds a LoyaltyClubAdapter and fills its view manager, loyalty information manager, typeface
 * generator, facade and mContext from one Context. Each getInstance_ call creates a new adapter.
 * Both constructors and rebind store the Context first and then call init_, which reads context_,
 * so that order must hold.
 */
package com.zalrelio.crm.ui.loyaltyoffers;

import android.content.Context;

import com.zalrelio.crm.business.loyaltyinfo.LoyaltyInformationManager_;
import com.zalrelio.crm.facade.CRMFacade_;
import com.zalrelio.uicore.navigation.ViewManager_;
import com.zalrelio.uicore.util.TypefaceGenerator_;

public final class LoyaltyClubAdapter_ extends LoyaltyClubAdapter {

    private Context context_;
    private Object rootFragment_;

    private LoyaltyClubAdapter_(Context context) {
        context_ = context;
        init_();
    }

    public static LoyaltyClubAdapter_ getInstance_(Context context) {
        return new LoyaltyClubAdapter_(context);
    }

    /**
     * Every dependency comes from context_, and mContext mirrors it, so after rebind all five
     * fields refer to the new Context.
     */
    private void init_() {

        mViewManager = ViewManager_.getInstance_(context_);
        mLoyaltyInformationManager = LoyaltyInformationManager_.getInstance_(context_);
        mTypefaceGenerator = TypefaceGenerator_.getInstance_(context_);
        mCRMFacade = CRMFacade_.getInstance_(context_);
        mContext = context_;
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    private LoyaltyClubAdapter_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static LoyaltyClubAdapter_ getInstance_(Context context, Object rootFragment) {
        return new LoyaltyClubAdapter_(context, rootFragment);
    }

}
