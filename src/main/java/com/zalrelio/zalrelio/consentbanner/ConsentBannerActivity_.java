/*
 * Sets up ConsentBannerActivity's dependencies before its own onCreate runs, reports content-view
 * changes through a per-activity notifier, and keeps a class-keyed bean map for the
 * AndroidAnnotations BeanHolder contract. onCreate installs the notifier, injects the
 * privacy-tools, consent-banner and lifecycle managers, runs the parent's onCreate, then restores
 * the previous notifier. Callers open the screen through intent(...), whose builder starts it from
 * a fragment, an activity or a plain context.
 */
package com.zalrelio.zalrelio.consentbanner;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.zalrelio.common.featureflags.FeaturesManager_;
import com.zalrelio.consentbanner.util.ConsentBannerManager_;
import com.zalrelio.zalrelio.applicationlifecycle.ApplicationLifecycleManager_;
import com.zalrelio.uicore.navigation.ViewManager_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ConsentBannerActivity_
    extends ConsentBannerActivity
    implements BeanHolder, HasViews
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Injection happens before super.onCreate, so the parent's onCreate already sees the three
        // manager fields set.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restoring the earlier notifier keeps this activity's notifier from staying current after
        // creation ends.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        privacyToolsManager = PrivacyToolsManager_.getInstance_(this, null);
        consentBannerManager = ConsentBannerManager_.getInstance_(this);
        applicationLifecycleManager = ApplicationLifecycleManager_.getInstance_(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Listeners learn of the new views only after the layout is in place, so their lookups
        // through internalFindViewById can find them.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static ConsentBannerActivity_ .IntentBuilder_ intent(Context context) {
        return new ConsentBannerActivity_ .IntentBuilder_(context);
    }

    public static ConsentBannerActivity_ .IntentBuilder_ intent(Fragment fragmentSupport) {
        return new ConsentBannerActivity_ .IntentBuilder_(fragmentSupport);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @SuppressWarnings("unchecked")
    @Override
    public<T> T getBean(Class<T >clazz) {
        // Returns null for a class never stored; a later putBean for the same class replaces the
        // earlier bean.
        return ((T) beans_.get(clazz));
    }

    @Override
    public<T> void putBean(Class<T >clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    /**
     * Builder to compose intents for ConsentBannerActivity_
     * 
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<ConsentBannerActivity_ .IntentBuilder_>
    {

        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, ConsentBannerActivity_.class);
        }

        public IntentBuilder_(Fragment fragmentSupport) {
            // The fragment's host activity becomes the builder's context, and the fragment itself
            // is kept so a result can be delivered to it.
            super(fragmentSupport.getActivity(), ConsentBannerActivity_.class);
            fragmentSupport_ = fragmentSupport;
        }

        /**
         * Starts the activity for a result, through the support fragment if one was given.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Example: with requestCode 7 from a fragment, the fragment's startActivityForResult
            // gets 7 and receives the result. From an Activity context the same code goes through
            // ActivityCompat with any options set earlier. From any other context the screen
            // starts with no result and the code is not used.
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
