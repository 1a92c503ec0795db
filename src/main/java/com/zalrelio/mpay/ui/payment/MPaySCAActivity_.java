/*
 * Activity for the SCA step that receives a request URL through its intent.
 * intent(context).requestUrl(url) stores the URL under REQUEST_URL_EXTRA. onCreate injects the
 * view manager and copies the extra into requestUrl before the parent's onCreate runs. Each
 * setContentView variant notifies registered listeners after the layout is in place, and setIntent
 * reads the extras again so that a replacement intent updates requestUrl.
 */
package com.zalrelio.mpay.ui.payment;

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

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MPaySCAActivity_
    extends MPaySCAActivity
    implements BeanHolder, HasViews
{

    /**
     * Extra key written by IntentBuilder_.requestUrl and read by injectExtras_.
     */
    public final static String REQUEST_URL_EXTRA = "requestUrl";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?> , Object>();

    public static MPaySCAActivity_.IntentBuilder_ intent(Context context) {
        return new MPaySCAActivity_.IntentBuilder_(context);
    }

    public static MPaySCAActivity_.IntentBuilder_ intent(Fragment supportFragment) {
        return new MPaySCAActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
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
        // init_ runs before super.onCreate, so the view manager and requestUrl are already set
        // when the parent's onCreate runs.
        this.viewManager = ViewManager_.getInstance_(this);
        injectExtras_();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        // A missing bundle or key leaves requestUrl unchanged. Through setIntent, this means a new
        // intent without the extra keeps the previous URL.
        if (extras_!= null) {
            if (extras_.containsKey(REQUEST_URL_EXTRA)) {
                requestUrl = extras_.getString(REQUEST_URL_EXTRA);
            }
        }
    }

    public <T>T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    @SuppressWarnings({
        "unchecked"
    })
    public <T extends View> T internalFindViewById(int id) {
        // Searches the activity's window, so it returns null until a content view holding that id
        // has been set.
        return ((T) findViewById(id));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Routes view-change listeners registered during init and the parent's onCreate to this
        // activity's notifier, then restores the one that was active before.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void setIntent(Intent newIntent) {
        // super.setIntent runs first, so getIntent() inside injectExtras_ returns the new intent.
        super.setIntent(newIntent);
        injectExtras_();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<MPaySCAActivity_.IntentBuilder_>
    {

        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, MPaySCAActivity_.class);
        }

        /**
         * The fragment must be attached, because its host activity supplies the context. The
         * fragment is kept so that startForResult can return the result to it.
         */
        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), MPaySCAActivity_.class);
            fragmentSupport_ = fragment;
        }

        public MPaySCAActivity_.IntentBuilder_ requestUrl(String requestUrl) {
            return super.extra(REQUEST_URL_EXTRA, requestUrl);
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
