/*
 * Keeps one shared ShoppingSyncProvider, created from the application context on the first
 * getInstance_ call and reused afterwards. init_ supplies the session fetcher, the business
 * configuration, the AccountData singleton and the context, so they are set before any authorize
 * call uses them.
 */
package zalrelio.com.business.data.auth;

import android.content.Context;

import common.app.business.BusinessConfig_;
import common.app.business.sync.SyncSessionFetcher_;

import zalrelio.com.business.data.acount.AccountData_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ShoppingSyncProvider_ extends ShoppingSyncProvider {

    private static ShoppingSyncProvider_ instance;

    private Context context;
    private Object rootFragment;

    private ShoppingSyncProvider_(Context context) {
        this.context = context;
    }

    public static ShoppingSyncProvider_ getInstance_(Context context) {
        if (instance == null) {
            // Clearing and then restoring the view-change notifier around creation leaves the
            // caller's notifier unchanged.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance = new ShoppingSyncProvider_(context.getApplicationContext());
            instance.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance;
    }

    private void init_() {
        // rootFragment is null on this singleton path, so the fetcher receives null as its root
        // fragment.
        mSyncSessionFetcher = SyncSessionFetcher_.getInstance_(context, rootFragment);
        mBusinessConfig = BusinessConfig_.getInstance_(context);
        mAccountData = AccountData_.getInstance_(context);
        mContext = context;
    }

    private ShoppingSyncProvider_(Context context, Object rootFragment) {
        this.context = context;
        this.rootFragment = rootFragment;
    }

}
