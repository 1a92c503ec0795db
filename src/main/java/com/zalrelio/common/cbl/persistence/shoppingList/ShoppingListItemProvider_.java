/*
 * Creates ShoppingListItemProvider objects that all share the one process-wide ShoppingItemCache_.
 * Every getInstance_ call returns a new provider.
 */
package com.zalrelio.common.cbl.persistence.shoppingList;

import android.content.Context;

public final class ShoppingListItemProvider_
    extends ShoppingListItemProvider
{

    private Context context_;
    private Object rootFragment_;

    private ShoppingListItemProvider_(Context context) {
        context_ = context;
        init_();
    }

    public static ShoppingListItemProvider_ getInstance_(Context context) {
        return new ShoppingListItemProvider_(context);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    public static ShoppingListItemProvider_ getInstance_(Context context, Object rootFragment) {
        return new ShoppingListItemProvider_(context, rootFragment);
    }

    private ShoppingListItemProvider_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    private void init_() {
        // ShoppingItemCache_.getInstance_ returns its cached singleton after the first call, so
        // every provider, and every rebind, gets the same cache object whatever Context is passed.
        shoppingItemCache = ShoppingItemCache_.getInstance_(context_);
    }

}
