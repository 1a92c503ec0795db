/*
 * Builds one process-wide ShoppingSyncProvider_ and fills its inherited fields with core config, a
 * shopping list persister, the core facade and account data, all looked up from a Context. The
 * first getInstance_ call creates and initialises the object. Every later call returns that cached
 * object and ignores the Context it is given.
 */
package com.zalrelio.common.auth;

import android.content.Context;

import com.zalrelio.common.CoreConfig_;
import com.zalrelio.common.account.AccountData_;
import com.zalrelio.common.cbl.persistence.shoppingList.ShoppingListPersister_;
import com.zalrelio.common.facade.CoreFacade_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ShoppingSyncProvider_
    extends ShoppingSyncProvider
{

    private static ShoppingSyncProvider_ instance_;
    private Context context_;
    private Object rootFragment_;

    private ShoppingSyncProvider_(Context context) {
        context_ = context;
    }

    public static ShoppingSyncProvider_ getInstance_(Context context) {
        if (instance_ == null) {
            // The active notifier is swapped for null while the object is built and is put back
            // afterwards, so nothing done during construction registers with the caller's
            // notifier.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // The application context is stored instead of the caller's Context, so the cached
            // object does not hold on to an Activity or another short-lived context.
            instance_ = new ShoppingSyncProvider_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        coreConfig = CoreConfig_.getInstance_(context_);
        // On the singleton path rootFragment_ is still null, so the persister is built without a
        // root fragment.
        shoppingListPersister = ShoppingListPersister_.getInstance_(context_, rootFragment_);
        coreFacade = CoreFacade_.getInstance_(context_);
        accountData = AccountData_.getInstance_(context_);
        context = context_;
    }

    private ShoppingSyncProvider_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

}
