/*
 * Prepares the store finder activity: it supplies three managers and reads three boolean extras
 * before the base onCreate, then sets the content layout, which fires the notifier. The nested
 * IntentBuilder_ writes those same extras and starts the activity from a context or a fragment. A
 * per-class map serves as the bean holder.
 */
package com.zalrelio.zalrelio.storefinder.main.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.zalrelio.common.cbl.persistence.settings.SettingsPersister_;
import com.zalrelio.common.cbl.persistence.store.HomeStoreChangeManager_;
import com.zalrelio.zalrelio.R;
import com.zalrelio.uicore.navigation.ViewManager_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

@SuppressLint("Registered")
public final class StoreFinderActivity_
    extends StoreFinderActivity
    implements BeanHolder, HasViews
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Assigning the managers and extras before super means the base onCreate already sees
        // them.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after the notifier is restored; the setContentView overrides notify
        // this activity's own notifier field whichever notifier is current.
        setContentView(R.layout.activity_storefinder);
    }

    private void init_(Bundle savedInstanceState) {
        mViewManager = ViewManager_.getInstance_(this);
        mHomeStoreChangeManager = HomeStoreChangeManager_.getInstance_(this);
        mSettingsPersister = SettingsPersister_.getInstance_(this);
        injectExtras_();
    }

    /**
     * A key missing from the extras leaves its field at its current value. For example, an intent
     * carrying only fromOnboarding=true sets mFromOnboarding and leaves the other two flags
     * unchanged.
     */
    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(M_FROM_ONBOARDING_EXTRA)) {
                mFromOnboarding = (boolean) extras_.getBoolean(M_FROM_ONBOARDING_EXTRA);
            }
            if (extras_.containsKey(M_FROM_STORE_SEARCH_EXTRA)) {
                mFromStoreSearch = (boolean) extras_.getBoolean(M_FROM_STORE_SEARCH_EXTRA);
            }
            if (extras_.containsKey(M_SHOW_REORG_DIALOG_EXTRA)) {
                mShowReorgDialog = (boolean) extras_.getBoolean(M_SHOW_REORG_DIALOG_EXTRA);
            }
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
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

    /**
     * Re-reading the extras keeps the flags in step with a replacement intent. Keys missing from
     * the new intent keep their earlier values: if the first intent set fromStoreSearch and the
     * new one lacks it, the flag stays true.
     */
    @Override
    public void setIntent(Intent intent) {
        super.setIntent(intent);
        injectExtras_();
    }

    /**
     * These keys are shared by injectExtras_ and the builder methods, so both sides use the same
     * names.
     */
    public static final String M_FROM_ONBOARDING_EXTRA = "fromOnboarding";
    public static final String M_FROM_STORE_SEARCH_EXTRA = "fromStoreSearch";
    public static final String M_SHOW_REORG_DIALOG_EXTRA = "showReorgDialog";

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    /**
     * Starting through a fragment routes the result back to that fragment.
     */
    public static IntentBuilder_ intent(Fragment supportFragment) {
        return new IntentBuilder_(supportFragment);
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<IntentBuilder_>
    {

        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, StoreFinderActivity_.class);
        }

        /**
         * The fragment's activity serves as the intent's context, and the fragment is kept for
         * startForResult.
         */
        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), StoreFinderActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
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

        /**
         * Each setter stores its flag under the matching key, which injectExtras_ reads back when
         * the activity is created.
         */
        public IntentBuilder_ mFromOnboarding(boolean mFromOnboarding) {
            return super.extra(M_FROM_ONBOARDING_EXTRA, mFromOnboarding);
        }

        public IntentBuilder_ mFromStoreSearch(boolean mFromStoreSearch) {
            return super.extra(M_FROM_STORE_SEARCH_EXTRA, mFromStoreSearch);
        }

        public IntentBuilder_ mShowReorgDialog(boolean mShowReorgDialog) {
            return super.extra(M_SHOW_REORG_DIALOG_EXTRA, mShowReorgDialog);
        }

    }

    /**
     * Stores one object per class; a repeated putBean for the same class replaces the earlier
     * object, and getBean returns null when nothing was stored.
     */
    private final Map<java.lang.Class<?> , Object> beans_ = new HashMap<java.lang.Class<?> , Object>();

    @Override
    public <T> T getBean(Class<T> clazz) {
        return (T) beans_.get(clazz);
    }

    @Override
    public <T> void putBean(Class<T> objectClass, T object) {
        beans_.put(objectClass, object);
    }

}
