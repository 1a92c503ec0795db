/*
 * Creates a shopping-list fetcher and fills in its persistence manager and settings persister from
 * the supplied context. There is no caching, so each getInstance_ call yields a separate fetcher
 * that can later be pointed at another context through rebind.
 */
package com.zalrelio.common.cbl.persistence.shoppingList;

import android.content.Context;

import com.zalrelio.common.cbl.persistence.CblPersistenceManager_;
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister_;

public final class ShoppingListFetcher_
    extends ShoppingListFetcher
{

    private Context context_;
    private Object rootFragment_;

    private ShoppingListFetcher_(Context context) {
        context_ = context;
        init_();
    }

    public static ShoppingListFetcher_ getInstance_(Context context) {
        return new ShoppingListFetcher_(context);
    }

    private void init_() {
        cblPersistenceManager = CblPersistenceManager_.getInstance_(context_);
        settingsPersister = SettingsPersister_.getInstance_(context_);
    }

    /**
     * Stores the new context, then looks up both dependencies again, so later calls through this
     * fetcher use the objects resolved for that context.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    @SuppressWarnings("unused")
    public static ShoppingListFetcher_ getInstance_(Context context, Object rootFragment) {
        return new ShoppingListFetcher_(context, rootFragment);
    }

    private ShoppingListFetcher_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

}
