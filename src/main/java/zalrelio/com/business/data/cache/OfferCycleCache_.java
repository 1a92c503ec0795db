/*
 * Builds the single OfferCycleCache instance on the first getInstance_ call and wires its
 * dependencies from the application context. init_ injects the persistence manager, store cache
 * and fetcher before calling init, which uses the fetcher.
 */
package zalrelio.com.business.data.cache;

import android.content.Context;

import zalrelio.com.business.data.cbl.CblPersistenceManager_;

import org.androidannotations.api.view.OnViewChangedNotifier;

@Deprecated
public final class OfferCycleCache_ extends OfferCycleCache {
    private static OfferCycleCache_ instance_;
    private Context context_;
    private Object rootFragment_;

    private OfferCycleCache_(Context context) {
        context_ = context;
    }

    public static OfferCycleCache_ getInstance_(Context context) {
        if (instance_ == null) {
            // The current view notifier is set aside during construction and put back afterwards.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // The application context is used, so the singleton doesn't keep the caller's context.
            instance_ = new OfferCycleCache_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        mCblPersistenceManager = CblPersistenceManager_.getInstance_(context_);
        mStoreDataCache = StoreDataCache_.getInstance_(context_);
        mFetcher = CblOfferCycleFetcher_.getInstance_(context_, rootFragment_);
        mContext = context_;
        init();
    }

    private OfferCycleCache_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }
}
