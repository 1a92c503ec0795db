/*
 * Creates a new MssViewModel on every getInstance_ call and fills its badge helper, store cache,
 * auth controller and loyalty customer manager from the stored context and root object. rebind
 * swaps the context and runs the same injection again, so all four collaborators are fetched anew
 * while the root object is kept.
 */
package com.zalrelio.zalrelio.homescreen;

import android.content.Context;

import com.zalrelio.cache.StoreDataCache_;
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager_;
import com.zalrelio.mss.ui.helper.MSSBadgeHelper_;

import auth.AuthController;

public final class MssViewModel_
    extends MssViewModel
{

    private Context context_;
    private Object rootFragment_;

    /**
     * Through this constructor rootFragment_ stays null, so the badge helper and customer manager
     * receive a null root.
     */
    private MssViewModel_(Context context) {
        context_ = context;
        init_();
    }

    public static MssViewModel_ getInstance_(Context context) {
        return new MssViewModel_(context);
    }

    /**
     * Reads both context_ and rootFragment_, which is why each constructor assigns them before
     * calling init_.
     */
    private void init_() {
        mssBadgeHelper = MSSBadgeHelper_.getInstance_(context_, rootFragment_);
        storeDataCache = StoreDataCache_.getInstance_(context_);
        authController = AuthController.getInstance(context_);
        loyaltyCustomerManager = LoyaltyCustomerManager_.getInstance_(context_, rootFragment_);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    private MssViewModel_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static MssViewModel_ getInstance_(Context context, Object rootFragment) {
        return new MssViewModel_(context, rootFragment);
    }

}
