/*
 * Creates ShoppingListCblFetcher objects and gives each one the CBL persistence manager and the
 * settings persister for a Context. Every getInstance_ call returns a new object, and rebind
 * refreshes both collaborators on an existing object.
 */
package com.zalrelio.common.cbl.persistence.shoppingList;

import android.content.Context;

import com.zalrelio.common.cbl.persistence.CblPersistenceManager_;
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister_;

public final class ShoppingListCblFetcher_
    extends ShoppingListCblFetcher
{

    private Context context_;
    private Object rootFragment_;

    private ShoppingListCblFetcher_(Context context) {
        context_ = context;
        init_();
    }

    public static ShoppingListCblFetcher_ getInstance_(Context context) {
        return new ShoppingListCblFetcher_(context);
    }

    private void init_() {
        cblPersistenceManager = CblPersistenceManager_.getInstance_(context_);
        settingsPersister = SettingsPersister_.getInstance_(context_);
    }

    /**
     * Only the Context changes, and rootFragment_ is kept. Both collaborators are looked up again
     * through init_.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    public static ShoppingListCblFetcher_ getInstance_(Context context, Object rootFragment) {
        return new ShoppingListCblFetcher_(context, rootFragment);
    }

    private ShoppingListCblFetcher_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

}
