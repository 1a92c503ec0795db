/*
 * Holds the single shared AccountData instance. It is created from the application context on the
 * first getInstance_ call and reused for every later caller.
 */
package zalrelio.com.business.data.acount;

import android.content.Context;

import zalrelio.com.accountkit.oauth.AccountService_;
import zalrelio.com.business.data.cbl.ShoppingListAuthHandler_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AccountData_
        extends AccountData {

    private static AccountData_ instance;

    private Context context;
    private Object rootFragment;

    private AccountData_(Context context) {
        this.context = context;
    }

    public static AccountData_ getInstance_(Context context) {
        if (instance == null) {
            // The view-change notifier is cleared while init_ injects the dependencies and
            // restored afterwards, so the caller's notifier is left as it was.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // Uses the application context, so the shared instance holds that context rather than
            // the caller's.
            instance = new AccountData_(context.getApplicationContext());
            instance.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance;
    }

    private void init_() {
        // rootFragment is still null on the singleton path, so both dependencies receive null as
        // their root fragment.
        mAccountService = AccountService_.getInstance_(context, rootFragment);
        mShoppingListAuthHandler = ShoppingListAuthHandler_.getInstance_(context, rootFragment);
    }

    private AccountData_(Context context, Object rootFragment) {
        this.context = context;
        this.rootFragment = rootFragment;
    }

}
