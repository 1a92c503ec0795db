/*
 * Creates ShoppingItemCblFetcher objects and wires each one to the CBL persistence manager for a
 * Context. Each getInstance_ call returns a new object rather than a shared one.
 */
package com.zalrelio.common.cbl.persistence.shoppingList;

import android.content.Context;

import com.zalrelio.common.cbl.persistence.CblPersistenceManager_;

public final class ShoppingItemCblFetcher_
    extends ShoppingItemCblFetcher
{

    private Context context_;
    private Object rootFragment_;

    private ShoppingItemCblFetcher_(Context context) {
        context_ = context;
        init_();
    }

    public static ShoppingItemCblFetcher_ getInstance_(Context context) {
        return new ShoppingItemCblFetcher_(context);
    }

    /**
     * Replaces only the Context and keeps rootFragment_. Re-running init_ looks the persistence
     * manager up again for the new Context.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    public static ShoppingItemCblFetcher_ getInstance_(Context context, Object rootFragment) {
        return new ShoppingItemCblFetcher_(context, rootFragment);
    }

    private ShoppingItemCblFetcher_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    private void init_() {
        cblPersistenceManager = CblPersistenceManager_.getInstance_(context_);
    }

}
