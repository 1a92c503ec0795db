/*
 * Process-wide single ShoppingListViewModel, built on the first getInstance_ call around the
 * application context. init_ fills the shopping item cache, home store change manager, shopping
 * list item provider and store data cache from their shared instances. It also exposes the
 * application context through the parent's context field. Later calls return the same object.
 */
package com.zalrelio.zalrelio.shoppinglist;

import android.content.Context;

import com.zalrelio.cache.StoreDataCache_;
import com.zalrelio.common.cbl.persistence.shoppingList.ShoppingItemCache_;
import com.zalrelio.common.cbl.persistence.shoppingList.ShoppingListItemProvider_;
import com.zalrelio.common.cbl.persistence.store.HomeStoreChangeManager_;

import org.androidannotations.api.view.OnViewChangedNotifier;

@SuppressWarnings("ALL")
public final class ShoppingListViewModel_
        extends ShoppingListViewModel {


    private Context context_;
    private Object rootFragment_;

    private static ShoppingListViewModel_ instance_;

    private ShoppingListViewModel_(Context context) {
        context_ = context;

    }

    private ShoppingListViewModel_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;

    }

    public static ShoppingListViewModel_ getInstance_(Context context) {
        if (instance_ == null) {
            // Clearing the notifier keeps construction from adding listeners to a caller's
            // notifier; the old notifier is restored once init_ finishes.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new ShoppingListViewModel_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        shoppingItemCache = ShoppingItemCache_.getInstance_(context_);
        homeStoreChangeManager = HomeStoreChangeManager_.getInstance_(context_);
        // rootFragment_ is null here because getInstance_ uses the one-argument constructor.
        shoppingListItemProvider = ShoppingListItemProvider_.getInstance_(context_, rootFragment_);
        storeDataCache = StoreDataCache_.getInstance_(context_);
        // The parent sees the application context, not the activity that first asked for the
        // instance.
        context = context_;
    }

}
