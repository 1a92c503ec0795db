/*
 * Activity subclass that wires ShoppingListCreateActivity to the AndroidAnnotations runtime.
 * onCreate installs this instance's view-change notifier, then init_ registers the activity,
 * fetches the typeface, share-intent and dispatcher helpers and restores listId, all before
 * super.onCreate. Every setContentView then notifies onViewChanged, which binds the OK and cancel
 * buttons and calls init(). listId is written to the saved state, and IntentBuilder_ starts the
 * activity from either a Context or a Fragment.
 */
package com.zalrelio.zalrelio.shoppinglist.main.activities;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.zalrelio.common.coroutine.DispatcherHelper_;
import com.zalrelio.zalrelio.shoppinglist.ShareIntentController_;
import com.zalrelio.uicore.util.TypefaceGenerator_;

import java.util.HashMap;
import java.util.Map;

import zalrelio.com.analytics.analytics.annotation.TrackState;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@TrackState(pageType = "Shopping List Add List", pageName = "", featureType = "Shopping List")
public final class ShoppingListCreateActivity_ extends Hilt_ShoppingListCreateActivity_
        implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * Owned by this activity; it is the process-wide current notifier only during onCreate.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Storage for BeanHolder, keyed by class; a second put with the same class replaces the
     * earlier bean.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    public static ShoppingListCreateActivity_.IntentBuilder_ intent(Context context) {
        return new ShoppingListCreateActivity_.IntentBuilder_(context);
    }

    public static ShoppingListCreateActivity_.IntentBuilder_ intent(Fragment supportFragment) {
        return new ShoppingListCreateActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The notification comes after super.setContentView so onViewChanged can find the freshly
        // inflated views.
        onViewChangedNotifier_.notifyViewChanged(this);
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

    private void init_(Bundle savedInstanceState) {
        // Registers with whichever notifier is current, which is onViewChangedNotifier_ because
        // onCreate swapped it in before calling init_.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        typefaceGenerator = TypefaceGenerator_.getInstance_(this);
        shareIntentController = ShareIntentController_.getInstance_(this, null);
        dispatcherHelper = DispatcherHelper_.getInstance_(this, null);
        // The restore happens before super.onCreate, so listId is already set when the parent's
        // onCreate runs.
        restoreSavedInstanceState_(savedInstanceState);
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        // On a first launch there is no saved state, and listId keeps its initial value.
        if (savedInstanceState == null) {
            return;
        }

        // getString yields null when the key is absent, so listId can become null here.
        listId = ((String) (savedInstanceState.getString("listId")));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with restoreSavedInstanceState_ through the same "listId" key.
        outState.putString("listId", listId);
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public <T> T getBean(Class<T> beanClass) {
        // Unchecked cast; returns null for a class never put.
        return (T) beans_.get(beanClass);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is saved so it can be put back after this activity's setup.
        // Without that, later registrations would attach to this activity's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier
                .replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // super.onCreate runs while this activity's notifier is current, so registrations made
        // during it also reach onViewChanged.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A missing button yields null and gets no listener, but init() still runs.
        View view_btn_ok = hasViews.internalFindViewById(com.zalrelio.zalrelio.R.id.btn_ok);
        View view_btn_cancel = hasViews.internalFindViewById(com.zalrelio.zalrelio.R.id.btn_cancel);
        if (view_btn_ok != null) {
            view_btn_ok.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    onOkClicked();
                }
            });
        }
        if (view_btn_cancel != null) {
            view_btn_cancel.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    onCancelClick();
                }
            });
        }
        // init() runs after the click listeners are bound and again on each later setContentView
        // call.
        init();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast; a mismatched type surfaces as ClassCastException at the caller.
        return (T) findViewById(id);
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<ShoppingListCreateActivity_.IntentBuilder_> {

        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, ShoppingListCreateActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), ShoppingListCreateActivity_.class);
            // Keeping the fragment routes startForResult through it, so the fragment receives the
            // result.
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_ != null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                // Only an Activity can start for a result; any other Context falls back to
                // startActivity, and the request code is then ignored.
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
            // Returned in every branch, wrapping the builder's context for follow-up calls.
            return new PostActivityStarter(context);
        }
    }
}
