/*
 * Subclass of CardMergeActivity that fills in its dependencies and the isXtraEnabled intent extra
 * before the parent's onCreate runs. onCreate makes this activity's notifier the current one, runs
 * init_ to get the view manager and read extras, calls super.onCreate, and then puts the previous
 * notifier back. Each setContentView overload fires that notifier once the parent has set the
 * content, so listeners can bind views. IntentBuilder_ builds intents for this class and writes
 * the same extra key that injectExtras_ reads.
 */
package com.zalrelio.crm.ui.customercard.merge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.zalrelio.uicore.navigation.ViewManager_;

import java.util.HashMap;
import java.util.Map;

import zalrelio.com.analytics.analytics.annotation.TrackDelayed;
import zalrelio.com.analytics.analytics.annotation.TrackState;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

@TrackDelayed
@TrackState(featureType = "Profile", pageName = "", pageType = "User Add Loyalty Card")
@SuppressWarnings("all")
public final class CardMergeActivity_ extends CardMergeActivity
        implements BeanHolder, HasViews {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * One key is shared by IntentBuilder_.isXtraEnabled and injectExtras_, so the writing and
     * reading sides stay in step.
     */
    public final static String IS_XTRA_ENABLED_EXTRA = "isXtraEnabled";
    /**
     * Holds one bean per class key, and putBean with the same class replaces the earlier bean.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    public static CardMergeActivity_.IntentBuilder_ intent(Context context) {
        return new CardMergeActivity_.IntentBuilder_(context);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The notification comes after super so the new content views already exist when listeners
        // look them up.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static CardMergeActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new CardMergeActivity_.IntentBuilder_(fragment);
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap must come before init_ and super.onCreate so that anything registering during
        // them attaches to this activity's notifier; the restore afterwards hands the static slot
        // back unchanged.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        viewManager = ViewManager_.getInstance_(this);
        injectExtras_();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        // With no extras, or no matching key, isXtraEnabled keeps whatever value it already had.
        if (extras_!= null) {
            if (extras_.containsKey(IS_XTRA_ENABLED_EXTRA)) {
                this.isXtraEnabled = extras_.getBoolean(IS_XTRA_ENABLED_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reading extras lets a replacement intent update the flag, but an intent without the
        // key leaves the old value in place.
        injectExtras_();
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so asking for the wrong view type fails with a ClassCastException
        // at the caller's assignment, not here.
        return (T) findViewById(id);
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public <T> T getBean(Class<T> beanClass) {
        // Returns null for a class that was never put.
        return (T) beans_.get(beanClass);
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<CardMergeActivity_.IntentBuilder_> {

        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, CardMergeActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), CardMergeActivity_.class);
            fragmentSupport_ = fragment;
        }

        public CardMergeActivity_.IntentBuilder_ isXtraEnabled(boolean isXtraEnabled) {
            return super.extra(IS_XTRA_ENABLED_EXTRA, isXtraEnabled);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A fragment takes priority so the result comes back to that fragment; otherwise an
            // Activity context receives it. A non-Activity context can only start the activity
            // plainly, which ignores requestCode and lastOptions.
            if (fragmentSupport_ != null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
            return new PostActivityStarter(context);
        }
    }

}
