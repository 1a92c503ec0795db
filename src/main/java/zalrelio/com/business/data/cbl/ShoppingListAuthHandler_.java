/*
 * Subclass that wires ShoppingListAuthHandler's controller, account data and error observer from a
 * context. Each getInstance_ call returns a new object, and rebind swaps the context and wires
 * everything again. refreshCouchbaseSync is overridden to post the real refresh to the
 * AndroidAnnotations background executor, so the caller returns at once without seeing the
 * outcome.
 */
package zalrelio.com.business.data.cbl;

import android.content.Context;

import app.core.data.auth.AuthErrorObserverFactory;

import zalrelio.com.accountkit.oauth.AuthControllerFactory;
import zalrelio.com.business.data.acount.AccountData_;

import org.androidannotations.api.BackgroundExecutor;

public final class ShoppingListAuthHandler_
    extends ShoppingListAuthHandler
{


    private Context context_;
    private Object rootFragment_;

    private ShoppingListAuthHandler_(Context context) {
        context_ = context;
        init_();
    }

    public static ShoppingListAuthHandler_ getInstance_(Context context) {
        return new ShoppingListAuthHandler_(context);
    }

    private void init_() {
        mAuthController = AuthControllerFactory.getInstance_(context_);
        mAccountData = AccountData_.getInstance_(context_);
        mAuthErrorObserver = AuthErrorObserverFactory.getInstance_(context_);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    @Override
    public void refreshCouchbaseSync() {
        // The task has no delay. Anything thrown by the refresh is handed to the default
        // uncaught-exception handler, which on Android normally ends the process.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    ShoppingListAuthHandler_.super.refreshCouchbaseSync();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    public static ShoppingListAuthHandler_ getInstance_(Context context, Object rootFragment) {
        return new ShoppingListAuthHandler_(context, rootFragment);
    }

    private ShoppingListAuthHandler_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

}
