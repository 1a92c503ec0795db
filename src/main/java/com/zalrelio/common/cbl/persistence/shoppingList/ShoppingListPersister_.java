/*
 * Creates ShoppingListPersister objects and wires each one from a Context. Each object gets the
 * persistence manager, new item and list fetchers, the shared item cache, the auth controller,
 * account data and settings. Every getInstance_ call returns a new persister, and rebind rewires
 * an existing one for another Context.
 */
package com.zalrelio.common.cbl.persistence.shoppingList;

import android.content.Context;

import com.zalrelio.common.account.AccountData_;
import com.zalrelio.common.cbl.persistence.CblPersistenceManager_;
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister_;

import zalrelio.com.accountkit.oauth.AuthControllerFactory;

public final class ShoppingListPersister_
    extends ShoppingListPersister
{

    private Context context_;
    private Object rootFragment_;

    private ShoppingListPersister_(Context context) {
        context_ = context;
        init_();
    }

    public static ShoppingListPersister_ getInstance_(Context context) {
        return new ShoppingListPersister_(context);
    }

    private void init_() {
        cblPersistenceManager = CblPersistenceManager_.getInstance_(context_);
        shoppingItemCblFetcher = ShoppingItemCblFetcher_.getInstance_(context_, rootFragment_);
        shoppingListCblFetcher = ShoppingListCblFetcher_.getInstance_(context_, rootFragment_);
        // ShoppingItemCache_'s own init_ creates a ShoppingListPersister_, so this call can arrive
        // while the cache is still being wired. It then returns the already assigned cache, some
        // of whose fields may not be set yet.
        shoppingItemCache = ShoppingItemCache_.getInstance_(context_);
        authController = AuthControllerFactory.getAuthController(context_);
        accountData = AccountData_.getInstance_(context_);
        settingsPersister = SettingsPersister_.getInstance_(context_);
        // The inherited context field is set from context_ here, so after rebind it refers to the
        // new Context.
        context = context_;
    }

    /**
     * rebind builds new item and list fetchers but receives the same shared cache. rootFragment_
     * is kept from construction.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    public static ShoppingListPersister_ getInstance_(Context context, Object rootFragment) {
        return new ShoppingListPersister_(context, rootFragment);
    }

    private ShoppingListPersister_(Context context, Object rootFragment) {
        context_ = context;
        // rootFragment_ is stored before init_ so that both fetchers built there receive it.
        rootFragment_ = rootFragment;
        init_();
    }

}
