/*
 * Singleton subclass that supplies CblPersistenceManager's dependencies. The first getInstance_
 * call builds the only instance on the application context, sets mContext, then runs the
 * @AfterInject init. Later calls return that instance and ignore their context. The view-change
 * notifier is cleared while the instance is built and restored afterwards.
 */
package zalrelio.com.business.data.cbl;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CblPersistenceManager_
    extends CblPersistenceManager
{

    private static CblPersistenceManager_ instance_;
    private Context context_;
    private Object rootFragment_;

    private CblPersistenceManager_(Context context) {
        context_ = context;
    }

    public static CblPersistenceManager_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // The application context is used so the singleton doesn't keep a short-lived context
            // alive.
            instance_ = new CblPersistenceManager_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        mContext = context_;
        init();
    }

    private CblPersistenceManager_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

}
