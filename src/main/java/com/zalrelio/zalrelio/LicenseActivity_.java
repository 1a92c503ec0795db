/*
 * Supplies LicenseActivity's AndroidAnnotations wiring. It fills the @Bean fields before the base
 * onCreate, inflates the licences layout, and notifies view-change listeners after every
 * setContentView. It also keeps a per-activity bean map and offers an IntentBuilder_ for starting
 * the activity from a context or a support fragment.
 */
package com.zalrelio.zalrelio;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.zalrelio.uicore.navigation.ViewManager_;

import java.util.HashMap;
import java.util.Map;

import zalrelio.com.analytics.analytics.AnalyticsEventController_;
import zalrelio.com.analytics.analytics.annotation.TrackDependOnLifecycle;
import zalrelio.com.analytics.analytics.annotation.TrackState;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

@TrackState(featureType="Legal", pageName="licenses",
        pageType="Legal Details Page")
@TrackDependOnLifecycle
public final class LicenseActivity_ extends LicenseActivity
    implements HasViews, BeanHolder
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> ,Object > beans_ = new HashMap< Class<?> ,Object >();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this activity's notifier current while the superclass onCreate runs, then restores
        // the previous one. Listeners registered in that window therefore attach to this activity
        // only.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Beans are assigned before super.onCreate, so lifecycle code in the base classes already
        // finds them non-null.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_licences);
    }

    private void init_(Bundle savedInstanceState) {
        mViewManager = ViewManager_.getInstance_(this);
        mAnalyticsEventController = AnalyticsEventController_.getInstance_(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Calling super first also runs LicenseActivity's override, so the back-button listener is
        // in place before view-change listeners are told.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // This is an unchecked cast, so a mismatched T fails with ClassCastException at the
        // caller.
        return (T) findViewById(id);
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        // Holds one bean per class: a second put for the same class replaces the first, and
        // getBean returns null for a class that was never put.
        beans_.put(beanClass, bean);
    }

    @Override
    public <T> T getBean(Class<T> beanClass) {
        return (T) beans_.get(beanClass);
    }

    public static LicenseActivity_.IntentBuilder_ intent(Context context) {
        return new LicenseActivity_.IntentBuilder_(context);
    }

    public static LicenseActivity_.IntentBuilder_ intent(Fragment supportFragment) {
        return new LicenseActivity_.IntentBuilder_(supportFragment);
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<LicenseActivity_.IntentBuilder_> {

        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, LicenseActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), LicenseActivity_.class);
            // The fragment is kept so that startForResult can route the result back to it instead
            // of to its host activity.
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A fragment-built intent starts through the fragment so its onActivityResult receives
            // the result. Otherwise an Activity context starts for a result with the stored
            // options. A plain context can only call startActivity, which drops the request code.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
