/*
 * Creates ItemPerListCblFetcher objects and gives each one the shared CBL persistence manager
 * looked up from a Context. Every getInstance_ call returns a new object, and rebind later swaps
 * in another Context on an existing object.
 */
package com.zalrelio.common.cbl.persistence.shoppingList;

import android.content.Context;

import com.zalrelio.common.cbl.persistence.CblPersistenceManager_;

public final class ItemPerListCblFetcher_
    extends ItemPerListCblFetcher
{

    private Context context_;
    private Object rootFragment_;

    private ItemPerListCblFetcher_(Context context) {
        context_ = context;
        init_();
    }

    public static ItemPerListCblFetcher_ getInstance_(Context context) {
        return new ItemPerListCblFetcher_(context);
    }

    /**
     * Only the Context is replaced, and rootFragment_ keeps its value. init_ runs again so the
     * persistence manager is looked up from the new Context.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    public static ItemPerListCblFetcher_ getInstance_(Context context, Object rootFragment) {
        return new ItemPerListCblFetcher_(context, rootFragment);
    }

    private ItemPerListCblFetcher_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    private void init_() {
        cblPersistenceManager = CblPersistenceManager_.getInstance_(context_);
    }

}
