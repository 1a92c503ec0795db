/*
 * Creates ShoppingItemPersister objects, each holding its own new ShoppingListCblFetcher_ built
 * from the same Context and root fragment. Every getInstance_ call returns a new persister.
 */
package com.zalrelio.common.cbl.persistence.shoppingList;

import android.content.Context;

public final class ShoppingItemPersister_
    extends ShoppingItemPersister
{

    private Context context_;
    private Object rootFragment_;

    private ShoppingItemPersister_(Context context) {
        context_ = context;
        init_();
    }

    public static ShoppingItemPersister_ getInstance_(Context context) {
        return new ShoppingItemPersister_(context);
    }

    /**
     * After rebind, init_ builds a new list fetcher for the new Context, and the earlier fetcher
     * is no longer referenced here.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    public static ShoppingItemPersister_ getInstance_(Context context, Object rootFragment) {
        return new ShoppingItemPersister_(context, rootFragment);
    }

    private ShoppingItemPersister_(Context context, Object rootFragment) {
        context_ = context;
        // rootFragment_ is stored before init_ runs so that the list fetcher built there receives
        // it.
        rootFragment_ = rootFragment;
        init_();
    }

    private void init_() {
        shoppingListCblFetcher = ShoppingListCblFetcher_.getInstance_(context_, rootFragment_);
    }

}
