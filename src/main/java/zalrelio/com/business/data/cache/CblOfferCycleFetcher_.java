/*
 * Creates and wires CblOfferCycleFetcher instances: each getInstance_ call builds a new object,
 * stores the context (and optionally a root fragment), and injects the persistence manager from
 * its own factory.
 */
package zalrelio.com.business.data.cache;

import android.content.Context;

import zalrelio.com.business.data.cbl.CblPersistenceManager_;

@Deprecated
public final class CblOfferCycleFetcher_ extends CblOfferCycleFetcher {
    private Context context_;
    private Object rootFragment_;

    private CblOfferCycleFetcher_(Context context) {
        context_ = context;
        init_();
    }

    public static CblOfferCycleFetcher_ getInstance_(Context context) {
        return new CblOfferCycleFetcher_(context);
    }

    private void init_() {
        mCblPersistenceManager = CblPersistenceManager_.getInstance_(context_);
    }

    /**
     * Replaces the context and re-injects the persistence manager, so it comes from the new
     * context.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    private CblOfferCycleFetcher_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static CblOfferCycleFetcher_ getInstance_(Context context, Object rootFragment) {
        return new CblOfferCycleFetcher_(context, rootFragment);
    }
}
