/*
 * Provides CblMagazineFetcher instances whose cblPersistenceManager field is filled from a context
 * by init_. Each getInstance_ overload builds a new fetcher. rebind switches an existing fetcher
 * to another context and runs init_ again, replacing the persistence manager with one resolved
 * from the new context.
 */
package com.zalrelio.zalrelio.tip.magazine.data;

import android.content.Context;

import com.zalrelio.common.cbl.persistence.CblPersistenceManager_;


public final class CblMagazineFetcher_
    extends CblMagazineFetcher
{

    private Context context_;
    private Object rootFragment_;

    private CblMagazineFetcher_(Context context) {
        context_ = context;
        init_();
    }

    public static CblMagazineFetcher_ getInstance_(Context context) {
        return new CblMagazineFetcher_(context);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    public static CblMagazineFetcher_ getInstance_(Context context, Object rootFragment) {
        return new CblMagazineFetcher_(context, rootFragment);
    }

    private CblMagazineFetcher_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    private void init_() {
        cblPersistenceManager = CblPersistenceManager_.getInstance_(context_);

    }

}
