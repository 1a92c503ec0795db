/*
 * Lazily creates a single SyncManager_ from the application context, fills in its rest caller, UI
 * callback provider and context, and then calls init(). Later calls return the same instance,
 * whatever context they pass.
 */
package zalrelio.com.business.data.sync;

import android.content.Context;

import zalrelio.com.business.UiCallbackProvider2;

import org.androidannotations.api.view.OnViewChangedNotifier;

import zalrelio.com.business.rest.RestCallerFactory;

@Deprecated
public final class SyncManager_
    extends SyncManager
{

    private static SyncManager_ instance_;
    private Context context_;
    private Object rootFragment_;

    private SyncManager_(Context context) {
        context_ = context;
    }

    public static SyncManager_ getInstance_(Context context) {
        if (instance_ == null) {
            // The current notifier is cleared while the singleton is built, and the previous one
            // is restored afterwards.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // Keeping the application context means the singleton holds no reference to the
            // caller's Activity.
            instance_ = new SyncManager_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        // On this path rootFragment_ is always null, because getInstance_ only uses the
        // one-argument constructor.
        mRestCaller = RestCallerFactory.create(context_, rootFragment_);
        mUiCallbackProvider = UiCallbackProvider2.getInstance(context_);
        mContext = context_;
        // init() creates the executor, so it runs last, after every injected field is set.
        init();
    }

    private SyncManager_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

}
