/*
 * Creates ShoppingListPersister instances and fills their injected fields by hand. Each
 * collaborator is looked up from the given Context through its own factory or getInstance method,
 * and the Context is copied into the inherited context field. Every call returns a new instance;
 * nothing is cached.
 */
package zalrelio.com.business.model.shoppinglist;

import android.content.Context;

import shared.core.business.storage.query.ShoppingListFetcherFactory;

import zalrelio.com.accountkit.oauth.AuthControllerFactory;
import zalrelio.com.business.data.acount.AccountData_;
import zalrelio.com.business.data.cbl.CblPersistenceManager_;
import zalrelio.com.business.data.preferences.SettingsManager_;

public final class ShoppingListPersister_ extends ShoppingListPersister {
    private Context context2;
    private Object extra;

    private ShoppingListPersister_(Context context) {
        context2 = context;
        injectDependencies();
    }

    public static ShoppingListPersister_ getInstance(Context context) {
        return new ShoppingListPersister_(context);
    }

    /**
     * The extra object is passed only to ShoppingListFetcherFactory; getInstance leaves it null.
     */
    public static ShoppingListPersister_ getInstanceWithExtra(Context context, Object extra) {
        return new ShoppingListPersister_(context, extra);
    }

    private void injectDependencies() {
        cblPersistenceManager = CblPersistenceManager_.getInstance_(context2);
        shoppingListQueryProvider = ShoppingListFetcherFactory.getInstance(context2, extra);
        oauthFactory = AuthControllerFactory.getInstance(context2);
        accountData = AccountData_.getInstance_(context2);
        settingsManager = SettingsManager_.getInstance_(context2);
        context = context2;
    }

    /**
     * extra must be assigned before injectDependencies runs, or the fetcher would receive null.
     */
    private ShoppingListPersister_(Context context, Object extra) {
        context2 = context;
        this.extra = extra;
        injectDependencies();
    }
}
