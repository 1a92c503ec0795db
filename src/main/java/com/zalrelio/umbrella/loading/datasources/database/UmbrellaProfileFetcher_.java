/*
 * Creates an UmbrellaProfileFetcher for a context, optionally with a root fragment object, and
 * gives it a persistence manager for that context. init_ runs from both constructors and from
 * rebind, so the manager always matches the stored context.
 */
package com.zalrelio.umbrella.loading.datasources.database;

import android.content.Context;

import com.zalrelio.common.cbl.persistence.CblPersistenceManager_;


public final class UmbrellaProfileFetcher_
    extends UmbrellaProfileFetcher
{

    private Context context_;
    private Object rootFragment_;

    private UmbrellaProfileFetcher_(Context context) {
        context_ = context;
        init_();
    }

    public static UmbrellaProfileFetcher_ getInstance_(Context context) {
        return new UmbrellaProfileFetcher_(context);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    public static UmbrellaProfileFetcher_ getInstance_(Context context, Object rootFragment) {
        return new UmbrellaProfileFetcher_(context, rootFragment);
    }

    private UmbrellaProfileFetcher_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    /**
     * rootFragment_ plays no part here; only context_ decides which persistence manager is set.
     */
    private void init_() {
        cblPersistenceManager = CblPersistenceManager_.getInstance_(context_);

    }

}
