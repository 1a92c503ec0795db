/*
 * Lazily creates one process-wide SettingsManager, bound to the application context rather than
 * the caller's context, and injects its collaborators before init() runs. Later calls return the
 * same instance, whatever context they pass.
 */
package zalrelio.com.business.data.preferences;

import android.content.Context;

import e.a.b.t.b_2;
import e.a.b.t.e.i;

import zalrelio.com.business.data.homestore.HomeStoreChangeManager_;

import org.androidannotations.api.view.OnViewChangedNotifier;

@Deprecated
public final class SettingsManager_
    extends SettingsManager {

    private Context context;
    private Object rootFragment;
    private static SettingsManager_ instance;

    private SettingsManager_(Context context) {
        this.context = context;
    }

    private SettingsManager_(Context context, Object rootFragment) {
        this.context = context;
        this.rootFragment = rootFragment;
    }

    public static SettingsManager_ getInstance_(Context context) {
        if (instance == null) {
            // The current view-change notifier is set aside while the instance is built and
            // restored afterwards, so construction runs with no notifier registered.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance = new SettingsManager_(context.getApplicationContext());
            instance.initComponents();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance;
    }

    private void initComponents() {
        mHomeStoreChangeManager = HomeStoreChangeManager_.getInstance_(context);
        // rootFragment is null at this point, because the singleton is built with the one-argument
        // constructor.
        mShoppingListFavouriteManager = b_2.c(context, rootFragment);
        mShoppingItemProxy = i.w(context);
        mContext = context;
        // init() comes last so it sees every inherited field assigned above.
        init();
    }

}
