/*
 * Keeps one process-wide ShoppingItemCache_. On the first request it fills the inherited fields
 * with item and list fetchers, persisters, settings, an auth controller, account data and an
 * analytics helper, then calls the superclass init(). Later requests return the same object
 * whatever Context they pass.
 */
package com.zalrelio.common.cbl.persistence.shoppingList;

import android.content.Context;

import com.zalrelio.common.account.AccountData_;
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister_;

import zalrelio.com.accountkit.oauth.AuthControllerFactory;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ShoppingItemCache_
    extends ShoppingItemCache
{

    private static ShoppingItemCache_ instance_;
    private Context context_;
    private Object rootFragment_;

    private ShoppingItemCache_(Context context) {
        context_ = context;
    }

    public static ShoppingItemCache_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // instance_ is assigned before init_ runs because the wiring is circular: the
            // ShoppingListPersister_ built in init_ calls getInstance_ here again. That nested
            // call gets this same, partly wired object instead of recursing without end.
            instance_ = new ShoppingItemCache_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        // rootFragment_ is null on the singleton path, so every collaborator below receives a null
        // root fragment.
        shoppingItemCblFetcher = ShoppingItemCblFetcher_.getInstance_(context_, rootFragment_);
        shoppingListCblFetcher = ShoppingListCblFetcher_.getInstance_(context_, rootFragment_);
        shoppingItemPersister = ShoppingItemPersister_.getInstance_(context_, rootFragment_);
        shoppingListPersister = ShoppingListPersister_.getInstance_(context_, rootFragment_);
        settingsPersister = SettingsPersister_.getInstance_(context_);
        authController = AuthControllerFactory.getAuthController(context_);
        accountData = AccountData_.getInstance_(context_);
        shoppingListAnalyticsUtil = ShoppingListAnalyticsUtil_.getInstance_(context_, rootFragment_);
        // init() runs last so that the superclass sees every field above already set.
        init();
    }

    private ShoppingItemCache_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

}
