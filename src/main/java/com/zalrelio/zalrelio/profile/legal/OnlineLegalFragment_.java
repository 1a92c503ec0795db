/*
 * Wraps OnlineLegalFragment with argument injection, dependency injection and web view binding.
 * The builder stores url, toolbarTitle and analyticsName in the arguments bundle under fixed keys.
 * In onCreate, injectFragmentArguments_ copies those values into the parent's fields and
 * viewManager is filled, all before the parent's onCreate. After onViewCreated, the notifier calls
 * onViewChanged, which binds webView and runs init(). onDestroyView clears webView and the content
 * view so each new view creation binds again.
 */
package com.zalrelio.zalrelio.profile.legal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.zalrelio.zalrelio.R;
import com.zalrelio.uicore.navigation.ViewManager_;

import java.util.HashMap;
import java.util.Map;

import zalrelio.com.analytics.analytics.annotation.TrackDependOnLifecycle;
import zalrelio.com.analytics.analytics.annotation.TrackState;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@TrackDependOnLifecycle(delayed = true)
@TrackState(featureType = "Legal", pageName = "{analyticsName}", pageType = "Legal Details Page")
public final class OnlineLegalFragment_ extends OnlineLegalFragment implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * The builder and injectFragmentArguments_ share these keys; the two sides must stay in sync
     * or the values are silently dropped.
     */
    public static final String URL_ARG = "url";
    public static final String TOOLBAR_TITLE_ARG = "toolbarTitle";
    public static final String ANALYTICS_NAME_ARG = "analyticsName";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private View contentView_;

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Arguments are injected here, before super.onCreate, so the parent already sees url,
        // toolbarTitle and analyticsName in its own onCreate.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        viewManager = ViewManager_.getInstance_(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_online_legal_info, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // Dropping webView keeps no reference to the destroyed view; it is bound again in
        // onViewChanged.
        webView = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return contentView_ == null? null : (T) contentView_.findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The cast fails if web_view is not a WebView in fragment_online_legal_info.
        webView = (WebView) hasViews.internalFindViewById(R.id.web_view);
        // init() runs only after webView has been bound.
        init();
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T getBean(Class<T> beanClass) {
        return (T) beans_.get(beanClass);
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    /**
     * A field is overwritten only when its key is present. For example, builder().url("u").build()
     * sets url and leaves toolbarTitle and analyticsName at their defaults. With no arguments
     * bundle at all, none of the three fields is touched.
     */
    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_ != null) {
            if (args_.containsKey(URL_ARG)) {
                url = args_.getString(URL_ARG);
            }
            if (args_.containsKey(TOOLBAR_TITLE_ARG)) {
                toolbarTitle = args_.getString(TOOLBAR_TITLE_ARG);
            }
            if (args_.containsKey(ANALYTICS_NAME_ARG)) {
                analyticsName = args_.getString(ANALYTICS_NAME_ARG);
            }
        }
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, OnlineLegalFragment> {

        /**
         * Each setter returns the builder for chaining; calling one twice keeps the last value,
         * because the bundle overwrites the key.
         */
        public FragmentBuilder_ analyticsName(String analyticsName) {
            args.putString(ANALYTICS_NAME_ARG, analyticsName);
            return this;
        }

        public FragmentBuilder_ toolbarTitle(String toolbarTitle) {
            args.putString(TOOLBAR_TITLE_ARG, toolbarTitle);
            return this;
        }

        public FragmentBuilder_ url(String url) {
            args.putString(URL_ARG, url);
            return this;
        }

        @Override
        public OnlineLegalFragment build() {
            // Passing args through setArguments is what makes the values survive until onCreate
            // reads them back.
            OnlineLegalFragment_ fragment_ = new OnlineLegalFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
