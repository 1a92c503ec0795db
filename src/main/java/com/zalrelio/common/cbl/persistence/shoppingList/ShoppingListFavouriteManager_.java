/*
 * Creates ShoppingListFavouriteManager objects wired to the CBL persistence manager and the
 * settings persister for a Context. Each getInstance_ call returns a new object, and rebind points
 * an existing one at another Context.
 */
package com.zalrelio.common.cbl.persistence.shoppingList;

import android.content.Context;

import com.zalrelio.common.cbl.persistence.CblPersistenceManager_;
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister_;

public final class ShoppingListFavouriteManager_
    extends ShoppingListFavouriteManager
{

    private Context context_;
    private Object rootFragment_;

    private ShoppingListFavouriteManager_(Context context) {
        context_ = context;
        init_();
    }

    public static ShoppingListFavouriteManager_ getInstance_(Context context) {
        return new ShoppingListFavouriteManager_(context);
    }

    private void init_() {
        cblPersistenceManager = CblPersistenceManager_.getInstance_(context_);
        settingsPersister = SettingsPersister_.getInstance_(context_);
    }

    /**
     * Replaces the Context and re-runs init_, so both collaborators are looked up again.
     * rootFragment_ is left unchanged.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    public static ShoppingListFavouriteManager_ getInstance_(Context context, Object rootFragment) {
        return new ShoppingListFavouriteManager_(context, rootFragment);
    }

    private ShoppingListFavouriteManager_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

}
