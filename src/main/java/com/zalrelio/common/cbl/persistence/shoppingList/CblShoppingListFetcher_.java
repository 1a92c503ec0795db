/*
 * Creates a Couchbase shopping-list fetcher and wires its persistence manager and settings
 * persister from the supplied context. Each getInstance_ call gives a new object, and rebind
 * redoes the wiring for a new context.
 */
package com.zalrelio.common.cbl.persistence.shoppingList;

import android.content.Context;

import com.zalrelio.common.cbl.persistence.CblPersistenceManager_;
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister_;

public final class CblShoppingListFetcher_
    extends CblShoppingListFetcher
{

    private Context context_;
    private Object rootFragment_;

    private CblShoppingListFetcher_(Context context) {
        context_ = context;
        init_();
    }

    public static CblShoppingListFetcher_ getInstance_(Context context) {
        return new CblShoppingListFetcher_(context);
    }

    private void init_() {
        cblPersistenceManager = CblPersistenceManager_.getInstance_(context_);
        settingsPersister = SettingsPersister_.getInstance_(context_);
    }

    /**
     * Takes the new context and looks up both collaborators again. Fields set before the call are
     * overwritten, and rootFragment_ is left unchanged.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    @SuppressWarnings("unused")
    public static CblShoppingListFetcher_ getInstance_(Context context, Object rootFragment) {
        return new CblShoppingListFetcher_(context, rootFragment);
    }

    /**
     * rootFragment_ is stored before init_ runs, although init_ itself reads only the context.
     */
    private CblShoppingListFetcher_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

}
