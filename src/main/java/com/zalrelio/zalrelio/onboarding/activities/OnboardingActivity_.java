/*
 * Assigns OnboardingActivity's managers, providers and DAO from their getInstance_ methods and
 * ties content changes to AndroidAnnotations view notifications. onCreate installs this activity's
 * notifier while init_ and the superclass onCreate run, then restores the previous one. Each
 * setContentView overload fires the notifier once the content is set. beans_ is a per-activity map
 * from class to instance for BeanHolder, and IntentBuilder_ starts the activity from either a
 * context or a fragment.
 */
package com.zalrelio.zalrelio.onboarding.activities;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.zalrelio.common.cbl.persistence.settings.SettingsPersister_;
import com.zalrelio.common.featureflags.FeaturesManager_;
import com.zalrelio.common.location.UserLocationProvider_;
import com.zalrelio.common.sync.SyncManager_;
import com.zalrelio.consentbanner.util.ConsentBannerManager_;
import com.zalrelio.dao.CountryConfigDao_;
import com.zalrelio.uicore.loading.KLLoadingAnimation_;
import com.zalrelio.uicore.navigation.ViewManager_;
import com.zalrelio.uicore.toolbar.ToolbarHandler_;
import com.zalrelio.zalrelio.consentbanner.PrivacyToolsManager_;

import java.util.HashMap;
import java.util.Map;

import zalrelio.com.analytics.analytics.annotation.TrackState;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * The AndroidAnnotations subclass of OnboardingActivity: fills its bean fields before onCreate and
 * builds the intent that starts onboarding (GetSplashNextScreenIntentUseCase, the consent banner).
 * Hilt injects it through OnboardingActivity__GeneratedInjector (Hilt_OnboardingActivity_).
 */
@TrackState(featureType = "Onboarding", pageName = "", pageType = "Onboarding")
public final class OnboardingActivity_ extends Hilt_OnboardingActivity_
    implements HasViews, BeanHolder
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> ,Object > beans_ = new HashMap< Class<?> ,Object >();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap also covers super.onCreate, so listeners registered during it attach to this
        // activity's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Each bean is obtained through its getInstance_ with this activity as the context.
     */
    private void init_(Bundle savedInstanceState) {
        consentBannerManager = ConsentBannerManager_.getInstance_(this);
        loadingAnimation = KLLoadingAnimation_.getInstance_(this);
        toolbarHandler = ToolbarHandler_.getInstance_(this);
        viewManager = ViewManager_.getInstance_(this);
        privacyToolsManager = PrivacyToolsManager_.getInstance_(this);
        userLocationProvider = UserLocationProvider_.getInstance_(this);
        countryConfigDao = CountryConfigDao_.getInstance_(this);
        syncManager = SyncManager_.getInstance_(this);
        settingsPersister = SettingsPersister_.getInstance_(this);
        featuresManager = FeaturesManager_.getInstance_(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after the content is set lets listeners find the new views through
        // internalFindViewById; the other two overloads do the same.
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
        // Delegates to the activity's findViewById, so it returns null before setContentView or
        // for an id that is not in the content.
        return (T) findViewById(id);
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public <T> T getBean(Class<T> beanClass) {
        // Returns null for a class never stored with putBean.
        return (T) beans_.get(beanClass);
    }

    public static OnboardingActivity_.IntentBuilder_ intent(Context context) {
        return new OnboardingActivity_.IntentBuilder_(context);
    }

    public static OnboardingActivity_.IntentBuilder_ intent(Fragment supportFragment) {
        return new OnboardingActivity_.IntentBuilder_(supportFragment);
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<OnboardingActivity_.IntentBuilder_> {

        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, OnboardingActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The builder's context is the fragment's host activity at the time of construction.
            super(fragment.getActivity(), OnboardingActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A fragment source takes precedence, so the result is delivered to that fragment's
            // onActivityResult.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    // From an activity context, the start uses requestCode and the options set on
                    // the builder.
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    // A plain context has no startActivityForResult, so the intent starts without
                    // requestCode or options.
                    context.startActivity(intent);
                }
            }
            // The returned starter wraps the builder's context in all three branches.
            return new PostActivityStarter(context);
        }
    }
}
