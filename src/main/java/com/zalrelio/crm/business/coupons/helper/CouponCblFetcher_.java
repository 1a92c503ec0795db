/*
 * Wires CouponCblFetcher by hand: each getInstance_ call creates a fresh fetcher and gives it the
 * shared persistence manager. rebind stores a new context and fetches the persistence manager
 * again.
 */
package com.zalrelio.crm.business.coupons.helper;

import android.content.Context;

import com.zalrelio.common.cbl.persistence.CblPersistenceManager_;

public final class CouponCblFetcher_
    extends CouponCblFetcher
{

    private Context context_;
    private Object rootFragment_;

    private CouponCblFetcher_(Context context) {
        context_ = context;
        init_();
    }

    public static CouponCblFetcher_ getInstance_(Context context) {
        return new CouponCblFetcher_(context);
    }

    private void init_() {
        // The persistence manager is the only dependency set. The fetcher's query and database
        // name come from its own overrides.
        cblPersistenceManager = CblPersistenceManager_.getInstance_(context_);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    public static CouponCblFetcher_ getInstance_(Context context, Object rootFragment) {
        return new CouponCblFetcher_(context, rootFragment);
    }

    private CouponCblFetcher_(Context context, Object rootFragment) {
        rootFragment_ = rootFragment;
        context_ = context;
        init_();
    }

}
