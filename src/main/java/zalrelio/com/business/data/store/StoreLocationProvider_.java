/*
 * Lazily creates a single StoreLocationProvider tied to the application context, giving it the
 * store data cache and a new nearest-store worker before afterInject() runs. Later calls return
 * that same instance.
 */
package zalrelio.com.business.data.store;

import android.content.Context;

import zalrelio.com.business.data.cache.StoreDataCache_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class StoreLocationProvider_
    extends StoreLocationProvider {

    private Context context;
    private Object rootFragment;
    private static StoreLocationProvider_ instance;

    private StoreLocationProvider_(Context context) {
        this.context = context;
    }

    private StoreLocationProvider_(Context context, Object rootFragment) {
        this.context = context;
        this.rootFragment = rootFragment;
    }

    public static StoreLocationProvider_ getInstance_(Context context) {
        if (instance == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance = new StoreLocationProvider_(context.getApplicationContext());
            instance.initComponents();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance;
    }

    private void initComponents() {
        storeDataCache = StoreDataCache_.getInstance_(context);
        // rootFragment is null here because the singleton uses the one-argument constructor.
        nearestStoreWorker = NearestStoreWorker_.getInstance_(context, rootFragment);
        // This class declares its own context field, which hides the inherited one, so the
        // superclass field has to be set explicitly through super.
        super.context = context;
        afterInject();
    }

}
