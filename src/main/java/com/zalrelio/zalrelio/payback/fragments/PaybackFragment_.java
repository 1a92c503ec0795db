/*
 * Subclass of PaybackFragment that fills in its injected fields and views. onCreate installs this
 * instance's OnViewChangedNotifier while init_ registers the fragment as a listener and fetches
 * the store cache and country DAO, then restores the previous notifier. After onCreateView
 * inflates the payback layout, onViewCreated fires the notifier, so onViewChanged binds the
 * WebView and runs init(). onDestroyView drops the view references again, and FragmentBuilder_
 * creates instances with their arguments.
 */
package com.zalrelio.zalrelio.payback.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.zalrelio.cache.StoreDataCache_;
import com.zalrelio.dao.CountryConfigDao_;
import com.zalrelio.zalrelio.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PaybackFragment_
    extends PaybackFragment
    implements HasViews, OnViewChangedListener, BeanHolder
{

    private View contentView_;
    private OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Holds at most one bean per class; putting a second bean of the same class replaces the
     * first.
     */
    private Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public <T> T getBean(Class<T> beanClass) {
        // The cast is unchecked, and the result is null when no bean was put for that class.
        return ((T) beans_.get(beanClass));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap must come before init_, because registerOnViewChangedListener adds to whichever
        // notifier is installed at that moment. The old notifier is put back only after
        // super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        mStoreCache = StoreDataCache_.getInstance_(getActivity());
        mCountryConfigDao = CountryConfigDao_.getInstance_(getActivity(), this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // When the superclass supplies no view, the layout is inflated here. attachToRoot is false
        // because the fragment manager attaches the returned view.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.payback_fragment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This fires only after super.onViewCreated, and it fires again for each recreated view,
        // so init() reloads the page every time the view is rebuilt.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        mWebView = null;
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Before onCreateView or after onDestroyView there is no view to search, so every lookup
        // returns null.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mWebView = ((WebView) hasViews.internalFindViewById(R.id.webview));
        init();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, PaybackFragment>
    {


        @Override
        public PaybackFragment build() {
            PaybackFragment_ fragment_ = new PaybackFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}
