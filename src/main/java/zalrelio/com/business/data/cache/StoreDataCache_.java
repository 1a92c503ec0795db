/*
 * Creates the single StoreDataCache instance on first request, tied to the application context,
 * and injects its persistence manager, UI callback provider, business facade and context before
 * calling setup. setup starts the live query, whose first results run onChanged and may call the
 * UI callback provider, so the fields it reads must be set before it.
 */
package zalrelio.com.business.data.cache;

import android.content.Context;

import app.core.domain.UiCallbackProviderFactory;
import app.core.domain.facade.BusinessFacadeFactory;

import zalrelio.com.business.data.cbl.CblPersistenceManager_;

import org.androidannotations.api.view.OnViewChangedNotifier;

@Deprecated
public final class StoreDataCache_ extends StoreDataCache {
    private static StoreDataCache_ instance_;
    private Context context_;
    private Object rootFragment_;

    private StoreDataCache_(Context context) {
        context_ = context;
    }

    public static StoreDataCache_ getInstance_(Context context) {
        if (instance_ == null) {
            // The active view notifier is detached while the instance is built and restored
            // afterwards.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new StoreDataCache_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        mCblPersistenceManager = CblPersistenceManager_.getInstance_(context_);
        mUiCallbackProvider = UiCallbackProviderFactory.create(context_);
        mBusinessFacade = BusinessFacadeFactory.create(context_);
        mContext = context_;
        setup();
    }

    private StoreDataCache_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }
}
