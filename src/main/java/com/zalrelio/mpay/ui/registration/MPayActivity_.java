/*
 * Extends MPayActivity so that its view manager, navigation helper and flow value are filled in
 * before the superclass onCreate runs, and so that registered view-change listeners hear about
 * every content change. onCreate makes this activity's own notifier the current one while init_
 * and the superclass run, so listeners registered then attach here; the three setContentView
 * overloads later fire that notifier. The flow value is read from the launching Intent's extras
 * and read again whenever setIntent replaces the Intent. IntentBuilder_ builds the Intents that
 * launch this activity, and the bean map gives per-class storage for collaborators.
 */
package com.zalrelio.mpay.ui.registration;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.zalrelio.mpay.ui.MPayFragment;
import com.zalrelio.mpay.ui.navigation.MPayNavigationHelper_;
import com.zalrelio.uicore.navigation.ViewManager_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MPayActivity_ extends MPayActivity
    implements HasViews, BeanHolder
{

    /**
     * Extra key for the flow; IntentBuilder_.flow writes the same text as a literal, so the two
     * must stay equal or the value will not be found.
     */
    public final static String FLOW_EXTRA = "MPayFlow";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    public static IntentBuilder_ intent(Fragment supportFragment) {
        return new IntentBuilder_(supportFragment);
    }

    @Override
    public void setContentView(
        int layoutResID) {
        super.setContentView(layoutResID);
        // Fired after the superclass has attached the views, so listeners can look them up.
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
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier hands back whichever notifier was current; restoring it afterwards keeps
        // an enclosing component's notifier working.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate so the superclass can already use the injected fields and
        // flow.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        viewManager = ViewManager_.getInstance_(this);
        navigationHelper = MPayNavigationHelper_.getInstance_(this);
        injectExtras_();
    }

    private void injectExtras_() {
        Bundle extras_ = this.getIntent().getExtras();
        // With no extras, or with no flow key, flow keeps the value it already had.
        if (extras_ != null) {
            if (extras_.containsKey(FLOW_EXTRA)) {
                // A stored value of another type throws ClassCastException here; a stored null
                // sets flow to null.
                this.flow = ((MPayFragment.MPayFlow) extras_.getSerializable(FLOW_EXTRA));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Reads extras again so flow follows the new Intent; if that Intent has no flow key, the
        // old value stays.
        injectExtras_();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: asking for the wrong view type fails where the caller assigns the
        // result, not here.
        return ((T) findViewById(id));
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        // One bean per class; a second put for the same class replaces the first, and getBean
        // returns null for a class never put.
        beans_.put(beanClass, bean);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<IntentBuilder_>
    {

        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, MPayActivity_.class);
        }

        public IntentBuilder_(Fragment fragmentSupport) {
            // Uses the fragment's host activity as the Intent's context.
            super(fragmentSupport.getActivity(), MPayActivity_.class);
            fragmentSupport_ = fragmentSupport;
        }

        public IntentBuilder_ flow(MPayFragment.MPayFlow flow) {
            return super.extra("MPayFlow", flow);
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

    }

}
