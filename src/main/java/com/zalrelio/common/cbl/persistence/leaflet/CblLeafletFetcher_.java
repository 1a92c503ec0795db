/*
 * Creates a new CblLeafletFetcher_ per getInstance_ call, each wired in init_ to the one
 * process-wide CblPersistenceManager_. Both constructors call init_, so the manager is set before
 * the fetcher is handed out.
 */
package com.zalrelio.common.cbl.persistence.leaflet;

import android.content.Context;

import com.zalrelio.common.cbl.persistence.CblPersistenceManager_;


public final class CblLeafletFetcher_
    extends CblLeafletFetcher
{

    private Context context_;
    private Object rootFragment_;

    private CblLeafletFetcher_(Context context) {
        context_ = context;
        init_();
    }

    public static CblLeafletFetcher_ getInstance_(Context context) {
        return new CblLeafletFetcher_(context);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    /**
     * The rootFragment overload only stores the extra argument; the fetcher is wired the same way
     * as with the one-argument overload.
     */
    public static CblLeafletFetcher_ getInstance_(Context context, Object rootFragment) {
        return new CblLeafletFetcher_(context, rootFragment);
    }

    private CblLeafletFetcher_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    private void init_() {
        cblPersistenceManager = CblPersistenceManager_.getInstance_(context_);

    }

}
