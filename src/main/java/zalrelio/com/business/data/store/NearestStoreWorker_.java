/*
 * Creates a new NearestStoreWorker on each getInstance_ call and injects the store data cache that
 * its background search reads store ids from.
 */
package zalrelio.com.business.data.store;

import android.content.Context;

import zalrelio.com.business.data.cache.StoreDataCache_;

public final class NearestStoreWorker_
    extends NearestStoreWorker {

    private Context context;
    private Object rootFragment;

    private NearestStoreWorker_(Context context) {
        this.context = context;
        initComponents();
    }

    private NearestStoreWorker_(Context context, Object rootFragment) {
        this.context = context;
        this.rootFragment = rootFragment;
        initComponents();
    }

    public static NearestStoreWorker_ getInstance_(Context context) {
        return new NearestStoreWorker_(context);
    }

    private void initComponents() {
        mStoreDataCache = StoreDataCache_.getInstance_(context);
    }

    /**
     * The cache reference is fetched again for the new context, while the root fragment is left as
     * it was.
     */
    public void rebind(Context context) {
        this.context = context;
        initComponents();
    }

    public static NearestStoreWorker_ getInstance_(Context context, Object rootFragment) {
        return new NearestStoreWorker_(context, rootFragment);
    }

}
