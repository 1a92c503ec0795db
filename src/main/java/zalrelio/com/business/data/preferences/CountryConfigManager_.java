/*
 * Subclass of CountryConfigManager that fills its persistence manager and store data cache from a
 * Context. Every getInstance_ call builds a new instance, and rebind re-runs the same wiring with
 * another context.
 */
package zalrelio.com.business.data.preferences;

import android.content.Context;

import zalrelio.com.business.data.cache.StoreDataCache_;
import zalrelio.com.business.data.cbl.CblPersistenceManager_;

public final class CountryConfigManager_
    extends CountryConfigManager
{

    private Context context_;
    private Object rootFragment_;

    private CountryConfigManager_(Context context) {
        context_ = context;
        init_();
    }

    public static CountryConfigManager_ getInstance_(Context context) {
        return new CountryConfigManager_(context);
    }

    private void init_() {
        // Both collaborators must be set before findCountryByCountryName or
        // getCountryConfigForHomeStore is called, which is why init_ runs in each constructor;
        // rebind replaces both.
        mPersistenceManager = CblPersistenceManager_.getInstance_(context_);
        mStoreDataCache = StoreDataCache_.getInstance_(context_);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    public static CountryConfigManager_ getInstance_(Context context, Object rootFragment) {
        return new CountryConfigManager_(context, rootFragment);
    }

    private CountryConfigManager_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

}
